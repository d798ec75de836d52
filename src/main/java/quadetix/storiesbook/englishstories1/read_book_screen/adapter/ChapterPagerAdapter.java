package quadetix.storiesbook.englishstories1.read_book_screen.adapter;

import i.j.a.c;
import i.j.a.h;
import i.j.a.l_2;

import java.util.List;

/**
 * Each page is the fragment at the same index in the given list.
 */
public class ChapterPagerAdapter extends l_2 {

    private List<c> fragments;

    public ChapterPagerAdapter(h fm, List<c> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    // Number of pages
    @Override
    public int c() {
        return fragments.size();
    }

    // Fragment shown at the given page
    @Override
    public c m(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
