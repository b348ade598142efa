package com.caldavio.moolahsystem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mobfox.sdk.banner.Banner;
import com.caldavio.moolahsystem.activity.MulaahWelcomeActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ApiClient;
import unnamed.ResponseHandler;
import unnamed.AppInfo;
import unnamed.PrefKeys;
import unnamed.CatalogLoader;
import unnamed.OnboardingListener;
import unnamed.DialogUtil;
import unnamed.PrefsHelper;
import unnamed.LocationUtils;
import unnamed.AlarmScheduler;
import unnamed.UpdateDownloader;
import unnamed.HttpHeader;
import unnamed.PermissionCompat;
import unnamed.NetworkUtils;

public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final int UPDATE_REQUEST_CODE = 101;
    private static final int LOCATION_REQUEST_CODE = 701;

    public static int coinBalance;
    public static String userId;
    public static ArrayList<AppInfo> allApps;
    static MainActivity instance;
    public static int activeHomeScreenLocation;
    public static String universeName = "Universe01";
    public LinearLayout bottomBar;
    public RelativeLayout contentRoot;
    public RelativeLayout homeLayout;
    public RelativeLayout appsRootLayout;
    public RelativeLayout dockLayout;
    public RelativeLayout footerLayout;
    View inviteBanner;
    public TextView coinsBottomView;
    public RelativeLayout footerLayout2;
    public FrameLayout browserFooter;
    public FrameLayout sideMenuFrame;
    public GridView appsGrid;
    public GridView featureGrid2;
    public GridView featureGrid3;
    public GridView featureGrid4;
    public GridView featureGrid5;
    public GridView featureGrid6;
    public GridView featureGrid7;
    public GridView featureGrid8;
    public TextView balanceText;
    public TextView actionText;
    public String manufacturer;
    public ArrayAdapter<CharSequence> spinnerAdapter;
    public EditText inviteCodeInput;
    public FrameLayout bannerFrame;
    private ArrayAdapter<AppInfo> adapter5;
    private ArrayAdapter<AppInfo> adapter6;
    private ArrayAdapter<AppInfo> adapter7;
    private ArrayAdapter<AppInfo> adapter8;
    private ArrayAdapter<AppInfo> adapter9;
    private ArrayAdapter<AppInfo> adapter10;
    private ArrayAdapter<AppInfo> adapter11;
    private ArrayAdapter<AppInfo> adapter12;
    private ArrayAdapter<AppInfo> adapter13;
    private ArrayAdapter<AppInfo> adapter14;
    private ArrayAdapter<AppInfo> adapter15;
    private ArrayAdapter<AppInfo> adapter16;
    private TextView statusLabel;
    public String payPalUid;
    public String onBoardStatus;
    public int registerStatus;
    private ImageView themeIcon;
    private ArrayAdapter<AppInfo> adapter1;
    private ArrayAdapter<AppInfo> adapter2;
    private ArrayAdapter<AppInfo> adapter3;
    private ArrayAdapter<AppInfo> adapter4;
    private ViewPager mainPager;
    private TextView usernameLabel;
    private ImageView dateArrowImage;
    private CoordinatorLayout coordinatorLayout;
    private CatalogLoader onboardingController;
    private DisplayMetrics metrics;
    private String androidId;
    private Banner mobfoxBanner;
    private PackageManager manager;
    private Intent mainIntent;
    public LinearLayout dismissLayout;
    public TextView titleText;
    public FrameLayout dialogFrame;
    public FrameLayout appsPanelFrame;
    public FrameLayout sheetFrame;
    public FrameLayout homeOverlayFrame;
    public LinearLayout dockLayout2;
    public LinearLayout cell14View;
    public LinearLayout dateLayoutU;
    public LinearLayout cell11View;
    public LinearLayout cell12View;
    public LinearLayout cell13View;
    public LinearLayout feedbackRow;
    private String themeStyle = "universe_style_theme";
    private String layoutMode = "grid";
    public int inviteCounter = 0;
    private int backPressState = 0;
    private int homeScreenState = 0;
    private boolean hideInvite = false;
    private Boolean hasSelection = false;
    private Boolean pendingReset = false;
    private int panelState = 0;
    public String inviteStatus = "1";
    private final Boolean paypalVerified = false;

    public void submitInviteCode() {
        if (NetworkUtils.isNetworkConnected()) {
            logEvent("Login-RegisterProcess", "SubmitRefillCode", true);
            String result = "";
            try {
                result += "http://203.0.113.10/postInviteCode?user_id=" + URLEncoder.encode(userId, "UTF-8");
                result += "&inviteCode=" + URLEncoder.encode(inviteCodeInput.getText().toString(), "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            new ApiClient()
                    .get(result, new ResponseHandler() {

                        @Override
                        public void onStatus(int statusCode) {
                        }

                        @Override
                        public void onSuccess(int statusCode, HttpHeader[] headers, byte[] response) {
                            try {
                                String str = null;
                                str = new String(response, "UTF-8");
                                JSONObject jResult = new JSONObject(str);


                                Boolean inviteSubmitStatus = jResult.getBoolean("success");

                                if (inviteSubmitStatus == true) {
                                    inviteCodeInput.setText("");
                                    String inviteCodeMessage = jResult.getString("message");
                                    String msg = "Your Invite Code was submitted successfully! Thanks for helping your " +
                                            "friend earn more Moolah Mobile. " + inviteCodeMessage;

                                    new AlertDialog.Builder(MainActivity.this)
                                            .setTitle("Moolah Mobile Invite Code")
                                            .setMessage(msg)
                                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    logEvent("Login-RegisterProcess", "InviteCodeAccepted", true);
                                                    inviteCounter = 1;
                                                    inviteStatus = "0";
                                                    actionText.setText(R.string.submitted_button);

                                                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                                    builder
                                                            .setTitle("Moolah Mobile")
                                                            .setIcon(R.drawable.appicon)
                                                            .setMessage("Do you want to invite your contacts to Moolah Mobile to earn an extra 10,000 M! instantly?")
                                                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    goToInviteFriendsFn(null);
                                                                }
                                                            })
                                                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                                    builder.show();
                                                }
                                            })
                                            .setIcon(R.drawable.appicon)
                                            .show();
                                } else {
                                    logEvent("Login-RegisterProcess", "RefillCodeAccepted", false);
                                    String msg = jResult.getString("message");
                                    new AlertDialog.Builder(MainActivity.this)
                                            .setTitle("Moolah Mobile Invite Code")
                                            .setMessage(msg)
                                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            })
                                            .setIcon(R.drawable.appicon)
                                            .show();
                                }

                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, HttpHeader[] headers, byte[] errorResponse, Throwable throwable) {
                            logEvent("Login-RegisterProcess", "RefillCodeAccepted", false);
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("Moolah Mobile Invite Code")
                                    .setMessage("Your Moolah Mobile Invite code submit failed. Check your connection and Try again.")
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .setIcon(R.drawable.appicon)
                                    .show();
                        }
                    });
        } else {
            LocationUtils.showSnackbar(coordinatorLayout, getString(R.string.no_internet_available));
        }
    }

    public void openFeedback() {
        logEvent("GoToSendFeedbackFn", "SendFeedback", true);
        Intent intent = new Intent(this, SendFeedbackActivity.class);
        intent.putExtra("com.caldavio.moolahsystem.UID", userId);
        startActivity(intent);
    }

    public void openMcodes() {
        logEvent("GoToMcodesFn", "Mcodes", true);
        Intent intent = new Intent(this, McodeActivity.class);
        intent.putExtra("com.caldavio.moolahsystem.UID", userId);
        startActivityForResult(intent, 8);
    }

    public String getVersionName() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("resultCode", " ** return from sc apps " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                fetchUserScore();
                break;
            case 2:
                if (resultCode == -1) {
                    Log.d("theme_select", " new theme selected " + themeStyle + " ** :: COMPARE :: ** -- " + data.getStringExtra("theme_type"));

                    themeStyle = data.getStringExtra("theme_type");
                    universeName = data.getStringExtra("wallpaper_type");

                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    if (themeStyle != null) {
                        editor.putString("layout_state", themeStyle.equals("simple_theme") ? "simple" : "grid");
                        editor.putString("theme_type", themeStyle);
                        editor.putString("wallpaper_type", universeName);
                    }

                    if (!onBoardStatus.equals("completed")) {
                        editor.putString("on_board_status", "theme_selected");
                        onBoardStatus = "theme_selected";
                    }
                    editor.apply();

                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                break;
            case 3:
                if (resultCode == -1) {
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    editor.putInt("access_status", 1);
                    editor.apply();
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case 4:
                if (resultCode == -1) {
                    SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                    int changeHomeScreen = data.getIntExtra("home_screen_change", 0);
                    if (data.getStringExtra("theme_type") != null) {
                        editor.putString("layout_state", data.getStringExtra("theme_type").equals("simple_theme") ? "simple" : "grid");
                    }

                    if (!onBoardStatus.equals("completed") || onBoardStatus.equals("") ) {
                        editor.putString("on_board_status", "theme_selected");
                        onBoardStatus = "theme_selected";
                    }

                    Log.d("onboard", onBoardStatus + " |**| registerStatus " + registerStatus + " " +
                            "|| changeHomeScreen " + changeHomeScreen + " ** " + themeStyle );

                    if (changeHomeScreen == 1) {
                        editor.apply();
                        homeScreenState = 1;
                        homeOverlayFrame.setVisibility(View.VISIBLE);
                        sideMenuFrame.animate().translationX(-metrics.widthPixels).setDuration(400);
                        sideMenuFrame.setVisibility(View.INVISIBLE);
                        mainPager.setCurrentItem(2);
                        break;
                    }

                    Log.d("theme_select", " theme changed -- " + themeStyle + " ** :: COMPARE :: ** -- " + data.getStringExtra("theme_type"));

                    if (data.getStringExtra("theme_type") != null) {
                        if (themeStyle.equals(data.getStringExtra("theme_type")) == false) {//if new theme is different from stored one reload app with theme changes
                            themeStyle = data.getStringExtra("theme_type");
                            universeName = data.getStringExtra("wallpaper_type");

                            editor.putString("theme_type", themeStyle);
                            editor.putString("wallpaper_type", universeName);

                            Intent intent = new Intent(this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (universeName.equals(data.getStringExtra("wallpaper_type")) == false) {//If theme does not differ but wallpaper does
                            Log.d("theme_select", " wallpaper changed theme stayed changed -- " + universeName + " ** :: COMPARE :: ** -- " + data.getStringExtra("wallpaper_type"));

                            universeName = data.getStringExtra("wallpaper_type");
                            editor.putString("wallpaper_type", universeName);
                            applyActiveTheme();
                        }
                    }
                    editor.apply();
                }
                break;
            case 6:
                if (inviteCounter != 0)

                    showMulaahTutorial();

                break;
            case 501:
                if (resultCode == -1) {
                    if (data != null) {
                        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();

                        editor.putString("uid", userId);
                        editor.putString("email", data.getStringExtra("email"));
                        editor.putString("username", data.getStringExtra("username"));
                        editor.putString("firstName", data.getStringExtra("firstname"));
                        editor.putString("lastName", data.getStringExtra("lastname"));
                        editor.putString("phone", data.getStringExtra("phone"));
                        editor.putString("gender", data.getStringExtra("gender"));
                        editor.apply();

                        PrefsHelper.putString(this, "email", data.getStringExtra("email"));
                        PrefsHelper.putString(this, "username", data.getStringExtra("username"));
                        PrefsHelper.putString(this, "firstName", data.getStringExtra("firstname"));
                        PrefsHelper.putString(this, "lastName", data.getStringExtra("lastname"));
                        PrefsHelper.putString(this, "phone", data.getStringExtra("phone"));
                        PrefsHelper.putString(this, "gender", data.getStringExtra("gender"));

                        loadUsername();
                    }
                }
                break;
            case 10:
                if (resultCode == -1 && data.getBooleanExtra("drawer_size_change", false)) {
                    refreshFolderPreview(activeHomeScreenLocation, "ios_theme");
                }

                Log.d("FolderReturn", " close folder || activeHSlocation" + activeHomeScreenLocation + " || theme " + "ios_theme");
                break;
            case 11:
                if (resultCode == -1 && data.getBooleanExtra("drawer_size_change", false)) {
                    refreshFolderPreview(activeHomeScreenLocation, "default");
                }
                break;
        }
    }

    @SuppressLint("ValidFragment")
    @Override
    public void onBackPressed() {
        backPressState = 0;
        if (hasSelection || homeScreenState == 1) {
            clearSelection();
        }

        if (pendingReset == true) {
            pendingReset = false;
        }

        if (mainPager.getCurrentItem() == 2) {
            mainPager.setCurrentItem(1);
        } else if (sideMenuFrame.getVisibility() == View.VISIBLE && mainPager.getCurrentItem() == 0) {
            sideMenuFrame.animate().translationX(-metrics.widthPixels).setDuration(400);
            postDelayedReset();
        } else if (panelState == 1) {
            mainPager.setVisibility(View.VISIBLE);
            dateLayoutU.setVisibility(View.VISIBLE);
            panelState = 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);

        initTelephony();

        initLayout();

        inviteBanner = findViewById(R.id.invite_layout);

        manufacturer = Build.MANUFACTURER;

        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        manager = getPackageManager();

        // Create a new intent with a main action and launcher category
        mainIntent = new Intent(Intent.ACTION_MAIN, null);

        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("theme_type", PrefsHelper.getString(this, "theme_type"));
        editor.putString("wallpaper_type", PrefsHelper.getString(this, "wallpaper_type"));

        editor.putString("layout_state", PrefsHelper.getString(this, "theme_type").equals("simple_theme") ? "simple" : "grid");
        editor.apply();

        int registeredState = PrefsHelper.getInt(this, PrefKeys.registerStatus, 0);
        onBoardStatus = PrefsHelper.getString(this, "on_board_status");
        layoutMode = prefs.getString("layout_state", "grid");
        themeStyle = prefs.getString("theme_type", "universe_style_theme");

        onboardingController = new CatalogLoader(this);
        onboardingController.setListener(new OnboardingListener() {
            @Override
            public void onTriggered() {
                if (mainPager.getCurrentItem() == 0 || mainPager.getCurrentItem() == 2)
                    mainPager.setCurrentItem(1);
            }

            @Override
            public void onReleased() {
            }
        });

        onboardingController.start();

        if (registeredState == 0) {
            Intent intent = new Intent(this, MulaahWelcomeActivity.class);
            startActivityForResult(intent, 3);
        } else {
            userId = PrefsHelper.getString(this, "uid");

            coinBalance = prefs.getInt("activeUserMulaah", 0);
            payPalUid = prefs.getString("PL_UID", "no-pl-uid");
            PrefsHelper.getString(this, "payPalEmail");
            hideInvite = prefs.getBoolean("invitesSent", false);
            prefs.getInt("activeBoost", 0);
            prefs.getString("activeMRATE", "");
        }

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        coinsBottomView = (TextView) findViewById(R.id.coins_balance_bottom);

        spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.layout_list, 2131558571);
        // Specify the layout to use when the list of choices appears
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

        spinnerAdapter.notifyDataSetChanged();

        instance = this;

        setupHomeViews();
        themeIcon = (ImageView) findViewById(R.id.theme_icon);

        dateArrowImage = (ImageView) findViewById(R.id.date_arrow_image);

        applyActiveTheme();

        adapter1 = new ArrayAdapter<AppInfo>(this, 0);
        adapter2 = new ArrayAdapter<AppInfo>(this, 0);
        adapter3 = new ArrayAdapter<AppInfo>(this, 0);
        adapter4 = new ArrayAdapter<AppInfo>(this, 0);
        adapter5 = new ArrayAdapter<AppInfo>(this, 0);
        adapter6 = new ArrayAdapter<AppInfo>(this, 0);
        adapter7 = new ArrayAdapter<AppInfo>(this, 0);
        adapter8 = new ArrayAdapter<AppInfo>(this, 0);
        adapter9 = new ArrayAdapter<AppInfo>(this, 0);
        adapter10 = new ArrayAdapter<AppInfo>(this, 0);
        adapter11 = new ArrayAdapter<AppInfo>(this, 0);
        adapter12 = new ArrayAdapter<AppInfo>(this, 0);
        adapter13 = new ArrayAdapter<AppInfo>(this, 0);
        adapter14 = new ArrayAdapter<AppInfo>(this, 0);
        adapter15 = new ArrayAdapter<AppInfo>(this, 0);
        adapter16 = new ArrayAdapter<AppInfo>(this, 0);

        try {
            PackageInfo pInfo = manager.getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            statusLabel.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        allApps = buildAppList();

        loadFolders();

        setupClickListeners2();


        updateScreenOnService(isDeviceLocked());

        refreshLayout(1);

        installUiVisibilityListener();

        dismissLayout = (LinearLayout) findViewById(R.id.closeActLayoutModal);
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cell14View.setVisibility(View.GONE);
                sideMenuFrame.setVisibility(View.INVISIBLE);
                sideMenuFrame.animate().translationX(-metrics.widthPixels);
            }
        });

        checkAppVersion();


        if (registerStatus == 1) {
            setupHeaderClick();
            fetchUserScore();
            this.usernameLabel.setText(PrefsHelper.getString(this, "username"));
            registerPeanutLabsUser();
            fetchPayoutIndex();
        }

        promptInviteContacts();

        checkForUpdate();

        loadBannerAd();
    }

    public void startRewardsActivityFn(View v) {
        getPreferences(MODE_PRIVATE).getString("email", "");

        logEvent("GoToRewardsFn", "Rewards Page", true);

        Intent intent = new Intent(this, MulaahRewardsActivity.class);
        intent.putExtra("com.caldavio.moolahsystem.UID", userId);
        intent.putExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_MULAAH_EARNED", coinBalance);

        intent.putExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_PAYPAL_EMAIL_VERIFIED", paypalVerified);
        intent.putExtra("user_acct_email", PrefsHelper.getString(this, "email"));
        intent.putExtra("user_acct_firstname", PrefsHelper.getString(this, "firstName"));
        intent.putExtra("user_acct_lastname", PrefsHelper.getString(this, "lastName"));

        startActivityForResult(intent, 1);
    }

    public void unlockMulaahLandingFn(View v) {
        logEvent("GoToUnlockMulaahFn", "UnlockMulaah", true);
        Intent intent = new Intent(this, UnlockMulaahLandingActivity.class);
        startActivityForResult(intent, 3);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (PrefsHelper.getBoolean(this, "InviteSentSuccess", false)) {

            hideOverlay();
        }

        if (mobfoxBanner != null)
            mobfoxBanner.e();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPreferences(MODE_PRIVATE).getInt("access_status", 0) == 1) {
            applyActiveTheme();
            onResumeHook();
            hideOverlayHook();
        }

        if (mobfoxBanner != null)
            mobfoxBanner.d();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        if (PermissionCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                PermissionCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (MulaahApplication.Companion.getInstance().getMixpanel() != null) {
            MulaahApplication.Companion.getInstance().getMixpanel().flush();
        }
        onResumeHook();
        hideOverlayHook();
        if (onboardingController != null) {
            onboardingController.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    public void showUpdateDialog2() {
        getPackageName();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder
                .setTitle("Moolah Mobile Update")
                .setIcon(R.drawable.appicon)
                .setMessage("Would you like to check if there is new version of Moolah Mobile Available?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showUpdateDialog();
                    }
                })
                .setNegativeButton("I'll Check Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        builder.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case UPDATE_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new UpdateDownloader(this).download(this);

                } else {
                    if (permissions.length == 0) {
                        return;
                    }
                    boolean showRationale = PermissionCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                    if (showRationale) {
                        return;

                    } else {
                        DialogUtil.showMessage(this, getString(R.string.writeExternalPermissionMessage));
                    }

                }
            }
            return;
            case LOCATION_REQUEST_CODE: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new AlarmScheduler(this).schedule(LocationUtils.getLocation(this));

                } else {
                    if (permissions.length == 0) {
                        return;
                    }
                    boolean showRationale = PermissionCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                    if (showRationale) {

                    } else {

                        DialogUtil.showMessage(
                                this, getString(R.string.locationPermissionMessage));
                    }

                }
            }
        }
    }
}
