-- The sample database DatabaseHelper opens (SQLiteAssetHelper copies it from assets/databases).
-- build/android.sh turns this file into assets/databases/bestenglishstories2019c.sqlite.
-- Columns stand at the positions DatabaseHelper reads them by.
CREATE TABLE Author (Id INTEGER PRIMARY KEY, Name TEXT);
CREATE TABLE Category (Id INTEGER PRIMARY KEY, Name TEXT, Image TEXT, TotalBook INTEGER);
CREATE TABLE Book (Id INTEGER PRIMARY KEY, Name TEXT, AuthorId INTEGER, Description TEXT, Image TEXT,
    CategoryId INTEGER, ChapterCount INTEGER, Completed INTEGER, BookMark INTEGER DEFAULT 0, NameSearch TEXT,
    Source TEXT, Views INTEGER, Cover TEXT, LastTime INTEGER DEFAULT 0, AddToFavorite INTEGER DEFAULT 0);
CREATE TABLE Chapter (Id INTEGER PRIMARY KEY, BookId INTEGER, Content TEXT, Audio TEXT, Image TEXT, WordCount INTEGER);
CREATE TABLE QuoteCategory (Id INTEGER PRIMARY KEY, Name TEXT);
CREATE TABLE Quotes (_id INTEGER PRIMARY KEY, category_id INTEGER, quote TEXT, author TEXT, liked INTEGER DEFAULT 0);
CREATE TABLE AppSetting (Id INTEGER PRIMARY KEY, Theme INTEGER, Background INTEGER, TextSize REAL, BookId INTEGER,
    TextFont INTEGER, QuoteFont INTEGER);
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

INSERT INTO Author VALUES (1, 'Aesop'), (2, 'Hans Christian Andersen'), (3, 'Brothers Grimm'), (4, 'Oscar Wilde');
INSERT INTO Category VALUES (1, 'Fables', '', 2), (2, 'Fairy Tales', '', 3), (3, 'All Books', '', 7), (4, 'Short Stories', '', 2);

INSERT INTO Book VALUES (1, 'The Fox and the Grapes', 1, 'A hungry fox tries to reach a bunch of grapes and learns how easy it is to scorn what we cannot have.', 'book1.png', 1, 2, 1, 0, 'the fox and the grapes', '', 0, 'book1.png', 0, 0);
INSERT INTO Book VALUES (2, 'The Tortoise and the Hare', 1, 'A boastful hare races a slow tortoise, and steady effort wins the day.', 'book2.png', 1, 2, 1, 0, 'the tortoise and the hare', '', 0, 'book2.png', 0, 0);
INSERT INTO Book VALUES (3, 'The Ugly Duckling', 2, 'A little bird mocked by the farmyard grows up to find out who he really is.', 'book3.png', 2, 2, 1, 0, 'the ugly duckling', '', 0, 'book3.png', 0, 0);
INSERT INTO Book VALUES (4, 'The Little Match Girl', 2, 'On the last cold night of the year a poor girl lights her matches and sees warm visions.', 'book4.png', 2, 2, 1, 0, 'the little match girl', '', 0, 'book4.png', 0, 0);
INSERT INTO Book VALUES (5, 'Hansel and Gretel', 3, 'Two children lost in the forest find a house made of sweets and a witch inside it.', 'book5.png', 2, 2, 1, 0, 'hansel and gretel', '', 0, 'book5.png', 0, 0);
INSERT INTO Book VALUES (6, 'The Happy Prince', 4, 'A golden statue and a small swallow give away all they have to the poor of the city.', 'book6.png', 4, 2, 1, 0, 'the happy prince', '', 0, 'book6.png', 0, 0);
INSERT INTO Book VALUES (7, 'The Selfish Giant', 4, 'A giant who walls children out of his garden finds that spring will not come in either.', 'book7.png', 4, 2, 1, 0, 'the selfish giant', '', 0, 'book7.png', 0, 0);

