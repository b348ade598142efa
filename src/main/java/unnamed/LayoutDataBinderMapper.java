/*
 * Lets the data binding runtime turn a layout resource id, or a root view tag, into the matching
 * generated binding class for seven layouts. A static table maps each R.layout id to an internal
 * id from 1 to 7. LAYOUT_TAGS, indexed by that internal id, holds the tag each layout's root view
 * carries. getLayoutId goes from tag to resource id, getDataBinder goes from resource id and view
 * to a binding object after checking the tag, and collectDependencies adds the mapper for the
 * library's base adapters.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldavio.moolahsystem.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutDataBinderMapper extends DataBinderMapper {
    final static int LAYOUT_ACTIVITY_FORGOT_PASSWORD = 1;
    final static int LAYOUT_ACTIVITY_LOGIN = 2;
    final static int LAYOUT_ACTIVITY_RESET_PASSWORD = 3;
    final static int LAYOUT_ACTIVITY_SIGN_UP = 4;
    final static int LAYOUT_ACTIVITY_WELCOME = 5;
    final static int LAYOUT_LAYOUTGENDERSELECTION = 6;
    final static int LAYOUT_LISTITEMGIFT = 7;

    /**
     * SparseIntArray.get returns 0 for a missing key, which is why internal ids start at 1: a
     * result of 0 means the layout is not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITY_FORGOT_PASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITY_LOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITY_RESET_PASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITY_SIGN_UP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITY_WELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gender_selection, LAYOUT_LAYOUTGENDERSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gift, LAYOUT_LISTITEMGIFT);
    }

    /** The root tag of each layout, by its internal id; the binding variables' names, by their ids. */
    private static final String[] LAYOUT_TAGS = {null, "layout/activity_forgot_password_0", "layout/activity_login_0",
        "layout/activity_reset_password_0", "layout/activity_sign_up_0", "layout/activity_welcome_0",
        "layout/layout_gender_selection_0", "layout/list_item_gift_0"};
    private static final String[] VARIABLE_NAMES = {"_all", "clickHandler", "viewModel"};

    @Override
    public int getLayoutId(String tag) {
        // Scans the table and compares each layout's tag with the argument. For
        // "layout/activity_login_0" the match is internal id 2, and the result is
        // R.layout.activity_login. A null or unknown tag returns 0. The null at index 0 of
        // LAYOUT_TAGS is never read, because every stored value lies between 1 and 7.
        for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            if (LAYOUT_TAGS[INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i)].equals(tag)) {
                return INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Out-of-range ids, negative ones included, give null instead of throwing; id 2 gives
        // viewModel.
        return id >= 0 && id < VARIABLE_NAMES.length ? VARIABLE_NAMES[id] : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A result of 0 marks an unknown layout id, and the method falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag cannot be checked against its layout, so this throws
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the _0 tag of its own layout. Any other tag under that layout
            // id throws IllegalArgumentException naming the tag received.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITY_FORGOT_PASSWORD: {
                    if ("layout/activity_forgot_password_0".equals(tag)) {
                        return new SingleInputFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_LOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new DualInputFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_RESET_PASSWORD: {
                    if ("layout/activity_reset_password_0".equals(tag)) {
                        return new ResetPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_SIGN_UP: {
                    if ("layout/activity_sign_up_0".equals(tag)) {
                        return new SignUpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_WELCOME: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new WelcomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTGENDERSELECTION: {
                    if ("layout/layout_gender_selection_0".equals(tag)) {
                        return new GenderSelectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_gender_selection is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGIFT: {
                    if ("layout/list_item_gift_0".equals(tag)) {
                        return new ItemActionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_gift is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The multi-view form only checks that the first view of a known layout has a tag, then
        // returns null. None of these seven layouts gets a binding from it.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns the data-binding adapters' mapper, built anew on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
