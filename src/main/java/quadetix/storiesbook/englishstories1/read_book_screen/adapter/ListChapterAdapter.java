/*
 * Shows chapters as RecyclerView rows, labelled with the chapter number and, when the title is not
 * blank, the title. A row is highlighted when its chapter's selected flag is set. A tap reports
 * the row's adapter position to the ChapterClickListener. Selection changes only show once rows
 * are bound again.
 */
package quadetix.storiesbook.englishstories1.read_book_screen.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.model.entity.Chapter;
import quadetix.storiesbook.englishstories1.model.listener.ChapterClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ListChapterAdapter extends RecyclerView.Adapter<ListChapterAdapter.ViewHolder> {

    private List<Chapter> chapters;
    private ChapterClickListener clickListener;

    public ListChapterAdapter(List<Chapter> chapters, ChapterClickListener clickListener) {
        this.chapters = chapters;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A recycled row keeps its previous text and state if the position is past the list end or
        // the chapter is null.
        if (position < chapters.size()) {
            Chapter chapter = chapters.get(position);
            if (chapter != null) {
                // getTitle() must not be null because trim() is called on it. Chapter 3 with title
                // "Intro" shows "3: Intro", and a blank title such as "  " shows just "3".
                if (!TextUtils.isEmpty(chapter.getTitle().trim())) {
                    holder.txtContent.setText(String.format("%s: %s", String.valueOf(chapter.getNumber()), chapter.getTitle()));
                } else {
                    holder.txtContent.setText(String.valueOf(chapter.getNumber()));
                }
                boolean selected = chapter.isSelected();
                if (selected) {
                    holder.itemView.setSelected(true);
                } else {
                    holder.itemView.setSelected(false);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_list_chapter, parent, false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_content)
        TextView txtContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is RecyclerView.NO_POSITION (-1) when the row is no
                    // longer tied to an item.
                    clickListener.onChapterSelected(getAdapterPosition());
                }
            });
        }
    }
}
