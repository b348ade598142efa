package com.caldavio.moolahsystem;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import unnamed.AppInfo;
import unnamed.AppInfo2;
import unnamed.AppStore;

/**
 * Activity that lays out a 4 by 4 grid of app cells, named by row digit then column digit, from 11
 * to 44. Each cell either shows a single app in its slot or a folder grid in its holder, never
 * both.
 */
public class MainActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * One holder and one slot per cell. When a cell is filled with a single app, its
     * folderGridHolder is set GONE and its cell Slot is set VISIBLE, so only the slot shows.
     */
    private LinearLayout
            folderGridHolder11, cell11Slot,
            folderGridHolder12, cell12Slot,
            folderGridHolder13, cell13Slot,
            folderGridHolder14, cell14Slot,

    folderGridHolder21, cell21Slot,
            folderGridHolder22, cell22Slot,
            folderGridHolder23, cell23Slot,
            folderGridHolder24, cell24Slot,

    folderGridHolder31, cell31Slot,
            folderGridHolder32, cell32Slot,
            folderGridHolder33, cell33Slot,
            folderGridHolder34, cell34Slot,

    folderGridHolder41, cell41Slot,
            folderGridHolder42, cell42Slot,
            folderGridHolder43, cell43Slot,
            folderGridHolder44, cell44Slot;

    /**
     * Grid used by each cell in populateThemeSlots: 11 and 12 use folderGrid11 and folderGrid12;
     * 13 uses appsGrid; 14 uses featureGrid2; 21 to 24 use folderGrid21 to folderGrid24; 31 to 34
     * use featureGrid3 to featureGrid6; 41 and 42 use featureGrid7 and featureGrid8; 43 and 44 use
     * folderGrid43 and folderGrid44.
     */
    public GridView
            folderGrid11, folderGrid12,
            folderGrid21, folderGrid22, folderGrid23, folderGrid24,
            appsGrid, featureGrid2, featureGrid3, featureGrid4,
            featureGrid5, featureGrid6, featureGrid7, featureGrid8,
            folderGrid43, folderGrid44;

    public FrameLayout frameLayout;

    /**
     * Must be set before populateThemeSlots runs, because every icon and grid size there derives
     * from it. Any value below 4 gives a cell width of 0, and with it zero-sized icons and grids.
     */
    public static int screenWidth;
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
    public static AppStore appStore;

    /**
     * Per-cell state, repeated for every cell. HasApps and IsFolder are plain flags, idList holds
     * the allApps index placed in the cell, and the Apps list holds that app's title. A cell is
     * refilled whenever HasApps is false or its Apps list is empty.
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
    /**
     * Plays the idList role for cell 34 and receives that cell's allApps index.
     */
    private List<Integer> gameIndices = new ArrayList<>();
    private final List<String> cell34Apps = new ArrayList<>();

    private Boolean cell41HasApps = false;
    private Boolean cell41IsFolder = false;
    /**
     * Plays the idList role for cell 41 and receives that cell's allApps index.
     */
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
    private Boolean cell44IsFolder = false;
    private List<Integer> idList44 = new ArrayList<>();
    private final List<String> cell44Apps = new ArrayList<>();
    /**
     * Source list for every cell. It is read by index, and each entry's position is also used as
     * an index, so an entry's position must equal its index in this list.
     */
    public static ArrayList<AppInfo> allApps;
    /**
     * Copies of the apps placed in cells 11, 12, 13, 14 and 21, in that order, one list per cell.
     */
    private ArrayList<AppInfo> allApps1 = new ArrayList<>();
    private ArrayList<AppInfo> allApps2 = new ArrayList<>();
    private ArrayList<AppInfo> allApps3 = new ArrayList<>();
    private ArrayList<AppInfo> allApps4 = new ArrayList<>();
    private ArrayList<AppInfo> allApps5 = new ArrayList<>();

    /**
     * Copies of the apps placed in cells 22, 23, 24 and 31, one list per cell.
     */
    private ArrayList<AppInfo> cell22Items = new ArrayList<>();
    private ArrayList<AppInfo> cell23Items = new ArrayList<>();
    private ArrayList<AppInfo> cell24Items = new ArrayList<>();
    private ArrayList<AppInfo> cell31Items = new ArrayList<>();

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
            allApps1.add(tempApp);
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
            allApps2.add(tempApp);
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
            // This cell sizes appsGrid, not a folderGrid13. See the mapping on the grid fields.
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
            allApps3.add(tempApp);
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
            allApps4.add(tempApp);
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

            // Cell 21 starts the second row. Its copy goes into allApps5, the last of the numbered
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
            allApps5.add(tempApp);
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
}
