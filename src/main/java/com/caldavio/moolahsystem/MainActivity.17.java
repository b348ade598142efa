package com.caldavio.moolahsystem;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.caldavio.moolahsystem.wallet.WalletActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ApiClient;
import unnamed.ResponseHandler;
import unnamed.AppInfo;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.MessageUtils;
import unnamed.HttpHeader;
import unnamed.NetworkUtils;

public class MainActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    public LinearLayout contentLayout;

    public FrameLayout homeOverlayFrame;
    public FrameLayout appsPanelFrame;
    public FrameLayout cardSlotTwo;
    public FrameLayout sheetFrame;
    public FrameLayout cardSlotThree;
    public FrameLayout cardSlotOne;
    public FrameLayout bannerFrame;
    public FrameLayout bannerFrame2;
    public FrameLayout frameFourth;
    public FrameLayout frameOverlay;
    public FrameLayout dateOverlay;
    public FrameLayout sideMenuFrame;
    public FrameLayout dialogFrame;
    private ImageView dateArrowImage;

    public LinearLayout registerPromptLayout;
    public LinearLayout dismissLayout;
    public LinearLayout bottomLayout;
    public LinearLayout donateLayout;
    public LinearLayout feedbackRow;

    public Button moreOffersButton;
    public Button actionButton;
    public RelativeLayout homeLayout;
    public RelativeLayout headerLayout;
    public RelativeLayout row2;
    public RelativeLayout row3;
    public RelativeLayout appsRootLayout;

    // swiper
    private ViewPager mainPager;

    public TextView coinsTopView;
    public TextView coinsBottomView;
    private TextView dateTextView;
    public ImageView walletImage;

    public static String mulaahPartner = "";
    private static double payoutAmount = 0;
    private static int boostValue = 0;
    private static long boostDays = 0;
    private static int payoutId = 0;

    private CoordinatorLayout coordinatorLayout;

    public String onBoardStatus;
    public int registerStatus;
    private PackageManager packageManager;
    private Intent launcherIntent;
    public static String universeName = "Universe01";

    public static String userId;
    public static int coinBalance;

    public int inviteCounter = 0;

    // theme related variables
    private String themeStyle = "universe_style_theme";

    private boolean hideInvite = false;


    private int menuState = 0;


    // Layout-related
    public LinearLayout cell12View;
    public LinearLayout cell13View;


    public LinearLayout cell24View;
    public LinearLayout cell31View;
    public LinearLayout cell32View;
    public LinearLayout cell33View;
    public LinearLayout cell34View;

    public LinearLayout updateNoticeLayout;

    public LinearLayout dateLayout;
    public RelativeLayout rewardLayout;

    public ImageView stepOneImage;
    public ImageView stepTwoImage;
    public ImageView stepThreeImage;
    public ImageView menuImage;

    public LinearLayout cell41View;

    public Boolean isUpdateAvailable = false;

    private int gridSizeOne = 1;
    private int gridSizeTwo = 1;
    private int gridSizeThree = 1;

    public void checkForUpdate() {
        if (NetworkUtils.isNetworkConnected()) {

            // Get the latest version to be compared with that of the installed app
            ApiClient client = new ApiClient();
            client.get("http://203.0.113.10/getMulaahUpdates", new ResponseHandler() {
                @Override
                public void onRetry(int statusCode) {

                }

                @Override
                public void onSuccess(int statusCode, HttpHeader[] headers, byte[] responseBody) {
                    String packageVersion = "";
                    try {
                        String resString = new String(responseBody, "UTF-8");
                        JSONObject json = new JSONObject(resString);
                        JSONObject object = json.getJSONObject("0");
                        String version = object.getString("version");
                        // Hide the update view until the comparison is done
                        if (frameOverlay != null) {
                            frameOverlay.setVisibility(View.GONE);
                        }

                        // --- Get installed version ---

                        int versionCode = 0;

                        try {
                            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            packageVersion = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // --- Determine actions based on comparison results ---

                        if (!version.equals(packageVersion)) {
                            PrefsHelper.putBoolean(MainActivity.this, "isUpdate", true);
                            Log.d("version", " NOT = || current " + version + " -- device " + packageVersion + " --  updateNowView " + frameOverlay);
                            if (menuImage != null) {
                                menuImage.setImageDrawable(getResources().getDrawable(R.drawable.x_with_circle));
                            }

                            isUpdateAvailable = true;


                            if (frameOverlay != null) {
                                frameOverlay.setVisibility(View.VISIBLE);
                            }

                            if (updateNoticeLayout != null) {
                                updateNoticeLayout.setVisibility(View.VISIBLE);
                            }



                        } else {
                            PrefsHelper.putBoolean(MainActivity.this, "isUpdate", false);
                            Log.d("version", " IS = || current " + version + " -- device " + packageVersion + " --  updateNowView " + frameOverlay);
                            isUpdateAvailable = false;
                            if (frameOverlay != null) {
                                frameOverlay.setVisibility(View.GONE);
                            }
                            if (updateNoticeLayout != null) {
                                updateNoticeLayout.setVisibility(View.GONE);
                            }

                        }

                    } catch (JSONException | UnsupportedEncodingException e) {
                        isUpdateAvailable = false;
                        Log.e("MainActivity", "onSuccess: " + e);
                        PrefsHelper.putBoolean(MainActivity.this, "isUpdate", false);
                        if (updateNoticeLayout != null) {
                            updateNoticeLayout.setVisibility(View.GONE);
                        }
                        if (frameOverlay != null) {
                            frameOverlay.setVisibility(View.GONE);
                        }
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int statusCode, HttpHeader[] headers, byte[] responseBody, Throwable error) {

                    isUpdateAvailable = false;
                    PrefsHelper.putBoolean(MainActivity.this, "isUpdate", false);
                    if (updateNoticeLayout != null) {
                        updateNoticeLayout.setVisibility(View.GONE);
                    }
                    if (frameOverlay != null) {
                        frameOverlay.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            if (frameOverlay != null) {
                frameOverlay.setVisibility(View.GONE);
            }
        }

        if (updateNoticeLayout != null) {
            updateNoticeLayout.setVisibility(View.GONE);
        }
    }

    public void openCustomization(int trigger) {
        logEvent("GoToChangeBackground", "MulaahThemesBar", true);
        Intent intent = new Intent(MainActivity.this, CustomizationModuleActivity.class);

        intent.putExtra("IS_FROM_HOME", true);
        intent.putExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_ON_BOARD_STATUS", trigger);
        intent.putExtra("com.caldavio.moolahsystem.ACTIVE_THEME", themeStyle);
        intent.putExtra("com.caldavio.moolahsystem.ACTIVE_WALLPAPER", universeName);

        startActivityForResult(intent, 4);
    }

    public void applyTheme(Boolean triggered) {

        setupBottomLayout();

        resetLayoutState();

        // Load theme state
        SharedPreferences preferences = getPreferences(0);
        themeStyle = preferences.getString("theme_type", "universe_style_theme");
        universeName = preferences.getString("wallpaper_type", "Universe01");

        if (themeStyle.equals("universe_style_theme")) {
            layoutCards();
            buildRows();
        } else if (themeStyle.equals("ios_style_theme")) {
            inflateCategoryTiles();
            applyIosTheme(triggered);
        }

        if (onBoardStatus.equals("completed") || onBoardStatus.equals("walk_thrus")) {
            dialogFrame.setVisibility(View.GONE);
        }

        if (registerStatus == 1) {
            dialogFrame.setVisibility(View.GONE);
        }


        updateCardVisibility();
    }


    public void showAlertDialog(String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title).setMessage(message).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.show();
    }




    public void logEvent(String label, String title, Boolean flag) {
        try {
            JSONObject properties = new JSONObject();

            properties.put(title, flag);
            properties.put("uid", userId);
            MulaahApplication.Companion.getMixpanel().getTracker().track(label, properties);
        } catch (JSONException e) {

        }
    }

    public void submitAdImpression(final String location, final String partner, String username, String type, final String successStatus, final String ad_unit_id) {
        try {
            if (NetworkUtils.isNetworkConnected()) {
                if (("production").equals("partner")) {
                    mulaahPartner = "surge";
                }

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String urli = "";
                        try {

                            urli = "http://203.0.113.10/post_adUsage?user_id=" + URLEncoder.encode(userId, "UTF-8") +
                                    "&ad_location=" + URLEncoder.encode(location, "UTF-8") +
                                    "&ad_partner=" + URLEncoder.encode(partner, "UTF-8") +
                                    "&ad_type=" + URLEncoder.encode("ad_network", "UTF-8") +
                                    "&latitude=" + URLEncoder.encode("0", "UTF-8") +
                                    "&longitude=" + URLEncoder.encode("0", "UTF-8") +
                                    "&successful=" + URLEncoder.encode(successStatus, "UTF-8") +
                                    "&ad_info=" + URLEncoder.encode(ad_unit_id, "UTF-8") +
                                    "&payoutIndex=" + URLEncoder.encode(String.valueOf(payoutId), "UTF-8") +
                                    "&mulaah_partner=" + URLEncoder.encode(mulaahPartner, "UTF-8") +
                                    "&payoutAmount=" + URLEncoder.encode(String.valueOf(payoutAmount), "UTF-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ApiClient client = new ApiClient();
                        client.post(urli,
                                new ResponseHandler() {
                                    @Override
                                    public void onRetry(int statusCode) {

                                    }

                                    @Override
                                    public void onSuccess(int statusCode, HttpHeader[] headers, byte[] response) {
                                        try {
                                            String strResponse = new String(response, "UTF-8");
                                            JSONObject returnJsonObject = new JSONObject(strResponse);
                                            Boolean eventResponse = returnJsonObject.getBoolean("success");

                                            // get user's current mulaahScore
                                            fetchUserScore();

                                        } catch (JSONException | UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onFailure(int statusCode, HttpHeader[] headers, byte[] error, Throwable e) {
                                    }
                                });
                    }
                });
            } else {


                MessageUtils.showSnackbar(coordinatorLayout, getString(R.string.network_error));
            }

        } catch (Exception e) {
            // Error occurred while trying to post ad
            Log.e("MainActivity", "submitAdImpression: " + e);
        }
    }

    public void fetchUserScore() {
        try {
            if (NetworkUtils.isNetworkConnected()) {
                String urli = null;
                try {
                    urli = "http://203.0.113.10/getMulaahScore?user_id="
                            + URLEncoder.encode(userId, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                ApiClient client = new ApiClient();
                client.get(
                        urli,
                        new ResponseHandler() {
                            @Override
                            public void onRetry(int statusCode) {

                            }

                            @Override
                            public void onSuccess(int statusCode, HttpHeader[] headers, byte[] response) {
                                try {
                                    String strResponse = new String(response, "UTF-8");
                                    JSONObject returnJsonObject = new JSONObject(strResponse);

                                    JSONObject jObj = returnJsonObject.getJSONObject("0");
                                    try {
                                        Long mulaahScoreValue = Math.round(jObj.getDouble("mulaah_score"));
                                        if (mulaahScoreValue > 0) {
                                            coinBalance = mulaahScoreValue.intValue();

                                            if (coinsTopView != null) {
                                                coinsTopView.setText(String.valueOf(coinBalance));
                                            }

                                            if (coinsBottomView != null) {
                                                coinsBottomView.setText(String.valueOf(coinBalance));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        int boost = jObj.getInt("boost");
                                        String boostExpiry = jObj.getString("boost_exp");

                                        SimpleDateFormat format = new SimpleDateFormat(
                                                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                                        format.setTimeZone(TimeZone.getTimeZone("UTC"));

                                        String today = format.format(new Date());

                                        if (!(boostExpiry == null)) {
                                            try {
                                                Date boostExpire = format
                                                        .parse(boostExpiry);
                                                Date todayDate = format.parse(today);

                                                long longBoostExpire = boostExpire
                                                        .getTime();
                                                long longToday = todayDate.getTime();


                                                if (longToday < longBoostExpire) {
                                                    long millisUntil = longBoostExpire
                                                            - longToday;
                                                    long daysUntil = TimeUnit.DAYS.convert(millisUntil,
                                                            TimeUnit.MILLISECONDS);

                                                    if (daysUntil > 0) {
                                                        boostDays = daysUntil;
                                                    } else {
                                                        boostDays = 0;
                                                    }
                                                    boostValue = boost;
                                                } else {
                                                    boostDays = 0;
                                                    boostValue = 0;
                                                }
                                            } catch (Exception e) {
                                                boostDays = 0;
                                                boostValue = 0;
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        boostDays = 0;
                                        boostValue = 0;
                                        e.printStackTrace();
                                    }

                                } catch (UnsupportedEncodingException | JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, HttpHeader[] headers, byte[] error, Throwable e) {

                            }

                        });

                final SharedPreferences preferences = getPreferences(0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("activeUserMulaah", coinBalance);
                editor.apply();

                PrefsHelper.putInt(this, PrefKeys.MULAAH_SCORE, coinBalance);

            } else {
                MessageUtils.showSnackbar(coordinatorLayout, getString(R.string.network_error));
            }
        } catch (Exception e) {
            Log.e("MainActivity", "getUserCurrentMulaahScoreFn: " + e);
        }
    }




    public void setupClickListeners() {


        SharedPreferences preferences = getPreferences(0);
        String username = preferences.getString("username", "");

        moreOffersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageUtils.showMessage(MainActivity.this, "Coinly", "More Offers and Surveys coming soon.", R.drawable.ic_notify_sword_white_24px);
            }
        });

        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sideMenuFrame.setVisibility(View.VISIBLE);
                sideMenuFrame.animate().translationX(0).setDuration(400);

                checkForUpdate();

                try {
                    JSONObject properties = new JSONObject();
                    properties.put("OpenMenu", true);
                    properties.put("uid", userId);
                    MulaahApplication.Companion.getMixpanel().getTracker().track("OpenMenu", properties);
                } catch (JSONException e) {

                }
            }
        });

        donateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logEvent("DonateLink", "DonateMulaahLink", true);
                openDonations(null);

            }
        });

        walletImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMulaahWalletFn(null);
            }
        });



        if (registerStatus == 1) {

            menuState = 0;

            registerPromptLayout.setVisibility(View.GONE);
            dismissLayout.setVisibility(View.GONE);

            if (NetworkUtils.isNetworkConnected()) {
                registerPeanutLabsUser();
                fetchPayoutIndex();
            } else {
                MessageUtils.showSnackbar(coordinatorLayout, getString(R.string.network_error));
            }

            sheetFrame.setVisibility(View.GONE);

            if (coinBalance > 0) {
                if (coinsTopView != null) {
                    coinsTopView.setText(String.valueOf(coinBalance));
                }

                if (coinsBottomView != null) {
                    coinsBottomView.setText(String.valueOf(coinBalance));
                }
            }

        } else {
            if (registerStatus == 0) {
                menuState = 1;
                feedbackRow.setVisibility(View.VISIBLE);
                registerPromptLayout.setVisibility(View.GONE);
                dismissLayout.setVisibility(View.GONE);
                if (!onBoardStatus.equals("completed") && !onBoardStatus.equals("theme_selected")) {
                    openCustomization(0);
                }
            }

        }

        initTelephony();

    }


    public void refreshThemeViews() {

        bannerFrame2.setVisibility(View.GONE);

        if (themeStyle.equals("universe_style_theme")) {
            setupUniverseStyleGrid();
        } else if (themeStyle.equals("ios_style_theme")) {
            setupIosStyleGrid();
        }

        if (registerStatus == 1) {
            appsPanelFrame.setVisibility(View.GONE);
        }

        applySoftKeyMargin();
    }


    public ArrayList<AppInfo> getLauncherApps() {
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = packageManager.queryIntentActivities(launcherIntent, 0);
        ArrayList<AppInfo> launcherApps = new ArrayList<>();
        int i = 0;
        for (ResolveInfo info : infos) {
            AppInfo app = new AppInfo();
            app.label = info.loadLabel(packageManager);
            app.packageName = info.activityInfo.packageName;
            app.icon = info.activityInfo.loadIcon(packageManager);
            app.position = i++;
            launcherApps.add(app);
        }

        return launcherApps;
    }

    public int getDateOverlayVisibility() {
         return dateOverlay.getVisibility();
    }

    public void showDateOverlay() {

        if (dateOverlay.getVisibility() != View.VISIBLE) {
            resetCounters();

            hideOverlayHook();

            dateArrowImage.animate().translationX(0).alpha(1);

            checkForUpdate();

            if (menuState == 0) {
                showHomeLayer();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dateLayout.setVisibility(View.INVISIBLE);
                        dateOverlay.setVisibility(View.VISIBLE);
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy", Locale.US);
                        String currentDate = sdf.format(cal.getTime());
                        dateTextView.setText(currentDate);
                    }
                });
            }
        }
    }

    public void goToEditProfilePgFn(View view) {
        getPreferences(0);

        String email = PrefsHelper.getString(this, "email");
        String username = PrefsHelper.getString(this, "username");
        String firstName = PrefsHelper.getString(this, "firstName");
        String lastName = PrefsHelper.getString(this, "lastName");
        String phone = PrefsHelper.getString(this, "phone");
        String gender = PrefsHelper.getString(this, "gender");

        logEvent("GoToEditProfileFn", "MulaahEditProfile", true);

        Intent intent;
        intent = new Intent(this, EditProfileActivity.class);

        intent.putExtra("com.caldavio.moolahsystem.UID", userId);
        intent.putExtra("email", email);
        intent.putExtra("username", username);
        intent.putExtra("firstname", firstName);
        intent.putExtra("lastname", lastName);
        intent.putExtra("phone", phone);
        intent.putExtra("gender", gender);
        startActivityForResult(intent, 501);
    }

    public void goToInviteFriendsFn(View rootView) {

        if (!this.hideInvite && registerStatus == 1) {
            logEvent("GoToInviteFriendsFn", "InviteFriends", true);
            Intent intent = new Intent(this, InviteFriendsActivity.class);
            intent.putExtra("com.caldavio.moolahsystem.UID", userId);
            startActivityForResult(intent, 6);
        }

    }

    public void goToMulaahWalletFn(View rootView) {

        logEvent("GoToMulaahWalletFn", "MulaahWallet", true);
        Intent intent = new Intent(this, WalletActivity.class);
        intent.putExtra("com.caldavio.moolahsystem.UID", userId);
        startActivityForResult(intent, 1);
    }

    public void refreshMainLayout() {
        showMainLayout();
    }

    public void advanceStepOne() {

        switch (gridSizeOne) {
            case 1: {
                stepOneImage.setImageDrawable(getResources().getDrawable(R.drawable.tools_2));
                gridSizeOne = 2;
                break;
            }
            case 2: {
                stepOneImage.setImageDrawable(getResources().getDrawable(R.drawable.tools_3));
                gridSizeOne = 3;
                break;
            }
            case 3: {
                stepOneImage.setImageDrawable(getResources().getDrawable(R.drawable.tools_5));
                gridSizeOne = 4;
            }
            break;
            case 4: {
                stepOneImage.setImageDrawable(getResources().getDrawable(R.drawable.tools_4));
                gridSizeOne = 5;
            }
            break;
            case 5: {
                // Last step: move to the main page
                mainPager.setCurrentItem(1);

                sheetFrame.setVisibility(View.GONE);

                registerStatus = PrefsHelper.getInt(this, "register_status", 0);
                if (registerStatus == 0) {
                    registerPromptLayout.setVisibility(View.VISIBLE);
                    dismissLayout.setVisibility(View.VISIBLE);
                }

                stepOneImage.setImageDrawable(getResources().getDrawable(R.drawable.progress_pie));
                gridSizeOne = 1;
            }
            break;
        }
    }

    public void advanceStepTwo() {

        switch (gridSizeTwo) {
            case 1: {
                stepTwoImage.setImageDrawable(getResources().getDrawable(R.drawable.keyboard2));
                gridSizeTwo = 2;
            }
            break;
            case 2: {
                mainPager.setCurrentItem(2);

                gridSizeTwo = 1;
                dialogFrame.setVisibility(View.GONE);

                stepTwoImage.setImageDrawable(getResources().getDrawable(R.drawable.keyboard));
            }
            break;

        }
    }


    public void advanceStepThree() {
        switch (gridSizeThree) {
            case 1: {
                stepThreeImage.setImageDrawable(getResources().getDrawable(R.drawable.list_2));
                gridSizeThree = 2;
            }
            break;
            case 2: {
                stepThreeImage.setImageDrawable(getResources().getDrawable(R.drawable.three_grid));
                gridSizeThree = 3;
            }
            break;
            case 3: {
                mainPager.setCurrentItem(0);
                gridSizeThree = 1;
                appsPanelFrame.setVisibility(View.GONE);
                stepThreeImage.setImageDrawable(getResources().getDrawable(R.drawable.tablet_and_phone));
            }
            break;
        }
    }



}
