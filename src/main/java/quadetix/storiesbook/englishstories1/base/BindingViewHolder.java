/*
 * RecyclerView holder that wraps a data-binding object and acts as its own LifecycleOwner through
 * a LifecycleRegistry, so bound views can observe a lifecycle scoped to the holder.
 */
package quadetix.storiesbook.englishstories1.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T> extends RecyclerView.ViewHolder implements LifecycleOwner {
    private final ViewDataBinding binding;
    private final LifecycleRegistry lifecycleRegistry;

    public BindingViewHolder(final ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.lifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    protected final ViewDataBinding getBinding() {
        return this.binding;
    }

    public void bind(T item) {
        // Applies pending binding changes right away instead of on the next frame, so subclasses
        // should set their binding variables before calling this.
        this.binding.executePendingBindings();
    }
}
