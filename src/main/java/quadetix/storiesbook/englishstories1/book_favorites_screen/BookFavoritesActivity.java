/*
 * Reuses the reading-history screen for favourite books. Only the header title and the source of
 * the list change.
 */
package quadetix.storiesbook.englishstories1.book_favorites_screen;

import android.os.Bundle;
import android.widget.TextView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.common.model.Book;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;
import quadetix.storiesbook.englishstories1.history_of_reading_screen.HistoryOfReadingActivity;

import java.util.List;

/**
 * The history screen over the favourite books: a tap opens the book's info, and the list is
 * read again on every start.
 */
public class BookFavoritesActivity extends HistoryOfReadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // txt_title is looked up after super.onCreate, whose layout must already contain it. The
        // text set here replaces any title the base screen set.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.txt_title)).setText(R.string.str_book_favorites);
    }

    @Override
    protected List<Book> loadBooks(DatabaseHelper databaseHelper) {
        // This is the hook the base screen calls to fill its list; here it returns the favourites
        // query instead of the history query.
        return databaseHelper.getFavoriteBooks();
    }
}
