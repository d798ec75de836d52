/*
 * Reads one typed setting from a JSON object bundled as a classpath resource, wrapped in an RxJava
 * Single so that nothing is read until a subscriber arrives.
 */
package quadetix.storiesbook.englishstories1;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Values from app_config.json, the settings file shipped with the app's Java resources.
 */
public final class AppConfig {
    private static final String FILE = "/app_config.json";

    private AppConfig() {
    }

    /**
     * Fails with NoSuchElementException when the file holds no value under key.
     */
    public static <T> Single<T> getValue(final String key, final Class<T> type) {
        // fromCallable defers the work, so each subscription reopens and reparses the whole file.
        // Any exception, including the missing-key one, reaches the subscriber as onError.
        return Single.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                Gson gson = new Gson();
                // try-with-resources closes the reader, and the resource stream under it, whether
                // parsing succeeds or throws.
                try (Reader reader = new InputStreamReader(AppConfig.class.getResourceAsStream(FILE), StandardCharsets.UTF_8)) {
                    JsonObject values = gson.fromJson(reader, JsonObject.class);
                    if (!values.has(key)) {
                        throw new NoSuchElementException(key);
                    }
                    // Gson converts only the chosen element to the requested class.
                    return gson.fromJson(values.get(key), type);
                }
            }
        });
    }
}
