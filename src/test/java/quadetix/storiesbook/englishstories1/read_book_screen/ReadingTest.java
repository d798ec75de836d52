/*
 * Robolectric tests for the book info screen, the reader, the settings screen and the interstitial
 * interval, each on the database set up in setUp. Book screens are opened with bookIntent, and the
 * tests check what they show, which activities their taps start and what they write back to the
 * database: favorites, recent books, the bookmark, the last book id and the reading settings.
 * Where a screen loads in the background, the tests wait for the pager's adapter, or hold the load
 * with an open transaction, before they check anything.
 */
package quadetix.storiesbook.englishstories1.read_book_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import quadetix.storiesbook.englishstories1.AppInitializer;
import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.TestSupport;
import quadetix.storiesbook.englishstories1.ads.InterstitialAdHelper;
import quadetix.storiesbook.englishstories1.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;
import quadetix.storiesbook.englishstories1.read_book_screen.activity.ReadBookActivity;
import quadetix.storiesbook.englishstories1.setting_screen.SettingActivity;
import quadetix.storiesbook.englishstories1.setting_screen.model.ReadingSettings;

import com.suke.widget.SwitchButton;
import com.warkiz.widget.IndicatorSeekBar;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    /**
     * Helper returned by TestSupport.freshApp; tests change settings through it before opening a
     * screen and read favorites, bookmarks and settings back after actions.
     */
    private DatabaseHelper db;

    @Before
    public void setUp() {
        db = TestSupport.freshApp();
    }

    /**
     * Book screens read the book id from the "book_id" extra; book info tests add "read_now" to
     * this intent.
     */
    private static Intent bookIntent(Class<?> activity, int bookId) {
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("book_id", bookId);
    }

    @Test
    public void bookInfoShowsTheBookAndItsActions() {
        // With read_now false the screen only shows the book, so no activity is started on open.
        BookInfoActivity activity = Robolectric.buildActivity(BookInfoActivity.class,
                bookIntent(BookInfoActivity.class, 1).putExtra("read_now", false)).setup().get();
        assertEquals("The Fox and the Grapes", ((TextView) activity.findViewById(R.id.txt_book_name)).getText().toString());
        assertEquals("Aesop", ((TextView) activity.findViewById(R.id.txt_author)).getText().toString());
        assertEquals("2 chapters", ((TextView) activity.findViewById(R.id.txt_chapter_count)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The favorite tap writes to the database, making book 1 the first favorite.
        activity.findViewById(R.id.imv_favorite).performClick();
        assertEquals(1, db.getFavoriteBooks().get(0).getId());

        RecyclerView sameAuthor = activity.findViewById(R.id.recycler_view);
        // One row only, book 2, so the same-author list leaves out the book on screen.
        assertEquals(1, sameAuthor.getAdapter().getItemCount());
        sameAuthor.getChildAt(0).performClick();
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(2, info.getIntExtra("book_id", 0));

        // The read tap both starts the reader for book 1 and records book 1 as the most recent
        // book.
        activity.findViewById(R.id.btn_read).performClick();
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(1, read.getIntExtra("book_id", 0));
        assertEquals(1, db.getRecentBooks().get(0).getId());

        // With read_now true the reader for book 3 is started as soon as the screen is set up.
        BookInfoActivity readNow = Robolectric.buildActivity(BookInfoActivity.class,
                bookIntent(BookInfoActivity.class, 3).putExtra("read_now", true)).setup().get();
        assertEquals(3, shadowOf(readNow).getNextStartedActivity().getIntExtra("book_id", 0));
    }

    @Test
    public void readerPagesChaptersAndBookmark() throws Exception {
        ActivityController<ReadBookActivity> controller =
                Robolectric.buildActivity(ReadBookActivity.class, bookIntent(ReadBookActivity.class, 2)).setup();
        final ReadBookActivity activity = controller.get();
        final ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pages are only set after the chapters load, so the test waits for the adapter before
        // counting pages.
        TestSupport.waitFor(() -> pager.getAdapter() != null);
        // Book 2 has two chapters, one page each.
        assertEquals(2, pager.getAdapter().getCount());
        TextView page = pager.getChildAt(0).findViewById(R.id.txt_content);
        assertTrue(page.getText().toString().startsWith("The hare laughed"));

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // 3 is Gravity.LEFT; the drawer opens without animation so its list can be laid out at
        // once.
        drawer.openDrawer(3, false);
        RecyclerView chapters = activity.findViewById(R.id.recycler_view_chapter);
        // The chapter list is measured and laid out by hand so it creates its row views before
        // they are read.
        chapters.measure(0, 0);
        chapters.layout(0, 0, 600, 800);
        assertEquals("3: The Challenge", ((TextView) chapters.getChildAt(0)).getText().toString());
        // A tap on chapter row 1 moves the pager to page 1 and moves the selection from row 0 to
        // row 1.
        chapters.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(chapters.getChildAt(1).isSelected());
        assertFalse(chapters.getChildAt(0).isSelected());

        // Pause alone writes the current page 1 as the bookmark and book 2 as the last book,
        // before stop or destroy.
        controller.pause();
        assertEquals(1, db.getBook(2).getBookMark());
        assertEquals(2, db.getAppSetting().getLastBookId());
        controller.stop().destroy();

        ActivityController<ReadBookActivity> reopened = Robolectric.buildActivity(ReadBookActivity.class, bookIntent(ReadBookActivity.class, 2)).setup();
        final ViewPager reopenedPager = reopened.get().findViewById(R.id.view_pager);
        TestSupport.waitFor(() -> reopenedPager.getAdapter() != null);
        // A new reader for book 2 opens at the saved bookmark, page 1.
        assertEquals(1, reopenedPager.getCurrentItem());

        // a rotation re-creates the pages from their saved state, without setChapter
        reopened.recreate();
        final ViewPager rotatedPager = reopened.get().findViewById(R.id.view_pager);
        TestSupport.waitFor(() -> rotatedPager.getAdapter() != null);
        TextView rotatedPage = rotatedPager.getChildAt(0).findViewById(R.id.txt_content);
        // The rebuilt page still has its text after recreate.
        assertFalse(rotatedPage.getText().toString().isEmpty());

        // Without a "book_id" extra the reader finishes at once.
        assertTrue(Robolectric.buildActivity(ReadBookActivity.class).setup().get().isFinishing());
    }

    @Test
    public void readerOpensItsDrawerAndIsLeftBeforeTheChaptersLoad() throws Exception {
        // the open transaction holds the reader's load at the database
        db.getWritableDatabase().beginTransaction();
        // The screen is set up while its load is held, so the drawer is opened and closed before
        // any chapter exists.
        ActivityController<ReadBookActivity> controller =
                Robolectric.buildActivity(ReadBookActivity.class, bookIntent(ReadBookActivity.class, 2)).setup();
        DrawerLayout drawer = controller.get().findViewById(R.id.drawer_layout);
        drawer.openDrawer(3, false);
        drawer.closeDrawer(3, false);
        assertFalse(drawer.isDrawerOpen(3));
        // The activity is destroyed while its load is still held.
        controller.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Releasing the transaction lets the held load finish after destroy; the later waitForPost
        // and idle run what it posts, and the test passes if none of it throws.
        db.getWritableDatabase().endTransaction();
        TestSupport.waitForPost();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void readerCreatesQuotesAndAppliesSettings() throws Exception {
        ReadingSettings settings = db.getAppSetting();
        // Night mode and a 24 sp font are saved before the reader opens, so the first page must
        // already show them.
        settings.setNightMode(true);
        settings.setFontSize(24);
        db.updateAppSetting(settings);
        ReadBookActivity activity = Robolectric.buildActivity(ReadBookActivity.class, bookIntent(ReadBookActivity.class, 1)).setup().get();
        final ViewPager pager = activity.findViewById(R.id.view_pager);
        TestSupport.waitFor(() -> pager.getAdapter() != null);
        TextView page = pager.getChildAt(0).findViewById(R.id.txt_content);
        // Text size is in pixels; dividing by scaledDensity turns it back into sp, 24 here.
        assertEquals(24f, page.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        assertEquals(activity.getColor(R.color.grey_400), page.getCurrentTextColor());

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled first because the new-quote dialog starts with the clipboard
        // text.
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "Words worth keeping"));
        activity.findViewById(R.id.imv_create_new_quote).performClick();
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.edt_quote);
        assertEquals("Words worth keeping", field.getText().toString());
        field.setText("");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        // An empty field is refused with a toast and nothing is saved.
        assertEquals("Please enter your quote!", ShadowToast.getTextOfLatestToast());
        field.setText("  Words worth keeping ");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        assertEquals("Your quote is saved!", ShadowToast.getTextOfLatestToast());
        // Spaces around the text are trimmed on save, and the quote is stored under category 0,
        // the user's own quotes.
        assertEquals("Words worth keeping", db.getQuotesByCategory(0).get(0).getText());

        activity.findViewById(R.id.imv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsAreSavedOnPause() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        TextView sample = activity.findViewById(R.id.txt_text_sample);
        ((SwitchButton) activity.findViewById(R.id.switch_button)).setChecked(true);
        // One second of main-looper time lets the night-mode change reach the sample's background
        // before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(activity.getColor(R.color.bg_title_night), ((android.graphics.drawable.ColorDrawable) sample.getBackground()).getColor());
        ((Spinner) activity.findViewById(R.id.spinner_font)).setSelection(7);
        ((Spinner) activity.findViewById(R.id.spinner_font_quote)).setSelection(9);
        ((IndicatorSeekBar) activity.findViewById(R.id.seekbar_font_size)).setProgress(26f);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sample follows the seek bar at once: 26 sp after the looper runs.
        assertEquals(26f, sample.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // Pause is what writes night mode, both font indexes and the font size to the database.
        controller.pause();

        ReadingSettings saved = db.getAppSetting();
        assertTrue(saved.isNightMode());
        assertEquals(7, saved.getFontIndex());
        assertEquals(9, saved.getQuoteFontIndex());
        assertEquals(26f, saved.getFontSize(), 0f);

        // every font in the list is kept when the screen opens again
        ActivityController<SettingActivity> reopened = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(7, ((Spinner) reopened.get().findViewById(R.id.spinner_font)).getSelectedItemPosition());
        // Pausing the reopened screen must not overwrite the saved index 7 with a default.
        reopened.pause();
        assertEquals(7, db.getAppSetting().getFontIndex());
    }

    @Test
    public void interstitialWaitsForTheInterval() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing "ad_preferences" makes the interval check start from nothing saved.
        context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE).edit().clear().commit();
        AppInitializer.initialize(context);
        // Initialization stores the interval 30 later than the call, so the test waits for it.
        TestSupport.waitFor(() -> context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE).getInt("interval", 0) == 30);
        assertTrue(InterstitialAdHelper.showAdIfReady());
        // A second call right after the first shown ad returns false, as the interval has not
        // passed yet.
        assertFalse(InterstitialAdHelper.showAdIfReady());
    }
}
