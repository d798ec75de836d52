/*
 * Supplies one shared single-thread executor, so every AdsPolicy instance hands out the same
 * thread and ad diffs run one at a time.
 */
package quadetix.storiesbook.englishstories1.image;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Gives the background executor the ad list diffs on.
 */
public class AdsPolicy {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public Executor getExecutor() {
        return EXECUTOR;
    }
}
