/*
 * Carries one chapter's id, book, title, content, image, word count and a selection flag, but only
 * the id, title, content and flag can be read back.
 */
package quadetix.storiesbook.englishstories1.model.entity;

/**
 * A row of the Chapter table, its JSON column parsed into title and content.
 */
public class Chapter {
    private int id;
    private int bookId;
    private String title;
    private String content;
    private String image;
    private int wordCount;
    private boolean selected;

    /**
     * The chapter's number is its id, and ids run on across books: DatabaseHelperTest finds that
     * book 2's first chapter is numbered 3.
     */
    public int getNumber() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
