package com.caldavio.moolahsystem;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import unnamed.AppInfo;

/**
 * Activity that builds a grid of sixteen cells, four rows of four. Each cell shows either a folder
 * preview of several apps or a single app. It also receives GoogleApiClient connection callbacks.
 */
public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Base for every size computed in buildRows. It is static, so it is shared by all instances.
     * It must be set before buildRows runs; at 0, every derived size is 0.
     */
    public static int screenWidth;
    /**
     * Side of every folder grid. buildRows recomputes it each time from screenWidth and density.
     */
    private int gridSize;

    /**
     * Shared list that single-app cells index into. The index found there is stored as the cell's
     * button tag.
     */
    public static ArrayList<AppInfo> allApps;
    /**
     * Each allAppsN list holds one folder cell's resolved apps, and the folderPreviewApps field
     * beside it holds at most the first nine. allApps1 to allApps4 belong to cells 1,1 to 1,4, and
     * allApps5 belongs to cell 2,1.
     */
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


    /**
     * Each container receives one cell. homeLayout 1,1, row2 1,2, row3 1,3, rootLayout 1,4,
     * rootLayout2 2,1, row6 2,2, row7 2,3, appsRootLayout 2,4, row9 3,1, dateLayoutV 3,2, row11
     * 3,3, dockLayout 3,4, footerPanel 4,1, footerLayout 4,2, headerLayout 4,3, footerLayout2 4,4.
     */
    public RelativeLayout rootLayout, rootLayout2, row2, row3, row6, row7, row9, row11, dockLayout, footerPanel, footerLayout, headerLayout, footerLayout2;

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
    public GridView appsGrid, featureGrid2, featureGrid3, featureGrid4, featureGrid5, featureGrid6, featureGrid7, featureGrid8, folderGrid11, folderGrid12, folderGrid21, folderGrid22, folderGrid23, folderGrid24, folderGrid43, folderGrid44;

    /**
     * adapter1 to adapter16 back the folder grids in row order, adapter1 for cell 1,1 through
     * adapter16 for cell 4,4.
     */
    private ArrayAdapter<AppInfo> adapter1, adapter2 , adapter3, adapter4, adapter5 , adapter6 , adapter7, adapter8 , adapter9 , adapter10, adapter11 , adapter12, adapter13, adapter14 , adapter15, adapter16;


    // Cell 1,1 - for those that it is a folder
    private Boolean cell11HasApps = false;
    /**
     * Shown only when the cell holds more than one app.
     */
    private String cell11Title = "";
    /**
     * The list size decides the look: more than one name gives a folder, and exactly one gives a
     * single app. An empty list leaves the template as inflated even when the flag is true. The
     * flag is checked first, so a filled list is ignored while it is false. Every cellNN group
     * below follows the same rules.
     */
    private final List<String> cell11Apps = new ArrayList<>();

    // Cell 1,2
    private Boolean cell12HasApps = false;
    private String cell12Title = "";
    private final List<String> cell12Apps = new ArrayList<>();

    // Cell 1,3
    private Boolean cell13HasApps = false;
    private String cell13Title = "";
    private final List<String> cell13Apps = new ArrayList<>();

    // Cell 1,4
    private Boolean cell14HasApps = false;
    private String cell14Title = "";
    private final List<String> cell14Apps = new ArrayList<>();

    // Cell 2,1
    private Boolean cell21HasApps = false;
    private String cell21Title = "";
    private final List<String> cell21Apps = new ArrayList<>();

    // Cell 2,2
    private Boolean cell22HasApps = false;
    private String cell22Title = "";
    private final List<String> cell22Apps = new ArrayList<>();

    // Cell 2,3
    private Boolean cell23HasApps = false;
    private String cell23Title = "";
    private final List<String> cell23Apps = new ArrayList<>();

    // Cell 2,4
    private Boolean cell24HasApps = false;
    private String cell24Title = "";
    private final List<String> cell24Apps = new ArrayList<>();

    // Cell 3,1
    private Boolean cell31HasApps = false;
    private String cell31Title = "";
    private final List<String> cell31Apps = new ArrayList<>();

    // Cell 3,2
    private Boolean cell32HasApps = false;
    private String cell32Title = "";
    private final List<String> cell32Apps = new ArrayList<>();

    // Cell 3,3
    private Boolean cell33HasApps = false;
    private String cell33Title = "";
    private final List<String> cell33Apps = new ArrayList<>();

    // Cell 3,4
    private Boolean cell34HasApps = false;
    private String cell34Title = "";
    private final List<String> cell34Apps = new ArrayList<>();

    // Cell 4,1
    private Boolean cell41HasApps = false;
    private String cell41Title = "";
    private final List<String> cell41Apps = new ArrayList<>();

    // Cell 4,2
    private Boolean cell42HasApps = false;
    private String cell42Title = "";
    private final List<String> cell42Apps = new ArrayList<>();

    // Cell 4,3
    private Boolean cell43HasApps = false;
    private String cell43Title = "";
    private final List<String> cell43Apps = new ArrayList<>();

    // Cell 4,4
    private Boolean cell44HasApps = false;
    private String cell44Title = "";
    private final List<String> cell44Apps = new ArrayList<>();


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
                if(allApps1!=null){

                    // The previous list is emptied before the field is replaced. With fewer than
                    // nine apps it is the same instance the previous preview adapter was built on.
                    allApps1.clear();

                }
                // copyThemesByName turns the stored names into app entries. The preview reuses
                // this same list when it has fewer than nine entries. At nine or more it becomes a
                // new list of the first nine; for example, 12 apps give 9 tiles. Because that is a
                // copy rather than the subList view, clearing allApps1 later leaves it unchanged.
                allApps1 = copyThemesByName(cell11Apps);

                // Get the preview apps for the folder
                folderPreviewApps11 = (allApps1.size() < 9) ? allApps1 : new ArrayList<>(allApps1.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter1 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps11) {
                    // The item count comes from folderPreviewApps11, but the icon is read from the
                    // allApps1 field when the tile is drawn. Positions stay in range because the
                    // preview is allApps1 itself or its first nine entries. An adapter built by an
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
                        icon.setImageDrawable(allApps1.get(position).icon); // Set image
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
                if(allApps2!=null){

                    allApps2.clear();

                }
                // Same list rules as cell 1,1: the old list is emptied, and the preview is this
                // list below nine entries, otherwise a copy of the first nine.
                allApps2 = copyThemesByName(cell12Apps);

                // Get the preview apps for the folder
                folderPreviewApps12 = (allApps2.size() < 9) ? allApps2 : new ArrayList<>(allApps2.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter2 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps12) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads the allApps2 field at draw time; the count comes from
                        // folderPreviewApps12.
                        icon.setImageDrawable(allApps2.get(position).icon); // Set image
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
                if(allApps3!=null){

                    allApps3.clear();

                }
                // Same list rules as cell 1,1.
                allApps3 = copyThemesByName(cell13Apps);

                // Get the preview apps for the folder
                folderPreviewApps13 = (allApps3.size() < 9) ? allApps3 : new ArrayList<>(allApps3.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter3 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps13) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads the allApps3 field at draw time; the count comes from
                        // folderPreviewApps13.
                        icon.setImageDrawable(allApps3.get(position).icon); // Set image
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
                if(allApps4!=null){

                    allApps4.clear();

                }
                // Same list rules as cell 1,1.
                allApps4 = copyThemesByName(cell14Apps);

                // Get the preview apps for the folder
                folderPreviewApps14 = (allApps4.size() < 9) ? allApps4 : new ArrayList<>(allApps4.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter4 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps14) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads the allApps4 field at draw time; the count comes from
                        // folderPreviewApps14.
                        icon.setImageDrawable(allApps4.get(position).icon); // Set image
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
                if(allApps5!=null){

                    allApps5.clear();

                }
                // allApps5 and folderPreviewApps21 belong to this cell. The same list rules as
                // cell 1,1 apply.
                allApps5 = copyThemesByName(cell21Apps);

                // Get the preview apps for the folder
                folderPreviewApps21 = (allApps5.size() < 9) ? allApps5 : new ArrayList<>(allApps5.subList(0, 9));


                // Mini Grid Item: Folder Structure
                adapter5 = new ArrayAdapter<AppInfo>(this, R.layout.minigrid_grid_item, folderPreviewApps21) {
                    @Override
                    public View getView(final int position, View convertView, ViewGroup parent) {
                        // Check if an existing view is being reused, otherwise inflate the view
                        if (convertView == null) {
                            convertView = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.minigrid_grid_item, parent, false);
                        }

                        ImageView icon = convertView.findViewById(R.id.divideapp_image);

                        // Reads the allApps5 field at draw time; the count comes from
                        // folderPreviewApps21.
                        icon.setImageDrawable(allApps5.get(position).icon); // Set image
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
                cell22Items = copyThemesByName(cell22Apps);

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
                cell23Items = copyThemesByName(cell23Apps);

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
                cell24Items = copyThemesByName(cell24Apps);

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
                cell31Items = copyThemesByName(cell31Apps);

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
                cell32Items = copyThemesByName(cell32Apps);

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
                cell33Items = copyThemesByName(cell33Apps);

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
                cell34Items = copyThemesByName(cell34Apps);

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
                cell41Items = copyThemesByName(cell41Apps);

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
                cell42Items = copyThemesByName(cell42Apps);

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
                cell43Items = copyThemesByName(cell43Apps);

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
                cell44Items = copyThemesByName(cell44Apps);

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

}
