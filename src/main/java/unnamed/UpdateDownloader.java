/*
 * Downloads an APK through the GitHubApi Retrofit interface and hands it to the system installer.
 * downloadApk enqueues the request, then onResponse starts an AsyncTask. Its background step
 * streams the body into a file in the app's private files directory, and its main-thread step
 * builds an install intent with a URI suited to the API level. The two-argument constructor also
 * starts a version request at construction time.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.caldavio.moolahsystem.versioncheck.GitHubApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateDownloader {

    private Context context;
    private String latestVersion;


    public UpdateDownloader(Context context, String latestVersion) {
        this.context = context;
        this.latestVersion = latestVersion;
        checkLatestVersion();


    }

    public UpdateDownloader(Context context) {
        this.context = context;

    }

    /**
     * Copies in 4,096-byte chunks, logging the running total against contentLength, which is -1
     * when the server sends no length. Any IOException returns null and can leave a partial file.
     * A close failure in finally replaces even a successful return with null through the outer
     * catch.
     */
    private File writeResponseToFile(ResponseBody body) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // A fixed name in getFilesDir of the field context, so each download overwrites the
            // last.
            File file = new File(context.getFilesDir(), "partner.apk");
            try {
                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Log.d("File", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return file;
            } catch (IOException e) {
                return null;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    /*
     * Check latest version
     */
    private void checkLatestVersion() {

        // Enqueued, so the constructor returns before the reply arrives; a failure is only logged.
        Call<ResponseBody> call = GitHubApi.retrofit.create(GitHubApi.class).getFileContent();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Fail", "Request Failed");

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {


                    if (response.body() != null) {
                        String latest = response.body().string().trim();
                        // the comparison result is not used
                        latestVersion.equalsIgnoreCase(latest);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /*
        Download APK
     */
    public void downloadApk(final Context context) {
        // The toast and the install use this parameter, while the file location comes from the
        // field context set in the constructor.
        Toast.makeText(context, "Downloading.....", Toast.LENGTH_SHORT).show();
        Call<ResponseBody> call = GitHubApi.retrofit.create(GitHubApi.class).downloadRetrofit();

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {

                // On Android, Retrofit delivers these callbacks on the main thread, and reading
                // the body streams from the network, so the write runs in an AsyncTask instead of
                // inside onResponse.
                AsyncTask<Void, Void, File> task = new AsyncTask<Void, Void, File>() {
                    @Override
                    protected File doInBackground(Void... params) {
                        // Retrofit gives a null body for non-2xx replies, so those replies end
                        // here and onPostExecute does nothing.
                        if (response.body() == null) {
                            return null;
                        }
                        return writeResponseToFile(response.body());
                    }

                    @Override
                    protected void onPostExecute(File file) {
                        super.onPostExecute(file);
                        // A null file, from a failed write or a null body, ends the task silently
                        // after the first toast.
                        if (file != null) {
                            Log.d("FIle", "file download was a success? " + file);
                            Toast.makeText(context, "File Downloaded Successfully.", Toast.LENGTH_SHORT).show();
                            Uri uri = null;
                            // Above API 23, a file URI in an intent throws
                            // FileUriExposedException. So a content URI comes from FileProvider
                            // under the authority package name plus .provider, which must be
                            // declared in the manifest with a path covering the files directory.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            install.setDataAndType(uri, "application/vnd.android.package-archive");
                            // setFlags replaces every flag, so it must come before addFlags.
                            // NEW_TASK lets a non-Activity context start the installer, and the
                            // read grant lets the installer open the content URI.
                            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            context.startActivity(install);

                        }

                    }
                };
                task.execute();


            }
        });


    }

}
