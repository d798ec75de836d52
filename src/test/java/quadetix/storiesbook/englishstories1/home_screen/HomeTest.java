/*
 * Drives HomeActivity in Robolectric: its book, category and quote lists, the search bar, the
 * drawer entries and the screens they start, the quote of the day dialog, and the ads screen that
 * back leads to. Each test starts with a fresh database and a home screen whose list flipper has
 * reached child 2, the page that shows the loaded list. Started activities are read from the
 * shadow activity's queue, and asynchronous results are awaited through TestSupport so the main
 * looper runs what worker threads posted.
 */
package quadetix.storiesbook.englishstories1.home_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.TestSupport;
import quadetix.storiesbook.englishstories1.about_us_screen.AboutUsActivity;
import quadetix.storiesbook.englishstories1.book_favorites_screen.BookFavoritesActivity;
import quadetix.storiesbook.englishstories1.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;
import quadetix.storiesbook.englishstories1.history_of_reading_screen.HistoryOfReadingActivity;
import quadetix.storiesbook.englishstories1.home_screen.activity.AdsListActivity;
import quadetix.storiesbook.englishstories1.home_screen.activity.HomeActivity;
import quadetix.storiesbook.englishstories1.list_quotes_screen.ListQuotesActivity;
import quadetix.storiesbook.englishstories1.setting_screen.SettingActivity;
import quadetix.storiesbook.englishstories1.setting_screen.model.ReadingSettings;
import quadetix.storiesbook.englishstories1.utils.ImageHelper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private DatabaseHelper db;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        db = TestSupport.freshApp();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Loading runs off the main thread, so the test waits for the flipper to reach the list
        // page before reading any view.
        TestSupport.waitFor(() -> flipper().getDisplayedChild() == 2);
    }

    private ViewFlipper flipper() {
        return home.findViewById(R.id.view_flipper);
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Taps a drawer entry with the drawer open, then steps its close animation, whose end runs
     * the entry's action.
     */
    private void tapInDrawer(View item) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation, so one idle pass leaves it open.
        drawer.openDrawer(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        item.performClick();
        // Robolectric does not drive the drawer's settle scroll on its own, so computeScroll is
        // called each frame; the cap of 100 frames keeps a drawer that never closes from hanging
        // the test.
        for (int i = 0; i < 100 && drawer.isDrawerVisible(3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // after the previous check.
        return shadowOf(home).getNextStartedActivity();
    }

    private void assertStarts(View item, Class<?> activity) {
        tapInDrawer(item);
        assertEquals(activity.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void startListsBooksCategoriesAndQuoteEntries() {
        RecyclerView books = list(R.id.recycler_view);
        // The first row is Hansel and Gretel, whose id, as the click below shows, is 5.
        assertEquals(7, books.getAdapter().getItemCount());
        assertEquals("Hansel and Gretel", text(books.getChildAt(0), R.id.txt_book_name));
        assertEquals("Brothers Grimm", text(books.getChildAt(0), R.id.txt_author));
        assertEquals("Aesop", text(books.getChildAt(1), R.id.txt_author));

        RecyclerView categories = list(R.id.recycler_view_category);
        // There are four book categories; the second, Fairy Tales, counts 3 books.
        assertEquals(4, categories.getAdapter().getItemCount());
        assertEquals("Fairy Tales", text(categories.getChildAt(1), R.id.txt_name));
        assertEquals("3", text(categories.getChildAt(1), R.id.txt_count));
        RecyclerView quotes = list(R.id.recycler_view_quote);
        // There are five quote entries: the quote of the day first, then the categories, with My
        // favorites last at position 4.
        assertEquals(5, quotes.getAdapter().getItemCount());
        assertEquals("My quote of the day", text(quotes.getChildAt(0), R.id.txt_name));
        assertEquals("Life", text(quotes.getChildAt(1), R.id.txt_name));
        assertEquals("My favorites", text(quotes.getChildAt(4), R.id.txt_name));

        books.getChildAt(0).performClick();
        Intent info = nextStarted();
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());
        // A plain tap opens the book's info page with read_now false.
        assertEquals(5, info.getIntExtra("book_id", 0));
        assertFalse(info.getBooleanExtra("read_now", true));
        // The tap also records an ad show time in the preferences AdPreferences uses, so the value
        // is past 0.
        long shown = home.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE).getLong("last_shown_time", 0);
        assertTrue(shown > 0);
    }

    @Test
    public void lastBookReopensAtStart() {
        // A nonzero last book id makes the next HomeActivity open that book's info page at once,
        // with read_now true.
        ReadingSettings settings = db.getAppSetting();
        settings.setLastBookId(4);
        db.updateAppSetting(settings);
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent info = shadowOf(again).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(4, info.getIntExtra("book_id", 0));
        assertTrue(info.getBooleanExtra("read_now", false));
    }

    @Test
    public void searchFiltersAndCloses() throws Exception {
        // The search icon switches the title flipper to child 1, the search field.
        home.findViewById(R.id.imv_search).performClick();
        ViewFlipper title = home.findViewById(R.id.view_flipper_title);
        assertEquals(1, title.getDisplayedChild());
        EditText field = home.findViewById(R.id.edt_search);
        // the list the adapter shows changes only when the search's result reaches the UI thread
        db.getWritableDatabase().beginTransaction();
        // The open transaction holds the database, so the worker's search for the upper case text
        // waits until endTransaction and cannot finish before the looper has handled the change.
        field.setText("HAPPY");
        shadowOf(Looper.getMainLooper()).idle();
        db.getWritableDatabase().endTransaction();
        TestSupport.waitForPost();
        // After waitForPost the result is queued but has not run, so the adapter still shows all 7
        // books; only running the looper applies it.
        assertEquals(7, list(R.id.recycler_view).getAdapter().getItemCount());
        TestSupport.waitFor(() -> list(R.id.recycler_view).getAdapter().getItemCount() == 1);
        assertEquals("The Happy Prince", text(list(R.id.recycler_view).getChildAt(0), R.id.txt_book_name));
        field.setText("dragon");
        // A search with no match turns the list flipper to child 1.
        TestSupport.waitFor(() -> flipper().getDisplayedChild() == 1);

        home.findViewById(R.id.imv_close_search).performClick();
        // Closing clears the field, returns the title flipper to child 0 and reloads all 7 books.
        assertEquals("", field.getText().toString());
        assertEquals(0, title.getDisplayedChild());
        TestSupport.waitFor(() -> flipper().getDisplayedChild() == 2);
        assertEquals(7, list(R.id.recycler_view).getAdapter().getItemCount());
    }

    @Test
    public void bookCategoryListsItsBooks() throws Exception {
        // The first category lists 2 books, with The Fox and the Grapes first.
        tapInDrawer(list(R.id.recycler_view_category).getChildAt(0));
        TestSupport.waitFor(() -> flipper().getDisplayedChild() == 2 && list(R.id.recycler_view).getAdapter().getItemCount() == 2);
        assertEquals("The Fox and the Grapes", text(list(R.id.recycler_view).getChildAt(0), R.id.txt_book_name));

        // The third category entry lists all 7 books.
        tapInDrawer(list(R.id.recycler_view_category).getChildAt(2));
        TestSupport.waitFor(() -> list(R.id.recycler_view).getAdapter().getItemCount() == 7);
    }

    @Test
    public void quoteOfTheDayDialog() throws Exception {
        // Tapping the first quote entry opens a dialog that shows a random quote.
        tapInDrawer(list(R.id.recycler_view_quote).getChildAt(0));
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String quote = text(dialog.getWindow().getDecorView(), R.id.txt_quote);
        assertFalse(quote.isEmpty());

        // Liking changes the label to Liked and stores the quote as the first liked one.
        dialog.findViewById(R.id.item_like).performClick();
        assertEquals("Liked", text(dialog.getWindow().getDecorView(), R.id.txt_like));
        assertEquals(quote, db.getLikedQuotes(1).get(0).getText());

        dialog.findViewById(R.id.item_copy).performClick();
        assertEquals("Quote Copied to Clipboard!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The picture is named img, then the liked quote's id, then .jpg. Saving runs off the main
        // thread, so the test waits for the Saved! toast.
        long id = db.getLikedQuotes(1).get(0).getId();
        dialog.findViewById(R.id.item_save).performClick();
        TestSupport.waitFor(() -> "Saved!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ImageHelper.getInstance().getImageFile("img" + id + ".jpg").length() > 0);

        // Share wraps a send intent in a chooser whose stream is a content URI under the app's
        // FileProvider authority; this also arrives asynchronously.
        dialog.findViewById(R.id.item_share).performClick();
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("quadetix.storiesbook.englishstories1.provider", stream.getAuthority());

        dialog.findViewById(R.id.imv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void quoteCategoriesOpenTheirLists() {
        // Position 2 is the Friendship category, which opens its list with quote_cate 2 and
        // quote_liked 0.
        tapInDrawer(list(R.id.recycler_view_quote).getChildAt(2));
        Intent category = nextStarted();
        assertEquals(ListQuotesActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(2, category.getIntExtra("quote_cate", -1));
        assertEquals(0, category.getIntExtra("quote_liked", -1));
        assertEquals("Friendship", category.getStringExtra("quote_title"));

        // Position 4, My favorites, opens the list with quote_liked 1.
        tapInDrawer(list(R.id.recycler_view_quote).getChildAt(4));
        assertEquals(1, nextStarted().getIntExtra("quote_liked", -1));

        // The drawer's own quotes entry uses category 0, where the reader's saved quotes are kept.
        tapInDrawer(home.findViewById(R.id.item_my_quote_favorites));
        Intent saved = nextStarted();
        assertEquals(0, saved.getIntExtra("quote_cate", -1));
        assertEquals("My quote favorites", saved.getStringExtra("quote_title"));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        // Each entry's activity starts only once the drawer has finished closing, which
        // tapInDrawer steps through.
        assertStarts(home.findViewById(R.id.item_setting), SettingActivity.class);
        assertStarts(home.findViewById(R.id.item_book_favorites), BookFavoritesActivity.class);
        assertStarts(home.findViewById(R.id.item_history_of_reading), HistoryOfReadingActivity.class);
        assertStarts(home.findViewById(R.id.item_about_us), AboutUsActivity.class);

        // Privacy policy opens a dialog holding a web view instead of starting an activity.
        tapInDrawer(home.findViewById(R.id.item_privacy_policy));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.web_view) != null);

        // Feedback starts a chooser whose inner intent is an email of type message/rfc822
        // addressed to the email_feedback string.
        tapInDrawer(home.findViewById(R.id.item_feedback));
        Intent email = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        assertEquals(home.getString(R.string.email_feedback), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Rating starts a view intent whose data ends with the app's package id.
        tapInDrawer(home.findViewById(R.id.item_rating));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=quadetix.storiesbook.englishstories1"));
    }

    @Test
    public void backLeadsToTheAdsScreen() throws Exception {
        // Back finishes the home screen and starts the ads screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(AdsListActivity.class.getName(), nextStarted().getComponent().getClassName());

        final AdsListActivity ads = Robolectric.buildActivity(AdsListActivity.class).setup().get();
        final RecyclerView list = ads.findViewById(R.id.recycler_view);
        // The ads screen loads its 3 entries asynchronously, so the test waits for the rows.
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        assertEquals("Fairy Tales for Kids", text(list.getChildAt(0), R.id.txt_title));
        // Tapping an entry opens its link in a view intent.
        list.getChildAt(1).performClick();
        Intent link = shadowOf(ads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/apps/daily-words", link.getDataString());

        // Cancel returns to the home screen and finishes the ads screen.
        ads.findViewById(R.id.button_cancel).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ads.isFinishing());
    }
}
