package com.caldavio.moolahsystem;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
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
import unnamed.AppInfo;

/**
 * Home screen activity that lays out sixteen app cells, numbered 11 through 44. Each cell shows
 * either one app icon with its label or a folder preview grid. It also receives the Google API
 * client connection callbacks it implements.
 */
public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Static, so it is shared across instances. The single-app branches in applyIosTheme index
     * into it by the position that indexOfAppName returns.
     */
    public static ArrayList<AppInfo> allApps;
    public static int screenWidth;
    public static String universeName = "Universe01";
    /**
     * Containers for cells 11 to 44, in order: homeLayout holds cell 11, row2 cell 12, row3 cell
     * 13, rootLayout cell 14, rootLayout2 cell 21, and so on up to footerLayout2 for cell 44.
     * applyIosTheme empties each one and refills it.
     */
    public RelativeLayout homeLayout, row2, row3, rootLayout, rootLayout2, row6, row7, appsRootLayout, row9, dateLayoutV, row11, dockLayout, footerPanel, footerLayout, headerLayout, footerLayout2;
    public FrameLayout cardSlotOne, cardSlotThree;
    /**
     * One grid per cell in the same order. appsGrid and the featureGrid fields stand in the
     * positions of cells 13, 14 and 31 to 42. folderGrid11 carries the layout params object that
     * every other grid is given.
     */
    public GridView folderGrid11, folderGrid12, appsGrid, featureGrid2, folderGrid21, folderGrid22, folderGrid23, folderGrid24, featureGrid3, featureGrid4, featureGrid5, featureGrid6, featureGrid7, featureGrid8, folderGrid43, folderGrid44;
    public Button actionButton;
    public LinearLayout dateLayoutU;
    /**
     * Written to preferences under "theme_type" whenever a theme is applied.
     */
    private String themeStyle = "universe_style_theme";
    private LinearLayout folderGridHolder11, cell11Slot, folderGridHolder12, cell12Slot, folderGridHolder13, cell13Slot, folderGridHolder14, cell14Slot, folderGridHolder21, cell21Slot, folderGridHolder22, cell22Slot, folderGridHolder23, cell23Slot, folderGridHolder24, cell24Slot, folderGridHolder31, cell31Slot, folderGridHolder32, cell32Slot, folderGridHolder33, cell33Slot,
            folderGridHolder34, cell34Slot, folderGridHolder41, cell41Slot, folderGridHolder42, cell42Slot, folderGridHolder43, cell43Slot, folderGridHolder44, cell44Slot;
    /**
     * These are boxed Booleans that get unboxed in if tests, so setting any of them to null makes
     * applyIosTheme throw a NullPointerException. A cell whose flag is false gets no icon, label
     * or grid content.
     */
    private Boolean cell11HasApps = false, cell12HasApps = false, cell13HasApps = false, cell14HasApps = false,
            cell21HasApps = false, cell22HasApps = false, cell23HasApps = false, cell24HasApps = false,
            cell31HasApps = false, cell32HasApps = false, cell33HasApps = false, cell34HasApps = false,
            cell41HasApps = false, cell42HasApps = false, cell43HasApps = false, cell44HasApps = false;
    /**
     * Folder titles, shown only when a cell holds more than one app.
     */
    private String cell11Title = "", cell12Title = "", cell13Title = "", cell14Title = "", cell21Title = "", cell22Title = "", cell23Title = "", cell24Title = "",
            cell31Title = "", cell32Title = "", cell33Title = "", cell34Title = "", cell41Title = "", cell42Title = "", cell43Title = "", cell44Title = "";
    /**
     * Final, so each cell keeps the same list object for its whole life and its contents are
     * changed in place. The entries are the names passed to indexOfAppName and copyThemesByName.
     */
    private final List<String> cell11Apps = new ArrayList<>(), cell12Apps = new ArrayList<>(), cell13Apps = new ArrayList<>(), cell14Apps = new ArrayList<>(),
            cell21Apps = new ArrayList<>(), cell22Apps = new ArrayList<>(), cell23Apps = new ArrayList<>(), cell24Apps = new ArrayList<>(),
            cell31Apps = new ArrayList<>(), cell32Apps = new ArrayList<>(), cell33Apps = new ArrayList<>(), cell34Apps = new ArrayList<>(),
            cell41Apps = new ArrayList<>(), cell42Apps = new ArrayList<>(), cell43Apps = new ArrayList<>(), cell44Apps = new ArrayList<>();
    private TextView row1Label, row2Label, row3Label, row4Label, row5Label, row6Label, row7Label, row8Label, row9Label, row10Label, row11Label, row12Label, row13Label, row14Label, row15Label, row16Label;
    /**
     * Working lists for cells 11 and 12. After a rebuild, folderPreviewApps11 may be the very same
     * object as allApps1.
     */
    private ArrayList<AppInfo> allApps1 = new ArrayList<>(), folderPreviewApps11 = new ArrayList<>(), allApps2 = new ArrayList<>();
    /**
     * One adapter per cell, from adapter1 for cell 11 to adapter16 for cell 44. Each one is
     * replaced every time its cell is rebuilt as a folder.
     */
    private ArrayAdapter<AppInfo> adapter1, adapter2, adapter3, adapter4, adapter5, adapter6, adapter7, adapter8,
            adapter9, adapter10, adapter11, adapter12, adapter13, adapter14, adapter15, adapter16;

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

                if (allApps1 != null) {
                    // If an earlier call made allApps1 the preview list as well, clearing it also
                    // empties that earlier preview. The list returned just below then replaces it.
                    allApps1.clear();
                }

                // size() is called on the result, so copyThemesByName must not return null.
                allApps1 = copyThemesByName(cell11Apps);

                // With fewer than nine apps, the preview is the same list object as allApps1. With
                // nine or more, it is a separate copy of positions 0 to 8, so 12 apps show the
                // first 9. The copy matters because subList is only a view, and clearing allApps1
                // on the next call would otherwise invalidate it.
                if (allApps1.size() < 9) {
                    folderPreviewApps11 = allApps1;
                } else {
                    folderPreviewApps11 = new ArrayList<>(allApps1.subList(0, 9));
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
        // Cell 12 repeats the steps of cell 11 in row2, with allApps2 as its working list and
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

                if (allApps2 != null) {
                    allApps2.clear();
                }

                allApps2 = copyThemesByName(cell12Apps);

                if (allApps2.size() < 9) {
                    folderPreviewApps12 = allApps2;
                } else {
                    folderPreviewApps12 = new ArrayList<>(allApps2.subList(0, 9));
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

                cell13Items = copyThemesByName(cell13Apps);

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
                cell14Items = copyThemesByName(cell14Apps);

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

                cell21Items = copyThemesByName(cell21Apps);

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

                cell22Items = copyThemesByName(cell22Apps);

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

                cell23Items = copyThemesByName(cell23Apps);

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

                cell24Items = copyThemesByName(cell24Apps);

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

                cell31Items = copyThemesByName(cell31Apps);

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

                cell32Items = copyThemesByName(cell32Apps);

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

                cell33Items = copyThemesByName(cell33Apps);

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

                cell34Items = copyThemesByName(cell34Apps);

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

                cell41Items = copyThemesByName(cell41Apps);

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

                cell42Items = copyThemesByName(cell42Apps);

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

                cell43Items = copyThemesByName(cell43Apps);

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

                cell44Items = copyThemesByName(cell44Apps);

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

}
