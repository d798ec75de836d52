package quadetix.storiesbook.englishstories1.common.listener;

/**
 * Reports a tap on a drawer entry by its index and a numeric type code that names the list the
 * index belongs to.
 */
public interface BookClickListener2 {

    /**
     * type is 111 for a book category and 222 for a quote category.
     */
    void onCategoryClick(int index, int type);
}
