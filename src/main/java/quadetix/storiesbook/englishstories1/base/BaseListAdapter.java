/*
 * Base for RecyclerView list adapters whose list diffing runs on the executor taken from
 * AdsPolicy.
 */
package quadetix.storiesbook.englishstories1.base;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.image.AdsPolicy;

public abstract class BaseListAdapter<T> extends ListAdapter<T, RecyclerView.ViewHolder> {

    public BaseListAdapter(AdsPolicy appExecutors, DiffUtil.ItemCallback<T> diffCallback) {
        // Overrides the differ's default background executor, so subclasses share the caller's
        // thread pool.
        super(new AsyncDifferConfig.Builder<T>(diffCallback)
                .setBackgroundThreadExecutor(appExecutors.getExecutor())
                .build());
    }
}
