/*
 * Assigns a chapter row holder's text view from the row's root view and clears it again.
 * ButterKnife.bind in the holder's constructor creates this object, and unbind may run only once.
 */
package quadetix.storiesbook.englishstories1.read_book_screen.adapter;

import android.view.View;
import android.widget.TextView;

import quadetix.storiesbook.englishstories1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListChapterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListChapterAdapter.ViewHolder target;

  public ListChapterAdapter$ViewHolder_ViewBinding(ListChapterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ListChapterAdapter.ViewHolder target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
  }
}
