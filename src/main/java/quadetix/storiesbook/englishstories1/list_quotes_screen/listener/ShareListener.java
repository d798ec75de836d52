/*
 * Called with the adapter position of a quote whose image has just been written for sharing.
 */
package quadetix.storiesbook.englishstories1.list_quotes_screen.listener;

public interface ShareListener {

    void onShare(int position);
}
