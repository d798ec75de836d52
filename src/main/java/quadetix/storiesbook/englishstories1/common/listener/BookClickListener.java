package quadetix.storiesbook.englishstories1.common.listener;

/**
 * Reports a tap on a book row by its adapter position, which the receiver maps to its own list.
 */
public interface BookClickListener {

    void onItemClick(int position);
}
