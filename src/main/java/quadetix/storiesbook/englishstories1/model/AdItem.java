/*
 * Holds one ad entry's title, icon and link behind getters only; with no setters, every field
 * starts as null.
 */
package quadetix.storiesbook.englishstories1.model;

/**
 * One entry of the ad feed.
 */
public class AdItem {
    private String title;
    private String icon;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
