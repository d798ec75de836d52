/*
 * ButterKnife binding for the about screen. The constructor finds each bound view by id and writes
 * it into the activity, and unbind nulls those fields again.
 */
package quadetix.storiesbook.englishstories1.about_us_screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import quadetix.storiesbook.englishstories1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another view class. The quoted
    // text names the field in that error.
    target.itemBack = Utils.findRequiredViewAsType(source, R.id.item_back, "field 'itemBack'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtBookTitles = Utils.findRequiredViewAsType(source, R.id.txt_book_titles, "field 'txtBookTitles'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.itemBack = null;
    target.txtTitle = null;
    target.txtBookTitles = null;
  }
}
