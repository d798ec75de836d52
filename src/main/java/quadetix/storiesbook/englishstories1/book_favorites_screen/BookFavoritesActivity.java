package quadetix.storiesbook.englishstories1.book_favorites_screen;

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

/**
 * Screen listing the favourite books, in the history screen's layout. Tapping a row opens
 * BookInfoActivity for that book.
 */
public class BookFavoritesActivity extends AppCompatActivity implements View.OnClickListener, BookClickListener {

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.item_back)
    LinearLayout itemBack;

    private final List<Book> books = new ArrayList<>();
    private ListBookAdapter adapter;
    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_of_reading);
        ButterKnife.bind(this);
        txtTitle.setText(getString(R.string.str_book_favorites));
        databaseHelper = DatabaseHelper.getInstance(this);
        itemBack.setOnClickListener(this);
        adapter = new ListBookAdapter(books, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every start, so a favourite removed in the book info screen leaves the list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Book> favorites = databaseHelper.getFavoriteBooks();
                for (Book book : favorites) {
                    book.setAuthorName(databaseHelper.getAuthorName(book.getAuthorId()));
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        books.clear();
                        books.addAll(favorites);
                        adapter.notifyDataSetChanged();
                        viewFlipper.setDisplayedChild(books.size() != 0 ? 2 : 1);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onItemClick(int position) {
        if (position < books.size()) {
            Intent intent = new Intent(this, BookInfoActivity.class);
            intent.putExtra("book_id", books.get(position).getBookId());
            intent.putExtra("read_now", false);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item_back) {
            onBackPressed();
        }
    }
}
