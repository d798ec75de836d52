/*
 * ButterKnife binding for the book info screen. The constructor finds each of the ten bound views
 * by id in the source tree and writes it into the matching activity field. unbind releases the
 * target and nulls those fields.
 */
package quadetix.storiesbook.englishstories1.book_info_screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks that the bindings were already cleared.
   */
  private BookInfoActivity target;

  public BookInfoActivity_ViewBinding(BookInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the layout lacks the id or holds a
    // view of another class, so a layout edit that drops a view fails when the screen binds.
    target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imvBook = Utils.findRequiredViewAsType(source, R.id.imv_book, "field 'imvBook'", ImageView.class);
    target.txtBookName = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'txtBookName'", TextView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.txtChapterCount = Utils.findRequiredViewAsType(source, R.id.txt_chapter_count, "field 'txtChapterCount'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.imvFavorite = Utils.findRequiredViewAsType(source, R.id.imv_favorite, "field 'imvFavorite'", ImageView.class);
    target.btnRead = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'btnRead'", Button.class);
    // The recycler view is bound like the others; the activity sets its layout manager and adapter
    // afterwards.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookInfoActivity target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object lives on, so the activity
    // must not use them after this.
    target.itemBack = null;
    target.txtTitle = null;
    target.imvBook = null;
    target.txtBookName = null;
    target.txtAuthor = null;
    target.txtChapterCount = null;
    target.txtDescription = null;
    target.imvFavorite = null;
    target.btnRead = null;
    target.recyclerView = null;
  }
}
