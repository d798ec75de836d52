/*
 * Looks up the reading fragment's text view and scroll view by id in its inflated layout and
 * assigns them to the fragment's fields. findRequiredViewAsType throws if an id is absent. unbind
 * nulls both fields and may run only once.
 */
package quadetix.storiesbook.englishstories1.read_book_screen.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import quadetix.storiesbook.englishstories1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReadBookFragment_ViewBinding implements Unbinder {
  private ReadBookFragment target;

  public ReadBookFragment_ViewBinding(ReadBookFragment target, View source) {
    this.target = target;

    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ReadBookFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.scrollView = null;
  }
}
