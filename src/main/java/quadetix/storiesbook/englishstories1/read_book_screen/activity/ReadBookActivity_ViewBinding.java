/*
 * Assigns each view field of the reading activity from a root view, and clears the same fields
 * again. The constructor looks up eleven ids, and each must exist with the stated type. unbind
 * sets those fields to null and can succeed only once per binding.
 */
package quadetix.storiesbook.englishstories1.read_book_screen.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import quadetix.storiesbook.englishstories1.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class ReadBookActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
     */
    private ReadBookActivity target;

    /**
     * The field names in the description strings appear in the exception raised when an id is
     * missing or has another type.
     */
    public ReadBookActivity_ViewBinding(ReadBookActivity readBookActivity, View view) {
        this.target = readBookActivity;
        readBookActivity.imvClose = Utils.findRequiredViewAsType(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
        readBookActivity.imvMenu = Utils.findRequiredViewAsType(view, R.id.imv_menu, "field 'imvMenu'", ImageView.class);
        readBookActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
        readBookActivity.imvSetting = Utils.findRequiredViewAsType(view, R.id.imv_setting, "field 'imvSetting'", ImageView.class);
        readBookActivity.imvCreateNewQuote = Utils.findRequiredViewAsType(view, R.id.imv_create_new_quote, "field 'imvCreateNewQuote'", ImageView.class);
        readBookActivity.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        readBookActivity.imvBook = Utils.findRequiredViewAsType(view, R.id.imv_book, "field 'imvBook'", RoundedImageView.class);
        readBookActivity.txtBookName = Utils.findRequiredViewAsType(view, R.id.txt_book_name, "field 'txtBookName'", TextView.class);
        readBookActivity.recyclerViewChapter = Utils.findRequiredViewAsType(view, R.id.recycler_view_chapter, "field 'recyclerViewChapter'", RecyclerView.class);
        readBookActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        readBookActivity.viewFlipper = Utils.findRequiredViewAsType(view, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    }

    @Override
    public void unbind() {
        ReadBookActivity readBookActivity = this.target;
        // A second unbind finds the target already null and throws instead of clearing again.
        if (readBookActivity != null) {
            this.target = null;
            readBookActivity.imvClose = null;
            readBookActivity.imvMenu = null;
            readBookActivity.txtTitle = null;
            readBookActivity.imvSetting = null;
            readBookActivity.imvCreateNewQuote = null;
            readBookActivity.drawerLayout = null;
            readBookActivity.imvBook = null;
            readBookActivity.txtBookName = null;
            readBookActivity.recyclerViewChapter = null;
            readBookActivity.viewPager = null;
            readBookActivity.viewFlipper = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
