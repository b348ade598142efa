/*
 * Supplies a one-page pager: position 0 gets the fragment from SimpleFragmentFactory with the
 * 1-based page number 1 and the title SIMPLE.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Raising this above 1 makes the pager ask for positions where getItem and getPageTitle return
     * null, so both switches would need cases for them.
     */
    private final int pageCount = 1;

    public SimpleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return SimpleFragmentFactory.newInstance(position + 1);
            default:
                return null;
        }

    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "SIMPLE";

            default:
                return null;
        }

    }
}
