/*
 * Shows one book for reading: a pager with one page per chapter, a drawer listing the chapters, a
 * banner ad and a dialog for saving a quote. onCreate binds the views, builds the dialog, reads
 * the book id and wires the listeners. It then loads the book and chapters on a background thread
 * and hands them to the pager and list on the UI thread. currentPosition is written by the pager
 * and read by the drawer and chapter-click handlers to move the highlight. onPause writes the
 * book, with its current chapter, and the last book id back to the database, and onResume reloads
 * the settings.
 */
package quadetix.storiesbook.englishstories1.read_book_screen.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import quadetix.storiesbook.englishstories1.AppInitializer;
import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.ads.InterstitialAdHelper;
import quadetix.storiesbook.englishstories1.common.model.Book;
import quadetix.storiesbook.englishstories1.model.listener.ChapterClickListener;
import quadetix.storiesbook.englishstories1.model.entity.Chapter;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;
import quadetix.storiesbook.englishstories1.list_quotes_screen.model.Quote;
import quadetix.storiesbook.englishstories1.read_book_screen.adapter.ChapterPagerAdapter;
import quadetix.storiesbook.englishstories1.read_book_screen.adapter.ListChapterAdapter;
import quadetix.storiesbook.englishstories1.read_book_screen.fragment.ReadBookFragment;
import quadetix.storiesbook.englishstories1.setting_screen.SettingActivity;
import quadetix.storiesbook.englishstories1.setting_screen.model.ReadingSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * The activity is the listener for every view click and, through the chapter adapter, for every
 * chapter row click.
 */
