/*
 * Book detail screen. It reads a book id from the intent, loads that book and its author name into
 * the views, and finishes at once if no book has that id. The favourite heart and the read button
 * both write the book back through updateBook; reading also stamps the time and opens the reader.
 * A horizontal list shows the author's other books, and tapping one opens another instance of this
 * screen.
 */
package quadetix.storiesbook.englishstories1.book_info_screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.common.listener.BookClickListener;
import quadetix.storiesbook.englishstories1.common.model.Book;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;
import quadetix.storiesbook.englishstories1.read_book_screen.activity.ReadBookActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A book's cover, name, author, description and chapter count, with a favourite toggle, a read
 * button and the author's other books. With read_now true the reader opens at once.
 */
public class BookInfoActivity extends AppCompatActivity implements View.OnClickListener, BookClickListener {

    @BindView(R.id.item_back)
    LinearLayout itemBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.imv_book)
    ImageView imvBook;
    @BindView(R.id.txt_book_name)
    TextView txtBookName;
    @BindView(R.id.txt_author)
    TextView txtAuthor;
    @BindView(R.id.txt_chapter_count)
    TextView txtChapterCount;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.imv_favorite)
    ImageView imvFavorite;
    @BindView(R.id.btn_read)
    Button btnRead;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private DatabaseHelper databaseHelper;
    /**
     * Kept so onRestart can reload the same row; it is 0 when the intent carries no id.
     */
    private int bookId;
    /**
     * Replaced on every load. It is null when no row matched, and in onCreate that ends the
     * screen.
     */
    private Book book;
    /**
     * The same list the adapter shows, so an adapter position indexes it directly.
     */
    private List<Book> sameAuthorBooks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_info);
        ButterKnife.bind(this);
        databaseHelper = DatabaseHelper.getInstance(this);
        Bundle extras = getIntent().getExtras();
        // Missing extras or a missing key give 0, which loadBook then looks up like any other id.
        bookId = extras != null ? extras.getInt("book_id", 0) : 0;
        loadBook();
        // Returning here skips all listener and list setup, since that setup needs a book.
        if (book == null) {
            finish();
            return;
        }
        itemBack.setOnClickListener(this);
        imvFavorite.setOnClickListener(this);
        btnRead.setOnClickListener(this);

        // The current book is excluded, so the row holds only the author's other titles.
        sameAuthorBooks = databaseHelper.getBooksByAuthorExcept(book.getAuthorId(), book.getId());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new ListBookSameAuthorAdapter(this, sameAuthorBooks, this));

        // With read_now the reader opens after this screen is fully set up, so backing out of the
        // reader lands here.
        if (extras.getBoolean("read_now", false)) {
            readBook();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The reader saves its own copy of the book; read it back so a favourite toggle keeps
        // the new bookmark.
        loadBook();
    }

    private void loadBook() {
        book = databaseHelper.getBook(bookId);
        // If the row is missing, the views keep whatever they showed before.
        if (book == null) {
            return;
        }
        txtTitle.setText(book.getName());
        txtBookName.setText(book.getName());
        txtAuthor.setText(databaseHelper.getAuthorName(book.getAuthorId()));
        // The chapter count is passed as a format argument of str_chapter_count.
        txtChapterCount.setText(getString(R.string.str_chapter_count, book.getChapterCount()));
        txtDescription.setText(book.getDescription());
        // The cover URL is the root_image_url text followed directly by the image path, with no
        // separator added here.
        Glide.with(this).load(getText(R.string.root_image_url) + book.getImagePath()).into(imvBook);
        showFavorite();
    }

    private void showFavorite() {
        // The heart is always drawn from the book object, so it shows the last loaded or toggled
        // value.
        imvFavorite.setImageResource(book.isAddToFavorite() ? R.drawable.ic_heart_selected : R.drawable.ic_heart_normal);
    }

    private void readBook() {
        // Stamped before the reader opens, so the book shows in the reading history.
        book.setLastTime(System.currentTimeMillis());
        databaseHelper.updateBook(book);
        openActivity(ReadBookActivity.class, book.getId());
    }

    /**
     * The id goes under the same book_id key that onCreate reads, whether the target is the reader
     * or another info screen.
     */
    private void openActivity(Class<?> activity, int id) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("book_id", id);
        startActivity(intent);
        // Slides the new screen in from the right; onBackPressed reverses the direction.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onItemClick(int position) {
        // Positions come from the same-author adapter and index sameAuthorBooks directly.
        if (position < sameAuthorBooks.size()) {
            openActivity(BookInfoActivity.class, sameAuthorBooks.get(position).getId());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_back:
                onBackPressed();
                break;
            case R.id.imv_favorite:
                // The toggle is saved at once and the heart is redrawn from the book, so the icon
                // matches the saved value.
                book.setAddToFavorite(!book.isAddToFavorite());
                databaseHelper.updateBook(book);
                showFavorite();
                break;
            case R.id.btn_read:
                readBook();
                break;
        }
    }
}