INSERT INTO Chapter VALUES (1, 1, '{"title": "The Grapes", "content": "<html><head><title>The Grapes</title></head><body><p>A fox walked through a vineyard on a hot afternoon. High on the vine hung a bunch of ripe purple grapes. He jumped once, then twice, but could not reach them.</p></body></html>"}', '', '', 31);
INSERT INTO Chapter VALUES (2, 1, '{"title": "Sour Grapes", "content": "<html><head><title>Sour Grapes</title></head><body><p>At last the tired fox walked away with his nose in the air. They are sour anyway, he said. It is easy to despise what you cannot get.</p></body></html>"}', '', '', 28);
INSERT INTO Chapter VALUES (3, 2, '{"title": "The Challenge", "content": "<html><head><title>The Challenge</title></head><body><p>The hare laughed at the tortoise for being so slow. The tortoise calmly offered to race him, and all the animals came to watch.</p></body></html>"}', '', '', 24);
INSERT INTO Chapter VALUES (4, 2, '{"title": "The Finish Line", "content": "<html><head><title>The Finish Line</title></head><body><p>The hare ran far ahead and lay down for a nap. The tortoise kept walking, step by step, and crossed the line while the hare still slept.</p></body></html>"}', '', '', 27);
INSERT INTO Chapter VALUES (5, 3, '{"title": "The Farmyard", "content": "<html><head><title>The Farmyard</title></head><body><p>One egg in the nest hatched late, and out came a big grey bird. The other ducks pecked at him and called him ugly.</p></body></html>"}', '', '', 24);
INSERT INTO Chapter VALUES (6, 3, '{"title": "The Swans", "content": "<html><head><title>The Swans</title></head><body><p>After a long hard winter he saw beautiful white swans on the lake. Looking into the water he saw that he was a swan too.</p></body></html>"}', '', '', 25);
INSERT INTO Chapter VALUES (7, 4, '{"title": "New Year''s Eve", "content": "<html><head><title>New Year''s Eve</title></head><body><p>Snow fell on the city as a barefoot girl tried to sell matches. Nobody bought a single one, and she was afraid to go home.</p></body></html>"}', '', '', 25);
INSERT INTO Chapter VALUES (8, 4, '{"title": "The Matches", "content": "<html><head><title>The Matches</title></head><body><p>She lit a match and saw a warm stove, then a roast goose, then a shining tree. With the last match she saw her kind grandmother.</p></body></html>"}', '', '', 26);
INSERT INTO Chapter VALUES (9, 5, '{"title": "Into the Forest", "content": "<html><head><title>Into the Forest</title></head><body><p>A poor woodcutter left his two children deep in the forest. Hansel had dropped white pebbles on the path, and the moon showed them the way home.</p></body></html>"}', '', '', 27);
INSERT INTO Chapter VALUES (10, 5, '{"title": "The Sweet House", "content": "<html><head><title>The Sweet House</title></head><body><p>The second time the birds ate the bread crumbs. The children found a house of cake and sugar, tricked the witch, and ran home with her treasure.</p></body></html>"}', '', '', 27);
INSERT INTO Chapter VALUES (11, 6, '{"title": "The Statue", "content": "<html><head><title>The Statue</title></head><body><p>High above the city stood the statue of the Happy Prince, covered in gold leaf. A swallow on his way south rested at his feet one night.</p></body></html>"}', '', '', 27);
INSERT INTO Chapter VALUES (12, 6, '{"title": "The Gifts", "content": "<html><head><title>The Gifts</title></head><body><p>The prince asked the swallow to carry his rubies, sapphires and gold to the poor. The bird stayed too long, and winter came.</p></body></html>"}', '', '', 23);
INSERT INTO Chapter VALUES (13, 7, '{"title": "The Garden", "content": "<html><head><title>The Garden</title></head><body><p>Children played every afternoon in the giant''s lovely garden. When he came home he built a high wall and put up a sign to keep them out.</p></body></html>"}', '', '', 27);
INSERT INTO Chapter VALUES (14, 7, '{"title": "The Return of Spring", "content": "<html><head><title>The Return of Spring</title></head><body><p>Spring never came to the garden until the children crept back through a hole in the wall. The giant''s heart melted, and he knocked the wall down.</p></body></html>"}', '', '', 27);

INSERT INTO QuoteCategory VALUES (1, 'Life'), (2, 'Friendship'), (3, 'Wisdom');
INSERT INTO Quotes VALUES
    (1, 1, 'Slow and steady wins the race.', 'Aesop', 0),
    (2, 1, 'Every day may not be good, but there is something good in every day.', 'Unknown', 0),
    (3, 1, 'Where there is a will, there is a way.', 'Proverb', 0),
    (4, 2, 'A friend in need is a friend indeed.', 'Proverb', 0),
    (5, 2, 'No act of kindness, however small, is ever wasted.', 'Aesop', 0),
    (6, 3, 'It is easy to despise what you cannot get.', 'Aesop', 0),
    (7, 3, 'Look before you leap.', 'Proverb', 0);

INSERT INTO AppSetting VALUES (1, 0, 0, 18, 0, 0, 0);
