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

//region GLOBAL DECLARATIONS
public class MainActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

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
    private MainActivity.LoadAppsTask loadAppsTask;
    private AppSearchAdapter appSearchAdapter;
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
    private List<AppInfo2> installedAppInfos;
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
    private Boolean cameraGrouped = false;
    private String cell44Title = "";
    private List<Integer> cameraIndices = new ArrayList<>();
    private final List<String> cell44Apps = new ArrayList<>();
    private ArrayList<AppInfo> allApps1 = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps11 = new ArrayList<>();
    private ArrayList<AppInfo> allApps2 = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps12 = new ArrayList<>();
    private ArrayList<AppInfo> allApps3 = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps13 = new ArrayList<>();
    private ArrayList<AppInfo> allApps4 = new ArrayList<>();
    private ArrayList<AppInfo> folderPreviewApps14 = new ArrayList<>();
    private ArrayList<AppInfo> allApps5 = new ArrayList<>();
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
    private ArrayList<AppInfo> folderPreview33 = new ArrayList<>();
    private ArrayList<AppInfo> cell34Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreview34 = new ArrayList<>();
    private ArrayList<AppInfo> cell41Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreview41 = new ArrayList<>();
    private ArrayList<AppInfo> cell42Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreview42 = new ArrayList<>();
    private ArrayList<AppInfo> cell43Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreview43 = new ArrayList<>();
    private ArrayList<AppInfo> cell44Items = new ArrayList<>();
    private ArrayList<AppInfo> folderPreview44 = new ArrayList<>();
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
                startActivity(homeButtonIntent);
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
                startActivity(chromeIntent);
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
                startActivity(browserIntent);
            }
        });
    }
}
