/*
 * Reads and updates a prepackaged SQLite database of books, authors, categories, chapters, quotes
 * and a reading-settings table, and returns the rows as model objects. A single shared instance
 * from getInstance holds one SQLiteDatabase handle. Every query and update reaches that handle
 * through openDatabaseIfNeeded, so callers never open or close anything themselves. Each read
 * method runs a query, walks the cursor from the first row until isAfterLast, maps columns by
 * position into a model object, and closes the cursor before returning. Writes change only a few
 * columns (bookmark, LastTime and favorite flag of a book, the liked flag of a quote, the settings
 * row) and insert or delete quote rows.
 */
package quadetix.storiesbook.englishstories1.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import quadetix.storiesbook.englishstories1.common.model.Book;
import quadetix.storiesbook.englishstories1.common.model.BookCategory;
import quadetix.storiesbook.englishstories1.common.model.QuoteCategory;
import quadetix.storiesbook.englishstories1.list_quotes_screen.model.Quote;
import quadetix.storiesbook.englishstories1.model.entity.Chapter;
import quadetix.storiesbook.englishstories1.reader.model.ChapterContent;
import quadetix.storiesbook.englishstories1.setting_screen.model.ReadingSettings;

import com.google.gson.Gson;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends SQLiteAssetHelper, which on first open copies the database file bundled in the app's
 * assets into app storage. This class therefore reads tables it never creates.
 */
public class DatabaseHelper extends SQLiteAssetHelper {

    /**
     * Lazily created by getInstance; once set, this static field keeps the same helper for the
     * rest of the process.
     */
    private static DatabaseHelper instance;
    /**
     * Stays null until the first query or update; after that every method reuses this handle, and
     * openDatabaseIfNeeded replaces it if it was closed.
     */
    private SQLiteDatabase database;

    /**
     * Private, so instances come only from getInstance. It names the bundled database file, passes
     * a null cursor factory so the default one is used, and declares schema version 1.
     */
    private DatabaseHelper(Context context) {
        super(context, "bestenglishstories2019c.sqlite", null, 1);
    }

    /**
     * The first call builds the helper and keeps its context. Later calls return that same object
     * and ignore the context they pass.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    /**
     * Looks up one book by Id and returns null when no row matches. Columns are read by position
     * (0 to 9, then 12, 13 and 14) into the matching setters, so the Book table's column order
     * must stay as it is. Columns 10 and 11 are not read.
     */
    public Book getBook(int bookId) {
        // Starts true and is cleared below unless column 14 holds exactly 1. A stored 0, 2 or any
        // other value therefore reads as not a favorite.
        boolean favorite = true;
        openDatabaseIfNeeded();
        Book book = null;
        Cursor cursor = this.database.rawQuery("SELECT * FROM 'Book' WHERE Id = ?", new String[]{String.valueOf(bookId)});
        // moveToFirst returns false on an empty result, which leaves book null. The count and
        // isAfterLast checks guard the same empty case.
        if (!(cursor == null || !cursor.moveToFirst() || cursor.getCount() == 0)) {
            if (!cursor.isAfterLast()) {
                book = new Book();
                book.setId(cursor.getInt(0));
                book.setName(cursor.getString(1));
                book.setAuthorId(cursor.getInt(2));
                book.setDescription(cursor.getString(3));
                book.setImage(cursor.getString(4));
                book.setCategoryId(cursor.getInt(5));
                book.setChapterCount(cursor.getInt(6));
                // Only the stored value 1 counts as completed; 0 or any other number gives false.
                book.setCompleted(cursor.getInt(7) == 1);
                book.setBookMark(cursor.getInt(8));
                book.setNameSearch(cursor.getString(9));
                book.setCover(cursor.getString(12));
                book.setLastTime(cursor.getLong(13));
                if (cursor.getInt(14) != 1) {
                    favorite = false;
                }
                book.setAddToFavorite(favorite);
            }
        }
        // Runs on both the found and not-found paths, so the cursor is released before the method
        // returns.
        if (cursor != null) {
            cursor.close();
        }
        return book;
    }

