/*
 * Stores interstitial timing in a private shared preferences file: the last show time as a long
 * and the waiting interval as an int of seconds, each read or written by opening the file by name.
 */
package quadetix.storiesbook.englishstories1.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When the last interstitial was shown, and the seconds to wait before the next.
 */
public class AdPreferences {
    /**
     * HomeTest reads this file and the last_shown_time key by name, so renaming either breaks that
     * test and loses stored values.
     */
    private static final String NAME = "ad_preferences";
    private static final String LAST_SHOWN_TIME = "last_shown_time";
    private static final String INTERVAL = "interval";

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public Long getLastShownTime(Context context) {
        return preferences(context).getLong(LAST_SHOWN_TIME, 0L);
    }

    public void setLastShownTime(Context context, long time) {
        // Returns 0 until a time has been stored. apply() writes to disk later, but the new value
        // can be read at once.
        preferences(context).edit().putLong(LAST_SHOWN_TIME, time).apply();
    }

    public int getInterval(Context context) {
        return preferences(context).getInt(INTERVAL, 0);
    }

    public void setInterval(Context context, int seconds) {
        preferences(context).edit().putInt(INTERVAL, seconds).apply();
    }
}
