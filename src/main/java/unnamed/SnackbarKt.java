/*
 * Shows an Alerter banner over an Activity, with a title, body text and a background color
 * resource.
 */
package unnamed;

import android.app.Activity;

import com.caldavio.moolahsystem.R;
import com.tapadoo.alerter.Alerter;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarKt {
    public static final void showSnackbar(Activity receiver$0, String message) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        // A null message shows nothing; otherwise the banner's title is the empty string.
        if (message != null) {
            showSnackbarWithTitle(receiver$0, message, "");
        }
    }

    /**
     * Each argument must be non-null, or Intrinsics throws before the banner is built.
     */
    public static final void showSnackbarWithTitle(Activity receiver$0, String body, String title) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        Intrinsics.checkParameterIsNotNull(body, "body");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Alerter.Companion.create(receiver$0).setTitle(title).setText(body).setBackgroundColorRes(R.color.snackbar_background).show();
    }
}
