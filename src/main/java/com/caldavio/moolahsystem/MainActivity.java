package com.caldavio.moolahsystem;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mobfox.sdk.banner.Banner;
import java.util.ArrayList;
import java.util.List;
import unnamed.AppInfo;
import unnamed.AppInfo2;
import unnamed.AppStore;
import unnamed.CatalogLoader;
import unnamed.AlarmScheduler;
import unnamed.SimpleFragmentPagerAdapter;
import android.app.Activity;
import android.view.LayoutInflater;
import java.util.Objects;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Arrays;
import unnamed.AppInfo2;
import android.annotation.SuppressLint;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;
import unnamed.AppInfo;
import android.content.SharedPreferences;
import unnamed.PrefsHelper;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import com.caldavio.moolahsystem.pairdevice.PairYourDeviceActivity;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import unnamed.ErrorLogger;
import unnamed.LocationUtils;
import unnamed.UpdateChecker;
import unnamed.UpdateDownloader;
import android.content.res.Resources;
import android.app.WallpaperManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CompoundButton;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import org.json.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import unnamed.AppUpdateTask;
import unnamed.HomePagerAdapter;
import cz.msebera.android.httpclient.Header;
import android.os.Looper;
import com.caldavio.moolahsystem.wallet.WalletActivity;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import unnamed.PrefKeys;
import unnamed.NetworkUtils;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import com.google.android.gms.common.ConnectionResult;
import com.caldavio.moolahsystem.activity.MulaahWelcomeActivity;
import unnamed.OnboardingListener;
import unnamed.DialogUtil;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import java.lang.reflect.Method;

//region GLOBAL DECLARATIONS
public class MainActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    // The simple theme's registration form and its labels; HomeScreenFragment binds them from its layout.
    public EditText nameInput, addressInput, cityInput, stateInput, postcodeInput, phoneInput, emailInput,
            refillCodeInput, flightNumberInput, dobInput, screenShotInputCode, screenShotInputDate,
            screenShotInputVendor, departInput, arriveInput, otherInput;
    public Spinner genderSpinner;
    public TextView skipInviteCodeTextView, inviteInfoButton, invisibleTextViewButton, nextInviteTextView,
            labelScreenShotCodeButton, newActionText, labelOther;
    public FrameLayout refillSkipInfoLayout, screenShotHolder3, screenShotHolder2, datePickerLayout, labelAddress,
            labelPostcode, labelName, labelPhone, labelEmail, labelFlightNumber, labelCity, labelState, labelGender,
            labelDOB, calendarDateButton, labelOtherIcon2, labelOtherIcon1, labelBookingReferenceScreenShot,
            labelBookingCodeScreenShot;
    public Button refillCodeSubmitButton, calendarDateSubmitButton, uploadScreenShotButton, submitScreenShotButton,
            uploadButton;
    public RelativeLayout calendarDateLayout;
    public ImageView backImageView;
    public LinearLayout registerBanner;

    /**
     * Static fields outlive a recreated activity but not the process; after a process restart they
     * return to their initializers or to zero/null.
     */
    public static int coinBalance;
    public static String userId;
    /**
     * Static, so every MainActivity instance and any other class in the process share one list.
     * The shortcut handlers index into it directly, so it must be filled before a slot can be
     * tapped.
     */
    public static ArrayList<AppInfo> allApps;
    public static ArrayList<AppInfo> apps;
    public static AppStore appStore;
    /**
     * Holds a reference to an activity; it stays reachable until it is overwritten.
     */
    static MainActivity instance;
    public static int screenWidth;
    public static int wallpaperResId;
    public static ArrayList<AppInfo> activeDrawerApps;
    public static String folderName;
    public static int activeHomeScreenLocation;
    /**
     * Starts at "Universe01" for every process; changes made at runtime are not persisted by this
     * field.
     */
    public static String universeName = "Universe01";
    private static boolean homeFlag;
    /**
     * Final only fixes the reference. The list is shared across instances and can still be
     * modified.
     */
    private static final ArrayList<String> appNames = new ArrayList<>();
    public static String partnerName = "";
    private static double payoutAmount = 0.0;
    private static int boostValue = 0;
    private static long boostDays = 0L;
    private static int payoutId = 0;
    private static String lastValue = null;
    private static boolean pendingFlag = false;
    public LinearLayout sectionLayout1;
    public LinearLayout sectionLayout2;
    public LinearLayout sectionLayout3;
    public LinearLayout sectionLayout4;
    public LinearLayout sectionLayout5;
    public LinearLayout sectionLayout6;
    public LinearLayout sectionLayout7;
    public LinearLayout sectionLayout8;
    public LinearLayout sectionLayout9;
    public LinearLayout sectionLayout10;
    public LinearLayout sectionLayout11;
    public RelativeLayout panelLayout1;
    public RelativeLayout panelLayout2;
    public RelativeLayout panelLayout3;
    public RelativeLayout panelLayout4;
    public RelativeLayout panelLayout5;
    public RelativeLayout panelLayout6;
    public RelativeLayout panelLayout7;
    public RelativeLayout panelLayout8;
    public RelativeLayout panelLayout9;
    public RelativeLayout panelLayout10;
    public RelativeLayout panelLayout11;
    public RelativeLayout panelLayout12;
    public RelativeLayout panelLayout13;
    public RelativeLayout panelLayout14;
    public RelativeLayout panelLayout15;
    View inviteBanner;
    public TextView headerText;
    public TextView labelB;
    public TextView labelC;
    public TextView coinsTopView;
    public TextView coinsBottomView;
    public EditText inviteCodeInput;
    public EditText inputG;
    public EditText inputH;
    public EditText inputI;
    public EditText inputJ;
    public ImageView stepOneImage;
    public ImageView imageL;
    public ImageView stepTwoImage;
    public ImageView imageN;
    public ImageView stepThreeImage;
    public ImageView imageP;
    public ImageView walletImage;
    public ImageView imageR;
    public ImageView menuImage;
    public Button moreOffersButton;
    public Button buttonAU;
    public Button buttonAV;
    public Button buttonAW;
    public TextView labelX;
    public TextView labelY;
    public RelativeLayout footerLayout2;
    public RelativeLayout headerLayout;
    public FrameLayout sideMenuFrame;
    public FrameLayout cardSlotOne;
    public FrameLayout cardSlotTwo;
    public FrameLayout cardSlotThree;
    public FrameLayout browserFooter;
    public FrameLayout dockFrame;
    public GridView iconGrid;
    public GridView folderGrid11;
    public GridView folderGrid12;
    public GridView appsGrid;
    public GridView featureGrid2;
    public GridView folderGrid21;
    public GridView folderGrid22;
    public GridView folderGrid23;
    public GridView folderGrid24;
    public GridView featureGrid3;
    public GridView featureGrid4;
    public GridView featureGrid5;
    public GridView featureGrid6;
    public GridView featureGrid7;
    public GridView featureGrid8;
    public GridView folderGrid43;
    public GridView folderGrid44;
    public TextView balanceText;
    public FrameLayout frameOverlay;
    public FrameLayout frameBA;
    public FrameLayout frameBB;
    public FrameLayout frameBC;
    public FrameLayout frameBD;
    public FrameLayout frameBE;
    public FrameLayout frameBF;
    public FrameLayout frameBG;
    public FrameLayout frameBH;
    public FrameLayout frameBI;
    public FrameLayout frameBJ;
    public TextView actionText;
    public TextView labelBL;
    public TextView labelBM;
    public TextView labelBN;
    public DatePicker datePicker;
    public FrameLayout pagerOverlay;
    public FrameLayout frameBQ;
    public FrameLayout frameBR;
    public Button buttonBS;
    public Button buttonBT;
    public Button buttonBU;
    public EditText inputBV;
    public EditText inputBW;
    public EditText inputBX;
    public String currentTitle;
    public ArrayAdapter<CharSequence> spinnerAdapter;
    public EditText searchBox;
    public EditText inputBh;
    public EditText inputBi;
    public EditText inputBj;
    public EditText inputBk;
    public EditText inputBl;
    public EditText inputBm;
    public EditText inputBn;
    public EditText inputBo;
    public EditText inputBp;
    public Spinner spinner;
    public RelativeLayout relativeBr;
    public FrameLayout bannerFrame;
    public FrameLayout frameBt;
    public FrameLayout frameBu;
    public FrameLayout frameBv;
    public FrameLayout frameBw;
    public FrameLayout frameBx;
    public FrameLayout frameBy;
    public FrameLayout frameBz;
    public Button actionButton;
    private ArrayAdapter<AppInfo> cell21Adapter;
    private ArrayAdapter<AppInfo> cell22Adapter;
    private ArrayAdapter<AppInfo> cell23Adapter;
    private ArrayAdapter<AppInfo> cell24Adapter;
    private ArrayAdapter<AppInfo> cell31Adapter;
    private ArrayAdapter<AppInfo> cell32Adapter;
    private ArrayAdapter<AppInfo> cell33Adapter;
    private ArrayAdapter<AppInfo> cell34Adapter;
    private ArrayAdapter<AppInfo> cell41Adapter;
    private ArrayAdapter<AppInfo> cell42Adapter;
    private ArrayAdapter<AppInfo> cell43Adapter;
    private ArrayAdapter<AppInfo> cell44Adapter;
    /**
     * Indices into the static allApps list, read by the shortcut slot handlers. They stay valid
     * only while allApps keeps the same order and length.
     */
    private int browserIndex;
    private int cardIndexTwo;
    private int cardIndexOne;
    private int cardIndexThree;
    private LinearLayout.LayoutParams universeIconParams;
    private TextView statusLabel;
    private TextView cell11Label;
    private TextView cell12Label;
    public String currentPackage;
    public String currentLabel;
    public LinearLayout donateLayout;
    public LinearLayout linearCe;
    public LinearLayout inviteFriendsButton;
    public int counterCg;
    private CatalogLoader onboardingController;
    private Switch lockScreenSwitch;
    private ImageView dateArrowImage;
    private ArrayAdapter<AppInfo> cell11Adapter;
    private ArrayAdapter<AppInfo> cell12Adapter;
    private ArrayAdapter<AppInfo> cell13Adapter;
    private ArrayAdapter<AppInfo> cell14Adapter;
    private LinearLayout cell11Layout;
    private LinearLayout cell11FolderLayout;
    private LinearLayout cell12Layout;
    private LinearLayout cell12FolderLayout;
    private LinearLayout cell13Layout;
    private LinearLayout cell13FolderLayout;
    private LinearLayout cell14Layout;
    private LinearLayout cell14FolderLayout;
    private LinearLayout cell21Layout;
    private LinearLayout cell21FolderLayout;
    private LinearLayout cell22Layout;
    private LinearLayout cell22FolderLayout;
    private LinearLayout cell23Layout;
    private LinearLayout cell23FolderLayout;
    private LinearLayout cell24Layout;
    private LinearLayout cell24FolderLayout;
    private LinearLayout cell31Layout;
    private LinearLayout cell31FolderLayout;
    private LinearLayout cell32Layout;
    private LinearLayout cell32FolderLayout;
    private LinearLayout cell33Layout;
    private LinearLayout cell33FolderLayout;
    private LinearLayout cell34Layout;
    private LinearLayout cell34FolderLayout;
    private LinearLayout cell41Layout;
    private LinearLayout cell41FolderLayout;
    private TextView cell13Label;
    private TextView cell14Label;
    private TextView cell21Label;
    private TextView cell22Label;
    private TextView cell23Label;
    private TextView cell24Label;
    private TextView cell31Label;
    private TextView cell32Label;
    private TextView cell33Label;
    private TextView cell34Label;
    private TextView cell41Label;
    private TextView cell42Label;
    private TextView cell43Label;
    private TextView cell44Label;
    private ViewPager mainPager;
    private TextView folderTitleView;
    private TextView folderCountView;
    private ImageView pagerIndicatorImage;
    public FrameLayout browserFrame;
    private LinearLayout cell42Layout;
    private LinearLayout cell42FolderLayout;
    private LinearLayout cell43Layout;
    private LinearLayout cell43FolderLayout;
    private LinearLayout cell44Layout;
    private LinearLayout cell44FolderLayout;
    private CoordinatorLayout coordinatorLayout;
    public FrameLayout bannerFrame2;
    public FrameLayout dismissOverlay;
    private TelephonyManager telephonyManager;
    private SignalStrengthListener signalStrengthListener;
    private NetworkInfo networkInfo;
    private TextView signalStrengthView;
    private TextView networkNameView;
    private TextView networkStateView;
    private TextView networkTypeView;
    private ConnectivityManager connectivityManager;
    private AlarmScheduler themeController;
    private DisplayMetrics displayMetrics;
    private Runnable refreshRunnable;
    private Handler handler;
    private int homeScreenState;
    private List<AppInfo2> installedAppInfos = new ArrayList<>();
    private SeekBar seekBar;
    private String currentText;
    private Banner bannerAd;
    private PackageManager packageManager;
    private Intent storedIntent;
    private Intent nextIntent;
    public FrameLayout dateOverlay;
    private int cachedWidth;
    private int cachedHeight;
    private int cachedLeft;
    private int cachedTop;
    public LinearLayout menuRowOne;
    public LinearLayout menuRowTwo;
    public LinearLayout menuRowThree;
    public TextView dateTextView;
    public FrameLayout pageFrameOne;
    public FrameLayout pageFrameTwo;
    public FrameLayout pageFrameThree;
    public FrameLayout pageFrameFour;
    public FrameLayout pageFrameFive;
    public LinearLayout topBarLayout;
    public LinearLayout feedbackRow;
    public LinearLayout optionRowOne;
    public LinearLayout optionRowTwo;
    public LinearLayout optionRowThree;
    public LinearLayout optionRowFour;
    public LinearLayout optionRowFive;
    public LinearLayout optionRowSix;
    /**
     * Chooses how the shortcut slots pick their target. With this default, taps resolve through
     * allApps and the stored indices rather than the fixed package names.
     */
    private String themeStyle = "universe_style_theme";
    private String layoutMode = "grid";
    public int inviteCounter = 0;
    private int appsourceMode = 0;
    private int backPressState = 0;
    private int firstIndex = 0;
    private int secondIndex = 0;
    private boolean hideInvite = false;
    private Boolean hasSelection = false;
    private String selectedKey = "";
    private int selectedPosition = 0;
    private Boolean pendingReset = false;
    private int panelState = 0;
    private String currentEpisodeKey = "";
    //Folder/grid implementation variable
    private Boolean cell11HasApps = false;
    private Boolean cell11IsFolder = false;
    private String cell11Title = "";
    private List<Integer> idList11 = new ArrayList<>();
    private final List<String> cell11Apps = new ArrayList<>();
    private Boolean cell12HasApps = false;
    private Boolean cell12IsFolder = false;
    private String cell12Title = "";
    private List<Integer> idList12 = new ArrayList<>();
    private final List<String> cell12Apps = new ArrayList<>();
    private Boolean cell13HasApps = false;
    private Boolean cell13IsFolder = false;
    private String cell13Title = "";
    private List<Integer> idList13 = new ArrayList<>();
    private final List<String> cell13Apps = new ArrayList<>();
    private Boolean cell14HasApps = false;
    private Boolean cell14IsFolder = false;
    private String cell14Title = "";
    private List<Integer> idList14 = new ArrayList<>();
    private final List<String> cell14Apps = new ArrayList<>();
    private Boolean cell21HasApps = false;
    private Boolean cell21IsFolder = false;
    private String cell21Title = "";
    private List<Integer> idList21 = new ArrayList<>();
    private final List<String> cell21Apps = new ArrayList<>();
    private Boolean cell22HasApps = false;
    private Boolean cell22IsFolder = false;
    private String cell22Title = "";
    private List<Integer> idList22 = new ArrayList<>();
    private final List<String> cell22Apps = new ArrayList<>();
    private Boolean cell23HasApps = false;
    private Boolean cell23IsFolder = false;
    private String cell23Title = "";
    private List<Integer> idList23 = new ArrayList<>();
    private final List<String> cell23Apps = new ArrayList<>();
    private Boolean cell24HasApps = false;
    private Boolean cell24IsFolder = false;
    private String cell24Title = "";
    private List<Integer> idList24 = new ArrayList<>();
    private final List<String> cell24Apps = new ArrayList<>();
    private Boolean cell31HasApps = false;
    private Boolean cell31IsFolder = false;
    private String cell31Title = "";
    private List<Integer> idList31 = new ArrayList<>();
    private final List<String> cell31Apps = new ArrayList<>();
    private Boolean cell32HasApps = false;
    private Boolean cell32IsFolder = false;
    private String cell32Title = "";
    private List<Integer> idList32 = new ArrayList<>();
    private final List<String> cell32Apps = new ArrayList<>();
    private Boolean cell33HasApps = false;
    private Boolean cell33IsFolder = false;
    private String cell33Title = "";
    private List<Integer> idList33 = new ArrayList<>();
    private final List<String> cell33Apps = new ArrayList<>();
    private Boolean cell34HasApps = false;
    private Boolean cell34IsFolder = false;
    private String cell34Title = "";
    /**
     * Sits where the other cells keep an idList field, so the cell34 folder indices are held under
     * this name.
     */
    private List<Integer> gameIndices = new ArrayList<>();
    private final List<String> cell34Apps = new ArrayList<>();
    private Boolean cell41HasApps = false;
    private Boolean cell41IsFolder = false;
    private String cell41Title = "";
    /**
     * Holds the cell41 folder indices, in place of an idList41 field.
     */
    private List<Integer> googleIndices = new ArrayList<>();
    private final List<String> cell41Apps = new ArrayList<>();
    private Boolean cell42HasApps = false;
    private Boolean cell42IsFolder = false;
    private String cell42Title = "";
    private List<Integer> idList42 = new ArrayList<>();
    private final List<String> cell42Apps = new ArrayList<>();
    private Boolean cell43HasApps = false;
    private Boolean cell43IsFolder = false;
    private String cell43Title = "";
    private List<Integer> idList43 = new ArrayList<>();
    private final List<String> cell43Apps = new ArrayList<>();
    private Boolean cell44HasApps = false;
    /**
     * Takes the place of the cell44 IsFolder flag, alongside the other cell44 fields.
     */
    private String cell44Title = "";
    private final List<String> cell44Apps = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps11 = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps12 = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps13 = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps14 = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps21 = new ArrayList<>();
    private ArrayList<AppInfo> cell22Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps22 = new ArrayList<>();
    private ArrayList<AppInfo> cell23Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps23 = new ArrayList<>();
    private ArrayList<AppInfo> cell24Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps24 = new ArrayList<>();
    private ArrayList<AppInfo> cell31Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps31 = new ArrayList<>();
    private ArrayList<AppInfo> cell32Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps32 = new ArrayList<>();
    private ArrayList<AppInfo> cell33Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps33 = new ArrayList<>();
    private ArrayList<AppInfo> cell34Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps34 = new ArrayList<>();
    private ArrayList<AppInfo> cell41Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps41 = new ArrayList<>();
    private ArrayList<AppInfo> cell42Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps42 = new ArrayList<>();
    private ArrayList<AppInfo> cell43Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps43 = new ArrayList<>();
    private ArrayList<AppInfo> cell44Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps44 = new ArrayList<>();
    private final ArrayList<String> selectedNames = new ArrayList<>();
    public String channelId = "1";
    private int menuState = 0;
    /**
     * Written by both margin methods. It holds the value from whichever ran last, zero when
     * isWideScreen is false.
     */
    public int bottomMargin = 0;
    private boolean bannerEnabled = true;
    private int signalDbm = 0;
    private String versionName = "";
    private int usageCountL = 0;
    private int usageCountM = 0;
    private int usageCountN = 0;
    public Boolean isUpdateAvailable = false;
    private String payoutTimestamp = "";
    private int pageStateIndex = 0;
    private int overlayMode = 0;
    private int dimMode = 0;
    public int counterCl = 0;
    private int scrollOffsetBase = 0;
    private int scrollOffsetA = 0;
    private int scrollOffsetB = 0;
    private Boolean seekBarDragged = false;
    public int counterCm = 0;
    private int appCount = 0;
    /**
     * Starts at 1 rather than 0, so code that divides or indexes by these sizes never sees zero
     * before they are first set.
     */
    private int gridSizeOne = 1;
    private int gridSizeTwo = 1;
    private int gridSizeThree = 1;
    /**
     * Final and initialized to false, so it is false for the lifetime of the instance.
     */
    private final Boolean paypalVerified = false;
    int counterCn = 0;
    ProgressDialog progressDialog = null;
    private String hintText = "";

    //endregion

    private void initPagerAdapter() {
        // Initializes the view pager
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager());
        // mainPager must already be bound before this runs; the adapter uses the support fragment
        // manager, so it must be called while the activity has one.
        mainPager.setAdapter(adapter);
    }

    /**
     * Recomputes bottomMargin on every call rather than caching it, then applies it as the bottom
     * margin of the step image and feedback row. Both views always end up with the same bottom
     * margin, either the measured value or zero.
     */
    private void applyBottomMargin() {
        if (isWideScreen(getBaseContext())) {
            bottomMargin = measureNavigationBarHeight();
        } else {
            bottomMargin = 0;
        }
        // Lift the first step image and the feedback row by the bottom margin
        if (bottomMargin > 0) {
            // The else branch resets both margins to zero, so a margin applied while the nav bar
            // height was positive is cleared once the measured height drops to zero.
            if (stepOneImage != null) {
                // The cast assumes the image sits directly in a FrameLayout; moving it under
                // another parent type makes this line throw ClassCastException.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) stepOneImage.getLayoutParams();
                params.setMargins(0, 0, 0, bottomMargin);
                stepOneImage.setLayoutParams(params);
            }
            if (feedbackRow != null) {
                // The feedback row must also be a direct child of a FrameLayout for this cast to
                // hold.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) feedbackRow.getLayoutParams();
                params.setMargins(0, 0, 0, bottomMargin);
                feedbackRow.setLayoutParams(params);
            }
        } else {
            if (stepOneImage != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) stepOneImage.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                stepOneImage.setLayoutParams(params);
            }
            if (feedbackRow != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) feedbackRow.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                feedbackRow.setLayoutParams(params);
            }
        }
    }

    /**
     * Shares the bottomMargin field with applyBottomMargin and overwrites it, so whichever method
     * ran last decides the value later code reads. Unlike applyBottomMargin, a zero margin leaves
     * the banner's existing params untouched instead of resetting them.
     */
    private void applyPagerMargin() {
        if (isWideScreen(getBaseContext())) {
            bottomMargin = measureNavigationBarHeight();
        } else {
            bottomMargin = 0;
        }
        if (bottomMargin > 0 && bannerFrame2 != null) {
            // Logged only when a positive margin is about to be applied to the banner frame.
            Log.d("checkFragSoftKey2Fn", " pg 2 frag is not null");
            // bannerFrame2 must be a direct child of a RelativeLayout; the cast differs from the
            // FrameLayout casts used for the other views.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerFrame2.getLayoutParams();
            params.setMargins(0, 0, 0, bottomMargin);
            bannerFrame2.setLayoutParams(params);
        }
    }

    /**
     * Wires the four shortcut slots. Each handler calls onResumeHook before resolving its target,
     * so that hook runs even when the theme check later returns without launching anything.
     */
    private void setupShortcutClicks() {
        cardSlotOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResumeHook();
                //take to dialer
                Intent i = new Intent("android.intent.action.DIAL");
                startActivity(i);
            }
        });
        cardSlotTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResumeHook();
                Intent homeButtonIntent = null;
                //start email activity
                if (themeStyle.equals("universe_style_theme")) {
                    // Treats the title of the chosen allApps entry as a package name. Needs
                    // allApps loaded and cardIndexTwo below allApps.size(), or get() throws.
                    homeButtonIntent = getPackageManager().getLaunchIntentForPackage(allApps.get(cardIndexTwo).title.toString());
                } else if (themeStyle.equals("ios_style_theme")) {
                    homeButtonIntent = getPackageManager().getLaunchIntentForPackage("com.google.android.gm");
                } else {
                    return;
                }
                if (homeButtonIntent != null) startActivity(homeButtonIntent);
            }
        });
        cardSlotThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResumeHook();
                Intent chromeIntent = null;
                //start browser activity
                if (themeStyle.equals("universe_style_theme")) {
                    // Same rule as the second slot, using cardIndexThree as the index into
                    // allApps.
                    chromeIntent = getPackageManager().getLaunchIntentForPackage(allApps.get(cardIndexThree).title.toString());
                } else if (themeStyle.equals("ios_style_theme")) {
                    chromeIntent = getPackageManager().getLaunchIntentForPackage("com.android.chrome");
                } else {
                    return;
                }
                if (chromeIntent != null) startActivity(chromeIntent);
            }
        });
        browserFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResumeHook();
                Intent browserIntent = null;
                //start music activity
                if (themeStyle.equals("universe_style_theme")) {
                    // Uses browserIndex as the index into allApps, so it must stay within range
                    // whenever this slot can be tapped.
                    browserIntent = getPackageManager().getLaunchIntentForPackage(allApps.get(browserIndex).title.toString());
                } else if (themeStyle.equals("ios_style_theme")) {
                    // In the ios theme this slot launches the music package named here, whatever
                    // the view's name suggests.
                    browserIntent = getPackageManager().getLaunchIntentForPackage("com.google.android.music");
                } else {
                    return;
                }
                if (browserIntent != null) startActivity(browserIntent);
            }
        });
    }

    /**
     * This activity fills three card slots and a browser footer from allApps, with one inflated card
     * layout per slot.
     */

    //UI elements
    public LinearLayout cell32View;

    //variables
    private int browserFooterIndex;
    private int cardTagOne;
    private int cardTagTwo;
    private int cardTagThree;
    /**
     * This is static, so it is shared across instances. Every card index must stay within its
     * size.
     */
    public String manufacturer;
    /**
     * This must be set before layoutCards runs. A value of 0 makes every computed size 0.
     */


    //fills the four card slots and sizes their images from the screen width and density
    private void layoutCards(){
        //get the screen density
        int dpi = (int) getResources().getDisplayMetrics().density;
        Log.d("dpi", " ** dpi ** "+dpi+" || :: dpi "+getResources().getDisplayMetrics().densityDpi);

        //set default view sizes
        int defaultSize = Math.round(screenWidth / 4);
        // Every slot shares these two params objects, so a change to one shows on every view that
        // holds it.
        LinearLayout.LayoutParams green1Params;
        LinearLayout.LayoutParams green2Params;


        // The density is truncated to an int, so 1.5 maps to 1 and 2.625 maps to 2. Densities
        // below 1.0, such as 0.75, become 0 and fall to default with those of 3.0 and up.
        switch (dpi){
            case 1: //density scale 1.0 up to 2.0
                {
                    // Integer division runs before the rounding, so Math.round changes nothing
                    // here. For example, 1080 px gives 270, then 270 * 0.38 = 102.6, rounded to
                    // 103.
                    int green2Size = (int) Math.round((screenWidth/4) * 0.38);
                    int green1Size = (int) Math.round((screenWidth/4) * 0.62);
                    green1Params = new LinearLayout.LayoutParams(green1Size, green1Size);
                    green2Params = new LinearLayout.LayoutParams(green2Size, green2Size);
                    break;
                }
            // The large image takes 0.7 of a quarter width. For example, 270 * 0.7 = 189 px with
            // 1080 px.
            case 2: //density scale 2.0 up to 3.0
                {
                    int green1Size = (int) Math.round((screenWidth/4) * 0.7);
                    int green2Size = (int) Math.round((screenWidth/4) * 0.5);
                    green1Params = new LinearLayout.LayoutParams(green1Size, green1Size);
                    green2Params = new LinearLayout.LayoutParams(green2Size, green2Size);
                    break;
                }
            // This also covers densities truncated to 0 as well as 3 and above.
            default:
                {
                    int green1Size = (int) Math.round((screenWidth/4) * 0.7);
                    int green2Size = (int) Math.round((screenWidth/4) * 0.425);
                    green1Params = new LinearLayout.LayoutParams(green1Size, green1Size);
                    green2Params = new LinearLayout.LayoutParams(green2Size, green2Size);
                    break;
                }
        }

        RelativeLayout.LayoutParams defaultScreenParams = new RelativeLayout.LayoutParams(defaultSize, defaultSize);

        defaultScreenParams.addRule(RelativeLayout.CENTER_IN_PARENT);


        // |.POCKET SYSTEM AREA.| 1/4 ////////////////////////////////////////////////////////////////
        //set the inflator
        LayoutInflater inflaterT = Objects.requireNonNull((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        // attachToRoot is false, so the parent only supplies layout params. The view is attached
        // below, after the slot is cleared.
        View slot = inflaterT.inflate(R.layout.table_item_card, cardSlotOne, false);
        LinearLayout cardBackLayout = (LinearLayout) slot.findViewById(R.id.card_back_layout);
        ImageView iconAppA = (ImageView) slot.findViewById(R.id.app_icon_view);
        // cardIndexOne must be a valid index into allApps or get throws. The subtitle must be
        // non-null for toString.
        iconAppA.setImageDrawable(allApps.get(cardIndexOne).icon);
        ImageView subAppA = (ImageView) slot.findViewById(R.id.sub_view);
        TextView titleIconA = (TextView) slot.findViewById(R.id.sub_title);
        titleIconA.setText(allApps.get(cardIndexOne).subtitle.toString());
        TextView subTextA = (TextView) slot.findViewById(R.id.app_tv_index);
        // The int is boxed to an Integer, so readers of the tag must cast to Integer.
        subTextA.setTag(cardTagOne);

        // The match is exact and case-sensitive, so "Samsung" takes the else branch. A null
        // manufacturer throws here.
        if(manufacturer.equals("samsung")){
            //set the params...
            iconAppA.setLayoutParams(green1Params);
        } else {
            //set the params...
            green1Params.setMargins(0, 0, 0, 0);
            // The zero margins are set on the shared green1Params, so they also apply to the views
            // of earlier slots that already hold it.
            iconAppA.setLayoutParams(green2Params);
            subAppA.setLayoutParams(green1Params);
            //set the resource drawable
            subAppA.setImageDrawable(getResources().getDrawable(R.drawable.card_drawable));

            //set visibilities
            subAppA.setVisibility(View.VISIBLE);
            titleIconA.setVisibility(View.VISIBLE);
            subTextA.setVisibility(View.GONE);
        }





        // |.POCKET SYSTEM AREA.| 2/4 ///////////////////////////////////////////////////////////////////
        //set the inflator
        inflaterT = Objects.requireNonNull((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        View slotB = inflaterT.inflate(R.layout.table_item_card, cardSlotTwo, false);
        ImageView iconAppB = (ImageView) slotB.findViewById(R.id.app_icon_view);
        iconAppB.setImageDrawable(allApps.get(cardIndexTwo).icon);
        TextView titleIconB = (TextView) slotB.findViewById(R.id.sub_title);
        titleIconB.setText(allApps.get(cardIndexTwo).subtitle.toString());
        TextView subTextB = (TextView) slotB.findViewById(R.id.app_tv_index);
        subTextB.setTag(cardTagTwo);
        ImageView subAppB = (ImageView) slotB.findViewById(R.id.sub_view);

        if(manufacturer.equals("samsung")){
            //set the params...
            iconAppB.setLayoutParams(green1Params);
        } else {
            //set the params...
            green1Params.setMargins(0, 0, 0, 0);
            iconAppB.setLayoutParams(green2Params);
            subAppB.setLayoutParams(green1Params);
            //set the resource drawable
            subAppB.setImageDrawable(getResources().getDrawable(R.drawable.card_drawable));

            //set visibilities
            subAppB.setVisibility(View.VISIBLE);
            titleIconB.setVisibility(View.VISIBLE);
            subTextB.setVisibility(View.GONE);
        }



        // |.POCKET SYSTEM AREA.| 3/4 //////////////////////////////////////////////////////////////////
        //set the inflator
        inflaterT = Objects.requireNonNull((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        View slotC = inflaterT.inflate(R.layout.table_item_card, cardSlotThree, false);
        ImageView iconAppC = (ImageView) slotC.findViewById(R.id.app_icon_view);
        iconAppC.setImageDrawable(allApps.get(cardIndexThree).icon);
        TextView titleIconC = (TextView) slotC.findViewById(R.id.sub_title);
        titleIconC.setText(allApps.get(cardIndexThree).subtitle.toString());
        TextView subTextC = (TextView) slotC.findViewById(R.id.app_tv_index);
        subTextC.setTag(cardTagThree);
        ImageView subAppC = (ImageView) slotC.findViewById(R.id.sub_view);


        //samsung clause.....
        if(manufacturer.equals("samsung")){
            //set the params...
            iconAppC.setLayoutParams(green1Params);
        } else {
            //set the params...
            green1Params.setMargins(0, 0, 0, 0);
            iconAppC.setLayoutParams(green2Params);
            subAppC.setLayoutParams(green1Params);
            //set the resource drawable
            subAppC.setImageDrawable(getResources().getDrawable(R.drawable.card_drawable));
            //set visibilities
            subAppC.setVisibility(View.VISIBLE);
            titleIconC.setVisibility(View.VISIBLE);
            subTextC.setVisibility(View.GONE);
        }



        // |.POCKET SYSTEM AREA less Browser.| 4/4 ///////////////////////////////////////////////
        //set the inflator
        inflaterT = Objects.requireNonNull((LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE));
        // The app shown comes from browserIndex, but the tag comes from browserFooterIndex. The
        // two are separate fields.
        View slotD = inflaterT.inflate(R.layout.table_item_card, browserFooter, false);
        ImageView iconAppD = (ImageView) slotD.findViewById(R.id.app_icon_view);
        iconAppD.setImageDrawable(allApps.get(browserIndex).icon);
        TextView titleIconD = (TextView) slotD.findViewById(R.id.sub_title);
        titleIconD.setText(allApps.get(browserIndex).subtitle.toString());
        TextView subTextD = (TextView) slotD.findViewById(R.id.app_tv_index);
        subTextD.setTag(browserFooterIndex);
        ImageView subAppD = (ImageView) slotD.findViewById(R.id.sub_view);


        //samsung clause.....
        if(manufacturer.equals("samsung")){
            //set the params...
            iconAppD.setLayoutParams(green1Params);
        } else {
            //set the params...
            green1Params.setMargins(0, 0, 0, 0);
            iconAppD.setLayoutParams(green2Params);
            subAppD.setLayoutParams(green1Params);
            //set the resource drawable
            subAppD.setImageDrawable(getResources().getDrawable(R.drawable.card_drawable));
            //set visibilities
            subAppD.setVisibility(View.VISIBLE);
            titleIconD.setVisibility(View.VISIBLE);
            subTextD.setVisibility(View.GONE);
        }


        //remove views before adding now
        cardSlotOne.removeAllViews();
        cardSlotOne.addView(slot);
        cardSlotTwo.removeAllViews();
        cardSlotTwo.addView(slotB);
        cardSlotThree.removeAllViews();
        cardSlotThree.addView(slotC);
        browserFooter.removeAllViews();
        browserFooter.addView(slotD);
    }

    /**
     * Activity that builds a grid of sixteen cells, four rows of four. Each cell shows either a folder
     * preview of several apps or a single app. It also receives GoogleApiClient connection callbacks.
     */
    /**
     * Base for every size computed in buildRows. It is static, so it is shared by all instances.
     * It must be set before buildRows runs; at 0, every derived size is 0.
     */
    /**
     * Side of every folder grid. buildRows recomputes it each time from screenWidth and density.
     */
    private int gridSize;

    /**
     * Shared list that single-app cells index into. The index found there is stored as the cell's
     * button tag.
     */
    /**
     * Each allAppsN list holds one folder cell's resolved apps, and the folderPreviewApps field
     * beside it holds at most the first nine. cell11Items to cell14Items belong to cells 1,1 to 1,4, and
     * cell21Items belongs to cell 2,1.
     */


    /**
     * Each container receives one cell. homeLayout 1,1, row2 1,2, row3 1,3, rootLayout 1,4,
     * rootLayout2 2,1, row6 2,2, row7 2,3, appsRootLayout 2,4, row9 3,1, dateLayoutV 3,2, row11
     * 3,3, dockLayout 3,4, footerPanel 4,1, footerLayout 4,2, headerLayout 4,3, footerLayout2 4,4.
     */
    public RelativeLayout rootLayout, rootLayout2, row2, row3, row6, row7, row9, row11, dockLayout, footerPanel, footerLayout;

    public RelativeLayout homeLayout, appsRootLayout, dateLayoutV;

    /**
     * In each cell the slot holds the single-app view and the folder grid holder holds the preview
     * grid. Once a cell's app list has one or more names, buildRows leaves exactly one of the two
     * visible.
     */
    private LinearLayout cell11Slot, folderGridHolder11, cell12Slot, folderGridHolder12, cell13Slot, folderGridHolder13, cell14Slot, folderGridHolder14 , cell21Slot, folderGridHolder21, cell22Slot, folderGridHolder22, cell23Slot, folderGridHolder23, cell24Slot, folderGridHolder24 , cell31Slot, folderGridHolder31, cell32Slot, folderGridHolder32, cell33Slot, folderGridHolder33
            , cell34Slot, folderGridHolder34, cell41Slot, folderGridHolder41, cell42Slot, folderGridHolder42, cell43Slot, folderGridHolder43, cell44Slot, folderGridHolder44;

    public LinearLayout cell33View;
    public Button button;


    /**
     * Cell 1,3 keeps its grid in appsGrid. Cells 1,4, 3,1 to 3,4, 4,1 and 4,2 keep theirs in
     * featureGrid2 to featureGrid8, in that order. The other cells use folderGridNN.
     */

    /**
     * adapter1 to adapter16 back the folder grids in row order, adapter1 for cell 1,1 through
     * adapter16 for cell 4,4.
     */
    private ArrayAdapter<AppInfo> adapter1, adapter2 , adapter3, adapter4, adapter5 , adapter6 , adapter7, adapter8 , adapter9 , adapter10, adapter11 , adapter12, adapter13, adapter14 , adapter15, adapter16;


    // Cell 1,1 - for those that it is a folder
    /**
     * Shown only when the cell holds more than one app.
     */
    /**
     * The list size decides the look: more than one name gives a folder, and exactly one gives a
     * single app. An empty list leaves the template as inflated even when the flag is true. The
     * flag is checked first, so a filled list is ignored while it is false. Every cellNN group
     * below follows the same rules.
     */

    // Cell 1,2

    // Cell 1,3

    // Cell 1,4

    // Cell 2,1

    // Cell 2,2

    // Cell 2,3

    // Cell 2,4

    // Cell 3,1

    // Cell 3,2

    // Cell 3,3

    // Cell 3,4

    // Cell 4,1

    // Cell 4,2

    // Cell 4,3

    // Cell 4,4


    /**
     * Rebuilds all sixteen cells from the cellNN fields. Each container is emptied and gets a
     * freshly inflated cell, so this can run again after the fields change without stacking cells.
     * The slot, holder and grid fields are replaced on every call.
     */
    private void buildRows() {

        float density = getResources().getDisplayMetrics().density;



        // Get device density - scaling
        switch ((int) density) {
            // The int cast truncates density before the switch. 1.5 falls into case 1, 2.75 into
            // case 2, and 0.75 (which becomes 0) or anything from 3.0 up falls into default.
            case 1:
                // screenWidth / 4 is integer division, done before the factor is applied. For a
                // width of 1080: 270 * 0.5 = 135. The remainder is dropped first, so 1081 also
                // gives 135.
                gridSize = (int) Math.round((screenWidth / 4) * 0.5);
                break;
            case 2:
                gridSize = (int) Math.round((screenWidth / 4) * 0.5);
                break;
            default:
                // With the smaller factor, 1080 gives 270 * 0.45 = 121.5, which Math.round takes
                // to 122.
                gridSize = (int) Math.round((screenWidth / 4) * 0.45);
                break;
        }

        // Prepare layouts
        LinearLayout.LayoutParams miniAppParams, gridParams, folderTextParams;

        // Mini App Params
        switch ((int) density) {
            case 1:
                // Folder icon side is a fraction of a quarter width. For 1080 that is 270 * 0.75 =
                // 202.5, rounded to 203, at density 1; 270 * 0.8 = 216 at density 2; and 270 * 0.7
                // = 189 otherwise.
                miniAppParams = new LinearLayout.LayoutParams(
                        (int) Math.round((screenWidth / 4) * 0.75),
                        (int) Math.round((screenWidth / 4) * 0.75)
                );
                break;
            case 2:
                miniAppParams = new LinearLayout.LayoutParams(
                        (int) Math.round((screenWidth / 4) * 0.8),
                        (int) Math.round((screenWidth / 4) * 0.8)
                );
                break;
            default:
                miniAppParams = new LinearLayout.LayoutParams(
                        (int) Math.round((screenWidth / 4) * 0.7),
                        (int) Math.round((screenWidth / 4) * 0.7)
                );
                break;
        }

        // Mini grid in folder
        gridParams = new LinearLayout.LayoutParams(
                gridSize,
                gridSize
        );

        // Square sized from a third of the width: 1080 / 3 = 360, and 360 * 0.9 = 324.
        AbsListView.LayoutParams minigridParams = new AbsListView.LayoutParams((int) Math.round((screenWidth / 3) * 0.9),
                (int) Math.round((screenWidth / 3) * 0.9)
        );

        // Not square. For a width of 1080 the width is 270 * 0.45 = 121.5, rounded to 122, and the
        // height is 270 * 0.6 = 162.
        folderTextParams = new LinearLayout.LayoutParams(
                (int) Math.round((screenWidth / 4) * 0.45),
                (int) Math.round((screenWidth / 4) * 0.6)
        );

        // Clear Layout Rows
        homeLayout.removeAllViews();
        // Each container must be emptied before its cell is re-added; otherwise the cell from the
        // previous call stays beside the new one.
        row2.removeAllViews();
        row3.removeAllViews();
        rootLayout.removeAllViews();
        rootLayout2.removeAllViews();

        row6.removeAllViews();
        row7.removeAllViews();

        appsRootLayout.removeAllViews();

        row9.removeAllViews();

        dateLayoutV.removeAllViews();

        row11.removeAllViews();

        dockLayout.removeAllViews();
        footerPanel.removeAllViews();

        footerLayout.removeAllViews();
        headerLayout.removeAllViews();
        footerLayout2.removeAllViews();




        ////////////Initialise Cell 1,1 ////////////
        // Inflate the cell template
        View cell11;
        // Inflated against homeLayout without attaching, so the layout params suit the container
        // it is added to at the end of this block. The cell goes in only after its content is set
        // up. requireNonNull throws NullPointerException if the inflater service is null.
        cell11 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, homeLayout, false);


        // Every cell uses the same template ids, so lookups go through this cell's own view rather
        // than the activity.
        cell11Slot = cell11.findViewById(R.id.cell_slot);
        folderGridHolder11 = cell11.findViewById(R.id.cell_folder);
        folderGrid11 = cell11.findViewById(R.id.cell_folder_grid);
        TextView folderTitle11 = cell11.findViewById(R.id.folderName);

        ImageView outerIcon11 = cell11.findViewById(R.id.folderIcon);
        // miniAppParams is a single instance applied to every cell's folder icon and single-app
        // background, so changing it after this point changes all of them.
        outerIcon11.setLayoutParams(miniAppParams);

        // This one LayoutParams object is taken from cell 1,1's grid and made square at gridSize.
        // It is then set on every other cell's grid and every single-app image, so all of them
        // share one instance and one size. It must be read after folderGrid11 is found and before
        // any later cell uses it.
        ViewGroup.LayoutParams foldergridParams = folderGrid11.getLayoutParams();
        foldergridParams.height = foldergridParams.width = gridSize;
        folderGrid11.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell11HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell11Apps.size() > 1){
                // Folder title
                folderTitle11.setText(cell11Title);

                // Hide cell
                cell11Slot.setVisibility(View.GONE);
                // Folder look: the holder is shown and the slot hidden.
                folderGridHolder11.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell11Items!=null){

                    // The previous list is emptied before the field is replaced. With fewer than
                    // nine apps it is the same instance the previous preview adapter was built on.
                    cell11Items.clear();

                }
                // buildAppList turns the stored names into app entries. The preview reuses
                // this same list when it has fewer than nine entries. At nine or more it becomes a
                // new list of the first nine; for example, 12 apps give 9 tiles. Because that is a
                // copy rather than the subList view, clearing cell11Items later leaves it unchanged.
                cell11Items = buildAppList(cell11Apps);

                // Get the preview apps for the folder
                folderPreviewApps11 = (cell11Items.size() < 9) ? cell11Items : new ArrayList<>(cell11Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter1 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps11) {
                    // The item count comes from folderPreviewApps11, but the icon is read from the
                    // cell11Items field when the tile is drawn. Positions stay in range because the
                    // preview is cell11Items itself or its first nine entries. An adapter built by an
                    // earlier call reads whatever list the field holds at that moment.
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            // Inflated only when the grid offers no recycled view.
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Image, padding and background are set on every call so that a recycled
                        // view never keeps the previous item's icon.
                        icon.setImageDrawable(cell11Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));

                        return convertView;
                    }
                };
                adapter1.notifyDataSetChanged();
                // The grid shows the preview only, at most nine tiles.
                folderGrid11.setAdapter(adapter1);


            }else if(cell11Apps.size() ==1){

                View DividCell11;

                // Inflated for the slot and added to it below. The template is new on each build,
                // so the slot holds only this view.
                DividCell11 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell11Slot, false);
                ImageView divideapp = DividCell11.findViewById(R.id.divideapp_image);
                // Takes the shared square grid params, so the image side equals gridSize, the same
                // as a folder grid.
                divideapp.setLayoutParams(foldergridParams);
                // indexOfAppName has to give a position inside allApps, or get throws
                // IndexOutOfBoundsException. The same lookup is repeated for the name and the tag
                // below.
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell11Apps.get(0))).icon);

                ImageView gridImageBg = DividCell11.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);

                TextView divideName = DividCell11.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell11Apps.get(0))).subtitle);
                TextView textBtn = DividCell11.findViewById(R.id.divideapp_textbutton);
                // The tag is the app's position in allApps, not its name. It identifies the same
                // app only while allApps keeps its order.
                textBtn.setTag(indexOfAppName(cell11Apps.get(0)));

                cell11Slot.addView(DividCell11);

                // Single-app look, the reverse of the folder branch: the slot is shown and the
                // holder hidden.
                folderGridHolder11.setVisibility(View.GONE);
                cell11Slot.setVisibility(View.VISIBLE);
            }

        }




        // Add to Layout Row
        homeLayout.addView(cell11);


        ////////////Initialise Cell 1,2 ////////////
        View cell12;
        // Same steps as cell 1,1, with row2 as the container.
        cell12 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, row2, false);

        cell12Slot = cell12.findViewById(R.id.cell_slot);
        folderGridHolder12 = cell12.findViewById(R.id.cell_folder);
        folderGrid12 = cell12.findViewById(R.id.cell_folder_grid);
        TextView folderTitle12 = cell12.findViewById(R.id.folderName);

        ImageView outerIcon12 = cell12.findViewById(R.id.folderIcon);
        outerIcon12.setLayoutParams(miniAppParams);

        // Uses the params taken from cell 1,1's grid, not this grid's own.
        folderGrid12.setLayoutParams(foldergridParams);


        // If there are apps
        if(cell12HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell12Apps.size() > 1){
                // Folder title
                folderTitle12.setText(cell12Title);

                // Hide cell
                cell12Slot.setVisibility(View.GONE);
                folderGridHolder12.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell12Items!=null){

                    cell12Items.clear();

                }
                // Same list rules as cell 1,1: the old list is emptied, and the preview is this
                // list below nine entries, otherwise a copy of the first nine.
                cell12Items = buildAppList(cell12Apps);

                // Get the preview apps for the folder
                folderPreviewApps12 = (cell12Items.size() < 9) ? cell12Items : new ArrayList<>(cell12Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter2 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps12) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads the cell12Items field at draw time; the count comes from
                        // folderPreviewApps12.
                        icon.setImageDrawable(cell12Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));

                        return convertView;
                    }
                };
                adapter2.notifyDataSetChanged();
                folderGrid12.setAdapter(adapter2);


            }else if(cell12Apps.size() ==1){

                View DividCell12;

                DividCell12 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell12Slot, false);
                ImageView divideapp = DividCell12.findViewById(R.id.divideapp_image);
                divideapp.setLayoutParams(foldergridParams);
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell12Apps.get(0))).icon);

                ImageView gridImageBg = DividCell12.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);

                TextView divideName = DividCell12.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell12Apps.get(0))).subtitle);
                TextView textBtn = DividCell12.findViewById(R.id.divideapp_textbutton);
                // Tag is the position in allApps.
                textBtn.setTag(indexOfAppName(cell12Apps.get(0)));

                cell12Slot.addView(DividCell12);

                folderGridHolder12.setVisibility(View.GONE);
                cell12Slot.setVisibility(View.VISIBLE);
            }

        }






        // Add to Layout Row
        row2.addView(cell12);

        ////////////Initialise Cell 1,3 - Grid apps ////////////
        View cell13;
        // Same steps as cell 1,1, with row3 as the container.
        cell13 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, row3, false);

        cell13Slot = cell13.findViewById(R.id.cell_slot);
        folderGridHolder13 = cell13.findViewById(R.id.cell_folder);
        // This cell's grid is kept in appsGrid.
        appsGrid = cell13.findViewById(R.id.cell_folder_grid);
        TextView folderTitle13 = cell13.findViewById(R.id.folderName);

        ImageView outerIcon13 = cell13.findViewById(R.id.folderIcon);
        outerIcon13.setLayoutParams(miniAppParams);

        appsGrid.setLayoutParams(foldergridParams);


        // If there are apps
        if(cell13HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell13Apps.size() > 1){
                // Folder title
                folderTitle13.setText(cell13Title);

                // Hide cell
                cell13Slot.setVisibility(View.GONE);
                folderGridHolder13.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell13Items!=null){

                    cell13Items.clear();

                }
                // Same list rules as cell 1,1.
                cell13Items = buildAppList(cell13Apps);

                // Get the preview apps for the folder
                folderPreviewApps13 = (cell13Items.size() < 9) ? cell13Items : new ArrayList<>(cell13Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter3 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps13) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads the cell13Items field at draw time; the count comes from
                        // folderPreviewApps13.
                        icon.setImageDrawable(cell13Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));

                        return convertView;
                    }
                };
                adapter3.notifyDataSetChanged();
                appsGrid.setAdapter(adapter3);


            } else if(cell13Apps.size() ==1){

            View DividCell13;

            DividCell13 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                    .inflate(R.layout.divideapp_cell, cell13Slot, false);
            ImageView divideapp = DividCell13.findViewById(R.id.divideapp_image);
            divideapp.setLayoutParams(foldergridParams);
            divideapp.setImageDrawable(allApps.get(indexOfAppName(cell13Apps.get(0))).icon);

            ImageView gridImageBg = DividCell13.findViewById(R.id.cell_background);
            gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
            gridImageBg.setLayoutParams(miniAppParams);
            gridImageBg.setVisibility(View.VISIBLE);

            TextView divideName = DividCell13.findViewById(R.id.divideapp_name);
            divideName.setText(allApps.get(indexOfAppName(cell13Apps.get(0))).subtitle);
            TextView textBtn = DividCell13.findViewById(R.id.divideapp_textbutton);
            // Tag is the position in allApps.
            textBtn.setTag(indexOfAppName(cell13Apps.get(0)));

            cell13Slot.addView(DividCell13);

            folderGridHolder13.setVisibility(View.GONE);
            cell13Slot.setVisibility(View.VISIBLE);
        }

        }

        // Add to Layout Row
        row3.addView(cell13);

        ////////////Initialise Cell 1,4 - Grid apps ////////////
        View cell14;
        // Same steps as cell 1,1, with rootLayout as the container.
        cell14 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, rootLayout, false);

        cell14Slot = cell14.findViewById(R.id.cell_slot);
        folderGridHolder14 = cell14.findViewById(R.id.cell_folder);
        // This cell's grid is kept in featureGrid2.
        featureGrid2 = cell14.findViewById(R.id.cell_folder_grid);
        TextView folderTitle14 = cell14.findViewById(R.id.folderName);

        ImageView outerIcon14 = cell14.findViewById(R.id.folderIcon);
        outerIcon14.setLayoutParams(miniAppParams);

        featureGrid2.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell14HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell14Apps.size() > 1){
                // Folder title
                folderTitle14.setText(cell14Title);

                // Hide cell
                cell14Slot.setVisibility(View.GONE);
                folderGridHolder14.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell14Items!=null){

                    cell14Items.clear();

                }
                // Same list rules as cell 1,1.
                cell14Items = buildAppList(cell14Apps);

                // Get the preview apps for the folder
                folderPreviewApps14 = (cell14Items.size() < 9) ? cell14Items : new ArrayList<>(cell14Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter4 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps14) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads the cell14Items field at draw time; the count comes from
                        // folderPreviewApps14.
                        icon.setImageDrawable(cell14Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));
                        return convertView;
                    }
                };
                adapter4.notifyDataSetChanged();
                featureGrid2.setAdapter(adapter4);


            } else if(cell14Apps.size() ==1){

                View DividCell14;

                DividCell14 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell14Slot, false);
                ImageView divideapp = DividCell14.findViewById(R.id.divideapp_image);
                divideapp.setLayoutParams(foldergridParams);
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell14Apps.get(0))).icon);

                ImageView gridImageBg = DividCell14.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);

                TextView divideName = DividCell14.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell14Apps.get(0))).subtitle);
                TextView textBtn = DividCell14.findViewById(R.id.divideapp_textbutton);
                // Tag is the position in allApps.
                textBtn.setTag(indexOfAppName(cell14Apps.get(0)));

                cell14Slot.addView(DividCell14);

                folderGridHolder14.setVisibility(View.GONE);
                cell14Slot.setVisibility(View.VISIBLE);
            }

        }

        // Add to Layout Row
        rootLayout.addView(cell14);




        ////////////Initialise Cell 2,1 - Grid apps ////////////
        View cell21;
        // Same steps as cell 1,1, with rootLayout2 as the container.
        cell21 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, rootLayout2, false);

        cell21Slot = cell21.findViewById(R.id.cell_slot);
        folderGridHolder21 = cell21.findViewById(R.id.cell_folder);
        folderGrid21 = cell21.findViewById(R.id.cell_folder_grid);
        TextView folderTitle21 = cell21.findViewById(R.id.folderName);

        ImageView outerIcon21 = cell21.findViewById(R.id.folderIcon);
        outerIcon21.setLayoutParams(miniAppParams);

        folderGrid21.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell21HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell21Apps.size() > 1){
                // Folder title
                folderTitle21.setText(cell21Title);

                // Hide cell
                cell21Slot.setVisibility(View.GONE);
                folderGridHolder21.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell21Items!=null){

                    cell21Items.clear();

                }
                // cell21Items and folderPreviewApps21 belong to this cell. The same list rules as
                // cell 1,1 apply.
                cell21Items = buildAppList(cell21Apps);

                // Get the preview apps for the folder
                folderPreviewApps21 = (cell21Items.size() < 9) ? cell21Items : new ArrayList<>(cell21Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter5 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps21) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads the cell21Items field at draw time; the count comes from
                        // folderPreviewApps21.
                        icon.setImageDrawable(cell21Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));
                        return convertView;
                    }
                };
                adapter5.notifyDataSetChanged();
                folderGrid21.setAdapter(adapter5);


            } else if(cell21Apps.size() ==1){
            View DividCell21;

            DividCell21 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                    .inflate(R.layout.divideapp_cell, cell21Slot, false);
            ImageView divideapp = DividCell21.findViewById(R.id.divideapp_image);
            divideapp.setLayoutParams(foldergridParams);
            divideapp.setImageDrawable(allApps.get(indexOfAppName(cell21Apps.get(0))).icon);

            ImageView gridImageBg = DividCell21.findViewById(R.id.cell_background);
            gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
            gridImageBg.setLayoutParams(miniAppParams);
            gridImageBg.setVisibility(View.VISIBLE);



            TextView divideName = DividCell21.findViewById(R.id.divideapp_name);
            divideName.setText(allApps.get(indexOfAppName(cell21Apps.get(0))).subtitle);
            TextView textBtn = DividCell21.findViewById(R.id.divideapp_textbutton);
            // Tag is the position in allApps.
            textBtn.setTag(indexOfAppName(cell21Apps.get(0)));

            cell21Slot.addView(DividCell21);

            folderGridHolder21.setVisibility(View.GONE);
            cell21Slot.setVisibility(View.VISIBLE);
        }

        }

        // Add to Layout Row
        rootLayout2.addView(cell21);

        ////////////Initialise Cell 2,2 - Grid apps ////////////
        View cell22;
        // Same steps as cell 1,1, with row6 as the container.
        cell22 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, row6, false);

        cell22Slot = cell22.findViewById(R.id.cell_slot);
        folderGridHolder22 = cell22.findViewById(R.id.cell_folder);
        folderGrid22 = cell22.findViewById(R.id.cell_folder_grid);
        TextView folderTitle22 = cell22.findViewById(R.id.folderName);

        ImageView outerIcon22 = cell22.findViewById(R.id.folderIcon);
        outerIcon22.setLayoutParams(miniAppParams);

        folderGrid22.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell22HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell22Apps.size() > 1){
                // Folder title
                folderTitle22.setText(cell22Title);

                // Hide cell
                cell22Slot.setVisibility(View.GONE);
                folderGridHolder22.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell22Items!=null){

                    cell22Items.clear();

                }
                // Same list rules as cell 1,1.
                cell22Items = buildAppList(cell22Apps);

                // Get the preview apps for the folder
                folderPreviewApps22 = (cell22Items.size() < 9) ? cell22Items : new ArrayList<>(cell22Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter6 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps22) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads cell22Items at draw time; the count comes from
                        // folderPreviewApps22.
                        icon.setImageDrawable(cell22Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));
                        return convertView;
                    }
                };
                adapter6.notifyDataSetChanged();
                folderGrid22.setAdapter(adapter6);


            }else if(cell22Apps.size() ==1){
                View DividCell22;

                DividCell22 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell22Slot, false);
                ImageView divideapp = DividCell22.findViewById(R.id.divideapp_image);
                divideapp.setLayoutParams(foldergridParams);
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell22Apps.get(0))).icon);

                ImageView gridImageBg = DividCell22.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);



                TextView divideName = DividCell22.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell22Apps.get(0))).subtitle);
                TextView textBtn = DividCell22.findViewById(R.id.divideapp_textbutton);
                // Tag is the position in allApps.
                textBtn.setTag(indexOfAppName(cell22Apps.get(0)));

                cell22Slot.addView(DividCell22);

                folderGridHolder22.setVisibility(View.GONE);
                cell22Slot.setVisibility(View.VISIBLE);
            }

        }

        // Add to Layout Row
        row6.addView(cell22);




        ////////////Initialise Cell 2,3 - Grid apps ////////////
        View cell23;
        // Same steps as cell 1,1, with row7 as the container.
        cell23 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, row7, false);

        cell23Slot = cell23.findViewById(R.id.cell_slot);
        folderGridHolder23 = cell23.findViewById(R.id.cell_folder);
        folderGrid23 = cell23.findViewById(R.id.cell_folder_grid);
        TextView folderTitle23 = cell23.findViewById(R.id.folderName);

        ImageView outerIcon23 = cell23.findViewById(R.id.folderIcon);
        outerIcon23.setLayoutParams(miniAppParams);

        folderGrid23.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell23HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell23Apps.size() > 1){
                // Folder title
                folderTitle23.setText(cell23Title);

                // Hide cell
                cell23Slot.setVisibility(View.GONE);
                folderGridHolder23.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell23Items!=null){

                    cell23Items.clear();

                }
                // Same list rules as cell 1,1.
                cell23Items = buildAppList(cell23Apps);

                // Get the preview apps for the folder
                folderPreviewApps23 = (cell23Items.size() < 9) ? cell23Items : new ArrayList<>(cell23Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter7 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps23) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads cell23Items at draw time; the count comes from
                        // folderPreviewApps23.
                        icon.setImageDrawable(cell23Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));
                        return convertView;
                    }
                };
                adapter7.notifyDataSetChanged();
                folderGrid23.setAdapter(adapter7);


            }else if(cell23Apps.size() ==1){
                View DividCell23;

                DividCell23 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell23Slot, false);
                ImageView divideapp = DividCell23.findViewById(R.id.divideapp_image);
                divideapp.setLayoutParams(foldergridParams);
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell23Apps.get(0))).icon);

                ImageView gridImageBg = DividCell23.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);



                TextView divideName = DividCell23.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell23Apps.get(0))).subtitle);
                TextView textBtn = DividCell23.findViewById(R.id.divideapp_textbutton);
                // Tag is the position in allApps.
                textBtn.setTag(indexOfAppName(cell23Apps.get(0)));

                cell23Slot.addView(DividCell23);

                folderGridHolder23.setVisibility(View.GONE);
                cell23Slot.setVisibility(View.VISIBLE);
            }

        }

        // Add to Layout Row
        row7.addView(cell23);





        ////////////Initialise Cell 2,4 - Grid apps ////////////
        View cell24;
        // Same steps as cell 1,1, with appsRootLayout as the container.
        cell24 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, appsRootLayout, false);

        cell24Slot = cell24.findViewById(R.id.cell_slot);
        folderGridHolder24 = cell24.findViewById(R.id.cell_folder);
        folderGrid24 = cell24.findViewById(R.id.cell_folder_grid);
        TextView folderTitle24 = cell24.findViewById(R.id.folderName);

        ImageView outerIcon24 = cell24.findViewById(R.id.folderIcon);
        outerIcon24.setLayoutParams(miniAppParams);

        folderGrid24.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell24HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell24Apps.size() > 1){
                // Folder title
                folderTitle24.setText(cell24Title);

                // Hide cell
                cell24Slot.setVisibility(View.GONE);
                folderGridHolder24.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell24Items!=null){

                    cell24Items.clear();

                }
                // Same list rules as cell 1,1.
                cell24Items = buildAppList(cell24Apps);

                // Get the preview apps for the folder
                folderPreviewApps24 = (cell24Items.size() < 9) ? cell24Items : new ArrayList<>(cell24Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter8 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps24) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads cell24Items at draw time; the count comes from
                        // folderPreviewApps24.
                        icon.setImageDrawable(cell24Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));
                        return convertView;
                    }
                };
                adapter8.notifyDataSetChanged();
                folderGrid24.setAdapter(adapter8);


            }else if(cell24Apps.size() ==1){
                View DividCell24;

                DividCell24 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell24Slot, false);
                ImageView divideapp = DividCell24.findViewById(R.id.divideapp_image);
                divideapp.setLayoutParams(foldergridParams);
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell24Apps.get(0))).icon);

                ImageView gridImageBg = DividCell24.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);



                TextView divideName = DividCell24.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell24Apps.get(0))).subtitle);
                TextView textBtn = DividCell24.findViewById(R.id.divideapp_textbutton);
                // Tag is the position in allApps.
                textBtn.setTag(indexOfAppName(cell24Apps.get(0)));

                cell24Slot.addView(DividCell24);

                folderGridHolder24.setVisibility(View.GONE);
                cell24Slot.setVisibility(View.VISIBLE);
            }

        }

        // Add to Layout Row
        appsRootLayout.addView(cell24);




        ////////////Initialise Cell 3,1 - Grid apps ////////////
        View cell31;
        // Same steps as cell 1,1, with row9 as the container.
        cell31 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, row9, false);

        cell31Slot = cell31.findViewById(R.id.cell_slot);
        folderGridHolder31 = cell31.findViewById(R.id.cell_folder);
        // This cell's grid is kept in featureGrid3.
        featureGrid3 = cell31.findViewById(R.id.cell_folder_grid);
        TextView folderTitle31 = cell31.findViewById(R.id.folderName);

        ImageView outerIcon31 = cell31.findViewById(R.id.folderIcon);
        outerIcon31.setLayoutParams(miniAppParams);

        featureGrid3.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell31HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell31Apps.size() > 1){
                // Folder title
                folderTitle31.setText(cell31Title);

                // Hide cell
                cell31Slot.setVisibility(View.GONE);
                folderGridHolder31.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell31Items!=null){

                    cell31Items.clear();

                }
                // Same list rules as cell 1,1.
                cell31Items = buildAppList(cell31Apps);

                // Get the preview apps for the folder
                folderPreviewApps31 = (cell31Items.size() < 9) ? cell31Items : new ArrayList<>(cell31Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter9 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps31) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads cell31Items at draw time; the count comes from
                        // folderPreviewApps31.
                        icon.setImageDrawable(cell31Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));
                        return convertView;
                    }
                };
                adapter9.notifyDataSetChanged();
                featureGrid3.setAdapter(adapter9);


            } else if(cell31Apps.size() ==1){
                View DividCell31;

                DividCell31 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell31Slot, false);
                ImageView divideapp = DividCell31.findViewById(R.id.divideapp_image);
                divideapp.setLayoutParams(foldergridParams);
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell31Apps.get(0))).icon);

                ImageView gridImageBg = DividCell31.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);



                TextView divideName = DividCell31.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell31Apps.get(0))).subtitle);
                TextView textBtn = DividCell31.findViewById(R.id.divideapp_textbutton);
                // Tag is the position in allApps.
                textBtn.setTag(indexOfAppName(cell31Apps.get(0)));

                cell31Slot.addView(DividCell31);


                folderGridHolder31.setVisibility(View.GONE);
                cell31Slot.setVisibility(View.VISIBLE);
            }

        }

        // Add to Layout Row
        row9.addView(cell31);



        ////////////Initialise Cell 3,2 - Grid apps ////////////
        View cell32;
        // Same steps as cell 1,1, with dateLayoutV as the container.
        cell32 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, dateLayoutV, false);

        cell32Slot = cell32.findViewById(R.id.cell_slot);
        folderGridHolder32 = cell32.findViewById(R.id.cell_folder);
        // This cell's grid is kept in featureGrid4.
        featureGrid4 = cell32.findViewById(R.id.cell_folder_grid);
        TextView folderTitle32 = cell32.findViewById(R.id.folderName);

        ImageView outerIcon32 = cell32.findViewById(R.id.folderIcon);
        outerIcon32.setLayoutParams(miniAppParams);

        featureGrid4.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell32HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell32Apps.size() > 1){
                // Folder title
                folderTitle32.setText(cell32Title);

                // Hide cell
                cell32Slot.setVisibility(View.GONE);
                folderGridHolder32.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell32Items!=null){

                    cell32Items.clear();

                }
                // Same list rules as cell 1,1.
                cell32Items = buildAppList(cell32Apps);

                // Get the preview apps for the folder
                folderPreviewApps32 = (cell32Items.size() < 9) ? cell32Items : new ArrayList<>(cell32Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter10 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps32) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads cell32Items at draw time; the count comes from
                        // folderPreviewApps32.
                        icon.setImageDrawable(cell32Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));
                        return convertView;
                    }
                };
                adapter10.notifyDataSetChanged();
                featureGrid4.setAdapter(adapter10);


            } else if(cell32Apps.size() ==1){
                View DividCell32;

                DividCell32 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell32Slot, false);
                ImageView divideapp = DividCell32.findViewById(R.id.divideapp_image);
                divideapp.setLayoutParams(foldergridParams);
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell32Apps.get(0))).icon);

                ImageView gridImageBg = DividCell32.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);



                TextView divideName = DividCell32.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell32Apps.get(0))).subtitle);
                TextView textBtn = DividCell32.findViewById(R.id.divideapp_textbutton);
                // Tag is the position in allApps.
                textBtn.setTag(indexOfAppName(cell32Apps.get(0)));

                cell32Slot.addView(DividCell32);


                folderGridHolder32.setVisibility(View.GONE);
                cell32Slot.setVisibility(View.VISIBLE);
            }

        }

        // Add to Layout Row
        dateLayoutV.addView(cell32);


        ////////////Initialise Cell 3,3 - Grid apps ////////////
        View cell33;
        // Same steps as cell 1,1, with row11 as the container.
        cell33 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, row11, false);

        cell33Slot = cell33.findViewById(R.id.cell_slot);
        folderGridHolder33 = cell33.findViewById(R.id.cell_folder);
        // This cell's grid is kept in featureGrid5.
        featureGrid5 = cell33.findViewById(R.id.cell_folder_grid);
        TextView folderTitle33 = cell33.findViewById(R.id.folderName);

        ImageView outerIcon33 = cell33.findViewById(R.id.folderIcon);
        outerIcon33.setLayoutParams(miniAppParams);

        featureGrid5.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell33HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell33Apps.size() > 1){
                // Folder title
                folderTitle33.setText(cell33Title);

                // Hide cell
                cell33Slot.setVisibility(View.GONE);
                folderGridHolder33.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell33Items!=null){

                    cell33Items.clear();

                }
                // Same list rules as cell 1,1.
                cell33Items = buildAppList(cell33Apps);

                // Get the preview apps for the folder
                folderPreviewApps33 = (cell33Items.size() < 9) ? cell33Items : new ArrayList<>(cell33Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter11 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps33) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads cell33Items at draw time; the count comes from
                        // folderPreviewApps33.
                        icon.setImageDrawable(cell33Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));
                        return convertView;
                    }
                };
                adapter11.notifyDataSetChanged();
                featureGrid5.setAdapter(adapter11);


            } else if(cell33Apps.size() ==1){
                View DividCell33;

                DividCell33 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell33Slot, false);
                ImageView divideapp = DividCell33.findViewById(R.id.divideapp_image);
                divideapp.setLayoutParams(foldergridParams);
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell33Apps.get(0))).icon);

                ImageView gridImageBg = DividCell33.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);



                TextView divideName = DividCell33.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell33Apps.get(0))).subtitle);
                TextView textBtn = DividCell33.findViewById(R.id.divideapp_textbutton);
                // Tag is the position in allApps.
                textBtn.setTag(indexOfAppName(cell33Apps.get(0)));

                cell33Slot.addView(DividCell33);


                folderGridHolder33.setVisibility(View.GONE);
                cell33Slot.setVisibility(View.VISIBLE);
            }

        }

        // Add to Layout Row
        row11.addView(cell33);



        ////////////Initialise Cell 3,4 - Grid apps ////////////
        View cell34;
        // Same steps as cell 1,1, with dockLayout as the container.
        cell34 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, dockLayout, false);

        cell34Slot = cell34.findViewById(R.id.cell_slot);
        folderGridHolder34 = cell34.findViewById(R.id.cell_folder);
        // This cell's grid is kept in featureGrid6.
        featureGrid6 = cell34.findViewById(R.id.cell_folder_grid);
        TextView folderTitle34 = cell34.findViewById(R.id.folderName);

        ImageView outerIcon34 = cell34.findViewById(R.id.folderIcon);
        outerIcon34.setLayoutParams(miniAppParams);

        featureGrid6.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell34HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell34Apps.size() > 1){
                // Folder title
                folderTitle34.setText(cell34Title);

                // Hide cell
                cell34Slot.setVisibility(View.GONE);
                folderGridHolder34.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell34Items!=null){

                    cell34Items.clear();

                }
                // Same list rules as cell 1,1.
                cell34Items = buildAppList(cell34Apps);

                // Get the preview apps for the folder
                folderPreviewApps34 = (cell34Items.size() < 9) ? cell34Items : new ArrayList<>(cell34Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter12 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps34) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads cell34Items at draw time; the count comes from
                        // folderPreviewApps34.
                        icon.setImageDrawable(cell34Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));
                        return convertView;
                    }
                };
                adapter12.notifyDataSetChanged();
                featureGrid6.setAdapter(adapter12);


            } else if(cell34Apps.size() ==1){
                View DividCell34;

                DividCell34 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell34Slot, false);
                ImageView divideapp = DividCell34.findViewById(R.id.divideapp_image);
                divideapp.setLayoutParams(foldergridParams);
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell34Apps.get(0))).icon);

                ImageView gridImageBg = DividCell34.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);



                TextView divideName = DividCell34.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell34Apps.get(0))).subtitle);
                TextView textBtn = DividCell34.findViewById(R.id.divideapp_textbutton);
                // Tag is the position in allApps.
                textBtn.setTag(indexOfAppName(cell34Apps.get(0)));

                cell34Slot.addView(DividCell34);


                folderGridHolder34.setVisibility(View.GONE);
                cell34Slot.setVisibility(View.VISIBLE);
            }

        }

        // Add to Layout Row
        dockLayout.addView(cell34);

        ////////////Initialise Cell 4,1 - Grid apps ////////////
        View cell41;
        // Same steps as cell 1,1, with footerPanel as the container.
        cell41 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, footerPanel, false);

        cell41Slot = cell41.findViewById(R.id.cell_slot);
        folderGridHolder41 = cell41.findViewById(R.id.cell_folder);
        // This cell's grid is kept in featureGrid7.
        featureGrid7 = cell41.findViewById(R.id.cell_folder_grid);
        TextView folderTitle41 = cell41.findViewById(R.id.folderName);

        ImageView outerIcon41 = cell41.findViewById(R.id.folderIcon);
        outerIcon41.setLayoutParams(miniAppParams);

        featureGrid7.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell41HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell41Apps.size() > 1){
                // Folder title
                folderTitle41.setText(cell41Title);

                // Hide cell
                cell41Slot.setVisibility(View.GONE);
                folderGridHolder41.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell41Items!=null){

                    cell41Items.clear();

                }
                // Same list rules as cell 1,1.
                cell41Items = buildAppList(cell41Apps);

                // Get the preview apps for the folder
                folderPreviewApps41 = (cell41Items.size() < 9) ? cell41Items : new ArrayList<>(cell41Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter13 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps41) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads cell41Items at draw time; the count comes from
                        // folderPreviewApps41.
                        icon.setImageDrawable(cell41Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));
                        return convertView;
                    }
                };
                adapter13.notifyDataSetChanged();
                featureGrid7.setAdapter(adapter13);


            } else if(cell41Apps.size() ==1){
                View DividCell41;

                DividCell41 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell41Slot, false);
                ImageView divideapp = DividCell41.findViewById(R.id.divideapp_image);
                divideapp.setLayoutParams(foldergridParams);
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell41Apps.get(0))).icon);

                ImageView gridImageBg = DividCell41.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);



                TextView divideName = DividCell41.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell41Apps.get(0))).subtitle);
                TextView textBtn = DividCell41.findViewById(R.id.divideapp_textbutton);
                // Tag is the position in allApps.
                textBtn.setTag(indexOfAppName(cell41Apps.get(0)));

                cell41Slot.addView(DividCell41);


                folderGridHolder41.setVisibility(View.GONE);
                cell41Slot.setVisibility(View.VISIBLE);
            }

        }

        // Add to Layout Row
        footerPanel.addView(cell41);

        ////////////Initialise Cell 4,2 - Grid apps ////////////
        View cell42;
        // Same steps as cell 1,1, with footerLayout as the container.
        cell42 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, footerLayout, false);

        cell42Slot = cell42.findViewById(R.id.cell_slot);
        folderGridHolder42 = cell42.findViewById(R.id.cell_folder);
        // This cell's grid is kept in featureGrid8.
        featureGrid8 = cell42.findViewById(R.id.cell_folder_grid);
        TextView folderTitle42 = cell42.findViewById(R.id.folderName);

        ImageView outerIcon42 = cell42.findViewById(R.id.folderIcon);
        outerIcon42.setLayoutParams(miniAppParams);

        featureGrid8.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell42HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell42Apps.size() > 1){
                // Folder title
                folderTitle42.setText(cell42Title);

                // Hide cell
                cell42Slot.setVisibility(View.GONE);
                folderGridHolder42.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell42Items!=null){

                    cell42Items.clear();

                }
                // Same list rules as cell 1,1.
                cell42Items = buildAppList(cell42Apps);

                // Get the preview apps for the folder
                folderPreviewApps42 = (cell42Items.size() < 9) ? cell42Items : new ArrayList<>(cell42Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter14 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps42) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads cell42Items at draw time; the count comes from
                        // folderPreviewApps42.
                        icon.setImageDrawable(cell42Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));
                        return convertView;
                    }
                };
                adapter14.notifyDataSetChanged();
                featureGrid8.setAdapter(adapter14);


            } else if(cell42Apps.size() ==1){
                View DividCell42;

                DividCell42 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell42Slot, false);
                ImageView divideapp = DividCell42.findViewById(R.id.divideapp_image);
                divideapp.setLayoutParams(foldergridParams);
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell42Apps.get(0))).icon);

                ImageView gridImageBg = DividCell42.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);



                TextView divideName = DividCell42.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell42Apps.get(0))).subtitle);
                TextView textBtn = DividCell42.findViewById(R.id.divideapp_textbutton);
                // Tag is the position in allApps.
                textBtn.setTag(indexOfAppName(cell42Apps.get(0)));

                cell42Slot.addView(DividCell42);


                folderGridHolder42.setVisibility(View.GONE);
                cell42Slot.setVisibility(View.VISIBLE);
            }

        }

        // Add to Layout Row
        footerLayout.addView(cell42);



        ////////////Initialise Cell 4,3 - Grid apps ////////////
        View cell43;
        // Same steps as cell 1,1, with headerLayout as the container.
        cell43 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, headerLayout, false);

        cell43Slot = cell43.findViewById(R.id.cell_slot);
        folderGridHolder43 = cell43.findViewById(R.id.cell_folder);
        folderGrid43 = cell43.findViewById(R.id.cell_folder_grid);
        TextView folderTitle43 = cell43.findViewById(R.id.folderName);

        ImageView outerIcon43 = cell43.findViewById(R.id.folderIcon);
        outerIcon43.setLayoutParams(miniAppParams);

        folderGrid43.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell43HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell43Apps.size() > 1){
                // Folder title
                folderTitle43.setText(cell43Title);

                // Hide cell
                cell43Slot.setVisibility(View.GONE);
                folderGridHolder43.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell43Items!=null){

                    cell43Items.clear();

                }
                // Same list rules as cell 1,1.
                cell43Items = buildAppList(cell43Apps);

                // Get the preview apps for the folder
                folderPreviewApps43 = (cell43Items.size() < 9) ? cell43Items : new ArrayList<>(cell43Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter15 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps43) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads cell43Items at draw time; the count comes from
                        // folderPreviewApps43.
                        icon.setImageDrawable(cell43Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));
                        return convertView;
                    }
                };
                adapter15.notifyDataSetChanged();
                folderGrid43.setAdapter(adapter15);


            } else if(cell43Apps.size() ==1){
                View DividCell43;

                DividCell43 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell43Slot, false);
                ImageView divideapp = DividCell43.findViewById(R.id.divideapp_image);
                divideapp.setLayoutParams(foldergridParams);
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell43Apps.get(0))).icon);

                ImageView gridImageBg = DividCell43.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);



                TextView divideName = DividCell43.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell43Apps.get(0))).subtitle);
                TextView textBtn = DividCell43.findViewById(R.id.divideapp_textbutton);
                // Tag is the position in allApps.
                textBtn.setTag(indexOfAppName(cell43Apps.get(0)));

                cell43Slot.addView(DividCell43);


                folderGridHolder43.setVisibility(View.GONE);
                cell43Slot.setVisibility(View.VISIBLE);
            }

        }

        // Add to Layout Row
        headerLayout.addView(cell43);



        ////////////Initialise Cell 4,4 - Grid apps ////////////
        View cell44;
        // Same steps as cell 1,1, with footerLayout2 as the container.
        cell44 = ((LayoutInflater) Objects.requireNonNull(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                .inflate(R.layout.cell_template, footerLayout2, false);

        cell44Slot = cell44.findViewById(R.id.cell_slot);
        folderGridHolder44 = cell44.findViewById(R.id.cell_folder);
        folderGrid44 = cell44.findViewById(R.id.cell_folder_grid);
        TextView folderTitle44 = cell44.findViewById(R.id.folderName);

        ImageView outerIcon44 = cell44.findViewById(R.id.folderIcon);
        outerIcon44.setLayoutParams(miniAppParams);

        folderGrid44.setLayoutParams(foldergridParams);

        // If there are apps
        if(cell44HasApps){
            // If there are more than 1 apps, show a folder containing apps.
            if (cell44Apps.size() > 1){
                // Folder title
                folderTitle44.setText(cell44Title);

                // Hide cell
                cell44Slot.setVisibility(View.GONE);
                folderGridHolder44.setVisibility(View.VISIBLE);


                // Apps in this folder
                if(cell44Items!=null){

                    cell44Items.clear();

                }
                // Same list rules as cell 1,1.
                cell44Items = buildAppList(cell44Apps);

                // Get the preview apps for the folder
                folderPreviewApps44 = (cell44Items.size() < 9) ? cell44Items : new ArrayList<>(cell44Items.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter16 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps44) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads cell44Items at draw time; the count comes from
                        // folderPreviewApps44.
                        icon.setImageDrawable(cell44Items.get(position).icon); // Set image
                        icon.setPadding(1,1,1,1);
                        icon.setBackground(getResources().getDrawable(R.drawable.mask_square));
                        return convertView;
                    }
                };
                adapter16.notifyDataSetChanged();
                folderGrid44.setAdapter(adapter16);


            } else if(cell44Apps.size() ==1){
                View DividCell44;

                DividCell44 =  ((LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE)))
                        .inflate(R.layout.divideapp_cell, cell44Slot, false);
                ImageView divideapp = DividCell44.findViewById(R.id.divideapp_image);
                divideapp.setLayoutParams(foldergridParams);
                divideapp.setImageDrawable(allApps.get(indexOfAppName(cell44Apps.get(0))).icon);

                ImageView gridImageBg = DividCell44.findViewById(R.id.cell_background);
                gridImageBg.setImageDrawable(getResources().getDrawable(R.drawable.mask_square));
                gridImageBg.setLayoutParams(miniAppParams);
                gridImageBg.setVisibility(View.VISIBLE);



                TextView divideName = DividCell44.findViewById(R.id.divideapp_name);
                divideName.setText(allApps.get(indexOfAppName(cell44Apps.get(0))).subtitle);
                TextView textBtn = DividCell44.findViewById(R.id.divideapp_textbutton);
                // Tag is the position in allApps.
                textBtn.setTag(indexOfAppName(cell44Apps.get(0)));

                cell44Slot.addView(DividCell44);


                folderGridHolder44.setVisibility(View.GONE);
                cell44Slot.setVisibility(View.VISIBLE);
            }

        }

        // Add to Layout Row
        footerLayout2.addView(cell44);


    }

    /**
     * Activity holding sixteen cells keyed by two digits, 11 to 44, each digit running from 1 to 4.
     * Each cell has a view that takes taps, a slot layout passed to the app and menu helpers, and its
     * own state fields.
     */
    /**
     * The cellXYView fields are the views that receive the listeners. They are assigned elsewhere
     * and must be set before setCellListeners runs.
     */
    public LinearLayout cell22View;
    public LinearLayout cell23View;
    public LinearLayout cell24View;
    public LinearLayout cell31View;
    public LinearLayout cell34View;
    public LinearLayout cell41View;
    public LinearLayout cell42View;
    public LinearLayout cell43View;
    public LinearLayout cell44View;
    /**
     * Each slot is passed to launchOrRemoveApp and showSlotMenu together with its cell id. The
     * view that holds the listener and the slot passed on are separate objects.
     */
    public LinearLayout cell11View;
    public LinearLayout cell12View;
    public LinearLayout cell13View;
    public LinearLayout cell14View;
    public LinearLayout cell21View;
    /**
     * Read only in the folder tap path. Only the exact value "ios_style_theme" selects setFolder.
     */
    /**
     * These Boxed Boolean fields are unboxed with booleanValue() in the listeners, and so are
     * every cellXYHasApps and cellXYIsFolder. None of them may be set to null, or the next tap or
     * long press throws NullPointerException.
     */
    /**
     * Passed as the first argument to addAppToCell whenever a cell is tapped in selection mode.
     * The second argument is always 0 in this method.
     */
    /**
     * Holds "1_" plus the digits of the last cell tapped in selection mode. It is empty until the
     * first such tap.
     */
    /**
     * This per-cell state repeats for all sixteen cells. HasApps gates both the tap and the single
     * or folder menus. IsFolder chooses folder display over launching on a tap. Title goes only to
     * folder display. Apps holds the strings whose first entry is launched or passed to the menu.
     */
    /**
     * This list is final, so the same object is kept, but its contents can change. The listeners
     * read its size and first entry at the moment they fire. Nothing here keeps cell11Apps and
     * cell11Items in step: folder taps use Items, while launches and menus use Apps.
     */
    private Boolean cell44IsFolder = false;
    /**
     * These lists are not final. Folder taps read them when the Runnable runs, so a reassigned
     * list is picked up on the next tap.
     */
    private ArrayList<AppInfo> cell11Items = new ArrayList<>();
    private ArrayList<AppInfo> cell12Items = new ArrayList<>();
    private ArrayList<AppInfo> cell13Items = new ArrayList<>();
    private ArrayList<AppInfo> cell14Items = new ArrayList<>();
    private ArrayList<AppInfo> cell21Items = new ArrayList<>();

    /**
     * Attaches a click listener and a long-click listener to each of the sixteen cell views. Every
     * cellXYView must be non-null before this runs, or setOnClickListener throws
     * NullPointerException. The listeners read the per-cell fields each time they fire, so later
     * changes to those fields take effect without registering again. Calling this a second time
     * replaces the listeners rather than adding more.
     */
    private void setCellListeners() {
        this.cell11View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Selection mode takes priority. While hasSelection is true, a tap applies the
                // selection to this cell and never launches or opens what the cell holds. With no
                // selection and cell11HasApps false, the tap does nothing.
                if (MainActivity.this.hasSelection.booleanValue()) {
                    // The key is written before addAppToCell is called, so it is already in
                    // place during that call. Its form is "1_" followed by the cell's two digits.
                    // Every cell in this method uses the "1_" prefix.
                    MainActivity.this.currentEpisodeKey = "1_11";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    // selectedPosition is read when the argument list above is evaluated, so its
                    // value is handed over before clearSelection runs. Keep clearSelection after
                    // the call.
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell11HasApps.booleanValue()) {
                    if (MainActivity.this.cell11IsFolder.booleanValue()) {
                        // Click callbacks arrive on the main thread, and Activity.runOnUiThread
                        // runs the Runnable at once when it is called from that thread. So the
                        // folder opens before onClick returns. The Runnable reads cell11Items and
                        // cell11Title when it runs, not when it is created.
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                // The theme check is an exact, case-sensitive match on
                                // "ios_style_theme". Every other value takes the setDeviceData
                                // path, including the initial "universe_style_theme".
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    // The cell reaches folder display as the number 11.
                                    // launchOrRemoveApp and showSlotMenu get it as the string
                                    // "11", and the selection path gets it as "1_11". All three
                                    // forms must name the same cell.
                                    MainActivity.this.setFolder(MainActivity.this.cell11Items, MainActivity.this.cell11Title, 11);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell11Items, MainActivity.this.cell11Title, 11);
                                }
                            }
                        });

                    } else {
                        // When cell11HasApps is true and cell11IsFolder is false, cell11Apps must
                        // hold at least one entry, or get(0) throws IndexOutOfBoundsException on
                        // the tap. Only the first entry is used, and any further entries are
                        // ignored on this path. The second argument is 1 for every cell in this
                        // method.
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell11Apps.get(0), 1, "11", MainActivity.this.cell11Slot);
                    }
                }
            }

        });
        this.cell11View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                // The menu type follows the size of cell11Apps, not cell11IsFolder. Exactly one
                // entry gives "single" and more than one gives "folder". Everything else gives
                // "empty", including cell11HasApps true with an empty list and cell11HasApps false
                // with entries left in the list. A cell flagged as a folder that holds one entry
                // therefore gets the single-app menu.
                if (!MainActivity.this.cell11HasApps.booleanValue() || MainActivity.this.cell11Apps.size() != 1) {
                    if (MainActivity.this.cell11HasApps.booleanValue() && MainActivity.this.cell11Apps.size() > 1) {
                        // The folder menu passes only two labels, with "" as the third. The first
                        // entry of cell11Apps is passed as the package argument. Since this branch
                        // requires a size above 1, get(0) cannot throw here.
                        MainActivity.this.showSlotMenu("folder", "1_11", "Change App Layout", "Change Theme", "", "11", MainActivity.this.cell11Slot, (String) MainActivity.this.cell11Apps.get(0));
                        return true;
                    }
                    // The empty menu passes "" both as the third label and as the package
                    // argument, so it is built without reading cell11Apps. That is why it is also
                    // safe when cell11HasApps is true but the list is empty.
                    MainActivity.this.showSlotMenu("empty", "1_11", "Change App Layout", "Change Theme", "", "11", MainActivity.this.cell11Slot, "");
                    return true;
                }
                // Reached only when cell11HasApps is true and cell11Apps has exactly one entry, so
                // get(0) cannot throw. This is the only menu that offers "Remove App", and it
                // lists it first.
                MainActivity.this.showSlotMenu("single", "1_11", "Remove App", "Change App Layout", "Change Theme", "11", MainActivity.this.cell11Slot, (String) MainActivity.this.cell11Apps.get(0));
                // Returning true consumes the long press, so Android does not also deliver a click
                // to cell11View when the finger lifts. This keeps a long press from launching the
                // app or applying a pending selection. All three branches return true for that
                // reason.
                return true;

            }

        });
        // Cell 12 repeats the cell 11 handlers, with 12 in each of its three forms. The cells
        // below follow the same pattern, so a change to one cell's behaviour has to be made in all
        // sixteen pairs of handlers.
        this.cell12View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_12";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell12HasApps.booleanValue()) {
                    if (MainActivity.this.cell12IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell12Items, MainActivity.this.cell12Title, 12);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell12Items, MainActivity.this.cell12Title, 12);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell12Apps.get(0), 1, "12", MainActivity.this.cell12Slot);
                    }
                }
            }

        });
        this.cell12View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell12HasApps.booleanValue() || MainActivity.this.cell12Apps.size() != 1) {
                    if (MainActivity.this.cell12HasApps.booleanValue() && MainActivity.this.cell12Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_12", "Change App Layout", "Change Theme", "", "12", MainActivity.this.cell12Slot, (String) MainActivity.this.cell12Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_12", "Change App Layout", "Change Theme", "", "12", MainActivity.this.cell12Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_12", "Remove App", "Change App Layout", "Change Theme", "12", MainActivity.this.cell12Slot, (String) MainActivity.this.cell12Apps.get(0));
                return true;

            }

        });
        this.cell13View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_13";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell13HasApps.booleanValue()) {
                    if (MainActivity.this.cell13IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell13Items, MainActivity.this.cell13Title, 13);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell13Items, MainActivity.this.cell13Title, 13);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell13Apps.get(0), 1, "13", MainActivity.this.cell13Slot);
                    }
                }
            }

        });
        this.cell13View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell13HasApps.booleanValue() || MainActivity.this.cell13Apps.size() != 1) {
                    if (MainActivity.this.cell13HasApps.booleanValue() && MainActivity.this.cell13Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_13", "Change App Layout", "Change Theme", "", "13", MainActivity.this.cell13Slot, (String) MainActivity.this.cell13Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_13", "Change App Layout", "Change Theme", "", "13", MainActivity.this.cell13Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_13", "Remove App", "Change App Layout", "Change Theme", "13", MainActivity.this.cell13Slot, (String) MainActivity.this.cell13Apps.get(0));
                return true;

            }

        });
        this.cell14View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_14";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell14HasApps.booleanValue()) {
                    if (MainActivity.this.cell14IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell14Items, MainActivity.this.cell14Title, 14);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell14Items, MainActivity.this.cell14Title, 14);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell14Apps.get(0), 1, "14", MainActivity.this.cell14Slot);
                    }
                }
            }

        });
        this.cell14View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell14HasApps.booleanValue() || MainActivity.this.cell14Apps.size() != 1) {
                    if (MainActivity.this.cell14HasApps.booleanValue() && MainActivity.this.cell14Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_14", "Change App Layout", "Change Theme", "", "14", MainActivity.this.cell14Slot, (String) MainActivity.this.cell14Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_14", "Change App Layout", "Change Theme", "", "14", MainActivity.this.cell14Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_14", "Remove App", "Change App Layout", "Change Theme", "14", MainActivity.this.cell14Slot, (String) MainActivity.this.cell14Apps.get(0));
                return true;

            }

        });
        this.cell21View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_21";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell21HasApps.booleanValue()) {
                    if (MainActivity.this.cell21IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell21Items, MainActivity.this.cell21Title, 21);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell21Items, MainActivity.this.cell21Title, 21);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell21Apps.get(0), 1, "21", MainActivity.this.cell21Slot);
                    }
                }
            }

        });
        this.cell21View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell21HasApps.booleanValue() || MainActivity.this.cell21Apps.size() != 1) {
                    if (MainActivity.this.cell21HasApps.booleanValue() && MainActivity.this.cell21Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_21", "Change App Layout", "Change Theme", "", "21", MainActivity.this.cell21Slot, (String) MainActivity.this.cell21Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_21", "Change App Layout", "Change Theme", "", "21", MainActivity.this.cell21Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_21", "Remove App", "Change App Layout", "Change Theme", "21", MainActivity.this.cell21Slot, (String) MainActivity.this.cell21Apps.get(0));
                return true;

            }

        });
        this.cell22View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_22";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell22HasApps.booleanValue()) {
                    if (MainActivity.this.cell22IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell22Items, MainActivity.this.cell22Title, 22);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell22Items, MainActivity.this.cell22Title, 22);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell22Apps.get(0), 1, "22", MainActivity.this.cell22Slot);
                    }
                }
            }

        });
        this.cell22View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell22HasApps.booleanValue() || MainActivity.this.cell22Apps.size() != 1) {
                    if (MainActivity.this.cell22HasApps.booleanValue() && MainActivity.this.cell22Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_22", "Change App Layout", "Change Theme", "", "22", MainActivity.this.cell22Slot, (String) MainActivity.this.cell22Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_22", "Change App Layout", "Change Theme", "", "22", MainActivity.this.cell22Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_22", "Remove App", "Change App Layout", "Change Theme", "22", MainActivity.this.cell22Slot, (String) MainActivity.this.cell22Apps.get(0));
                return true;

            }

        });
        this.cell23View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_23";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell23HasApps.booleanValue()) {
                    if (MainActivity.this.cell23IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell23Items, MainActivity.this.cell23Title, 23);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell23Items, MainActivity.this.cell23Title, 23);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell23Apps.get(0), 1, "23", MainActivity.this.cell23Slot);
                    }
                }
            }

        });
        this.cell23View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell23HasApps.booleanValue() || MainActivity.this.cell23Apps.size() != 1) {
                    if (MainActivity.this.cell23HasApps.booleanValue() && MainActivity.this.cell23Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_23", "Change App Layout", "Change Theme", "", "23", MainActivity.this.cell23Slot, (String) MainActivity.this.cell23Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_23", "Change App Layout", "Change Theme", "", "23", MainActivity.this.cell23Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_23", "Remove App", "Change App Layout", "Change Theme", "23", MainActivity.this.cell23Slot, (String) MainActivity.this.cell23Apps.get(0));
                return true;

            }

        });
        this.cell24View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_24";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell24HasApps.booleanValue()) {
                    if (MainActivity.this.cell24IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell24Items, MainActivity.this.cell24Title, 24);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell24Items, MainActivity.this.cell24Title, 24);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell24Apps.get(0), 1, "24", MainActivity.this.cell24Slot);
                    }
                }
            }

        });
        this.cell24View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell24HasApps.booleanValue() || MainActivity.this.cell24Apps.size() != 1) {
                    if (MainActivity.this.cell24HasApps.booleanValue() && MainActivity.this.cell24Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_24", "Change App Layout", "Change Theme", "", "24", MainActivity.this.cell24Slot, (String) MainActivity.this.cell24Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_24", "Change App Layout", "Change Theme", "", "24", MainActivity.this.cell24Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_24", "Remove App", "Change App Layout", "Change Theme", "24", MainActivity.this.cell24Slot, (String) MainActivity.this.cell24Apps.get(0));
                return true;

            }

        });
        this.cell31View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_31";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell31HasApps.booleanValue()) {
                    if (MainActivity.this.cell31IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell31Items, MainActivity.this.cell31Title, 31);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell31Items, MainActivity.this.cell31Title, 31);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell31Apps.get(0), 1, "31", MainActivity.this.cell31Slot);
                    }
                }
            }

        });
        this.cell31View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell31HasApps.booleanValue() || MainActivity.this.cell31Apps.size() != 1) {
                    if (MainActivity.this.cell31HasApps.booleanValue() && MainActivity.this.cell31Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_31", "Change App Layout", "Change Theme", "", "31", MainActivity.this.cell31Slot, (String) MainActivity.this.cell31Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_31", "Change App Layout", "Change Theme", "", "31", MainActivity.this.cell31Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_31", "Remove App", "Change App Layout", "Change Theme", "31", MainActivity.this.cell31Slot, (String) MainActivity.this.cell31Apps.get(0));
                return true;

            }

        });
        this.cell32View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_32";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell32HasApps.booleanValue()) {
                    if (MainActivity.this.cell32IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell32Items, MainActivity.this.cell32Title, 32);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell32Items, MainActivity.this.cell32Title, 32);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell32Apps.get(0), 1, "32", MainActivity.this.cell32Slot);
                    }
                }
            }

        });
        this.cell32View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell32HasApps.booleanValue() || MainActivity.this.cell32Apps.size() != 1) {
                    if (MainActivity.this.cell32HasApps.booleanValue() && MainActivity.this.cell32Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_32", "Change App Layout", "Change Theme", "", "32", MainActivity.this.cell32Slot, (String) MainActivity.this.cell32Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_32", "Change App Layout", "Change Theme", "", "32", MainActivity.this.cell32Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_32", "Remove App", "Change App Layout", "Change Theme", "32", MainActivity.this.cell32Slot, (String) MainActivity.this.cell32Apps.get(0));
                return true;

            }

        });
        this.cell33View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_33";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell33HasApps.booleanValue()) {
                    if (MainActivity.this.cell33IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell33Items, MainActivity.this.cell33Title, 33);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell33Items, MainActivity.this.cell33Title, 33);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell33Apps.get(0), 1, "33", MainActivity.this.cell33Slot);
                    }
                }
            }

        });
        this.cell33View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell33HasApps.booleanValue() || MainActivity.this.cell33Apps.size() != 1) {
                    if (MainActivity.this.cell33HasApps.booleanValue() && MainActivity.this.cell33Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_33", "Change App Layout", "Change Theme", "", "33", MainActivity.this.cell33Slot, (String) MainActivity.this.cell33Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_33", "Change App Layout", "Change Theme", "", "33", MainActivity.this.cell33Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_33", "Remove App", "Change App Layout", "Change Theme", "33", MainActivity.this.cell33Slot, (String) MainActivity.this.cell33Apps.get(0));
                return true;

            }

        });
        this.cell34View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_34";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell34HasApps.booleanValue()) {
                    if (MainActivity.this.cell34IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell34Items, MainActivity.this.cell34Title, 34);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell34Items, MainActivity.this.cell34Title, 34);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell34Apps.get(0), 1, "34", MainActivity.this.cell34Slot);
                    }
                }
            }

        });
        this.cell34View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell34HasApps.booleanValue() || MainActivity.this.cell34Apps.size() != 1) {
                    if (MainActivity.this.cell34HasApps.booleanValue() && MainActivity.this.cell34Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_34", "Change App Layout", "Change Theme", "", "34", MainActivity.this.cell34Slot, (String) MainActivity.this.cell34Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_34", "Change App Layout", "Change Theme", "", "34", MainActivity.this.cell34Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_34", "Remove App", "Change App Layout", "Change Theme", "34", MainActivity.this.cell34Slot, (String) MainActivity.this.cell34Apps.get(0));
                return true;

            }

        });
        this.cell41View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_41";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell41HasApps.booleanValue()) {
                    if (MainActivity.this.cell41IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell41Items, MainActivity.this.cell41Title, 41);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell41Items, MainActivity.this.cell41Title, 41);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell41Apps.get(0), 1, "41", MainActivity.this.cell41Slot);
                    }
                }
            }

        });
        this.cell41View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell41HasApps.booleanValue() || MainActivity.this.cell41Apps.size() != 1) {
                    if (MainActivity.this.cell41HasApps.booleanValue() && MainActivity.this.cell41Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_41", "Change App Layout", "Change Theme", "", "41", MainActivity.this.cell41Slot, (String) MainActivity.this.cell41Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_41", "Change App Layout", "Change Theme", "", "41", MainActivity.this.cell41Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_41", "Remove App", "Change App Layout", "Change Theme", "41", MainActivity.this.cell41Slot, (String) MainActivity.this.cell41Apps.get(0));
                return true;

            }

        });
        this.cell42View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_42";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell42HasApps.booleanValue()) {
                    if (MainActivity.this.cell42IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell42Items, MainActivity.this.cell42Title, 42);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell42Items, MainActivity.this.cell42Title, 42);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell42Apps.get(0), 1, "42", MainActivity.this.cell42Slot);
                    }
                }
            }

        });
        this.cell42View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell42HasApps.booleanValue() || MainActivity.this.cell42Apps.size() != 1) {
                    if (MainActivity.this.cell42HasApps.booleanValue() && MainActivity.this.cell42Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_42", "Change App Layout", "Change Theme", "", "42", MainActivity.this.cell42Slot, (String) MainActivity.this.cell42Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_42", "Change App Layout", "Change Theme", "", "42", MainActivity.this.cell42Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_42", "Remove App", "Change App Layout", "Change Theme", "42", MainActivity.this.cell42Slot, (String) MainActivity.this.cell42Apps.get(0));
                return true;

            }

        });
        this.cell43View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_43";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell43HasApps.booleanValue()) {
                    if (MainActivity.this.cell43IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell43Items, MainActivity.this.cell43Title, 43);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell43Items, MainActivity.this.cell43Title, 43);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell43Apps.get(0), 1, "43", MainActivity.this.cell43Slot);
                    }
                }
            }

        });
        this.cell43View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell43HasApps.booleanValue() || MainActivity.this.cell43Apps.size() != 1) {
                    if (MainActivity.this.cell43HasApps.booleanValue() && MainActivity.this.cell43Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_43", "Change App Layout", "Change Theme", "", "43", MainActivity.this.cell43Slot, (String) MainActivity.this.cell43Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_43", "Change App Layout", "Change Theme", "", "43", MainActivity.this.cell43Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_43", "Remove App", "Change App Layout", "Change Theme", "43", MainActivity.this.cell43Slot, (String) MainActivity.this.cell43Apps.get(0));
                return true;

            }

        });
        this.cell44View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_44";
                    MainActivity.this.addAppToCell(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell44HasApps.booleanValue()) {
                    if (MainActivity.this.cell44IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell44Items, MainActivity.this.cell44Title, 44);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell44Items, MainActivity.this.cell44Title, 44);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell44Apps.get(0), 1, "44", MainActivity.this.cell44Slot);
                    }
                }
            }

        });
        this.cell44View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell44HasApps.booleanValue() || MainActivity.this.cell44Apps.size() != 1) {
                    if (MainActivity.this.cell44HasApps.booleanValue() && MainActivity.this.cell44Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_44", "Change App Layout", "Change Theme", "", "44", MainActivity.this.cell44Slot, (String) MainActivity.this.cell44Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_44", "Change App Layout", "Change Theme", "", "44", MainActivity.this.cell44Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_44", "Remove App", "Change App Layout", "Change Theme", "44", MainActivity.this.cell44Slot, (String) MainActivity.this.cell44Apps.get(0));
                return true;

            }

        });
    }
    public static ArrayList<AppInfo> sortedApps = null;
    public static String universeThemeName = "Universe01";
    /**
     * This list is static, so it is shared by every instance of this activity and survives the
     * activity being recreated.
     */
    private static final ArrayList<String> homeScreenApps = new ArrayList<>();
    public LinearLayout contentLayout, dateLayoutU;
    public RelativeLayout rewardLayoutL;
    private FilterableOperatorAdapter iosAdapter;
    private OperatorAdapter universeAdapter;
    private Intent launcherIntent;
    public FrameLayout frameE, frameG, appsPanelFrame, homeOverlayFrame, frameR;
    /**
     * Both indices nonzero means a placement is in progress. The click and long-click handlers
     * test this.
     */
    private Handler uiHandler;
    private Runnable pendingRunnable;

    /**
     * Each cell keeps four fields: whether it has apps, whether it is a folder, an id list, and
     * its app names. clearAllLists resets all four per cell.
     */

    private void bindViews() {



        frameR = findViewById(R.id.frameR);

       seekBar = findViewById(R.id.seekBar);



        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


                // Only a release near either end acts, above 90 or below 10. A release from 10 to
                // 90 inclusive leaves the bar where it was dropped.
                if(seekBar.getProgress() > 90){

                    seekBarDragged = true;

                     if(seekBarDragged) {

                        seekBarDragged = false;

                        resetSeekBar();

                    }
                }else if (seekBar.getProgress() < 10){

                    seekBarDragged = false;

                    resetSeekBar();
                }

            }
        });

        dateTextView = findViewById(R.id.dateTextView);

        Calendar cn = Calendar.getInstance();
        // Locale.US keeps weekday and month abbreviations in English whatever the device language.
        // The day has no leading zero, and the year has four digits.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy", Locale.US);
        String nowAsString = sdf.format(cn.getTime());

        dateTextView.setText(nowAsString);

    }

    private void resetSeekBar(){

        animateHomeLayer();

        // The bar returns to 50, between both thresholds, so the next action needs a fresh drag
        // toward an end.
        seekBar.setProgress(50);

    }

    private void setupIosStyleGrid() {

        // sortedApps is static, so it outlives this activity. It is replaced each time either grid
        // is rebuilt.
        sortedApps = getLauncherApps();
        // The list is sorted by visible label, ignoring case. Collections.sort is stable, so apps
        // with equal labels keep their query order. The sort is in place on the same list stored
        // in the static field and given to the adapter.
        Collections.sort(sortedApps, new Comparator() {

            @Override

            public int compare(Object o1, Object o2) {

                return compareByTitle((AppInfo) o1, (AppInfo) o2);

            }

            public int compareByTitle(AppInfo f1, AppInfo f2) {

                return f1.getSubtitle().toString().compareToIgnoreCase(f2.getSubtitle().toString());
            }
        });

        iosAdapter = new FilterableOperatorAdapter(MainActivity.this, sortedApps);

        iosAdapter.notifyDataSetChanged();

        iconGrid.setAdapter(iosAdapter);

        iconGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override

            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // The order of these checks matters. Search mode (homeScreenState == 1) wins over
                // the selection mode (both indices nonzero), and only when neither applies does a
                // tap launch the app.
                if (homeScreenState == 1) {

                    // Positions are looked up in filteredItems, not sortedApps. After search text
                    // is entered, a row index no longer matches the full sorted list.
                    openPageSelection(iosAdapter.filteredItems.get(position));

                } else if (secondIndex != 0 && firstIndex != 0) {

                    // In selection mode, a tap does nothing unless one of the two indices is 1.
                    if (secondIndex == 1 || firstIndex == 1) {

                        // The first argument is the item's own position field. The second is the
                        // row index in the filtered list, and the two differ once a filter is
                        // applied.
                        addAppToCell(iosAdapter.filteredItems.get(position).position , position);

                    }

                } else {

                    // The title field carries the package name; the subtitle is the label shown to
                    // the user.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(iosAdapter.filteredItems.get(position).title.toString());


                    if (launchIntent != null) startActivity(launchIntent);

                }


            }

        });

        iconGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override

            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {

                // While both indices are set, the long press is left unhandled and no dialog is
                // offered.
                if (secondIndex != 0 && firstIndex != 0) {
                    return false;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Change How My Home Screen Looks:").setIcon(R.drawable.ic_app_icon_toolbar);

                // The item indices map to the switch below: 0 adds, 1 changes the theme, 2 opens
                // app info. 3 (Cancel) falls to default and does nothing.
                builder.setItems(new CharSequence[]{"Add " + iosAdapter.filteredItems.get(position).subtitle.toString() + " to Home Screen", "Change Theme", "App Info", "Cancel"}, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {

                            case 0:

                                // Every home cell and both bars get the same background, so all
                                // possible drop targets look alike before the pager moves to page
                                // 1.
                                Drawable Bg1 = getResources().getDrawable(R.drawable.ic_universe_background);

                                cell11View.setBackground(Bg1);
                                cell12View.setBackground(Bg1);
                                cell13View.setBackground(Bg1);
                                cell14View.setBackground(Bg1);
                                cell21View.setBackground(Bg1);
                                cell22View.setBackground(Bg1);
                                cell23View.setBackground(Bg1);
                                cell24View.setBackground(Bg1);
                                cell31View.setBackground(Bg1);
                                cell32View.setBackground(Bg1);
                                cell33View.setBackground(Bg1);
                                cell34View.setBackground(Bg1);
                                cell41View.setBackground(Bg1);
                                cell42View.setBackground(Bg1);
                                cell43View.setBackground(Bg1);
                                cell44View.setBackground(Bg1);

                                hasSelection = true;

                                // The package name and the full-list position are kept because the
                                // filtered row index can point elsewhere after the search text
                                // changes.
                                selectedKey = iosAdapter.filteredItems.get(position).title.toString();

                                selectedPosition = iosAdapter.filteredItems.get(position).position;

                                mainPager.setCurrentItem(1);
                                break;
                            case 1:

                                openCustomization(1);

                                break;
                            case 2:

                                openAppSettings(getApplicationContext(), iosAdapter.filteredItems.get(position).title.toString());

                                break;
                            default:
                                break;
                        }
                    }
                });
                builder.create().show();
                return true;

            }
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (iosAdapter != null) {
                    iosAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    private void setupUniverseStyleGrid() {

        sortedApps = getLauncherApps();

        Collections.sort(sortedApps, new Comparator() {

            @Override

            public int compare(Object o1, Object o2) {

                return compareByTitle((AppInfo) o1, (AppInfo) o2);

            }

            public int compareByTitle(AppInfo f1, AppInfo f2) {

                return f1.getSubtitle().toString().compareToIgnoreCase(f2.getSubtitle().toString());
            }
        });

        universeAdapter = new OperatorAdapter(MainActivity.this, sortedApps);
        universeAdapter.notifyDataSetChanged();

        iconGrid.setAdapter(universeAdapter);

        iconGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                if (homeScreenState == 1) {
                    openPageSelection(universeAdapter.filteredItems.get(position));
                } else if (secondIndex != 0 && firstIndex != 0) {

                    if (secondIndex == 1 || firstIndex == 1) {

                        addAppToCell(universeAdapter.filteredItems.get(position).position , position);

                    }

                } else {

                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(universeAdapter.filteredItems.get(position).title.toString());

                    if (launchIntent != null) startActivity(launchIntent);

                }

            }

        });

        iconGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override

            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {

                if (secondIndex != 0 && firstIndex != 0) {
                    return false;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("Change How My Home Screen Looks:").setIcon(R.drawable.ic_app_icon_toolbar);

                builder.setItems(new CharSequence[]{"Add " + universeAdapter.filteredItems.get(position).subtitle.toString() + " to Home Screen", "Change Theme", "App Info", "Cancel"}, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {

                            case 0:

                                // Unlike the iOS grid, this variant goes straight to page
                                // selection instead of restyling the cells.
                                openPageSelection(universeAdapter.filteredItems.get(position));
                                break;
                            case 1:

                                openCustomization(1);

                                break;
                            case 2:

                                openAppSettings(getApplicationContext(), universeAdapter.filteredItems.get(position).title.toString());


                                break;
                            default:
                                break;
                        }
                    }
                });
                builder.create().show();
                return true;
            }
        });

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (universeAdapter != null) {
                    universeAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    // Sizes the sixteen home-screen grids from a quarter of the screen width.
    private void sizeIconGrid() {
        // screenWidth / 4 is integer division and runs before the multiply. For a width of 1080
        // the quarter is 270, so the diameter is round(121.5) = 122 and the margin is round(75.6)
        // = 76. A width of 1083 gives the same values. A width of 0 gives zero-size grids, so
        // screenWidth must be set before this runs.
        int diameter = (int) Math.round((screenWidth / 4) * 0.45);
        int margin = (int) Math.round((screenWidth / 4) * 0.28);
        // One params object is handed to all sixteen grids, so they share it. Mutating its size or
        // margins later through any one grid changes all of them.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(diameter, diameter);
        parms.setMargins(margin, margin, margin, margin);

        folderGrid11.setLayoutParams(parms);
        folderGrid12.setLayoutParams(parms);
        appsGrid.setLayoutParams(parms);
        featureGrid2.setLayoutParams(parms);
        folderGrid21.setLayoutParams(parms);
        folderGrid22.setLayoutParams(parms);
        folderGrid23.setLayoutParams(parms);
        folderGrid24.setLayoutParams(parms);
        featureGrid3.setLayoutParams(parms);
        featureGrid4.setLayoutParams(parms);
        featureGrid5.setLayoutParams(parms);
        featureGrid6.setLayoutParams(parms);
        featureGrid7.setLayoutParams(parms);
        featureGrid8.setLayoutParams(parms);
        folderGrid43.setLayoutParams(parms);
        folderGrid44.setLayoutParams(parms);
    }


    /**
     * Both switch branches do the same work. It is posted with runOnUiThread so callers off the
     * main thread can use it.
     */
    private void animateHomeLayer() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                hideOverlayHook();

                switch(mainPager.getCurrentItem()){
                    case 0:
                    case 1:

                            // The arrow fades to fully transparent over 450 ms. The overlay and
                            // date views switch at once, without waiting for the fade.
                            dateArrowImage.animate().alpha(00).setDuration(450l);
                            dateOverlay.setVisibility(View.GONE);
                            dateLayoutU.setVisibility(View.VISIBLE);

                        break;
                    default:

                            dateArrowImage.animate().alpha(00).setDuration(450l);
                            dateOverlay.setVisibility(View.GONE);
                            dateLayoutU.setVisibility(View.VISIBLE);

                        break;
                }
            }
        });
    }

    private void showHomeLayer() {

        // The back-press state is cleared on the calling thread before the UI work is posted.
        backPressState = 0;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                dateLayoutU.setVisibility(View.VISIBLE);

                dateLayoutU.animate().alpha(1).setDuration(100l);


                switch(mainPager.getCurrentItem()){

                    case 0:
                    case 1:
                        break;
                    default:
                       break;
                }
            }
        });
    }

    private void hideOverlayHook() {

    }

    private void onResumeHook() {


    }

    private void showHomePage() {

        mainPager.setCurrentItem(1);

        homeOverlayFrame.setVisibility(View.GONE);

    }

    /**
     * homeScreenState is set to 1 before the page changes, so grid taps on the search page open
     * page selection instead of launching.
     */
    private void showSearchPage() {
        homeScreenState = 1;
        homeOverlayFrame.setVisibility(View.VISIBLE);
        mainPager.setCurrentItem(2);
    }


    // The posted runnable is removed right away, so it never runs.
    private void postDelayedReset() {

        // After the first call, overlayMode is 1 and uiHandler stays non-null, because the
        // runnable that would clear it is removed. Later calls do nothing unless both are reset
        // elsewhere.
        if (overlayMode == 0 && uiHandler == null) {

            overlayMode = 1;

            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });

                    uiHandler = null;
                    pendingRunnable = null;
                }
            };

            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            uiHandler = new Handler();
            uiHandler.postDelayed(pendingRunnable, 2000l);
            uiHandler.removeCallbacks(pendingRunnable);

        }
    }

    private void resetCounters(){
        scrollOffsetA = 0;
        scrollOffsetB = 0;
    }

    private void applySoftKeyMargin() {


        // The navigation bar height is used only on wide screens; otherwise the margin is 0.
        if (isWideScreen(getBaseContext()) ) {
            bottomMargin = measureNavigationBarHeight();

        } else {
            bottomMargin = 0;
        }

        // With a zero margin, frameG's existing margins are left as they were rather than cleared.
        if (bottomMargin > 0 && frameG != null) {

            Log.d("checkFragSoftKey3Fn", " pg 3 frag is not null");

            // The cast requires frameG's parent to be a RelativeLayout; any other parent throws
            // ClassCastException.
            RelativeLayout.LayoutParams pageThreeFragmentLayoutParams = (RelativeLayout.LayoutParams) frameG.getLayoutParams();

            // Left, top and right are forced to 0, replacing whatever the layout set.
            pageThreeFragmentLayoutParams.setMargins(0, 0, 0, bottomMargin);
            frameG.setLayoutParams(pageThreeFragmentLayoutParams);
        }
    }

    /**
     * Only the count of launcher activities is compared. An install paired with an uninstall
     * leaves it unchanged and skips the rebuild. appCount starts at 0, so the first call rebuilds
     * whenever any app is found.
     */
    private void refreshIfAppCountChanged() {

        List<ResolveInfo> localAppCount;



        localAppCount = packageManager.queryIntentActivities(launcherIntent, 0);

        if (appCount != localAppCount.size()) {
            appCount = localAppCount.size();

            // The rebuilt drawer's positions index allApps and appNames, so both follow this scan,
            // and the footer slots keep their apps at those apps' new positions. A slot whose app
            // is gone takes position 0, as on a start.
            ArrayList<AppInfo> scannedApps = allApps;
            allApps = getLauncherApps();
            appNames.clear();
            for (AppInfo app : allApps) {
                appNames.add(app.title.toString());
            }
            cardIndexOne = Math.max(0, indexOfAppName(scannedApps.get(cardIndexOne).title.toString()));
            cardIndexTwo = Math.max(0, indexOfAppName(scannedApps.get(cardIndexTwo).title.toString()));
            cardIndexThree = Math.max(0, indexOfAppName(scannedApps.get(cardIndexThree).title.toString()));
            browserIndex = Math.max(0, indexOfAppName(scannedApps.get(browserIndex).title.toString()));

            // An unknown themeStyle still records the new count but rebuilds neither grid.
            if(themeStyle.equals("universe_style_theme")) {

                setupUniverseStyleGrid();

            }else if(themeStyle.equals("ios_style_theme")){

                setupIosStyleGrid();

            }

        }
    }


    /**
     * Each cell's flag pair and two lists are reset together. homeScreenApps is static, so
     * clearing it affects every instance of this activity.
     */
    private void clearAllLists(){

        homeScreenApps.clear();

        cell11HasApps = false;
        cell11IsFolder = false;
        idList11.clear();
        cell11Apps.clear();

        cell12HasApps = false;
        cell12IsFolder = false;
        idList12.clear();
        cell12Apps.clear();

        cell13HasApps = false;
        cell13IsFolder = false;
        idList13.clear();
        cell13Apps.clear();

        cell14HasApps = false;
        cell14IsFolder = false;
        idList14.clear();
        cell14Apps.clear();

        cell21HasApps = false;
        cell21IsFolder = false;
        idList21.clear();
        cell21Apps.clear();

        cell22HasApps = false;
        cell22IsFolder = false;
        idList22.clear();
        cell22Apps.clear();

        cell23HasApps = false;
        cell23IsFolder = false;
        idList23.clear();
        cell23Apps.clear();

        cell24HasApps = false;
        cell24IsFolder = false;
        idList24.clear();
        cell24Apps.clear();

        cell31HasApps = false;
        cell31IsFolder = false;
        idList31.clear();
        cell31Apps.clear();

        cell32HasApps = false;
        cell32IsFolder = false;
        idList32.clear();
        cell32Apps.clear();

        cell33HasApps = false;
        cell33IsFolder = false;
        idList33.clear();
        cell33Apps.clear();

        // Cells 34 and 41 keep their indices in differently named lists (gameIndices,
        // googleIndices). Keep them in step when the pattern changes.
        cell34HasApps = false;
        cell34IsFolder = false;
        gameIndices.clear();
        cell34Apps.clear();

        cell41HasApps = false;
        cell41IsFolder = false;
        googleIndices.clear();
        cell41Apps.clear();

        cell42HasApps = false;
        cell42IsFolder = false;
        idList42.clear();
        cell42Apps.clear();

        cell43HasApps = false;
        cell43IsFolder = false;
        idList43.clear();
        cell43Apps.clear();

        cell44HasApps = false;
        cell44IsFolder = false;
        idList44.clear();
        cell44Apps.clear();

    }

    /**
     * This is the launcher activity. getAllInstalledApps rebuilds its per-cell state on each call, and
     * it seeds the stored layout the first time no default-theme apps are found.
     */

    /**
     * appStore is static, so one instance is shared by every MainActivity and survives the
     * activity being recreated. It is created by the first activity that reaches
     * getAllInstalledApps.
     */

    /**
     * This list is static, so it is shared by every instance and is never reset here.
     */

    public FrameLayout cardSlot;

    /**
     * These hold rawApps positions from the latest scan. They are set only when a matching label
     * is found. With no match they keep 0 or the value from an earlier call, and 0 is also a valid
     * index.
     */

    /**
     * These are set only when the matching slot view exists and has no children, so they can
     * differ from the cardIndex fields that share the same label test.
     */

    /**
     * Each numbered cell has a HasApps flag and an IsFolder flag. The folder flag turns true once
     * a second app is filed into the cell. The list holds that cell's rawApps indices. The initial
     * values describe an empty cell.
     */

    /**
     * This ends each call equal to the number of launcher activities found by that call.
     */

    /**
     * Builds one AppInfo per launcher activity, in the order the package manager returns them. As
     * a side effect it writes layout rows to appStore. It writes footer rows for pages 1 to 4
     * while their page has no saved apps. Only when no default-theme apps are stored yet, it also
     * writes the first-run layout for the "default", "ios_theme" and "simple_theme" themes.
     * packageManager and launcherIntent must be set before the call.
     */
    private ArrayList<AppInfo> getAllInstalledApps() {

        if (appStore == null) {
            appStore = new AppStore(this);
        }

        // The four page flags and the saved default-theme list are read only here, before the
        // loop. Saves made during the loop do not change them for the rest of this call, so every
        // later label test still sees a page as empty if it was empty at this point.
        appStore.openDatabase();
        installedAppInfos = appStore.getDefaultThemeApps();
        var hasAppsOnPage1 = appStore.hasAppsOnPage(1);
        var hasAppsOnPage2 = appStore.hasAppsOnPage(2);
        var hasAppsOnPage3 = appStore.hasAppsOnPage(3);
        var hasAppsOnPage4 = appStore.hasAppsOnPage(4);
        appStore.closeDatabase();

        // Intent categories form a set, so adding CATEGORY_LAUNCHER again on every call does not
        // duplicate it. Only activities in this category are returned, so apps without a launcher
        // entry never appear in the result.
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> rawApps = packageManager.queryIntentActivities(launcherIntent, 0);
        ArrayList<AppInfo> apps = new ArrayList<>();

        // Either way, appCount ends up equal to rawApps.size().
        if (appCount != rawApps.size()) {
            appCount =  rawApps.size();
        }

        // The array is sized to rawApps so that installedAppNames[i] lines up with position i for
        // every entry.
        String [] installedAppNames = new String[rawApps.size()];

        // This must run before the loop. The per-cell lists below only grow through add(), and
        // their sizes become the counts written to appStore. If lists carried over from an earlier
        // call, the counts would start above 1.
        clearAllLists();
        // appNames lines up with this call's positions only when it starts empty.
        appNames.clear();

        int i = 0;
        // i is the index into rawApps. It is stored as position, in the id lists and in every
        // saved row. It only means something for this query's order: installing or removing an app
        // shifts the index of every entry after it.
        for (ResolveInfo ri : rawApps) {
            AppInfo app = new AppInfo();
            // subtitle holds the visible label and title the package name. Every test below
            // matches on the label, except the final com.google test, which matches on the
            // package.
            app.subtitle = ri.loadLabel(packageManager);
            app.title = ri.activityInfo.packageName;
            app.icon = ri.activityInfo.loadIcon(packageManager);
            app.position = i;
            installedAppNames[i] = app.subtitle.toString();
            // appNames is static and filled only here, one package name per position.
            appNames.add(app.title.toString());

            // This test sits outside the else-if chain below, so cardIndexThree is set for
            // Contacts or People whatever page 3 holds. When several labels match, the last one in
            // rawApps order wins.
            if (app.subtitle.equals("Contacts") || ri.loadLabel(packageManager).toString().equals("People") || app.subtitle.equals("People")) {
                cardIndexThree = i;
            }

            // Footer slots, filled only while their page has no saved apps yet
            if (ri.loadLabel(packageManager).toString().equals("Phone") && hasAppsOnPage1 == false) {
                // Phone claims page 1. The sixth AppInfo2 argument in these footer rows is 1 here
                // and 2, 3 and 4 in the branches below, which matches the page number tested by
                // hasAppsOnPage.
                cardIndexOne = i;

                // A row is written only when the slot view exists and is empty. With a null
                // cardSlot the index is recorded but nothing is saved.
                if (cardSlot != null && cardSlot.getChildCount() == 0) {
                    cardTagOne = i;
                    ri.loadLabel(packageManager).toString();

                    if (hasAppsOnPage1 == false)
                    {
                        var appInfo = new AppInfo2(0L, app.subtitle.toString(), app.title.toString(),
                                cardTagOne,
                                0, 1, 0, "Footer1", "default");
                        appStore.saveApp(appInfo);
                    }
                }
            } else if (ri.loadLabel(packageManager).toString().equals("Messages") || app.subtitle.equals("Messaging")) {
                // Here the page test is inside the branch, unlike Phone, Browser and Chrome, which
                // test it in the condition. A Messages or Messaging label with page 2 already
                // filled still ends the chain here and is not tested against the later labels.
                if (hasAppsOnPage2) {
                    //Do nothing
                } else {
                    // cardIndexTwo is recorded only while page 2 has no saved apps, unlike
                    // cardIndexThree, which is set on every scan.
                    cardIndexTwo = i;

                    if (cardSlotTwo != null && cardSlotTwo.getChildCount() == 0) {
                        cardTagTwo = i;
                        ri.loadLabel(packageManager).toString();

                        if (hasAppsOnPage2 == false)
                        {
                            var appInfo = new AppInfo2(0L, app.subtitle.toString(), app.title.toString(),
                                    cardTagTwo,
                                    0, 2, 0, "Footer2", "default");
                            appStore.saveApp(appInfo);
                        }
                    }
                }
            } else if (app.subtitle.equals("Browser") && hasAppsOnPage4 == false) {
                browserIndex = i;

                if (browserFooter != null && browserFooter.getChildCount() == 0) {
                    browserFooterIndex = i;
                    ri.loadLabel(packageManager).toString();

                    if (hasAppsOnPage4 == false)
                    {
                        var appInfo = new AppInfo2(0L, app.subtitle.toString(), app.title.toString(),
                                browserFooterIndex,
                                0, 4, 0, "Footer4", "default");
                        appStore.saveApp(appInfo);
                    }
                }
            } else if (ri.loadLabel(packageManager).toString().equals("Chrome") && hasAppsOnPage4 == false) {
                browserIndex = i;

                if (browserFooter != null && browserFooter.getChildCount() == 0) {
                    browserFooterIndex = i;
                    ri.loadLabel(packageManager).toString();

                    if (hasAppsOnPage4 == false)
                    {
                        var appInfo = new AppInfo2(0L, app.subtitle.toString(), app.title.toString(),
                                browserFooterIndex,
                                0, 4, 0, "Footer4", "default");
                        appStore.saveApp(appInfo);
                    }
                }
            } else if (ri.loadLabel(packageManager).toString().equals("Contacts") || app.subtitle.equals("Contacts")) {
                if (hasAppsOnPage3) {
                    //Do nothing
                } else {
                    // Contacts and People share page 3 and save the same kind of Footer3 row; only
                    // the label test differs.
                    if (cardSlotThree != null && cardSlotThree.getChildCount() == 0) {
                        cardTagThree = i;
                        ri.loadLabel(packageManager).toString();

                        if (hasAppsOnPage3 == false)
                        {
                            var appInfo = new AppInfo2(0L, app.subtitle.toString(), app.title.toString(),
                                    cardTagThree,
                                    0, 3, 0, "Footer3", "default");
                            appStore.saveApp(appInfo);
                        }
                    }
                }
            } else if (ri.loadLabel(packageManager).toString().equals("People") || app.subtitle.equals("People")) {
                if (hasAppsOnPage3) {
                    //Do nothing
                } else {
                    if (cardSlotThree != null && cardSlotThree.getChildCount() == 0) {
                        cardTagThree = i;
                        ri.loadLabel(packageManager).toString();

                        if (hasAppsOnPage3 == false)
                        {
                            var appInfo = new AppInfo2(0L, app.subtitle.toString(), app.title.toString(),
                                    cardTagThree,
                                    0, 3, 0, "Footer3", "default");
                            appStore.saveApp(appInfo);
                        }
                    }
                }
            }

            // Footer slots saved on an earlier start show and launch the app stored for them
            for (AppInfo2 footer : installedAppInfos) {
                if (footer.getScPage() == 0 && footer.getPackageName().equals(app.title.toString())) {
                    switch (footer.getScDrawerName()) {
                        case "Footer1": cardIndexOne = cardTagOne = i; break;
                        case "Footer2": cardIndexTwo = cardTagTwo = i; break;
                        case "Footer3": cardIndexThree = cardTagThree = i; break;
                        case "Footer4": browserIndex = browserFooterIndex = i; break;
                    }
                }
            }

            // First run: seed the default layout for every theme
            if (installedAppInfos.size() == 0) {
                // Seeding runs only when the default-theme list read before the loop is empty, so
                // each later call skips this block. The chain is first-match: an app lands in at
                // most one cell, and labels are tested in the order written.
                if (app.subtitle.toString().equals("Messages")
                        || app.subtitle.toString().equals("Messaging")) {
                    // Single-app cells save a count of 1 in ios_theme. simple_theme rows use slot
                    // 1 to 4, or 0, with a count of 0. Messages ends up at cell 11 in ios_theme
                    // and slot 2 in simple_theme.
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 11, 1, "", "ios_theme");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 2, 0, "", "simple_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Phone")) {
                    // Phone gets only a simple_theme row in this block. Its "default" row comes
                    // from the footer block above.
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 1, 0, "", "simple_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Calendar")) {
                    // Calendar goes to cell 12 in ios_theme and to 0 in simple_theme.
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 12, 1, "", "ios_theme");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 0, 0, "", "simple_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Photos")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 13, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Clock")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 21, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Calculator")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 22, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Maps")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 23, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Gallery")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 24, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Google")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 41, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Facebook")) {
                    // Every social app follows this pattern: append i, then save the list size as
                    // this app's count. For example, Facebook then WhatsApp gives rows with counts
                    // 1 and 2, and cell 31 becomes a folder titled "Social" on the second app.
                    // Rows already saved keep the count they were written with.
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    // The else branch can only run for the first app in the cell, because the list
                    // never shrinks within a call. Once the folder flag is true, it stays true for
                    // the rest of the call.
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    // "Social" is written as the title even when the cell holds a single app; only
                    // cell31Title waits for a second app.
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);

                    // Facebook and Instagram also get a simple_theme row at 0. The other social
                    // apps are saved for "default" and "ios_theme" only.
                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 0, 0, "", "simple_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Twitter")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Instagram")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 0, 0, "", "simple_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Snapchat")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Messenger")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("WhatsApp")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("QQi")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("WeChat")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Viber")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Tumblr")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("SnapChat")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Line")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Pinterest")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("LinkedIn")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Reddit")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Pandora")) {
                    // Music apps fill cell 32 with the same count rule as cell 31. The first app
                    // saves 1 and leaves the cell a single icon; the second saves 2 and makes it a
                    // "Music" folder.
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Spotify")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("iHeartRadio")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("SoundCloud")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("TIDAL")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Play Music")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Music")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Slacker Radio")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("TuneIn")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Rdio")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Audiomack")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Shazam")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("YouTube")) {
                    // Video apps fill cell 33 with the same count rule, under the title "Video".
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Netflix")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Hulu")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Vimeo")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Sling TV")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("HBO Now")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);

                } else if (app.subtitle.toString().equals("Starz")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Crackle")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Showtime")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("XFINITY Stream")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Last Day On Earth: Survival")) {
                    // Games fill cell 34, tracked in gameIndices. Several game tests use contains,
                    // so any label that merely includes words such as "Pool" or "Poker" is filed
                    // here too.
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Gametime")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Spades")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Temple Run")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Clash of Clans")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Angry Birds")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Pok\u00e9mon GO")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Candy Crush")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("ROBLOX")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Pool")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Boom Beach")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Poker")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Words With Friends")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Color Switch")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Play Store")) {
                    // Play Store and Settings are single-app cells. The folder flag is cleared and
                    // the count is always 1, even if more than one activity carries the label; the
                    // list still records every match.
                    cell42HasApps = true;
                    idList42.add(i);
                    cell42IsFolder = false;

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 42, 1, "", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 42, 1, "", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Settings")) {
                    cell43HasApps = true;
                    idList43.add(i);
                    cell43IsFolder = false;

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 43, 1, "", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 43, 1, "", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.equals("Contacts") || ri.loadLabel(packageManager).toString().equals("People") || app.subtitle.equals("People")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 44, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 3, 0, "", "simple_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Camera")) {
                    // Camera takes cell 44 in "default" but cell 14 in "ios_theme", where cell 44
                    // already belongs to Contacts or People.
                    cell44HasApps = true;
                    idList44.add(i);
                    cell44IsFolder = false;

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(),
                            i, 1, 44,
                            1, "", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(),
                            i, 1, 14,
                            1, "", "ios_theme");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(),
                            i, 1, 0,
                            0, "", "simple_theme");
                    appStore.saveApp(appInfo);


                    app.title.toString();
                } else if (app.subtitle.toString().equals("Chrome")) {
                    // This is reached only for the exact label "Chrome", and it writes only a
                    // simple_theme row at slot 4. Its default page 4 row comes from the footer
                    // block.
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 4, 0, "", "simple_theme");

                    appStore.saveApp(appInfo);
                } else if (app.title.toString().contains("com.google")) {
                    cell41HasApps = true;
                    googleIndices.add(i);
                    // This is always true right after the add, so the cell is marked a folder from
                    // the first match on. The saved count is size + 1, so the first com.google
                    // match is written with 2 and the second with 3.
                    if (googleIndices.size() >= 1) {
                        cell41IsFolder = true;
                        cell41Title = "Google";

                        // Only a "default" row is written here. ios_theme cell 41 gets the app
                        // labelled "Google" from its own branch.
                        var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                                1, 41, googleIndices.size() + 1, "Google", "default");
                        appStore.saveApp(appInfo);
                    }
                }
            }

            // Every resolved activity is returned, matched or not, so apps has rawApps.size()
            // entries and apps.get(k).position equals k.
            apps.add(app);
            i++;
        }

        // This closes the store again after the loop's saves; the earlier close ran before any
        // save.
        appStore.closeDatabase();


        return apps;
    }

    /**
     * Launcher activity that keeps per-cell state for the sixteen page 1 cells numbered 11 to 44. For
     * each cell it holds whether the cell has apps, whether it is a folder, its folder title, its
     * distinct app names, their indices into allApps and one AppInfo copy per saved entry.
     */

    public LinearLayout dockLayout2;

    /**
     * Static and shared by every instance of this activity. indexOfAppName looks names up here,
     * and loadFolders uses the result as an index into allApps, so this list and allApps must keep
     * the same order.
     */

    /**
     * Selects which saved set loadFolders reads. Only "universe_style_theme" and "ios_style_theme"
     * are recognised there.
     */
    /**
     * Key in the form "page_cell", for example "1_34" for cell 34 on page 1, naming the cell that
     * clearVersionLists empties. An empty string means nothing is pending.
     */

    /**
     * Static, so it outlives any one instance of this activity. The index lists of every cell
     * point into it, and getIconDrawable reads it by position.
     */
    /**
     * Created on first use by loadFolders when still null.
     */ // store of the saved apps
    /**
     * Null until loadFolders first runs a recognised theme query.
     */ // saved app entries for the current theme

    // Cell 11 variables
    /**
     * Changes only from a non-empty saved folder title while the cell becomes a folder.
     * clearVersionLists leaves it as it is.
     */
    /**
     * Indices into allApps for the distinct app names of cell 11, in first-seen order. No index
     * appears twice.
     */
    /**
     * Distinct app names of cell 11 in first-seen order. Its size, together with the saved item
     * count, decides when the cell becomes a folder.
     */

    // Cell 12 variables

    // Cell 13 variables

    // Cell 14 variables

    // Cell 21 variables

    // Cell 22 variables

    // Cell 23 variables

    // Cell 24 variables

    // Cell 31 variables

    // Cell 32 variables

    // Cell 33 variables

    // Cell 34 variables
    /**
     * Holds the same kind of indices as the idList fields, here for cell 34.
     */

    // Cell 41 variables
    /**
     * Holds the same kind of indices as the idList fields, here for cell 41.
     */

    // Cell 42 variables

    // Cell 43 variables

    // Cell 44 variables
    /**
     * Holds the same kind of indices as the idList fields, here for cell 44.
     */


    // Separate app lists for every cell

    // Clears the lists of the cell named by currentEpisodeKey ("page_cell").
    private void clearVersionLists(){
        // Only page 1 keys are handled. An empty or unknown key clears nothing, but the key is
        // still reset below. Each case resets the cell's items, indices, names and has-apps flag,
        // but leaves its folder flag and title as they were.
        switch (currentEpisodeKey){
            case "1_11":
                cell11Items.clear();
                idList11.clear();
                cell11Apps.clear();
                cell11HasApps = false;
                break;
            case "1_12":
                cell12Items.clear();
                idList12.clear();
                cell12Apps.clear();
                cell12HasApps = false;
                break;
            case "1_13":
                cell13Items.clear();
                idList13.clear();
                cell13Apps.clear();
                cell13HasApps = false;
                break;
            case "1_14":
                cell14Items.clear();
                idList14.clear();
                cell14Apps.clear();
                cell14HasApps = false;
                break;
            case "1_21":
                cell21Items.clear();
                idList21.clear();
                cell21Apps.clear();
                cell21HasApps = false;
                break;
            case "1_22":
                cell22Items.clear();
                idList22.clear();
                cell22Apps.clear();
                cell22HasApps = false;
                break;
            case "1_23":
                cell23Items.clear();
                idList23.clear();
                cell23Apps.clear();
                cell23HasApps = false;
                break;
            case "1_24":
                cell24Items.clear();
                idList24.clear();
                cell24Apps.clear();
                cell24HasApps = false;
                break;
            case "1_31":
                cell31Items.clear();
                idList31.clear();
                cell31Apps.clear();
                cell31HasApps = false;
                break;
            case "1_32":
                cell32Items.clear();
                idList32.clear();
                cell32Apps.clear();
                cell32HasApps = false;
                break;
            case "1_33":
                cell33Items.clear();
                idList33.clear();
                cell33Apps.clear();
                cell33HasApps = false;
                break;
            case "1_34":
                cell34Items.clear();
                gameIndices.clear();
                cell34Apps.clear();
                cell34HasApps = false;
                break;
            case "1_41":
                cell41Items.clear();
                googleIndices.clear();
                cell41Apps.clear();
                cell41HasApps = false;
                break;
            case "1_42":
                cell42Items.clear();
                idList42.clear();
                cell42Apps.clear();
                cell42HasApps = false;
                break;
            case "1_43":
                cell43Items.clear();
                idList43.clear();
                cell43Apps.clear();
                cell43HasApps = false;
                break;
            case "1_44":
                cell44Items.clear();
                idList44.clear();
                cell44Apps.clear();
                cell44HasApps = false;
                break;
        }
        currentEpisodeKey = ""; // dont clear this array again.
        return;
    }



    /**
     * Fills the page 1 cell state from the saved entries of the current theme. It also asks the
     * store to delete saved entries whose app name is not in appNames. Nothing is cleared first,
     * so running it twice without clearVersionLists adds to the lists again. Names and indices
     * stay unique, but every items list grows by one copy per saved entry. allApps and appNames
     * must already be filled before the call.
     */
    private void loadFolders(){
        // The store is static, so it is created once and then shared by every instance of this
        // activity.
        if ( appStore == null) {
            appStore= new AppStore(MainActivity.this);
        }
        appStore.openDatabase();
        // Only these two theme values select a query. Any other value leaves installedAppInfos as
        // it was before the call.
        if ( themeStyle.equals("universe_style_theme")) {
            installedAppInfos = appStore.getDefaultThemeApps();
        } else if ( themeStyle.equals("ios_style_theme")) {
            installedAppInfos = appStore.getIosThemeApps();
        }
        appStore.closeDatabase();

        // Loop through every saved app and categorize them
        if (!installedAppInfos.isEmpty()) {
            installedAppInfos.size();
            for (int j = 0; j < installedAppInfos.size(); j++) {

                // .indexOf returns -1 if not found.
                final int index = indexOfAppName(installedAppInfos.get(j).getPackageName());
                String appName = installedAppInfos.get(j).getPackageName();

                // Apps that are no longer known are deleted from the store
                if ( index < 0 ){
                    // The page goes in as an int and the cell number as its String form.
                    appStore.deleteApp( installedAppInfos.get(j).getScPage(), String.valueOf(installedAppInfos.get(j).getScPosition()), installedAppInfos.get(j).getPackageName(),installedAppInfos.get(j).getThemeName() );
                }
                else if ( (installedAppInfos.get(j).getScPage() == 1) ) {

                    // initialize the AppInfo object to null.
                    AppInfo appInfo = null;
                    // A cell number outside the sixteen cases below matches nothing, and the entry
                    // is skipped without being deleted.
                    int item = installedAppInfos.get(j).getScPosition();
                    switch (item) {
                        case 11:
                            cell11HasApps = true;
                            // A name already in cell11Apps is not added again to the name or index
                            // lists, yet the AppInfo copy below is still appended. So cell11Items can
                            // hold more entries than cell11Apps. Example: saved entries A, A, B
                            // for cell 11 give cell11Apps [A, B], two indices in idList11 and
                            // three items in cell11Items. Every other cell case follows the same
                            // rule.
                            if (!cell11Apps.contains(appName)) {
                                if (!idList11.contains(index)) {
                                    idList11.add(index);
                                }
                                cell11Apps.add(appName);
                            }
                            // The folder flag needs both a saved item count above 1 and at least
                            // two distinct names gathered so far. The first entry of a folder
                            // therefore never sets it; it turns on with the second distinct name.
                            // Example: two entries with item count 2 leave cell11IsFolder false
                            // after the first and true after the second.
                            if (installedAppInfos.get(j).getScDrawer() > 1 ) {
                                if (cell11Apps.size() > 1) {
                                    // An empty saved folder title keeps whatever title the cell
                                    // already had, which may still be the initial empty string.
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell11Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell11IsFolder = true;
                                }
                            }

                            // Add item to the cell's array
                            appInfo = new AppInfo();
                            // index was found in appNames but is used here to read allApps, so
                            // both lists must list the same apps in the same order. An index past
                            // the end of allApps throws IndexOutOfBoundsException. The four fields
                            // are copied into a fresh AppInfo, so later changes to the copy's
                            // fields leave the allApps entry alone. The icon is the same Drawable
                            // object, not a copy.
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell11Items.add(appInfo);
                            break;

                        case 12:
                            cell12HasApps = true;
                            if (!cell12Apps.contains(appName)) {
                                if (!idList12.contains(index)) {
                                    idList12.add(index);
                                }
                                cell12Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell12Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell12Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell12IsFolder = true;
                                }
                            }

                            // Add item to the cell's array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell12Items.add(appInfo);
                            break;
                        case 13:
                            cell13HasApps = true;
                            if (!cell13Apps.contains(appName)) {
                                if (!idList13.contains(index)) {
                                    idList13.add(index);
                                }
                                cell13Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell13Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell13Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell13IsFolder = true;
                                }
                            }

                            // Add item to the cell's array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell13Items.add(appInfo);
                            break;

                        case 14:
                            cell14HasApps = true;
                            if (!cell14Apps.contains(appName)) {
                                if (!idList14.contains(index)) {
                                    idList14.add(index);
                                }
                                cell14Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell14Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell14Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell14IsFolder = true;
                                }
                            }

                            // Add item to the cell's array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell14Items.add(appInfo);
                            break;

                        case 21:
                            cell21HasApps = true;
                            if (!cell21Apps.contains(appName)) {
                                if (!idList21.contains(index)) {
                                    idList21.add(index);
                                }
                                cell21Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell21Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell21Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell21IsFolder = true;
                                }
                            }

                            // Add item to array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell21Items.add(appInfo);
                            break;
                        case 22:
                            cell22HasApps = true;
                            if (!cell22Apps.contains(appName)) {
                                if (!idList22.contains(index)) {
                                    idList22.add(index);
                                }
                                cell22Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell22Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell22Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell22IsFolder = true;
                                }
                            }

                            // Add item to array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell22Items.add(appInfo);
                            break;
                        case 23:
                            cell23HasApps = true;
                            if (!cell23Apps.contains(appName)) {
                                if (!idList23.contains(index)) {
                                    idList23.add(index);
                                }
                                cell23Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell23Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell23Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell23IsFolder = true;
                                }
                            }

                            // Add item to array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell23Items.add(appInfo);
                            break;
                        case 24:
                            cell24HasApps = true;
                            if (!cell24Apps.contains(appName)) {
                                if (!idList24.contains(index)) {
                                    idList24.add(index);
                                }
                                cell24Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell24Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell24Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell24IsFolder = true;
                                }
                            }

                            // Add item to array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell24Items.add(appInfo);
                            break;
                        case 31:
                            cell31HasApps = true;
                            if (!cell31Apps.contains(appName)) {
                                if (!idList31.contains(index)) {
                                    idList31.add(index);
                                }
                                cell31Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell31Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell31Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell31IsFolder = true;
                                }
                            }

                            // Add item to array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell31Items.add(appInfo);
                            break;
                        case 32:
                            cell32HasApps = true;
                            if (!cell32Apps.contains(appName)) {
                                if (!idList32.contains(index)) {
                                    idList32.add(index);
                                }
                                cell32Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell32Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell32Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell32IsFolder = true;
                                }
                            }

                            // Add item to array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell32Items.add(appInfo);
                            break;
                        case 33:
                            cell33HasApps = true;
                            if (!cell33Apps.contains(appName)) {
                                if (!idList33.contains(index)) {
                                    idList33.add(index);
                                }
                                cell33Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell33Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell33Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell33IsFolder = true;
                                }
                            }

                            // Add item to array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell33Items.add(appInfo);
                            break;
                        case 34:
                            cell34HasApps = true;
                            if (!cell34Apps.contains(appName)) {
                                if (!gameIndices.contains(index)) {
                                    gameIndices.add(index);
                                }
                                cell34Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell34Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell34Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell34IsFolder = true;
                                }
                            }

                            // Add item to array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell34Items.add(appInfo);
                            break;
                        case 41:
                            cell41HasApps = true;
                            if (!cell41Apps.contains(appName)) {
                                if (!googleIndices.contains(index)) {
                                    googleIndices.add(index);
                                }
                                cell41Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell41Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell41Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell41IsFolder = true;
                                }
                            }

                            // Add item to array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell41Items.add(appInfo);
                            break;
                        case 42:
                            cell42HasApps = true;
                            if (!cell42Apps.contains(appName) || cell42Apps.size() == 0) {
                                if (!idList42.contains(index)) {
                                    idList42.add(index);
                                }
                                cell42Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell42Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell42Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell42IsFolder = true;
                                }
                            }

                            // Add item to array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell42Items.add(appInfo);
                            break;
                        case 43:
                            cell43HasApps = true;
                            if (!cell43Apps.contains(appName)) {
                                if (!idList43.contains(index)) {
                                    idList43.add(index);
                                }
                                cell43Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell43Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell43Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell43IsFolder = true;
                                }
                            }

                            // Add item to array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell43Items.add(appInfo);
                            break;
                        case 44:
                            cell44HasApps = true;
                            if (!cell44Apps.contains(appName)) {
                                if (!idList44.contains(index)) {
                                    idList44.add(index);
                                }
                                cell44Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getScDrawer() > 1) {
                                if (cell44Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getScDrawerName().length() > 0) {
                                        cell44Title = installedAppInfos.get(j).getScDrawerName();
                                    }
                                    cell44IsFolder = true;
                                }
                            }

                            // Add item to array
                            appInfo = new AppInfo();
                            appInfo.subtitle = allApps.get(index).subtitle;
                            appInfo.title = allApps.get(index).title;
                            appInfo.icon = allApps.get(index).icon;
                            appInfo.position = allApps.get(index).position;
                            cell44Items.add(appInfo);
                            break;
                    }
                }
            }
        }
    }

    // Index of the app name in appNames, -1 if absent
    public static int indexOfAppName(String string){
        return appNames.indexOf(string);
    }

    /**
     * Returns a bundled icon for the listed app names. Any other name takes
     * allApps.get(count).icon, so count matters only in that case and must then be a valid index
     * into allApps. A null name throws NullPointerException from the String switch.
     */
    private Drawable getIconDrawable(final String name, int count){
        final String TAG = "checkFolderChangeFn";
        Drawable icon;
        Log.d(TAG, " ios_style_theme " + name );
        // set icon
        switch (name) {
            case "Gmail":
                icon = getResources().getDrawable(R.drawable.icon_gmail);
                break;
            case "Messaging":
                icon = getResources().getDrawable(R.drawable.icon_message);
                break;
            case "Messages":
                icon = getResources().getDrawable(R.drawable.icon_message);
                break;
            case "Phone":
                icon = getResources().getDrawable(R.drawable.icon_phone);
                break;
            case "Voice Search":
                icon = getResources().getDrawable(R.drawable.icon_google_voice);
                break;
            case "Google":
                icon = getResources().getDrawable(R.drawable.icon_google_voice);
                break;
            case "Chrome":
                icon = getResources().getDrawable(R.drawable.icon_chrome);
                break;
            case "Camera":
                icon = getResources().getDrawable(R.drawable.icon_camera);
                break;
            case "Photos":
                icon = getResources().getDrawable(R.drawable.icon_photo);
                break;
            case "Contacts":
                icon = getResources().getDrawable(R.drawable.icon_contact);
                break;
            case "Maps":
                icon = getResources().getDrawable(R.drawable.icon_maps);
                break;
            case "Calendar":
                icon = getResources().getDrawable(R.drawable.icon_calendar);
                break;
            case "Play Music":
                icon = getResources().getDrawable(R.drawable.icon_google_music);
                break;
            default:
                // fall back to the app's own icon
                icon = allApps.get(count).icon;
                break;
        }
        return icon;
    }

    /**
     * Home screen made of sixteen cells, named by two digits from 11 to 44. Each cell shows either one
     * app in its slot or a folder grid of app previews, and each placement is written to appStore.
     */

    // Main components
    /**
     * Static, so every instance of this activity writes its placements to the same store.
     */
    /**
     * Must be set before addAppToCell runs, because every icon size there is a fraction of it. A
     * value of 0 makes every computed size 0. Worked: 1080 gives a quarter width of 270.
     */

    // === Main layout ===

    // === Folder grids, one per home cell ===
    /**
     * The two digits in each grid name match the two digits after "1_" in currentEpisodeKey and
     * the cell number stored in each AppInfo2.
     */

    // Adapters to display preview apps in folders
    private ArrayAdapter<AppInfo> folderAdapter21;
    private ArrayAdapter<AppInfo> folderAdapter22;
    private ArrayAdapter<AppInfo> folderAdapter23;
    private ArrayAdapter<AppInfo> folderAdapter24;
    private ArrayAdapter<AppInfo> folderAdapter31;
    private ArrayAdapter<AppInfo> folderAdapter32;
    private ArrayAdapter<AppInfo> folderAdapter33;
    private ArrayAdapter<AppInfo> folderAdapter34;
    private ArrayAdapter<AppInfo> folderAdapter41;
    private ArrayAdapter<AppInfo> folderAdapter42;
    private ArrayAdapter<AppInfo> folderAdapter43;
    private ArrayAdapter<AppInfo> folderAdapter44;
    /**
     * Gives the size of the backdrop behind single-app icons in the universe theme. It is passed
     * unchanged to setLayoutParams, so it must be set before such an app is placed.
     */
    private ArrayAdapter<AppInfo> folderAdapter11;
    private ArrayAdapter<AppInfo> folderAdapter12;
    private ArrayAdapter<AppInfo> folderAdapter13;
    private ArrayAdapter<AppInfo> folderAdapter14;

    // Folder holders and single app slots of the home cells
    /**
     * Each cell has two views, a slot for one app and a holder for the folder grid. addAppToCell
     * shows one of them and hides the other.
     */

    /**
     * Only "ios_style_theme" and "universe_style_theme" style the single-app view. Any other value
     * leaves the inflated view as its layout defines it. Sizing and folder previews treat every
     * value other than the iOS one the same way.
     */
    /**
     * Overwritten at the start of each addAppToCell call. It is the index into allApps that the
     * call reads from.
     */
    /**
     * Names the target cell as "1_" followed by the cell's two digits. Any other value makes
     * addAppToCell store nothing.
     */

    // Per cell: whether it holds apps, whether it is a folder, app positions and app titles
    /**
     * True after a second or later add and false after a first add. The choice between single view
     * and folder depends on the size of the Apps list, not on this flag.
     */
    /**
     * Positions and Apps grow together, one entry per add, in add order. Nothing checks for
     * duplicates, so adding the same app twice records it twice and turns the cell into a folder.
     */
    private List<Integer> cell11Positions = new ArrayList<>();
    private List<Integer> cell12Positions = new ArrayList<>();
    private List<Integer> cell13Positions = new ArrayList<>();
    private List<Integer> cell14Positions = new ArrayList<>();
    private List<Integer> cell21Positions = new ArrayList<>();
    private List<Integer> cell22Positions = new ArrayList<>();
    private List<Integer> cell23Positions = new ArrayList<>();
    private List<Integer> cell24Positions = new ArrayList<>();
    private List<Integer> cell31Positions = new ArrayList<>();
    private List<Integer> cell32Positions = new ArrayList<>();
    private List<Integer> cell33Positions = new ArrayList<>();
    private List<Integer> cell34Positions = new ArrayList<>();
    private List<Integer> cell41Positions = new ArrayList<>();
    private List<Integer> cell42Positions = new ArrayList<>();
    private List<Integer> cell43Positions = new ArrayList<>();
    private List<Integer> cell44Positions = new ArrayList<>();

    /**
     * Builds copies of the known apps whose titles are listed; unknown titles are skipped.
     */
    private ArrayList<AppInfo> buildAppList(List<String> titles) {
        // An empty title list gives an empty result. A title that appears twice gives two separate
        // copies.
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // A negative index means the title matches no entry in allApps. That title is dropped
            // without an error.
            int index = indexOfAppName(titles.get(i));
            if (index >= 0) {
                // Only these four fields are copied. The copy points to the same icon and text
                // objects as the allApps entry, so reassigning a field here leaves allApps
                // unchanged.
                AppInfo app = new AppInfo();
                app.subtitle = allApps.get(index).subtitle;
                app.title = allApps.get(index).title;
                app.icon = allApps.get(index).icon;
                app.position = allApps.get(index).position;
                apps.add(app);
            }
        }
        return apps;
    }

    /**
     * Places the app at the given position into the home cell named by currentEpisodeKey.
     * A second app turns the cell into a folder showing up to nine previews.
     */
    private void addAppToCell(int position, int i) {
        // Subtitles listed in this array get the full-size iOS icon with no backdrop. Other
        // subtitles get a smaller icon over a backdrop.
        String[] iconCategories = getResources().getStringArray(R.array.ios_full_icon_apps);
        // Density is a float scale, and the int cast truncates it. So 1.5 takes case 1, 2.625
        // takes case 2, and 3 or more takes the default case.
        int density = (int) getResources().getDisplayMetrics().density;
        int iconSize;
        double quarterWidth;
        double titleRatio;
        switch (density) {
            case 1:
                {
                    // screenWidth / 4 is integer division done before widening to double, so the
                    // remainder is lost first (1082 gives 270.0). Worked: 1080 at density 1 gives
                    // iconSize 135 and titleSize round(270 * 0.75) = 203.
                    double cellWidth = screenWidth / 4;
                    iconSize = (int) Math.round(cellWidth * 0.5);
                    quarterWidth = screenWidth / 4;
                    titleRatio = 0.75;
                    break;
                }
            case 2:
                {
                    // Worked: 1080 at density 2 gives iconSize 135 and titleSize 216.
                    double cellWidth = screenWidth / 4;
                    iconSize = (int) Math.round(cellWidth * 0.5);
                    quarterWidth = screenWidth / 4;
                    titleRatio = 0.8;
                    break;
                }
            default:
                {
                    // Worked: 1080 at density 3 or more gives iconSize round(121.5) = 122 and
                    // titleSize 189.
                    double cellWidth = screenWidth / 4;
                    iconSize = (int) Math.round(cellWidth * 0.45);
                    quarterWidth = screenWidth / 4;
                    titleRatio = 0.7;
                    break;
                }
        }
        // titleSize is used only as the large icon size in the non-iOS branch.
        int titleSize = (int) Math.round(quarterWidth * titleRatio);
        // getLayoutParams returns featureGrid3's own params object, so the width and height set
        // here also resize that grid. The universe branch below gives this same object to each
        // single-app icon.
        ViewGroup.LayoutParams iconGridParams = featureGrid3.getLayoutParams();
        iconGridParams.width = iconSize;
        iconGridParams.height = iconSize;
        // The iOS sizes do not depend on density. Worked: 1080 gives an iOS icon of round(121.5) =
        // 122 and a frame of 162.
        double iosCellWidth = screenWidth / 4;
        int iosIconSize = (int) Math.round(iosCellWidth * 0.45);
        double iosFrameWidth = screenWidth / 4;
        int iosFrameSize = (int) Math.round(iosFrameWidth * 0.6);
        // Every allApps lookup below uses this index. An index outside the list throws
        // IndexOutOfBoundsException at the first get, before any cell state changes.
        this.selectedPosition = position;
        // itemLayout is the layout inflated for each folder preview item, and it differs by theme.
        int itemLayout;
        LinearLayout.LayoutParams largeIconParams;
        String themeName;
        LinearLayout.LayoutParams smallIconParams;
        // iOS: the backdrop frame is 0.6 of a quarter width and the icon 0.45. Other themes: the
        // large size is titleSize and the small size is iconSize.
        if (themeStyle.equals("ios_style_theme")) {
            itemLayout = R.layout.folder_item_ios;
            int cellSize = Math.round(screenWidth / 4);
            largeIconParams = new LinearLayout.LayoutParams(iosFrameSize, iosFrameSize);
            LinearLayout.LayoutParams iosIconParams = new LinearLayout.LayoutParams(iosIconSize, iosIconSize);
            new AbsListView.LayoutParams(cellSize, cellSize);
            // themeName is written into each AppInfo2, so every stored row records the theme
            // it was placed under.
            themeName = "ios_theme";
            smallIconParams = iosIconParams;
        } else {
            double gridWidth = screenWidth / 3;
            int gridCellSize = (int) Math.round(gridWidth * 0.9);
            largeIconParams = new LinearLayout.LayoutParams(titleSize, titleSize);
            smallIconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            new AbsListView.LayoutParams(gridCellSize, gridCellSize);
            themeName = "default";
            itemLayout = R.layout.folder_item_default;
        }
        // Keys map in row order: index = (first digit - 1) * 4 + (second digit - 1), so "1_23"
        // gives 6. Any other key, including one with a different prefix, gives -1.
        String cellKey = this.currentEpisodeKey;
        int cellIndex;
        switch (cellKey) {
            case "1_11":
                cellIndex = 0;
                break;
            case "1_12":
                cellIndex = 1;
                break;
            case "1_13":
                cellIndex = 2;
                break;
            case "1_14":
                cellIndex = 3;
                break;
            case "1_21":
                cellIndex = 4;
                break;
            case "1_22":
                cellIndex = 5;
                break;
            case "1_23":
                cellIndex = 6;
                break;
            case "1_24":
                cellIndex = 7;
                break;
            case "1_31":
                cellIndex = 8;
                break;
            case "1_32":
                cellIndex = 9;
                break;
            case "1_33":
                cellIndex = 10;
                break;
            case "1_34":
                cellIndex = 11;
                break;
            case "1_41":
                cellIndex = 12;
                break;
            case "1_42":
                cellIndex = 13;
                break;
            case "1_43":
                cellIndex = 14;
                break;
            case "1_44":
                cellIndex = 15;
                break;
            default:
                cellIndex = -1;
                break;
        }
        // The labelled block lets the default case skip saveApp and onCellSaved while applyTheme
        // and clearSelection still run. It also meets the definite-assignment rule, because every
        // path that reaches saveApp has set placement.
        store: {
            AppInfo2 placement;
            // All sixteen cases run the same steps on their own fields. The case index picks the
            // fields, and the matching two-digit number is stored as the cell number.
            switch (cellIndex) {
                case 0:
                    {
                        // cell11Items gets a copy, not the allApps entry itself.
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell11Items.add(app);
                        // Set on every add and never cleared in this method.
                        cell11HasApps = true;
                        // The Apps size is read before this add. A size of 0 means the cell was
                        // empty and takes the single-app path. A size of 1 or more means the cell
                        // becomes or stays a folder.
                        if (cell11Apps.size() >= 1) {
                            // The cell already holds an app: show it as a folder
                            if (cell11Apps.size() == 1) {
                                // Only the second add swaps the single view for the folder holder.
                                // Later adds skip the swap because the holder is already showing.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // runOnUiThread runs this block at once when called on the
                                        // UI thread. From another thread it is queued, and the
                                        // size is then checked when the block runs, after the
                                        // title below has been added.
                                        if (MainActivity.this.cell11Apps.size() == 1) {
                                            MainActivity.this.cell11Slot.removeAllViews();
                                            MainActivity.this.cell11Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder11.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            // Positions and Apps receive this app in the same order, so index k in
                            // each list describes the same add.
                            cell11Positions.add(this.selectedPosition);
                            cell11Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell11IsFolder = true;
                            // The preview holds at most nine items. With 12 items it is a new list
                            // of items 0 to 8, separate from cell11Items. With 8 or fewer it is
                            // cell11Items itself, so later adds show up in it directly.
                            folderPreviewApps11 = cell11Items.size() > 8 ? new ArrayList<>(cell11Items.subList(0, 9)) : cell11Items;
                            // The same resource is passed to the adapter and inflated for each
                            // preview item.
                            int layoutId = itemLayout;
                            // Each folder add builds a new adapter on the UI thread, because
                            // setAdapter changes a view.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter11 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter11 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps11) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            // folderPreviewApps11 holds at most nine entries, which
                                            // matches this bound.
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            // A recycled row is reused when the grid passes one
                                            // in. A new row is inflated without being attached,
                                            // and the grid attaches it.
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps11.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    // The adapter is brand new, and the grid reads its data when
                                    // setAdapter runs.
                                    MainActivity.this.folderAdapter11.notifyDataSetChanged();
                                    MainActivity.this.folderGrid11.setAdapter(MainActivity.this.folderAdapter11);
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 11. The seventh argument counts the cell's apps,
                            // stored or new, after this add.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    11, cell11Apps.size(), "", themeName);
                            break;
                        }
                        // First app in an empty cell: it is shown on its own, not as a folder.
                        cell11Positions.add(this.selectedPosition);
                        cell11Apps.add(allApps.get(this.selectedPosition).title.toString());
                        // A cell that reaches this path holds exactly one app.
                        cell11IsFolder = false;
                        // Inflated against cell11Slot only to get fitting layout params, and not
                        // attached. The UI block below adds it.
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell11Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        // In both styled branches, the subtitle is shown as text and the position
                        // is kept as a view tag.
                        if (themeStyle.equals("ios_style_theme")) {
                            // This lookup and the next use app.position as the allApps index. They
                            // reach the selected entry only while each entry's position equals its
                            // index in allApps.
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            // Subtitles missing from the category array get the small icon over a
                            // visible backdrop. Listed subtitles fill the large size with no
                            // backdrop.
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            // Uses the copy's own icon instead of getIconDrawable. The icon is
                            // sized to iconSize through the params shared with featureGrid3.
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        // cellView is fully built before this is posted. The block shows only the
                        // slot, with cellView as its one child.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell11Slot.removeAllViews();
                                MainActivity.this.cell11Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder11.setVisibility(View.GONE);
                                MainActivity.this.cell11Slot.addView(cellView);
                            }
                        });
                        // A single app is always stored with ordinal 1 and cell number 11.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 11,
                                1, "", themeName);
                        break;
                    }
                // Cell 12 ("1_12"): the same steps as cell 11, using the cell12 fields and stored
                // cell number 12.
                case 1:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell12Items.add(app);
                        cell12HasApps = true;
                        // Apps size 0 here means the cell is empty, so the single-app path
                        // applies.
                        if (cell12Apps.size() >= 1) {
                            if (cell12Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell12Apps.size() == 1) {
                                            MainActivity.this.cell12Slot.removeAllViews();
                                            MainActivity.this.cell12Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder12.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell12Positions.add(this.selectedPosition);
                            cell12Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell12IsFolder = true;
                            // Worked: after a tenth add, folderPreviewApps12 is a detached list of the
                            // first nine items.
                            folderPreviewApps12 = cell12Items.size() > 8 ? new ArrayList<>(cell12Items.subList(0, 9)) : cell12Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter12 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter12 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps12) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps12.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    // setAdapter comes before notifyDataSetChanged here. Either
                                    // order leaves the grid showing the new adapter's data.
                                    MainActivity.this.folderGrid12.setAdapter(MainActivity.this.folderAdapter12);
                                    MainActivity.this.folderAdapter12.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 12 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    12, cell12Apps.size(), "", themeName);
                            break;
                        }
                        cell12Positions.add(this.selectedPosition);
                        cell12Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell12IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell12Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell12Slot.removeAllViews();
                                MainActivity.this.cell12Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder12.setVisibility(View.GONE);
                                MainActivity.this.cell12Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 12 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 12,
                                1, "", themeName);
                        break;
                    }
                // Cell 13 ("1_13"): the same steps, using the cell13 fields and cell number 13.
                case 2:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell13Items.add(app);
                        cell13HasApps = true;
                        // The size is read before this add, as for cell 11.
                        if (cell13Apps.size() >= 1) {
                            if (cell13Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell13Apps.size() == 1) {
                                            MainActivity.this.cell13Slot.removeAllViews();
                                            MainActivity.this.cell13Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder13.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell13Positions.add(this.selectedPosition);
                            cell13Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell13IsFolder = true;
                            // With nine items, size > 8 holds, so the preview is a copy of all
                            // nine.
                            folderPreviewApps13 = cell13Items.size() > 8 ? new ArrayList<>(cell13Items.subList(0, 9)) : cell13Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter13 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter13 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps13) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps13.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.appsGrid.setAdapter(MainActivity.this.folderAdapter13);
                                    MainActivity.this.folderAdapter13.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 13 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    13, cell13Apps.size(), "", themeName);
                            break;
                        }
                        cell13Positions.add(this.selectedPosition);
                        cell13Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell13IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell13Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell13Slot.removeAllViews();
                                MainActivity.this.cell13Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder13.setVisibility(View.GONE);
                                MainActivity.this.cell13Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 13 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 13,
                                1, "", themeName);
                        break;
                    }
                // Cell 14 ("1_14"): the last cell of the first row, index 3, stored as 14.
                case 3:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell14Items.add(app);
                        cell14HasApps = true;
                        if (cell14Apps.size() >= 1) {
                            if (cell14Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell14Apps.size() == 1) {
                                            MainActivity.this.cell14Slot.removeAllViews();
                                            MainActivity.this.cell14Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder14.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell14Positions.add(this.selectedPosition);
                            cell14Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell14IsFolder = true;
                            // With eight or fewer items, the preview and cell14Items are one list.
                            folderPreviewApps14 = cell14Items.size() > 8 ? new ArrayList<>(cell14Items.subList(0, 9)) : cell14Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter14 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter14 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps14) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps14.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.featureGrid2.setAdapter(MainActivity.this.folderAdapter14);
                                    MainActivity.this.folderAdapter14.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 14 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    14, cell14Apps.size(), "", themeName);
                            break;
                        }
                        cell14Positions.add(this.selectedPosition);
                        cell14Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell14IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell14Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell14Slot.removeAllViews();
                                MainActivity.this.cell14Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder14.setVisibility(View.GONE);
                                MainActivity.this.cell14Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 14 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 14,
                                1, "", themeName);
                        break;
                    }
                // Cell 21 ("1_21"): index 4, the first cell of the second row, stored as 21.
                case 4:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell21Items.add(app);
                        cell21HasApps = true;
                        if (cell21Apps.size() >= 1) {
                            if (cell21Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell21Apps.size() == 1) {
                                            MainActivity.this.cell21Slot.removeAllViews();
                                            MainActivity.this.cell21Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder21.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell21Positions.add(this.selectedPosition);
                            cell21Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell21IsFolder = true;
                            // The preview is capped at nine items, as for cell 11.
                            folderPreviewApps21 = cell21Items.size() > 8 ? new ArrayList<>(cell21Items.subList(0, 9)) : cell21Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter21 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter21 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps21) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps21.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid21.setAdapter(MainActivity.this.folderAdapter21);
                                    MainActivity.this.folderAdapter21.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 21 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    21, cell21Apps.size(), "", themeName);
                            break;
                        }
                        cell21Positions.add(this.selectedPosition);
                        cell21Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell21IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell21Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell21Slot.removeAllViews();
                                MainActivity.this.cell21Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder21.setVisibility(View.GONE);
                                MainActivity.this.cell21Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 21 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 21,
                                1, "", themeName);
                        break;
                    }
                // Cell 22 ("1_22"): index 5, stored as 22.
                case 5:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell22Items.add(app);
                        cell22HasApps = true;
                        if (cell22Apps.size() >= 1) {
                            if (cell22Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell22Apps.size() == 1) {
                                            MainActivity.this.cell22Slot.removeAllViews();
                                            MainActivity.this.cell22Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder22.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell22Positions.add(this.selectedPosition);
                            cell22Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell22IsFolder = true;
                            // The preview is capped at nine items, as for cell 11.
                            folderPreviewApps22 = cell22Items.size() > 8 ? new ArrayList<>(cell22Items.subList(0, 9)) : cell22Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter22 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter22 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps22) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps22.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid22.setAdapter(MainActivity.this.folderAdapter22);
                                    MainActivity.this.folderAdapter22.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 22 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    22, cell22Apps.size(), "", themeName);
                            break;
                        }
                        cell22Positions.add(this.selectedPosition);
                        cell22Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell22IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell22Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell22Slot.removeAllViews();
                                MainActivity.this.cell22Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder22.setVisibility(View.GONE);
                                MainActivity.this.cell22Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 22 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 22,
                                1, "", themeName);
                        break;
                    }
                // Cell 23 ("1_23"): index 6, stored as 23.
                case 6:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell23Items.add(app);
                        cell23HasApps = true;
                        if (cell23Apps.size() >= 1) {
                            if (cell23Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell23Apps.size() == 1) {
                                            MainActivity.this.cell23Slot.removeAllViews();
                                            MainActivity.this.cell23Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder23.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell23Positions.add(this.selectedPosition);
                            cell23Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell23IsFolder = true;
                            // The preview is capped at nine items, as for cell 11.
                            folderPreviewApps23 = cell23Items.size() > 8 ? new ArrayList<>(cell23Items.subList(0, 9)) : cell23Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter23 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter23 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps23) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps23.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid23.setAdapter(MainActivity.this.folderAdapter23);
                                    MainActivity.this.folderAdapter23.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 23 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    23, cell23Apps.size(), "", themeName);
                            break;
                        }
                        cell23Positions.add(this.selectedPosition);
                        cell23Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell23IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell23Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell23Slot.removeAllViews();
                                MainActivity.this.cell23Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder23.setVisibility(View.GONE);
                                MainActivity.this.cell23Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 23 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 23,
                                1, "", themeName);
                        break;
                    }
                // Cell 24 ("1_24"): index 7, the last cell of the second row, stored as 24.
                case 7:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell24Items.add(app);
                        cell24HasApps = true;
                        if (cell24Apps.size() >= 1) {
                            if (cell24Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell24Apps.size() == 1) {
                                            MainActivity.this.cell24Slot.removeAllViews();
                                            MainActivity.this.cell24Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder24.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell24Positions.add(this.selectedPosition);
                            cell24Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell24IsFolder = true;
                            // The preview is capped at nine items, as for cell 11.
                            folderPreviewApps24 = cell24Items.size() > 8 ? new ArrayList<>(cell24Items.subList(0, 9)) : cell24Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter24 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter24 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps24) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps24.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid24.setAdapter(MainActivity.this.folderAdapter24);
                                    MainActivity.this.folderAdapter24.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 24 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    24, cell24Apps.size(), "", themeName);
                            break;
                        }
                        cell24Positions.add(this.selectedPosition);
                        cell24Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell24IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell24Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell24Slot.removeAllViews();
                                MainActivity.this.cell24Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder24.setVisibility(View.GONE);
                                MainActivity.this.cell24Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 24 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 24,
                                1, "", themeName);
                        break;
                    }
                // Cell 31 ("1_31"): index 8, stored as 31. featureGrid3 is also the grid whose
                // params set the single-icon size above.
                case 8:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell31Items.add(app);
                        cell31HasApps = true;
                        if (cell31Apps.size() >= 1) {
                            if (cell31Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell31Apps.size() == 1) {
                                            MainActivity.this.cell31Slot.removeAllViews();
                                            MainActivity.this.cell31Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder31.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell31Positions.add(this.selectedPosition);
                            cell31Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell31IsFolder = true;
                            // The preview is capped at nine items, as for cell 11.
                            folderPreviewApps31 = cell31Items.size() > 8 ? new ArrayList<>(cell31Items.subList(0, 9)) : cell31Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter31 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter31 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps31) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps31.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.featureGrid3.setAdapter(MainActivity.this.folderAdapter31);
                                    MainActivity.this.folderAdapter31.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 31 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    31, cell31Apps.size(), "", themeName);
                            break;
                        }
                        cell31Positions.add(this.selectedPosition);
                        cell31Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell31IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell31Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell31Slot.removeAllViews();
                                MainActivity.this.cell31Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder31.setVisibility(View.GONE);
                                MainActivity.this.cell31Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 31 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 31,
                                1, "", themeName);
                        break;
                    }
                // Cell 32 ("1_32"): index 9, stored as 32.
                case 9:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell32Items.add(app);
                        cell32HasApps = true;
                        if (cell32Apps.size() >= 1) {
                            if (cell32Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell32Apps.size() == 1) {
                                            MainActivity.this.cell32Slot.removeAllViews();
                                            MainActivity.this.cell32Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder32.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell32Positions.add(this.selectedPosition);
                            cell32Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell32IsFolder = true;
                            // The preview is capped at nine items, as for cell 11.
                            folderPreviewApps32 = cell32Items.size() > 8 ? new ArrayList<>(cell32Items.subList(0, 9)) : cell32Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter32 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter32 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps32) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps32.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.featureGrid4.setAdapter(MainActivity.this.folderAdapter32);
                                    MainActivity.this.folderAdapter32.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 32 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    32, cell32Apps.size(), "", themeName);
                            break;
                        }
                        cell32Positions.add(this.selectedPosition);
                        cell32Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell32IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell32Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell32Slot.removeAllViews();
                                MainActivity.this.cell32Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder32.setVisibility(View.GONE);
                                MainActivity.this.cell32Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 32 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 32,
                                1, "", themeName);
                        break;
                    }
                // Cell 33 ("1_33"): index 10, stored as 33.
                case 10:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell33Items.add(app);
                        cell33HasApps = true;
                        if (cell33Apps.size() >= 1) {
                            if (cell33Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell33Apps.size() == 1) {
                                            MainActivity.this.cell33Slot.removeAllViews();
                                            MainActivity.this.cell33Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder33.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell33Positions.add(this.selectedPosition);
                            cell33Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell33IsFolder = true;
                            // The preview is capped at nine items, as for cell 11.
                            folderPreviewApps33 = cell33Items.size() > 8 ? new ArrayList<>(cell33Items.subList(0, 9)) : cell33Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter33 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter33 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps33) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps33.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.featureGrid5.setAdapter(MainActivity.this.folderAdapter33);
                                    MainActivity.this.folderAdapter33.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 33 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    33, cell33Apps.size(), "", themeName);
                            break;
                        }
                        cell33Positions.add(this.selectedPosition);
                        cell33Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell33IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell33Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell33Slot.removeAllViews();
                                MainActivity.this.cell33Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder33.setVisibility(View.GONE);
                                MainActivity.this.cell33Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 33 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 33,
                                1, "", themeName);
                        break;
                    }
                // Cell 34 ("1_34"): index 11, the last cell of the third row, stored as 34.
                case 11:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell34Items.add(app);
                        cell34HasApps = true;
                        if (cell34Apps.size() >= 1) {
                            if (cell34Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell34Apps.size() == 1) {
                                            MainActivity.this.cell34Slot.removeAllViews();
                                            MainActivity.this.cell34Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder34.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell34Positions.add(this.selectedPosition);
                            cell34Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell34IsFolder = true;
                            // The preview is capped at nine items, as for cell 11.
                            folderPreviewApps34 = cell34Items.size() > 8 ? new ArrayList<>(cell34Items.subList(0, 9)) : cell34Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter34 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter34 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps34) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps34.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.featureGrid6.setAdapter(MainActivity.this.folderAdapter34);
                                    MainActivity.this.folderAdapter34.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 34 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    34, cell34Apps.size(), "", themeName);
                            break;
                        }
                        cell34Positions.add(this.selectedPosition);
                        cell34Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell34IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell34Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell34Slot.removeAllViews();
                                MainActivity.this.cell34Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder34.setVisibility(View.GONE);
                                MainActivity.this.cell34Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 34 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 34,
                                1, "", themeName);
                        break;
                    }
                // Cell 41 ("1_41"): index 12, the first cell of the last row, stored as 41.
                case 12:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell41Items.add(app);
                        cell41HasApps = true;
                        if (cell41Apps.size() >= 1) {
                            if (cell41Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell41Apps.size() == 1) {
                                            MainActivity.this.cell41Slot.removeAllViews();
                                            MainActivity.this.cell41Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder41.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell41Positions.add(this.selectedPosition);
                            cell41Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell41IsFolder = true;
                            // The preview is capped at nine items, as for cell 11.
                            folderPreviewApps41 = cell41Items.size() > 8 ? new ArrayList<>(cell41Items.subList(0, 9)) : cell41Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter41 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter41 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps41) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps41.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.featureGrid7.setAdapter(MainActivity.this.folderAdapter41);
                                    MainActivity.this.folderAdapter41.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 41 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    41, cell41Apps.size(), "", themeName);
                            break;
                        }
                        cell41Positions.add(this.selectedPosition);
                        cell41Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell41IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell41Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell41Slot.removeAllViews();
                                MainActivity.this.cell41Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder41.setVisibility(View.GONE);
                                MainActivity.this.cell41Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 41 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 41,
                                1, "", themeName);
                        break;
                    }
                // Cell 42 ("1_42"): index 13, stored as 42.
                case 13:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell42Items.add(app);
                        cell42HasApps = true;
                        if (cell42Apps.size() >= 1) {
                            if (cell42Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell42Apps.size() == 1) {
                                            MainActivity.this.cell42Slot.removeAllViews();
                                            MainActivity.this.cell42Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder42.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell42Positions.add(this.selectedPosition);
                            cell42Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell42IsFolder = true;
                            // The preview is capped at nine items, as for cell 11.
                            folderPreviewApps42 = cell42Items.size() > 8 ? new ArrayList<>(cell42Items.subList(0, 9)) : cell42Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter42 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter42 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps42) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps42.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.featureGrid8.setAdapter(MainActivity.this.folderAdapter42);
                                    MainActivity.this.folderAdapter42.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 42 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    42, cell42Apps.size(), "", themeName);
                            break;
                        }
                        cell42Positions.add(this.selectedPosition);
                        cell42Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell42IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell42Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell42Slot.removeAllViews();
                                MainActivity.this.cell42Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder42.setVisibility(View.GONE);
                                MainActivity.this.cell42Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 42 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 42,
                                1, "", themeName);
                        break;
                    }
                // Cell 43 ("1_43"): index 14, stored as 43.
                case 14:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell43Items.add(app);
                        cell43HasApps = true;
                        if (cell43Apps.size() >= 1) {
                            if (cell43Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell43Apps.size() == 1) {
                                            MainActivity.this.cell43Slot.removeAllViews();
                                            MainActivity.this.cell43Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder43.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell43Positions.add(this.selectedPosition);
                            cell43Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell43IsFolder = true;
                            // The preview is capped at nine items, as for cell 11.
                            folderPreviewApps43 = cell43Items.size() > 8 ? new ArrayList<>(cell43Items.subList(0, 9)) : cell43Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter43 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter43 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps43) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps43.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid43.setAdapter(MainActivity.this.folderAdapter43);
                                    MainActivity.this.folderAdapter43.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 43 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    43, cell43Apps.size(), "", themeName);
                            break;
                        }
                        cell43Positions.add(this.selectedPosition);
                        cell43Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell43IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell43Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell43Slot.removeAllViews();
                                MainActivity.this.cell43Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder43.setVisibility(View.GONE);
                                MainActivity.this.cell43Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 43 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 43,
                                1, "", themeName);
                        break;
                    }
                // Cell 44 ("1_44"): index 15, the last cell, stored as 44.
                case 15:
                    {
                        AppInfo app = new AppInfo();
                        app.subtitle = allApps.get(this.selectedPosition).subtitle;
                        app.title = allApps.get(this.selectedPosition).title;
                        app.icon = allApps.get(this.selectedPosition).icon;
                        app.position = allApps.get(this.selectedPosition).position;
                        cell44Items.add(app);
                        cell44HasApps = true;
                        if (cell44Apps.size() >= 1) {
                            if (cell44Apps.size() == 1) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.this.cell44Apps.size() == 1) {
                                            MainActivity.this.cell44Slot.removeAllViews();
                                            MainActivity.this.cell44Slot.setVisibility(View.GONE);
                                            MainActivity.this.folderGridHolder44.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                            cell44Positions.add(this.selectedPosition);
                            cell44Apps.add(allApps.get(this.selectedPosition).title.toString());
                            cell44IsFolder = true;
                            // The preview is capped at nine items, as for cell 11.
                            folderPreviewApps44 = cell44Items.size() > 8 ? new ArrayList<>(cell44Items.subList(0, 9)) : cell44Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter44 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter44 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreviewApps44) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(R.id.app_icon))
                                                    .setImageDrawable(MainActivity.this.folderPreviewApps44.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid44.setAdapter(MainActivity.this.folderAdapter44);
                                    MainActivity.this.folderAdapter44.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 44 and the post-add count.
                            placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    44, cell44Apps.size(), "", themeName);
                            break;
                        }
                        cell44Positions.add(this.selectedPosition);
                        cell44Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell44IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(R.layout.app_cell_single, cell44Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(R.id.app_icon);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(R.drawable.ios_icon_frame));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(R.id.app_backdrop);
                            backgroundView.setImageDrawable(getResources().getDrawable(R.drawable.universe_backdrop));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(R.id.app_label)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(R.id.app_index)).setTag(app.position);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.this.cell44Slot.removeAllViews();
                                MainActivity.this.cell44Slot.setVisibility(View.VISIBLE);
                                MainActivity.this.folderGridHolder44.setVisibility(View.GONE);
                                MainActivity.this.cell44Slot.addView(cellView);
                            }
                        });
                        // A single app in cell 44 is stored with ordinal 1.
                        placement = new AppInfo2(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 44,
                                1, "", themeName);
                        break;
                    }
                default:
                    // Unknown cell key: nothing is stored
                    break store;
            }
            // Reached only from a case that set placement. Each add inserts one row, so a folder
            // of n apps has n rows.
            appStore.saveApp(placement);
            // Runs only after saveApp returns. If saveApp throws, this call and the two calls below
            // are skipped.
            onCellSaved();
        }
        // Runs on every call that gets this far, including unknown keys that stored nothing.
        applyTheme(false);
        clearSelection();
    }

    private static boolean wideScreen;

    private static boolean screenChecked = false;

/**
 * Only cell number 1 is handled; any other number, or an unknown key, leaves every slot unchanged.
 * Lists are replaced rather than cleared, so a list reference taken earlier keeps its old
 * contents. Keys 34, 41 and 44 reset gameIndices, googleIndices and idList44, and key 44
 * resets cell44IsFolder in place of an IsFolder flag.
 */
private void clearSlot(int cellNumber, String slotKey) {
		// takes cell position and resets app variables to allow for new entries

	if (cellNumber == 1){

		switch (slotKey) {

			case "11":

				idList11 = new ArrayList<>();

				cell11HasApps = false;

				cell11IsFolder = false;

				break;

			case "12":

				idList12 = new ArrayList<>();

				cell12HasApps = false;

				cell12IsFolder = false;

				break;

			case "13":

				idList13 = new ArrayList<>();

				cell13HasApps = false;

				cell13IsFolder = false;

				break;

			case "14":

				idList14 = new ArrayList<>();

				cell14HasApps = false;

				cell14IsFolder = false;

				break;

			case "21":

				idList21 = new ArrayList<>();

				cell21HasApps = false;

				cell21IsFolder = false;

				break;

			case "22":

				idList22 = new ArrayList<>();

				cell22HasApps = false;

				cell22IsFolder = false;

				break;

			case "23":

				idList23 = new ArrayList<>();

				cell23HasApps = false;

				cell23IsFolder = false;

				break;

			case "24":

				idList24 = new ArrayList<>();

				cell24HasApps = false;

				cell24IsFolder = false;

				break;

			case "31":

				idList31 = new ArrayList<>();

				cell31HasApps = false;

				cell31IsFolder = false;

				break;

			case "32":

				idList32 = new ArrayList<>();

				cell32HasApps = false;

				cell32IsFolder = false;

				break;

			case "33":

				idList33 = new ArrayList<>();

				cell33HasApps = false;

				cell33IsFolder = false;

				break;

			case "34":

				gameIndices = new ArrayList<>();

				cell34HasApps = false;

				cell34IsFolder = false;

				break;

			case "41":

				googleIndices = new ArrayList<>();

				cell41HasApps = false;

				cell41IsFolder = false;

				break;

			case "42":

				idList42 = new ArrayList<>();

				cell42HasApps = false;

				cell42IsFolder = false;

				break;

			case "43":

				idList43 = new ArrayList<>();

				cell43HasApps = false;

				cell43IsFolder = false;

				break;

			case "44":

				idList44 = new ArrayList<>();

				cell44HasApps = false;

				cell44IsFolder = false;

				break;

		}
	}
}

	private void unpinShortcut(int cellNumber, String uid, LinearLayout appLayout, String appName){

		// Only "ios_style_theme" maps to "ios_theme"; every other style deletes under "default".
		String themeName = "default";

		if (themeStyle.equals("ios_style_theme")){

			themeName = "ios_theme";
		}

		// Only the view change is posted to the UI thread; the store delete and slot reset below
		// run at once on the calling thread, so the data can change before the view does.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				appLayout.removeAllViews();

				// 4 is View.INVISIBLE, so the emptied tile keeps its place in the layout.
				appLayout.setVisibility(4);
			}
		});

		appStore.deleteApp(cellNumber, uid, appName, themeName);

		clearSlot(cellNumber, uid);

		clearVersionLists();
	}

	public void openDonations(View view){

	    Intent i = new Intent(MainActivity.this, DonationsActivity.class);

	    // Request code 1 identifies this launch in the result callback.
	    startActivityForResult(i, 1);
    }
    
    private void openPageSelection(AppInfo entry) {
		// resets every cell's background, stores the selected entry and moves the pager to its second page

        Drawable defaultDrawable = getResources().getDrawable(R.drawable.bt_default);

        cell11View.setBackground(defaultDrawable);

        cell12View.setBackground(defaultDrawable);

        cell13View.setBackground(defaultDrawable);

        cell14View.setBackground(defaultDrawable);

        cell21View.setBackground(defaultDrawable);

        cell22View.setBackground(defaultDrawable);

        cell23View.setBackground(defaultDrawable);

        cell24View.setBackground(defaultDrawable);

        cell31View.setBackground(defaultDrawable);

        cell32View.setBackground(defaultDrawable);

        cell33View.setBackground(defaultDrawable);

        cell34View.setBackground(defaultDrawable);

        cell41View.setBackground(defaultDrawable);

        cell42View.setBackground(defaultDrawable);

        cell43View.setBackground(defaultDrawable);

        cell44View.setBackground(defaultDrawable);

        hasSelection = true;

        // The title is converted with toString(), so a null title throws here before the selection
        // is stored.
        selectedKey = entry.title.toString();

        selectedPosition = entry.position;

        // Item 1 is the pager's second page.
        mainPager.setCurrentItem(1);
	}

	private void launchOrRemoveApp(String packageName, int pageNumber, String uid, LinearLayout layout){

        String themeName = "default";

        if (themeStyle.equals("ios_style_theme")){

            themeName = "ios_theme";
        }

	    // A negative index means the package is not found, so the tile is deleted from the store
	    // and cleared instead of launched. appNames first follows an install or removal.
	    refreshIfAppCountChanged();
	    int appIndex = indexOfAppName(packageName);

        if (appIndex < 0){

            appStore.deleteApp(pageNumber, uid, packageName, themeName);

            layout.removeAllViews();

            Toast.makeText(MainActivity.this, "This app is no longer on your device.", Toast.LENGTH_SHORT).show();
        }
        else{

            // Both hooks run before the launch intent is started.
            onResumeHook();

            hideOverlayHook();

            startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
        }
    }
    
	private void showSlotMenu(String slotType, String uid, String option1, String option2, String option3,
                              String secondUid, LinearLayout appIcon, String appName) {

        // open up menu to make different selections for the home screen tiles

        AlertDialog.Builder appView = new AlertDialog.Builder(this);

        appView.setTitle("Change How My Home Screen Looks:");

        appView.setIcon(R.drawable.ic_settings);

        // An unmatched slotType adds no items, so the dialog shows only its title and icon.
        switch (slotType) {

            case "single":

                // Only "single" offers an unpin option; its items are option1 to option3 plus
                // Cancel, and Cancel falls to default.
                appView.setItems(new CharSequence[]{option1, option2, option3, "Cancel"}, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {

                            case 0:

                                // uid is stored before unpinning, while secondUid is the slot key
                                // passed to clearSlot. Cell 1 is always passed, the only number
                                // clearSlot acts on.
                                currentEpisodeKey = uid;

                                unpinShortcut(1, secondUid, appIcon, appName);

                                break;

                            case 1:

                                showSearchPage();

                                break;

                            case 2:

                                openCustomization(1);

                                break;

                            default:

                                break;
                        }
                    }
                });

                break;

            case "folder":

                // "folder" and "empty" lists are the same, so option1 and option2 map to search
                // and customization, and index 2 is Cancel.
                appView.setItems(new CharSequence[]{option1, option2, "Cancel"}, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {

                            case 0:

                                showSearchPage();

                                break;

                            case 1:

                                openCustomization(1);

                                break;

                            default:

                                break;
                        }
                    }
                });

                break;

            case "empty":

                appView.setItems(new CharSequence[]{option1, option2, "Cancel"}, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {

                            case 0:

                                showSearchPage();

                                break;

                            case 1:

                                openCustomization(1);

                                break;

                            default:

                                break;
                        }
                    }
                });

                break;
        }

        appView.create().show();
    }
    
    private void setFolder(ArrayList<AppInfo> appList, String newFolderName, int homeScreenLocation){
    	
    	// These static fields are assigned before openDrawer() is called, so they are already set
    	// when it runs.
    	activeHomeScreenLocation = homeScreenLocation;
    	
    	activeDrawerApps = appList;
    	
    	folderName = newFolderName;

		openDrawer();
    }

    @SuppressLint("NewApi")
    private static boolean isWideScreen(Context context) {
        // Compares the real display size with the usable display size; the result is computed once and cached

        if (!screenChecked) {

            // The result is cached in static fields, so it is computed once per process and is not
            // refreshed after rotation or a display change until the process restarts.
            Display display = ((WindowManager) Objects.requireNonNull(context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();

            DisplayMetrics size = new DisplayMetrics();

            display.getRealMetrics(size);

            int physicalHeightPixels = size.heightPixels;

            int physicalWidthPixels = size.widthPixels;


            DisplayMetrics size2 = new DisplayMetrics();

            display.getMetrics(size2); // Don't use getRealMetrics here

            int noStatusBarHeight = size2.heightPixels;

            // getRealMetrics includes system decoration areas and getMetrics excludes them, so any
            // gap means part of the screen is reserved. For example, real 1080x2340 against usable
            // 1080x2208 differs in height, so the result is true.
            wideScreen = physicalWidthPixels > size2.widthPixels || physicalHeightPixels > noStatusBarHeight;

            screenChecked = true;
        }

        return wideScreen;
    }

    private static void exitApp(){

        // This ends the whole process, discarding all static state such as the cached screen
        // check.
        System.exit(0);
    }

    /**
     * Main screen that lays out page 1 as cells keyed by the position codes 11 to 44. Each cell keeps
     * its own flags, package list, index list and item list, which loadAndSortApps fills from the
     * stored layout.
     */

    /**
     * Shown and hidden together with inviteFriendsButton by promptInviteContacts, so both must be
     * bound before that method runs.
     */

    public FrameLayout tileContainer;
    /**
     * These slots and browserFooter receive the tiles built in inflateCategoryTiles and must be
     * bound before it is called.
     */
    public FrameLayout mainFrame;
    /**
     * Replaced on every loadAndSortApps call with the rows read from appStore.
     */
    /**
     * Per-cell state: HasApps turns true once any stored row maps to the cell, Apps holds distinct
     * package names, idList holds distinct indices into allApps, and Title holds the last
     * non-empty folder name seen.
     */

    /**
     * Cell 34's index list is gameIndices.
     */

    /**
     * Holds the allApps indices for cell 41.
     */
    /**
     * Folder flag for cell 44, whose index list is idList44.
     */
    /**
     * cell11Items to cell21Items take the copies for cells 11, 12, 13, 14 and 21, in that order. Cells
     * from 22 onward use their cellNNItems lists.
     */

    /**
     * Item lists get one entry per stored row. Unlike the Apps lists they are not deduplicated, so
     * a package stored twice in a cell adds two entries.
     */
    /**
     * Shared across instances. Indices from indexOfAppName are used directly against this list, so
     * it must be filled before loadAndSortApps runs, and in the same order those indices assume.
     */

    /**
     * Reads the stored layout, deletes rows whose package is no longer found, and sorts page-1
     * rows into their cells. Nothing here clears the lists first, so clearAppLists must run before
     * a reload or entries pile up.
     */
    private void loadAndSortApps() {
        // Static and created lazily with this activity as its context, so later instances reuse
        // the first one.
        if (appStore == null) appStore = new AppStore(this);

        // The database is open only for the read.
        appStore.openDatabase();
        installedAppInfos = appStore.getIosThemeApps();
        appStore.closeDatabase();

        // With no stored rows, every cell keeps whatever state it already had.
        if (!installedAppInfos.isEmpty()) {
            int appsSize = installedAppInfos.size();
            Log.d("sc_ios**", " :: == || scapps || == :: " +
                    "|| size = " + installedAppInfos.size());
            for (int i = 0; i < installedAppInfos.size(); i++) {
                Log.d("sc_ios**", " load ios :: " +
                        installedAppInfos.get(i).getScPage() + " - pg" +
                        " || " + installedAppInfos.get(i).getScPosition() + " - position :: " +
                        "== || app name || == :: " + installedAppInfos.get(i).getAppName() +
                        " || package = " + installedAppInfos.get(i).getPackageName() + " || theme " +
                        installedAppInfos.get(i).getThemeName());

                // A negative value means the package was not found; any other value is an index
                // into allApps.
                int pos = indexOfAppName(installedAppInfos.get(i).getPackageName());
                String packageName = installedAppInfos.get(i).getPackageName();
                if (pos < 0) {
                    // stored app is no longer in the app list: remove it
                    appStore.deleteApp(installedAppInfos.get(i).getScPage(),
                            String.valueOf(installedAppInfos.get(i).getScPosition()), installedAppInfos.get(i).getPackageName(),
                            installedAppInfos.get(i).getThemeName());
                } else {
                    // Only page 1 is placed. Rows for other pages are kept in the store but
                    // ignored here.
                    if (installedAppInfos.get(i).getScPage() == 1) {
                        int position = installedAppInfos.get(i).getScPosition();
                        // Position codes outside 11 to 44 match no case and are skipped without
                        // being deleted.
                        switch(position) {
                            case 11:
                                cell11HasApps = true;
                                // Deduplicates by package name. The index check also stops two
                                // packages that resolve to the same index from being listed twice.
                                if (!cell11Apps.contains(packageName)) {
                                    if (!idList11.contains(pos)) {
                                        idList11.add(pos);
                                    }
                                    cell11Apps.add(packageName);
                                }
                                // The cell becomes a folder only when the stored row says so and
                                // two distinct packages have been collected. Rows are handled in
                                // order, so the flag can turn on at the second package, never the
                                // first.
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell11Apps.size() > 1) {
                                    // An empty folder name leaves the earlier title in place, so
                                    // the last non-empty name wins.
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0) {
                                        cell11Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell11IsFolder = true;
                                }
                                // Only subtitle, title, icon and position are copied from allApps;
                                // other AppInfo fields keep their defaults.
                                AppInfo appInformation11 = new AppInfo();
                                appInformation11.subtitle = allApps.get(pos).subtitle;
                                appInformation11.title = allApps.get(pos).title;
                                appInformation11.icon = allApps.get(pos).icon;
                                appInformation11.position = allApps.get(pos).position;
                                cell11Items.add(appInformation11);
                                break;
                            case 12:
                                cell12HasApps = true;
                                if (!cell12Apps.contains(packageName)) {
                                    if (!idList12.contains(pos)) {
                                        idList12.add(pos);
                                    }
                                    cell12Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell12Apps.size() > 1) {
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0) {
                                        cell12Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell12IsFolder = true;
                                }
                                AppInfo appInformation12 = new AppInfo();
                                appInformation12.subtitle = allApps.get(pos).subtitle;
                                appInformation12.title = allApps.get(pos).title;
                                appInformation12.icon = allApps.get(pos).icon;
                                appInformation12.position = allApps.get(pos).position;
                                cell12Items.add(appInformation12);
                                break;
                            case 13:
                                cell13HasApps = true;
                                if (!cell13Apps.contains(packageName)) {
                                    if (!idList13.contains(pos)) {
                                        idList13.add(pos);
                                    }
                                    cell13Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell13Apps.size() > 1) {
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0) {
                                        cell13Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell13IsFolder = true;
                                }
                                AppInfo appInformation13 = new AppInfo();
                                appInformation13.subtitle = allApps.get(pos).subtitle;
                                appInformation13.title = allApps.get(pos).title;
                                appInformation13.icon = allApps.get(pos).icon;
                                appInformation13.position = allApps.get(pos).position;
                                cell13Items.add(appInformation13);
                                break;
                            case 14:
                                cell14HasApps = true;
                                if (!cell14Apps.contains(packageName)) {
                                    if (!idList14.contains(pos)) {
                                        idList14.add(pos);
                                    }
                                    cell14Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell14Apps.size() > 1){
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0){
                                        cell14Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell14IsFolder = true;
                                }
                                AppInfo appInformation14 = new AppInfo();
                                appInformation14.subtitle = allApps.get(pos).subtitle;
                                appInformation14.title = allApps.get(pos).title;
                                appInformation14.icon = allApps.get(pos).icon;
                                appInformation14.position = allApps.get(pos).position;
                                cell14Items.add(appInformation14);
                                break;
                            case 21:
                                cell21HasApps = true;
                                if (!cell21Apps.contains(packageName)) {
                                    if (!idList21.contains(pos)) {
                                        idList21.add(pos);
                                    }
                                    cell21Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell21Apps.size() > 1){
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0) {
                                        cell21Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell21IsFolder = true;
                                }
                                AppInfo appInformation21 = new AppInfo();
                                appInformation21.subtitle = allApps.get(pos).subtitle;
                                appInformation21.title = allApps.get(pos).title;
                                appInformation21.icon = allApps.get(pos).icon;
                                appInformation21.position = allApps.get(pos).position;
                                // Cell 21 goes into cell21Items, the fifth of the numbered lists.
                                cell21Items.add(appInformation21);
                                break;
                            case 22:
                                cell22HasApps = true;
                                if (!cell22Apps.contains(packageName)){
                                    if (!idList22.contains(pos)) {
                                        idList22.add(pos);
                                    }
                                    cell22Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell22Apps.size() > 1){
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0) {
                                        cell22Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell22IsFolder = true;
                                }
                                AppInfo appInformation22 = new AppInfo();
                                appInformation22.subtitle = allApps.get(pos).subtitle;
                                appInformation22.title = allApps.get(pos).title;
                                appInformation22.icon = allApps.get(pos).icon;
                                appInformation22.position = allApps.get(pos).position;
                                // From cell 22 onward each cell has its own item list.
                                cell22Items.add(appInformation22);
                                break;
                            case 23:
                                cell23HasApps = true;
                                if (!cell23Apps.contains(packageName)) {
                                    if (!idList23.contains(pos)) {
                                        idList23.add(pos);
                                    }
                                    cell23Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1 &&
                                        cell23Apps.size() > 1){
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0) {
                                        cell23Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell23IsFolder = true;
                                }
                                AppInfo appInformation23 = new AppInfo();
                                appInformation23.subtitle = allApps.get(pos).subtitle;
                                appInformation23.title = allApps.get(pos).title;
                                appInformation23.icon = allApps.get(pos).icon;
                                appInformation23.position = allApps.get(pos).position;
                                cell23Items.add(appInformation23);
                                break;
                            case 24:
                                cell24HasApps = true;
                                if (!cell24Apps.contains(packageName)){
                                    if (!idList24.contains(pos)) {
                                        idList24.add(pos);
                                    }
                                    cell24Apps.add(packageName);
                                }
                                if(installedAppInfos.get(i).getScDrawer() > 1
                                        && cell24Apps.size() > 1){
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0){
                                        cell24Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell24IsFolder = true;
                                }
                                AppInfo appInformation24 = new AppInfo();
                                appInformation24.subtitle = allApps.get(pos).subtitle;
                                appInformation24.title = allApps.get(pos).title;
                                appInformation24.icon = allApps.get(pos).icon;
                                appInformation24.position = allApps.get(pos).position;
                                cell24Items.add(appInformation24);
                                break;
                            case 31:
                                cell31HasApps = true;
                                if (!cell31Apps.contains(packageName)) {
                                    if (!idList31.contains(pos)) {
                                        idList31.add(pos);
                                    }
                                    cell31Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell31Apps.size() > 1) {
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0) {
                                        cell31Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell31IsFolder = true;
                                }
                                AppInfo appInformation31 = new AppInfo();
                                appInformation31.subtitle = allApps.get(pos).subtitle;
                                appInformation31.title = allApps.get(pos).title;
                                appInformation31.icon = allApps.get(pos).icon;
                                appInformation31.position = allApps.get(pos).position;
                                cell31Items.add(appInformation31);
                                break;
                            case 32:
                                cell32HasApps = true;
                                if (!cell32Apps.contains(packageName)) {
                                    if (!idList32.contains(pos)) {
                                        idList32.add(pos);
                                    }
                                    cell32Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell32Apps.size() > 1){
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0) {
                                        cell32Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell32IsFolder = true;
                                }
                                AppInfo appInformation32 = new AppInfo();
                                appInformation32.subtitle = allApps.get(pos).subtitle;
                                appInformation32.title = allApps.get(pos).title;
                                appInformation32.icon = allApps.get(pos).icon;
                                appInformation32.position = allApps.get(pos).position;
                                cell32Items.add(appInformation32);
                                break;
                            case 33:
                                cell33HasApps = true;
                                if (!cell33Apps.contains(packageName)){
                                    if (!idList33.contains(pos)) {
                                        idList33.add(pos);
                                    }
                                    cell33Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell33Apps.size() > 1){
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0){
                                        cell33Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell33IsFolder = true;
                                }
                                AppInfo appInformation33 = new AppInfo();
                                appInformation33.subtitle = allApps.get(pos).subtitle;
                                appInformation33.title = allApps.get(pos).title;
                                appInformation33.icon = allApps.get(pos).icon;
                                appInformation33.position = allApps.get(pos).position;
                                cell33Items.add(appInformation33);
                                break;
                            // Cell 34 records indices in gameIndices and its folder state in
                            // cell34IsFolder.
                            case 34:
                                cell34HasApps = true;
                                if (!cell34Apps.contains(packageName)){
                                    if (!gameIndices.contains(pos)) {
                                        gameIndices.add(pos);
                                    }
                                    cell34Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell34Apps.size() > 1){
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0){
                                        cell34Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell34IsFolder = true;
                                }
                                AppInfo appInformation34 = new AppInfo();
                                appInformation34.subtitle = allApps.get(pos).subtitle;
                                appInformation34.title = allApps.get(pos).title;
                                appInformation34.icon = allApps.get(pos).icon;
                                appInformation34.position = allApps.get(pos).position;
                                cell34Items.add(appInformation34);
                                break;
                            // Cell 41 records indices in googleIndices.
                            case 41:
                                cell41HasApps = true;
                                if (!cell41Apps.contains(packageName)){
                                    if (!googleIndices.contains(pos)) {
                                        googleIndices.add(pos);
                                    }
                                    cell41Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell41Apps.size() > 1){
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0){
                                        cell41Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell41IsFolder = true;
                                }
                                AppInfo appInformation41 = new AppInfo();
                                appInformation41.subtitle = allApps.get(pos).subtitle;
                                appInformation41.title = allApps.get(pos).title;
                                appInformation41.icon = allApps.get(pos).icon;
                                appInformation41.position = allApps.get(pos).position;
                                cell41Items.add(appInformation41);
                                break;
                            case 42:
                                cell42HasApps = true;
                                if (!cell42Apps.contains(packageName)) {
                                    if (!idList42.contains(pos)) {
                                        idList42.add(pos);
                                    }
                                    cell42Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell42Apps.size() > 1){
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0){
                                        cell42Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell42IsFolder = true;
                                }
                                AppInfo appInformation42 = new AppInfo();
                                appInformation42.subtitle = allApps.get(pos).subtitle;
                                appInformation42.title = allApps.get(pos).title;
                                appInformation42.icon = allApps.get(pos).icon;
                                appInformation42.position = allApps.get(pos).position;
                                cell42Items.add(appInformation42);
                                break;
                            case 43:
                                cell43HasApps = true;
                                if (!cell43Apps.contains(packageName)) {
                                    if (!idList43.contains(pos)) {
                                        idList43.add(pos);
                                    }
                                    cell43Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell43Apps.size() > 1){
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0){
                                        cell43Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell43IsFolder = true;
                                }
                                AppInfo appInformation43 = new AppInfo();
                                appInformation43.subtitle = allApps.get(pos).subtitle;
                                appInformation43.title = allApps.get(pos).title;
                                appInformation43.icon = allApps.get(pos).icon;
                                appInformation43.position = allApps.get(pos).position;
                                cell43Items.add(appInformation43);
                                break;
                            // Cell 44 records indices in idList44 and its folder state in
                            // cell44IsFolder.
                            case 44:
                                cell44HasApps = true;
                                if (!cell44Apps.contains(packageName)){
                                    if (!idList44.contains(pos)) {
                                        idList44.add(pos);
                                    }
                                    cell44Apps.add(packageName);
                                }
                                if (installedAppInfos.get(i).getScDrawer() > 1
                                        && cell44Apps.size() > 1) {
                                    if (installedAppInfos.get(i).getScDrawerName().length() > 0) {
                                        cell44Title = installedAppInfos.get(i).getScDrawerName();
                                    }
                                    cell44IsFolder = true;
                                }
                                AppInfo appInformation44 = new AppInfo();
                                appInformation44.subtitle = allApps.get(pos).subtitle;
                                appInformation44.title = allApps.get(pos).title;
                                appInformation44.icon = allApps.get(pos).icon;
                                appInformation44.position = allApps.get(pos).position;
                                cell44Items.add(appInformation44);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Syncs the invite views and this activity's invitesSent preference with the stored invite
     * state. It also prompts with a dialog whenever invites are not marked as sent.
     */
    private void promptInviteContacts () {
        // Only the value 1 counts as sent. The default of 0, or any other value, shows the invite
        // UI.
        int inviteCon = PrefsHelper.getInt(this, "invite_contacts_sent", 0);
        if (inviteCon == 1) {
            hideInvite = true;
            // getPreferences is private to this activity, so invitesSent is kept apart from what
            // PrefsHelper reads. apply writes in the background.
            SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("invitesSent", true);
            editor.apply();
            inviteFriendsButton.setVisibility(View.GONE);
            inviteBanner.setVisibility(View.GONE);
        } else {
            hideInvite = false;
            SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("invitesSent", false);
            editor.apply();
            // The counter goes back to 0 on every call while invites are not sent.
            inviteCounter = 0;
            inviteFriendsButton.setVisibility(View.VISIBLE);
            inviteBanner.setVisibility(View.VISIBLE);
        }
        // No state is recorded when the dialog is shown, so every call re-prompts until the stored
        // value becomes 1.
        if (inviteCon != 1) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Bonus Hub")
                    .setIcon(R.drawable.launcher_icon)
                    .setMessage("Do you want to invite your contacts to Bonus Hub to earn an extra 10,000 M! instantly?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passes null where a clicked view would normally go.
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
    }

    /**
     * getRealMetrics needs API 17.
     */
    @SuppressLint("NewApi")
    private int measureNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        // Overwrites the same metrics object, so usableHeight must be read first.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // The value is never negative. Equal heights, or a usable height that is larger, return 0.
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    /**
     * Shared across all instances of this activity and created lazily in loadAndSortApps.
     */
    /**
     * Reset to 0 by promptInviteContacts each time invites are not marked as sent.
     */

    /**
     * Folder flag for cell 34, set in loadAndSortApps and reset in clearAppLists.
     */

    /**
     * Resets per-cell data so loadAndSortApps can rebuild from scratch. Only folder flags, index
     * lists, package lists and item lists are reset. HasApps flags and titles keep their previous
     * values.
     */
    private void clearAppLists() {
        //clear all items
        cell11IsFolder = false;
        cell12IsFolder = false;
        cell13IsFolder = false;
        cell14IsFolder = false;
        idList11.clear();
        idList12.clear();
        idList13.clear();
        idList14.clear();
        cell11Apps.clear();
        cell12Apps.clear();
        cell13Apps.clear();
        cell14Apps.clear();
        cell21IsFolder = false;
        cell22IsFolder = false;
        cell23IsFolder = false;
        cell24IsFolder = false;
        idList21.clear();
        idList22.clear();
        idList23.clear();
        idList24.clear();
        cell21Apps.clear();
        cell22Apps.clear();
        cell23Apps.clear();
        cell24Apps.clear();
        cell31IsFolder = false;
        cell32IsFolder = false;
        cell33IsFolder = false;
        cell34IsFolder = false;
        idList31.clear();
        idList32.clear();
        idList33.clear();
        gameIndices.clear();
        cell31Apps.clear();
        cell32Apps.clear();
        cell33Apps.clear();

        cell34Apps.clear();
        cell41IsFolder = false;
        cell42IsFolder = false;
        cell43IsFolder = false;
        cell44IsFolder = false;
        googleIndices.clear();
        idList42.clear();
        idList43.clear();
        idList44.clear();
        cell41Apps.clear();
        cell42Apps.clear();
        cell43Apps.clear();
        cell44Apps.clear();

        cell11Items.clear();
        cell12Items.clear();
        cell13Items.clear();
        cell14Items.clear();
        cell21Items.clear();
        cell22Items.clear();
        cell23Items.clear();
        cell24Items.clear();
        cell31Items.clear();
        cell32Items.clear();
        cell33Items.clear();
        cell34Items.clear();
        cell41Items.clear();
        cell42Items.clear();
        cell43Items.clear();
        cell44Items.clear();
    }
    /**
     * Builds the four category tiles from one shared layout and puts each into its slot. Each slot
     * ends up with exactly one tile however many times this runs.
     */
    private void inflateCategoryTiles() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it yet. Adding it here would put it in the slot before removeAllViews
        // below clears that slot.
        final View folderOne = Objects.requireNonNull(inflater).inflate(R.layout.folder_cell_item, cardSlotOne, false);
        // Every tile uses the same layout, so the image and text ids are the same in all four
        // tiles.
        ImageView folderOneImage = folderOne.findViewById(R.id.folderOneImage);
        folderOneImage.setImageDrawable(getResources().getDrawable(R.drawable.folder_one_round));
        TextView folderOneText = folderOne.findViewById(R.id.folderOneText);
        folderOneText.setText(R.string.featured_tile_name);

        final View folderTwo = inflater.inflate(R.layout.folder_cell_item, cardSlotTwo, false);
        ImageView folderTwoImage = folderTwo.findViewById(R.id.folderOneImage);
        folderTwoImage.setImageDrawable(getResources().getDrawable(R.drawable.folder_two_round));
        TextView folderTwoText = folderTwo.findViewById(R.id.folderOneText);
        folderTwoText.setText(R.string.all_apps_tile_name);

        final View folderThree = inflater.inflate(R.layout.folder_cell_item, cardSlotThree, false);
        ImageView folderThreeImage = folderThree.findViewById(R.id.folderOneImage);
        folderThreeImage.setImageDrawable(getResources().getDrawable(R.drawable.folder_three_round));
        TextView folderThreeText = folderThree.findViewById(R.id.folderOneText);
        folderThreeText.setText(R.string.featured_category_tile_name);

        final View folderFour = inflater.inflate(R.layout.folder_cell_item, browserFooter, false);
        ImageView folderFourImage = folderFour.findViewById(R.id.folderOneImage);
        folderFourImage.setImageDrawable(getResources().getDrawable(R.drawable.folder_four_round));
        TextView folderFourText = folderFour.findViewById(R.id.folderOneText);
        folderFourText.setText(R.string.browser_tile_name);
        // Inflation runs on the calling thread, but adding views must happen on the UI thread. If
        // this is already the UI thread, the block runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears the slot first so repeated calls replace the tile instead of stacking
                // copies.
                cardSlotOne.removeAllViews();
                cardSlotOne.addView(folderOne);
                cardSlotOne.refreshDrawableState();
                cardSlotTwo.removeAllViews();
                cardSlotTwo.addView(folderTwo);
                cardSlotTwo.refreshDrawableState();
                cardSlotThree.removeAllViews();
                cardSlotThree.addView(folderThree);
                cardSlotThree.refreshDrawableState();
                browserFooter.removeAllViews();
                browserFooter.addView(folderFour);
                browserFooter.refreshDrawableState();

            }
        });
    }

    /**
     * Activity that lays out a 4 by 4 grid of app cells, named by row digit then column digit, from 11
     * to 44. Each cell either shows a single app in its slot or a folder grid in its holder, never
     * both.
     */

    /**
     * One holder and one slot per cell. When a cell is filled with a single app, its
     * folderGridHolder is set GONE and its cell Slot is set VISIBLE, so only the slot shows.
     */

    /**
     * Grid used by each cell in populateThemeSlots: 11 and 12 use folderGrid11 and folderGrid12;
     * 13 uses appsGrid; 14 uses featureGrid2; 21 to 24 use folderGrid21 to folderGrid24; 31 to 34
     * use featureGrid3 to featureGrid6; 41 and 42 use featureGrid7 and featureGrid8; 43 and 44 use
     * folderGrid43 and folderGrid44.
     */

    public FrameLayout frameLayout;

    /**
     * Must be set before populateThemeSlots runs, because every icon and grid size there derives
     * from it. Any value below 4 gives a cell width of 0, and with it zero-sized icons and grids.
     */
   /**
    * Label views in cell order: row1Label belongs to cell 11, row4Label to 14, row5Label to 21,
    * and so on up to row16Label for cell 44. Each is reassigned to the label inside the most
    * recently inflated slot view for its cell.
    */
   private TextView row1Label, row2Label, row3Label, row4Label, row5Label,
           row6Label, row7Label, row8Label, row9Label, row10Label, row11Label,
           row12Label, row13Label, row14Label, row15Label, row16Label;

    /**
     * Must be assigned before populateThemeSlots runs. saveApp is called once for every cell
     * filled in that call.
     */

    /**
     * Per-cell state, repeated for every cell. HasApps and IsFolder are plain flags, idList holds
     * the allApps index placed in the cell, and the Apps list holds that app's title. A cell is
     * refilled whenever HasApps is false or its Apps list is empty.
     */
    /**
     * Plays the idList role for cell 34 and receives that cell's allApps index.
     */
    /**
     * Plays the idList role for cell 41 and receives that cell's allApps index.
     */
    private List<Integer> idList44 = new ArrayList<>();
    /**
     * Source list for every cell. It is read by index, and each entry's position is also used as
     * an index, so an entry's position must equal its index in this list.
     */
    /**
     * Copies of the apps placed in cells 11, 12, 13, 14 and 21, in that order, one list per cell.
     */

    /**
     * Copies of the apps placed in cells 22, 23, 24 and 31, one list per cell.
     */

    /**
     * Fills every empty cell, row by row from 11 to 44, with the next app in allApps whose
     * subtitle is not listed in disable_apps. Each filled cell gets a fresh slot view, its state
     * fields are updated, the placement is saved through appStore, and a copy of the app is kept
     * in that cell's list. Cells that already hold apps are left as they are.
     */
    private void populateThemeSlots() {
        // Entries are compared with each app's subtitle as exact, case-sensitive strings, so an
        // entry only excludes an app if it matches the subtitle text exactly.
        String[] cameraApp = getResources().getStringArray(R.array.disable_apps);

        /*---Programmatically define layout parameters to be manually set----*/
        // quarter of the screen width, computed with integer division
        double cellWidth = screenWidth / 4;
        // With screenWidth 1080, cellWidth is 270, gridSize is round(118.8) = 119, gridMargin is
        // round(75.6) = 76 and iconSize is round(162.0) = 162. With 1083 the results are the same,
        // because the division drops the remainder.
        int gridSize = (int) Math.round(cellWidth * 0.44);
        // The shares are chosen so that 0.44 + 2 × 0.28 = 1.0: the grid plus its margins on both
        // sides fills one cell width. With screenWidth 1080 this gives 119 + 2 × 76 = 271 against
        // 270, because each part is rounded separately.
        int gridMargin = (int) Math.round(cellWidth * 0.28);
        int iconSize = (int) Math.round(cellWidth * 0.6);
        Math.round(cellWidth * 0.38);

        // A single params instance is handed to every cell's icon and arrow view below, and a
        // single gridParams instance to every cell's grid.
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(gridSize, gridSize);
        gridParams.setMargins(gridMargin, gridMargin, gridMargin, gridMargin);

        Math.round(cellWidth * 0.66);
        Math.round(cellWidth * 0.17);

        // index in allApps from which the next cell looks for an app
        int inc = 0;

        /*-----Cell11------*/
        if (!cell11HasApps || cell11Apps.size() == 0) {
            // Fallback when the scan finds nothing eligible: the cell then shows allApps[0], even
            // if that app is in disable_apps, and inc is left unchanged. allApps must hold at
            // least one entry, because get(clicks) below is called either way.
            int clicks = 0;

            if (allApps.size() > 0) {
                // Only the first cell scans from index 0; every later cell starts from inc.
                for (int i = 0; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        // The entry's position, not the loop index i, becomes the index that is
                        // read below and the point where the next cell starts scanning.
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            idList11.add(clicks);
            cell11Apps.add(allApps.get(clicks).title.toString());
            cell11IsFolder = false;

            // Clearing the slot first means a refilled cell holds exactly one slot view, rather
            // than stacking a new one on top of the old one.
            cell11Slot.removeAllViews();
            cell11Slot.setVisibility(View.VISIBLE);
            // Hiding the holder switches the cell to single-app mode, which is why IsFolder was
            // set to false just above.
            folderGridHolder11.setVisibility(View.GONE);
            folderGrid11.setLayoutParams(gridParams);
            // requireNonNull stops here with a NullPointerException if the inflater service
            // returns null, instead of failing at the inflate call.
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            // cell11Slot only supplies the parent for resolving the root's layout params; with
            // attachToRoot false nothing is attached to it. The view is added to this cell's own
            // slot below.
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row1Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row1Label.setText(allApps.get(clicks).subtitle.toString());

            // setPadding takes raw pixels, so this 8-pixel inset does not scale with screen
            // density, unlike the icon size, which follows screenWidth.
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell11Slot.addView(inflatedView);
            // The flag is set only after the view is in place. Together with the non-empty Apps
            // list, it makes later calls skip this cell.
            cell11HasApps = true;

            // The sixth argument is this cell's number, row digit then column digit, and it
            // changes with each block. The index clicks and the cell's title and subtitle are also
            // stored.
            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    11,
                    1,
                    "",
                    "ios_theme"
            );
            // Runs once for every cell filled in this call, so a cell that is refilled on a later
            // call is saved again.
            appStore.saveApp(info);
            // A new AppInfo carrying four fields of the chosen entry. The icon Drawable is the
            // same object as the one in allApps, not a copy.
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell11Items.add(tempApp);
        }


        /*-----Cell12------*/
        if (!cell12HasApps || cell12Apps.size() == 0) {
            // Example with subtitles [A, B, C] where B is in disable_apps: cell 11 takes index 0
            // and sets inc to 1. Cell 12 scans from 1, skips B, takes position 2 and sets inc to
            // 3. Cell 13's loop then runs zero times, so clicks stays 0 and it shows A again.
            int clicks = 0;
            if (allApps.size() > 0) {
                // A cell that was skipped as already filled does not advance inc. The next empty
                // cell therefore continues after the last app placed in this call, and may pick an
                // app that a skipped cell already shows.
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            idList12.add(clicks);
            cell12Apps.add(allApps.get(clicks).title.toString());
            cell12IsFolder = false;

            cell12Slot.removeAllViews();
            cell12Slot.setVisibility(View.VISIBLE);
            folderGridHolder12.setVisibility(View.GONE);
            folderGrid12.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            // As in cell 11, cell11Slot is only the parent used to resolve layout params; the view
            // is attached to cell12Slot below.
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row2Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row2Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell12Slot.addView(inflatedView);
            cell12HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    12,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell12Items.add(tempApp);
        }

        //13
        /*-----Cell13------*/
        if (!cell13HasApps || cell13Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            idList13.add(clicks);
            cell13Apps.add(allApps.get(clicks).title.toString());
            cell13IsFolder = false;

            cell13Slot.removeAllViews();
            cell13Slot.setVisibility(View.VISIBLE);
            folderGridHolder13.setVisibility(View.GONE);
            // Cell 13 sizes appsGrid, its grid. See the mapping on the grid fields.
            appsGrid.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row3Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row3Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell13Slot.addView(inflatedView);
            cell13HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    13,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell13Items.add(tempApp);
        }

        //14
        /*-----Cell14------*/
        if (!cell14HasApps || cell14Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            idList14.add(clicks);
            cell14Apps.add(allApps.get(clicks).title.toString());
            cell14IsFolder = false;

            cell14Slot.removeAllViews();
            cell14Slot.setVisibility(View.VISIBLE);
            folderGridHolder14.setVisibility(View.GONE);
            // Cell 14 sizes featureGrid2.
            featureGrid2.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row4Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row4Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell14Slot.addView(inflatedView);
            cell14HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    14,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell14Items.add(tempApp);
        }

        //21
        /*-----Cell21------*/
        if (!cell21HasApps || cell21Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            // Cell 21 starts the second row. Its copy goes into cell21Items, the last of the numbered
            // lists; from cell 22 on, copies go into the cellNNItems lists.
            idList21.add(clicks);
            cell21Apps.add(allApps.get(clicks).title.toString());
            cell21IsFolder = false;

            cell21Slot.removeAllViews();
            cell21Slot.setVisibility(View.VISIBLE);
            folderGridHolder21.setVisibility(View.GONE);
            folderGrid21.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row5Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row5Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell21Slot.addView(inflatedView);
            cell21HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    21,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell21Items.add(tempApp);
        }

        //22
        /*-----Cell22------*/
        if (!cell22HasApps || cell22Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            idList22.add(clicks);
            cell22Apps.add(allApps.get(clicks).title.toString());
            cell22IsFolder = false;

            cell22Slot.removeAllViews();
            cell22Slot.setVisibility(View.VISIBLE);
            folderGridHolder22.setVisibility(View.GONE);
            folderGrid22.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row6Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row6Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell22Slot.addView(inflatedView);
            cell22HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    22,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell22Items.add(tempApp);
        }

        //23
        /*-----Cell23------*/
        if (!cell23HasApps || cell23Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            idList23.add(clicks);
            cell23Apps.add(allApps.get(clicks).title.toString());
            cell23IsFolder = false;

            cell23Slot.removeAllViews();
            cell23Slot.setVisibility(View.VISIBLE);
            folderGridHolder23.setVisibility(View.GONE);
            folderGrid23.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row7Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row7Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell23Slot.addView(inflatedView);
            cell23HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    23,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell23Items.add(tempApp);

        }

        //24
        /*-----Cell24------*/
        if (!cell24HasApps || cell24Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            idList24.add(clicks);
            cell24Apps.add(allApps.get(clicks).title.toString());
            cell24IsFolder = false;

            cell24Slot.removeAllViews();
            cell24Slot.setVisibility(View.VISIBLE);
            folderGridHolder24.setVisibility(View.GONE);
            folderGrid24.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row8Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row8Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell24Slot.addView(inflatedView);
            cell24HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    24,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell24Items.add(tempApp);

        }

        //31
        /*-----Cell31------*/
        if (!cell31HasApps || cell31Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            idList31.add(clicks);
            cell31Apps.add(allApps.get(clicks).title.toString());
            cell31IsFolder = false;

            cell31Slot.removeAllViews();
            cell31Slot.setVisibility(View.VISIBLE);
            folderGridHolder31.setVisibility(View.GONE);
            // Cells 31 to 42 size featureGrid3 to featureGrid8, one per cell in order.
            featureGrid3.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row9Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row9Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell31Slot.addView(inflatedView);
            cell31HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    31,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell31Items.add(tempApp);
        }

        //32
        /*-----Cell32------*/
        if (!cell32HasApps || cell32Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            idList32.add(clicks);
            cell32Apps.add(allApps.get(clicks).title.toString());
            cell32IsFolder = false;

            cell32Slot.removeAllViews();
            cell32Slot.setVisibility(View.VISIBLE);
            folderGridHolder32.setVisibility(View.GONE);
            featureGrid4.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row10Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row10Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell32Slot.addView(inflatedView);
            cell32HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    32,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell32Items.add(tempApp);
        }

        //33
        /*-----Cell33------*/
        if (!cell33HasApps || cell33Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            idList33.add(clicks);
            cell33Apps.add(allApps.get(clicks).title.toString());
            cell33IsFolder = false;

            cell33Slot.removeAllViews();
            cell33Slot.setVisibility(View.VISIBLE);
            folderGridHolder33.setVisibility(View.GONE);
            featureGrid5.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row11Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row11Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell33Slot.addView(inflatedView);
            cell33HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    33,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell33Items.add(tempApp);
        }
        //34
        /*-----Cell34------*/
        if (!cell34HasApps || cell34Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            // For cell 34 the chosen index is recorded in gameIndices rather than in an idList34.
            gameIndices.add(clicks);
            cell34Apps.add(allApps.get(clicks).title.toString());
            cell34IsFolder = false;

            cell34Slot.removeAllViews();
            cell34Slot.setVisibility(View.VISIBLE);
            folderGridHolder34.setVisibility(View.GONE);
            featureGrid6.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row12Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row12Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell34Slot.addView(inflatedView);
            cell34HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    34,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell34Items.add(tempApp);
        }

        //41
        /*-----Cell41------*/
        if (!cell41HasApps || cell41Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            // For cell 41 the chosen index is recorded in googleIndices rather than in an
            // idList41.
            googleIndices.add(clicks);
            cell41Apps.add(allApps.get(clicks).title.toString());
            cell41IsFolder = false;

            cell41Slot.removeAllViews();
            cell41Slot.setVisibility(View.VISIBLE);
            folderGridHolder41.setVisibility(View.GONE);
            featureGrid7.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row13Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row13Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell41Slot.addView(inflatedView);
            cell41HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    41,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell41Items.add(tempApp);
        }

        //42
        /*-----Cell42------*/
        if (!cell42HasApps || cell42Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            idList42.add(clicks);
            cell42Apps.add(allApps.get(clicks).title.toString());
            cell42IsFolder = false;

            cell42Slot.removeAllViews();
            cell42Slot.setVisibility(View.VISIBLE);
            folderGridHolder42.setVisibility(View.GONE);
            featureGrid8.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row14Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row14Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell42Slot.addView(inflatedView);
            cell42HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    42,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell42Items.add(tempApp);
        }

        //43
        /*-----Cell43------*/
        if (!cell43HasApps || cell43Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        inc = clicks + 1;
                        break;
                    }
                }
            }

            idList43.add(clicks);
            cell43Apps.add(allApps.get(clicks).title.toString());
            cell43IsFolder = false;

            cell43Slot.removeAllViews();
            cell43Slot.setVisibility(View.VISIBLE);
            folderGridHolder43.setVisibility(View.GONE);
            folderGrid43.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row15Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row15Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell43Slot.addView(inflatedView);
            cell43HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    43,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell43Items.add(tempApp);
        }

        //44
        /*-----Cell44------*/
        if (!cell44HasApps || cell44Apps.size() == 0) {
            int clicks = 0;
            if (allApps.size() > 0) {
                // This is the last cell, so the scan does not update inc; no later cell reads it.
                for (int i = inc; i < allApps.size(); i++) {
                    if (!Arrays.asList(cameraApp).contains(allApps.get(i).subtitle.toString())) {
                        clicks = allApps.get(i).position;
                        break;
                    }
                }
            }

            idList44.add(clicks);
            cell44Apps.add(allApps.get(clicks).title.toString());
            cell44IsFolder = false;

            cell44Slot.removeAllViews();
            cell44Slot.setVisibility(View.VISIBLE);
            folderGridHolder44.setVisibility(View.GONE);
            folderGrid44.setLayoutParams(gridParams);
            LayoutInflater inflater = (LayoutInflater) Objects.requireNonNull(getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            // Every cell passes cell11Slot here, so cell11Slot must be a LinearLayout for the slot
            // layout's params to resolve the same way in all sixteen cells.
            View inflatedView = inflater.inflate(R.layout.app_slot_layout, cell11Slot, false);
            ImageView featureIcon = inflatedView.findViewById(R.id.featureSlotImage);
            featureIcon.setLayoutParams(imgLayoutParams);
            featureIcon.setImageDrawable(allApps.get(clicks).icon);
            row16Label = inflatedView.findViewById(R.id.featureSlotLabel);
            row16Label.setText(allApps.get(clicks).subtitle.toString());
            featureIcon.setPadding(8, 8, 8, 8);
            ImageView openApp = inflatedView.findViewById(R.id.cardOpenApp);
            openApp.setLayoutParams(imgLayoutParams);
            openApp.setVisibility(View.VISIBLE);
            openApp.setBackground(getResources().getDrawable(R.drawable.nav_arrow));

            cell44Slot.addView(inflatedView);
            cell44HasApps = true;

            AppInfo2 info = new AppInfo2(
                    1L,
                    allApps.get(clicks).subtitle.toString(),
                    allApps.get(clicks).title.toString(),
                    clicks,
                    1,
                    44,
                    1,
                    "",
                    "ios_theme"
            );
            appStore.saveApp(info);
            AppInfo tempApp = new AppInfo();
            tempApp.subtitle = allApps.get(clicks).subtitle;
            tempApp.title = allApps.get(clicks).title;
            tempApp.icon = allApps.get(clicks).icon;
            tempApp.position = allApps.get(clicks).position;
            cell44Items.add(tempApp);
        }
    }

    /**
     * Home screen activity. It also receives GoogleApiClient connection and connection-failure
     * callbacks.
     */
    public LinearLayout dismissLayout;
    public LinearLayout selectionLayout;

    public int registerStatus;
    private TextView usernameLabel;
    private TextView totalDataText;
    private TextView dataUsageText;
    private Banner adBanner;

    public FrameLayout contentFrame;
    public FrameLayout sheetFrame;
    public FrameLayout dialogFrame;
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
        cell23View.setBackground(null);
        cell24View.setBackground(null);

        cell31View.setBackground(null);
        cell32View.setBackground(null);
        cell33View.setBackground(null);
        cell34View.setBackground(null);

        cell41View.setBackground(null);
        cell42View.setBackground(null);
        cell43View.setBackground(null);
        cell44View.setBackground(null);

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
            return Settings.Secure.getInt(contentResolver, "lock_pattern_autolock") == 1;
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
            return;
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

    /**
     * Home screen activity with sixteen cells. Each cell shows either one app as a shortcut or a grid
     * previewing up to nine apps. The cell numbers are 11–14, 21–24, 31–34 and 41–44.
     */
	/**
	 * Shared by every instance because it is static. Indexes taken from indexOfAppName are used
	 * directly as positions in this list. The single-app rebuild reads the subtitle and icon of
	 * that entry.
	 */
	/**
	 * Must be set before checkFolderChangeFn runs, because every icon size is derived from it. A
	 * value of 0 gives cellWidth 0, so innerSize and act2Inner are 0 as well and the icons get
	 * zero-pixel params.
	 */
	/**
	 * The list checkFolderChangeFn copies into a cell, read only through each entry's title. It
	 * must be non-null whenever a known cell number is passed, since the loop calls size() on it
	 * first.
	 */
	/**
	 * The sixteen grids are declared in cell order 11, 12, 13, 14, 21 … 44, and
	 * checkFolderChangeFn fills them in that order. So appsGrid serves cell 13, featureGrid2
	 * serves cell 14, and featureGrid3 to featureGrid8 serve cells 31 to 42.
	 */
	/**
	 * One adapter per cell, in the same cell order as the grids: adapter1 belongs to cell 11,
	 * adapter16 to cell 44. Each is rebuilt from scratch on every folder rebuild of its cell.
	 */
	/**
	 * Given to the frame image of a single-app shortcut under the universe style. It must be
	 * assigned before such a rebuild, because View.setLayoutParams rejects null with an exception.
	 */
	/**
	 * Each cell owns a folder holder and a shortcut slot. A single-app rebuild makes the slot
	 * visible and sets the holder to GONE.
	 */
	/**
	 * Written to both the width and height of the params checkFolderChangeFn reads at its start,
	 * so those params always end up square.
	 */
	/**
	 * Chooses the single-app shortcut layout. Only "ios_style_theme" and "universe_style_theme"
	 * are handled. Any other value leaves the inflated shortcut without an icon or name, but it is
	 * still added to the slot.
	 */

	/**
	 * Initialised to false, so the boxed value is never null here. checkFolderChangeFn sets the
	 * cell's flag to false whenever that cell is rebuilt with exactly one app.
	 */
	/**
	 * The reference is final; only the contents change. Each rebuild clears the list and refills
	 * it with titles in activeDrawerApps order, keeping duplicate titles.
	 */

	/**
	 * Reassigned on each rebuild from buildAppList. The matching folderPreviewApps list holds
	 * at most nine entries when built by checkFolderChangeFn.
	 */

	// Rebuilds the home cell at the given location from activeDrawerApps:
	// a single app becomes a shortcut icon, otherwise the folder preview grid is refreshed.
	private void checkFolderChangeFn(int posn, String active_theme) {
		// icon sizes derived from a quarter of the screen width
		int cellWidth = screenWidth/4;
		// At screenWidth 1080: cellWidth is 270, innerSize is round(121.5) = 122 and act2Inner is
		// round(162.0) = 162. The integer division drops the remainder first, so 1083 also gives
		// cellWidth 270.
		int innerSize = (int) Math.round(cellWidth * 0.45);
		int act2Inner = (int) Math.round(cellWidth * 0.60);
		// A square frame of act2Inner pixels on each side, used for the ios-style shortcut
		// background or for the bare icon.
		LinearLayout.LayoutParams myIconParams = new LinearLayout.LayoutParams(act2Inner, act2Inner);
		// The smaller square used for an icon that sits inside the ios frame. At 1080 px that is
		// 122 inside 162.
		LinearLayout.LayoutParams innIconParams = new LinearLayout.LayoutParams(innerSize, innerSize);
		// Read from folderGrid11 whatever posn is. getLayoutParams returns the object the view
		// holds, so the next line resizes folderGrid11's own params on every call. Under the
		// universe style this same object is also given to the single-app icon.
		ViewGroup.LayoutParams params = folderGrid11.getLayoutParams(); // get the params of the gridview
		params.height = params.width = gridSize;
		// Loaded on every call, even when the ios-style check is never reached. Membership is
		// tested later by exact, case-sensitive string equality against an app's subtitle.
		String[] stockpackageNames = getResources().getStringArray(R.array.stockpackageNames);
		Log.d("checkFolderChangeFn"," activeLocation " + posn);
		Log.d("checkFolderChangeFn"," active_theme " + active_theme);

		// posn must be one of the sixteen cell numbers; any other value goes to default. Every
		// path, including default, ends with exactly one applyTheme(false).
		switch (posn) {
			case 11: {
				// The clear must come before the loop. It makes the list mirror activeDrawerApps
				// and makes the log's get(i) read the title just added. Without it, old titles
				// stay at the front, the size test below sees the sum of old and new, and the log
				// prints stale names.
				this.cell11Apps.clear(); // clear these every time you get here
				// Every entry's title must be non-null, because toString is called on it.
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell11Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_11_app_list_pack " + this.cell11Apps.get(i));
				}
				// Built from the title list filled just above, so it must stay after the loop.
				this.cell11Items = buildAppList(this.cell11Apps);

				// Exactly one title makes a plain shortcut. An empty drawer list and two or more
				// titles both take the folder branch; the empty case gives a preview grid with no
				// items.
				if (this.cell11Apps.size() == 1) {
					this.cell11IsFolder = false;
					// The single title must resolve to a valid position in allApps. An
					// out-of-range value makes the allApps.get calls below throw
					// IndexOutOfBoundsException.
					final int idex = indexOfAppName(this.cell11Apps.get(0));
					// Fails immediately with a NullPointerException if the inflater service is
					// missing, rather than later inside inflate.
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					// Inflated with the slot as parent but not attached. The parent supplies
					// layout params for the root view, and the actual attach happens later on the
					// UI thread after the slot is emptied.
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell11Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					// Chosen by the field themeStyle, not by the active_theme argument. The folder
					// branch below uses active_theme instead.
					if (themeStyle.equals("ios_style_theme")) {
						Log.d("checkFolderChangeFn"," ios_style_theme || " + allApps.get(idex).subtitle);
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						// Subtitles found in stockpackageNames keep the bare icon at act2Inner.
						// All others get a smaller icon placed over the ios frame.
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							Log.d("checkFolderChangeFn"," ** true **");
							// Inner icon at innerSize with the frame at act2Inner. At 1080 px that
							// is a 122-pixel icon centred in a 162-pixel frame.
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							Log.d("checkFolderChangeFn"," ** false ** -- ** " + myIconParams.width);
							// A listed subtitle gets no frame; its icon fills the whole act2Inner
							// square.
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						// The icon takes the gridSize square params read at the top. The frame
						// below takes universeIconParams.
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					// View changes are posted to the UI thread. If this is already the UI thread,
					// runOnUiThread runs the block at once.
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Emptying the slot first keeps it at one child. Without it, each
							// rebuild would stack another shortcut beside the old one.
							cell11Slot.removeAllViews(); // remove previous content
							cell11Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder11.setVisibility(View.GONE); // hide the folder grid
							cell11Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					// The preview shows at most nine apps. For example, twelve apps in the cell
					// give a nine-item preview.
					if (this.cell11Items.size() < 9) {
						// Below nine items the preview is the very same list object as
						// cell11Items, so a change to either shows in both.
						this.folderPreviewApps11 = this.cell11Items;
					} else {
						// subList is only a view of cell11Items. Copying it into a new ArrayList
						// keeps the preview valid if cell11Items is later changed structurally.
						this.folderPreviewApps11 = new ArrayList<>(this.cell11Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_11 size == " + this.folderPreviewApps11.size());
					// active_theme must be non-null here, because equals is called on it.
					// "default" picks the plain item layout; any other value picks the themed one.
					if (active_theme.equals("default")) {
						this.adapter1 = new ArrayAdapter<>(this, 0);
						this.adapter1 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps11) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								// A recycled view already has the same single layout, so only the
								// icon needs replacing.
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								// Reads the field folderPreviewApps11 when each item is drawn, not
								// the list the adapter was built with. Both are the same object
								// until the next rebuild reassigns the field.
								ic.setImageDrawable(folderPreviewApps11.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter1 = new ArrayAdapter<>(this, 0);
						// This themed adapter has no position cut-off. It depends on the preview
						// list being capped at nine entries above.
						this.adapter1 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps11) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps11.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter1.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The grid is detached from its old adapter before the new one, built
							// on the fresh preview list, is bound.
							folderGrid11.setAdapter(null);
							folderGrid11.setAdapter(adapter1); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Same steps as cell 11, using the cell 12 title list, slot, holder, adapter2 and
			// folderGrid12.
			case 12: {
				// Emptied first so the titles match activeDrawerApps exactly and each logged
				// get(i) is the title just added.
				this.cell12Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell12Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_12_app_list_pack " + this.cell12Apps.get(i));
				}
				this.cell12Items = buildAppList(this.cell12Apps);

				// One title gives a shortcut; zero or several give the preview grid.
				if (this.cell12Apps.size() == 1) {
					this.cell12IsFolder = false;
					final int idex = indexOfAppName(this.cell12Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					// Not attached yet. The slot is only consulted for layout params until the
					// UI-thread block adds the view.
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell12Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						// Exact string match of the subtitle against stockpackageNames decides
						// whether the ios frame is drawn.
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Removes any earlier shortcut so cell 12 never shows two.
							cell12Slot.removeAllViews(); // remove previous content
							cell12Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder12.setVisibility(View.GONE); // hide the folder grid
							cell12Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					if (this.cell12Items.size() < 9) {
						// Under nine items, folderPreviewApps12 and cell12Items are one shared
						// list.
						this.folderPreviewApps12 = this.cell12Items;
					} else {
						// First nine items copied out. Ten apps preview nine, and the copy is
						// independent of cell12Items.
						this.folderPreviewApps12 = new ArrayList<>(this.cell12Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_12 size == " + this.folderPreviewApps12.size());
					// Only the exact value "default" uses the plain layout. A null active_theme
					// throws here.
					if (active_theme.equals("default")) {
						this.adapter2 = new ArrayAdapter<>(this, 0);
						this.adapter2 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps12) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps12.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter2 = new ArrayAdapter<>(this, 0);
						this.adapter2 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps12) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps12.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter2.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The old adapter is dropped before adapter2 is bound to folderGrid12.
							folderGrid12.setAdapter(null);
							folderGrid12.setAdapter(adapter2); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 13 follows the cell 11 steps with its own lists, slot, holder and adapter3.
			case 13: {
				// Cleared so the list mirrors activeDrawerApps and the size test below counts only
				// this call's titles.
				this.cell13Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell13Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_13_app_list_pack " + this.cell13Apps.get(i));
				}
				this.cell13Items = buildAppList(this.cell13Apps);

				// The single-app shortcut is used only for a size of exactly 1.
				if (this.cell13Apps.size() == 1) {
					this.cell13IsFolder = false;
					final int idex = indexOfAppName(this.cell13Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					// The parent is given for layout params only; attaching waits for the
					// UI-thread block.
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell13Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The slot is emptied before the new shortcut is added, keeping one
							// child.
							cell13Slot.removeAllViews(); // remove previous content
							cell13Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder13.setVisibility(View.GONE); // hide the folder grid
							cell13Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					if (this.cell13Items.size() < 9) {
						// Fewer than nine items: the preview and cell13Items are the same object.
						this.folderPreviewApps13 = this.cell13Items;
					} else {
						// Nine or more: an independent copy of the first nine. Fifteen apps
						// preview nine.
						this.folderPreviewApps13 = new ArrayList<>(this.cell13Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_13 size == " + this.folderPreviewApps13.size());
					// active_theme is dereferenced here and must not be null. Only "default"
					// selects the plain layout.
					if (active_theme.equals("default")) {
						this.adapter3 = new ArrayAdapter<>(this, 0);
						this.adapter3 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps13) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps13.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter3 = new ArrayAdapter<>(this, 0);
						this.adapter3 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps13) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps13.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter3.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// appsGrid is the third grid in field order, which is the order used
							// for cell 13.
							appsGrid.setAdapter(null);
							appsGrid.setAdapter(adapter3); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 14 repeats the cell 11 steps using adapter4 and featureGrid2.
			case 14: {
				// Clearing first keeps the title list equal to activeDrawerApps in length and
				// order.
				this.cell14Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell14Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_14_app_list_pack " + this.cell14Apps.get(i));
				}
				this.cell14Items = buildAppList(this.cell14Apps);

				// Exactly one title gives a shortcut; an empty list reaches the preview branch
				// with nothing to show.
				if (this.cell14Apps.size() == 1) {
					this.cell14IsFolder = false;
					final int idex = indexOfAppName(this.cell14Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell14Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Emptied before adding so repeated rebuilds leave one shortcut in
							// cell 14.
							cell14Slot.removeAllViews(); // remove previous content
							cell14Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder14.setVisibility(View.GONE); // hide the folder grid
							cell14Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					if (this.cell14Items.size() < 9) {
						// The preview list aliases cell14Items when it holds fewer than nine
						// items.
						this.folderPreviewApps14 = this.cell14Items;
					} else {
						// Copied rather than left as a subList view, so cell14Items can change
						// without invalidating the preview.
						this.folderPreviewApps14 = new ArrayList<>(this.cell14Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_14 size == " + this.folderPreviewApps14.size());
					// A non-null active_theme is required; any value but "default" uses the themed
					// layout.
					if (active_theme.equals("default")) {
						this.adapter4 = new ArrayAdapter<>(this, 0);
						this.adapter4 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps14) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps14.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter4 = new ArrayAdapter<>(this, 0);
						this.adapter4 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps14) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps14.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter4.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid2 is fourth in grid field order, matching cell 14.
							featureGrid2.setAdapter(null);
							featureGrid2.setAdapter(adapter4); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 21 follows the same steps with adapter5 and folderGrid21.
			case 21: {
				// Emptied before refilling so cell21Apps.get(i) in the log is the title added on
				// this pass.
				this.cell21Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell21Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_21_app_list_pack " + this.cell21Apps.get(i));
				}
				this.cell21Items = buildAppList(this.cell21Apps);

				// Size 1 gives the shortcut. Sizes 0 and 2 or more give the preview grid.
				if (this.cell21Apps.size() == 1) {
					this.cell21IsFolder = false;
					final int idex = indexOfAppName(this.cell21Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell21Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Previous slot content is removed first so only the new shortcut
							// remains.
							cell21Slot.removeAllViews(); // remove previous content
							cell21Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder21.setVisibility(View.GONE); // hide the folder grid
							cell21Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					if (this.cell21Items.size() < 9) {
						// With fewer than nine items the preview shares cell21Items itself.
						this.folderPreviewApps21 = this.cell21Items;
					} else {
						// Capped at nine as an independent copy. Eleven apps preview nine.
						this.folderPreviewApps21 = new ArrayList<>(this.cell21Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_21 size == " + this.folderPreviewApps21.size());
					// Throws if active_theme is null. "default" selects
					// sc_app_inner_launch_default.
					if (active_theme.equals("default")) {
						this.adapter5 = new ArrayAdapter<>(this, 0);
						this.adapter5 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps21) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps21.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter5 = new ArrayAdapter<>(this, 0);
						this.adapter5 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps21) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps21.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter5.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Old adapter removed, then adapter5 bound with the new preview.
							folderGrid21.setAdapter(null);
							folderGrid21.setAdapter(adapter5); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 22 repeats the steps using adapter6 and folderGrid22.
			case 22: {
				// Cleared so the titles reflect only the current drawer list.
				this.cell22Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell22Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_22_app_list_pack " + this.cell22Apps.get(i));
				}
				this.cell22Items = buildAppList(this.cell22Apps);

				// One title gives a shortcut; any other count gives the preview.
				if (this.cell22Apps.size() == 1) {
					this.cell22IsFolder = false;
					final int idex = indexOfAppName(this.cell22Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell22Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Keeps cell 22's slot at a single shortcut by emptying it first.
							cell22Slot.removeAllViews(); // remove previous content
							cell22Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder22.setVisibility(View.GONE); // hide the folder grid
							cell22Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell22Items = buildAppList(this.cell22Apps);
					if (this.cell22Items.size() < 9) {
						// Fewer than nine: the preview is cell22Items itself, not a copy.
						this.folderPreviewApps22 = this.cell22Items;
					} else {
						// Nine or more: the first nine copied into a new list.
						this.folderPreviewApps22 = new ArrayList<>(this.cell22Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_22 size == " + this.folderPreviewApps22.size());
					// The layout depends on whether active_theme equals "default"; a null value
					// throws.
					if (active_theme.equals("default")) {
						this.adapter6 = new ArrayAdapter<>(this, 0);
						this.adapter6 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps22) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps22.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter6 = new ArrayAdapter<>(this, 0);
						this.adapter6 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps22) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps22.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter6.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// folderGrid22 loses its old adapter before adapter6 is set.
							folderGrid22.setAdapter(null);
							folderGrid22.setAdapter(adapter6); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 23 uses adapter7 and folderGrid23 with the same steps.
			case 23: {
				// Emptied first so each call starts from the current drawer contents only.
				this.cell23Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell23Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_23_app_list_pack " + this.cell23Apps.get(i));
				}
				this.cell23Items = buildAppList(this.cell23Apps);

				// A single title makes a shortcut; no titles or several titles make the preview.
				if (this.cell23Apps.size() == 1) {
					this.cell23IsFolder = false;
					final int idex = indexOfAppName(this.cell23Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell23Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Removes the prior shortcut so the slot never holds two.
							cell23Slot.removeAllViews(); // remove previous content
							cell23Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder23.setVisibility(View.GONE); // hide the folder grid
							cell23Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell23Items = buildAppList(this.cell23Apps);
					if (this.cell23Items.size() < 9) {
						// The preview and cell23Items are shared below nine items.
						this.folderPreviewApps23 = this.cell23Items;
					} else {
						// An independent copy of the first nine. Twenty apps preview nine.
						this.folderPreviewApps23 = new ArrayList<>(this.cell23Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_23 size == " + this.folderPreviewApps23.size());
					// active_theme must be non-null. Only "default" takes the plain layout.
					if (active_theme.equals("default")) {
						this.adapter7 = new ArrayAdapter<>(this, 0);
						this.adapter7 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps23) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps23.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter7 = new ArrayAdapter<>(this, 0);
						this.adapter7 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps23) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps23.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter7.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// folderGrid23 is reset to null, then given adapter7.
							folderGrid23.setAdapter(null);
							folderGrid23.setAdapter(adapter7); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 24 repeats the steps with adapter8 and folderGrid24.
			case 24: {
				// Cleared so the count checked below is this call's title count alone.
				this.cell24Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell24Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_24_app_list_pack " + this.cell24Apps.get(i));
				}
				this.cell24Items = buildAppList(this.cell24Apps);

				// Only a count of exactly 1 leads to the shortcut layout.
				if (this.cell24Apps.size() == 1) {
					this.cell24IsFolder = false;
					final int idex = indexOfAppName(this.cell24Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell24Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Emptying first keeps one shortcut view in cell 24's slot.
							cell24Slot.removeAllViews(); // remove previous content
							cell24Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder24.setVisibility(View.GONE); // hide the folder grid
							cell24Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell24Items = buildAppList(this.cell24Apps);
					if (this.cell24Items.size() < 9) {
						// Below nine the preview list is cell24Items itself.
						this.folderPreviewApps24 = this.cell24Items;
					} else {
						// Copied so the preview does not depend on later changes to cell24Items.
						this.folderPreviewApps24 = new ArrayList<>(this.cell24Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_24 size == " + this.folderPreviewApps24.size());
					// A null active_theme throws. Non-"default" values use the themed layout.
					if (active_theme.equals("default")) {
						this.adapter8 = new ArrayAdapter<>(this, 0);
						this.adapter8 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps24) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps24.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter8 = new ArrayAdapter<>(this, 0);
						this.adapter8 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps24) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps24.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter8.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// adapter8 replaces the old adapter on folderGrid24.
							folderGrid24.setAdapter(null);
							folderGrid24.setAdapter(adapter8); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 31 follows the same steps with adapter9 and featureGrid3.
			case 31: {
				// Emptied before refilling from activeDrawerApps.
				this.cell31Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell31Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_31_app_list_pack " + this.cell31Apps.get(i));
				}
				this.cell31Items = buildAppList(this.cell31Apps);

				// Exactly one app gives the shortcut; otherwise the preview grid is built.
				if (this.cell31Apps.size() == 1) {
					this.cell31IsFolder = false;
					final int idex = indexOfAppName(this.cell31Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell31Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The old shortcut is removed so only the new one shows.
							cell31Slot.removeAllViews(); // remove previous content
							cell31Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder31.setVisibility(View.GONE); // hide the folder grid
							cell31Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell31Items = buildAppList(this.cell31Apps);
					if (this.cell31Items.size() < 9) {
						// Fewer than nine items share one list between the preview and
						// cell31Items.
						this.folderPreviewApps31 = this.cell31Items;
					} else {
						// At most nine items previewed, as a separate list.
						this.folderPreviewApps31 = new ArrayList<>(this.cell31Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_31 size == " + this.folderPreviewApps31.size());
					// active_theme is read here and must be set. "default" means the plain layout.
					if (active_theme.equals("default")) {
						this.adapter9 = new ArrayAdapter<>(this, 0);
						this.adapter9 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps31) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps31.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter9 = new ArrayAdapter<>(this, 0);
						this.adapter9 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps31) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps31.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter9.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid3 is seventh in field order and serves cell 31.
							featureGrid3.setAdapter(null);
							featureGrid3.setAdapter(adapter9); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 32 uses adapter10 and featureGrid4 with the same steps.
			case 32: {
				// Cleared so the titles list equals activeDrawerApps for this call.
				this.cell32Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell32Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_32_app_list_pack " + this.cell32Apps.get(i));
				}
				this.cell32Items = buildAppList(this.cell32Apps);

				// A single title becomes a shortcut; zero or more than one builds the preview.
				if (this.cell32Apps.size() == 1) {
					this.cell32IsFolder = false;
					final int idex = indexOfAppName(this.cell32Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell32Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Slot emptied first, leaving a single shortcut for cell 32.
							cell32Slot.removeAllViews(); // remove previous content
							cell32Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder32.setVisibility(View.GONE); // hide the folder grid
							cell32Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell32Items = buildAppList(this.cell32Apps);
					if (this.cell32Items.size() < 9) {
						// Under nine items the preview aliases cell32Items.
						this.folderPreviewApps32 = this.cell32Items;
					} else {
						// The first nine copied out. Thirteen apps preview nine.
						this.folderPreviewApps32 = new ArrayList<>(this.cell32Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_32 size == " + this.folderPreviewApps32.size());
					// Requires a non-null active_theme; "default" picks the plain layout.
					if (active_theme.equals("default")) {
						this.adapter10 = new ArrayAdapter<>(this, 0);
						this.adapter10 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps32) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps32.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter10 = new ArrayAdapter<>(this, 0);
						this.adapter10 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps32) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps32.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter10.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid4 serves cell 32 by field order.
							featureGrid4.setAdapter(null);
							featureGrid4.setAdapter(adapter10); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 33 repeats the steps with adapter11 and featureGrid5.
			case 33: {
				// Cleared so the size test below reflects only the current drawer list.
				this.cell33Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell33Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_33_app_list_pack " + this.cell33Apps.get(i));
				}
				this.cell33Items = buildAppList(this.cell33Apps);

				// Only a single title produces the shortcut view.
				if (this.cell33Apps.size() == 1) {
					this.cell33IsFolder = false;
					final int idex = indexOfAppName(this.cell33Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell33Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Previous content removed before the new shortcut is added.
							cell33Slot.removeAllViews(); // remove previous content
							cell33Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder33.setVisibility(View.GONE); // hide the folder grid
							cell33Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell33Items = buildAppList(this.cell33Apps);
					if (this.cell33Items.size() < 9) {
						// The preview is cell33Items itself when it has fewer than nine items.
						this.folderPreviewApps33 = this.cell33Items;
					} else {
						// Nine or more items: a copied list of the first nine.
						this.folderPreviewApps33 = new ArrayList<>(this.cell33Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_33 size == " + this.folderPreviewApps33.size());
					// A null active_theme throws. Anything but "default" selects the themed
					// layout.
					if (active_theme.equals("default")) {
						this.adapter11 = new ArrayAdapter<>(this, 0);
						this.adapter11 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps33) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps33.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter11 = new ArrayAdapter<>(this, 0);
						this.adapter11 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps33) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps33.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter11.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid5 serves cell 33 in field order.
							featureGrid5.setAdapter(null);
							featureGrid5.setAdapter(adapter11); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 34 uses adapter12 and featureGrid6 with the same steps.
			case 34: {
				// Cleared so stale titles from an earlier call do not remain.
				this.cell34Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell34Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_34_app_list_pack " + this.cell34Apps.get(i));
				}
				this.cell34Items = buildAppList(this.cell34Apps);

				// Exactly one title makes a shortcut; zero or several make the preview.
				if (this.cell34Apps.size() == 1) {
					this.cell34IsFolder = false;
					final int idex = indexOfAppName(this.cell34Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell34Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The slot is emptied first so cell 34 shows only the new shortcut.
							cell34Slot.removeAllViews(); // remove previous content
							cell34Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder34.setVisibility(View.GONE); // hide the folder grid
							cell34Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell34Items = buildAppList(this.cell34Apps);
					if (this.cell34Items.size() < 9) {
						// Below nine items the preview and cell34Items are one list.
						this.folderPreviewApps34 = this.cell34Items;
					} else {
						// An independent copy capped at nine entries.
						this.folderPreviewApps34 = new ArrayList<>(this.cell34Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_34 size == " + this.folderPreviewApps34.size());
					// active_theme must be non-null; "default" picks the plain item layout.
					if (active_theme.equals("default")) {
						this.adapter12 = new ArrayAdapter<>(this, 0);
						this.adapter12 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps34) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps34.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter12 = new ArrayAdapter<>(this, 0);
						this.adapter12 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps34) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps34.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter12.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid6 serves cell 34 by field order.
							featureGrid6.setAdapter(null);
							featureGrid6.setAdapter(adapter12); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 41 follows the steps with adapter13 and featureGrid7.
			case 41: {
				// Cleared so the list holds only the titles now in activeDrawerApps.
				this.cell41Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell41Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_41_app_list_pack " + this.cell41Apps.get(i));
				}
				this.cell41Items = buildAppList(this.cell41Apps);

				// One title gives the shortcut; other counts give the preview.
				if (this.cell41Apps.size() == 1) {
					this.cell41IsFolder = false;
					final int idex = indexOfAppName(this.cell41Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell41Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The earlier shortcut is removed before the new one is added.
							cell41Slot.removeAllViews(); // remove previous content
							cell41Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder41.setVisibility(View.GONE); // hide the folder grid
							cell41Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell41Items = buildAppList(this.cell41Apps);
					if (this.cell41Items.size() < 9) {
						// Fewer than nine items: the preview shares cell41Items.
						this.folderPreviewApps41 = this.cell41Items;
					} else {
						// Copied to a new list of nine. Sixteen apps preview nine.
						this.folderPreviewApps41 = new ArrayList<>(this.cell41Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_41 size == " + this.folderPreviewApps41.size());
					// Throws on a null active_theme. "default" selects the plain layout.
					if (active_theme.equals("default")) {
						this.adapter13 = new ArrayAdapter<>(this, 0);
						this.adapter13 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps41) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps41.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter13 = new ArrayAdapter<>(this, 0);
						this.adapter13 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps41) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps41.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter13.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid7 serves cell 41 in field order.
							featureGrid7.setAdapter(null);
							featureGrid7.setAdapter(adapter13); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 42 uses adapter14 and featureGrid8 with the same steps.
			case 42: {
				// Emptied first so the size checked below counts this call's titles only.
				this.cell42Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell42Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_42_app_list_pack " + this.cell42Apps.get(i));
				}
				this.cell42Items = buildAppList(this.cell42Apps);

				// Only a count of 1 builds the single shortcut.
				if (this.cell42Apps.size() == 1) {
					this.cell42IsFolder = false;
					final int idex = indexOfAppName(this.cell42Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell42Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Slot cleared first so cell 42 keeps one shortcut.
							cell42Slot.removeAllViews(); // remove previous content
							cell42Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder42.setVisibility(View.GONE); // hide the folder grid
							cell42Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell42Items = buildAppList(this.cell42Apps);
					if (this.cell42Items.size() < 9) {
						// The preview aliases cell42Items under nine items.
						this.folderPreviewApps42 = this.cell42Items;
					} else {
						// First nine items copied into an independent list.
						this.folderPreviewApps42 = new ArrayList<>(this.cell42Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_42 size == " + this.folderPreviewApps42.size());
					// active_theme must be set; only "default" gives the plain layout.
					if (active_theme.equals("default")) {
						this.adapter14 = new ArrayAdapter<>(this, 0);
						this.adapter14 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps42) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps42.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter14 = new ArrayAdapter<>(this, 0);
						this.adapter14 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps42) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps42.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter14.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid8 serves cell 42 by field order.
							featureGrid8.setAdapter(null);
							featureGrid8.setAdapter(adapter14); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 43 repeats the steps with adapter15 and folderGrid43.
			case 43: {
				// Cleared so titles come only from the current activeDrawerApps.
				this.cell43Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell43Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_43_app_list_pack " + this.cell43Apps.get(i));
				}
				this.cell43Items = buildAppList(this.cell43Apps);

				// A single title gives a shortcut; none or several give the preview.
				if (this.cell43Apps.size() == 1) {
					this.cell43IsFolder = false;
					final int idex = indexOfAppName(this.cell43Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell43Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The old slot content is removed before adding the new shortcut.
							cell43Slot.removeAllViews(); // remove previous content
							cell43Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder43.setVisibility(View.GONE); // hide the folder grid
							cell43Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell43Items = buildAppList(this.cell43Apps);
					if (this.cell43Items.size() < 9) {
						// Fewer than nine items share the list with cell43Items.
						this.folderPreviewApps43 = this.cell43Items;
					} else {
						// Capped at nine as a separate copy.
						this.folderPreviewApps43 = new ArrayList<>(this.cell43Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_43 size == " + this.folderPreviewApps43.size());
					// A null active_theme throws. "default" means the plain layout.
					if (active_theme.equals("default")) {
						this.adapter15 = new ArrayAdapter<>(this, 0);
						this.adapter15 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps43) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps43.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter15 = new ArrayAdapter<>(this, 0);
						this.adapter15 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps43) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps43.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter15.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// folderGrid43 is reset, then bound to adapter15.
							folderGrid43.setAdapter(null);
							folderGrid43.setAdapter(adapter15); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 44 uses adapter16 and folderGrid44 with the same steps.
			case 44: {
				// Cleared before refilling so the list matches the drawer exactly.
				this.cell44Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell44Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_44_app_list_pack " + this.cell44Apps.get(i));
				}
				this.cell44Items = buildAppList(this.cell44Apps);

				// Exactly one title makes the shortcut; any other count makes the preview.
				if (this.cell44Apps.size() == 1) {
					this.cell44IsFolder = false;
					final int idex = indexOfAppName(this.cell44Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell44Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The slot is emptied first so only one shortcut remains in cell 44.
							cell44Slot.removeAllViews(); // remove previous content
							cell44Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder44.setVisibility(View.GONE); // hide the folder grid
							cell44Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell44Items = buildAppList(this.cell44Apps);
					if (this.cell44Items.size() < 9) {
						// Below nine items the preview is cell44Items itself.
						this.folderPreviewApps44 = this.cell44Items;
					} else {
						// Nine or more: the first nine copied. Thirty apps preview nine.
						this.folderPreviewApps44 = new ArrayList<>(this.cell44Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_44 size == " + this.folderPreviewApps44.size());
					// active_theme must be non-null; anything but "default" uses the themed
					// layout.
					if (active_theme.equals("default")) {
						this.adapter16 = new ArrayAdapter<>(this, 0);
						this.adapter16 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps44) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps44.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter16 = new ArrayAdapter<>(this, 0);
						this.adapter16 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps44) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps44.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter16.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// folderGrid44 drops its old adapter, then receives adapter16.
							folderGrid44.setAdapter(null);
							folderGrid44.setAdapter(adapter16); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// An unknown cell number touches no cell state and only reapplies the theme. The early
			// return keeps applyTheme(false) from running a second time below.
			default: {
				applyTheme(Boolean.valueOf(false));
				return;
			}
		}
		// Reached after any of the sixteen cells is rebuilt, so the theme is reapplied once per
		// call.
		applyTheme(Boolean.valueOf(false));
	}

    // Layout
    // =============================================================
    private Intent screenServiceIntent;

    // =============================================================


    // Opens the system "App info" screen for the given package
    private static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        // Gingerbread (API 9) and up take the package as a URI, for example
        // "package:com.example.app".
        if (apiLevel >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", packageName, null);
            intent.setData(uri);
        } else {
            // Older releases open InstalledAppDetails directly, and the extra key differs: "pkg"
            // on API 8, the long key below otherwise.
            final String appPkgName = (apiLevel == 8 ? "pkg"
                    : "com.android.settings.ApplicationPkgName");
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra(appPkgName, packageName);
        }
        // The callers pass the application context, which starts activities in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onViewClicked(View view) {
        openPairSim();
    }

    private void updateScreenOnService(Boolean isChecked) {
        if (!isChecked) {// turn wake service on
            bindViews();
            lockScreenSwitch.setChecked(true);
            KeyguardManager keyguardManager = (KeyguardManager)
                    getSystemService(Context.KEYGUARD_SERVICE);
            // Throws NullPointerException if the keyguard service is unavailable.
            Objects.requireNonNull(keyguardManager).newKeyguardLock("keyguard").disableKeyguard();
            screenServiceIntent = new Intent(getBaseContext(), AEScreenOnOffService.class);
            startService(screenServiceIntent);
        } else {// turn wake service off
            lockScreenSwitch.setChecked(false);
            // screenServiceIntent stays null until the service is started here, so stopping is
            // skipped if it never was.
            if (null != screenServiceIntent) stopService(screenServiceIntent);
            dateOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * These statics are shared by all instances and are set before openUniverseDrawer runs.
     */
    private void setDeviceData(ArrayList<AppInfo> activeApps, String folder, int device) {
        activeHomeScreenLocation = device;
        MainActivity.activeDrawerApps = activeApps;
        MainActivity.folderName = folder;
        openUniverseDrawer();
    }

    private void setScreenOnService(Boolean isChecked) {
        if (isChecked) {// turn wake service on
            bindViews();
            lockScreenSwitch.setChecked(true);
            KeyguardManager keyguardManager = (KeyguardManager)
                    getSystemService(Context.KEYGUARD_SERVICE);
            Objects.requireNonNull(keyguardManager).newKeyguardLock("keyguard").disableKeyguard();
            screenServiceIntent = new Intent(getBaseContext(), AEScreenOnOffService.class);
            startService(screenServiceIntent);
        } else {// turn wake service off
            lockScreenSwitch.setChecked(isChecked);
            if (null != screenServiceIntent) stopService(screenServiceIntent);
            dateOverlay.setVisibility(View.GONE);
        }
    }

    private void refreshLayout(int actionMode) {
        // The navigation bar height is reserved only on wide screens when actionMode is not 1;
        // every other case resets the margin to 0.
        if (isWideScreen(getBaseContext()) && actionMode != 1) {
            bottomMargin = measureNavigationBarHeight();
        } else {
            bottomMargin = 0;
        }
        // In "simple" mode only the pager's bottom margin changes, and only when it is positive.
        if (layoutMode.equals("simple")) {
            if (bottomMargin > 0 && null != mainPager) {
                // This cast requires the pager's parent to be a LinearLayout; any other parent
                // throws ClassCastException.
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mainPager.getLayoutParams();
                lp1.setMargins(lp1.leftMargin, lp1.topMargin, lp1.rightMargin, bottomMargin);
                mainPager.setLayoutParams(lp1);
            }
        } else {
            applyBottomMargin();
            applyPagerMargin();
            applySoftKeyMargin();
        }
    }

    /**
     * Home screen activity that lays out sixteen app cells, numbered 11 through 44. Each cell shows
     * either one app icon with its label or a folder preview grid. It also receives the Google API
     * client connection callbacks it implements.
     */

    /**
     * Static, so it is shared across instances. The single-app branches in applyIosTheme index
     * into it by the position that indexOfAppName returns.
     */
    /**
     * Containers for cells 11 to 44, in order: homeLayout holds cell 11, row2 cell 12, row3 cell
     * 13, rootLayout cell 14, rootLayout2 cell 21, and so on up to footerLayout2 for cell 44.
     * applyIosTheme empties each one and refills it.
     */
    /**
     * One grid per cell in the same order. appsGrid and the featureGrid fields stand in the
     * positions of cells 13, 14 and 31 to 42. folderGrid11 carries the layout params object that
     * every other grid is given.
     */
    /**
     * Written to preferences under "theme_type" whenever a theme is applied.
     */
    /**
     * These are boxed Booleans that get unboxed in if tests, so setting any of them to null makes
     * applyIosTheme throw a NullPointerException. A cell whose flag is false gets no icon, label
     * or grid content.
     */
    /**
     * Folder titles, shown only when a cell holds more than one app.
     */
    /**
     * Final, so each cell keeps the same list object for its whole life and its contents are
     * changed in place. The entries are the names passed to indexOfAppName and buildAppList.
     */
    /**
     * Working lists for cells 11 and 12. After a rebuild, folderPreviewApps11 may be the very same
     * object as cell11Items.
     */
    /**
     * One adapter per cell, from adapter1 for cell 11 to adapter16 for cell 44. Each one is
     * replaced every time its cell is rebuilt as a folder.
     */

    /**
     * Switches to the iOS-style theme, stores that choice, and rebuilds all sixteen cells from
     * scratch. Each cell is inflated from cell_layout_content. It gets a folder grid when it holds
     * several apps, or a single icon and label when it holds one, and is then added to its
     * container. isHomeScreen is unboxed at the end, so it must not be null.
     */
    private void applyIosTheme(Boolean isHomeScreen) {
        LayoutInflater li;
        int deviceDensity;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The cast truncates the real density: 0.75 becomes 0, 1.5 becomes 1, 2.625 becomes 2 and
        // 3.5 becomes 3. That truncated value decides which branch runs below.
        deviceDensity = (int) displayMetrics.density;

        // The theme preference is written first. apply() saves asynchronously, so the rebuild
        // below does not wait on disk.
        themeStyle = "ios_style_theme";
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("theme_type", themeStyle);
        editor.apply();

        clearAppLists();

        loadAndSortApps();

        // Every container is emptied before it is refilled, so repeated calls do not stack a
        // second copy of each cell. Only homeLayout is checked; the other fifteen containers are
        // expected to be set whenever it is.
        if (homeLayout != null) {
            homeLayout.removeAllViews();
            row2.removeAllViews();
            row3.removeAllViews();
            rootLayout.removeAllViews();
            rootLayout2.removeAllViews();
            row6.removeAllViews();
            row7.removeAllViews();
            appsRootLayout.removeAllViews();
            row9.removeAllViews();
            dateLayoutV.removeAllViews();
            row11.removeAllViews();
            dockLayout.removeAllViews();
            footerPanel.removeAllViews();
            footerLayout.removeAllViews();
            headerLayout.removeAllViews();
            footerLayout2.removeAllViews();
        }

        final LinearLayout.LayoutParams focusSelectorLayoutParams, widgetLayoutparams, ddLayoutParams;
        ImageView back1, fg11, back2, fg12, back3, fg13, appIcon, back, icon, iconArrow;

        // All sizes are fractions of one quarter of the screen width. screenWidth / 4 is integer
        // division done before the multiply, so 1080 gives 270, and 270 * 0.44 = 118.8 rounds to
        // 119. A width of 1083 also gives 270.
        double tmp = ((Double) ((screenWidth / 4) * 0.44));
        int widgetIconWidth = (int) Math.round(tmp);

        tmp = ((Double) ((screenWidth / 4) * 0.28));
        int focusMainIconWidth = (int) Math.round(tmp);

        tmp = ((Double) ((screenWidth / 4) * 0.60));
        int widgetIconWidthUniverse = (int) Math.round(tmp);

        tmp = ((Double) ((screenWidth / 4) * 0.20));
        int bottomIconwidth = (int) Math.round(tmp);

        tmp = ((Double) ((screenWidth / 4) * 0.38));
        int bottomdockwidth = (int) Math.round(tmp);

        tmp = ((Double) ((screenWidth / 4) * 0.66));
        int topIconwidth = (int) Math.round(tmp);

        tmp = ((Double) ((screenWidth / 4) * 0.17));
        int arrowLess = (int) Math.round(tmp);

        //deviceDensity is device density 1 is normal ,2 is hd
        if (deviceDensity <= 1) {
            // Reached when the truncated density is 0 or 1, meaning real densities below 2.0 such
            // as 0.75 and 1.5. At width 1080: 270 * 0.54 = 145.8 rounds to 146, 270 * 0.23 = 62.1
            // rounds to 62, and 270 * 0.64 = 172.8 rounds to 173.
            tmp = ((Double) ((screenWidth / 4) * 0.54));
            widgetIconWidth = (int) Math.round(tmp);

            tmp = ((Double) ((screenWidth / 4) * 0.23));
            focusMainIconWidth = (int) Math.round(tmp);

            tmp = ((Double) ((screenWidth / 4) * 0.64));
            widgetIconWidthUniverse = (int) Math.round(tmp);
        } else if (deviceDensity == 2) {
            // Reached for real densities from 2.0 up to just below 3.0, and
            // widgetIconWidthUniverse keeps its default here. At width 1080: 270 * 0.50 = 135 and
            // 270 * 0.25 = 67.5 rounds to 68. Densities of 3 and above keep all three defaults.
            tmp = ((Double) ((screenWidth / 4) * 0.50));
            widgetIconWidth = (int) Math.round(tmp);

            tmp = ((Double) ((screenWidth / 4) * 0.25));
            focusMainIconWidth = (int) Math.round(tmp);
        }

        Resources res = getResources();

        // Subtitles listed in this resource array get the full-size icon. Any other single app
        // gets the smaller inset icon with an overlay (see the single-app branches).
        String[] apps = res.getStringArray(R.array.apps);

        // A square of widgetIconWidthUniverse: 162 at width 1080 with the default 0.60 factor, or
        // 173 when the density is below 2.
        focusSelectorLayoutParams = new LinearLayout.LayoutParams(widgetIconWidthUniverse, widgetIconWidthUniverse);

        ddLayoutParams = new LinearLayout.LayoutParams(widgetIconWidth, widgetIconWidth);
        // The icon plus its margins spans widgetIconWidth + 2 * focusMainIconWidth. At width 1080,
        // density 3 gives 119 + 2 * 76 = 271, density 2 gives 135 + 2 * 68 = 271, and density
        // below 2 gives 146 + 2 * 62 = 270. So the inset icon fills about a quarter of the width
        // whatever the density.
        ddLayoutParams.setMargins(focusMainIconWidth, focusMainIconWidth, focusMainIconWidth, focusMainIconWidth);

        // The quotient is already a whole number, so rounding keeps it as is: 1080 gives 270.
        int screenOne = Math.round(screenWidth / 4);
        // 270 * 0.45 = 121.5, which rounds up to 122 at width 1080.
        int headerTitleheight = (int) Math.round((screenWidth / 4) * 0.45);
        // 270 * 0.6 = 162 at width 1080. Through widgetLayoutparams, this square sizes each cell's
        // back image.
        int downloadIndicatorWidth = (int) Math.round((screenWidth / 4) * 0.6);

        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(downloadIndicatorWidth, downloadIndicatorWidth);
        LinearLayout.LayoutParams appParams = new LinearLayout.LayoutParams(headerTitleheight, headerTitleheight);
        AbsListView.LayoutParams gridItemParams = new AbsListView.LayoutParams(screenOne, screenOne);
        widgetLayoutparams = new LinearLayout.LayoutParams(downloadIndicatorWidth, downloadIndicatorWidth);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, so the view takes homeLayout's layout params but is
        // attached only at the end of this cell, once its content is set.
        View view = li.inflate(R.layout.cell_layout_content, homeLayout, false);

        cell11Slot = view.findViewById(R.id.cellSlot);
        folderGridHolder11 = view.findViewById(R.id.folderGridHolder);
        folderGrid11 = view.findViewById(R.id.gridView);

        TextView folderTitle1 = view.findViewById(R.id.folderTitle);
        back = view.findViewById(R.id.back);
        back.setLayoutParams(widgetLayoutparams);

        LayoutInflater li1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The preview view is filled first and added to cell11Slot afterwards, whether or not the
        // cell has apps.
        View view1 = li1.inflate(R.layout.cell_layout_folderpreview, cell11Slot, false);
        icon = view1.findViewById(R.id.icon_small);
        fg11 = view1.findViewById(R.id.fg11);
        // icon, fg11 and row1Label point into this cell's preview. Each later cell reassigns its
        // icon and overlay locals right after its own inflate, so these locals always refer to the
        // cell being built.
        row1Label = view1.findViewById(R.id.row1_label);

        // all grids share the layout params of the first one
        ViewGroup.LayoutParams params = folderGrid11.getLayoutParams();
        // The grid is a square of widgetIconWidth, for example 119 at width 1080 and density 3.
        // The same params object is handed to every later grid, so a change to it applies to all
        // sixteen.
        params.width = widgetIconWidth;
        params.height = widgetIconWidth;
        folderGrid11.setLayoutParams(params);

        // A flagged cell with an empty list matches neither branch and keeps the visibility its
        // layout gives it.
        if (cell11HasApps) {

            // several apps show as a folder preview of at most nine icons, a single app as its own icon
            if (cell11Apps.size() > 1) {
                // Multi-app case: the folder holder is shown and the single-icon slot is hidden.
                folderTitle1.setText(cell11Title);
                cell11Slot.setVisibility(View.GONE);
                folderGridHolder11.setVisibility(View.VISIBLE);

                if (cell11Items != null) {
                    // If an earlier call made cell11Items the preview list as well, clearing it also
                    // empties that earlier preview. The list returned just below then replaces it.
                    cell11Items.clear();
                }

                // size() is called on the result, so buildAppList must not return null.
                cell11Items = buildAppList(cell11Apps);

                // With fewer than nine apps, the preview is the same list object as cell11Items. With
                // nine or more, it is a separate copy of positions 0 to 8, so 12 apps show the
                // first 9. The copy matters because subList is only a view, and clearing cell11Items
                // on the next call would otherwise invalidate it.
                if (cell11Items.size() < 9) {
                    folderPreviewApps11 = cell11Items;
                } else {
                    folderPreviewApps11 = new ArrayList<>(cell11Items.subList(0, 9));
                }

                // Each grid item shows only the icon of its app, in the cell_small_layout view.
                adapter1 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps11) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        // Reads the field rather than the adapter's own item, so the field must
                        // still hold the list this adapter was built with whenever the grid draws.
                        // The position is always below the adapter's count, which is at most 9.
                        icon_small.setImageDrawable(folderPreviewApps11.get(position).icon);

                        return convertView;
                    }
                };
                adapter1.notifyDataSetChanged();
                folderGrid11.setAdapter(adapter1);
            } else if (cell11Apps.size() == 1) {
                row1Label.setVisibility(View.VISIBLE);
                // The returned index is used directly on allApps, so the name must match an entry
                // there.
                int index = indexOfAppName(cell11Apps.get(0));
                row1Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                // Subtitles not in the apps array get the inset icon (ddLayoutParams) plus a
                // visible overlay in fg11 sized by focusSelectorLayoutParams. Subtitles in the
                // array fill focusSelectorLayoutParams with no overlay.
                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg11.setLayoutParams(focusSelectorLayoutParams);
                    fg11.setVisibility(View.VISIBLE);
                    fg11.setBackground(res.getDrawable(R.drawable.umbrella));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                // Single-app case: the slot is shown and the folder holder hidden, the reverse of
                // the multi-app branch.
                folderGridHolder11.setVisibility(View.GONE);
                cell11Slot.setVisibility(View.VISIBLE);
            }
        }

        cell11Slot.addView(view1);

        // Attached last, after both the preview and the folder grid have been configured.
        homeLayout.addView(view);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Cell 12 repeats the steps of cell 11 in row2, with cell12Items as its working list and
        // folderPreviewApps12 as its preview.
        View view2 = li.inflate(R.layout.cell_layout_content, row2, false);

        cell12Slot = view2.findViewById(R.id.cellSlot);
        folderGridHolder12 = view2.findViewById(R.id.folderGridHolder);
        folderGrid12 = view2.findViewById(R.id.gridView);

        TextView folderTitle2 = view2.findViewById(R.id.folderTitle);
        back1 = view2.findViewById(R.id.back);
        back1.setLayoutParams(widgetLayoutparams);

        LayoutInflater li2 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view3 = li2.inflate(R.layout.cell_layout_folderpreview, cell12Slot, false);
        icon = view3.findViewById(R.id.icon_small);
        fg12 = view3.findViewById(R.id.fg11);
        row2Label = view3.findViewById(R.id.row1_label);

        folderGrid12.setLayoutParams(params);

        if (cell12HasApps) {

            if (cell12Apps.size() > 1) {
                folderTitle2.setText(cell12Title);
                cell12Slot.setVisibility(View.GONE);
                folderGridHolder12.setVisibility(View.VISIBLE);

                if (cell12Items != null) {
                    cell12Items.clear();
                }

                cell12Items = buildAppList(cell12Apps);

                if (cell12Items.size() < 9) {
                    folderPreviewApps12 = cell12Items;
                } else {
                    folderPreviewApps12 = new ArrayList<>(cell12Items.subList(0, 9));
                }

                adapter2 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps12) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps12.get(position).icon);

                        return convertView;
                    }
                };
                adapter2.notifyDataSetChanged();
                folderGrid12.setAdapter(adapter2);
            } else if (cell12Apps.size() == 1) {
                row2Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell12Apps.get(0));
                row2Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg12.setLayoutParams(focusSelectorLayoutParams);
                    fg12.setVisibility(View.VISIBLE);
                    fg12.setBackground(res.getDrawable(R.drawable.umbrella));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder12.setVisibility(View.GONE);
                cell12Slot.setVisibility(View.VISIBLE);
            }
        }

        cell12Slot.addView(view3);

        row2.addView(view2);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Cell 13 repeats the same steps in row3, with appsGrid as its grid. From here on, each
        // cell uses its own cellNNItems working list and folderPreviewAppsNN preview.
        View view4 = li.inflate(R.layout.cell_layout_content, row3, false);

        cell13Slot = view4.findViewById(R.id.cellSlot);
        folderGridHolder13 = view4.findViewById(R.id.folderGridHolder);
        appsGrid = view4.findViewById(R.id.gridView);

        TextView folderTitle3 = view4.findViewById(R.id.folderTitle);
        back2 = view4.findViewById(R.id.back);
        back2.setLayoutParams(widgetLayoutparams);

        LayoutInflater li3 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view5 = li3.inflate(R.layout.cell_layout_folderpreview, cell13Slot, false);
        icon = view5.findViewById(R.id.icon_small);
        fg13 = view5.findViewById(R.id.fg11);
        row3Label = view5.findViewById(R.id.row1_label);

        appsGrid.setLayoutParams(params);

        if (cell13HasApps) {

            if (cell13Apps.size() > 1) {
                folderTitle3.setText(cell13Title);
                cell13Slot.setVisibility(View.GONE);
                folderGridHolder13.setVisibility(View.VISIBLE);

                if (cell13Items != null) {
                    cell13Items.clear();
                }

                cell13Items = buildAppList(cell13Apps);

                if (cell13Items.size() < 9) {
                    folderPreviewApps13 = cell13Items;
                } else {
                    folderPreviewApps13 = new ArrayList<>(cell13Items.subList(0, 9));
                }

                adapter3 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps13) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps13.get(position).icon);

                        return convertView;
                    }
                };
                adapter3.notifyDataSetChanged();
                appsGrid.setAdapter(adapter3);

            } else if (cell13Apps.size() == 1) {
                row3Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell13Apps.get(0));
                row3Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg13.setLayoutParams(focusSelectorLayoutParams);
                    fg13.setVisibility(View.VISIBLE);
                    fg13.setBackground(res.getDrawable(R.drawable.umbrella));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder13.setVisibility(View.GONE);
                cell13Slot.setVisibility(View.VISIBLE);
            }
        }

        cell13Slot.addView(view5);

        row3.addView(view4);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view6 = li.inflate(R.layout.cell_layout_content, rootLayout, false);

        cell14Slot = view6.findViewById(R.id.cellSlot);
        folderGridHolder14 = view6.findViewById(R.id.folderGridHolder);
        featureGrid2 = view6.findViewById(R.id.gridView);

        TextView folderTitle4 = view6.findViewById(R.id.folderTitle);
        back3 = view6.findViewById(R.id.back);
        back3.setLayoutParams(widgetLayoutparams);

        LayoutInflater li4 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view7 = li4.inflate(R.layout.cell_layout_folderpreview, cell14Slot, false);
        icon = view7.findViewById(R.id.icon_small);
        // fg13 serves as the overlay local for cells 13 to 33 and for cell 41. It is reassigned to
        // this cell's view right after the inflate, so it never points into an earlier cell.
        fg13 = view7.findViewById(R.id.fg11);
        row4Label = view7.findViewById(R.id.row1_label);

        featureGrid2.setLayoutParams(params);

        if (cell14HasApps) {
            if (cell14Apps.size() > 1) {
                folderTitle4.setText(cell14Title);
                cell14Slot.setVisibility(View.GONE);
                folderGridHolder14.setVisibility(View.VISIBLE);

                if (cell14Items != null) {
                    cell14Items.clear();
                }
                cell14Items = buildAppList(cell14Apps);

                if (cell14Items.size() < 9) {
                    folderPreviewApps14 = cell14Items;
                } else {
                    folderPreviewApps14 = new ArrayList<>(cell14Items.subList(0, 9));
                }

                adapter4 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps14) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps14.get(position).icon);

                        return convertView;
                    }
                };
                adapter4.notifyDataSetChanged();
                featureGrid2.setAdapter(adapter4);
            } else if (cell14Apps.size() == 1) {
                row4Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell14Apps.get(0));
                row4Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg13.setLayoutParams(focusSelectorLayoutParams);
                    fg13.setVisibility(View.VISIBLE);
                    fg13.setBackground(res.getDrawable(R.drawable.umbrella));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder14.setVisibility(View.GONE);
                cell14Slot.setVisibility(View.VISIBLE);
            }
        }

        cell14Slot.addView(view7);

        rootLayout.addView(view6);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view8 = li.inflate(R.layout.cell_layout_content, rootLayout2, false);

        cell21Slot = view8.findViewById(R.id.cellSlot);
        folderGridHolder21 = view8.findViewById(R.id.folderGridHolder);
        folderGrid21 = view8.findViewById(R.id.gridView);

        TextView folderTitle5 = view8.findViewById(R.id.folderTitle);
        back = view8.findViewById(R.id.back);
        back.setLayoutParams(widgetLayoutparams);

        LayoutInflater li5 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view9 = li5.inflate(R.layout.cell_layout_folderpreview, cell21Slot, false);
        icon = view9.findViewById(R.id.icon_small);
        fg13 = view9.findViewById(R.id.fg11);
        row5Label = view9.findViewById(R.id.row1_label);

        folderGrid21.setLayoutParams(params);

        if (cell21HasApps) {
            if (cell21Apps.size() > 1) {
                folderTitle5.setText(cell21Title);
                cell21Slot.setVisibility(View.GONE);
                folderGridHolder21.setVisibility(View.VISIBLE);

                if (cell21Items != null) {
                    cell21Items.clear();
                }

                cell21Items = buildAppList(cell21Apps);

                if (cell21Items.size() < 9) {
                    folderPreviewApps21 = cell21Items;
                } else {
                    folderPreviewApps21 = new ArrayList<>(cell21Items.subList(0, 9));
                }

                adapter5 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps21) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps21.get(position).icon);

                        return convertView;
                    }
                };
                adapter5.notifyDataSetChanged();
                folderGrid21.setAdapter(adapter5);
            } else if (cell21Apps.size() == 1) {
                row5Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell21Apps.get(0));
                row5Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg13.setLayoutParams(focusSelectorLayoutParams);
                    fg13.setVisibility(View.VISIBLE);
                    fg13.setBackground(res.getDrawable(R.drawable.umbrella));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder21.setVisibility(View.GONE);
                cell21Slot.setVisibility(View.VISIBLE);
            }
        }

        cell21Slot.addView(view9);

        rootLayout2.addView(view8);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view10 = li.inflate(R.layout.cell_layout_content, row6, false);

        cell22Slot = view10.findViewById(R.id.cellSlot);
        folderGridHolder22 = view10.findViewById(R.id.folderGridHolder);
        folderGrid22 = view10.findViewById(R.id.gridView);

        TextView folderTitle6 = view10.findViewById(R.id.folderTitle);
        back = view10.findViewById(R.id.back);
        back.setLayoutParams(widgetLayoutparams);

        LayoutInflater li6 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view11 = li6.inflate(R.layout.cell_layout_folderpreview, cell22Slot, false);
        icon = view11.findViewById(R.id.icon_small);
        fg13 = view11.findViewById(R.id.fg11);
        row6Label = view11.findViewById(R.id.row1_label);

        folderGrid22.setLayoutParams(params);

        if (cell22HasApps) {
            if (cell22Apps.size() > 1) {
                folderTitle6.setText(cell22Title);
                cell22Slot.setVisibility(View.GONE);
                folderGridHolder22.setVisibility(View.VISIBLE);

                if (cell22Items != null) {
                    cell22Items.clear();
                }

                cell22Items = buildAppList(cell22Apps);

                if (cell22Items.size() < 9) {
                    folderPreviewApps22 = cell22Items;
                } else {
                    folderPreviewApps22 = new ArrayList<>(cell22Items.subList(0, 9));
                }

                adapter6 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps22) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps22.get(position).icon);

                        return convertView;
                    }
                };
                adapter6.notifyDataSetChanged();
                folderGrid22.setAdapter(adapter6);
            } else if (cell22Apps.size() == 1) {
                row6Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell22Apps.get(0));
                row6Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg13.setLayoutParams(focusSelectorLayoutParams);
                    fg13.setVisibility(View.VISIBLE);
                    fg13.setBackground(res.getDrawable(R.drawable.umbrella));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder22.setVisibility(View.GONE);
                cell22Slot.setVisibility(View.VISIBLE);
            }
        }

        cell22Slot.addView(view11);

        row6.addView(view10);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view12 = li.inflate(R.layout.cell_layout_content, row7, false);

        cell23Slot = view12.findViewById(R.id.cellSlot);
        folderGridHolder23 = view12.findViewById(R.id.folderGridHolder);
        folderGrid23 = view12.findViewById(R.id.gridView);

        TextView folderTitle7 = view12.findViewById(R.id.folderTitle);
        back = view12.findViewById(R.id.back);
        back.setLayoutParams(widgetLayoutparams);

        LayoutInflater li7 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view13 = li7.inflate(R.layout.cell_layout_folderpreview, cell23Slot, false);
        icon = view13.findViewById(R.id.icon_small);
        fg13 = view13.findViewById(R.id.fg11);
        row7Label = view13.findViewById(R.id.row1_label);

        folderGrid23.setLayoutParams(params);

        if (cell23HasApps) {
            if (cell23Apps.size() > 1) {
                folderTitle7.setText(cell23Title);
                cell23Slot.setVisibility(View.GONE);
                folderGridHolder23.setVisibility(View.VISIBLE);

                if (cell23Items != null) {
                    cell23Items.clear();
                }

                cell23Items = buildAppList(cell23Apps);

                if (cell23Items.size() < 9) {
                    folderPreviewApps23 = cell23Items;
                } else {
                    folderPreviewApps23 = new ArrayList<>(cell23Items.subList(0, 9));
                }

                adapter7 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps23) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps23.get(position).icon);

                        return convertView;
                    }
                };
                adapter7.notifyDataSetChanged();
                folderGrid23.setAdapter(adapter7);
            } else if (cell23Apps.size() == 1) {
                row7Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell23Apps.get(0));
                row7Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg13.setLayoutParams(focusSelectorLayoutParams);
                    fg13.setVisibility(View.VISIBLE);
                    fg13.setBackground(res.getDrawable(R.drawable.umbrella));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder23.setVisibility(View.GONE);
                cell23Slot.setVisibility(View.VISIBLE);
            }
        }

        cell23Slot.addView(view13);

        row7.addView(view12);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view14 = li.inflate(R.layout.cell_layout_content, appsRootLayout, false);

        cell24Slot = view14.findViewById(R.id.cellSlot);
        folderGridHolder24 = view14.findViewById(R.id.folderGridHolder);
        folderGrid24 = view14.findViewById(R.id.gridView);

        TextView folderTitle8 = view14.findViewById(R.id.folderTitle);
        back = view14.findViewById(R.id.back);
        back.setLayoutParams(widgetLayoutparams);

        LayoutInflater li8 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view15 = li8.inflate(R.layout.cell_layout_folderpreview, cell24Slot, false);
        icon = view15.findViewById(R.id.icon_small);
        fg13 = view15.findViewById(R.id.fg11);
        row8Label = view15.findViewById(R.id.row1_label);

        folderGrid24.setLayoutParams(params);

        if (cell24HasApps) {
            if (cell24Apps.size() > 1) {
                folderTitle8.setText(cell24Title);
                cell24Slot.setVisibility(View.GONE);
                folderGridHolder24.setVisibility(View.VISIBLE);

                if (cell24Items != null) {
                    cell24Items.clear();
                }

                cell24Items = buildAppList(cell24Apps);

                if (cell24Items.size() < 9) {
                    folderPreviewApps24 = cell24Items;
                } else {
                    folderPreviewApps24 = new ArrayList<>(cell24Items.subList(0, 9));
                }

                adapter8 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps24) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps24.get(position).icon);

                        return convertView;
                    }
                };
                adapter8.notifyDataSetChanged();
                folderGrid24.setAdapter(adapter8);
            } else if (cell24Apps.size() == 1) {
                row8Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell24Apps.get(0));
                row8Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg13.setLayoutParams(focusSelectorLayoutParams);
                    fg13.setVisibility(View.VISIBLE);
                    fg13.setBackground(res.getDrawable(R.drawable.umbrella));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder24.setVisibility(View.GONE);
                cell24Slot.setVisibility(View.VISIBLE);
            }
        }

        cell24Slot.addView(view15);

        appsRootLayout.addView(view14);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view16 = li.inflate(R.layout.cell_layout_content, row9, false);

        cell31Slot = view16.findViewById(R.id.cellSlot);
        folderGridHolder31 = view16.findViewById(R.id.folderGridHolder);
        featureGrid3 = view16.findViewById(R.id.gridView);

        TextView folderTitle9 = view16.findViewById(R.id.folderTitle);
        back = view16.findViewById(R.id.back);
        back.setLayoutParams(widgetLayoutparams);

        LayoutInflater li9 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view17 = li9.inflate(R.layout.cell_layout_folderpreview, cell31Slot, false);
        icon = view17.findViewById(R.id.icon_small);
        fg13 = view17.findViewById(R.id.fg11);
        row9Label = view17.findViewById(R.id.row1_label);

        featureGrid3.setLayoutParams(params);

        if (cell31HasApps) {
            if (cell31Apps.size() > 1) {
                folderTitle9.setText(cell31Title);
                cell31Slot.setVisibility(View.GONE);
                folderGridHolder31.setVisibility(View.VISIBLE);

                if (cell31Items != null) {
                    cell31Items.clear();
                }

                cell31Items = buildAppList(cell31Apps);

                if (cell31Items.size() < 9) {
                    folderPreviewApps31 = cell31Items;
                } else {
                    folderPreviewApps31 = new ArrayList<>(cell31Items.subList(0, 9));
                }

                adapter9 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps31) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps31.get(position).icon);

                        return convertView;
                    }
                };
                adapter9.notifyDataSetChanged();
                featureGrid3.setAdapter(adapter9);
            } else if (cell31Apps.size() == 1) {
                row9Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell31Apps.get(0));
                row9Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg13.setLayoutParams(focusSelectorLayoutParams);
                    fg13.setVisibility(View.VISIBLE);
                    fg13.setBackground(res.getDrawable(R.drawable.umbrella));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder31.setVisibility(View.GONE);
                cell31Slot.setVisibility(View.VISIBLE);
            }
        }

        cell31Slot.addView(view17);

        row9.addView(view16);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view18 = li.inflate(R.layout.cell_layout_content, dateLayoutV, false);

        cell32Slot = view18.findViewById(R.id.cellSlot);
        folderGridHolder32 = view18.findViewById(R.id.folderGridHolder);
        featureGrid4 = view18.findViewById(R.id.gridView);

        TextView folderTitle10 = view18.findViewById(R.id.folderTitle);
        back = view18.findViewById(R.id.back);
        back.setLayoutParams(widgetLayoutparams);

        LayoutInflater li10 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view19 = li10.inflate(R.layout.cell_layout_folderpreview, cell32Slot, false);
        icon = view19.findViewById(R.id.icon_small);
        fg13 = view19.findViewById(R.id.fg11);
        row10Label = view19.findViewById(R.id.row1_label);

        featureGrid4.setLayoutParams(params);

        if (cell32HasApps) {
            if (cell32Apps.size() > 1) {
                folderTitle10.setText(cell32Title);
                cell32Slot.setVisibility(View.GONE);
                folderGridHolder32.setVisibility(View.VISIBLE);

                if (cell32Items != null) {
                    cell32Items.clear();
                }

                cell32Items = buildAppList(cell32Apps);

                if (cell32Items.size() < 9) {
                    folderPreviewApps32 = cell32Items;
                } else {
                    folderPreviewApps32 = new ArrayList<>(cell32Items.subList(0, 9));
                }

                adapter10 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps32) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps32.get(position).icon);

                        return convertView;
                    }
                };
                adapter10.notifyDataSetChanged();
                featureGrid4.setAdapter(adapter10);
            } else if (cell32Apps.size() == 1) {
                row10Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell32Apps.get(0));
                row10Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg13.setLayoutParams(focusSelectorLayoutParams);
                    fg13.setVisibility(View.VISIBLE);
                    fg13.setBackground(res.getDrawable(R.drawable.umbrella));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder32.setVisibility(View.GONE);
                cell32Slot.setVisibility(View.VISIBLE);
            }
        }

        cell32Slot.addView(view19);

        dateLayoutV.addView(view18);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view20 = li.inflate(R.layout.cell_layout_content, row11, false);

        cell33Slot = view20.findViewById(R.id.cellSlot);
        folderGridHolder33 = view20.findViewById(R.id.folderGridHolder);
        featureGrid5 = view20.findViewById(R.id.gridView);

        TextView folderTitle11 = view20.findViewById(R.id.folderTitle);
        back = view20.findViewById(R.id.back);
        back.setLayoutParams(widgetLayoutparams);

        LayoutInflater li11 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view21 = li11.inflate(R.layout.cell_layout_folderpreview, cell33Slot, false);
        icon = view21.findViewById(R.id.icon_small);
        fg13 = view21.findViewById(R.id.fg11);
        row11Label = view21.findViewById(R.id.row1_label);

        featureGrid5.setLayoutParams(params);

        if (cell33HasApps) {
            if (cell33Apps.size() > 1) {
                folderTitle11.setText(cell33Title);
                cell33Slot.setVisibility(View.GONE);
                folderGridHolder33.setVisibility(View.VISIBLE);

                if (cell33Items != null) {
                    cell33Items.clear();
                }

                cell33Items = buildAppList(cell33Apps);

                if (cell33Items.size() < 9) {
                    folderPreviewApps33 = cell33Items;
                } else {
                    folderPreviewApps33 = new ArrayList<>(cell33Items.subList(0, 9));
                }

                adapter11 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps33) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps33.get(position).icon);

                        return convertView;
                    }
                };
                adapter11.notifyDataSetChanged();
                featureGrid5.setAdapter(adapter11);
            } else if (cell33Apps.size() == 1) {
                row11Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell33Apps.get(0));
                row11Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg13.setLayoutParams(focusSelectorLayoutParams);
                    fg13.setVisibility(View.VISIBLE);
                    fg13.setBackground(res.getDrawable(R.drawable.umbrella));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder33.setVisibility(View.GONE);
                cell33Slot.setVisibility(View.VISIBLE);
            }
        }

        cell33Slot.addView(view21);

        row11.addView(view20);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view22 = li.inflate(R.layout.cell_layout_content, dockLayout, false);

        cell34Slot = view22.findViewById(R.id.cellSlot);
        folderGridHolder34 = view22.findViewById(R.id.folderGridHolder);
        featureGrid6 = view22.findViewById(R.id.gridView);

        TextView folderTitle12 = view22.findViewById(R.id.folderTitle);
        back1 = view22.findViewById(R.id.back);
        back1.setLayoutParams(widgetLayoutparams);

        LayoutInflater li12 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view23 = li12.inflate(R.layout.cell_layout_folderpreview, cell34Slot, false);
        icon = view23.findViewById(R.id.icon_small);
        // Cell 34 switches back to the back1 and fg11 locals. Only the local names differ; the
        // steps are the same.
        fg11 = view23.findViewById(R.id.fg11);
        row12Label = view23.findViewById(R.id.row1_label);

        featureGrid6.setLayoutParams(params);

        if (cell34HasApps) {
            if (cell34Apps.size() > 1) {
                folderTitle12.setText(cell34Title);
                cell34Slot.setVisibility(View.GONE);
                folderGridHolder34.setVisibility(View.VISIBLE);

                if (cell34Items != null) {
                    cell34Items.clear();
                }

                cell34Items = buildAppList(cell34Apps);

                if (cell34Items.size() < 9) {
                    folderPreviewApps34 = cell34Items;
                } else {
                    folderPreviewApps34 = new ArrayList<>(cell34Items.subList(0, 9));
                }

                adapter12 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps34) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps34.get(position).icon);

                        return convertView;
                    }
                };
                adapter12.notifyDataSetChanged();
                featureGrid6.setAdapter(adapter12);
            } else if (cell34Apps.size() == 1) {
                row12Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell34Apps.get(0));
                row12Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg11.setLayoutParams(focusSelectorLayoutParams);
                    fg11.setVisibility(View.VISIBLE);
                    fg11.setBackground(res.getDrawable(R.drawable.umbrella));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder34.setVisibility(View.GONE);
                cell34Slot.setVisibility(View.VISIBLE);
            }
        }

        cell34Slot.addView(view23);

        dockLayout.addView(view22);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view24 = li.inflate(R.layout.cell_layout_content, footerPanel, false);

        cell41Slot = view24.findViewById(R.id.cellSlot);
        folderGridHolder41 = view24.findViewById(R.id.folderGridHolder);
        featureGrid7 = view24.findViewById(R.id.gridView);

        TextView folderTitle13 = view24.findViewById(R.id.folderTitle);
        back = view24.findViewById(R.id.back);
        back.setLayoutParams(widgetLayoutparams);

        LayoutInflater li13 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view25 = li13.inflate(R.layout.cell_layout_folderpreview, cell41Slot, false);
        icon = view25.findViewById(R.id.icon_small);
        fg13 = view25.findViewById(R.id.fg11);
        row13Label = view25.findViewById(R.id.row1_label);

        featureGrid7.setLayoutParams(params);

        if (cell41HasApps) {
            if (cell41Apps.size() > 1) {
                folderTitle13.setText(cell41Title);
                cell41Slot.setVisibility(View.GONE);
                folderGridHolder41.setVisibility(View.VISIBLE);

                if (cell41Items != null) {
                    cell41Items.clear();
                }

                cell41Items = buildAppList(cell41Apps);

                if (cell41Items.size() < 9) {
                    folderPreviewApps41 = cell41Items;
                } else {
                    folderPreviewApps41 = new ArrayList<>(cell41Items.subList(0, 9));
                }

                adapter13 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps41) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps41.get(position).icon);

                        return convertView;
                    }
                };
                adapter13.notifyDataSetChanged();
                featureGrid7.setAdapter(adapter13);
            } else if (cell41Apps.size() == 1) {
                row13Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell41Apps.get(0));
                row13Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg13.setLayoutParams(focusSelectorLayoutParams);
                    fg13.setVisibility(View.VISIBLE);
                    fg13.setBackground(res.getDrawable(R.drawable.umbrella));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder41.setVisibility(View.GONE);
                cell41Slot.setVisibility(View.VISIBLE);
            }
        }

        cell41Slot.addView(view25);

        footerPanel.addView(view24);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view26 = li.inflate(R.layout.cell_layout_content, footerLayout, false);

        cell42Slot = view26.findViewById(R.id.cellSlot);
        folderGridHolder42 = view26.findViewById(R.id.folderGridHolder);
        featureGrid8 = view26.findViewById(R.id.gridView);

        TextView folderTitle14 = view26.findViewById(R.id.folderTitle);
        back2 = view26.findViewById(R.id.back);
        back2.setLayoutParams(widgetLayoutparams);

        LayoutInflater li14 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view27 = li14.inflate(R.layout.cell_layout_folderpreview, cell42Slot, false);
        icon = view27.findViewById(R.id.icon_small);
        // Cells 42 and 43 use fg12 as their overlay local.
        fg12 = view27.findViewById(R.id.fg11);
        row14Label = view27.findViewById(R.id.row1_label);

        featureGrid8.setLayoutParams(params);

        if (cell42HasApps) {
            if (cell42Apps.size() > 1) {
                folderTitle14.setText(cell42Title);
                cell42Slot.setVisibility(View.GONE);
                folderGridHolder42.setVisibility(View.VISIBLE);

                if (cell42Items != null) {
                    cell42Items.clear();
                }

                cell42Items = buildAppList(cell42Apps);

                if (cell42Items.size() < 9) {
                    folderPreviewApps42 = cell42Items;
                } else {
                    folderPreviewApps42 = new ArrayList<>(cell42Items.subList(0, 9));
                }

                adapter14 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps42) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps42.get(position).icon);

                        return convertView;
                    }
                };
                adapter14.notifyDataSetChanged();
                featureGrid8.setAdapter(adapter14);
            } else if (cell42Apps.size() == 1) {
                row14Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell42Apps.get(0));
                row14Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg12.setLayoutParams(focusSelectorLayoutParams);
                    fg12.setVisibility(View.VISIBLE);
                    // Cells 42 to 44 give the overlay the sunshine drawable, while cells 11 to 41
                    // use umbrella.
                    fg12.setBackground(res.getDrawable(R.drawable.sunshine));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder42.setVisibility(View.GONE);
                cell42Slot.setVisibility(View.VISIBLE);
            }
        }

        cell42Slot.addView(view27);

        footerLayout.addView(view26);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view28 = li.inflate(R.layout.cell_layout_content, headerLayout, false);

        cell43Slot = view28.findViewById(R.id.cellSlot);
        folderGridHolder43 = view28.findViewById(R.id.folderGridHolder);
        folderGrid43 = view28.findViewById(R.id.gridView);

        TextView folderTitle15 = view28.findViewById(R.id.folderTitle);
        back2 = view28.findViewById(R.id.back);
        back2.setLayoutParams(widgetLayoutparams);

        LayoutInflater li15 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view29 = li15.inflate(R.layout.cell_layout_folderpreview, cell43Slot, false);
        icon = view29.findViewById(R.id.icon_small);
        fg12 = view29.findViewById(R.id.fg11);
        row15Label = view29.findViewById(R.id.row1_label);

        folderGrid43.setLayoutParams(params);

        if (cell43HasApps) {
            if (cell43Apps.size() > 1) {
                folderTitle15.setText(cell43Title);
                cell43Slot.setVisibility(View.GONE);
                folderGridHolder43.setVisibility(View.VISIBLE);

                if (cell43Items != null) {
                    cell43Items.clear();
                }

                cell43Items = buildAppList(cell43Apps);

                if (cell43Items.size() < 9) {
                    folderPreviewApps43 = cell43Items;
                } else {
                    folderPreviewApps43 = new ArrayList<>(cell43Items.subList(0, 9));
                }

                adapter15 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps43) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps43.get(position).icon);

                        return convertView;
                    }
                };
                adapter15.notifyDataSetChanged();
                folderGrid43.setAdapter(adapter15);
            } else if (cell43Apps.size() == 1) {
                row15Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell43Apps.get(0));
                row15Label.setText(allApps.get(index).subtitle.toString());
                icon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    icon.setLayoutParams(ddLayoutParams);
                    fg12.setLayoutParams(focusSelectorLayoutParams);
                    fg12.setVisibility(View.VISIBLE);
                    fg12.setBackground(res.getDrawable(R.drawable.sunshine));
                } else {
                    icon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder43.setVisibility(View.GONE);
                cell43Slot.setVisibility(View.VISIBLE);
            }
        }

        cell43Slot.addView(view29);

        headerLayout.addView(view28);

        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view30 = li.inflate(R.layout.cell_layout_content, footerLayout2, false);

        cell44Slot = view30.findViewById(R.id.cellSlot);
        folderGridHolder44 = view30.findViewById(R.id.folderGridHolder);
        folderGrid44 = view30.findViewById(R.id.gridView);

        TextView folderTitle16 = view30.findViewById(R.id.folderTitle);
        back2 = view30.findViewById(R.id.back);
        back2.setLayoutParams(widgetLayoutparams);

        LayoutInflater li16 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view31 = li16.inflate(R.layout.cell_layout_folderpreview, cell44Slot, false);
        // Cell 44 uses appIcon and iconArrow in place of icon and an fg local.
        appIcon = view31.findViewById(R.id.icon_small);
        iconArrow = view31.findViewById(R.id.fg11);
        row16Label = view31.findViewById(R.id.row1_label);

        folderGrid44.setLayoutParams(params);

        if (cell44HasApps) {
            if (cell44Apps.size() > 1) {
                folderTitle16.setText(cell44Title);
                cell44Slot.setVisibility(View.GONE);
                folderGridHolder44.setVisibility(View.VISIBLE);

                if (cell44Items != null) {
                    cell44Items.clear();
                }

                cell44Items = buildAppList(cell44Apps);

                if (cell44Items.size() < 9) {
                    folderPreviewApps44 = cell44Items;
                } else {
                    folderPreviewApps44 = new ArrayList<>(cell44Items.subList(0, 9));
                }

                adapter16 = new ArrayAdapter<AppInfo>(this, R.layout.cell_small_layout, folderPreviewApps44) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = ((LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_small_layout, parent, false);
                        }

                        ImageView icon_small = convertView.findViewById(R.id.icon_small);

                        icon_small.setImageDrawable(folderPreviewApps44.get(position).icon);

                        return convertView;
                    }
                };
                adapter16.notifyDataSetChanged();
                folderGrid44.setAdapter(adapter16);
            } else if (cell44Apps.size() == 1) {
                row16Label.setVisibility(View.VISIBLE);
                int index = indexOfAppName(cell44Apps.get(0));
                row16Label.setText(allApps.get(index).subtitle.toString());
                appIcon.setImageDrawable(getIconDrawable(allApps.get(index).subtitle.toString(), index));

                if (!Arrays.asList(apps).contains(allApps.get(index).subtitle.toString())) {
                    appIcon.setLayoutParams(ddLayoutParams);
                    iconArrow.setLayoutParams(focusSelectorLayoutParams);
                    iconArrow.setVisibility(View.VISIBLE);
                    iconArrow.setBackground(res.getDrawable(R.drawable.sunshine));
                } else {
                    appIcon.setLayoutParams(focusSelectorLayoutParams);
                }
                folderGridHolder44.setVisibility(View.GONE);
                cell44Slot.setVisibility(View.VISIBLE);
            }
        }

        cell44Slot.addView(view31);

        footerLayout2.addView(view30);

        // Runs only after all sixteen cells are attached to their containers.
        applyActiveTheme();
        // isHomeScreen is unboxed here, and populateThemeSlots runs only when it is true.
        if (isHomeScreen) {
            populateThemeSlots();
        }
    }
    public GridView folderGrid;
    public Button loginButton;
    private TextView headerLabel;
    public String payPalUid;
    private ImageView themeIcon;
    public FrameLayout levelPickerFrame;
    private SignalStrengthListener signalListener;
    public LinearLayout registerPromptLayout;
    public LinearLayout registerHintLayout;
    public TextView titleText;
    public FrameLayout homeMenuFrame;
    public FrameLayout appsMenuFrame;
    public LinearLayout updateBar;
    private int fadeMode = 0;

    private void initTelephony() {
        this.statusLabel = (TextView) findViewById(R.id.status_label);
        this.networkTypeView = (TextView) findViewById(R.id.network_type);
        this.connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        if (this.signalListener == null) this.signalListener = new SignalStrengthListener();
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
                        refreshLayout(0);
                        break;
                    case 2:
                        refreshLayout(1);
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
        dateLayoutU = (LinearLayout) findViewById(R.id.dateLayoutU);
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
        this.headerLabel = (TextView) findViewById(R.id.headerLabel);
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
                    api = getString(R.string.server_url) + "/peanutLabsId?user_id=" + URLEncoder.encode(userId, "UTF-8") + "&peanutLabsId=" + URLEncoder.encode(payPalUid, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                new AsyncHttpClient().get(api, new AsyncHttpResponseHandler() {
                    @Override
                    public void onRetry(int statusCode) {

                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] body) {

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable e) {

                    }
                });
            }
        }
    }

    private void fetchPayoutIndex() {

        SharedPreferences preferences = getPreferences(0);
        int activeBoostLVL = preferences.getInt("activeBoost", 0);
        String currentMRate = preferences.getString("activeMRATE", "");
        new AsyncHttpClient().get(getString(R.string.server_url) + "/getPayoutIndex", new AsyncHttpResponseHandler() {
            @Override
            public void onRetry(int statusCode) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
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
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable e) {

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
        showDataUsage();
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
                showMulaahTutorial();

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
        updateNoticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUpdateDialog2();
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
                initPagerAdapter();
                break;
        }
        getWindow().setFlags(512, 512);
    }

    private void setupPager() {
        mainPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        mainPager.setOffscreenPageLimit(2);
        mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MainActivity.this.registerStatus = PrefsHelper.getInt(MainActivity.this, "register_status", 0);
                switch (position) {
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (positionOffsetPixels == 0) {
                    if (MainActivity.this.mainPager.getCurrentItem() == 0) {
                        postDelayedReset();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mainPager.setCurrentItem(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (getIntent().getBooleanExtra("is_from_theme", false)) {
                    showMulaahTutorial();
                }

            }
        }, 2000);
    }
    public FrameLayout frameFourth;

    // swiper

    public static String mulaahPartner = "";

    public String onBoardStatus;

    // theme related variables


    // Layout-related

    public LinearLayout updateNoticeLayout;
    public RelativeLayout rewardLayout;

    public void checkForUpdate() {
        if (NetworkUtils.isNetworkConnected()) {

            // Get the latest version to be compared with that of the installed app
            AsyncHttpClient client = new AsyncHttpClient();
            client.get(getString(R.string.server_url) + "/getMulaahUpdates", new AsyncHttpResponseHandler() {
                @Override
                public void onRetry(int statusCode) {

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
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
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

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

        refreshThemeViews();

        resetHomeState();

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
            MulaahApplication.Companion.getInstance().getMixpanel().track(label, properties);
        } catch (JSONException e) {

        }
    }

    public void submitAdImpression(final String location, final String partner, String type, final String successStatus, String ads, final String ad_unit_id) {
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

                            urli = getString(R.string.server_url) + "/post_adUsage?user_id=" + URLEncoder.encode(userId, "UTF-8") +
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

                        AsyncHttpClient client = new AsyncHttpClient();
                        client.post(urli,
                                new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onRetry(int statusCode) {

                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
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
                                    public void onFailure(int statusCode, Header[] headers, byte[] error, Throwable e) {
                                    }
                                });
                    }
                });
            } else {


                LocationUtils.showSnackbar(coordinatorLayout, getString(R.string.network_error));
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
                    urli = getString(R.string.server_url) + "/getMulaahScore?user_id="
                            + URLEncoder.encode(userId, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                AsyncHttpClient client = new AsyncHttpClient();
                client.get(
                        urli,
                        new AsyncHttpResponseHandler() {
                            @Override
                            public void onRetry(int statusCode) {

                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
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

                                            final SharedPreferences preferences = getPreferences(0);
                                            SharedPreferences.Editor editor = preferences.edit();
                                            editor.putInt("activeUserMulaah", coinBalance);
                                            editor.apply();

                                            PrefsHelper.putInt(MainActivity.this, PrefKeys.MULAAH_SCORE, coinBalance);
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
                            public void onFailure(int statusCode, Header[] headers, byte[] error, Throwable e) {

                            }

                        });

            } else {
                LocationUtils.showSnackbar(coordinatorLayout, getString(R.string.network_error));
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
                LocationUtils.showDialog(MainActivity.this, "Coinly", "More Offers and Surveys coming soon.", R.drawable.ic_notify_sword_white_24px);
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
                    MulaahApplication.Companion.getInstance().getMixpanel().track("OpenMenu", properties);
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
                LocationUtils.showSnackbar(coordinatorLayout, getString(R.string.network_error));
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
            app.subtitle = info.loadLabel(packageManager);
            app.title = info.activityInfo.packageName;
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
                        dateLayoutU.setVisibility(View.INVISIBLE);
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
        showHomePage();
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

    private static final int UPDATE_REQUEST_CODE = 101;
    private static final int LOCATION_REQUEST_CODE = 701;
    public RelativeLayout contentRoot;
    private String androidId;
    public String inviteStatus = "1";

    public void submitInviteCode() {
        if (NetworkUtils.isNetworkConnected()) {
            logEvent("Login-RegisterProcess", "SubmitRefillCode", true);
            String result = "";
            try {
                result += getString(R.string.server_url) + "/postInviteCode?user_id=" + URLEncoder.encode(userId, "UTF-8");
                result += "&inviteCode=" + URLEncoder.encode(inviteCodeInput.getText().toString(), "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            AsyncHttpClient client = new AsyncHttpClient();
            client.setURLEncodingEnabled(false);   // the query is encoded above: sent as built
            client
                    .get(result, new AsyncHttpResponseHandler() {

                        @Override
                        public void onRetry(int statusCode) {
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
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
                                onFailure(statusCode, headers, response, ex);
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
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
                        PrefsHelper.putString(this, "on_board_status", "theme_selected");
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
                        PrefsHelper.putString(this, "on_board_status", "theme_selected");
                        onBoardStatus = "theme_selected";
                    }

                    Log.d("onboard", onBoardStatus + " |**| registerStatus " + registerStatus + " " +
                            "|| changeHomeScreen " + changeHomeScreen + " ** " + themeStyle );

                    if (changeHomeScreen == 1) {
                        editor.apply();
                        homeScreenState = 1;
                        homeOverlayFrame.setVisibility(View.VISIBLE);
                        sideMenuFrame.animate().translationX(-displayMetrics.widthPixels).setDuration(400);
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
                    checkFolderChangeFn(activeHomeScreenLocation, "ios_theme");
                }

                Log.d("FolderReturn", " close folder || activeHSlocation" + activeHomeScreenLocation + " || theme " + "ios_theme");
                break;
            case 11:
                if (resultCode == -1 && data.getBooleanExtra("drawer_size_change", false)) {
                    checkFolderChangeFn(activeHomeScreenLocation, "default");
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
            sideMenuFrame.animate().translationX(-displayMetrics.widthPixels).setDuration(400);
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
        setCellListeners();
        setupShortcutClicks();

        inviteBanner = findViewById(R.id.invite_layout);

        manufacturer = Build.MANUFACTURER;

        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        packageManager = getPackageManager();

        // Create a new intent with a main action and launcher category
        launcherIntent = new Intent(Intent.ACTION_MAIN, null);

        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("theme_type", PrefsHelper.getString(this, "theme_type"));
        editor.putString("wallpaper_type", PrefsHelper.getString(this, "wallpaper_type"));

        editor.putString("layout_state", "simple_theme".equals(PrefsHelper.getString(this, "theme_type")) ? "simple" : "grid");
        editor.apply();

        int registeredState = PrefsHelper.getInt(this, PrefKeys.registerStatus, 0);
        onBoardStatus = PrefsHelper.getString(this, "on_board_status", "");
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

        spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.layout_list, R.layout.spinner_item);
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
            PackageInfo pInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            statusLabel.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        allApps = getAllInstalledApps();

        loadFolders();

        setupClickListeners2();


        updateScreenOnService(isDeviceLocked());

        refreshLayout(1);

        installUiVisibilityListener();

        dismissLayout = (LinearLayout) findViewById(R.id.closeActLayoutModal);
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerPromptLayout.setVisibility(View.GONE);
                dismissLayout.setVisibility(View.GONE);
                sideMenuFrame.setVisibility(View.INVISIBLE);
                sideMenuFrame.animate().translationX(-displayMetrics.widthPixels);
            }
        });

        checkAppVersion();


        if (registerStatus == 1) {
            setupHeaderClick();
            setupClickListeners();
            fetchUserScore();
            this.usernameLabel.setText(PrefsHelper.getString(this, "username"));
            registerPeanutLabsUser();
            fetchPayoutIndex();
        }

        promptInviteContacts();

        checkForUpdate();

        loadBannerAd();
    }

    /**
     * Binds the views of main_activity that the home screen, its pages and overlays use.
     */
    private void initLayout() {
        stepOneImage = findViewById(R.id.stepOneImage);
        stepTwoImage = findViewById(R.id.stepTwoImage);
        stepThreeImage = findViewById(R.id.stepThreeImage);
        walletImage = findViewById(R.id.walletImage);
        moreOffersButton = findViewById(R.id.moreOffersButton);
        footerLayout2 = findViewById(R.id.footerLayout2);
        headerLayout = findViewById(R.id.headerLayout);
        cardSlotOne = findViewById(R.id.cardSlotOne);
        cardSlotTwo = findViewById(R.id.cardSlotTwo);
        cardSlotThree = findViewById(R.id.cardSlotThree);
        browserFooter = findViewById(R.id.browserFooter);
        iconGrid = findViewById(R.id.iconGrid);
        frameOverlay = findViewById(R.id.frameOverlay);
        searchBox = findViewById(R.id.searchBox);
        donateLayout = findViewById(R.id.donateLayout);
        bannerFrame2 = findViewById(R.id.bannerFrame2);
        signalStrengthView = findViewById(R.id.signalStrengthView);
        dateOverlay = findViewById(R.id.dateOverlay);
        feedbackRow = findViewById(R.id.feedbackRow);
        cell32View = findViewById(R.id.cell32View);
        rootLayout = findViewById(R.id.rootLayout);
        rootLayout2 = findViewById(R.id.rootLayout2);
        row2 = findViewById(R.id.row2);
        row3 = findViewById(R.id.row3);
        row6 = findViewById(R.id.row6);
        row7 = findViewById(R.id.row7);
        row9 = findViewById(R.id.row9);
        row11 = findViewById(R.id.row11);
        dockLayout = findViewById(R.id.dockLayout);
        footerPanel = findViewById(R.id.footerPanel);
        footerLayout = findViewById(R.id.footerLayout);
        homeLayout = findViewById(R.id.homeLayout);
        appsRootLayout = findViewById(R.id.appsRootLayout);
        dateLayoutV = findViewById(R.id.dateLayoutV);
        cell33View = findViewById(R.id.cell33View);
        cell22View = findViewById(R.id.cell22View);
        cell23View = findViewById(R.id.cell23View);
        cell24View = findViewById(R.id.cell24View);
        cell31View = findViewById(R.id.cell31View);
        cell34View = findViewById(R.id.cell34View);
        cell41View = findViewById(R.id.cell41View);
        cell42View = findViewById(R.id.cell42View);
        cell43View = findViewById(R.id.cell43View);
        cell44View = findViewById(R.id.cell44View);
        cell11View = findViewById(R.id.cell11View);
        cell12View = findViewById(R.id.cell12View);
        cell13View = findViewById(R.id.cell13View);
        cell14View = findViewById(R.id.cell14View);
        cell21View = findViewById(R.id.cell21View);
        frameG = findViewById(R.id.frameG);
        appsPanelFrame = findViewById(R.id.appsPanelFrame);
        homeOverlayFrame = findViewById(R.id.homeOverlayFrame);
        cardSlot = findViewById(R.id.cardSlot);
        selectionLayout = findViewById(R.id.selectionLayout);
        sheetFrame = findViewById(R.id.sheetFrame);
        dialogFrame = findViewById(R.id.dialogFrame);
        registerPromptLayout = findViewById(R.id.registerPromptLayout);
        registerHintLayout = findViewById(R.id.registerHintLayout);
        homeMenuFrame = findViewById(R.id.homeMenuFrame);
        appsMenuFrame = findViewById(R.id.appsMenuFrame);
        updateNoticeLayout = findViewById(R.id.updateNoticeLayout);
        coinsTopView = findViewById(R.id.coinsTopView);
        menuImage = findViewById(R.id.menuImage);
    }

    /** The dock's card slots show in the grid themes. */
    private void updateCardVisibility() {
        cardSlotOne.setVisibility(View.VISIBLE);
        cardSlotTwo.setVisibility(View.VISIBLE);
        cardSlotThree.setVisibility(View.VISIBLE);
        browserFooter.setVisibility(View.VISIBLE);
    }

    private void onCellSaved() {
        logEvent("HomeShortcuts", "AppAddedToCell", true);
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

        if (adBanner != null)
            adBanner.e();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPreferences(MODE_PRIVATE).getInt("access_status", 0) == 1) {
            applyActiveTheme();
            onResumeHook();
            hideOverlayHook();
        }

        if (adBanner != null)
            adBanner.d();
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
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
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
        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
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
                    new UpdateDownloader(this).downloadApk(this);

                } else {
                    if (permissions.length == 0) {
                        return;
                    }
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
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
                    new AlarmScheduler(this).schedule(LocationUtils.getDataUsage(this));

                } else {
                    if (permissions.length == 0) {
                        return;
                    }
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                    if (showRationale) {

                    } else {

                        DialogUtil.showMessage(
                                this, getString(R.string.locationPermissionMessage));
                    }

                }
            }
        }
    }
    private NetworkInfo activeNetwork;
    /**
     * Each signal change re-reads the active network and rebuilds both labels from it.
     */
    public class SignalStrengthListener extends PhoneStateListener {

        @Override
        public void onSignalStrengthsChanged(final SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            int gsmSignal = signalStrength.getGsmSignalStrength();
            // The existing formula maps ASU to dBm, so a reading of 20 gives 2*20 - 113 = -73 dBm.
            signalDbm = (2 * gsmSignal) - 113; //dBm= -113dB + 2*asu
            activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) {

                int Level = 0;
                int Speed = 0;
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifi != null) {
                        WifiInfo info = wifi.getConnectionInfo();
                        // Five levels gives a result from 0 to 4.
                        Level = WifiManager.calculateSignalLevel(info.getRssi(), 5);
                        Speed = info.getLinkSpeed();
                    }
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {

                    // Above API 22, coarse location is a runtime permission. Without it, the
                    // request goes out with code 1000 and this callback ends, leaving both labels
                    // unchanged until a later signal change.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);

                            return;
                        }
                        telephonyManager.getNetworkType();
                        // getLteLevel is looked up by reflection
                        try {
                            // If the method is absent or the call throws, Level stays 0 and the
                            // failure is logged at verbose level.
                            Method method = SignalStrength.class.getMethod("getLteLevel");
                            Level = (Integer) method.invoke(signalStrength);
                        } catch (Throwable t) {
                            Log.v("MainActivity", "getLteLevel failed: " + t.getMessage(), t);
                        }
                    } else {
                        // This only logs; the reflective lookup below runs for any mobile network
                        // type.
                        if (telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_LTE)
                            Log.e("Signal strength", "0");

                        try {
                            Method method = SignalStrength.class.getMethod("getLteLevel");
                            Log.e("Signal strength", String.valueOf((Integer) method.invoke(signalStrength)));
                            Level = (Integer) method.invoke(signalStrength);
                        } catch (Throwable t) {
                            Log.v("MainActivity", "getLteLevel failed: " + t.getMessage(), t);
                        }
                    }
                }
                // Both views get identical text, e.g. "WIFI 3   65 Mbps". On mobile, Speed is
                // never set, so the text ends in "0 Mbps".
                networkTypeView.setText(String.format("%s %s   %s", activeNetwork.getTypeName(), Level, Speed + " Mbps"));
                signalStrengthView.setText(String.format("%s %s   %s", activeNetwork.getTypeName(), Level, Speed + " Mbps"));
            } else {
                // getActiveNetworkInfo returns null when no network is connected.
                Toast.makeText(MainActivity.this, "There is no Active Network..", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * An adapter over AppInfo rows whose icon sizes are fractions of a quarter of the screen
     * width. Filtering narrows the shown rows without changing items.
     */
    class OperatorAdapter extends BaseAdapter implements Filterable {
        private final int narrowWidth, wideSize, mediumSize;
        private final LayoutInflater inflater;
        private final Context context;
        private final LinearLayout.LayoutParams narrowParams, wideParams;
        private LinearLayout.LayoutParams mediumParams;
        private ArrayList<AppInfo> items;
        private ArrayList<AppInfo> filteredItems;

        OperatorAdapter(Context context, ArrayList<AppInfo> list) {
            // The quarter width is computed with integer division before the double cast, so
            // widths 1080 and 1083 both give 270. With 270, narrow is round(97.2) = 97, wide is
            // round(172.8) = 173 and medium is 108. screenWidth must be set before construction,
            // or every size is 0.
            narrowWidth = (int) Math.round((double) (MainActivity.screenWidth / 4) * 0.36);
            wideSize = (int) Math.round((double) (MainActivity.screenWidth / 4) * 0.64);
            mediumSize = (int) Math.round((double) (MainActivity.screenWidth / 4) * 0.40);
            wideParams = new LinearLayout.LayoutParams(wideSize, wideSize);
            mediumParams = new LinearLayout.LayoutParams(mediumSize, mediumSize);
            narrowParams = new LinearLayout.LayoutParams(narrowWidth, narrowWidth);
            this.context = context;
            this.items = list;
            // Both fields start as the same list, and an empty constraint puts that same list back
            // rather than a copy.
            this.filteredItems = list;
            inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            return this.filteredItems.size();
        }

        @Override
        public Object getItem(int index) {
            // This returns the subtitle, not the AppInfo.
            return this.filteredItems.get(index).getSubtitle();
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int index) {
            // Every row reports type 1, so isEnabled is always true even though two types are
            // declared.
            return 1;
        }

        @Override
        public boolean isEnabled(int index) {
            return this.getItemViewType(index) != 0;
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    final FilterResults oReturn = new FilterResults();
                    final ArrayList<AppInfo> results = new ArrayList<>();
                    // A null or empty constraint returns the full list. Otherwise the match is a
                    // case-insensitive prefix test, so "Ma" keeps "maps". Every subtitle must be
                    // non-null.
                    if (constraint != null && constraint.length() != 0) {
                        // Keep the items whose subtitle starts with the constraint
                        for (final AppInfo item : items) {
                            String subtitle = item.getSubtitle().toString().toLowerCase();
                            if (subtitle.startsWith(constraint.toString().toLowerCase())) results.add(item);
                        }
                        oReturn.count = results.size();
                        oReturn.values = results;

                    } else {
                        oReturn.count = items.size();
                        oReturn.values = items;
                    }
                    return oReturn;
                }

                @Override
                protected void publishResults(CharSequence contraint,
                                              FilterResults results) {
                    // Filter calls this on the UI thread after performFiltering has run on a
                    // worker thread. Swapping the list here keeps getCount and getView reading the
                    // same list.
                    filteredItems = (ArrayList<AppInfo>) results.values;
                    notifyDataSetChanged();
                }

            };
            return filter;
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {
            // Rows are recycled, so both branches below set visibility and layout params to keep a
            // reused row from showing its previous state.
            if (view == null) view = inflater.inflate(R.layout.operator_row_layout, parent, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
            imageView.setImageDrawable(this.filteredItems.get(index).icon);
            ImageView sysword = (ImageView) view.findViewById(R.id.img_syword);
            // The wide layout is used only when the subtitle is in memphis_items and manufacturer
            // is exactly "samsung" (case-sensitive). manufacturer must be non-null before any row
            // is drawn.
            if (Arrays.asList(getResources().getStringArray(R.array.memphis_items)).contains(filteredItems.get(index).subtitle.toString()) && manufacturer.equals("samsung")) {
                imageView.setImageDrawable(filteredItems.get(index).icon);
                imageView.setLayoutParams(wideParams);
                sysword.setVisibility(View.GONE);
            } else {
                imageView.setImageDrawable(filteredItems.get(index).icon);
                imageView.setLayoutParams(narrowParams);
                sysword.setVisibility(View.VISIBLE);
                sysword.setBackground(getResources().getDrawable(R.drawable.hadoken2x));
                sysword.setLayoutParams(wideParams);
            }

            TextView tv1 = (TextView) view.findViewById(R.id.packagename);
            tv1.setText(this.filteredItems.get(index).subtitle);
            TextView position = (TextView) view.findViewById(R.id.position);
            // The tag is the position within the filtered list, which differs from the position in
            // items once a filter is applied.
            position.setTag(index);


            return view;
        }
    }

    /**
     * Like OperatorAdapter, but it records each bound title in selectedNames and picks its icon
     * source by the android array.
     */
    class FilterableOperatorAdapter extends BaseAdapter implements Filterable {
        private final int itemWidth, itemHeight;
        private final LinearLayout.LayoutParams iconParams, badgeParams;
        private final LayoutInflater inflater;
        private final Context context;
        private ArrayList<AppInfo> items;
        private ArrayList<AppInfo> filteredItems;

        FilterableOperatorAdapter(Context context, ArrayList<AppInfo> items) {
            // With a quarter width of 270, the badge is round(129.6) = 130 and the icon is
            // round(172.8) = 173.
            itemWidth = (int) Math.round((double) (MainActivity.screenWidth / 4) * 0.48);
            itemHeight = (int) Math.round((double) (MainActivity.screenWidth / 4) * 0.64);
            iconParams = new LinearLayout.LayoutParams(itemHeight, itemHeight);
            badgeParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            this.context = context;
            this.items = items;
            this.filteredItems = items;
            inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            return this.filteredItems.size();
        }

        @Override
        public Object getItem(int index) {
            return this.filteredItems.get(index).getSubtitle();
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int index) {
            return 1;
        }

        @Override
        public boolean isEnabled(int index) {
            return this.getItemViewType(index) != 0;
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    final FilterResults oReturn = new FilterResults();
                    final ArrayList<AppInfo> results = new ArrayList<>();
                    if (constraint != null && constraint.length() != 0) {
                        // Keep the items whose subtitle starts with the constraint
                        for (final AppInfo item : items) {
                            String subtitle = item.getSubtitle().toString().toLowerCase();
                            if (subtitle.startsWith(constraint.toString().toLowerCase())) results.add(item);
                        }
                        oReturn.count = results.size();
                        oReturn.values = results;

                    } else {
                        oReturn.count = items.size();
                        oReturn.values = items;
                    }
                    return oReturn;
                }

                @Override
                protected void publishResults(CharSequence contraint,
                                              FilterResults results) {
                    filteredItems = (ArrayList<AppInfo>) results.values;
                    notifyDataSetChanged();
                }

            };
            return filter;
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {
            if (view == null) view = inflater.inflate(R.layout.settings_list_item_view_3d, parent, false);
            // This runs on every bind, including recycled rows and rows scrolled back into view,
            // so the same title can be added more than once.
            selectedNames.add(this.filteredItems.get(index).title.toString());
            ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
            ImageView sysword = (ImageView) view.findViewById(R.id.img_syword);
            if (Arrays.asList(getResources().getStringArray(R.array.android)).contains(filteredItems.get(index).subtitle.toString())) {
                // Subtitles listed in R.array.android take their icon from getIconDrawable instead
                // of the item's own icon.
                imageView.setImageDrawable(getIconDrawable(filteredItems.get(index).subtitle.toString(), filteredItems.get(index).position));
                imageView.setLayoutParams(iconParams);
                sysword.setVisibility(View.GONE);
            } else {
                imageView.setImageDrawable(filteredItems.get(index).icon);
                imageView.setLayoutParams(badgeParams);
                sysword.setVisibility(View.VISIBLE);
                sysword.setImageDrawable(getResources().getDrawable(R.drawable.sysword));
                sysword.setLayoutParams(iconParams);
            }


            TextView tv1 = (TextView) view.findViewById(R.id.packagename);
            tv1.setText(this.filteredItems.get(index).subtitle);
            TextView position = (TextView) view.findViewById(R.id.position);
            position.setTag(index);

            return view;
        }
    }
}
