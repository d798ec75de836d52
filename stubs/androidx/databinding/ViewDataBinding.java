/* Stand-in for androidx.databinding's runtime (not served by any registry here), with the members
 * its callers use: getRoot(), and executePendingBindings(), which runs the bindings at once. */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Always runs executeBindings here, unlike the library, which skips it without pending
     * changes.
     */
    public void executePendingBindings() {
        executeBindings();
    }

    protected abstract void executeBindings();
}
