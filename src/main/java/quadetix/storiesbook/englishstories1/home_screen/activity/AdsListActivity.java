/*
 * Shows a list of ads, opens a tapped ad's link in an outside app, and offers exit and
 * return-to-home buttons. onCreate builds the adapter with a link-opening callback, attaches it to
 * the recycler view and then starts loadAds, whose success callback hands the loaded items to that
 * adapter. View lookups go through a per-activity cache keyed by id.
 */
package quadetix.storiesbook.englishstories1.home_screen.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.adapter.AdsAdapter;
import quadetix.storiesbook.englishstories1.callback.AdsCallback;
import quadetix.storiesbook.englishstories1.data.AdsLoader;
import quadetix.storiesbook.englishstories1.model.AdItem;
import quadetix.storiesbook.englishstories1.image.AdsPolicy;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class AdsListActivity extends AppCompatActivity {
    private HashMap viewCache;
    private AdsAdapter adapter;

    /**
     * Companion.launch and the static start both just start this activity from any Context.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context) {
            context.startActivity(new Intent(context, AdsListActivity.class));
        }
    }

    public static final void start(Context context) {
        Companion.launch(context);
    }

    private final void loadAds() {
        AdsLoader.load(new AdsCallback() {
            @Override
            public void onSuccess(Object payload) {
                // The payload arrives as Object and is treated as the list of AdItem.
                setAds((List) payload);
            }

            @Override
            public void onFailure() {
            }

            public void setAds(List<AdItem> list) {
                ListAdapter adapter = AdsListActivity.getAdapter(AdsListActivity.this);
                // Null until onCreate assigns it; submitList hands the new items to ListAdapter,
                // which diffs them against the current ones.
                if (adapter != null) {
                    adapter.submitList(list);
                }
            }
        });
    }

    /**
     * Finds a view once and keeps it in viewCache; for example the first call for
     * R.id.recycler_view runs findViewById and stores the result, and later calls return the
     * stored view. A null result is stored too, but it reads back as a miss, so the lookup is
     * retried next time.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View found = findViewById(id);
            this.viewCache.put(id, found);
            return found;
        }
        return view;
    }

    /**
     * Static accessor so callback code can reach the private adapter field.
     */
    public static final AdsAdapter getAdapter(AdsListActivity adsListActivity) {
        return adsListActivity.adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_list);
        // Opens a tapped ad's link in an external viewer
        final class UrlOpener extends Lambda implements Function1 {
            UrlOpener() {
                // The 1 is the function's arity: invoke takes one argument, the URL.
                super(1);
            }

            @Override
            public Object invoke(Object url) {
                open((String) url);
                return Unit.INSTANCE;
            }

            public final void open(String url) {
                // Exceptions, for example when no app can view the link, are printed and
                // swallowed, so a bad link does not crash the screen.
                try {
                    AdsListActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The adapter must exist before loadAds runs, since the load callback reads it through
        // getAdapter.
        this.adapter = new AdsAdapter(new AdsPolicy(), new UrlOpener());

        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
        recyclerView.setAdapter(this.adapter);
        loadAds();
        ((Button) findCachedViewById(R.id.button_exit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdsListActivity.this.finish();
            }
        });
        ((Button) findCachedViewById(R.id.button_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Cancel returns to HomeActivity before closing this screen, unlike exit, which
                // only closes it.
                AdsListActivity.this.startActivity(new Intent(AdsListActivity.this, HomeActivity.class));
                AdsListActivity.this.finish();
            }
        });
    }
}
