/*
 * Takes a creator function and checks it is not null, but keeps no reference to it.
 */
package quadetix.storiesbook.englishstories1.image;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class LazyHolder<T> {
    public LazyHolder(Function0<? extends T> creator) {
        Intrinsics.checkNotNullParameter(creator, "creator");
    }
}
