package unnamed;

import android.app.Activity;

public final class SnackbarKt {
    public static final void showSnackbar(Activity receiver$0, String message) {
        dbv.b(receiver$0, "receiver$0");
        // A null message shows nothing. Otherwise the body is shown with an empty title.
        if (message != null) {
            showSnackbarWithTitle(receiver$0, message, "");
        }
    }

    public static final void showSnackbarWithTitle(Activity receiver$0, String body, String title) {
        dbv.b(receiver$0, "receiver$0");
        dbv.b(body, "body");
        dbv.b(title, "title");
        bsi.a.a(receiver$0).a(title).b(body).a(2131099861).a();
    }
}
