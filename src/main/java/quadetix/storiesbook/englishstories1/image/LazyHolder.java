package quadetix.storiesbook.englishstories1.image;

import l.y.d.j_2;

/**
 * Generic over the type the creator produces.
 */
public class LazyHolder<T> {
    /**
     * The creator is checked on construction.
     */
    public LazyHolder(l.y.c.a<? extends T> creator) {
        j_2.c(creator, "creator");
    }
}
