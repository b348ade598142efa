package com.caldavio.moolahsystem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import unnamed.AppInfo;
import unnamed.AppPlacement;
import unnamed.AppStore;

/**
 * Home screen made of sixteen cells, named by two digits from 11 to 44. Each cell shows either one
 * app in its slot or a folder grid of app previews, and each placement is written to appStore.
 */
public class MainActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    // Main components
    public static ArrayList<AppInfo> allApps;
    /**
     * Static, so every instance of this activity writes its placements to the same store.
     */
    public static AppStore appStore;
    /**
     * Must be set before addAppToCell runs, because every icon size there is a fraction of it. A
     * value of 0 makes every computed size 0. Worked: 1080 gives a quarter width of 270.
     */
    public static int screenWidth;
    public static String universeName = "Universe01";

    // === Main layout ===
    public RelativeLayout rootLayout;
    public FrameLayout browserFooter;
    public FrameLayout sideMenuFrame;

    // === Folder grids, one per home cell ===
    public GridView folderGrid11;
    /**
     * The two digits in each grid name match the two digits after "1_" in currentEpisodeKey and
     * the cell number stored in each AppPlacement.
     */
    public GridView folderGrid12;
    public GridView folderGrid13;
    public GridView folderGrid14;
    public GridView folderGrid21;
    public GridView folderGrid22;
    public GridView folderGrid23;
    public GridView folderGrid24;
    public GridView folderGrid31;
    public GridView folderGrid32;
    public GridView folderGrid33;
    public GridView folderGrid34;
    public GridView folderGrid41;
    public GridView folderGrid42;
    public GridView folderGrid43;
    public GridView folderGrid44;

    public Button actionButton;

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
    private LinearLayout.LayoutParams universeIconParams;
    private ArrayAdapter<AppInfo> folderAdapter11;
    private ArrayAdapter<AppInfo> folderAdapter12;
    private ArrayAdapter<AppInfo> folderAdapter13;
    private ArrayAdapter<AppInfo> folderAdapter14;

    // Folder holders and single app slots of the home cells
    private LinearLayout folderGridHolder11;
    /**
     * Each cell has two views, a slot for one app and a holder for the folder grid. addAppToCell
     * shows one of them and hides the other.
     */
    private LinearLayout cell11Slot;
    private LinearLayout folderGridHolder12;
    private LinearLayout cell12Slot;
    private LinearLayout folderGridHolder13;
    private LinearLayout cell13Slot;
    private LinearLayout folderGridHolder14;
    private LinearLayout cell14Slot;
    private LinearLayout folderGridHolder21;
    private LinearLayout cell21Slot;
    private LinearLayout folderGridHolder22;
    private LinearLayout cell22Slot;
    private LinearLayout folderGridHolder23;
    private LinearLayout cell23Slot;
    private LinearLayout folderGridHolder24;
    private LinearLayout cell24Slot;
    private LinearLayout folderGridHolder31;
    private LinearLayout cell31Slot;
    private LinearLayout folderGridHolder32;
    private LinearLayout cell32Slot;
    private LinearLayout folderGridHolder33;
    private LinearLayout cell33Slot;
    private LinearLayout folderGridHolder34;
    private LinearLayout cell34Slot;
    private LinearLayout folderGridHolder41;
    private LinearLayout cell41Slot;
    private LinearLayout folderGridHolder42;
    private LinearLayout cell42Slot;
    private LinearLayout folderGridHolder43;
    private LinearLayout cell43Slot;
    private LinearLayout folderGridHolder44;
    private LinearLayout cell44Slot;
    public LinearLayout contentLayout;

    /**
     * Only "ios_style_theme" and "universe_style_theme" style the single-app view. Any other value
     * leaves the inflated view as its layout defines it. Sizing and folder previews treat every
     * value other than the iOS one the same way.
     */
    private String themeStyle = "universe_style_theme";
    /**
     * Overwritten at the start of each addAppToCell call. It is the index into allApps that the
     * call reads from.
     */
    private int selectedPosition = 0;
    /**
     * Names the target cell as "1_" followed by the cell's two digits. Any other value makes
     * addAppToCell store nothing.
     */
    private String currentEpisodeKey = "";

    // Per cell: whether it holds apps, whether it is a folder, app positions and app titles
    private Boolean cell11HasApps = false;
    /**
     * True after a second or later add and false after a first add. The choice between single view
     * and folder depends on the size of the Apps list, not on this flag.
     */
    private Boolean cell11IsFolder = false;
    /**
     * Positions and Apps grow together, one entry per add, in add order. Nothing checks for
     * duplicates, so adding the same app twice records it twice and turns the cell into a folder.
     */
    private List<Integer> cell11Positions = new ArrayList<>();
    private final List<String> cell11Apps = new ArrayList<>();
    private Boolean cell12HasApps = false;
    private Boolean cell12IsFolder = false;
    private List<Integer> cell12Positions = new ArrayList<>();
    private final List<String> cell12Apps = new ArrayList<>();
    private Boolean cell13HasApps = false;
    private Boolean cell13IsFolder = false;
    private List<Integer> cell13Positions = new ArrayList<>();
    private final List<String> cell13Apps = new ArrayList<>();
    private Boolean cell14HasApps = false;
    private Boolean cell14IsFolder = false;
    private List<Integer> cell14Positions = new ArrayList<>();
    private final List<String> cell14Apps = new ArrayList<>();
    private Boolean cell21HasApps = false;
    private Boolean cell21IsFolder = false;
    private List<Integer> cell21Positions = new ArrayList<>();
    private final List<String> cell21Apps = new ArrayList<>();
    private Boolean cell22HasApps = false;
    private Boolean cell22IsFolder = false;
    private List<Integer> cell22Positions = new ArrayList<>();
    private final List<String> cell22Apps = new ArrayList<>();
    private Boolean cell23HasApps = false;
    private Boolean cell23IsFolder = false;
    private List<Integer> cell23Positions = new ArrayList<>();
    private final List<String> cell23Apps = new ArrayList<>();
    private Boolean cell24HasApps = false;
    private Boolean cell24IsFolder = false;
    private List<Integer> cell24Positions = new ArrayList<>();
    private final List<String> cell24Apps = new ArrayList<>();
    private Boolean cell31HasApps = false;
    private Boolean cell31IsFolder = false;
    private List<Integer> cell31Positions = new ArrayList<>();
    private final List<String> cell31Apps = new ArrayList<>();
    private Boolean cell32HasApps = false;
    private Boolean cell32IsFolder = false;
    private List<Integer> cell32Positions = new ArrayList<>();
    private final List<String> cell32Apps = new ArrayList<>();
    private Boolean cell33HasApps = false;
    private Boolean cell33IsFolder = false;
    private List<Integer> cell33Positions = new ArrayList<>();
    private final List<String> cell33Apps = new ArrayList<>();
    private Boolean cell34HasApps = false;
    private Boolean cell34IsFolder = false;
    private List<Integer> cell34Positions = new ArrayList<>();
    private final List<String> cell34Apps = new ArrayList<>();
    private Boolean cell41HasApps = false;
    private Boolean cell41IsFolder = false;
    private List<Integer> cell41Positions = new ArrayList<>();
    private final List<String> cell41Apps = new ArrayList<>();
    private Boolean cell42HasApps = false;
    private Boolean cell42IsFolder = false;
    private List<Integer> cell42Positions = new ArrayList<>();
    private final List<String> cell42Apps = new ArrayList<>();
    private Boolean cell43HasApps = false;
    private Boolean cell43IsFolder = false;
    private List<Integer> cell43Positions = new ArrayList<>();
    private final List<String> cell43Apps = new ArrayList<>();
    private Boolean cell44HasApps = false;
    private Boolean cell44IsFolder = false;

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
            int index = findAppIndex(titles.get(i));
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
        String[] iconCategories = getResources().getStringArray(2130903046);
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
        // getLayoutParams returns folderGrid31's own params object, so the width and height set
        // here also resize that grid. The universe branch below gives this same object to each
        // single-app icon.
        ViewGroup.LayoutParams iconGridParams = folderGrid31.getLayoutParams();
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
            itemLayout = 2131558503;
            int cellSize = Math.round(screenWidth / 4);
            largeIconParams = new LinearLayout.LayoutParams(iosFrameSize, iosFrameSize);
            LinearLayout.LayoutParams iosIconParams = new LinearLayout.LayoutParams(iosIconSize, iosIconSize);
            new AbsListView.LayoutParams(cellSize, cellSize);
            // themeName is written into each AppPlacement, so every stored row records the theme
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
            itemLayout = 2131558497;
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
        // The labelled block lets the default case skip insert and onCellSaved while applyTheme
        // and refreshScreen still run. It also meets the definite-assignment rule, because every
        // path that reaches insert has set placement.
        store: {
            AppPlacement placement;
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
                            folderPreview11 = cell11Items.size() > 8 ? new ArrayList<>(cell11Items.subList(0, 9)) : cell11Items;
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
                                    activity1.folderAdapter11 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview11) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            // folderPreview11 holds at most nine entries, which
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
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview11.get(itemPosition).icon);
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
                            // Stored with cell number 11. The seventh argument is the position
                            // count after this add, plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    11, cell11Positions.size() + 1, "", themeName);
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
                                .inflate(2131558463, cell11Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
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
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            // Uses the copy's own icon instead of getIconDrawable. The icon is
                            // sized to iconSize through the params shared with folderGrid31.
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 11,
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
                            // Worked: after a tenth add, folderPreview12 is a detached list of the
                            // first nine items.
                            folderPreview12 = cell12Items.size() > 8 ? new ArrayList<>(cell12Items.subList(0, 9)) : cell12Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter12 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter12 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview12) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview12.get(itemPosition).icon);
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
                            // Stored with cell number 12 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    12, cell12Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell12Positions.add(this.selectedPosition);
                        cell12Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell12IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell12Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 12,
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
                            folderPreview13 = cell13Items.size() > 8 ? new ArrayList<>(cell13Items.subList(0, 9)) : cell13Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter13 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter13 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview13) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview13.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid13.setAdapter(MainActivity.this.folderAdapter13);
                                    MainActivity.this.folderAdapter13.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 13 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    13, cell13Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell13Positions.add(this.selectedPosition);
                        cell13Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell13IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell13Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 13,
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
                            folderPreview14 = cell14Items.size() > 8 ? new ArrayList<>(cell14Items.subList(0, 9)) : cell14Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter14 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter14 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview14) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview14.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid14.setAdapter(MainActivity.this.folderAdapter14);
                                    MainActivity.this.folderAdapter14.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 14 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    14, cell14Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell14Positions.add(this.selectedPosition);
                        cell14Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell14IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell14Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 14,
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
                            folderPreview21 = cell21Items.size() > 8 ? new ArrayList<>(cell21Items.subList(0, 9)) : cell21Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter21 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter21 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview21) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview21.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid21.setAdapter(MainActivity.this.folderAdapter21);
                                    MainActivity.this.folderAdapter21.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 21 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    21, cell21Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell21Positions.add(this.selectedPosition);
                        cell21Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell21IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell21Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 21,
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
                            folderPreview22 = cell22Items.size() > 8 ? new ArrayList<>(cell22Items.subList(0, 9)) : cell22Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter22 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter22 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview22) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview22.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid22.setAdapter(MainActivity.this.folderAdapter22);
                                    MainActivity.this.folderAdapter22.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 22 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    22, cell22Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell22Positions.add(this.selectedPosition);
                        cell22Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell22IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell22Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 22,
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
                            folderPreview23 = cell23Items.size() > 8 ? new ArrayList<>(cell23Items.subList(0, 9)) : cell23Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter23 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter23 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview23) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview23.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid23.setAdapter(MainActivity.this.folderAdapter23);
                                    MainActivity.this.folderAdapter23.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 23 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    23, cell23Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell23Positions.add(this.selectedPosition);
                        cell23Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell23IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell23Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 23,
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
                            folderPreview24 = cell24Items.size() > 8 ? new ArrayList<>(cell24Items.subList(0, 9)) : cell24Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter24 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter24 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview24) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview24.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid24.setAdapter(MainActivity.this.folderAdapter24);
                                    MainActivity.this.folderAdapter24.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 24 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    24, cell24Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell24Positions.add(this.selectedPosition);
                        cell24Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell24IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell24Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 24,
                                1, "", themeName);
                        break;
                    }
                // Cell 31 ("1_31"): index 8, stored as 31. folderGrid31 is also the grid whose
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
                            folderPreview31 = cell31Items.size() > 8 ? new ArrayList<>(cell31Items.subList(0, 9)) : cell31Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter31 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter31 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview31) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview31.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid31.setAdapter(MainActivity.this.folderAdapter31);
                                    MainActivity.this.folderAdapter31.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 31 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    31, cell31Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell31Positions.add(this.selectedPosition);
                        cell31Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell31IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell31Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 31,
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
                            folderPreview32 = cell32Items.size() > 8 ? new ArrayList<>(cell32Items.subList(0, 9)) : cell32Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter32 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter32 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview32) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview32.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid32.setAdapter(MainActivity.this.folderAdapter32);
                                    MainActivity.this.folderAdapter32.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 32 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    32, cell32Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell32Positions.add(this.selectedPosition);
                        cell32Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell32IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell32Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 32,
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
                            folderPreview33 = cell33Items.size() > 8 ? new ArrayList<>(cell33Items.subList(0, 9)) : cell33Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter33 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter33 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview33) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview33.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid33.setAdapter(MainActivity.this.folderAdapter33);
                                    MainActivity.this.folderAdapter33.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 33 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    33, cell33Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell33Positions.add(this.selectedPosition);
                        cell33Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell33IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell33Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 33,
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
                            folderPreview34 = cell34Items.size() > 8 ? new ArrayList<>(cell34Items.subList(0, 9)) : cell34Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter34 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter34 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview34) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview34.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid34.setAdapter(MainActivity.this.folderAdapter34);
                                    MainActivity.this.folderAdapter34.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 34 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    34, cell34Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell34Positions.add(this.selectedPosition);
                        cell34Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell34IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell34Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 34,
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
                            folderPreview41 = cell41Items.size() > 8 ? new ArrayList<>(cell41Items.subList(0, 9)) : cell41Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter41 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter41 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview41) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview41.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid41.setAdapter(MainActivity.this.folderAdapter41);
                                    MainActivity.this.folderAdapter41.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 41 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    41, cell41Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell41Positions.add(this.selectedPosition);
                        cell41Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell41IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell41Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 41,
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
                            folderPreview42 = cell42Items.size() > 8 ? new ArrayList<>(cell42Items.subList(0, 9)) : cell42Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter42 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter42 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview42) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview42.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid42.setAdapter(MainActivity.this.folderAdapter42);
                                    MainActivity.this.folderAdapter42.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 42 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    42, cell42Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell42Positions.add(this.selectedPosition);
                        cell42Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell42IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell42Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 42,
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
                            folderPreview43 = cell43Items.size() > 8 ? new ArrayList<>(cell43Items.subList(0, 9)) : cell43Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter43 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter43 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview43) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview43.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid43.setAdapter(MainActivity.this.folderAdapter43);
                                    MainActivity.this.folderAdapter43.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 43 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    43, cell43Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell43Positions.add(this.selectedPosition);
                        cell43Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell43IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell43Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 43,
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
                            folderPreview44 = cell44Items.size() > 8 ? new ArrayList<>(cell44Items.subList(0, 9)) : cell44Items;
                            int layoutId = itemLayout;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    MainActivity activity = MainActivity.this;
                                    activity.folderAdapter44 = new ArrayAdapter<>(activity, 0);
                                    MainActivity activity1 = MainActivity.this;
                                    activity1.folderAdapter44 = new ArrayAdapter<AppInfo>(activity1, layoutId, activity1.folderPreview44) {
                                        @Override
                                        public View getView(int itemPosition, View view, ViewGroup parent) {
                                            if (itemPosition > 8) {
                                                return null;
                                            }
                                            if (view == null) {
                                                view = Objects.requireNonNull((LayoutInflater) MainActivity.this.getSystemService("layout_inflater"))
                                                        .inflate(layoutId, parent, false);
                                            }
                                            ((ImageView) view.findViewById(2131361880))
                                                    .setImageDrawable(MainActivity.this.folderPreview44.get(itemPosition).icon);
                                            return view;
                                        }
                                    };
                                    MainActivity.this.folderGrid44.setAdapter(MainActivity.this.folderAdapter44);
                                    MainActivity.this.folderAdapter44.notifyDataSetChanged();
                                    MainActivity.this.sizeIconGrid();
                                }
                            });
                            // Stored with cell number 44 and the post-add count plus one.
                            placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1,
                                    44, cell44Positions.size() + 1, "", themeName);
                            break;
                        }
                        cell44Positions.add(this.selectedPosition);
                        cell44Apps.add(allApps.get(this.selectedPosition).title.toString());
                        cell44IsFolder = false;
                        View cellView = Objects.requireNonNull((LayoutInflater) getSystemService("layout_inflater"))
                                .inflate(2131558463, cell44Slot, false);
                        ImageView iconView = (ImageView) cellView.findViewById(2131361880);
                        if (themeStyle.equals("ios_style_theme")) {
                            iconView.setImageDrawable(getIconDrawable(allApps.get(app.position).subtitle.toString(), app.position));
                            if (!Arrays.asList(iconCategories).contains(allApps.get(app.position).subtitle.toString())) {
                                iconView.setLayoutParams(smallIconParams);
                                ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                                backgroundView.setLayoutParams(largeIconParams);
                                backgroundView.setVisibility(View.VISIBLE);
                                backgroundView.setBackground(getResources().getDrawable(2131231227));
                            } else {
                                iconView.setLayoutParams(largeIconParams);
                            }
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
                        } else if (themeStyle.equals("universe_style_theme")) {
                            iconView.setImageDrawable(app.icon);
                            iconView.setLayoutParams(iconGridParams);
                            ImageView backgroundView = (ImageView) cellView.findViewById(2131361878);
                            backgroundView.setImageDrawable(getResources().getDrawable(2131231373));
                            backgroundView.setLayoutParams(universeIconParams);
                            backgroundView.setVisibility(View.VISIBLE);
                            ((TextView) cellView.findViewById(2131361881)).setText(app.subtitle);
                            ((TextView) cellView.findViewById(2131361882)).setTag(app.position);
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
                        placement = new AppPlacement(1L, allApps.get(this.selectedPosition).subtitle.toString(), allApps.get(this.selectedPosition).title.toString(), this.selectedPosition, 1, 44,
                                1, "", themeName);
                        break;
                    }
                default:
                    // Unknown cell key: nothing is stored
                    break store;
            }
            // Reached only from a case that set placement. Each add inserts one row, so a folder
            // of n apps has n rows.
            appStore.insert(placement);
            // Runs only after insert returns. If insert throws, this call and the refresh below
            // are skipped.
            onCellSaved();
        }
        // Runs on every call that gets this far, including unknown keys that stored nothing.
        applyTheme(false);
        refreshScreen();
    }
}
