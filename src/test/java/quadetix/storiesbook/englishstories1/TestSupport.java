/*
 * Resets the app's static state between Robolectric tests and steps the main looper until
 * asynchronous work arrives. freshApp must run in each test before any activity is built, so the
 * helper it returns is the one the screens get from getInstance. waitFor and waitForPost poll in
 * real time with a ten second limit, because worker threads run for real while the main looper
 * advances only when the test idles it.
 */
package quadetix.storiesbook.englishstories1;

import org.robolectric.RuntimeEnvironment;

import quadetix.storiesbook.englishstories1.ads.InterstitialAdHelper;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric gives each test a new application and data folder but keeps the app's singletons:
 * this drops them, so no test sees another's database, ad state or FileProvider paths.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static DatabaseHelper freshApp() {
        // Closing the old helper releases the previous test's database before a new one opens on
        // the current application.
        Object old = clear(DatabaseHelper.class, "instance");
        if (old != null) {
            ((DatabaseHelper) old).close();
        }
        clear(InterstitialAdHelper.class, "interstitialAd");
        try {
            // FileProvider keeps its path settings per authority in this static map; if it were
            // left filled, it would keep the previous test's file paths.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the main looper until the app's worker threads have posted what makes done true.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // a frame's worth of time, so that pending layout passes run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (done.call()) {
                // The condition is checked between frames, so one more frame runs afterwards to
                // apply what arrived along with it.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Waits until a worker thread has posted to the main looper, without running what it posted.
     */
    public static void waitForPost() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // isIdle is true while nothing is queued. The loop never runs the queue, so the posted
        // work is still pending when this returns.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Returns the field's old value after setting it to null; a renamed or missing field fails the
     * test with an AssertionError.
     */
    private static Object clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            Object old = field.get(null);
            field.set(null, null);
            return old;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
