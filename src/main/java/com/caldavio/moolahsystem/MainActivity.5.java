package com.caldavio.moolahsystem;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.common.api.GoogleApiClient;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import unnamed.AppInfo;

public class MainActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    public static int screenWidth = 0;
    public static ArrayList<AppInfo> sortedApps = null;
    public static String universeThemeName = "Universe01";
    /**
     * This list is static, so it is shared by every instance of this activity and survives the
     * activity being recreated.
     */
    private static final ArrayList<String> homeScreenApps = new ArrayList<>();
    public LinearLayout bottomLayout, bottomBar, contentLayout, cell11View, cell12View, cell13View, cell14View, cell21View,
            cell22View, cell24View, cell31View, cell32View, cell33View, cell34View, cell41View, cell42View, cell43View, dateLayoutU;
    public GridView iconGrid, folderGrid11, folderGrid12, appsGrid, featureGrid2, folderGrid21, folderGrid22, folderGrid23,
            folderGrid24, featureGrid3, featureGrid4, featureGrid5, featureGrid6, featureGrid7, featureGrid8, folderGrid43, folderGrid44;
    public RelativeLayout rootLayout2, row2, row3, rootLayout, row6, row7, appsRootLayout, row9, dateLayoutV, row11, rewardLayoutL, homeLayout;
    private ViewPager mainPager;
    private IosAppsAdapter iosAdapter;
    private MainActivity.UniverseAppsAdapter universeAdapter;
    private String themeStyle = "universe_style_theme";
    private int backPressState = 0;
    private ImageView dateArrowImage;
    private Intent launcherIntent;
    private TextView dateTextView;
    private PackageManager packageManager;
    public FrameLayout frameE, frameG, appsPanelFrame, homeOverlayFrame, frameR;
    /**
     * Both indices nonzero means a placement is in progress. The click and long-click handlers
     * test this.
     */
    private int firstIndex = 0, secondIndex = 0, homeScreenState = 0;
    private Boolean hasSelection = false;
    private int selectedPosition = 0;
    private int overlayMode = 0;
    private SeekBar seekBar;
    private Handler uiHandler;
    private Runnable pendingRunnable;
    public FrameLayout dateOverlay;
    public EditText searchBox;

    private Boolean seekBarDragged = false;

    /**
     * Each cell keeps four fields: whether it has apps, whether it is a folder, an id list, and
     * its app names. clearAllLists resets all four per cell.
     */
    private Boolean cell11HasApps = false;
    private Boolean cell11IsFolder = false;
    private List<Integer> idList11 = new ArrayList<>();
    private final List<String> cell11Apps = new ArrayList<>();
    private Boolean cell12HasApps = false;
    private Boolean cell12IsFolder = false;
    private List<Integer> idList12 = new ArrayList<>();
    private final List<String> cell12Apps = new ArrayList<>();
    private Boolean cell13HasApps = false;
    private Boolean cell13IsFolder = false;
    private List<Integer> idList13 = new ArrayList<>();
    private final List<String> cell13Apps = new ArrayList<>();
    private Boolean cell14HasApps = false;
    private Boolean cell14IsFolder = false;
    private List<Integer> idList14 = new ArrayList<>();
    private final List<String> cell14Apps = new ArrayList<>();
    private Boolean cell21HasApps = false;
    private Boolean cell21IsFolder = false;
    private List<Integer> idList21 = new ArrayList<>();
    private final List<String> cell21Apps = new ArrayList<>();
    private Boolean cell22HasApps = false;
    private Boolean cell22IsFolder = false;
    private List<Integer> idList22 = new ArrayList<>();
    private final List<String> cell22Apps = new ArrayList<>();
    private Boolean cell23HasApps = false;
    private Boolean cell23IsFolder = false;
    private List<Integer> idList23 = new ArrayList<>();
    private final List<String> cell23Apps = new ArrayList<>();
    private Boolean cell24HasApps = false;
    private Boolean cell24IsFolder = false;
    private List<Integer> idList24 = new ArrayList<>();
    private final List<String> cell24Apps = new ArrayList<>();
    private Boolean cell31HasApps = false;
    private Boolean cell31IsFolder = false;
    private List<Integer> idList31 = new ArrayList<>();
    private final List<String> cell31Apps = new ArrayList<>();
    private Boolean cell32HasApps = false;
    private Boolean cell32IsFolder = false;
    private List<Integer> idList32 = new ArrayList<>();
    private final List<String> cell32Apps = new ArrayList<>();
    private Boolean cell33HasApps = false;
    private Boolean cell33IsFolder = false;
    private List<Integer> idList33 = new ArrayList<>();
    private final List<String> cell33Apps = new ArrayList<>();
    private Boolean cell34HasApps = false;
    private Boolean cell34IsFolder = false;
    private List<Integer> gameIndices = new ArrayList<>();
    private final List<String> cell34Apps = new ArrayList<>();
    private Boolean cell41HasApps = false;
    private Boolean cell41IsFolder = false;
    private List<Integer> googleIndices = new ArrayList<>();
    private final List<String> cell41Apps = new ArrayList<>();
    private Boolean cell42HasApps = false;
    private Boolean cell42IsFolder = false;
    private List<Integer> idList42 = new ArrayList<>();
    private final List<String> cell42Apps = new ArrayList<>();
    private Boolean cell43HasApps = false;
    private Boolean cell43IsFolder = false;
    private List<Integer> idList43 = new ArrayList<>();
    private final List<String> cell43Apps = new ArrayList<>();
    private Boolean cell44HasApps = false;
    private Boolean cameraGrouped = false;
    private List<Integer> cameraIndices = new ArrayList<>();
    private final List<String> cell44Apps = new ArrayList<>();
    public int bottomMargin = 0;
    private int scrollOffsetA = 0, scrollOffsetB = 0;

    private String selectedKey = "";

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

        iosAdapter = new IosAppsAdapter(MainActivity.this, sortedApps);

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
                        addThemeToGrid(iosAdapter.filteredItems.get(position).position , position);

                    }

                } else {

                    // The title field carries the package name; the subtitle is the label shown to
                    // the user.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(iosAdapter.filteredItems.get(position).title.toString());


                    startActivity(launchIntent);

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
                                bottomLayout.setBackground(Bg1);
                                cell24View.setBackground(Bg1);
                                cell31View.setBackground(Bg1);
                                cell32View.setBackground(Bg1);
                                cell33View.setBackground(Bg1);
                                cell34View.setBackground(Bg1);
                                cell41View.setBackground(Bg1);
                                cell42View.setBackground(Bg1);
                                cell43View.setBackground(Bg1);
                                bottomBar.setBackground(Bg1);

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

        universeAdapter = new MainActivity.UniverseAppsAdapter(MainActivity.this, sortedApps);
        universeAdapter.notifyDataSetChanged();

        iconGrid.setAdapter(universeAdapter);

        iconGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                if (homeScreenState == 1) {
                    openPageSelection(universeAdapter.filteredItems.get(position));
                } else if (secondIndex != 0 && firstIndex != 0) {

                    if (secondIndex == 1 || firstIndex == 1) {

                        addThemeToGrid(universeAdapter.filteredItems.get(position).position , position);

                    }

                } else {

                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(universeAdapter.filteredItems.get(position).title.toString());

                    startActivity(launchIntent);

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

    private int appCount = 0;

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

        // Cells 34, 41 and 44 use differently named fields (gameIndices, googleIndices,
        // cameraGrouped, cameraIndices) in the same slots. Keep them in step when the pattern
        // changes.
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
        cameraGrouped = false;
        cameraIndices.clear();
        cell44Apps.clear();

    }

}