public class ReadBookActivity extends AppCompatActivity implements View.OnClickListener, ChapterClickListener {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.imv_book)
    RoundedImageView imvBook;

    @BindView(R.id.imv_close)
    ImageView imvClose;

    @BindView(R.id.imv_create_new_quote)
    ImageView imvCreateNewQuote;

    @BindView(R.id.imv_menu)
    ImageView imvMenu;

    @BindView(R.id.imv_setting)
    ImageView imvSetting;

    @BindView(R.id.recycler_view_chapter)
    RecyclerView recyclerViewChapter;

    @BindView(R.id.txt_book_name)
    TextView txtBookName;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Null until the background load finishes, and stays null if no book is found for the id; then
     * no UI update is posted.
     */
    private Book book;
    private DatabaseHelper databaseHelper;
    /**
     * Assigned in onResume, which always runs before the onPause that writes it back.
     */
    private ReadingSettings readingSettings;
    /**
     * Index of the page shown, starting at 0; the pager's onPageSelected keeps it current,
     * including the jump to the saved chapter after loading.
     */
    private int currentPosition;
    private List<Chapter> chapters;
    /**
     * One reading fragment per chapter, built in chapter order, so pager index i shows chapter i.
     */
    private List<androidx.fragment.app.Fragment> fragments;
    private ListChapterAdapter chapterAdapter;
    private ChapterPagerAdapter pagerAdapter;
    private AdView adView;

    /**
     * 0 means no id was passed; initViews leaves the screen in that case.
     */
    private int bookId;

    private Dialog quoteDialog;

    private EditText edtQuote;

    private ImageView imvCloseQuote;

    private Button btnSave;

    private Toast toast;

    /**
     * Must run after initViews, because btnSave and imvCloseQuote come from the dialog built
     * there.
     */
    private void setupListeners() {
        this.imvClose.setOnClickListener(this);
        this.imvMenu.setOnClickListener(this);
        this.imvSetting.setOnClickListener(this);
        this.btnSave.setOnClickListener(this);
        this.imvCloseQuote.setOnClickListener(this);
        this.imvCreateNewQuote.setOnClickListener(this);
        // Both drawer callbacks set the current chapter's highlight on the row view and on the
        // model flag. The row view may be missing, but the model flag keeps the state. Before the
        // chapters load, or for a book without chapters, there is no model to mark.
        this.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
            }

            @Override
            public void onDrawerOpened(View view) {
                ReadBookActivity.this.setChapterSelected(ReadBookActivity.this.currentPosition, true);
                if (ReadBookActivity.this.currentPosition < ReadBookActivity.this.chapters.size()) {
                    ReadBookActivity.this.chapters.get(ReadBookActivity.this.currentPosition).setSelected(true);
                }
            }

            @Override
            public void onDrawerSlide(View view, float slideOffset) {
            }

            @Override
            public void onDrawerClosed(View view) {
                ReadBookActivity.this.setChapterSelected(ReadBookActivity.this.currentPosition, false);
                if (ReadBookActivity.this.currentPosition < ReadBookActivity.this.chapters.size()) {
                    ReadBookActivity.this.chapters.get(ReadBookActivity.this.currentPosition).setSelected(false);
                }
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored on the book so that onPause saves the last page read; the pager has pages
                // only after the book has loaded.
                ReadBookActivity.this.currentPosition = position;
                ReadBookActivity.this.book.setCurrentChapter(position);
            }
        });
    }

    /**
     * Only rows currently laid out have a view; for an off-screen position the lookup returns null
     * and nothing changes.
     */
    private void setChapterSelected(int position, boolean selected) {
        View row = this.recyclerViewChapter.getLayoutManager().findViewByPosition(position);
        if (row != null) {
            row.setSelected(selected);
        }
    }

    /**
     * Order matters: initViews sets the fields and dialog that setupListeners and setupChapterList
     * use, and loadData runs last so the adapters exist when its results arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_book_drawer);
        AppInitializer.initialize(this);
        this.adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.adView);
        this.adView.loadAd();
        initViews();
        setupListeners();
        setupChapterList();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The book is null if it has not loaded yet or was not found; only the settings are saved
        // then.
        if (this.book != null) {
            this.databaseHelper.updateBook(this.book);
        }
        // Records this id as the last book opened, whether or not it loaded.
        this.readingSettings.setLastBookId(this.bookId);
        this.databaseHelper.updateAppSetting(this.readingSettings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.readingSettings = this.databaseHelper.getAppSetting();
        // Sizes above 32 fall back to 18. For example, a stored 40 becomes 18, and onPause writes
        // that value back.
        if (this.readingSettings.getTextSize() > 32.0f) {
            this.readingSettings.setTextSize(18.0f);
        }
    }

    /**
     * The quote dialog is built once here and reused each time it is shown.
     */
    private void initViews() {
        ButterKnife.bind(this);
        this.quoteDialog = new Dialog(this);
        // Window features must be requested before content is set, or Android throws, so this
        // comes before setContentView.
        this.quoteDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.quoteDialog.setContentView(R.layout.custom_dialog_create_quote);
        this.quoteDialog.setCanceledOnTouchOutside(false);
        Window window = this.quoteDialog.getWindow();
        // Copies the current window attributes so that only the width and height change: full
        // width, and height fitted to the content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        this.imvCloseQuote = this.quoteDialog.findViewById(R.id.imv_close_quote);
        this.edtQuote = this.quoteDialog.findViewById(R.id.edt_quote);
        this.btnSave = this.quoteDialog.findViewById(R.id.btn_save);
        this.fragments = new ArrayList<>();
        this.chapters = new ArrayList<>();
        this.databaseHelper = DatabaseHelper.getInstance(this);
        Bundle extras = getIntent().getExtras();
        // Missing extras or a book_id of 0 closes the screen, but onCreate still goes on to set up
        // the listeners and start loadData.
        if (extras == null || (this.bookId = extras.getInt("book_id", 0)) == 0) {
            onBackPressed();
        }
        this.currentPosition = 0;
    }

    /**
     * Returns the settings read in the last onResume; null before the first onResume.
     */
    public ReadingSettings getSettings() {
        return this.readingSettings;
    }

    /**
     * loadData later adds to this same chapters list and then calls notifyDataSetChanged on this
     * adapter.
     */
    private void setupChapterList() {
        this.chapterAdapter = new ListChapterAdapter(this.chapters, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        this.recyclerViewChapter.setHasFixedSize(true);
        this.recyclerViewChapter.setLayoutManager(linearLayoutManager);
        this.recyclerViewChapter.setAdapter(this.chapterAdapter);
    }

    /**
     * Database reads and HTML parsing run on a new thread, and views and adapters are touched only
     * in the posted runnable. The fragments list is complete before the post, so the UI step sees
     * every page.
     */
    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ReadBookActivity.this.book = ReadBookActivity.this.databaseHelper.getBook(ReadBookActivity.this.bookId);
                if (ReadBookActivity.this.book != null) {
                    // Filled here and handed to the drawer's list on the UI thread.
                    final List<Chapter> loaded = new ArrayList<>();
                    // A null chapter list counts as empty and gives a pager with no pages.
                    List<Chapter> chapters = ReadBookActivity.this.databaseHelper.getChapters(ReadBookActivity.this.bookId);
                    if (chapters != null) {
                        loaded.addAll(chapters);
                    }
                    Iterator<Chapter> it = loaded.iterator();
                    while (it.hasNext()) {
                        Chapter next = it.next();
                        // Blank the chapter's <title> element and end the HTML with a line break
                        Element document = Jsoup.parse(next.getContent());
                        Element titleElement = document.select("title").first();
                        if (titleElement != null) {
                            titleElement.text("");
                        }
                        // Jsoup wraps the content in html, head and body when parsing, so the
                        // stored content is a full document after this step.
                        next.setContent(document.html() + "<br></br>");
                        ReadBookFragment readBookFragment = new ReadBookFragment();
                        readBookFragment.setChapter(next);
                        ReadBookActivity.this.fragments.add(readBookFragment);
                    }
                    ReadBookActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The screen was left before the load finished, and its views and
                            // fragment manager are gone.
                            if (ReadBookActivity.this.isDestroyed()) {
                                return;
                            }
                            // The chapters are added on the UI thread because the drawer's adapter
                            // reads this list while binding rows.
                            ReadBookActivity.this.chapters.addAll(loaded);
                            ReadBookActivity.this.txtBookName.setText(String.valueOf(ReadBookActivity.this.book.getName()));
                            ReadBookActivity.this.txtTitle.setText(String.valueOf(ReadBookActivity.this.book.getName()));
                            ReadBookActivity.this.pagerAdapter = new ChapterPagerAdapter(ReadBookActivity.this.getSupportFragmentManager(), ReadBookActivity.this.fragments);
                            ReadBookActivity.this.viewPager.setAdapter(ReadBookActivity.this.pagerAdapter);
                            ReadBookActivity.this.chapterAdapter.notifyDataSetChanged();
                            // ViewPager clamps the index to the page range, so a saved chapter
                            // past the end opens the last page. If the index is not 0, the change
                            // fires onPageSelected, which sets currentPosition.
                            ReadBookActivity.this.viewPager.setCurrentItem(ReadBookActivity.this.book.getCurrentChapter());
                            // The cover URL is the root_image_url string followed by the book's
                            // image path.
                            com.bumptech.glide.Glide.with(ReadBookActivity.this).load(ReadBookActivity.this.getText(R.string.root_image_url) + ReadBookActivity.this.book.getImagePath()).into(ReadBookActivity.this.imvBook);
                            // Switches the flipper to its second child only after the pager, list
                            // and titles are filled.
                            ReadBookActivity.this.viewFlipper.setDisplayedChild(1);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Cancels the previous toast so repeated taps replace it instead of queueing.
     */
    private void showToast(String message) {
        if (this.toast != null) {
            this.toast.cancel();
        }
        this.toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        this.toast.show();
    }

    /**
     * Clears the previous highlight before marking the new one. Selecting the current chapter
     * again only re-marks it.
     */
    @Override
    public void onChapterSelected(int position) {
        int previousPosition = this.currentPosition;
        if (previousPosition != position) {
            setChapterSelected(previousPosition, false);
            // Uses currentPosition, which equals previousPosition here.
            this.chapters.get(this.currentPosition).setSelected(false);
        }
        this.chapters.get(position).setSelected(true);
        setChapterSelected(position, true);
        // When the position differs from the current page, this fires onPageSelected, which
        // updates currentPosition and the book's current chapter.
        this.viewPager.setCurrentItem(position);
        this.drawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * A back press with the drawer open only closes it. Otherwise the screen finishes with a slide
     * animation, and the interstitial helper is asked to show an ad.
     */
    @Override
    public void onBackPressed() {
        if (this.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            this.drawerLayout.closeDrawer(Gravity.LEFT);
            return;
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        InterstitialAdHelper.showAdIfReady();
    }

    @Override
    public void onClick(View view) {
        String message;
        switch (view.getId()) {
            case R.id.btn_save:
                // The dialog closes only after a save; empty input keeps it open and shows a
                // prompt instead. Saved quotes get the author Unknown, are not marked favorite and
                // are stamped with the current time.
                if (!TextUtils.isEmpty(this.edtQuote.getText().toString())) {
                    Quote quote = new Quote();
                    quote.setCreatedTime(System.currentTimeMillis());
                    quote.setContent(this.edtQuote.getText().toString().trim());
                    quote.setAuthor("Unknown");
                    quote.setFavorite(false);
                    this.databaseHelper.insertQuote(quote);
                    this.quoteDialog.dismiss();
                    message = "Your quote is saved!";
                } else {
                    message = "Please enter your quote!";
                }
                showToast(message);
                break;
            case R.id.imv_close:
                onBackPressed();
                break;
            case R.id.imv_close_quote:
                this.quoteDialog.dismiss();
                break;
            case R.id.imv_create_new_quote:
                // Prefill the quote with the last clipboard item
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() != 0) {
                    // Takes the last item of the primary clip. A non-text item has null text,
                    // which leaves the field empty.
                    CharSequence clipText = clipboardManager.getPrimaryClip().getItemAt(clipboardManager.getPrimaryClip().getItemCount() - 1).getText();
                    this.edtQuote.setText(clipText != null ? clipText.toString() : "");
                } else {
                    this.edtQuote.setText("");
                }
                // The field is refilled before each show, so text left from an earlier unsaved
                // quote is replaced.
                this.quoteDialog.show();
                break;
            case R.id.imv_menu:
                this.drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.imv_setting:
                startActivity(new Intent(this, SettingActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }
}
