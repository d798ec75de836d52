/*
 * Prepares the interstitial ad helper, initializing it before fetching its interval, so that
 * screens find it ready.
 */
package quadetix.storiesbook.englishstories1;

import android.content.Context;

import quadetix.storiesbook.englishstories1.ads.InterstitialAdHelper;

/**
 * Starts what the screens need before their first ad: the interstitial and its interval.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initialize(Context context) {
        // The helper gets the application context, so it does not hold the calling activity.
        Context appContext = context.getApplicationContext();
        InterstitialAdHelper.init(appContext);
        InterstitialAdHelper.fetchInterval(appContext);
    }
}
