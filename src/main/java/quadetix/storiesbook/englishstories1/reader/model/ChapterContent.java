/*
 * Gson fills title and content from the JSON keys of the same names; a missing key leaves that
 * field null.
 */
package quadetix.storiesbook.englishstories1.reader.model;

/**
 * The JSON stored in a chapter row, read with Gson.
 */
public class ChapterContent {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
