/*
 * Robolectric tests that open the list screens (reading history, favorite books, quote lists and
 * the about screen) on the database set up in setUp, then check the rows each screen shows and
 * what taps on them do. Books get into the history and favorites through read, which writes a time
 * and a favorite flag onto a book already in the database. Quote screens are opened with intents
 * from quotes, whose extras pick which quotes are listed. Every list check goes through shownList
 * first, so rows are only read once the screen has left its first flipper child.
 */
package quadetix.storiesbook.englishstories1.list_quotes_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import quadetix.storiesbook.englishstories1.AppInitializer;
import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.TestSupport;
import quadetix.storiesbook.englishstories1.about_us_screen.AboutUsActivity;
import quadetix.storiesbook.englishstories1.book_favorites_screen.BookFavoritesActivity;
import quadetix.storiesbook.englishstories1.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.englishstories1.common.model.Book;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;
import quadetix.storiesbook.englishstories1.history_of_reading_screen.HistoryOfReadingActivity;
import quadetix.storiesbook.englishstories1.list_quotes_screen.model.Quote;
import quadetix.storiesbook.englishstories1.utils.ImageHelper;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Helper returned by TestSupport.freshApp before each test; tests write books and quotes
     * through it before opening a screen and read it back after taps.
     */
    private DatabaseHelper db;

    @Before
    public void setUp() {
        // Each test takes a new helper from TestSupport.freshApp before any screen is built.
        db = TestSupport.freshApp();
        // HomeActivity, the way into these screens, starts the ads first
        AppInitializer.initialize(RuntimeEnvironment.getApplication());
    }

    /**
     * Blocks in TestSupport.waitFor until the flipper is no longer on child 0, then returns the
     * recycler; the empty-history test shows that child 1 is what a load with no rows ends on.
     */
    private static RecyclerView shownList(final Activity activity) throws Exception {
        final ViewFlipper flipper = activity.findViewById(R.id.view_flipper);
        TestSupport.waitFor(() -> flipper.getDisplayedChild() != 0);
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Throws ClassCastException if the view with this id in the row is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity consumes the intent, so each call checks the next start in order; a
     * missing "book_id" extra reads as 0 and fails unless bookId is 0.
     */
    private static void assertOpensBookInfo(Activity activity, int bookId) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(bookId, intent.getIntExtra("book_id", 0));
    }

    /**
     * Marks a book already in the database with a read time and a favorite flag; the history order
     * follows these times, so 2000 comes before 1000.
     */
    private void read(int bookId, long time, boolean favorite) {
        Book book = db.getBook(bookId);
        book.setLastTime(time);
        book.setAddToFavorite(favorite);
        db.updateBook(book);
    }

    @Test
    public void historyListsReadBooksNewestFirst() throws Exception {
        // Nothing has been read yet, so after the load the flipper shows child 1, the empty state.
        Activity empty = Robolectric.buildActivity(HistoryOfReadingActivity.class).setup().get();
        shownList(empty);
        assertEquals(1, ((ViewFlipper) empty.findViewById(R.id.view_flipper)).getDisplayedChild());

        // Book 3 is read at 1000 and book 5 at 2000; newest first puts book 5 in row 0.
        read(3, 1000, false);
        read(5, 2000, false);
        // the open transaction holds both loads, of the start and of a quick restart, at the database
        SQLiteDatabase held = db.getWritableDatabase();
        held.beginTransaction();
        // The screen is set up and then paused, stopped and restarted while its first load is
        // still held by the open transaction, so two loads are waiting at once.
        ActivityController<HistoryOfReadingActivity> controller = Robolectric.buildActivity(HistoryOfReadingActivity.class).setup();
        controller.pause().stop().restart().start().resume();
        // Runs the main-looper work queued during the restart before the database is released.
        shadowOf(Looper.getMainLooper()).idle();
        // No setTransactionSuccessful was called, so this rolls the transaction back; nothing was
        // written in it, and the only effect is to let the held loads go on.
        held.endTransaction();
        Activity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSupport.waitForPost();
        // Right after the release and one waitForPost the adapter still has no rows; the flipper
        // change in shownList is what marks the finished load.
        assertEquals(0, list.getAdapter().getItemCount());
        shownList(activity);
        // Two books were read and two loads ran, so a count of 2 and not 4 shows the restart does
        // not add the rows twice.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Hansel and Gretel", text(list.getChildAt(0), R.id.txt_book_name));
        assertEquals("Brothers Grimm", text(list.getChildAt(0), R.id.txt_author));
        assertEquals("The Ugly Duckling", text(list.getChildAt(1), R.id.txt_book_name));
        list.getChildAt(0).performClick();
        // Row 0 is book 5, the newest read, so its click must open book 5.
        assertOpensBookInfo(activity, 5);
    }

    @Test
    public void favoritesListFavoriteBooks() throws Exception {
        // Book 6 is marked favorite with a read time of 0, and it is the only favorite in the list
        // that follows.
        read(6, 0, true);
        Activity activity = Robolectric.buildActivity(BookFavoritesActivity.class).setup().get();
        RecyclerView list = shownList(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("The Happy Prince", text(list.getChildAt(0), R.id.txt_book_name));
        assertEquals("Oscar Wilde", text(list.getChildAt(0), R.id.txt_author));
        list.getChildAt(0).performClick();
        assertOpensBookInfo(activity, 6);
    }

    /**
     * The title goes to the screen's txt_title; category and liked choose the list: (2, 0) lists a
     * category, (0, 1) the liked quotes, and (0, 0) with "My quote favorites" the user's own
     * quotes.
     */
    private static Intent quotes(String title, int category, int liked) {
        return new Intent(RuntimeEnvironment.getApplication(), ListQuotesActivity.class)
                .putExtra("quote_title", title).putExtra("quote_cate", category).putExtra("quote_liked", liked);
    }

    @Test
    public void quoteListsByCategoryLikedAndSaved() throws Exception {
        Activity activity = Robolectric.buildActivity(ListQuotesActivity.class, quotes("Friendship", 2, 0)).setup().get();
        assertEquals("Friendship", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView list = shownList(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("A friend in need is a friend indeed.", text(row, R.id.txt_quote));
        // Quotes from a category have their delete button hidden.
        assertEquals(View.GONE, row.findViewById(R.id.imv_delete).getVisibility());
        // A like on the first Friendship quote is what puts it into the liked list opened next,
        // which therefore holds exactly 1 quote.
        row.findViewById(R.id.item_like).performClick();
        assertEquals("Liked", text(row, R.id.txt_like));

        RecyclerView liked = shownList(Robolectric.buildActivity(ListQuotesActivity.class, quotes("My favorites", 0, 1)).setup().get());
        assertEquals(1, liked.getAdapter().getItemCount());
        assertEquals("A friend in need is a friend indeed.", text(liked.getChildAt(0), R.id.txt_quote));

        Quote mine = new Quote();
        mine.setCreatedTime(77L);
        mine.setContent("Mine");
        // An own quote is inserted under category 0 so the saved-quotes screen has one row with a
        // visible delete button.
        db.insertQuote(mine);
        RecyclerView saved = shownList(Robolectric.buildActivity(ListQuotesActivity.class, quotes("My quote favorites", 0, 0)).setup().get());
        assertEquals(1, saved.getAdapter().getItemCount());
        View delete = saved.getChildAt(0).findViewById(R.id.imv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals(0, saved.getAdapter().getItemCount());
        // The delete tap removes the row from the adapter and the quote from the database as well.
        assertTrue(db.getQuotesByCategory(0).isEmpty());
    }

    @Test
    public void quoteCardIsCopiedSavedAndShared() throws Exception {
        final Activity activity = Robolectric.buildActivity(ListQuotesActivity.class, quotes("Life", 1, 0)).setup().get();
        View row = shownList(activity).getChildAt(0);
        row.findViewById(R.id.item_copy).performClick();
        // A copy tap both shows a toast and puts the quote text on the system clipboard.
        assertEquals("Quote Copied to Clipboard!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Slow and steady wins the race.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The image is deleted first, so a nonzero length afterwards proves this save wrote it.
        ImageHelper.getInstance().getImageFile("img1.jpg").delete();
        row.findViewById(R.id.item_save).performClick();
        // The save finishes later than the tap, so the test waits for its toast before checking
        // the file.
        TestSupport.waitFor(() -> "Saved!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ImageHelper.getInstance().getImageFile("img1.jpg").length() > 0);

        row.findViewById(R.id.item_share).performClick();
        // The share intent is started later than the tap, so the test waits until a start has been
        // recorded.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image goes out as a content URI under the app's provider authority, wrapped
        // in a chooser, and its path ends in the saved file's name.
        assertEquals("quadetix.storiesbook.englishstories1.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/img1.jpg"));
    }

    @Test
    public void deleteShowsItsWordOnlyWhereItShowsAndATapOnTheWordDeletes() throws Exception {
        // The delete word is child 1 of the delete button's parent; on a category list it has
        // width 0, so it takes no room there.
        TextView hidden = (TextView) ((ViewGroup) shownList(Robolectric.buildActivity(ListQuotesActivity.class,
                quotes("Life", 1, 0)).setup().get()).getChildAt(0).findViewById(R.id.imv_delete).getParent()).getChildAt(1);
        assertEquals(0, hidden.getWidth());

        Quote mine = new Quote();
        mine.setContent("Mine");
        db.insertQuote(mine);
        RecyclerView saved = shownList(Robolectric.buildActivity(ListQuotesActivity.class, quotes("My quote favorites", 0, 0)).setup().get());
        // In the own-quotes list the same child reads "Delete" and has a real width.
        TextView word = (TextView) ((ViewGroup) saved.getChildAt(0).findViewById(R.id.imv_delete).getParent()).getChildAt(1);
        assertEquals("Delete", word.getText().toString());
        assertTrue(word.getWidth() > 0);
        // Window coordinates of the word, used to aim the touch at its centre.
        int[] at = new int[2];
        word.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // A real down and up sent through the root view, not performClick, so the tap only deletes
        // if hit-testing delivers it to the word.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            word.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    at[0] + word.getWidth() / 2f, at[1] + word.getHeight() / 2f, 0));
        }
        // The deletion lands later than the touch, so the test waits for an empty adapter.
        TestSupport.waitFor(() -> saved.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aboutListsTheStories() {
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        String titles = ((TextView) activity.findViewById(R.id.txt_book_titles)).getText().toString();
        // Titles are listed one per paragraph with a "- " prefix and a blank line between,
        // starting with Hansel and Gretel.
        assertTrue(titles.startsWith("- Hansel and Gretel\n\n- The Fox and the Grapes"));
        assertTrue(titles.contains("- The Selfish Giant"));
    }
}
