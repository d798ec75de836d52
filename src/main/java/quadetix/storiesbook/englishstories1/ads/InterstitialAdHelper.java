/*
 * Keeps one process-wide interstitial ad from the Facebook ads SDK and limits how often it is
 * shown. init creates the ad and its listener once and starts a load; the listener starts a new
 * load after each display or dismissal, so another ad is usually on its way, and calls
 * shownCallback on display. showAdIfReady checks the last-shown time stored through AdPreferences
 * against an interval in seconds, which fetchInterval reads from the remote
 * "interstitial_interval" value on an IO thread and stores on the main thread. init has to run
 * before showAdIfReady, because only init sets adPreferences and appContext.
 */
package quadetix.storiesbook.englishstories1.ads;

import android.content.Context;
import android.util.Log;

import quadetix.storiesbook.englishstories1.AppConfig;
import quadetix.storiesbook.englishstories1.R;
import quadetix.storiesbook.englishstories1.prefs.AdPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InterstitialAdHelper {
    /**
     * Created once in init and attached to every load request, so all loads report to the same
     * callbacks.
     */
    public static InterstitialAdListener adListener;
    private static AdPreferences adPreferences;
    private static InterstitialAd interstitialAd;
    /**
     * Set by callers; it is checked for null before use, so it may stay unset.
     */
    public static AdShownCallback shownCallback;
    private static Context appContext;

    public static void init(final Context context) {
        // Later calls skip creation, keep the first context and only start another load.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(context, context.getString(R.string.facebook_inter_id));
            adListener = new InterstitialAdListener() {

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d("ADSSSSS", "onAdLoaded");
                }

                @Override
                public void onError(Ad ad, AdError error) {
                    Log.d("ADSSSSS", "Error " + error.getErrorMessage());
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    loadAd();
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // The next load starts as soon as this ad is displayed, so a replacement can
                    // be ready by the next showAdIfReady call.
                    loadAd();
                    if (shownCallback != null)
                        shownCallback.onShown();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };
            appContext = context;
            adPreferences = new AdPreferences();
        }

        // Runs on every init call, including when the ad already exists.
        loadAd();
    }

    public static void loadAd() {
        if (interstitialAd != null) {
            Log.d("ADSSSSS", "loadFullAds");
            // Each load builds a new config around the shared listener.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
        }
    }

    public static boolean showAdIfReady() {
        Long lastShownTime = adPreferences.getLastShownTime(appContext);
        // The stored interval is in seconds, so 30 becomes 30000 ms; with a last show at 100000
        // ms, an ad can show again only from 130000 ms on.
        int millis = adPreferences.getInterval(appContext) * 1000;

        // Show only once the configured interval (in seconds) has passed since the last display.
        if (System.currentTimeMillis() - lastShownTime >= millis) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                // The timestamp is written only after show() is called, so a check that fails does
                // not restart the interval.
                adPreferences.setLastShownTime(appContext, System.currentTimeMillis());
                return true;
            }
        }

        // Reached when the interval has not yet passed or when no ad is loaded.
        return false;
    }

    public static void fetchInterval(final Context context) {
        final AdPreferences adPreferences = new AdPreferences();
        AppConfig.getValue("interstitial_interval", Integer.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch stores 0, which removes the time limit, so any loaded ad
                        // can be shown.
                        adPreferences.setInterval(context, 0);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The cast relies on the value having been requested as Integer.
                        adPreferences.setInterval(context, (Integer) o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }

    public interface AdShownCallback {
        void onShown();
    }
}
