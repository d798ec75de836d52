/*
 * Holds one book category's id, name, book count and sort order, filled through setters.
 */
package quadetix.storiesbook.englishstories1.common.model;

/**
 * A row of the Category table.
 */
public class BookCategory {
    private int id;
    private String name;
    private int totalBooks;
    private int order;

    /**
     * The id is read as getCategoryId; the class has no getId.
     */
    public int getCategoryId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The count the drawer shows next to the category name.
     */
    public int getTotalBooks() {
        return totalBooks;
    }

    public void setTotalBooks(int totalBooks) {
        this.totalBooks = totalBooks;
    }

    public int getOrder() {
        return order;
    }
}
