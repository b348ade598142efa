/*
 * Shows the apps of one home-screen folder as a grid of icons with remove badges, on a background
 * picked from the active theme or the device wallpaper. Each cell is built from the shared
 * MainActivity.activeDrawerApps list, and its hidden app_pos view carries the app's index into
 * MainActivity.allApps. A tap launches that app by package name. A confirmed long press deletes
 * the app from MainActivity.appStore, rebuilds activeDrawerApps from the store and rebuilds the
 * grid through refreshGrid. Closing the drawer returns RESULT_OK with a flag telling the caller
 * whether any app was removed.
 */
package com.caldavio.moolahsystem;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.Fade;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.AppInfo2;

public class DrawerViewActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; refreshGrid swaps adapters on it, so refreshGrid can only run after
     * onCreate has set this field.
     */
    GridView appGrid;
    /**
     * Pixel sizes worked out once in onCreate from the screen width, then reused by both the
     * onCreate adapter and every rebuilt adapter in refreshGrid.
     */
    int iconSize;
    int removeIconSize;
    int itemWidth;
    ArrayAdapter<AppInfo> appAdapter;
    /**
     * Becomes true after any confirmed removal and never goes back to false; closeDrawerViewFn
     * returns it to the caller as "drawer_size_change".
     */
    Boolean drawerSizeChanged = false;

    /**
     * Builds a new adapter over the current MainActivity.activeDrawerApps, swaps it into the grid,
     * then closes the drawer if only one app is left. It is called after a removal has replaced
     * that list with a new object.
     */
    public void refreshGrid(){

        final LinearLayout.LayoutParams removeIconSizeLP = new LinearLayout.LayoutParams(removeIconSize, removeIconSize);
        final LinearLayout.LayoutParams iconSizeLP = new LinearLayout.LayoutParams(iconSize, iconSize);
        final AbsListView.LayoutParams itemWidthLP = new AbsListView.LayoutParams(itemWidth, itemWidth);

        appAdapter = new ArrayAdapter<AppInfo>(this, 0);

        // The ArrayAdapter keeps the list object it is given here, so the old adapter would still
        // show the old list once the removal handler assigns a new one; this is why a new adapter
        // is made each time.
        appAdapter = new ArrayAdapter<AppInfo>(this, R.layout.app_list_array, MainActivity.activeDrawerApps) {
            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                // Recycled cells arrive non-null and are only rebound; a layout is inflated only
                // for a new cell.
                if(view==null)
                {
                    LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = layoutInflater.inflate(R.layout.app_list_array, viewGroup, false);
                }

                LinearLayout layoutItem = (LinearLayout) view.findViewById(R.id.grid_item_layout);

                // Makes every cell a square of itemWidth by itemWidth pixels.
                layoutItem.setLayoutParams(itemWidthLP);


                ImageView appIcon = (ImageView) view.findViewById(R.id.appIcon);

                ImageView removeIcon = (ImageView) view.findViewById(R.id.remove_app_icon);

                //remove_icon
                removeIcon.setImageDrawable(getResources().getDrawable(R.drawable.remove_icon));
                removeIcon.setVisibility(View.VISIBLE);
                removeIcon.setLayoutParams(removeIconSizeLP);

                appIcon.setImageDrawable(MainActivity.activeDrawerApps.get(i).icon);

                appIcon.setLayoutParams(iconSizeLP);

                TextView titleView = (TextView) view.findViewById(R.id.appName);

                titleView.setText(MainActivity.activeDrawerApps.get(i).subtitle);
                titleView.setTextColor(Color.parseColor("#FFFFFF"));

                TextView appPosView = (TextView) view.findViewById(R.id.app_pos);

                // The tag holds the app's index into MainActivity.allApps, not its index in this
                // grid; both the tap and long-press handlers read it back from the pressed cell.
                appPosView.setTag(MainActivity.activeDrawerApps.get(i).position);

                view.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View parentView) {

                        TextView appPos = ((TextView) parentView.findViewById(R.id.app_pos));

                        // The cast works because getView always stores an int position in this
                        // tag.
                        int allAppPos = (Integer) appPos.getTag();

                        // The title field is used as the package name; a negative index means the
                        // package is no longer in the app list, so nothing is launched.
                        int allAppIndex = MainActivity.indexOfAppName(MainActivity.allApps.get(allAppPos).title.toString());

                        if(allAppIndex>=0) {
                            Intent intent = getPackageManager().getLaunchIntentForPackage(MainActivity.allApps.get(allAppPos).title.toString());
                            // A package with no launchable activity gives a null intent and the
                            // tap is ignored.
                            if (intent != null) startActivity(intent);
                        }
                    }

                });

                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(DrawerViewActivity.this);
                        builder.setTitle("Change How My Home Screen Looks").setIcon(R.drawable.ic_error24px)
                                .setMessage("Do you want remove this app?")
                                .setPositiveButton("Yes",
                                        new DialogInterface.OnClickListener(){
                                            public void onClick(DialogInterface dialog,int id){

                                                // Reads the tag from the long-pressed cell v, so the
                                                // app that is deleted is the one pressed, even
                                                // though the dialog answers later.
                                                TextView appPos = ((TextView) v.findViewById(R.id.app_pos));
                                                int appPosValue = (Integer) appPos.getTag();

                                                drawerSizeChanged = true;

                                                // Deletes the entry for this package at the current
                                                // home-screen location. The list is then reloaded
                                                // from the store rather than edited in place, so the
                                                // grid shows what was stored.
                                                MainActivity.appStore.deleteApp(1,String.valueOf(MainActivity.activeHomeScreenLocation),MainActivity.allApps.get(appPosValue).title.toString(),"ios_theme");

                                                List<AppInfo2> sc_loc_apps = MainActivity.appStore.getAppsByPosition(MainActivity.activeHomeScreenLocation,"ios_theme");


                                                ArrayList<AppInfo> tmpAI = new ArrayList<AppInfo>();

                                                Log.d("checkFolderChangeFn", " scs @ size == " + sc_loc_apps.size());

                                                // Keeps only stored entries whose package is still
                                                // found in allApps; for example, three stored
                                                // entries where one app has been uninstalled give a
                                                // two-item grid.
                                                for(int i=0;i<sc_loc_apps.size();i++){

                                                    Log.d("checkFolderChangeFn","value of sc_loc_apps" + sc_loc_apps.get(i).getScPosition());

                                                    int appPosition =  MainActivity.indexOfAppName(sc_loc_apps.get(i).getPackageName());
                                                    if(appPosition<0){
                                                        continue;
                                                    }

                                                    // Each entry is a new AppInfo copied field by field
                                                    // from allApps, so the drawer list does not share
                                                    // objects with allApps.
                                                    AppInfo tmpApp =new AppInfo();
                                                    tmpApp.subtitle = MainActivity.allApps.get(appPosition).subtitle;
                                                    tmpApp.title = MainActivity.allApps.get(appPosition).title;
                                                    tmpApp.icon = MainActivity.allApps.get(appPosition).icon;
                                                    tmpApp.position = MainActivity.allApps.get(appPosition).position;
                                                    tmpAI.add(tmpApp);
                                                }

                                                // Replaces the shared list that other code reads;
                                                // the refreshGrid call that follows is needed
                                                // because the current adapter still holds the old
                                                // list.
                                                MainActivity.activeDrawerApps = tmpAI;

                                                refreshGrid();


                                            }
                                        })
                                .setNegativeButton("Cancel",
                                        new DialogInterface.OnClickListener(){
                                            public void onClick(DialogInterface dialog,int id){
                                                //do nothing
                                            }
                                        });
                        builder.show();

                        // Returning true consumes the long press, so the tap listener does not
                        // also launch the app.
                        return true;
                    }
                });

                return view;
            }

        };

        appAdapter.notifyDataSetChanged();

            runOnUiThread(new Runnable() {
                public void run() {
                    // Clearing the adapter first makes the grid drop all its current cells before
                    // binding the new adapter. runOnUiThread runs this at once when called from
                    // the dialog's click, which is already on the UI thread.
                    appGrid.setAdapter(null);
                    appGrid.setAdapter(appAdapter);
                }
            });

        // Close the drawer once only one app is left
        if(MainActivity.activeDrawerApps.size()==1){
            // Once one app is left the drawer closes itself and still reports drawerSizeChanged;
            // the argument is null because closeDrawerViewFn does not use it.
            this.closeDrawerViewFn(null);
        }

    }


    public void applyBackground(){

        final Drawable bgImage;

        final RelativeLayout rl = (RelativeLayout) findViewById(R.id.drawer_rl);

        // The two named themes use bundled images, and any other theme name falls back to the
        // system wallpaper.
        switch (MainActivity.universeName) {
            case "Universe01":
                bgImage = getResources().getDrawable(R.drawable.theme1_universe_bg);
                break;
            case "Orange01":
                bgImage = getResources().getDrawable(R.drawable.theme2_universe_bg);
                break;
            default:
                final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                bgImage = wallpaperManager.getDrawable();
                // When no wallpaper drawable is available the layout keeps the background it
                // already has.
                if(bgImage==null){
                    return;
                }
                break;
        }

        rl.setBackground(bgImage);

    }

    /**
     * Stores the removal flag as the activity result before finishing, so the caller always gets
     * RESULT_OK from this path; the view argument is unused.
     */
    public void closeDrawerViewFn(View view){
        Intent intentResult = new Intent();
        intentResult.putExtra("drawer_size_change",drawerSizeChanged);
        setResult(RESULT_OK, intentResult);

        // Calls the superclass directly because this class's onBackPressed sends control back here
        // and would loop forever.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back presses go through closeDrawerViewFn so the result is set before the activity
        // finishes.
        closeDrawerViewFn(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before the content view is set, which happens later in
        // this method.
        this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Fade());
        getWindow().setExitTransition(new Fade());
        overridePendingTransition(R.anim.fadein_activity, R.anim.fadeout_activity);


        //get device dimensions
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        float deviceDensity = getResources().getDisplayMetrics().density;

        //calculate app icon size
        int phoneColumns = 4;
        int phoneSize = displayWidth;
        // Sizes use integer division and then rounding; on a 1080-pixel-wide screen, 1080/4 = 270
        // gives an icon size of 122 (270 × 0.45 = 121.5) and a badge size of 162.
        iconSize = (int) Math.round((phoneSize/phoneColumns)*0.45);
        removeIconSize = (int) Math.round((phoneSize/phoneColumns)*0.6);
        // Cells are based on a third of the width, not a quarter: 1080/3 = 360 × 0.9 gives
        // 324-pixel square cells.
        itemWidth = (int) Math.round((phoneSize/(phoneColumns-1))*0.9);

        final LinearLayout.LayoutParams removeIconSizeLP = new LinearLayout.LayoutParams(removeIconSize, removeIconSize);
        final LinearLayout.LayoutParams iconSizeLP = new LinearLayout.LayoutParams(iconSize, iconSize);
        final AbsListView.LayoutParams itemWidthLP = new AbsListView.LayoutParams(itemWidth, itemWidth);
        final LinearLayout.LayoutParams labelSizeLP = new LinearLayout.LayoutParams(removeIconSize, removeIconSize);

        final Window window = this.getWindow();
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        window.setEnterTransition(new Fade());
        window.setExitTransition(new Fade());
        overridePendingTransition(R.anim.fadein_activity, R.anim.fadeout_activity);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_view);

        applyBackground();


        // Binds and wires cells exactly as refreshGrid does; a change to cell binding or the
        // handlers has to be made in both places.
        appAdapter = new ArrayAdapter<AppInfo>(this, R.layout.app_list_array, MainActivity.activeDrawerApps) {

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                if(view==null)
                {
                    LayoutInflater layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = layoutInflater.inflate(R.layout.app_list_array, viewGroup, false);
                }

                LinearLayout layoutItem = (LinearLayout) view.findViewById(R.id.grid_item_layout);

                layoutItem.setLayoutParams(itemWidthLP);


                ImageView appIcon = (ImageView) view.findViewById(R.id.appIcon);

                ImageView removeIcon = (ImageView) view.findViewById(R.id.remove_app_icon);

                //remove_icon
                removeIcon.setImageDrawable(getResources().getDrawable(R.drawable.remove_icon));
                removeIcon.setVisibility(View.VISIBLE);
                removeIcon.setLayoutParams(removeIconSizeLP);

                appIcon.setImageDrawable(MainActivity.activeDrawerApps.get(i).icon);

                appIcon.setLayoutParams(iconSizeLP);

                TextView titleView = (TextView) view.findViewById(R.id.appName);

                titleView.setText(MainActivity.activeDrawerApps.get(i).subtitle);
                titleView.setTextColor(Color.parseColor("#FFFFFF"));

                TextView appPosView = (TextView) view.findViewById(R.id.app_pos);

                appPosView.setTag(MainActivity.activeDrawerApps.get(i).position);

                view.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View parentView) {

                        TextView appPos = ((TextView) parentView.findViewById(R.id.app_pos));

                        int allAppPos = (Integer) appPos.getTag();

                        int allAppIndex = MainActivity.indexOfAppName(MainActivity.allApps.get(allAppPos).title.toString());

                        if(allAppIndex>=0) {
                            Intent intent = getPackageManager().getLaunchIntentForPackage(MainActivity.allApps.get(allAppPos).title.toString());
                            if (intent != null) startActivity(intent);
                        }
                    }

                });

                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(DrawerViewActivity.this);
                        builder.setTitle("Change How My Home Screen Looks").setIcon(R.drawable.ic_error24px)
                                .setMessage("Do you want remove this app?")
                                .setPositiveButton("Yes",
                                        new DialogInterface.OnClickListener(){
                                            public void onClick(DialogInterface dialog,int id){

                                                TextView appPos = ((TextView) v.findViewById(R.id.app_pos));
                                                int appPosValue = (Integer) appPos.getTag();

                                                drawerSizeChanged = true;

                                                // Deletes the pressed app at the current home-screen
                                                // location; the reload below rebuilds the drawer
                                                // list from what the store now holds.
                                                MainActivity.appStore.deleteApp(1,String.valueOf(MainActivity.activeHomeScreenLocation),MainActivity.allApps.get(appPosValue).title.toString(),"ios_theme");

                                                List<AppInfo2> sc_loc_apps = MainActivity.appStore.getAppsByPosition(MainActivity.activeHomeScreenLocation,"ios_theme");


                                                ArrayList<AppInfo> tmpAI = new ArrayList<AppInfo>();

                                                for(int i=0;i<sc_loc_apps.size();i++){

                                                    Log.d("checkFolderChangeFn","value of sc_loc_apps" + sc_loc_apps.get(i).getScPosition());

                                                    // Stored packages not found in allApps are skipped,
                                                    // so the rebuilt list can be shorter than the
                                                    // store's entries.
                                                    int appPosition =  MainActivity.indexOfAppName(sc_loc_apps.get(i).getPackageName());
                                                    if(appPosition<0){
                                                        continue;
                                                    }

                                                    AppInfo tmpApp =new AppInfo();
                                                    tmpApp.subtitle = MainActivity.allApps.get(appPosition).subtitle;
                                                    tmpApp.title = MainActivity.allApps.get(appPosition).title;
                                                    tmpApp.icon = MainActivity.allApps.get(appPosition).icon;
                                                    tmpApp.position = MainActivity.allApps.get(appPosition).position;
                                                    tmpAI.add(tmpApp);
                                                }

                                                MainActivity.activeDrawerApps = tmpAI;

                                                refreshGrid();


                                            }
                                        })
                                .setNegativeButton("Cancel",
                                        new DialogInterface.OnClickListener(){
                                            public void onClick(DialogInterface dialog,int id){
                                                //do nothing
                                            }
                                        });
                        builder.show();

                        return true;
                    }
                });

                return view;
            }

        };

        appAdapter.notifyDataSetChanged();

        // The grid is looked up only after setContentView, and this assignment is what lets
        // refreshGrid use it later.
        appGrid = (GridView) findViewById(R.id.app_grid);

        appGrid.setAdapter(appAdapter);

        TextView folderNameLabel = (TextView) findViewById(R.id.folder_name);

        // The folder's label comes from shared state in MainActivity, not from the launching
        // intent.
        folderNameLabel.setText(MainActivity.folderName);

    }
}
