/*
 * Holds one quote's id, category, text, author and liked flag, and several getter and setter names
 * read or write the same field.
 */
package quadetix.storiesbook.englishstories1.list_quotes_screen.model;

/**
 * A row of the Quotes table. A quote a reader writes takes its creation time as its id.
 */
public class Quote {
    private long id;
    private int categoryId;
    private String quote;
    private String author;
    private boolean liked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Writes the id field, so a quote's creation time and its id are one value: DatabaseHelperTest
     * deletes a saved quote by the 123456789 it was created with.
     */
    public void setCreatedTime(long createdTime) {
        this.id = createdTime;
    }

    /**
     * Returns the category id; DatabaseHelperTest uses category 0 for quotes the reader saved.
     */
    public int getType() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getQuote() {
        return quote;
    }

    public String getContent() {
        return quote;
    }

    public String getText() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setContent(String content) {
        this.quote = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setFavorite(boolean favorite) {
        this.liked = favorite;
    }
}