    /**
     * Reads the settings from the first AppSetting row and returns null when the table is empty.
     * Columns 1, 3, 4, 5 and 6 feed the theme flag, text size, book id, text font and quote font;
     * columns 0 and 2 are not read.
     */
    public ReadingSettings getAppSetting() {
        openDatabaseIfNeeded();
        ReadingSettings readingSettings = null;
        Cursor cursor = this.database.rawQuery("SELECT * FROM 'AppSetting'", null);
        if (!(cursor == null || !cursor.moveToFirst() || cursor.getCount() == 0)) {
            if (!cursor.isAfterLast()) {
                readingSettings = new ReadingSettings();
                // Dark only when column 1 is exactly 1, which is what updateAppSetting writes for
                // a dark theme. A 0 or any other value gives the light theme.
                boolean darkTheme = false;
                if (cursor.getInt(1) == 1) {
                    darkTheme = true;
                }
                readingSettings.setDarkTheme(darkTheme);
                readingSettings.setTextSize(cursor.getInt(3));
                readingSettings.setBookId(cursor.getInt(4));
                readingSettings.setTextFont(cursor.getInt(5));
                readingSettings.setQuoteFont(cursor.getInt(6));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return readingSettings;
    }

    // Opens the writable database when it has not been opened yet or was closed
    public void openDatabaseIfNeeded() {
        // A writable handle is requested even when the caller only reads, because the same field
        // also serves the update, insert and delete methods below.
        if (this.database == null || !this.database.isOpen()) {
            this.database = getWritableDatabase();
        }
    }

    /**
     * Saves only BookMark, LastTime and the favorite flag of the book whose Id matches. Other Book
     * fields stay as stored, and nothing changes if no row has that Id. The flag is written as 1
     * or 0, which the readers turn back into true or false through their exactly-1 test.
     */
    public void updateBook(Book book) {
        openDatabaseIfNeeded();
        ContentValues contentValues = new ContentValues();
        contentValues.put("BookMark", book.getBookMark());
        contentValues.put("LastTime", book.getLastTime());
        contentValues.put("AddToFavorite", book.isAddToFavorite() ? 1 : 0);
        this.database.update("Book", contentValues, "Id = ?", new String[]{String.valueOf(book.getId())});
    }

    /**
     * Writes only the liked flag, as 1 or 0, for the quote whose _id matches. Text, author and
     * category stay as stored.
     */
    public void updateQuote(Quote quote) {
        openDatabaseIfNeeded();
        ContentValues contentValues = new ContentValues();
        contentValues.put("liked", quote.isLiked() ? 1 : 0);
        this.database.update("Quotes", contentValues, "_id = ?", new String[]{String.valueOf(quote.getId())});
    }

    /**
     * Writes every ReadingSettings field back into AppSetting. The dark theme becomes 1 or 0,
     * matching the exactly-1 test in getAppSetting.
     */
    public void updateAppSetting(ReadingSettings readingSettings) {
        openDatabaseIfNeeded();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Theme", readingSettings.isDarkTheme() ? 1 : 0);
        contentValues.put("TextSize", readingSettings.getTextSize());
        contentValues.put("BookId", readingSettings.getBookId());
        contentValues.put("TextFont", readingSettings.getTextFont());
        contentValues.put("QuoteFont", readingSettings.getQuoteFont());
        // With a null where clause and no arguments, every AppSetting row receives the same
        // values; getAppSetting reads only the first row.
        this.database.update("AppSetting", contentValues, null, null);
    }

    /**
     * Adds a quote row that keeps the caller's id and the liked flag, with category_id fixed at 0.
     * getRandomQuote skips these rows because it filters on category_id != 0. getLikedQuotes still
     * finds them by their liked value, and getQuotesByCategory(0) returns them.
     */
    public void insertQuote(Quote quote) {
        openDatabaseIfNeeded();
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", quote.getId());
        contentValues.put("category_id", 0);
        contentValues.put("quote", quote.getQuote());
        contentValues.put("author", quote.getAuthor());
        contentValues.put("liked", quote.isLiked() ? 1 : 0);
        this.database.insert("Quotes", null, contentValues);
    }

    /**
     * Removes the quote rows whose _id equals quoteId and returns how many were deleted, 0 when
     * none matched.
     */
    public int deleteQuote(long quoteId) {
        openDatabaseIfNeeded();
        return this.database.delete("Quotes", "_id = ?", new String[]{String.valueOf(quoteId)});
    }

    /**
     * Returns every book sorted by Name using SQLite's default text ordering, which puts uppercase
     * letters before lowercase. An empty table gives an empty list, never null.
     */
    public List<Book> getAllBooks() {
        openDatabaseIfNeeded();
        List<Book> books = new ArrayList<>();
        Cursor cursor = this.database.rawQuery("SELECT * FROM Book ORDER BY Name ASC", null);
        if (cursor != null && cursor.moveToFirst()) {
            // Each pass maps the current row with the same column positions as getBook, then
            // moveToNext advances. After the last row isAfterLast turns true and the loop ends.
            while (!cursor.isAfterLast()) {
                Book book = new Book();
                book.setId(cursor.getInt(0));
                book.setName(cursor.getString(1));
                book.setAuthorId(cursor.getInt(2));
                book.setDescription(cursor.getString(3));
                book.setImage(cursor.getString(4));
                book.setCategoryId(cursor.getInt(5));
                book.setChapterCount(cursor.getInt(6));
                boolean favorite = true;
                book.setCompleted(cursor.getInt(7) == 1);
                book.setBookMark(cursor.getInt(8));
                book.setNameSearch(cursor.getString(9));
                book.setCover(cursor.getString(12));
                book.setLastTime(cursor.getLong(13));
                if (cursor.getInt(14) != 1) {
                    favorite = false;
                }
                book.setAddToFavorite(favorite);
                books.add(book);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return books;
    }

    /**
     * Builds one string with every book name in Name order, each written as a dash, a space, the
     * name and a blank line. For books named A and B the result is "- A\n\n- B\n\n". Returns an
     * empty string when the table has no rows.
     */
    public String getAllBookTitles() {
        openDatabaseIfNeeded();
        Cursor cursor = this.database.rawQuery("SELECT * FROM Book ORDER BY Name ASC", null);
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        while (!cursor.isAfterLast()) {
            stringBuilder.append("- ");
            stringBuilder.append(cursor.getString(1));
            stringBuilder.append("\n\n");
            cursor.moveToNext();
        }
        cursor.close();
        return stringBuilder.toString();
    }

    /**
     * Returns column 1 of the Author row with that Id, or the text Unknown when no row matches.
     * Only the first matching row is read.
     */
    public String getAuthorName(int authorId) {
        openDatabaseIfNeeded();
        Cursor cursor = this.database.rawQuery("SELECT * FROM Author WHERE Id = ?", new String[]{String.valueOf(authorId)});
        String name = "Unknown";
        if (cursor == null || !cursor.moveToFirst() || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return name;
        }
        name = cursor.getString(1);
        cursor.close();
        return name;
    }

    /**
     * Books whose CategoryId equals the argument, sorted by Name and mapped as in getBook. A
     * category with no books gives an empty list.
     */
    public List<Book> getBooksByCategory(int categoryId) {
        openDatabaseIfNeeded();
        List<Book> books = new ArrayList<>();
        Cursor cursor = this.database.rawQuery("SELECT * FROM 'Book' WHERE CategoryId = ? ORDER BY Name ASC", new String[]{String.valueOf(categoryId)});
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Book book = new Book();
                book.setId(cursor.getInt(0));
                book.setName(cursor.getString(1));
                book.setAuthorId(cursor.getInt(2));
                book.setDescription(cursor.getString(3));
                book.setImage(cursor.getString(4));
                book.setCategoryId(cursor.getInt(5));
                book.setChapterCount(cursor.getInt(6));
                boolean favorite = true;
                book.setCompleted(cursor.getInt(7) == 1);
                book.setBookMark(cursor.getInt(8));
                book.setNameSearch(cursor.getString(9));
                book.setCover(cursor.getString(12));
                book.setLastTime(cursor.getLong(13));
                if (cursor.getInt(14) != 1) {
                    favorite = false;
                }
                book.setAddToFavorite(favorite);
                books.add(book);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return books;
    }

    /**
     * Books with a nonzero LastTime, newest first by descending LastTime. A book whose LastTime is
     * 0 is left out, so saving a book through updateBook with LastTime 0 drops it from this list.
     */
    public List<Book> getRecentBooks() {
        openDatabaseIfNeeded();
        List<Book> books = new ArrayList<>();
        Cursor cursor = this.database.rawQuery("SELECT * FROM 'Book' WHERE LastTime != 0 ORDER BY LastTime DESC", null);
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Book book = new Book();
                book.setId(cursor.getInt(0));
                book.setName(cursor.getString(1));
                book.setAuthorId(cursor.getInt(2));
                book.setDescription(cursor.getString(3));
                book.setImage(cursor.getString(4));
                book.setCategoryId(cursor.getInt(5));
                book.setChapterCount(cursor.getInt(6));
                boolean favorite = true;
                book.setCompleted(cursor.getInt(7) == 1);
                book.setBookMark(cursor.getInt(8));
                book.setNameSearch(cursor.getString(9));
                book.setCover(cursor.getString(12));
                book.setLastTime(cursor.getLong(13));
                if (cursor.getInt(14) != 1) {
                    favorite = false;
                }
                book.setAddToFavorite(favorite);
                books.add(book);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return books;
    }

    /**
     * Books whose AddToFavorite column is nonzero, in table order because no ORDER BY is given.
     * Rows saved through updateBook hold 1 or 0, so those fall cleanly on one side of this filter.
     */
    public List<Book> getFavoriteBooks() {
        openDatabaseIfNeeded();
        List<Book> books = new ArrayList<>();
        Cursor cursor = this.database.rawQuery("SELECT * FROM 'Book' WHERE AddToFavorite != 0", null);
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Book book = new Book();
                book.setId(cursor.getInt(0));
                book.setName(cursor.getString(1));
                book.setAuthorId(cursor.getInt(2));
                book.setDescription(cursor.getString(3));
                book.setImage(cursor.getString(4));
                book.setCategoryId(cursor.getInt(5));
                book.setChapterCount(cursor.getInt(6));
                boolean favorite = true;
                book.setCompleted(cursor.getInt(7) == 1);
                book.setBookMark(cursor.getInt(8));
                book.setNameSearch(cursor.getString(9));
                book.setCover(cursor.getString(12));
                book.setLastTime(cursor.getLong(13));
                if (cursor.getInt(14) != 1) {
                    favorite = false;
                }
                book.setAddToFavorite(favorite);
                books.add(book);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return books;
    }

    /**
     * Other books by the same author, excluding excludedBookId, sorted by Name. Both ints are
     * written straight into the SQL text, so authorId 3 and excludedBookId 7 give the clause
     * AuthorId = 3 AND Id != 7.
     */
    public List<Book> getBooksByAuthorExcept(int authorId, int excludedBookId) {
        openDatabaseIfNeeded();
        List<Book> books = new ArrayList<>();
        Cursor cursor = this.database.rawQuery("SELECT * FROM 'Book' WHERE AuthorId = " + authorId + " AND Id != " + excludedBookId + " ORDER BY Name ASC", null);
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Book book = new Book();
                book.setId(cursor.getInt(0));
                book.setName(cursor.getString(1));
                book.setAuthorId(cursor.getInt(2));
                book.setDescription(cursor.getString(3));
                book.setImage(cursor.getString(4));
                book.setCategoryId(cursor.getInt(5));
                book.setChapterCount(cursor.getInt(6));
                boolean favorite = true;
                book.setCompleted(cursor.getInt(7) == 1);
                book.setBookMark(cursor.getInt(8));
                book.setNameSearch(cursor.getString(9));
                book.setCover(cursor.getString(12));
                book.setLastTime(cursor.getLong(13));
                if (cursor.getInt(14) != 1) {
                    favorite = false;
                }
                book.setAddToFavorite(favorite);
                books.add(book);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return books;
    }


    /**
     * Maps every Category row to id (column 0), name (column 1) and total books (column 3), in
     * table order. The total is taken from the stored column, not counted from Book rows, and
     * column 2 is not read.
     */
    public List<BookCategory> getCategories() {
        openDatabaseIfNeeded();
        List<BookCategory> categories = new ArrayList<>();
        Cursor cursor = this.database.rawQuery("SELECT * FROM Category", null);
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                BookCategory category = new BookCategory();
                category.setId(cursor.getInt(0));
                category.setName(cursor.getString(1));
                category.setTotalBooks(cursor.getInt(3));
                categories.add(category);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return categories;
    }

    /**
     * Returns each QuoteCategory row as an id and a name, in table order; an empty table gives an
     * empty list.
     */
    public List<QuoteCategory> getQuoteCategories() {
        openDatabaseIfNeeded();
        List<QuoteCategory> quoteCategories = new ArrayList<>();
        Cursor cursor = this.database.rawQuery("SELECT * FROM 'QuoteCategory'", null);
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                QuoteCategory quoteCategory = new QuoteCategory();
                quoteCategory.setId(cursor.getInt(0));
                quoteCategory.setName(cursor.getString(1));
                quoteCategories.add(quoteCategory);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return quoteCategories;
    }

    /**
     * Returns one book's chapters in table order. The book id comes from the argument rather than
     * the row. Image and word count come from columns 4 and 5, and column 3 is not read.
     */
    public List<Chapter> getChapters(int bookId) {
        openDatabaseIfNeeded();
        List<Chapter> chapters = new ArrayList<>();
        Cursor cursor = this.database.rawQuery("SELECT * FROM 'Chapter' WHERE BookId = ?", new String[]{String.valueOf(bookId)});
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Chapter chapter = new Chapter();
                chapter.setId(cursor.getInt(0));
                chapter.setBookId(bookId);
                // The chapter text is stored as JSON in the third column
                ChapterContent chapterContent = new Gson().fromJson(cursor.getString(2), ChapterContent.class);
                if (chapterContent != null) {
                    chapter.setContent(chapterContent.getContent());
                    chapter.setTitle(chapterContent.getTitle());
                }
                chapter.setImage(cursor.getString(4));
                chapter.setWordCount(cursor.getInt(5));
                chapters.add(chapter);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return chapters;
    }



    /**
     * Quotes in one category, in table order; liked is true only when column 4 is exactly 1.
     * Passing 0 returns the quotes added through insertQuote.
     */
    public List<Quote> getQuotesByCategory(int categoryId) {
        openDatabaseIfNeeded();
        List<Quote> quotes = new ArrayList<>();
        Cursor cursor = this.database.rawQuery("SELECT * FROM 'Quotes' WHERE category_id = ?", new String[]{String.valueOf(categoryId)});
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Quote quote = new Quote();
                quote.setId(cursor.getLong(0));
                quote.setCategoryId(cursor.getInt(1));
                quote.setQuote(cursor.getString(2));
                quote.setAuthor(cursor.getString(3));
                boolean liked = true;
                if (cursor.getInt(4) != 1) {
                    liked = false;
                }
                quote.setLiked(liked);
                quotes.add(quote);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return quotes;
    }

    /**
     * Filters on the stored liked value itself: 1 returns liked quotes and 0 returns the rest,
     * including any inserted quotes saved unliked. Each row's flag is still mapped with the
     * exactly-1 test.
     */
    public List<Quote> getLikedQuotes(int liked) {
        openDatabaseIfNeeded();
        List<Quote> quotes = new ArrayList<>();
        Cursor cursor = this.database.rawQuery("SELECT * FROM 'Quotes' WHERE liked = ?", new String[]{String.valueOf(liked)});
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Quote quote = new Quote();
                quote.setId(cursor.getLong(0));
                quote.setCategoryId(cursor.getInt(1));
                quote.setQuote(cursor.getString(2));
                quote.setAuthor(cursor.getString(3));
                boolean isLiked = true;
                if (cursor.getInt(4) != 1) {
                    isLiked = false;
                }
                quote.setLiked(isLiked);
                quotes.add(quote);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return quotes;
    }

    /**
     * Matches NameSearch rather than Name, with the query wrapped in % on both sides, so cat
     * matches any value containing cat anywhere. SQLite's LIKE ignores case for ASCII letters by
     * default. An empty query becomes %% and returns every book; a % or _ in the query acts as a
     * wildcard.
     */
    public List<Book> searchBooksByName(String query) {
        openDatabaseIfNeeded();
        List<Book> books = new ArrayList<>();
        // Results are sorted by Name even though the match is made on NameSearch.
        Cursor cursor = this.database.rawQuery("SELECT * FROM 'Book' WHERE NameSearch LIKE ? ORDER BY Name ASC", new String[]{"%" + query + "%"});
        if (cursor != null && cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                Book book = new Book();
                book.setId(cursor.getInt(0));
                book.setName(cursor.getString(1));
                book.setAuthorId(cursor.getInt(2));
                book.setDescription(cursor.getString(3));
                book.setImage(cursor.getString(4));
                book.setCategoryId(cursor.getInt(5));
                book.setChapterCount(cursor.getInt(6));
                boolean favorite = true;
                book.setCompleted(cursor.getInt(7) == 1);
                book.setBookMark(cursor.getInt(8));
                book.setNameSearch(cursor.getString(9));
                book.setCover(cursor.getString(12));
                book.setLastTime(cursor.getLong(13));
                if (cursor.getInt(14) != 1) {
                    favorite = false;
                }
                book.setAddToFavorite(favorite);
                books.add(book);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return books;
    }

    /**
     * Picks one quote at random among rows whose category_id is nonzero, so quotes saved through
     * insertQuote never appear here. Returns null when no such quote exists.
     */
    public Quote getRandomQuote() {
        openDatabaseIfNeeded();
        Cursor cursor = this.database.rawQuery("SELECT * FROM 'Quotes' WHERE category_id != 0 ORDER BY RANDOM() LIMIT 1", null);
        if (cursor == null || !cursor.moveToFirst() || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        Quote quote = new Quote();
        // LIMIT 1 leaves at most one row, so once moveToFirst has succeeded this test always
        // passes and the quote is filled from that row.
        if (!cursor.isAfterLast()) {
            quote.setId(cursor.getLong(0));
            quote.setCategoryId(cursor.getInt(1));
            quote.setQuote(cursor.getString(2));
            quote.setAuthor(cursor.getString(3));
            quote.setLiked(cursor.getInt(4) == 1);
        }
        cursor.close();
        return quote;
    }

}
