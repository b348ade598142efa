/*
 * Compares the running version with the one listed on the app's store page. As an AsyncTask,
 * doInBackground fetches and parses the page off the main thread, and onPostExecute passes the
 * text to showUpdateDialog on the main thread. When the two versions differ, showUpdateDialog
 * saves the store version and shows a non-cancelable dialog that offers the store. An empty string
 * stands for no result throughout.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.caldavio.moolahsystem.R;

import java.io.IOException;

import org.jsoup.Jsoup;

public class UpdateChecker extends AsyncTask {

    private String currentVersion;
    private Context context;

    public UpdateChecker(Context context, String currentVersion) {
        super();
        this.currentVersion = currentVersion;
        this.context = context;


    }


    /**
     * Fetches the store details page for this package through Jsoup with a 30,000 ms (30 s)
     * timeout and takes the own text of the element at index 6 among those with the given class. A
     * network failure, or fewer than seven such elements, leaves the empty string.
     */
    protected String fetchStoreVersion(String... params) {
        String playStoreVersion = "";
        if (NetworkUtils.isNetworkConnected()) {
            try {
                playStoreVersion = Jsoup.connect(
                        context.getString(R.string.store_url) + "/store/apps/details?id=" + context.getPackageName())
                        .timeout(30000).get().getElementsByClass("htlgb").get(6).ownText();

            } catch (IOException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            return playStoreVersion;

        } else {
            return "";
        }
    }

    protected void showUpdateDialog(String versionName) {
        super.onPostExecute(versionName);

        // "" is no version read: no network, or no store page
        if (!versionName.isEmpty() && !currentVersion.equalsIgnoreCase(versionName)) {
            // Any case-insensitive difference counts, so a store value of 1.1 against a current
            // 1.2 also saves and prompts. The value is stored under playstoreversion before the
            // dialog shows.
            PrefsHelper.putString(context, "playstoreversion", versionName);
            AlertDialog.Builder builder1 = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
            AlertDialog dialog = builder1.create();
            // Back presses and outside taps cannot close the dialog, so only the two buttons
            // dismiss it.
            dialog.setCancelable(false);
            dialog.setTitle(context.getString(R.string.dialog_update_title));
            dialog.setMessage(context.getString(R.string.dialog_update_message));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.dialog_update_button_update), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the launched store screen out of the back stack, and
                    // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        context.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // When no app handles the market scheme, the same package page opens over
                        // https in whatever handles web views.
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            }));
            dialog.show();

        }


    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.fetchStoreVersion();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object o) {
        showUpdateDialog((String) o);
    }
}
