/*
 * Shows a static about screen. ButterKnife binds the header, the back row and a text view, and the
 * text view is then filled with every book title from the shared database helper. Back, by key or
 * by the back row, leaves with a slide animation.
 */
package quadetix.storiesbook.englishstories1.about_us_screen;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The app's name, a short text about it, and the titles of its stories.
 */
public class AboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.item_back)
    LinearLayout itemBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_book_titles)
    TextView txtBookTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView, because the fields are looked up in the inflated
        // layout; before this they are null.
        ButterKnife.bind(this);
        txtTitle.setText(getString(R.string.str_about_us));
        itemBack.setOnClickListener(this);
        // The titles come back as one text value and fill a single view.
        txtBookTitles.setText(DatabaseHelper.getInstance(this).getAllBookTitles());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after the base back handling, it replaces the default exit animation with a
        // slide to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        // The back row goes through onBackPressed, so it gets the same exit animation as the back
        // key.
        if (view.getId() == R.id.item_back) {
            onBackPressed();
        }
    }
}
