/*
 * Pairs a quote category id with its display name. It is built either empty and filled by setters,
 * or in one step by the two-argument constructor.
 */
package quadetix.storiesbook.englishstories1.common.model;

/**
 * A row of the QuoteCategory table, or one of the home drawer's own entries.
 */
public class QuoteCategory {
    private int id;
    private String name;

    public QuoteCategory() {
    }

    public QuoteCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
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
}
