/*
 * Checks DatabaseHelper against the seeded database: book lookups and search, reading history and
 * favorites written through updateBook, chapters parsed from JSON, the reader's own quotes with
 * likes and deletes, and the single settings record. Each test starts from a new helper built by
 * TestSupport.freshApp, so writes in one test never reach another.
 */
package quadetix.storiesbook.englishstories1.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quadetix.storiesbook.englishstories1.TestSupport;
import quadetix.storiesbook.englishstories1.common.model.Book;
import quadetix.storiesbook.englishstories1.list_quotes_screen.model.Quote;
import quadetix.storiesbook.englishstories1.model.entity.Chapter;
import quadetix.storiesbook.englishstories1.setting_screen.model.ReadingSettings;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private DatabaseHelper db;

    @Before
    public void setUp() {
        db = TestSupport.freshApp();
    }

    @Test
    public void booksAreReadByNameWithTheirColumns() {
        List<Book> books = db.getAllBooks();
        // The seed holds 7 books ordered by name, so Hansel and Gretel comes first. A missing book
        // id gives null, and a missing author id gives Unknown.
        assertEquals(7, books.size());
        assertEquals("Hansel and Gretel", books.get(0).getName());
        Book fox = db.getBook(1);
        assertEquals("The Fox and the Grapes", fox.getTitle());
        assertEquals(1, fox.getAuthorId());
        assertEquals("book1.png", fox.getImagePath());
        assertEquals(2, fox.getChapterCount());
        assertEquals(0, fox.getLastTime());
        assertFalse(fox.isAddToFavorite());
        assertEquals("Aesop", db.getAuthorName(fox.getAuthorId()));
        assertEquals("Unknown", db.getAuthorName(99));
        assertNull(db.getBook(99));
        // Titles are joined as a dash, a space, the title and a blank line, in the same name
        // order.
        assertTrue(db.getAllBookTitles().startsWith("- Hansel and Gretel\n\n- The Fox"));
    }

    @Test
    public void searchCategoryAndAuthorQueries() {
        // Search ignores case: "the" matches 6 of the 7 names, and lowercase "happy" finds The
        // Happy Prince.
        List<Book> found = db.searchBooksByName("the");
        assertEquals(6, found.size());
        assertEquals("The Happy Prince", db.searchBooksByName("happy").get(0).getName());
        assertTrue(db.searchBooksByName("dragon").isEmpty());

        List<Book> fairyTales = db.getBooksByCategory(2);
        assertEquals(3, fairyTales.size());
        assertEquals("Hansel and Gretel", fairyTales.get(0).getName());
        // The category list's second entry counts 3 books.
        assertEquals(3, db.getCategories().get(1).getTotalBooks());

        // With author 1 and book 1, the only other book by that author is book 2.
        List<Book> others = db.getBooksByAuthorExcept(1, 1);
        assertEquals(1, others.size());
        assertEquals(2, others.get(0).getId());
    }

    @Test
    public void updateBookFeedsHistoryAndFavorites() {
        // No book has a last read time yet, so the history starts empty.
        assertTrue(db.getRecentBooks().isEmpty());
        Book older = db.getBook(3);
        older.setLastTime(1000);
        db.updateBook(older);
        Book newer = db.getBook(5);
        newer.setLastTime(2000);
        newer.setBookMark(1);
        newer.setAddToFavorite(true);
        db.updateBook(newer);

        // History is sorted by last read time, newest first: 2000 puts book 5 ahead of book 3 at
        // 1000.
        List<Book> recent = db.getRecentBooks();
        assertEquals(2, recent.size());
        assertEquals(5, recent.get(0).getId());
        assertEquals(3, recent.get(1).getId());
        // The bookmark set with setBookMark reads back as the current chapter; only book 5 was
        // marked as a favorite.
        assertEquals(1, db.getBook(5).getCurrentChapter());
        List<Book> favorites = db.getFavoriteBooks();
        assertEquals(1, favorites.size());
        assertEquals(5, favorites.get(0).getId());
    }

    @Test
    public void chaptersAreParsedFromJson() {
        List<Chapter> chapters = db.getChapters(2);
        assertEquals(2, chapters.size());
        // Chapter numbers run on across books, so book 2's first chapter is 3, and the parsed
        // content keeps its title markup.
        assertEquals(3, chapters.get(0).getNumber());
        assertEquals("The Challenge", chapters.get(0).getTitle());
        assertTrue(chapters.get(0).getContent().contains("<title>The Challenge</title>"));
    }

    @Test
    public void quotesSavedLikedAndDeleted() {
        // Category 0 holds the reader's own quotes and is empty in the seed.
        assertTrue(db.getQuotesByCategory(0).isEmpty());
        Quote quote = new Quote();
        quote.setCreatedTime(123456789L);
        quote.setContent("My own words");
        quote.setAuthor("Unknown");
        db.insertQuote(quote);
        List<Quote> saved = db.getQuotesByCategory(0);
        assertEquals(1, saved.size());
        assertEquals("My own words", saved.get(0).getText());
        // The test expects random quotes to skip the reader's own category across 30 draws.
        for (int i = 0; i < 30; i++) {
            assertNotEquals(0, db.getRandomQuote().getType());
        }

        // Liking the first quote of category 2 makes it the only entry that getLikedQuotes(1)
        // returns, matched by id.
        Quote liked = db.getQuotesByCategory(2).get(0);
        liked.setLiked(true);
        db.updateQuote(liked);
        List<Quote> likedQuotes = db.getLikedQuotes(1);
        assertEquals(1, likedQuotes.size());
        assertEquals(liked.getId(), likedQuotes.get(0).getId());

        // deleteQuote returns the number of rows removed: 0 for an unknown id and 1 for the saved
        // quote.
        assertEquals(0, db.deleteQuote(42));
        assertEquals(1, db.deleteQuote(123456789L));
        assertTrue(db.getQuotesByCategory(0).isEmpty());

        // saving and deleting open the database themselves, on a new helper or a closed one
        DatabaseHelper fresh = TestSupport.freshApp();
        fresh.insertQuote(quote);
        fresh.close();
        assertEquals(1, fresh.deleteQuote(123456789L));
    }

    @Test
    public void appSettingIsOneRecord() {
        ReadingSettings settings = db.getAppSetting();
        assertNotNull(settings);
        // The seeded record starts at text size 18 and last book 0.
        assertEquals(18f, settings.getTextSize(), 0f);
        assertEquals(0, settings.getBookId());
        settings.setNightMode(true);
        settings.setFontSize(24.5f);
        settings.setLastBookId(4);
        settings.setFontIndex(3);
        settings.setQuoteFontIndex(7);
        db.updateAppSetting(settings);

        ReadingSettings read = db.getAppSetting();
        assertTrue(read.isDarkTheme());
        // Each value was written through one alias and is read through another; 24.5 comes back as
        // 24.
        assertEquals(24f, read.getFontSize(), 0f);
        assertEquals(4, read.getLastBookId());
        assertEquals(3, read.getTextFont());
        assertEquals(7, read.getFontType());
    }
}
