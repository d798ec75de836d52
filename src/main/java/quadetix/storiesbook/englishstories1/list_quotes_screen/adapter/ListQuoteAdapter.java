/*
 * Shows quotes in a RecyclerView as cards with a random asset background, the quote text in the
 * chosen font, a like toggle and save, copy, share and delete actions. Like and delete write
 * through DatabaseHelper at once, and delete also removes the quote from the list the caller
 * passed in. Save and share capture the card container as a bitmap and hand it to SaveImageTask on
 * a new thread. Its SaveCompleteRunnable then returns to the UI thread, re-enables saving, and
 * either shows a toast or calls ShareListener with the row position.
 */
package quadetix.storiesbook.englishstories1.list_quotes_screen.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.ads.InterstitialAdHelper;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;
import quadetix.storiesbook.englishstories1.list_quotes_screen.model.Quote;
import quadetix.storiesbook.englishstories1.list_quotes_screen.listener.ShareListener;
import quadetix.storiesbook.englishstories1.utils.FontManager;
import quadetix.storiesbook.englishstories1.utils.ImageHelper;
import quadetix.storiesbook.englishstories1.setting_screen.model.ReadingSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Random;

public class ListQuoteAdapter extends RecyclerView.Adapter<ListQuoteAdapter.ViewHolder> {

    /**
     * SaveImageTask casts this to ListQuotesActivity to post its completion, so the adapter must
     * be created with that activity.
     */
    Context context;

    /**
     * Shows the default background when a random asset image cannot be loaded.
     */
    private RequestOptions requestOptions;

    private DatabaseHelper quoteRepository;

    /**
     * The same list object the caller passed in, so a delete here also shrinks the caller's list.
     */
    private List<Quote> quotes;

    /**
     * Package-visible because SaveImageTask uses it to write the bitmap.
     */
    ImageHelper screenshotHelper;

    ShareListener listener;

    private Random random;

    /**
     * A snapshot of the settings taken at construction, which refreshFontSetting replaces.
     */
    private ReadingSettings fontSetting;

    private FontManager typefaceManager;

    public ListQuoteAdapter(Context context, List<Quote> quotes, DatabaseHelper quoteRepository, ShareListener listener) {
        this.context = context;
        this.quotes = quotes;
        this.quoteRepository = quoteRepository;
        this.listener = listener;
        this.screenshotHelper = ImageHelper.getInstance();
        requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.default_background);
        random = new Random();
        fontSetting = quoteRepository.getAppSetting();
        typefaceManager = FontManager.getInstance(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_on_list_quote, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips positions past the end of the list and null entries, so such a recycled holder
        // keeps whatever it showed before.
        if (position < quotes.size()) {
            Quote quote = quotes.get(position);
            if (quote != null) {
                holder.bind(quote);
                // Stored for the share callback, which reports this index to ShareListener after
                // the image is written.
                holder.position = holder.getAdapterPosition();
            }
        }
    }

    /**
     * Only rereads the setting and does not notify, so visible rows switch font only when they are
     * next bound.
     */
    public void refreshFontSetting(){
        fontSetting = quoteRepository.getAppSetting();
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imv_background) ImageView imvBackground;
        @BindView(R.id.txt_quote) TextView txtQuote;
        @BindView(R.id.txt_like) TextView txtLike;
        @BindView(R.id.imv_heart) ImageView imvHeart;
        @BindView(R.id.item_like) LinearLayout itemLike;
        @BindView(R.id.item_save) LinearLayout itemSave;
        @BindView(R.id.item_copy) LinearLayout itemCopy;
        @BindView(R.id.item_share) LinearLayout itemShare;
        @BindView(R.id.imv_delete) ImageView imvDelete;
        @BindView(R.id.layout_quote_container) RelativeLayout layoutQuoteContainer;

        /**
         * The last bound quote, on which every click acts; it stays null until the first bind.
         */
        private Quote quote;

        int position;

