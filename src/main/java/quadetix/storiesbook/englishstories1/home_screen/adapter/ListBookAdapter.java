/*
 * Binds a list of books into rows that show cover, name and author name, and reports taps by
 * adapter position to a BookClickListener. It keeps the list reference it was given, so the owner
 * changes that list and then calls a notify method to update the rows.
 */
package quadetix.storiesbook.englishstories1.home_screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.common.listener.BookClickListener;
import quadetix.storiesbook.englishstories1.common.model.Book;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Book rows: cover, name and author name. The list is the caller's own, refilled in place.
 */
public class ListBookAdapter extends RecyclerView.Adapter<ListBookAdapter.ViewHolder> {

    /**
     * Shared with the caller, not copied; a change made without a notify leaves the rows out of
     * step with the list.
     */
    private List<Book> books;
    private BookClickListener clickListener;

    public ListBookAdapter(List<Book> books, BookClickListener clickListener) {
        this.books = books;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Read on every layout pass, so it reflects the caller's list as it is now.
        return books.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_list_book, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Book book = books.get(position);
        // Glide is tied to the row's context and loads into the row's image view, which replaces
        // any cover a recycled row still showed. The URL is root_image_url followed directly by
        // the image path.
        Glide.with(holder.itemView.getContext())
                .load(holder.itemView.getContext().getText(R.string.root_image_url) + book.getImagePath())
                .into(holder.imvBook);
        holder.txtBookName.setText(book.getName());
        // The author name comes from the book object, which the listing screen fills; an unset
        // name shows as empty text.
        holder.txtAuthor.setText(book.getAuthorName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imvBook;
        TextView txtBookName;
        TextView txtAuthor;

        ViewHolder(View itemView) {
            super(itemView);
            imvBook = itemView.findViewById(R.id.imv_book);
            txtBookName = itemView.findViewById(R.id.txt_book_name);
            txtAuthor = itemView.findViewById(R.id.txt_author);
            // The listener is set once per holder and reads the position at tap time, so it stays
            // correct after rows move. While an update is pending, getAdapterPosition returns
            // NO_POSITION (-1), and the receiver gets that value unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
