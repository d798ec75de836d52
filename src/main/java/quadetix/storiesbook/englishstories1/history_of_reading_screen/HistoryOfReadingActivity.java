/*
 * Shows the user's reading history as a vertical list of books and opens a book's info screen when
 * an item is tapped. onCreate binds the views, wires the back button and attaches the adapter to
 * an empty list. onStart then reloads the history on a worker thread each time the screen becomes
 * visible, fills in author names, and swaps the result into that same list on the UI thread. The
 * adapter, the loader and the click handler all share that list, and the view flipper switches
 * between the empty state and the list once data arrives.
 */
package quadetix.storiesbook.englishstories1.history_of_reading_screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.book_info_screen.BookInfoActivity;
import quadetix.storiesbook.englishstories1.common.listener.BookClickListener;
import quadetix.storiesbook.englishstories1.common.model.Book;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;
import quadetix.storiesbook.englishstories1.home_screen.adapter.ListBookAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class HistoryOfReadingActivity extends AppCompatActivity implements View.OnClickListener, BookClickListener {

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.item_back)
    LinearLayout itemBack;

    /**
     * Single list instance given to the adapter; loadHistory refills it in place and onItemClick
     * reads it by position, so it must not be reassigned after setupRecyclerView.
     */
    private List<Book> books;
    private Book selectedBook;
    private ListBookAdapter adapter;
    private DatabaseHelper readingHistoryDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_of_reading);

        // Order matters: bindViews sets the view fields and readingHistoryDao, which setListeners,
        // setupRecyclerView and the later loadHistory in onStart all use.
        bindViews();
        setListeners();
        setupRecyclerView();
    }

    private void setListeners() {
        itemBack.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        books = new ArrayList<>();
        adapter = new ListBookAdapter(books, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void openBookInfo(int bookId) {
        Intent intent = new Intent(this, BookInfoActivity.class);
        // Passes the id under book_id and read_now as false; the slide animations make the next
        // screen enter from the right.
        intent.putExtra("book_id", bookId);
        intent.putExtra("read_now", false);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Runs after onCreate and again on every return to this screen, for example back from
        // BookInfoActivity, so the list reflects books read since it was last shown.
        super.onStart();
        loadHistory();
    }

    private void bindViews() {
        // Fills the @BindView fields; txtTitle is null until this call returns.
        ButterKnife.bind(this);

        txtTitle.setText(getString(R.string.str_history_of_reading));

        readingHistoryDao = DatabaseHelper.getInstance(this);
    }

    // Loads the reading history off the main thread, then shows the list or the empty state
    private void loadHistory() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Database work and one author lookup per book happen here, off the UI thread; a
                // null result leaves the flipper on whatever child it already shows.
                final List<Book> bookList = loadBooks(readingHistoryDao);
                if (bookList != null) {
                    for (Book book : bookList) {
                        book.setAuthorName(readingHistoryDao.getAuthorName(book.getAuthorId()));
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The shared list changes only here, on the UI thread, so the adapter
                            // never sees it half filled and overlapping loads do not add twice.
                            books.clear();
                            books.addAll(bookList);
                            adapter.notifyDataSetChanged();
                            // Child 2 is the list and child 1 the empty state; for example 3 books
                            // gives 2, none gives 1.
                            viewFlipper.setDisplayedChild(books.size() != 0 ? 2 : 1);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The books this screen lists; BookFavoritesActivity lists the favourites instead.
     */
    protected List<Book> loadBooks(DatabaseHelper databaseHelper) {
        return databaseHelper.getRecentBooks();
    }

    @Override
    public void onItemClick(int position) {
        // Positions at or past the end of the list are ignored rather than throwing from get.
        if (position < books.size()) {
            selectedBook = books.get(position);

            if (selectedBook != null) {
                openBookInfo(selectedBook.getBookId());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse slide, out to the right, as this screen closes.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        // Only the back item has this listener; other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.item_back:
                onBackPressed();
                break;
        }
    }
}
