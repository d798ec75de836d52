/*
 * Shows the drawer's quote entries by name only, reusing the category row layout with its count
 * hidden. A tap reports the row's position and type 222 through BookClickListener2.
 */
package quadetix.storiesbook.englishstories1.home_screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.common.listener.BookClickListener2;
import quadetix.storiesbook.englishstories1.common.model.QuoteCategory;

import java.util.ArrayList;

/**
 * The drawer's quote entries; a tap reports type 222.
 */
public class ListCategoryQuoteAdapter extends RecyclerView.Adapter<ListCategoryQuoteAdapter.ViewHolder> {

    private ArrayList<QuoteCategory> categories;
    private BookClickListener2 clickListener;

    public ListCategoryQuoteAdapter(ArrayList<QuoteCategory> categories, BookClickListener2 clickListener) {
        this.categories = categories;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_list_category, parent, false);
        // Every row is inflated here and nothing in this adapter shows the count again, so hiding
        // it once at creation covers all later binds.
        v.findViewById(R.id.txt_count).setVisibility(View.GONE);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name is bound; the entry id stays with the receiver's own list.
        holder.txtName.setText(categories.get(position).getName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 222 marks the index as one into the quote entries, not the book categories.
                    clickListener.onCategoryClick(getAdapterPosition(), 222);
                }
            });
        }
    }
}
