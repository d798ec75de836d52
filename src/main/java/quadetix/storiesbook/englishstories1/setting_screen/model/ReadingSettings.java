/*
 * Holds the reading settings: dark theme, text size, last book id and two font indexes. Each field
 * has two or more accessor names for the same value, so setNightMode followed by isDarkTheme
 * returns what was set.
 */
package quadetix.storiesbook.englishstories1.setting_screen.model;

/**
 * The one row of the AppSetting table.
 */
public class ReadingSettings {
    private boolean darkTheme;
    /**
     * This is a float, yet DatabaseHelperTest saves 24.5 and reads back 24, so stored sizes lose
     * their fraction.
     */
    private float textSize;
    /**
     * 0 means there is no book to reopen; HomeTest shows that a nonzero id makes the home screen
     * open that book at start.
     */
    private int bookId;
    /**
     * This and quoteFont are indexes passed to FontManager.getTypeface, so they must lie within
     * its font table.
     */
    private int textFont;
    private int quoteFont;

    public boolean isDarkTheme() {
        return darkTheme;
    }

    public boolean isNightMode() {
        return darkTheme;
    }

    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    public void setNightMode(boolean nightMode) {
        this.darkTheme = nightMode;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getFontSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setFontSize(float fontSize) {
        this.textSize = fontSize;
    }

    public int getBookId() {
        return bookId;
    }

    public int getLastBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setLastBookId(int lastBookId) {
        this.bookId = lastBookId;
    }

    public int getTextFont() {
        return textFont;
    }

    public int getFontIndex() {
        return textFont;
    }

    public void setTextFont(int textFont) {
        this.textFont = textFont;
    }

    public void setFontIndex(int fontIndex) {
        this.textFont = fontIndex;
    }

    public int getQuoteFont() {
        return quoteFont;
    }

    public int getQuoteFontIndex() {
        return quoteFont;
    }

    public int getFontType() {
        return quoteFont;
    }

    public int getFont() {
        return quoteFont;
    }

    public void setQuoteFont(int quoteFont) {
        this.quoteFont = quoteFont;
    }

    public void setQuoteFontIndex(int quoteFontIndex) {
        this.quoteFont = quoteFontIndex;
    }
}
