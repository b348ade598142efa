package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldavio.moolahsystem.MainActivity;
import com.caldavio.moolahsystem.R;

/**
 * The launcher's three pages: 0 the wallet, 1 the home screen, 2 the apps drawer. Their views are
 * part of the activity's layout (bound when it is set), and each page shows its own; the home page
 * builds the home screen of the active theme when it is created.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private static final int[] PAGES = {R.id.walletPage, R.id.homePage, R.id.appsPage};

    public HomePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        PageFragment page = new PageFragment();
        Bundle args = new Bundle();
        args.putInt(PageFragment.ARG_PAGE, position);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    /** One page: the activity's view for it, moved into the pager. */
    public static class PageFragment extends Fragment {
        static final String ARG_PAGE = "page";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View page = requireActivity().findViewById(PAGES[requireArguments().getInt(ARG_PAGE)]);
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            page.setVisibility(View.VISIBLE);
            return page;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            if (view.getId() == R.id.homePage) {
                ((MainActivity) requireActivity()).applyTheme(false);
            }
        }
    }
}
