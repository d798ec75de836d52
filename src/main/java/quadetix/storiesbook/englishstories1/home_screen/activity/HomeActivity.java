/*
 * Home screen activity that lists books, book categories and quote categories in three
 * RecyclerViews, each fed by a list field that a worker thread fills and that the UI thread
 * refreshes through runOnUiThread. onCreate binds views and builds the quote and privacy-policy
 * dialogs in initViews, then attaches listeners and adapters over empty lists. After that, onStart
 * prepares a random quote in the dialog and onResume fills any list that is still empty. Searches
 * and category picks replace the contents of the shared books list in place, and viewFlipper shows
 * child 0 before a category load, 1 when no books match and 2 when some do. Saving or sharing the
 * quote dialog captures its container as a bitmap and passes it to ImageSaveTask on a worker,
 * which posts SaveCompleteTask back to the UI thread.
 */
package quadetix.storiesbook.englishstories1.home_screen.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.AppInitializer;
import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.about_us_screen.AboutUsActivity;
import quadetix.storiesbook.englishstories1.ads.InterstitialAdHelper;
import quadetix.storiesbook.englishstories1.book_favorites_screen.BookFavoritesActivity;
import quadetix.storiesbook.englishstories1.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.englishstories1.common.listener.BookClickListener;
import quadetix.storiesbook.englishstories1.common.listener.BookClickListener2;
import quadetix.storiesbook.englishstories1.common.model.Book;
import quadetix.storiesbook.englishstories1.common.model.BookCategory;
import quadetix.storiesbook.englishstories1.common.model.QuoteCategory;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;
import quadetix.storiesbook.englishstories1.history_of_reading_screen.HistoryOfReadingActivity;
import quadetix.storiesbook.englishstories1.home_screen.adapter.ListBookAdapter;
import quadetix.storiesbook.englishstories1.home_screen.adapter.ListCategoryBookAdapter;
import quadetix.storiesbook.englishstories1.home_screen.adapter.ListCategoryQuoteAdapter;
import quadetix.storiesbook.englishstories1.list_quotes_screen.ListQuotesActivity;
import quadetix.storiesbook.englishstories1.list_quotes_screen.model.Quote;
import quadetix.storiesbook.englishstories1.setting_screen.SettingActivity;
import quadetix.storiesbook.englishstories1.setting_screen.model.ReadingSettings;
import quadetix.storiesbook.englishstories1.utils.FontManager;
import quadetix.storiesbook.englishstories1.utils.ImageHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Home screen with the book list, book categories, quote categories, a quote-of-the-day dialog and
 * a privacy-policy dialog. Drawer menu actions are remembered in pendingAction and run only when
 * the drawer listener's onDrawerClosed callback fires.
 */
