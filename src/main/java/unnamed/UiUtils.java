/*
 * Singleton of Activity helpers: one hides the soft keyboard, the other shows a DialogFragment
 * through the support fragment manager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UiUtils {
    public static final UiUtils INSTANCE = new UiUtils();

    private UiUtils() {
    }

    public final void hideKeyboard(Activity receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        Object systemService = receiver$0.getSystemService("input_method");
        // A missing or unexpected service is treated as null, and then nothing is hidden.
        if (!(systemService instanceof InputMethodManager)) {
            systemService = null;
        }
        InputMethodManager imm = (InputMethodManager) systemService;
        if (imm != null) {
            View view = receiver$0.getCurrentFocus();
            // With no focused view, the token passed is null.
            imm.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
        }
    }

    public final void showDialog(AppCompatActivity receiver$0, DialogFragment dialogFragment) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        Intrinsics.checkParameterIsNotNull(dialogFragment, "dialogFragment");
        // The tag is the dialog's simple class name, so dialogs of the same class share one tag.
        dialogFragment.show(receiver$0.getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
    }
}
