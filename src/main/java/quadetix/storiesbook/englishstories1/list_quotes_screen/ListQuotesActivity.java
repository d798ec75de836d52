/*
 * Quote list screen. It binds views from the reading-history layout, attaches a ListQuoteAdapter
 * over a list this screen owns, and runs the database query on a new thread. The results are added
 * on the UI thread, and a ViewFlipper then shows child 2 when quotes came back or child 1 when
 * none did. Sharing sends a quote's saved card image to the system chooser through a FileProvider
 * URI.
 */
package quadetix.storiesbook.englishstories1.list_quotes_screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;
import quadetix.storiesbook.englishstories1.list_quotes_screen.adapter.ListQuoteAdapter;
import quadetix.storiesbook.englishstories1.list_quotes_screen.listener.ShareListener;
import quadetix.storiesbook.englishstories1.list_quotes_screen.model.Quote;
import quadetix.storiesbook.englishstories1.utils.ImageHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Quote cards of one category (quote_cate; 0 holds the quotes a reader saved), or the liked quotes
 * when quote_liked is 1, under the title quote_title.
 */
public class ListQuotesActivity extends AppCompatActivity implements View.OnClickListener, ShareListener {

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.item_back)
    LinearLayout itemBack;

    /**
     * Filled only on the UI thread, and always followed by a notify; the adapter reads the same
     * list.
     */
    private final List<Quote> quotes = new ArrayList<>();
    private ListQuoteAdapter adapter;
    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the history screen's layout, which holds the flipper, list, title and back row
        // bound below.
        setContentView(R.layout.activity_history_of_reading);
        ButterKnife.bind(this);
        final Bundle extras = getIntent().getExtras();
        txtTitle.setText(extras.getString("quote_title"));
        itemBack.setOnClickListener(this);
        databaseHelper = DatabaseHelper.getInstance(this);
        // The adapter gets the list, the database helper and this screen as its share listener.
        adapter = new ListQuoteAdapter(this, quotes, databaseHelper, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The query runs off the main thread; extras is final so the thread can read the flags.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // quote_liked set to 1 picks the liked quotes whatever quote_cate says. Any other
                // value, or no value, reads the category given by quote_cate, which is 0 when
                // absent.
                final List<Quote> result = extras.getInt("quote_liked", 0) == 1
                        ? databaseHelper.getLikedQuotes(1)
                        : databaseHelper.getQuotesByCategory(extras.getInt("quote_cate", 0));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Adding and notifying together on the UI thread keeps the adapter from
                        // seeing the list change between layout passes.
                        quotes.addAll(result);
                        adapter.notifyDataSetChanged();
                        // A non-empty result shows flipper child 2 and an empty one shows child 1,
                        // so these indexes follow the order of the children in the layout.
                        viewFlipper.setDisplayedChild(quotes.size() != 0 ? 2 : 1);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A quote font chosen in the settings shows when the screen comes back.
        adapter.refreshFontSetting();
        // Rebinds every visible card so each redraws with the refreshed font.
        adapter.notifyDataSetChanged();
    }

    /**
     * The card was saved as img(id).jpg; it goes to the chooser through the FileProvider.
     */
    @Override
    public void onShare(int position) {
        // The file name comes from the quote id, so id 42 gives img42.jpg; the card must already
        // be saved where ImageHelper keeps images.
        File file = ImageHelper.getInstance().getImageFile("img" + quotes.get(position).getId() + ".jpg");
        // The authority is the package name plus .provider, which must match the FileProvider the
        // app declares.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "English Story Book");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the content URI without any storage permission of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser asks every time instead of using a default app for image/jpeg.
        startActivity(Intent.createChooser(shareIntent, getText(R.string.send_to)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        // The back row goes through onBackPressed, so it gets the same slide animation as the back
        // key.
        if (view.getId() == R.id.item_back) {
            onBackPressed();
        }
    }
}
