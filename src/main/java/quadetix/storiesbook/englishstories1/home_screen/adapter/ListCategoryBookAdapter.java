/*
 * Shows book categories in the drawer, with each row giving the category name and its book count.
 * A tap reports the row's position and type 111 through BookClickListener2.
 */
package quadetix.storiesbook.englishstories1.home_screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.common.listener.BookClickListener2;
import quadetix.storiesbook.englishstories1.common.model.BookCategory;

import java.util.ArrayList;

/**
 * The drawer's book categories with their book counts; a tap reports type 111.
 */
public class ListCategoryBookAdapter extends RecyclerView.Adapter<ListCategoryBookAdapter.ViewHolder> {

    /**
     * Held by reference, so the owner must notify the adapter after changing it.
     */
    private ArrayList<BookCategory> categories;
    private BookClickListener2 clickListener;

    public ListCategoryBookAdapter(ArrayList<BookCategory> categories, BookClickListener2 clickListener) {
        this.categories = categories;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the same row layout as the quote list, which hides the count that this list
        // fills.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_list_category, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BookCategory category = categories.get(position);
        holder.txtName.setText(category.getName());
        // The count goes through String.valueOf because an int passed straight to setText is read
        // as a string resource id.
        holder.txtCount.setText(String.valueOf(category.getTotalBooks()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtCount;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
            txtCount = itemView.findViewById(R.id.txt_count);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time; 111 tells the receiver that the index
                    // belongs to the book category list.
                    clickListener.onCategoryClick(getAdapterPosition(), 111);
                }
            });
        }
    }
}
