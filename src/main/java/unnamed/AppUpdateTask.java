/*
 * Compares the installed version with one read from the app's store page, then leads the user
 * through dialogs. The constructor stores the context and builds a progress dialog. onPreExecute
 * shows that dialog, doInBackground fetches the page, and onPostExecute passes the result to
 * onLatestVersionFetched, which dismisses the dialog and compares the versions. A newer or
 * unreadable latest version opens a prompt whose Yes leads to a choice between the store and an
 * activation web page; otherwise a message says the app is current.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.caldavio.moolahsystem.R;

import org.jsoup.Jsoup;

public class AppUpdateTask extends AsyncTask {

    @SuppressLint("StaticFieldLeak")
    private Context context = null;
    private ProgressDialog progressDialog = null;
    private String currentVersion;

    public AppUpdateTask(Context context, String currentVersion) {
        setContext(context);
        this.currentVersion = currentVersion;
    }

    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Example App Update")
                .setIcon(R.drawable.ic_logo_vertical_centered_grn)
                .setMessage("Would you like to check if there is new version of Example App Available?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                showGmailPrompt();
            }
        }).setNegativeButton("I\'ll Check Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        builder.show();
    }

    /**
     * The progress dialog is built here because it needs the context. It is not cancelable, so it
     * stays up until onLatestVersionFetched dismisses it.
     */
    private void setContext(Context context) {

        this.context = context;
        progressDialog = new ProgressDialog(this.context);
        progressDialog.setMessage("Checking Update");
        progressDialog.setCancelable(false);

    }

    /**
     * Shows the up-to-date message only when both versions are present and current is equal to or
     * newer than latest. For current 2.3 and latest 2.10, the second parts compare as 3 against
     * 10, cmp is negative and the update prompt appears.
     */
    private void compareVersions(String current, String latest) {
        Log.d("is_update", "current:" + current);
        Log.d("is_update", "latest:" + latest);
        if (current != null && latest != null) {
            Log.d("is_update", "null check ok");
            // Equal versions count as up to date.
            int cmp;
            try {
                cmp = compareVersionParts(current, latest);
            } catch (NumberFormatException e) {
                // Treating an unparseable version as older sends the user to the update prompt
                // rather than reporting the app as current.
                cmp = -1;
            }
            if (cmp >= 0) {
                showLatestVersionDialog();
            } else {
                showUpdateDialog();
            }
        } else {
            showUpdateDialog();
        }
    }

    /**
     * Compares the versions number by number between the dots, so "1.10" is newer than "1.9.1" and
     * "1.0" equals "1". A part besides digits, or an empty one, throws NumberFormatException.
     */
    private int compareVersionParts(String current, String latest) {
        // The dot is escaped because split takes a regular expression, in which a bare dot matches
        // any character.
        String[] a = current.split("\\."), b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private void showGmailPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Example App Update")
                .setIcon(R.drawable.ic_logo_vertical_centered_grn)
                .setMessage("Do you have a gmail account to update Example App from the Google Play Store?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                openPlayStore();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                openActivationPage();
            }
        });
        builder.show();
    }

    private void showLatestVersionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Example App Update")
                .setIcon(R.drawable.ic_logo_vertical_centered_grn)
                .setMessage("You have the latest version of Example App")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }

    /**
     * The market link opens the store app. If no activity can handle it, the same listing opens as
     * a web page instead.
     */
    private void openPlayStore() {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
        }
    }

    /**
     * Opens the activation page, falling back to the store's web listing when no activity handles
     * the first link.
     */
    private void openActivationPage() {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://activation.example/activate/")));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
        }
    }

    /**
     * Requests the store page with a 30-second timeout and a desktop browser user agent, then
     * follows a fixed path in the HTML. It takes the fourth element matching the inner class
     * selector, then child indexes 1, 0 and 0, and reads that element's text as the version. Any
     * failure, whether network, timeout or a missing element, is caught and yields null.
     */
    protected String fetchLatestVersion(String... params) {
        try {
            return Jsoup.connect(context.getString(R.string.store_url) + "/store/apps/details?id=com.example.app")
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36")
                    .get().body().getElementsByClass("xyOfqd")
                    .select(".hAyfc")
                    .get(3)
                    .child(1).child(0).child(0).text();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    protected void onLatestVersionFetched(String result) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        compareVersions(currentVersion, result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchLatestVersion();
    }

    @Override
    protected void onPostExecute(Object result) {
        onLatestVersionFetched((String) result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.show();
    }
}
