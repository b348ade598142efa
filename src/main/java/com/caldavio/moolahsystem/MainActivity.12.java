package com.caldavio.moolahsystem;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mobfox.sdk.banner.Banner;
import com.caldavio.moolahsystem.pairdevice.PairYourDeviceActivity;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import unnamed.ErrorLogger;
import unnamed.PrefsHelper;
import unnamed.LocationUtils;
import unnamed.UpdateChecker;
import unnamed.UpdateDownloader;

/**
 * Home screen activity. It also receives GoogleApiClient connection and connection-failure
 * callbacks.
 */
public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener
{

    public static String userId;
    public static String universeName = "Universe01";
    public TextView balanceText;
    public LinearLayout cell21View;
    public LinearLayout cell22View;
    public LinearLayout cell24View;
    public LinearLayout cell41View;
    public LinearLayout cell42View;
    public LinearLayout cell43View;

    public FrameLayout sideMenuFrame;

    public GridView appsGrid;
    public GridView iconGrid;
    public GridView folderGrid11;
    public GridView folderGrid21;
    public GridView folderGrid22;
    public GridView folderGrid23;
    public GridView folderGrid24;
    public GridView folderGrid43;
    public GridView folderGrid44;
    public ImageView stepOneImage;
    public ImageView stepTwoImage;
    public ImageView stepThreeImage;
    public LinearLayout dismissLayout;
    public LinearLayout selectionLayout;
    public LinearLayout bottomBar;
    public Button actionButton;

    public int registerStatus;
    public LinearLayout inviteFriendsButton;

    View inviteBanner;
    public FrameLayout bannerFrame;
    public TextView headerText;
    private TextView usernameLabel;
    private TextView totalDataText;
    private TextView dataUsageText;
    private DisplayMetrics displayMetrics;
    private Banner adBanner;
    private int gridSizeOne = 1;
    private int gridSizeTwo = 1;
    private int gridSizeThree = 1;

    private String layoutMode = "grid";
    private int firstIndex = 0;
    private int secondIndex = 0;
    public GridView folderGrid12;
    public GridView folderGrid42;

    public LinearLayout cell11View;
    public LinearLayout cell12View;
    public LinearLayout cell13View;
    public LinearLayout cell14View;

    public FrameLayout contentFrame;
    public LinearLayout cell31View;
    public LinearLayout cell32View;
    public LinearLayout cell33View;
    public LinearLayout cell34View;
    public FrameLayout appsPanelFrame;
    public GridView featureGrid2;
    public GridView featureGrid3;
    public GridView featureGrid6;
    public GridView featureGrid7;
    public GridView featureGrid4;
    public GridView featureGrid5;
    public FrameLayout sheetFrame;
    public FrameLayout dialogFrame;

    public FrameLayout browserFooter;
    public FrameLayout homeOverlayFrame;
    public LinearLayout bottomLayout;


    private int homeScreenState = 0;
    private Boolean hasSelection = false;
    private String selectedKey = "";
    private int selectedPosition = 0;
    private String currentEpisodeKey = "";
    private boolean bannerEnabled = true;
    private String versionName = "";
    /**
     * Removes the highlight from every cell and the two bottom rows, then resets the selection to
     * none and home state 0, with the overlay hidden.
     */
    private void clearSelection() {
        cell11View.setBackground(null);
        cell12View.setBackground(null);
        cell13View.setBackground(null);
        cell14View.setBackground(null);

        cell21View.setBackground(null);
        cell22View.setBackground(null);
        bottomLayout.setBackground(null);
        cell24View.setBackground(null);

        cell31View.setBackground(null);
        cell32View.setBackground(null);
        cell33View.setBackground(null);
        cell34View.setBackground(null);

        cell41View.setBackground(null);
        cell42View.setBackground(null);
        cell43View.setBackground(null);
        bottomBar.setBackground(null);

        hasSelection = false;
        selectedKey = "";
        selectedPosition = 0;

        homeScreenState = 0;
        homeOverlayFrame.setVisibility(View.GONE);
    }

    private void resetHomeState() {
        currentEpisodeKey = "";
        firstIndex = 0;
        secondIndex = 0;

        // runOnUiThread lets this be called from a background thread. On the UI thread it runs at
        // once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showHomePage();
            }
        });
    }

    private void openDrawer() {
        logEvent("HomeShortcuts", "OpenDrawer", true);
        Intent drawerIntent = new Intent(this, DrawerViewActivity.class);
        // Request codes 10 and 11 are distinct, so the two drawers' results can be told apart.
        startActivityForResult(drawerIntent, 10);
        // The transition only applies when called right after starting the activity.
        overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.slide_bottom_to_top);
    }

    private void openUniverseDrawer() {
        logEvent("HomeShortcuts", "OpenDrawer", true);
        Intent drawerIntent = new Intent(this, UniverseDrawerActivity.class);
        startActivityForResult(drawerIntent, 11);
        overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.slide_bottom_to_top);
    }

    private void openPairSim() {
        logEvent("GoToPAiDeviceFn", "PairYourSim", true);
        Intent intent = new Intent(this, PairYourDeviceActivity.class);
        // userId is static, so this passes whatever value was last set on any instance.
        intent.putExtra("com.caldavio.moolahsystem.UID", userId);
        intent.putExtra("IS_FROM_HOME", true);
        startActivity(intent);
    }

    private void showMulaahTutorial() {
        // In "simple" layout mode only a toast is shown, and no tutorial state changes.
        if (layoutMode.equals("simple")) {
            Toast.makeText(this, "Simple Theme Tutorials Coming Soon!", Toast.LENGTH_LONG).show();
        } else {
            // Each tutorial start resets all three grid sizes to 1.
            gridSizeOne = 1;
            gridSizeTwo = 1;
            gridSizeThree = 1;
            // The selection overlay is closed only for status 0 while it is showing.
            if (registerStatus == 0 && selectionLayout.getVisibility() == View.VISIBLE) {
                selectionLayout.setVisibility(View.GONE);
                dismissLayout.setVisibility(View.GONE);
            }
            // Sliding by the full screen width moves the side menu entirely off the left edge over
            // 500 ms.
            sideMenuFrame.animate().translationX(-displayMetrics.widthPixels).setDuration(500);
            sideMenuFrame.setVisibility(View.INVISIBLE);
            sheetFrame.setVisibility(View.VISIBLE);
            dialogFrame.setVisibility(View.VISIBLE);
            appsPanelFrame.setVisibility(View.VISIBLE);
            stepOneImage.setImageDrawable(getResources().getDrawable(R.drawable.donate));
            stepTwoImage.setImageDrawable(getResources().getDrawable(R.drawable.image));
            stepThreeImage.setImageDrawable(getResources().getDrawable(R.drawable.media));
            logEvent("GoToMulaahTutorialFn", "MulaahTutorial", true);
        }
    }

    private boolean isDeviceLocked() {
        // API 23 added isDeviceSecure, which takes the place of the two older checks below. The
        // @TargetApi(23) method must stay behind this version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return isDeviceSecure2();
        } else {
            // On older versions either check being true counts as locked.
            return isLockPatternEnabled() || isKeyguardSecure2();
        }
    }


    private boolean isLockPatternEnabled() {
        ContentResolver contentResolver = getContentResolver();
        try {
            return Settings.Secure.getInt(contentResolver, Settings.Secure.LOCK_PATTERN_AUTOLOCK) == 1;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /**
     * Check if Keyguard is Secure
     * @return boolean
     */
    private boolean isKeyguardSecure2() {
        KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // requireNonNull throws NullPointerException if the keyguard service is unavailable,
        // instead of returning false.
        return Objects.requireNonNull(myKM).isKeyguardSecure();
    }

    /**
     * Check if Device is Secure
     * @return boolean
     */
    @TargetApi(23)
    private boolean isDeviceSecure2() {
        KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        return Objects.requireNonNull(myKM).isDeviceSecure();
    }

    private void logout() {
        // getPreferences is this activity's own file, the same one loadUsername reads. After
        // logout the username reads as "".
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // apply() updates memory at once and writes to disk in the background. The exit is posted
        // one second later on this thread's looper.
        editor.apply();

        PrefsHelper.clear(this);

        Handler handler = new Handler();
        handler.postDelayed(MainActivity::exitApp, 1000);
    }

    private void showDataUsage() {
        totalDataText = findViewById(R.id.total_data_usage);
        dataUsageText = findViewById(R.id.data_usage);
        double dataUsageResult = LocationUtils.getDataUsage(this);


        // At zero or below the two labels keep their current text. A value of 12.345 is shown as
        // "12.35 MB".
        if (dataUsageResult > 0) {
            String totalDataUsed = String.format("%s %s", "Total Data usage      ", String.format("%.2f", dataUsageResult) + " MB");
            String dataUsed = String.format("%s %s", "Data usage       ", String.format("%.2f", dataUsageResult) + " MB");
            totalDataText.setText(totalDataUsed);
            dataUsageText.setText(dataUsed);
        }

    }

    private void hideOverlay() {
        inviteFriendsButton.setVisibility(View.GONE);
        inviteBanner.setVisibility(View.GONE);
    }

    private void setupHeaderClick() {
        LinearLayout headerLayout = findViewById(R.id.head_layout);
        headerLayout.setOnClickListener(view -> MainActivity.this.onViewClicked(view));
    }

    private void checkAppVersion() {
        PackageInfo pInfo = null;

        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }

        versionName = pInfo.versionName;

        String partner = "production";
        if ("partner".equals(partner)) {
            new UpdateDownloader(this, pInfo.versionName);
        } else {
            new UpdateChecker(this, pInfo.versionName).execute();
        }
    }

    private void loadUsername() {
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        String username = settings.getString("username", "");
        // Shows an empty label when no username has been stored.
        usernameLabel.setText(username);
    }

    private void showUpdateDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Acme Phone Update")
                .setIcon(R.drawable.moolah_mobile_logo)
                .setMessage("Do you have a gmail account to update Acme Phone from the Google Play Store?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openPlayStore();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openActivationPage();
                    }
                });
        alertDialogBuilder.show();
    }

    private void openPlayStore() {
        try {
            // The market: URI opens the Play Store app. The web page is the fallback when nothing
            // handles it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.caldavio.moolahsystem")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.caldavio.moolahsystem")));
        }
    }

    private void openActivationPage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://activation.example/activate/")));
        } catch (ActivityNotFoundException anfe) {
            // With no browser to open the activation page, the Play Store web page is tried. That
            // second start is not caught.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.caldavio.moolahsystem")));
        }
    }

    private void loadBannerAd() {
        if (bannerEnabled) {

            final LinearLayout bannerContainer = findViewById(R.id.bannerContainer);

            String BANNER_ID = getString(R.string.mopub_banner);

            // Fixed 320x50 size. The overrides below report ad_loaded and show the container,
            // report ad_failed and hide the container, only log, and report ad_failed without
            // changing visibility.
            adBanner = new Banner(this, 320, 50, BANNER_ID, new Banner.a() {
                @Override
                public void a(Banner mBanner) {
                    Log.d("banner", "onBannerLoaded");
                    try {
                        String status = "true";
                        String ads = "1";
                        String activity = "main";
                        bannerContainer.setVisibility(View.VISIBLE);
                        submitAdImpression(activity, "MobFox", "banner", status, ads, "ad_loaded");
                    } catch (Exception ex) {
                        Log.e("MainActivity", "onBannerError: " + ex);
                    }
                }

                @Override
                public void a(Banner mBanner, Exception e) {
                    Log.d("banner", "onBannerError" + e.getMessage());
                    try {
                        String status = "false";
                        String ads = "0";
                        String activity = "main";
                        submitAdImpression(activity, "MobFox", "banner", status, ads, "ad_failed");
                        bannerContainer.setVisibility(View.INVISIBLE);
                    } catch (Exception ex) {
                        Log.e("MainActivity", "onBannerError: " + ex);
                    }
                }

                @Override
                public void b(Banner mBanner) {
                    Log.d("banner", "onBannerClicked");
                }

                @Override
                public void c(Banner mBanner) {
                    Log.d("banner", "onNoFill");
                    try {
                        String status = "false";
                        String ads = "0";
                        String activity = "main";
                        submitAdImpression(activity, "MobFox", "banner", status, ads, "ad_failed");
                    } catch (Exception ex) {
                        Log.e("MainActivity", "onBannerError: " + ex);
                    }
                }
            });

            adBanner.b();
            adBanner.setRefresh(15);
            bannerContainer.addView(adBanner);
        }
    }

    /**
     * Create an MD5 hash as a lowercase hex string
     */
    private static String md5(String st) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(st.getBytes());
            byte[] digest = messageDigest.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                // The mask turns the signed byte into 0..255 so negative bytes don't print as
                // sign-extended "ffffff.." values. For example, byte -1 gives "ff" and byte 10
                // gives "a".
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & b));
                // Pads to two hex digits per byte, so byte 10 becomes "0a" and the 16-byte MD5
                // digest always gives a 32-character string.
                while (h.length() < 2)
                    h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // An empty string comes back only when the MD5 algorithm isn't available.
        return "";
    }
}
