package quadetix.storiesbook.englishstories1.book_favorites_screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the four bound fields of the activity by view id. Each lookup throws if the id is missing
 * from the layout or has another view type.
 */
public class BookFavoritesActivity_ViewBinding implements Unbinder {
  private BookFavoritesActivity target;

  public BookFavoritesActivity_ViewBinding(BookFavoritesActivity target, View source) {
    this.target = target;

    target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookFavoritesActivity target = this.target;
    // Unbinding works only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBack = null;
    target.txtTitle = null;
    target.viewFlipper = null;
    target.recyclerView = null;
  }
}
