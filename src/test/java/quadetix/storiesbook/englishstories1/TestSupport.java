package quadetix.storiesbook.englishstories1;

import org.robolectric.RuntimeEnvironment;

import quadetix.storiesbook.englishstories1.ads.InterstitialAdHelper;
import quadetix.storiesbook.englishstories1.database.DatabaseHelper;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new application and data folder but keeps the app's singletons:
 * this drops them, so no test sees another's database or ad state.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static DatabaseHelper freshDatabase() {
        Object old = clear(DatabaseHelper.class, "instance");
        if (old != null) {
            ((DatabaseHelper) old).close();
        }
        clear(InterstitialAdHelper.class, "interstitialAd");
        return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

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
