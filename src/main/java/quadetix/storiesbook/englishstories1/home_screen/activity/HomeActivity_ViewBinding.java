/*
 * Connects HomeActivity's eighteen view fields to views found by id in the given root and sets
 * them back to null on unbind. The fields cover the drawer, the content flipper, the search bar
 * with its open, close and text views, the title flipper, three recycler views, and the drawer's
 * rows for settings, feedback, rating, about, privacy policy, reading history, book favorites and
 * quote favorites. Each lookup goes through ButterKnife's findRequiredViewAsType, so construction
 * fails at the first id the layout lacks or whose view has another type.
 */
package quadetix.storiesbook.englishstories1.home_screen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Fields are assigned in this order, so when a lookup throws, the fields after it stay unset.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.imvCloseSearch = Utils.findRequiredViewAsType(source, R.id.imv_close_search, "field 'imvCloseSearch'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.imvMenu = Utils.findRequiredViewAsType(source, R.id.imv_menu, "field 'imvMenu'", ImageView.class);
    target.imvSearch = Utils.findRequiredViewAsType(source, R.id.imv_search, "field 'imvSearch'", ImageView.class);
    target.viewFlipperTitle = Utils.findRequiredViewAsType(source, R.id.view_flipper_title, "field 'viewFlipperTitle'", ViewFlipper.class);
    // Three separate lists share this screen: recycler_view, recycler_view_category and
    // recycler_view_quote, each bound to its own field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'recyclerViewCategory'", RecyclerView.class);
    // Menu rows are bound as LinearLayout, so each of these ids must name a LinearLayout in the
    // layout or binding fails.
    target.itemSetting = Utils.findRequiredViewAsType(source, R.id.item_setting, "field 'itemSetting'", LinearLayout.class);
    target.itemFeedback = Utils.findRequiredViewAsType(source, R.id.item_feedback, "field 'itemFeedback'", LinearLayout.class);
    target.itemRating = Utils.findRequiredViewAsType(source, R.id.item_rating, "field 'itemRating'", LinearLayout.class);
    target.itemAboutUs = Utils.findRequiredViewAsType(source, R.id.item_about_us, "field 'itemAboutUs'", LinearLayout.class);
    target.itemPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.item_privacy_policy, "field 'itemPrivacyPolicy'", LinearLayout.class);
    target.itemHistoryOfReading = Utils.findRequiredViewAsType(source, R.id.item_history_of_reading, "field 'itemHistoryOfReading'", LinearLayout.class);
    target.itemBookFavorites = Utils.findRequiredViewAsType(source, R.id.item_book_favorites, "field 'itemBookFavorites'", LinearLayout.class);
    target.itemMyQuoteFavorites = Utils.findRequiredViewAsType(source, R.id.item_my_quote_favorites, "field 'itemMyQuoteFavorites'", LinearLayout.class);
    target.recyclerViewQuote = Utils.findRequiredViewAsType(source, R.id.recycler_view_quote, "field 'recyclerViewQuote'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws here because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means HomeActivity no longer holds its views after unbind.
    target.drawerLayout = null;
    target.viewFlipper = null;
    target.imvCloseSearch = null;
    target.edtSearch = null;
    target.imvMenu = null;
    target.imvSearch = null;
    target.viewFlipperTitle = null;
    target.recyclerView = null;
    target.recyclerViewCategory = null;
    target.itemSetting = null;
    target.itemFeedback = null;
    target.itemRating = null;
    target.itemAboutUs = null;
    target.itemPrivacyPolicy = null;
    target.itemHistoryOfReading = null;
    target.itemBookFavorites = null;
    target.itemMyQuoteFavorites = null;
    target.recyclerViewQuote = null;
  }
}
