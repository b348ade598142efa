package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Makes the pages of SimpleFragmentPagerAdapter: the simple theme's page is its home screen.
 */
public class SimpleFragmentFactory {

    public static Fragment newInstance(int index) {
        return HomeScreenFragment.newInstance(index);
    }
}
