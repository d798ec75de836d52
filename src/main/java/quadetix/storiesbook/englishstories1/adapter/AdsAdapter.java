/*
 * Shows ad items in a RecyclerView through the shared list-adapter base, which gets the policy and
 * a diff callback keyed on the ad link. Each row is inflated by hand and wrapped in a small
 * ViewDataBinding whose executeBindings loads the icon and title. The view holder sets the item on
 * that binding before the base bind runs. Tapping a row passes the item's link to the supplied
 * function.
 */
package quadetix.storiesbook.englishstories1.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.base.BaseListAdapter;
import quadetix.storiesbook.englishstories1.base.BindingViewHolder;
import quadetix.storiesbook.englishstories1.image.AdsPolicy;
import quadetix.storiesbook.englishstories1.image.ImageLoader;
import quadetix.storiesbook.englishstories1.model.AdItem;

import kotlin.jvm.functions.Function1;

/**
 * Ad rows: icon, title, and a tap that hands the ad's link to onClick.
 */
public class AdsAdapter extends BaseListAdapter<AdItem> {
    /**
     * The function's result is ignored; only the link passed to it matters.
     */
    private final Function1<String, ?> onClick;

    public AdsAdapter(AdsPolicy adsPolicy, Function1 onClick) {
        super(adsPolicy, new DiffUtil.ItemCallback<AdItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull AdItem oldItem, @NonNull AdItem newItem) {
                // The link is an ad's identity: two items with the same link count as one row, so
                // a new title or icon updates that row in place instead of removing it and
                // inserting a new one.
                return oldItem.getLink().equals(newItem.getLink());
            }

            @Override
            public boolean areContentsTheSame(@NonNull AdItem oldItem, @NonNull AdItem newItem) {
                // Only title and icon are shown, so only they decide whether a row with the same
                // link is rebound.
                return oldItem.getTitle().equals(newItem.getTitle()) && oldItem.getIcon().equals(newItem.getIcon());
            }
        });
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads, parent, false);
        // The binding is built directly over the inflated root, so its view lookups are the ones
        // in ItemAdsBinding.
        return new ViewHolder(new ItemAdsBinding(root));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AdItem item = getItem(position);
        ((ViewHolder) holder).bind(item);
        // A new listener is set on every bind and captures the item now at this position, so a
        // recycled row never reports its previous ad's link.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick.invoke(item.getLink());
            }
        });
    }

    static final class ViewHolder extends BindingViewHolder<AdItem> {
        ViewHolder(ItemAdsBinding binding) {
            super(binding);
        }

        @Override
        public void bind(AdItem item) {
            ((ItemAdsBinding) getBinding()).item = item;
            // Runs after the item field is set, so anything it triggers on the binding already
            // sees this item.
            super.bind(item);
        }
    }

    /**
     * The row's binding: shows the item it holds when its bindings run.
     */
    static final class ItemAdsBinding extends ViewDataBinding {
        /**
         * Both views are found once in the constructor and reused on every bind.
         */
        private final AppCompatImageView imvIcon;
        private final TextView txtTitle;
        /**
         * Set by the view holder on each bind; it must be non-null before executeBindings runs.
         */
        AdItem item;

        ItemAdsBinding(View root) {
            super(root);
            imvIcon = root.findViewById(R.id.imv_icon);
            txtTitle = root.findViewById(R.id.txt_title);
        }

        @Override
        protected void executeBindings() {
            // ImageLoader fills the icon view from the item's icon value.
            ImageLoader.loadImage(imvIcon, item.getIcon());
            txtTitle.setText(item.getTitle());
        }
    }
}
