/*
 * RecyclerView adapter that shows a fixed list of books, each as a cover image and a title, and
 * reports taps by item index to a BookClickListener. Butter Knife wires each holder's views when
 * it is created. onBindViewHolder stores the holder's adapter position on it, so the click
 * handler, set once in the constructor, sends the index of the item the holder currently shows.
 * Covers load through Glide from a root URL resource joined with each book's image path.
 */
package quadetix.storiesbook.englishstories1.book_info_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.common.listener.BookClickListener;
import quadetix.storiesbook.englishstories1.common.model.Book;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class ListBookSameAuthorAdapter extends RecyclerView.Adapter<ListBookSameAuthorAdapter.ViewHolder> {

    private Context context;
    private List<Book> books;
    private BookClickListener clickListener;

    public ListBookSameAuthorAdapter(Context context, List<Book> books, BookClickListener clickListener) {
        this.context = context;
        this.books = books;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions past the end of the list are skipped; a null entry leaves the holder's views
        // as they were.
        if (position < books.size()) {
            Book book = this.books.get(position);
            if (book != null) {
                // The index comes from getAdapterPosition rather than the position parameter, and
                // the click handler reads it later.
                holder.position = holder.getAdapterPosition();
                holder.bindBook(book);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_on_list_book_same_author, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Last bound index, read when the item is tapped.
         */
        private int position;

        @BindView(R.id.imv_book)
        ImageView imvBook;
        @BindView(R.id.txt_book_title)
        TextView txtBookTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(position);
                }
            });
        }

        private void bindBook(Book book) {
            // The image path is appended to the root URL with no separator added, so the root
            // resource has to end where the path begins.
            Glide.with(context).load(context.getResources().getText(R.string.root_image_url) + book.getImagePath()).into(imvBook);
            txtBookTitle.setText(String.valueOf(book.getTitle()));
        }
    }
}
