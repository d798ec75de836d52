/*
 * Loads the bundled ad list on a new thread for each call, then hands the outcome back through a
 * main-looper Handler so the callback can touch views.
 */
package quadetix.storiesbook.englishstories1.data;

import android.os.Handler;
import android.os.Looper;

import quadetix.storiesbook.englishstories1.callback.AdsCallback;
import quadetix.storiesbook.englishstories1.model.AdItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the ad items from ads_feed.json, the feed shipped with the app's Java resources, off the
 * main thread; the callback runs on the main thread.
 */
public final class AdsLoader {
    private static final String FEED = "/ads_feed.json";

    private AdsLoader() {
    }

    public static void load(final AdsCallback callback) {
        // Bound to the main looper rather than the caller's thread, so the callback lands on the
        // main thread even when load is called from a background thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays null when the resource is missing, when parsing throws, or when Gson
                // returns null for an empty file; each case ends in onFailure.
                List<AdItem> items = null;
                InputStream stream = AdsLoader.class.getResourceAsStream(FEED);
                if (stream != null) {
                    try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                        // The TypeToken keeps the List<AdItem> element type that erasure would
                        // drop, so Gson builds AdItem objects rather than maps.
                        items = new Gson().fromJson(reader, new TypeToken<List<AdItem>>() { }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Copied to a final local so the posted runnable can capture it.
                final List<AdItem> result = items;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure();
                        }
                    }
                });
            }
        }).start();
    }
}