        /**
         * Kept so the previous toast can be cancelled, which stops rapid clicks from queuing
         * messages.
         */
        private Toast toast;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemLike.setOnClickListener(this);
            itemSave.setOnClickListener(this);
            itemCopy.setOnClickListener(this);
            itemShare.setOnClickListener(this);
            imvDelete.setOnClickListener(this);
        }

        /**
         * A new background is picked on every bind, so a row can change its picture when it is
         * recycled or the whole list is refreshed.
         */
        private void bind(Quote quote) {
            this.quote = quote;
            Glide.with(context)
                    .load(Uri.parse("file:///android_asset/img/quote/img" + randomBackgroundIndex() + ".jpg"))
                    .apply(requestOptions)
                    .into(imvBackground);

            // String.valueOf turns a null content into the text "null" instead of throwing.
            txtQuote.setText(String.valueOf(quote.getContent()));
            if (quote.isLiked()) {
                txtLike.setText(R.string.str_liked);
                Glide.with(context).load(R.drawable.ic_heart_selected).into(imvHeart);
            } else {
                txtLike.setText(R.string.str_like);
                Glide.with(context).load(R.drawable.ic_heart_normal).into(imvHeart);
            }
            txtQuote.setTypeface(typefaceManager.getTypeface(fontSetting.getFont()));
            // The delete icon appears only for quotes of type 0 and is hidden for all other types.
            imvDelete.setVisibility(this.quote.getType() == 0 ? View.VISIBLE : View.GONE);
        }

        private int randomBackgroundIndex() {
            return random.nextInt(30);
        }

        private void saveImageAsync(final Bitmap bitmap, final String fileName, final boolean share) {
            // Without a bitmap no thread starts and no completion runs, so the save button is
            // enabled again here.
            if (bitmap == null) {
                itemSave.setEnabled(true);
                return;
            }

            // The task writes the file off the UI thread and then posts SaveCompleteRunnable,
            // which re-enables the save button.
            new Thread(new SaveImageTask(ListQuoteAdapter.this, this, bitmap, fileName, share)).start();
        }

        final void showToast(String message) {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_like:
                    // Flips the flag and persists it before the label and heart are redrawn the
                    // same way bind draws them, without rebinding the row.
                    quote.setLiked(!quote.isLiked());
                    quoteRepository.updateQuote(quote);
                    if (quote.isLiked()) {
                        txtLike.setText(R.string.str_liked);
                        Glide.with(context).load(R.drawable.ic_heart_selected).into(imvHeart);
                    } else {
                        txtLike.setText(R.string.str_like);
                        Glide.with(context).load(R.drawable.ic_heart_normal).into(imvHeart);
                    }
                    break;
                case R.id.item_copy:
                    if (this.quote == null) {
                        return;
                    }
                    copyToClipboard(this.quote.getContent());
                    showToast("Quote Copied to Clipboard!");
                    break;
                case R.id.item_save:
                    // The ad check runs on every save tap, before the quote is checked.
                    InterstitialAdHelper.showAdIfReady();
                    if (this.quote == null) {
                        return;
                    }
                    // The button stays disabled until SaveCompleteRunnable, or the null-bitmap
                    // branch of saveImageAsync, enables it again, which blocks overlapping saves.
                    itemSave.setEnabled(false);
                    // The file name comes from the quote id, so quote 42 is saved as img42.jpg.
                    saveImageAsync(screenshotHelper.captureView(layoutQuoteContainer), "img" + this.quote.getId() + ".jpg", false);
                    break;
                case R.id.item_share:
                    if (this.quote == null) {
                        return;
                    }
                    // Share writes under the same name as save but does not disable the save
                    // button.
                    saveImageAsync(screenshotHelper.captureView(layoutQuoteContainer), "img" + this.quote.getId() + ".jpg", true);
                    break;
                case R.id.imv_delete:
                    if (this.quote == null) {
                        return;
                    }
                    // The list is changed only when the database reports a nonzero count of
                    // deleted rows. The full refresh rebinds every row, which also picks new
                    // random backgrounds.
                    if (quoteRepository.deleteQuote(this.quote.getId()) != 0) {
                        quotes.remove(this.quote);
                        ListQuoteAdapter.this.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label describes the clip and is not part of the copied text.
        ClipData clip = ClipData.newPlainText("English Story Book", text);
        clipboard.setPrimaryClip(clip);
    }
}