public class HomeActivity extends AppCompatActivity
        implements View.OnClickListener, BookClickListener2, BookClickListener {
    /**
     * Log tag used by the consent form callbacks.
     */
    private static final String TAG = HomeActivity.class.getSimpleName();
    @BindView(R.id.imv_search)
    ImageView imvSearch;
    @BindView(R.id.imv_menu)
    ImageView imvMenu;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.imv_close_search)
    ImageView imvCloseSearch;
    /**
     * Title bar flipper: child 1 is shown when the search icon is tapped, and child 0 comes back
     * when the search is closed.
     */
    @BindView(R.id.view_flipper_title)
    ViewFlipper viewFlipperTitle;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.item_setting)
    LinearLayout itemSetting;
    @BindView(R.id.item_my_quote_favorites)
    LinearLayout itemMyQuoteFavorites;
    @BindView(R.id.item_feedback)
    LinearLayout itemFeedback;
    @BindView(R.id.item_rating)
    LinearLayout itemRating;
    @BindView(R.id.item_about_us)
    LinearLayout itemAboutUs;
    @BindView(R.id.item_privacy_policy)
    LinearLayout itemPrivacyPolicy;
    @BindView(R.id.item_history_of_reading)
    LinearLayout itemHistoryOfReading;
    @BindView(R.id.item_book_favorites)
    LinearLayout itemBookFavorites;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recycler_view_quote)
    RecyclerView recyclerViewQuote;
    /**
     * Content flipper: child 0 is shown while a category load runs, 1 when the books list is empty
     * after a load or search, and 2 when it holds books.
     */
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    /**
     * Privacy-policy dialog and its views, built by hand in initViews rather than bound by
     * ButterKnife; the WebView gets its page in loadData.
     */
    private Dialog privacyPolicyDialog;
    private ImageView closePrivacyPolicyButton;
    private WebView privacyPolicyWebView;
    /**
     * Quote-of-the-day dialog and its child views, looked up from custom_dialog_quote in
     * initViews.
     */
    private Dialog quoteDialog;
    private ImageView closeButton;
    private ImageView backgroundImage;
    private TextView quoteText;
    private LinearLayout likeItem;
    /**
     * Package-visible so that SaveCompleteTask can enable it again; onClick disables it while a
     * save is running.
     */
    LinearLayout saveItem;
    private LinearLayout copyItem;
    private LinearLayout itemShare;
    private ImageView heartImage;
    private TextView likeText;
    /**
     * The view that is captured as a bitmap when the quote is saved or shared.
     */
    private RelativeLayout quoteContainer;
    /**
     * Repository singleton, called from worker threads for loads and searches and from the UI
     * thread in initViews and when a quote is liked.
     */
    private DatabaseHelper bookRepository;
    /**
     * The list held by bookAdapter, so it is cleared and refilled in place; setupBookRecycler is
     * the only place that assigns it.
     */
    private List<Book> books;
    private ListBookAdapter bookAdapter;
    /**
     * The list held by bookCategoryAdapter, filled once by loadData and sorted by order.
     */
    private List<BookCategory> bookCategories;
    private ListCategoryBookAdapter bookCategoryAdapter;
    /**
     * The list held by quoteCategoryAdapter; loadData puts the quote-of-the-day entry at index 0
     * and the favorites entry last.
     */
    private List<QuoteCategory> quoteCategories;
    private ListCategoryQuoteAdapter quoteCategoryAdapter;
    /**
     * Package-visible because ImageSaveTask calls saveBitmap through it.
     */
    ImageHelper imageHelper;
    /**
     * Quote shown in the dialog, set by loadQuoteOfTheDay; it is null until that load finishes or
     * when the repository returns none, which the save, copy and share actions check for.
     */
    private Quote currentQuote;
    private FontManager fontManager;
    /**
     * App settings read alongside the quote; their font type sets the quote's typeface.
     */
    private ReadingSettings setting;
    /**
     * Last toast shown, cancelled before the next one so that messages replace each other rather
     * than queue.
     */
    private Toast toast;
    private int pendingAction; // 0: none | 111: book category | 222: quote category | else a drawer item id
    /**
     * Set by onCategoryClick and read by the drawer's onDrawerClosed when pendingAction is 111.
     */
    private BookCategory selectedCategory;
    /**
     * Set by onCategoryClick and read when pendingAction is 222; selectedQuoteIndex keeps its
     * position, where 0 means the quote-of-the-day entry.
     */
    private QuoteCategory selectedQuoteCategory;
    private int selectedQuoteIndex;
    /**
     * Latest search worker; each search's UI callback compares itself to this field by identity.
     */
    private Thread searchThread;
    private Book selectedBook;
    /**
     * Assigned inside the consent update callback and read by onConsentFormLoaded.
     */
    private ConsentForm consentForm;
    /**
     * Banner created in onCreate and destroyed in onDestroy.
     */
    private AdView adView;

    /**
     * Runs on each onResume, but each of the three blocks loads only when its list is empty, so
     * returning to this screen neither reloads nor duplicates entries. Each block posts its own
     * adapter refresh, and the books block also switches the flipper and loads the privacy page.
     */
    private void loadData() {
        new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Categories are sorted by getOrder ascending; for example, orders
                                // 3, 1, 2 end up as 1, 2, 3.
                                if (bookCategories.size() == 0) {
                                    List<BookCategory> categories =
                                            bookRepository.getCategories(); // get db
                                    if (categories != null) {
                                        bookCategories.addAll(categories);
                                        Collections.sort(
                                                bookCategories,
                                                new Comparator<BookCategory>() {

                                                    @Override
                                                    public int compare(
                                                            BookCategory bc1, BookCategory bc2) {
                                                        return bc1.getOrder() - bc2.getOrder();
                                                    }
                                                });
                                        runOnUiThread(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        bookCategoryAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                    }
                                }
                                // The database categories are bracketed by two local entries, both
                                // with id 0. With 4 categories from the database the list has 6
                                // items: index 0 is the quote of the day and index 5 is favorites.
                                if (quoteCategories.size() == 0) {
                                    quoteCategories.add(
                                            new QuoteCategory(
                                                    0, getString(R.string.str_my_quote_of_the_day)));

                                    quoteCategories.addAll(bookRepository.getQuoteCategories());

                                    quoteCategories.add(
                                            new QuoteCategory(
                                                    0, getString(R.string.str_my_favorites)));
                                    runOnUiThread(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    quoteCategoryAdapter.notifyDataSetChanged();
                                                }
                                            });
                                }
                                // Clearing books before calling loadData, as the category 3 branch
                                // in onDrawerClosed does, is what makes this block run again.
                                if (books.size() == 0) {
                                    List<Book> results = bookRepository.getAllBooks();
                                    if (results != null) {
                                        // get db
                                        for (Book book : results) {
                                            // Each book gets its author name by a separate
                                            // repository lookup on this worker thread.
                                            book.setAuthorName(
                                                    bookRepository.getAuthorName(book.getAuthorId()));
                                        }
                                        books.addAll(results);
                                        runOnUiThread(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        bookAdapter.notifyDataSetChanged();
                                                        // Child 2 shows the list and child 1 the empty view.
                                                        // If getAllBooks returns null, neither this nor the
                                                        // privacy page load runs.
                                                        viewFlipper.setDisplayedChild(
                                                                books.size() != 0 ? 2 : 1);
                                                        // The privacy policy comes from a bundled asset and
                                                        // is loaded into the dialog's WebView only after the
                                                        // books have loaded.
                                                        privacyPolicyWebView.loadUrl(
                                                                "file:///android_asset/privacy_policy.html");
                                                    }
                                                });
                                    }
                                }
                            }
                        })
                .start();
    }

    /**
     * Prepares the dialog but does not show it; the dialog opens from quote category index 0.
     * Since onStart and the dialog's close button both call this, every close leaves a fresh quote
     * ready for the next opening.
     */
    private void loadQuoteOfTheDay() {
        new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                currentQuote = bookRepository.getRandomQuote();
                                setting = bookRepository.getAppSetting();
                                runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                // If either the quote or the setting is missing, the
                                                // dialog keeps whatever it showed before.
                                                if (currentQuote != null && setting != null) {
                                                    quoteText.setText(
                                                            String.valueOf(currentQuote.getText()));
                                                    Glide.with(HomeActivity.this)
                                                            .load(
                                                                    Uri.parse(
                                                                            "file:///android_asset/"
                                                                                    + "img/"
                                                                                    + "quote/"
                                                                                    + "img"
                                                                                    + new Random()
                                                                                            .nextInt(
                                                                                                    50)
                                                                                    + ".jpg"))
                                                            .into(backgroundImage);

                                                    // The heart icon and label mirror the stored liked
                                                    // flag; the item_like handler in onClick repeats
                                                    // this after toggling.
                                                    if (currentQuote.isLiked()) {
                                                        likeText.setText(R.string.str_liked);
                                                        Glide.with(HomeActivity.this)
                                                                .load(R.drawable.ic_heart_selected)
                                                                .into(heartImage);
                                                    } else {
                                                        likeText.setText(R.string.str_like);
                                                        Glide.with(HomeActivity.this)
                                                                .load(R.drawable.ic_heart_normal)
                                                                .into(heartImage);
                                                    }
                                                    // Typeface looked up by FontManager from the font
                                                    // type saved in settings.
                                                    quoteText.setTypeface(
                                                            fontManager.getTypeface(
                                                                    setting.getFontType()));
                                                }
                                            }
                                        });
                            }
                        })
                .start();
    }

    /**
     * Opens the store listing for this package id, with the same slide animation as the other
     * navigations.
     */
    private void openRatingPage() {
        Intent intent =
                new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                                "https://play.google.com/store/apps/details?id="
                                        + "quadetix.storiesbook.englishstories1"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Builds and shows a consent form only when isRequestLocationInEeaOrUnknown() returns true and
     * the status is UNKNOWN. A failed update does nothing.
     */
    private void requestConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // The update runs asynchronously with the publisher id from resources, and the listener
        // below decides whether a form is needed.
        consentInformation.requestConsentInfoUpdate(
                new String[] {getString(R.string.publisher_id)},
                new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        if (ConsentInformation.getInstance(HomeActivity.this).isRequestLocationInEeaOrUnknown()) {
                            if (consentStatus == ConsentStatus.UNKNOWN) {
                                // If the resource URL is malformed, privacyUrl stays null and is
                                // passed to the builder as it is.
                                URL privacyUrl = null;
                                try {
                                    privacyUrl = new URL(getString(R.string.privacy_url));
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }

                                // The form offers personalized, non-personalized and ad-free
                                // choices; it is shown from onConsentFormLoaded once load()
                                // completes.
                                consentForm =
                                        new ConsentForm.Builder(HomeActivity.this, privacyUrl)
                                                .withListener(
                                                        new ConsentFormListener() {
                                                            @Override
                                                            public void onConsentFormLoaded() {
                                                                // Consent form loaded successfully.
                                                                Log.i(
                                                                        TAG,
                                                                        "onConsentFormLoaded");

                                                                // consentForm is assigned only after the builder
                                                                // chain returns, so it is checked before show() is
                                                                // called.
                                                                if (consentForm != null) {
                                                                    consentForm.show();
                                                                }
                                                            }

                                                            @Override
                                                            public void onConsentFormError(String errorDescription) {}

                                                            @Override
                                                            public void onConsentFormOpened() {
                                                                // Consent form opened
                                                                Log.i(TAG, "onConsentFormOpened");
                                                            }

                                                            @Override
                                                            public void onConsentFormClosed(
                                                                    ConsentStatus consentStatus,
                                                                    Boolean userPrefersAdFree) {
                                                                // Consent form closed
                                                                Log.i(TAG, "onConsentFormClosed");
                                                            }
                                                        })
                                                .withPersonalizedAdsOption()
                                                .withNonPersonalizedAdsOption()
                                                .withAdFreeOption()
                                                .build();
                                // Loading is asynchronous, so show() happens later in the listener
                                // and not here.
                                consentForm.load();
                            }
                        }
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {}
                });
    }

    private void saveQuoteImage(Bitmap bitmap, String fileName, boolean share) {
        // A null capture returns early and no worker is started, so the save item is enabled
        // again here.
        if (bitmap == null) {
            saveItem.setEnabled(true);
            return;
        }
        // The worker writes the file and then posts SaveCompleteTask, which enables saveItem again
        // and either opens a share chooser or toasts, depending on share.
        new Thread(new ImageSaveTask(this, bitmap, fileName, share)).start();
    }

    /**
     * Called on every text change. A previous search that is still alive is interrupted first.
     * Each search queries off the UI thread, then, unless a newer search has started, clears and
     * refills the shared books list and switches the flipper on the UI thread.
     */
    private void searchBooks(final String query) {
        // Which results reach the screen is decided by the identity check in the UI callback, not
        // by this interrupt.
        if (searchThread != null && searchThread.isAlive()) {
            searchThread.interrupt();
        }
        searchThread =
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Captured so that the UI callback can tell whether this worker is
                                // still the latest search.
                                final Thread search = Thread.currentThread();
                                final List<Book> results = bookRepository.searchBooksByName(query);
                                if (results != null) {
                                    for (Book book : results) {
                                        book.setAuthorName(
                                                bookRepository.getAuthorName(book.getAuthorId()));
                                    }
                                }
                                runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                // A later keystroke started a newer search, whose
                                                // results are the ones to show.
                                                if (search != searchThread) {
                                                    return;
                                                }
                                                // The list is cleared and refilled in place because
                                                // bookAdapter holds this same list object.
                                                books.clear();
                                                if (results != null) {
                                                    books.addAll(results);
                                                }
                                                // Only a non-empty result refreshes the adapter; an
                                                // empty one just switches the flipper to child 1.
                                                if (books.size() != 0) {
                                                    bookAdapter.notifyDataSetChanged();
                                                    viewFlipper.setDisplayedChild(2);
                                                } else {
                                                    viewFlipper.setDisplayedChild(1);
                                                }
                                            }
                                        });
                                Thread.currentThread().interrupt();
                            }
                        });
        searchThread.start();
    }

    /**
     * The message/rfc822 type limits the chooser to apps that handle mail, and the address and
     * subject come from string resources. If no app can take the intent, a toast is shown instead
     * of throwing.
     */
    private void sendFeedbackEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.email_feedback)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_from));

        try {
            startActivity(
                    Intent.createChooser(
                            emailIntent, getString(R.string.send_email_feedback)));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(
                            this,
                            "There are no email clients installed.",
                            Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Package-visible so that SaveCompleteTask can report results; cancelling the previous toast
     * keeps quick repeats from stacking.
     */
    final void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(HomeActivity.this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Must run after initViews, because the dialog views wired here (closeButton, likeItem,
     * saveItem, copyItem, itemShare, closePrivacyPolicyButton) are looked up there.
     */
    private void setupListeners() {
        imvMenu.setOnClickListener(this);
        imvSearch.setOnClickListener(this);
        itemSetting.setOnClickListener(this);
        itemFeedback.setOnClickListener(this);
        itemRating.setOnClickListener(this);
        itemAboutUs.setOnClickListener(this);
        imvCloseSearch.setOnClickListener(this);
        itemPrivacyPolicy.setOnClickListener(this);
        closePrivacyPolicyButton.setOnClickListener(this);
        itemHistoryOfReading.setOnClickListener(this);
        itemBookFavorites.setOnClickListener(this);
        itemMyQuoteFavorites.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        likeItem.setOnClickListener(this);
        saveItem.setOnClickListener(this);
        copyItem.setOnClickListener(this);
        itemShare.setOnClickListener(this);
        edtSearch.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every edit, including the setText("") done when search is closed, starts
                        // a lowercased search; clearing the box therefore searches for an empty
                        // string.
                        searchBooks(s.toString().toLowerCase());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {}
                });
        edtSearch.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the keyboard's search action is handled: it hides the keyboard and
                        // consumes the event, while other actions return false so the default
                        // handling runs.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            hideKeyboard();
                            return true;
                        }
                        return false;
                    }
                });
        drawerLayout.addDrawerListener(
                new DrawerLayout.DrawerListener() {
                    @Override
                    public void onDrawerClosed(View drawerView) {
                        // Runs the action saved by onClick or onCategoryClick. pendingAction is
                        // then reset to 0, so a later onDrawerClosed does nothing.
                        switch (pendingAction) {
                            case R.id.item_setting:
                                startActivity(new Intent(HomeActivity.this, SettingActivity.class));
                                overridePendingTransition(
                                        R.anim.slide_in_right, R.anim.slide_out_left);
                                break;
                            case R.id.item_book_favorites:
                                startActivity(
                                        new Intent(HomeActivity.this, BookFavoritesActivity.class));
                                overridePendingTransition(
                                        R.anim.slide_in_right, R.anim.slide_out_left);
                                break;
                            case R.id.item_feedback:
                                sendFeedbackEmail();
                                break;
                            case R.id.item_rating:
                                openRatingPage();
                                break;
                            case R.id.item_about_us:
                                startActivity(new Intent(HomeActivity.this, AboutUsActivity.class));
                                overridePendingTransition(
                                        R.anim.slide_in_right, R.anim.slide_out_left);
                                break;
                            case R.id.item_privacy_policy:
                                privacyPolicyDialog.show();
                                break;
                            case R.id.item_history_of_reading:
                                startActivity(
                                        new Intent(
                                                HomeActivity.this, HistoryOfReadingActivity.class));
                                overridePendingTransition(
                                        R.anim.slide_in_right, R.anim.slide_out_left);
                                break;
                            // Opens the quote list for id 0 with the favorites title and without
                            // the quote_liked extra that the quote category branch adds.
                            case R.id.item_my_quote_favorites:
                                {
                                    Intent intent = new Intent(HomeActivity.this, ListQuotesActivity.class);
                                    intent.putExtra("quote_cate", 0);
                                    intent.putExtra("quote_title", getString(R.string.str_my_quote_favorites));
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    break;
                                }
                            // Book category chosen from the drawer. Category id 3 reloads the full
                            // list through loadData, which works only because books is cleared
                            // first; every other id filters through loadBooksByCategory.
                            case 111:
                                {
                                    if (selectedCategory.getCategoryId() == 3) {
                                        books.clear();
                                        loadData();
                                    } else {
                                        loadBooksByCategory(selectedCategory.getCategoryId());
                                    }
                                    break;
                                }
                            // Quote category chosen from the drawer. Index 0 opens the quote
                            // dialog if a quote has loaded; any other index opens
                            // ListQuotesActivity. quote_liked is 1 when the id is 0, so with 4
                            // database categories the favorites entry at index 5 (id 0) is opened
                            // with quote_liked 1.
                            case 222:
                                if (selectedQuoteIndex == 0) {
                                    if (currentQuote != null) {
                                        quoteDialog.show();
                                    }
                                } else {
                                    Intent intent =
                                            new Intent(
                                                    HomeActivity.this,
                                                    ListQuotesActivity.class);
                                    intent.putExtra(
                                            "quote_cate",
                                            selectedQuoteCategory.getId());
                                    intent.putExtra(
                                            "quote_liked",
                                            selectedQuoteCategory.getId() == 0 ? 1 : 0);
                                    intent.putExtra(
                                            "quote_title",
                                            selectedQuoteCategory.getName());
                                    startActivity(intent);
                                    overridePendingTransition(
                                            R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                                break;
                        }
                        pendingAction = 0;
                    }

                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {}

                    @Override
                    public void onDrawerOpened(View drawerView) {}

                    @Override
                    public void onDrawerStateChanged(int newState) {}
                });
    }

    /**
     * The ArrayList cast holds because the list is created as an ArrayList on the line before, and
     * the adapter keeps this same list, so loadData's addAll shows up after notifyDataSetChanged.
     */
    private void setupQuoteRecycler() {
        quoteCategories = new ArrayList<>();
        quoteCategoryAdapter =
                new ListCategoryQuoteAdapter((ArrayList<QuoteCategory>) quoteCategories, this);

        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerViewQuote.setHasFixedSize(true);
        recyclerViewQuote.setLayoutManager(mLayoutManager);
        recyclerViewQuote.setAdapter(quoteCategoryAdapter);
    }

    /**
     * Unlike the two category lists, this one does not set a fixed size, and its list is later
     * cleared and refilled by searches and category loads.
     */
    private void setupBookRecycler() {
        books = new ArrayList<>();
        bookAdapter = new ListBookAdapter(books, this);

        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(bookAdapter);
    }

    private void setupCategoryRecycler() {
        bookCategories = new ArrayList<>();
        bookCategoryAdapter =
                new ListCategoryBookAdapter((ArrayList<BookCategory>) bookCategories, this);

        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerViewCategory.setHasFixedSize(true);
        recyclerViewCategory.setLayoutManager(mLayoutManager);
        recyclerViewCategory.setAdapter(bookCategoryAdapter);
    }

    /**
     * Puts the quote text on the clipboard as plain text with a fixed label.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard =
                (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("English Story Book", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Shows flipper child 0 right away, then clears and refills books on a worker with author
     * names attached, and finally refreshes on the UI thread, showing child 2 for results or child
     * 1 for none.
     */
    private void loadBooksByCategory(final int categoryId) {
        viewFlipper.setDisplayedChild(0);
        new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                books.clear();
                                List<Book> results =
                                        bookRepository.getBooksByCategory(
                                                categoryId); // get db
                                if (results != null) {
                                    for (Book book : results) {
                                        book.setAuthorName(
                                                bookRepository.getAuthorName(book.getAuthorId()));
                                    }
                                    books.addAll(results);
                                }
                                runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                bookAdapter.notifyDataSetChanged();
                                                viewFlipper.setDisplayedChild(
                                                        books.size() != 0 ? 2 : 1);
                                            }
                                        });
                            }
                        })
                .start();
    }

    /**
     * Package-visible for SaveCompleteTask. From Android N, a content Uri comes from FileProvider
     * under the authority package name plus ".provider", so a FileProvider must be declared under
     * that authority; older versions use a file Uri. The read-permission flag lets the receiving
     * app open a content Uri.
     */
    final Intent createShareIntent(File shareFile) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri =
                    FileProvider.getUriForFile(
                            this,
                            getPackageName() + ".provider",
                            shareFile);
        } else {
            uri = Uri.fromFile(shareFile);
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "English Story Book");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return shareIntent;
    }

    /**
     * readNow is passed as read_now: the last-read resume in initViews passes true, and a tap in
     * the list passes false.
     */
    private void openBookInfo(int bookId, boolean readNow) {
        Intent intent = new Intent(HomeActivity.this, BookInfoActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("read_now", readNow);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Does nothing unless the input method is accepting text and some view holds focus, whose
     * window token is needed to hide the keyboard.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isAcceptingText()) { // verify if the soft keyboard is open
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Runs from onCreate before the listener and recycler setup, which use the views and
     * repository set here.
     */
    private void initViews() {
        ButterKnife.bind(this);

        quoteDialog = new Dialog(this);
        // requestFeature must come before setContentView, or the platform rejects it; the window
        // is then made full width and as tall as its content.
        quoteDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        quoteDialog.setContentView(R.layout.custom_dialog_quote);
        quoteDialog.setCanceledOnTouchOutside(false);
        Window window = quoteDialog.getWindow();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        closeButton = quoteDialog.findViewById(R.id.imv_close);
        backgroundImage = quoteDialog.findViewById(R.id.imv_background);
        quoteText = quoteDialog.findViewById(R.id.txt_quote);
        likeItem = quoteDialog.findViewById(R.id.item_like);
        saveItem = quoteDialog.findViewById(R.id.item_save);
        copyItem = quoteDialog.findViewById(R.id.item_copy);
        itemShare = quoteDialog.findViewById(R.id.item_share);
        heartImage = quoteDialog.findViewById(R.id.imv_heart);
        likeText = quoteDialog.findViewById(R.id.txt_like);
        quoteContainer = quoteDialog.findViewById(R.id.layout_quote_container);

        privacyPolicyDialog = new Dialog(this);
        privacyPolicyDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        privacyPolicyDialog.setContentView(R.layout.custom_dialog_privacy_policy);
        privacyPolicyDialog.setCanceledOnTouchOutside(false);
        Window w = privacyPolicyDialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(w.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);

        closePrivacyPolicyButton = privacyPolicyDialog.findViewById(R.id.imv_close_privacy_policy);
        privacyPolicyWebView = privacyPolicyDialog.findViewById(R.id.web_view);

        // Repository, image helper and font manager are singletons obtained here, so they exist
        // before any loader thread starts.
        bookRepository = DatabaseHelper.getInstance(this);
        imageHelper = ImageHelper.getInstance();
        fontManager = FontManager.getInstance(this);

        pendingAction = 0;
        ReadingSettings setting = bookRepository.getAppSetting();
        // A saved last book id other than 0 reopens that book with read_now true as soon as this
        // screen is created; for example, id 12 starts BookInfoActivity with book_id 12.
        if (setting.getLastBookId() != 0) {
            openBookInfo(setting.getLastBookId(), true);
        }
    }

    /**
     * Positions at or beyond the current list size are ignored, since a search may have shrunk the
     * list. The interstitial is requested right after the book info screen is started.
     */
    @Override
    public void onItemClick(int position) {
        if (position < books.size()) {
            selectedBook = books.get(position);
            if (selectedBook != null) {
                // Go to book detail
                openBookInfo(selectedBook.getBookId(), false);
                InterstitialAdHelper.showAdIfReady();
            }
        }
    }

    /**
     * type 111 means a book category and any other value a quote category; indexes past the end of
     * either list are ignored.
     */
    @Override
    public void onCategoryClick(int index, int type) {
        if (type == 111) { // book category
            if (index < bookCategories.size()) {
                selectedCategory = bookCategories.get(index);
                if (selectedCategory != null) {
                    // Set before closeDrawer so the drawer callback finds the action.
                    pendingAction = 111;
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }
        } else { // quote category
            if (index < quoteCategories.size()) {
                selectedQuoteCategory = quoteCategories.get(index);
                if (selectedQuoteCategory != null) {
                    pendingAction = 222;

                    drawerLayout.closeDrawer(Gravity.LEFT);

                    // Stored after closeDrawer, and onDrawerClosed reads it to tell the
                    // quote-of-the-day entry (index 0) from the others.
                    selectedQuoteIndex = index;
                }
            }
        }
    }

    /**
     * Back does not return to a previous screen: it starts AdsListActivity through its start
     * helper and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        AdsListActivity.start(HomeActivity.this);
        finish();
    }

    /**
     * Drawer items store their id in pendingAction and close the drawer, and the action runs from
     * onDrawerClosed; the dialog buttons act immediately.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_search:
                viewFlipperTitle.setDisplayedChild(1);
                break;
            case R.id.imv_menu:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            // Clearing the text fires onTextChanged, which starts a search for an empty string.
            case R.id.imv_close_search:
                hideKeyboard();
                edtSearch.setText("");
                viewFlipperTitle.setDisplayedChild(0);
                break;
            case R.id.item_setting:
            case R.id.item_book_favorites:
            case R.id.item_feedback:
            case R.id.item_rating:
            case R.id.item_about_us:
            case R.id.item_privacy_policy:
            case R.id.item_history_of_reading:
            case R.id.item_my_quote_favorites:
                pendingAction = v.getId();
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            // Dismissing the dialog loads a new random quote for the next time it opens.
            case R.id.imv_close:
                quoteDialog.dismiss();
                loadQuoteOfTheDay();
                break;
            case R.id.item_like:
                // The toggled flag is written to the repository on the UI thread, then the icon
                // and label are updated to match.
                boolean isLiked = !currentQuote.isLiked();
                currentQuote.setLiked(isLiked);
                bookRepository.updateQuote(currentQuote);
                if (currentQuote.isLiked()) {
                    likeText.setText(R.string.str_liked);
                    Glide.with(HomeActivity.this)
                            .load(R.drawable.ic_heart_selected)
                            .into(heartImage);
                } else {
                    likeText.setText(R.string.str_like);
                    Glide.with(HomeActivity.this).load(R.drawable.ic_heart_normal).into(heartImage);
                }
                break;
            case R.id.item_save:
                if (currentQuote == null) {
                    return;
                }
                // Disabled until SaveCompleteTask, or a null capture in saveQuoteImage, enables it
                // again. The file name uses the quote id, so quote 42 is saved as img42.jpg and
                // saving it again reuses that name.
                saveItem.setEnabled(false);
                saveQuoteImage(
                        imageHelper.captureView(quoteContainer),
                        "img" + currentQuote.getId() + ".jpg",
                        false);
                break;
            case R.id.item_copy:
                if (currentQuote == null) {
                    return;
                }
                copyToClipboard(currentQuote.getText());
                showToast("Quote Copied to Clipboard!");
                break;
            case R.id.item_share:
                if (currentQuote == null) {
                    return;
                }
                // Share goes through the same save path with share true, so the chooser opens only
                // after the file has been written.
                saveQuoteImage(
                        imageHelper.captureView(quoteContainer),
                        "img" + currentQuote.getId() + ".jpg",
                        true);
                break;
            case R.id.imv_close_privacy_policy:
                privacyPolicyDialog.dismiss();
                break;
        }
    }

    /**
     * setupListeners comes after initViews because it needs the dialog views, and the three
     * recycler setups create the lists that loadData in onResume expects to exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_drawer);
        requestConsent();
        initViews();

        AppInitializer.initialize(this);

        // A 50dp banner is added to banner_container and starts loading immediately.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        adView.loadAd();

        setupListeners();
        setupBookRecycler();
        setupCategoryRecycler();
        setupQuoteRecycler();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in onCreate before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new random quote is prepared each time the activity becomes visible.
        loadQuoteOfTheDay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but loadData skips any list that already has entries.
        loadData();
    }
}
