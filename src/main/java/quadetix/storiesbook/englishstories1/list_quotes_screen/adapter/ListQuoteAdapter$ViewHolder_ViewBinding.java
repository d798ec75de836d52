/*
 * Looks up each view of a quote list row by its id and stores it in the matching field of a
 * ListQuoteAdapter.ViewHolder, then clears those fields on unbind. All lookups run once in the
 * constructor, and each binding can be unbound only once.
 */
package quadetix.storiesbook.englishstories1.list_quotes_screen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import quadetix.storiesbook.englishstories1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListQuoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it to mark this binding as spent.
   */
  private ListQuoteAdapter.ViewHolder target;

  public ListQuoteAdapter$ViewHolder_ViewBinding(ListQuoteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and typed, and the quoted field name identifies the field in the
    // error raised when the row layout lacks that id.
    target.imvBackground = Utils.findRequiredViewAsType(source, R.id.imv_background, "field 'imvBackground'", ImageView.class);
    target.txtQuote = Utils.findRequiredViewAsType(source, R.id.txt_quote, "field 'txtQuote'", TextView.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.imvHeart = Utils.findRequiredViewAsType(source, R.id.imv_heart, "field 'imvHeart'", ImageView.class);
    target.itemLike = Utils.findRequiredViewAsType(source, R.id.item_like, "field 'itemLike'", LinearLayout.class);
    target.itemSave = Utils.findRequiredViewAsType(source, R.id.item_save, "field 'itemSave'", LinearLayout.class);
    target.itemCopy = Utils.findRequiredViewAsType(source, R.id.item_copy, "field 'itemCopy'", LinearLayout.class);
    target.itemShare = Utils.findRequiredViewAsType(source, R.id.item_share, "field 'itemShare'", LinearLayout.class);
    target.imvDelete = Utils.findRequiredViewAsType(source, R.id.imv_delete, "field 'imvDelete'", ImageView.class);
    target.layoutQuoteContainer = Utils.findRequiredViewAsType(source, R.id.layout_quote_container, "field 'layoutQuoteContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ListQuoteAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected even while the holder object
    // stays reachable.
    target.imvBackground = null;
    target.txtQuote = null;
    target.txtLike = null;
    target.imvHeart = null;
    target.itemLike = null;
    target.itemSave = null;
    target.itemCopy = null;
    target.itemShare = null;
    target.imvDelete = null;
    target.layoutQuoteContainer = null;
  }
}
