package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The base of the app's fragment screens (HomeScreenFragment).
 */
public class BaseFragment extends Fragment {
}
