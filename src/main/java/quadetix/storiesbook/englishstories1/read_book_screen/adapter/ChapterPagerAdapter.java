/*
 * Supplies a caller-built list of fragments to a ViewPager, one page per list entry. The list is
 * kept by reference, so the page count follows the list's current size.
 */
package quadetix.storiesbook.englishstories1.read_book_screen.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ChapterPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public ChapterPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    // Number of pages
    @Override
    public int getCount() {
        return fragments.size();
    }

    // Fragment shown at the given page
    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return fragments.get(position);
    }
}
