/*
 * Callback a chapter list uses to report the position that was tapped.
 */
package quadetix.storiesbook.englishstories1.model.listener;

public interface ChapterClickListener {

    void onChapterSelected(int position);
}
