/*
 * Plain mutable holder for one book, filled by setters and read by the screens and adapters. Some
 * fields are reached under two names: getId and getBookId read the same field, getName and
 * getTitle do too, and the bookmark has two getter and setter pairs.
 */
package quadetix.storiesbook.englishstories1.common.model;

/**
 * A row of the Book table, with the author's name filled in by the screens that list it.
 */
public class Book {
    private int id;
    private String name;
    private int authorId;
    /**
     * Not set by the plain row data; the screens that list books fill it, and ListBookAdapter
     * shows it as is.
     */
    private String authorName;
    private String description;
    /**
     * Only a path; the screens put the root_image_url text in front of it to build the cover URL.
     */
    private String image;
    private int categoryId;
    private int chapterCount;
    private boolean completed;
    /**
     * The chapter where reading stopped. getBookMark and getCurrentChapter both read it, and
     * setBookMark and setCurrentChapter both write it.
     */
    private int bookMark;
    private String nameSearch;
    private String cover;
    /**
     * Milliseconds since the epoch, stamped by BookInfoActivity just before the reader opens; 0 on
     * a new object.
     */
    private long lastTime;
    /**
     * Favourite flag; BookInfoActivity flips it and saves the whole book.
     */
    private boolean addToFavorite;

    public int getId() {
        return id;
    }

    /**
     * The same value as getId, under the name some callers use.
     */
    public int getBookId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * The same value as getName.
     */
    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagePath() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public int getBookMark() {
        return bookMark;
    }

    public void setBookMark(int bookMark) {
        this.bookMark = bookMark;
    }

    /**
     * The same bookmark field under another name, so a change through either pair shows through
     * the other.
     */
    public int getCurrentChapter() {
        return bookMark;
    }

    public void setCurrentChapter(int currentChapter) {
        this.bookMark = currentChapter;
    }

    public void setNameSearch(String nameSearch) {
        this.nameSearch = nameSearch;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public boolean isAddToFavorite() {
        return addToFavorite;
    }

    public void setAddToFavorite(boolean addToFavorite) {
        this.addToFavorite = addToFavorite;
    }
}
