/*
 * Butter Knife binder for one book item holder: the constructor finds the image and title views in
 * the item view and assigns them to the holder's fields, and unbind sets those fields back to
 * null.
 */
package quadetix.storiesbook.englishstories1.book_info_screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import quadetix.storiesbook.englishstories1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListBookSameAuthorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListBookSameAuthorAdapter.ViewHolder target;

  public ListBookSameAuthorAdapter$ViewHolder_ViewBinding(ListBookSameAuthorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.imvBook = Utils.findRequiredViewAsType(source, R.id.imv_book, "field 'imvBook'", ImageView.class);
    target.txtBookTitle = Utils.findRequiredViewAsType(source, R.id.txt_book_title, "field 'txtBookTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ListBookSameAuthorAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBook = null;
    target.txtBookTitle = null;
  }
}
