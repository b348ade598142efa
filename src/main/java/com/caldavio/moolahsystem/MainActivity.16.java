package com.caldavio.moolahsystem;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import org.json.JSONObject;
import unnamed.ApiClient;
import unnamed.ResponseHandler;
import unnamed.AppUpdateTask;
import unnamed.HomePagerAdapter;
import unnamed.PrefsHelper;
import unnamed.AlarmScheduler;
import unnamed.HttpHeader;

public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static int coinBalance;
    public static String userId;
    public static int wallpaperResId;
    public static int screenWidth;
    public static String universeName = "Universe01";
    private static double payoutAmount = 0.0;
    private static int payoutId = 0;
    public LinearLayout contentLayout;
    public LinearLayout bottomBar;
    public RelativeLayout rootLayout;
    public RelativeLayout headerLayout;
    public RelativeLayout appsRootLayout;
    public TextView coinsTopView;
    public TextView coinsBottomView;
    public ImageView menuImage;
    public FrameLayout bannerFrame;
    public FrameLayout sheetFrame;
    public FrameLayout sideMenuFrame;
    public GridView appsGrid;
    public GridView folderGrid;
    public FrameLayout pagerOverlay;
    public FrameLayout browserFooter;
    public Button loginButton;
    private LinearLayout.LayoutParams universeIconParams;
    private TextView headerLabel;
    public String payPalUid;
    public LinearLayout inviteFriendsButton;
    public int registerStatus;
    private AlarmScheduler themeController;
    private Switch lockScreenSwitch;
    private ImageView themeIcon;
    private ViewPager mainPager;
    private TextView usernameLabel;
    private ImageView dateArrowImage;
    public FrameLayout levelPickerFrame;
    private TelephonyManager telephonyManager;
    private SignalStrengthListener signalListener;
    private TextView statusLabel;
    private TextView networkTypeView;
    private ConnectivityManager connectivityManager;
    private DisplayMetrics displayMetrics;
    public LinearLayout dockLayout;
    public LinearLayout registerPromptLayout;
    public LinearLayout registerHintLayout;
    public TextView titleText;
    public FrameLayout homeMenuFrame;
    public FrameLayout appsMenuFrame;
    public FrameLayout dialogFrame;
    public FrameLayout homeOverlayFrame;
    public LinearLayout updateBar;
    public LinearLayout cell11View;
    public LinearLayout dateLayout;
    public LinearLayout cell12View;
    public LinearLayout cell13View;
    public LinearLayout cell14View;
    public LinearLayout cell21View;
    public LinearLayout cell22View;
    private String layoutMode = "grid";
    public int inviteCounter = 0;
    private int firstIndex = 0;
    private int secondIndex = 0;
    private boolean hideInvite = false;
    private String currentEpisodeKey = "";
    public Boolean isUpdateAvailable = false;
    private String payoutTimestamp = "";
    private int pageStateIndex = 0;
    private int overlayMode = 0;
    private int dimMode = 0;
    private int fadeMode = 0;

    private void initTelephony() {
        this.statusLabel = (TextView) findViewById(R.id.status_label);
        this.networkTypeView = (TextView) findViewById(R.id.network_type);
        this.connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        this.signalListener = new SignalStrengthListener();
        this.telephonyManager = (TelephonyManager) getSystemService("phone");
        this.telephonyManager.listen(this.signalListener, 256);
    }

    public static void sendViewToBack(final View child) {
        final ViewGroup parent = (ViewGroup) child.getParent();
        if (null != parent) {
            parent.removeView(child);
            parent.addView(child, 0);
        }
    }

    private void installUiVisibilityListener() {
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            public void onSystemUiVisibilityChange(int visibility) {
                switch (visibility) {
                    case 0:
                        updateSystemUiState(0);
                        break;
                    case 2:
                        updateSystemUiState(1);
                        break;
                }
            }
        });
    }

    private void applyActiveTheme() {
        String currentBackground = "Universe01";
        String activeTheme = "no-theme";
        SQLiteDatabase dbporvinces = openOrCreateDatabase("MulaahThemesDB", 0, null);
        dbporvinces.execSQL("CREATE TABLE IF NOT EXISTS ThemesInfo(ThemeName VARCHAR,ActiveStatus INTEGER, ActiveBackground VARCHAR);");
        Cursor checkActive = dbporvinces.rawQuery("Select * from ThemesInfo where ActiveStatus=1", null);
        if (checkActive.getCount() == 0) {
            dbporvinces.execSQL("DELETE FROM ThemesInfo");
            dbporvinces.execSQL("INSERT INTO ThemesInfo VALUES('Universe01',0,'Universe01');");
            dbporvinces.execSQL("INSERT INTO ThemesInfo VALUES('Orange01',0,'Orange01');");
            dbporvinces.execSQL("INSERT INTO ThemesInfo VALUES('Simple01',0,'Simple01');");
        }
        if (checkActive.getCount() > 0) {
            checkActive.moveToFirst();
            activeTheme = checkActive.getString(1);
            currentBackground = checkActive.getString(2);
        }
        Log.d("setDeviceWallpaper", " || activebg " + currentBackground + " resultSet count " + checkActive.getCount());
        Log.d("setDeviceWallpaper", " || activebg " + currentBackground + " resultSet count " + checkActive.getCount());
        int themeIndex = -1;
        switch (currentBackground.hashCode()) {
            case -2112180442:
                if (currentBackground.equals("Universe01")) {
                    themeIndex = 1;
                }

                break;
            case 550303571:
                if (currentBackground.equals("Simple01")) {
                    themeIndex = 2;
                }

                break;
            case 1221049551:
                if (currentBackground.equals("Orange01")) {
                    themeIndex = 0;
                }

                break;
        }

        switch (themeIndex) {
            case 0:
                this.themeIcon.setImageDrawable(getResources().getDrawable(R.drawable.bg_orange_moo));
                this.dateArrowImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_orange_moo));
                wallpaperResId = R.drawable.bg_orange_moo;
                break;

            case 1:
                this.themeIcon.setImageDrawable(getResources().getDrawable(R.drawable.bg_moolah));
                this.dateArrowImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_moolah));
                wallpaperResId = R.drawable.bg_moolah;
                break;

            case 2:
                this.themeIcon.setImageDrawable(getResources().getDrawable(R.drawable.bg_simple));
                this.dateArrowImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_simple));
                wallpaperResId = R.drawable.bg_moolah;
                break;
            default:
                Drawable myWallpaper = WallpaperManager.getInstance(this).getDrawable();

                if (myWallpaper != null) {
                    this.themeIcon.setImageDrawable(myWallpaper);
                    this.dateArrowImage.setImageDrawable(myWallpaper);
                }

                wallpaperResId = 0;

                break;
        }

        checkActive.close();
    }

    private void setupHomeViews() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        double ddScreenHeight = (double) (screenWidth / 4);
        Math.round(ddScreenHeight * 0.55d);
        ddScreenHeight = (double) (screenWidth / 4);
        int cal = (int) Math.round(ddScreenHeight * 0.85d);
        this.universeIconParams = new LinearLayout.LayoutParams(cal, cal);
        ddScreenHeight = (double) screenWidth;
        cal = (int) Math.round(ddScreenHeight * 0.84d);
        ddScreenHeight = (double) screenWidth;
        Math.round((ddScreenHeight * 0.16d) / 2.0d);
        new RelativeLayout.LayoutParams(cal, cal);
        pagerOverlay = (FrameLayout) findViewById(R.id.pagerOverlay);
        bannerFrame = (FrameLayout) findViewById(R.id.bannerFrame);
        dateLayout = (LinearLayout) findViewById(R.id.dateLayoutU);
        inviteFriendsButton = (LinearLayout) findViewById(R.id.friendsInviteDate);
        inviteFriendsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity target = MainActivity.this;
                target.inviteCounter = 0;
                MainActivity.this.goToInviteFriendsFn(null);
            }
        });
        if (hideInvite) {
            this.inviteFriendsButton.setVisibility(8);
        }
        EditText username = (EditText) findViewById(R.id.username);
        TextView coinsLabel = (TextView) findViewById(R.id.cell33CoinsText);
        this.headerLabel = (TextView) findViewById(2131361855);
        TextView titleExtra = (TextView) findViewById(R.id.titleExtra);
        this.usernameLabel = (TextView) findViewById(R.id.usernameLabel);
        String savedName = getPreferences(0).getString("username", "Username");
        this.usernameLabel.setText(savedName);

    }

    private void registerPeanutLabsUser() {
        if (userId != null && !userId.equals("no-uid")) {
            if (payPalUid == null || payPalUid.equals("no-pl-uid")) {

                String appName = getString(R.string.app_name);
                String appSecret = getString(R.string.app_secret_custom);

                String base = userId + appName + appSecret;
                String encodedCustom = md5(base).substring(0, 10);

                payPalUid = userId + "-" + appName + "-" + encodedCustom;
                SharedPreferences.Editor preferencesWriter = getPreferences(0).edit();
                preferencesWriter.putString("PL_UID", payPalUid);
                preferencesWriter.apply();
                String api = "";
                try {
                    api = "http://203.0.113.10/peanutLabsId?user_id=" + URLEncoder.encode(userId, "UTF-8") + "&peanutLabsId=" + URLEncoder.encode(payPalUid, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                new ApiClient().get(api, new ResponseHandler() {
                    @Override
                    public void onStart(int statusCode) {

                    }

                    @Override
                    public void onSuccess(int statusCode, HttpHeader[] headers, byte[] body) {

                    }

                    @Override
                    public void onFailure(int statusCode, HttpHeader[] headers, byte[] body, Throwable e) {

                    }
                });
            }
        }
    }

    private void fetchPayoutIndex() {

        SharedPreferences preferences = getPreferences(0);
        int activeBoostLVL = preferences.getInt("activeBoost", 0);
        String currentMRate = preferences.getString("activeMRATE", "");
        new ApiClient().get("http://203.0.113.10/getPayoutIndex", new ResponseHandler() {
            @Override
            public void onStart(int statusCode) {

            }

            @Override
            public void onSuccess(int statusCode, HttpHeader[] headers, byte[] body) {
                try {
                    String text = new String(body, "UTF-8");
                    JSONObject result = new JSONObject(text);
                    result = result.getJSONObject("0");
                    payoutAmount = result.getDouble("aerserv_cpm");
                    payoutId = result.getInt("id");
                    payoutTimestamp = result.getString("time_of_post");
                    SharedPreferences.Editor preferencesWriter = getPreferences(0).edit();

                    preferencesWriter.putString("activeMRATE", String.valueOf(payoutAmount));
                    preferencesWriter.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, HttpHeader[] headers, byte[] body, Throwable e) {

            }
        });
    }

    private void setupClickListeners2() {
        displayMetrics = getResources().getDisplayMetrics();
        TextView appVersionTV = (TextView) findViewById(R.id.appVersionTV);
        appVersionTV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Pocketcoin Lock Screen").setMessage("The Pocketcoin Lock Screen helps you even earn more M! everytime you open your phone. Toggle your Pocketcoin Lock Screen on/off.").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        });
        this.lockScreenSwitch = (Switch) findViewById(R.id.lockScreenSwitch);
        this.lockScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.d("Switch", " ** on/off ** " + isChecked);
                MainActivity.this.setScreenOnService(Boolean.valueOf(isChecked));
            }
        });
        this.sideMenuFrame = (FrameLayout) findViewById(R.id.sideMenuFrame);
        this.sideMenuFrame.animate().translationX((float) (-this.displayMetrics.widthPixels));
        this.sideMenuFrame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sideMenuFrame.animate().translationX((float) (-displayMetrics.widthPixels)).setDuration(400);
                sideMenuFrame.setVisibility(4);
            }
        });
        ((LinearLayout) findViewById(R.id.deviceSettingsBar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.onResumeHook();
                logEvent("GoToDeviceSettings", "DeviceSettingsBar", Boolean.valueOf(true));
                startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
            }
        });
        ((LinearLayout) findViewById(R.id.customizationBar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openCustomization(1);
            }
        });
        ((LinearLayout) findViewById(R.id.tutorialBar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showTutorial();

            }
        });
        ((LinearLayout) findViewById(R.id.mcodesBar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openMcodes();
            }
        });
        ((LinearLayout) findViewById(R.id.feedbackBar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.openFeedback();
            }
        });
        ((LinearLayout) findViewById(R.id.termsOfServiceBar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                logEvent("GoToTermsOfService", "TermsOfServiceBar", Boolean.valueOf(true));
                MainActivity.this.onResumeHook();
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://app.example/terms/")));
            }
        });
        ((LinearLayout) findViewById(R.id.faqBar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                logEvent("GoToFAQ", "FAQBar", Boolean.valueOf(true));
                MainActivity.this.onResumeHook();
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://app.example/faq/")));
            }
        });
        ((LinearLayout) findViewById(R.id.logoutBar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.onResumeHook();
                if (themeController != null) {
                    themeController.cancelAlarm();
                }
                MainActivity.this.logout();
            }
        });
        ((LinearLayout) findViewById(R.id.menuClick)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sideMenuFrame.animate().translationX((float) (-displayMetrics.widthPixels)).setDuration(400);
                sideMenuFrame.setVisibility(4);
            }
        });
        updateBar = (LinearLayout) findViewById(R.id.updateBar);
        isUpdateAvailable = PrefsHelper.getBoolean(MainActivity.this, "isUpdate", false);
        if (isUpdateAvailable) {
            updateBar.setVisibility(View.VISIBLE);
        } else {
            updateBar.setVisibility(View.GONE);
        }
        updateBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String currentVersion = getVersionName();
                Log.d("is_update", "current:" + currentVersion);
                new AppUpdateTask(MainActivity.this, currentVersion).execute("");
            }
        });
        getWindow().setSoftInputMode(2);
        mainPager = (ViewPager) findViewById(R.id.mainPager);
        getPreferences(0);
        registerStatus = PrefsHelper.getInt(MainActivity.this, "register_status", 0);
        String obj = this.layoutMode;
        // 0 = paged grid launcher, 1 = simple layout
        int modeIndex = -1;
        switch (obj.hashCode()) {
            case -902286926:
                if (obj.equals("simple")) {
                    modeIndex = 1;
                }
                break;

            case 3181382:
                if (obj.equals("grid")) {
                    modeIndex = 0;
                }
                break;
        }
        switch (modeIndex) {
            case 0:
                setupPager();
                break;

            case 1:
                setupSimpleLayout();
                break;
        }
        getWindow().setFlags(512, 512);
    }

    private void setupPager() {
        mainPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        mainPager.setOffscreenPageLimit(2);
        mainPager.a(new ViewPager.e() {
            @Override
            public void a(int i) {
                MainActivity.this.registerStatus = PrefsHelper.getInt(MainActivity.this, "register_status", 0);
                switch (i) {
                    case 0:

                        logEvent("launcher_pages", "swipeToWallet", Boolean.valueOf(true));
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (homeMenuFrame.getVisibility() == 0 && pageStateIndex == 2) {
                                    homeMenuFrame.setVisibility(8);
                                }

                                isUpdateAvailable = PrefsHelper.getBoolean(MainActivity.this, "isUpdate", false);
                                if (isUpdateAvailable) {

                                    if (menuImage != null) {
                                        menuImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_menu_update));
                                    }
                                    if (updateBar != null) {
                                        if (updateBar.getVisibility() == View.GONE) {
                                            updateBar.setVisibility(View.VISIBLE);
                                        }
                                    }

                                } else {

                                    if (menuImage != null) {
                                        menuImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_menu));
                                    }
                                    updateBar.setVisibility(View.GONE);
                                }
                                updateBar.setVisibility(View.VISIBLE);

                                overlayMode = 0;
                                dimMode = 1;
                                fadeMode = 1;
                                pagerOverlay.animate().alpha(1f);
                                if (registerStatus == 0 && dialogFrame.getVisibility() == View.GONE) {

                                    registerPromptLayout.setVisibility(View.VISIBLE);
                                    registerHintLayout.setVisibility(View.VISIBLE);

                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (coinsTopView != null) {
                                            coinsTopView.setText(String.valueOf(coinBalance));
                                        }
                                        if (coinsBottomView != null) {
                                            coinsBottomView.setText(String.valueOf(coinBalance));
                                        }
                                    }
                                });
                            }
                        });
                        pageStateIndex = 1;
                        break;

                    case 1:

                        logEvent("launcher_pages", "swipeToHomeScreen", Boolean.valueOf(true));
                        runOnUiThread(new Runnable() {
                            public void run() {

                                overlayMode = 1;
                                dimMode = 0;
                                fadeMode = 1;
                                pagerOverlay.animate().alpha(0f);
                                if (firstIndex == 1 || secondIndex == 1) {
                                    currentEpisodeKey = "";
                                    firstIndex = 0;
                                    secondIndex = 0;
                                    homeOverlayFrame.setVisibility(8);
                                    clearSelection();
                                }

                                if (dialogFrame.getVisibility() == View.VISIBLE) {
                                    dialogFrame.setVisibility(View.GONE);
                                }
                                if (appsMenuFrame.getVisibility() == View.VISIBLE) {
                                    if (pageStateIndex == 3) {
                                        appsMenuFrame.setVisibility(View.GONE);
                                    }
                                }
                            }
                        });
                        pageStateIndex = 2;
                        break;

                    case 2:

                        logEvent("launcher_pages", "swipeToAppsDrawer", Boolean.valueOf(true));
                        runOnUiThread(new Runnable() {
                            public void run() {
                                refreshIfAppCountChanged();
                                overlayMode = 1;
                                dimMode = 1;
                                fadeMode = 0;
                                pagerOverlay.animate().alpha(0f);
                                if (homeMenuFrame.getVisibility() == View.VISIBLE) {
                                    homeMenuFrame.setVisibility(View.GONE);
                                }
                            }
                        });
                        pageStateIndex = 3;
                        break;
                }
            }

            @Override
            public void a(int i, float v, int i1) {
                if (i1 == 0) {
                    if (MainActivity.this.mainPager.getCurrentItem() == 0) {
                        postDelayedReset();
                    }
                }
            }

            @Override
            public void b(int i) {

            }
        });

        mainPager.setCurrentItem(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (getIntent().getBooleanExtra("is_from_theme", false)) {
                    showTutorial();
                }

            }
        }, 2000);
    }

}
