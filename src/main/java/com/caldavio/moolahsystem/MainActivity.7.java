package com.caldavio.moolahsystem;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import java.util.List;
import unnamed.AppInfo;
import unnamed.AppInfo2;
import unnamed.AppStore;

/**
 * Launcher activity that keeps per-cell state for the sixteen page 1 cells numbered 11 to 44. For
 * each cell it holds whether the cell has apps, whether it is a folder, its folder title, its
 * distinct app names, their indices into allApps and one AppInfo copy per saved entry.
 */
public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public LinearLayout dockLayout2;
    public RelativeLayout footerLayout, footerPanel;
    public FrameLayout bannerFrame2;
    public LinearLayout contentLayout;

    /**
     * Static and shared by every instance of this activity. indexOfAppName looks names up here,
     * and loadFolders uses the result as an index into allApps, so this list and allApps must keep
     * the same order.
     */
    private static final ArrayList<String> appNames = new ArrayList<>();

    /**
     * Selects which saved set loadFolders reads. Only "universe_style_theme" and "ios_style_theme"
     * are recognised there.
     */
    private String themeStyle = "universe_style_theme";
    /**
     * Key in the form "page_cell", for example "1_34" for cell 34 on page 1, naming the cell that
     * clearVersionLists empties. An empty string means nothing is pending.
     */
    private String currentEpisodeKey = "";

    /**
     * Static, so it outlives any one instance of this activity. The index lists of every cell
     * point into it, and getIconDrawable reads it by position.
     */
    public static ArrayList<AppInfo> allApps;
    /**
     * Created on first use by loadFolders when still null.
     */
    public static AppStore appStore; // store of the saved apps
    /**
     * Null until loadFolders first runs a recognised theme query.
     */
    private List<AppInfo2> installedAppInfos; // saved app entries for the current theme

    // Cell 11 variables
    private Boolean cell11HasApps = false, cell11IsFolder = false;
    /**
     * Changes only from a non-empty saved folder title while the cell becomes a folder.
     * clearVersionLists leaves it as it is.
     */
    private String cell11Title = "";
    /**
     * Indices into allApps for the distinct app names of cell 11, in first-seen order. No index
     * appears twice.
     */
    private List<Integer> idList11 = new ArrayList<Integer>();
    /**
     * Distinct app names of cell 11 in first-seen order. Its size, together with the saved item
     * count, decides when the cell becomes a folder.
     */
    private final List<String> cell11Apps = new ArrayList<String>();

    // Cell 12 variables
    private Boolean cell12HasApps = false, cell12IsFolder = false;
    private String cell12Title = "";
    private List<Integer> idList12 = new ArrayList<Integer>();
    private final List<String> cell12Apps = new ArrayList<String>();

    // Cell 13 variables
    private Boolean cell13HasApps = false, cell13IsFolder = false;
    private String cell13Title = "";
    private List<Integer> idList13  = new ArrayList<Integer>();
    private final List<String> cell13Apps = new ArrayList<String>();

    // Cell 14 variables
    private Boolean cell14HasApps = false, cell14IsFolder = false;
    private String cell14Title = "";
    private List<Integer> idList14  = new ArrayList<Integer>();
    private final List<String> cell14Apps = new ArrayList<String>();

    // Cell 21 variables
    private Boolean cell21HasApps = false, cell21IsFolder = false;
    private String cell21Title = "";
    private List<Integer> idList21 = new ArrayList<Integer>();
    private final List<String> cell21Apps = new ArrayList<String>();

    // Cell 22 variables
    private Boolean cell22HasApps = false, cell22IsFolder = false;
    private String cell22Title = "";
    private List<Integer> idList22 = new ArrayList<Integer>();
    private final List<String> cell22Apps = new ArrayList<String>();

    // Cell 23 variables
    private Boolean cell23HasApps = false, cell23IsFolder = false;
    private String cell23Title = "";
    private List<Integer> idList23 = new ArrayList<Integer>();
    private final List<String> cell23Apps = new ArrayList<String>();

    // Cell 24 variables
    private Boolean cell24HasApps = false, cell24IsFolder = false;
    private String cell24Title = "";
    private List<Integer> idList24 = new ArrayList<Integer>();
    private final List<String> cell24Apps = new ArrayList<String>();

    // Cell 31 variables
    private Boolean cell31HasApps = false, cell31IsFolder = false;
    private String cell31Title = "";
    private List<Integer> idList31  = new ArrayList<Integer>();
    private final List<String> cell31Apps = new ArrayList<String>();

    // Cell 32 variables
    private Boolean cell32HasApps = false, cell32IsFolder = false;
    private String cell32Title = "";
    private List<Integer> idList32  = new ArrayList<Integer>();
    private final List<String> cell32Apps = new ArrayList<String>();

    // Cell 33 variables
    private Boolean cell33HasApps = false, cell33IsFolder = false;
    private String cell33Title = "";
    private List<Integer> idList33 = new ArrayList<Integer>();
    private final List<String> cell33Apps = new ArrayList<String>();

    // Cell 34 variables
    private Boolean cell34HasApps = false, cell34IsFolder = false;
    private String cell34Title = "";
    /**
     * Holds the same kind of indices as the idList fields, here for cell 34.
     */
    private List<Integer> gameIndices = new ArrayList<Integer>();
    private final List<String> cell34Apps = new ArrayList<String>();

    // Cell 41 variables
    private Boolean cell41HasApps = false, cell41IsFolder = false;
    private String cell41Title = "";
    /**
     * Holds the same kind of indices as the idList fields, here for cell 41.
     */
    private List<Integer> googleIndices = new ArrayList<Integer>();
    private final List<String> cell41Apps = new ArrayList<String>();

    // Cell 42 variables
    private Boolean cell42HasApps = false, cell42IsFolder = false;
    private String cell42Title = "";
    private List<Integer> idList42 = new ArrayList<Integer>();
    private final List<String> cell42Apps = new ArrayList<String>();

    // Cell 43 variables
    private Boolean cell43HasApps = false, cell43IsFolder = false;
    private String cell43Title = "";
    private List<Integer> idList43 = new ArrayList<Integer>();
    private final List<String> cell43Apps = new ArrayList<String>();

    // Cell 44 variables
    private Boolean cell44HasApps = false, cameraGrouped = false;
    private String cell44Title = "";
    /**
     * Holds the same kind of indices as the idList fields, here for cell 44.
     */
    private List<Integer> cameraIndices = new ArrayList<Integer>();
    private final List<String> cell44Apps = new ArrayList<String>();


    // Separate app lists for every cell
    private ArrayList<AppInfo> allApps1 = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> allApps2 = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> allApps3 = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> allApps4 = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> allApps5 = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> cell22Items = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> cell23Items = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> cell24Items = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> cell31Items = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> cell32Items = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> cell33Items = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> cell34Items = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> cell41Items = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> cell42Items = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> cell43Items = new ArrayList<AppInfo>();
    private ArrayList<AppInfo> cell44Items = new ArrayList<AppInfo>();

    // Clears the lists of the cell named by currentEpisodeKey ("page_cell").
    private void clearVersionLists(){
        // Only page 1 keys are handled. An empty or unknown key clears nothing, but the key is
        // still reset below. Each case resets the cell's items, indices, names and has-apps flag,
        // but leaves its folder flag and title as they were.
        switch (currentEpisodeKey){
            case "1_11":
                allApps1.clear();
                idList11.clear();
                cell11Apps.clear();
                cell11HasApps = false;
                break;
            case "1_12":
                allApps2.clear();
                idList12.clear();
                cell12Apps.clear();
                cell12HasApps = false;
                break;
            case "1_13":
                allApps3.clear();
                idList13.clear();
                cell13Apps.clear();
                cell13HasApps = false;
                break;
            case "1_14":
                allApps4.clear();
                idList14.clear();
                cell14Apps.clear();
                cell14HasApps = false;
                break;
            case "1_21":
                allApps5.clear();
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
                cameraIndices.clear();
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
                final int index = indexOfAppName(installedAppInfos.get(j).getAppName());
                String appName = installedAppInfos.get(j).getAppName();

                // Apps that are no longer known are deleted from the store
                if ( index < 0 ){
                    // The page goes in as an int and the cell number as its String form.
                    appStore.deleteApp( installedAppInfos.get(j).getPage(), String.valueOf(installedAppInfos.get(j).getCell()), installedAppInfos.get(j).getAppName(),installedAppInfos.get(j).getAppId() );
                }
                else if ( (installedAppInfos.get(j).getPage() == 1) ) {

                    // initialize the AppInfo object to null.
                    AppInfo appInfo = null;
                    // A cell number outside the sixteen cases below matches nothing, and the entry
                    // is skipped without being deleted.
                    int item = installedAppInfos.get(j).getCell();
                    switch (item) {
                        case 11:
                            cell11HasApps = true;
                            // A name already in cell11Apps is not added again to the name or index
                            // lists, yet the AppInfo copy below is still appended. So allApps1 can
                            // hold more entries than cell11Apps. Example: saved entries A, A, B
                            // for cell 11 give cell11Apps [A, B], two indices in idList11 and
                            // three items in allApps1. Every other cell case follows the same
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
                            if (installedAppInfos.get(j).getItemCount() > 1 ) {
                                if (cell11Apps.size() > 1) {
                                    // An empty saved folder title keeps whatever title the cell
                                    // already had, which may still be the initial empty string.
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell11Title = installedAppInfos.get(j).getFolderTitle();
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
                            allApps1.add(appInfo);
                            break;

                        case 12:
                            cell12HasApps = true;
                            if (!cell12Apps.contains(appName)) {
                                if (!idList12.contains(index)) {
                                    idList12.add(index);
                                }
                                cell12Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell12Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell12Title = installedAppInfos.get(j).getFolderTitle();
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
                            allApps2.add(appInfo);
                            break;
                        case 13:
                            cell13HasApps = true;
                            if (!cell13Apps.contains(appName)) {
                                if (!idList13.contains(index)) {
                                    idList13.add(index);
                                }
                                cell13Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell13Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell13Title = installedAppInfos.get(j).getFolderTitle();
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
                            allApps3.add(appInfo);
                            break;

                        case 14:
                            cell14HasApps = true;
                            if (!cell14Apps.contains(appName)) {
                                if (!idList14.contains(index)) {
                                    idList14.add(index);
                                }
                                cell14Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell14Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell14Title = installedAppInfos.get(j).getFolderTitle();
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
                            allApps4.add(appInfo);
                            break;

                        case 21:
                            cell21HasApps = true;
                            if (!cell21Apps.contains(appName)) {
                                if (!idList21.contains(index)) {
                                    idList21.add(index);
                                }
                                cell21Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell21Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell21Title = installedAppInfos.get(j).getFolderTitle();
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
                            allApps5.add(appInfo);
                            break;
                        case 22:
                            cell22HasApps = true;
                            if (!cell22Apps.contains(appName)) {
                                if (!idList22.contains(index)) {
                                    idList22.add(index);
                                }
                                cell22Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell22Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell22Title = installedAppInfos.get(j).getFolderTitle();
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
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell23Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell23Title = installedAppInfos.get(j).getFolderTitle();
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
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell24Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell24Title = installedAppInfos.get(j).getFolderTitle();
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
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell31Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell31Title = installedAppInfos.get(j).getFolderTitle();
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
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell32Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell32Title = installedAppInfos.get(j).getFolderTitle();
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
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell33Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell33Title = installedAppInfos.get(j).getFolderTitle();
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
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell34Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell34Title = installedAppInfos.get(j).getFolderTitle();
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
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell41Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell41Title = installedAppInfos.get(j).getFolderTitle();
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
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell42Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell42Title = installedAppInfos.get(j).getFolderTitle();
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
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell43Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell43Title = installedAppInfos.get(j).getFolderTitle();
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
                                if (!cameraIndices.contains(index)) {
                                    cameraIndices.add(index);
                                }
                                cell44Apps.add(appName);
                            }
                            if (installedAppInfos.get(j).getItemCount() > 1) {
                                if (cell44Apps.size() > 1) {
                                    if (installedAppInfos.get(j).getFolderTitle().length() > 0) {
                                        cell44Title = installedAppInfos.get(j).getFolderTitle();
                                    }
                                    cameraGrouped = true;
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

}
