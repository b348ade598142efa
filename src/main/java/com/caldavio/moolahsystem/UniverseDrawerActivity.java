/*
 * Shows the apps stored at one home-screen location in a grid, opens an app on tap and offers to
 * remove it on long press. Icon, badge and cell sizes are worked out once in onCreate from screen
 * width and density and kept in fields, so refreshAppGrid can rebuild the adapter at the same
 * sizes after a removal. A confirmed removal deletes the entry from MainActivity.appStore,
 * rebuilds MainActivity.activeDrawerApps from the store and reinstalls the adapter; once a single
 * app remains the activity closes itself. Back press, the back button and that one-app case all
 * leave through finishWithResult, which reports whether anything was removed.
 */
package com.caldavio.moolahsystem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.Fade;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.AppInfo2;

public class UniverseDrawerActivity extends AppCompatActivity {

    private GridView appsGrid;
    private ArrayAdapter<AppInfo> appsAdapter;
    private int screenWidth;
    private int screenDensity;
    private int iconSize;
    private int badgeSize;
    private int cellSize;
    private ImageView backButton;
    /**
     * Shared by every instance of this class for the life of the process, so the display
     * comparison in hasNavigationBar runs only once.
     */
    private static boolean navBarChecked = false;
    private static boolean navigationBarPresent = false;
    /**
     * Set to true by any confirmed removal and sent back to the caller as the drawer_size_change
     * extra.
     */
    private Boolean drawerSizeChanged = false;
    int viewMode = 1;
    String statusText = "";

    /**
     * Builds a fresh adapter over the current MainActivity.activeDrawerApps. It needs onCreate to
     * have run first, since it reads iconSize, badgeSize, cellSize and appsGrid, which are set
     * there.
     */
    private void refreshAppGrid() {

        final LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(badgeSize, badgeSize);
        final LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        // GridView children take AbsListView.LayoutParams; each cell is a square of cellSize
        // pixels.
        final AbsListView.LayoutParams cellParams = new AbsListView.LayoutParams(cellSize, cellSize);

        appsAdapter = new ArrayAdapter<>(this, 0);

        // The adapter holds the list object that activeDrawerApps points to right now, so giving
        // that field a new list later does not change this adapter; a removal therefore builds a
        // new one.
        appsAdapter = new ArrayAdapter<AppInfo>(this, R.layout.app_drawer_item, MainActivity.activeDrawerApps) {
            public View getView(int position, View convertView, ViewGroup parent) {

                // Recycled views from the grid are reused; a view is inflated only when none is
                // passed in.
                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.app_drawer_item, parent, false);
                }

                View itemView = convertView.findViewById(R.id.drawer_item_layout);
                itemView.setLayoutParams(cellParams);

                ImageView appImage = convertView.findViewById(R.id.img_app_icon);
                ImageView fadeOverlayImg = convertView.findViewById(R.id.id_fadeoverlay);

                // The overlay is sized to badgeSize, which is larger than iconSize (for example
                // 0.75 against 0.5 of a quarter of the width), so it frames the icon.
                fadeOverlayImg.setImageDrawable(getResources().getDrawable(R.drawable.folder_mask));
                fadeOverlayImg.setVisibility(View.VISIBLE);
                fadeOverlayImg.setLayoutParams(badgeParams);

                appImage.setImageDrawable(MainActivity.activeDrawerApps.get(position).icon);
                appImage.setLayoutParams(iconParams);

                TextView appName = convertView.findViewById(R.id.item_app_name);
                appName.setText(MainActivity.activeDrawerApps.get(position).subtitle);
                appName.setTextColor(Color.parseColor("#FFFFFF"));

                TextView appPos = convertView.findViewById(R.id.item_app_order);
                // The tag holds the app's position field, which the handlers use as an index into
                // MainActivity.allApps, not into the drawer list.
                appPos.setTag(MainActivity.activeDrawerApps.get(position).position);

                convertView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The index is read from the tapped view, not from the captured position,
                        // so a recycled cell always acts on the app it shows now.
                        int pos = (int) view.findViewById(R.id.item_app_order).getTag();
                        // The title is used as a package name here and below; a negative index
                        // means the app is no longer known, and the tap is ignored.
                        int appIndex = MainActivity.indexOfAppName(MainActivity.allApps.get(pos).title.toString());

                        if (appIndex >= 0) {
                            // Try to start app, if it button was pressed
                            Intent launchS2IntentA = getPackageManager().getLaunchIntentForPackage(
                                    MainActivity.allApps.get(pos).title.toString());
                            // The launch intent is null when the package has no launcher entry; in
                            // that case the tap does nothing.
                            if (launchS2IntentA != null) startActivity(launchS2IntentA);
                        }
                    }
                });

                convertView.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(UniverseDrawerActivity.this);

                        alert.setTitle("Change How My Home Screen Looks").setIcon(R.drawable.ic_alert_question)
                                .setMessage("Do you want remove this app?").setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface di, int sc) {
                                        int pos = (int) view.findViewById(R.id.item_app_order).getTag();
                                        drawerSizeChanged = true;
                                        // Removes this package from the current home-screen
                                        // location in the store under the "default" set; the
                                        // drawer list is rebuilt from the store just below.
                                        MainActivity.appStore.deleteApp(1, String.valueOf(MainActivity.activeHomeScreenLocation), MainActivity.allApps.get(pos).title.toString(), "default");

                                        // Rebuild the drawer's app list from the apps stored at this location
                                        List<AppInfo2> sc_loc_apps = MainActivity.appStore.getAppsByPosition(MainActivity.activeHomeScreenLocation, "default");
                                        ArrayList<AppInfo> temp_locations = new ArrayList<>();
                                        for (int index = 0; index < sc_loc_apps.size(); index++) {
                                            int ndx = MainActivity.indexOfAppName(sc_loc_apps.get(index).getPackageName());
                                            // Stored packages that are not found in allApps are
                                            // skipped, so the new list can be shorter than the
                                            // store's result.
                                            if (ndx < 0) continue;
                                            AppInfo new_app = new AppInfo();
                                            new_app.subtitle = MainActivity.allApps.get(ndx).subtitle;
                                            new_app.title = MainActivity.allApps.get(ndx).title;
                                            new_app.icon = MainActivity.allApps.get(ndx).icon;
                                            new_app.position = MainActivity.allApps.get(ndx).position;
                                            temp_locations.add(new_app);

                                        }
                                        // Replacing the shared list lets MainActivity see the new
                                        // contents once this activity returns.
                                        MainActivity.activeDrawerApps = temp_locations;

                                        // Rebuilds the adapter over the new list; this can also
                                        // finish the activity when one app is left.
                                        refreshAppGrid();
                                    }
                                }).setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface di, int sc) {
                                    }
                                });

                        alert.show();
                        return true;
                    }
                });
                return convertView;
            }
        };
        appsAdapter.notifyDataSetChanged();

        // runOnUiThread runs the block at once when called on the UI thread, and otherwise posts
        // it there.
        runOnUiThread(new Runnable() {
            public void run() {
                appsGrid.setAdapter(null);
                appsGrid.setAdapter(appsAdapter);
            }
        });

        // The drawer closes when exactly one app is left; a list of zero apps does not trigger
        // this.
        if (MainActivity.activeDrawerApps.size() == 1) {
            finishWithResult();
        }
    }

    @SuppressLint("NewApi")
    private static boolean hasNavigationBar(Context context) {
        if (!navBarChecked) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            navigationBarPresent = (realWidth > displayWidth) || (realHeight > displayHeight);
            navBarChecked = true;
        }
        return navigationBarPresent;
    }

    /**
     * Returns RESULT_OK with the removal flag and closes through super.onBackPressed, which skips
     * this class's override of onBackPressed so there is no loop.
     */
    private void finishWithResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("drawer_size_change", drawerSizeChanged);
        setResult(RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @SuppressLint("NewApi")
    private int getNavigationBarHeight() {
        DisplayMetrics usableMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(usableMetrics);
        int usableHeight = usableMetrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(usableMetrics);
        int realHeight = usableMetrics.heightPixels;

        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Transition stuffs
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setEnterTransition(new Fade());
        getWindow().setExitTransition(new Fade());
        overridePendingTransition(R.anim.animation_enter2, R.anim.animation_leave2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_drawer);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The density is cut to an int, so 1.5 falls under case 1, 2.75 under case 2, and 3 or
        // above under default.
        screenDensity = (int) (displayMetrics.density);

        switch (screenDensity) {
            case 1:
                // Integer division runs before the multiply. Example: a width of 1080 gives 1080 /
                // 4 = 270, and 270 × 0.5 = 135 pixels.
                iconSize = (int) Math.round((screenWidth / 4) * 0.5);
                badgeSize = (int) Math.round((screenWidth / 4) * 0.75);
                break;

            case 2:
                iconSize = (int) Math.round((screenWidth / 4) * 0.5);
                badgeSize = (int) Math.round((screenWidth / 4) * 0.8);
                break;
            default:
                iconSize = (int) Math.round((screenWidth / 4) * 0.45);
                badgeSize = (int) Math.round((screenWidth / 4) * 0.7);
                break;
        }
        // Fits about three cells across. Example: 1080 / 3 = 360, and 360 × 0.9 = 324 pixels.
        cellSize = (int) Math.round((screenWidth / 3) * 0.9);

        final LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(badgeSize, badgeSize);
        final LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        final AbsListView.LayoutParams cellParams = new AbsListView.LayoutParams(cellSize, cellSize);

        // Builds the same cell views and handlers as refreshAppGrid, which replaces this adapter
        // after a removal.
        appsAdapter = new ArrayAdapter<AppInfo>(this, R.layout.app_drawer_item, MainActivity.activeDrawerApps) {
            public View getView(int position, View convertView, ViewGroup parent) {

                if (convertView == null) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.app_drawer_item, parent, false);
                }

                View itemView = convertView.findViewById(R.id.drawer_item_layout);
                itemView.setLayoutParams(cellParams);

                ImageView appImage = convertView.findViewById(R.id.img_app_icon);
                ImageView fadeOverlayImg = convertView.findViewById(R.id.id_fadeoverlay);

                fadeOverlayImg.setImageDrawable(getResources().getDrawable(R.drawable.folder_mask));
                fadeOverlayImg.setVisibility(View.VISIBLE);
                fadeOverlayImg.setLayoutParams(badgeParams);

                appImage.setImageDrawable(MainActivity.activeDrawerApps.get(position).icon);
                appImage.setLayoutParams(iconParams);

                TextView appName = convertView.findViewById(R.id.item_app_name);
                appName.setText(MainActivity.activeDrawerApps.get(position).subtitle);
                appName.setTextColor(Color.parseColor("#FFFFFF"));

                TextView appPos = convertView.findViewById(R.id.item_app_order);
                appPos.setTag(MainActivity.activeDrawerApps.get(position).position);

                convertView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        int pos = (int) view.findViewById(R.id.item_app_order).getTag();
                        int appIndex = MainActivity.indexOfAppName(MainActivity.allApps.get(pos).title.toString());

                        if (appIndex >= 0) {
                            // Try to start app, if it button was pressed
                            Intent launchS2IntentA = getPackageManager().getLaunchIntentForPackage(
                                    MainActivity.allApps.get(pos).title.toString());
                            if (launchS2IntentA != null) startActivity(launchS2IntentA);
                        }
                    }
                });

                convertView.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(UniverseDrawerActivity.this);

                        alert.setTitle("Change How My Home Screen Looks").setIcon(R.drawable.ic_alert_question)
                                .setMessage("Do you want remove this app?").setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface di, int sc) {
                                        int pos = (int) view.findViewById(R.id.item_app_order).getTag();
                                        drawerSizeChanged = true;
                                        MainActivity.appStore.deleteApp(1, String.valueOf(MainActivity.activeHomeScreenLocation), MainActivity.allApps.get(pos).title.toString(), "default");

                                        // Rebuild the drawer's app list from the apps stored at this location
                                        List<AppInfo2> sc_loc_apps = MainActivity.appStore.getAppsByPosition(MainActivity.activeHomeScreenLocation, "default");
                                        ArrayList<AppInfo> temp_locations = new ArrayList<>();
                                        for (int index = 0; index < sc_loc_apps.size(); index++) {
                                            // Logs the stored screen position of each app found at
                                            // this location.
                                            Log.d("checkFolderChangeFn", "value of sc_loc_apps" + sc_loc_apps.get(index).getScPosition());
                                            int ndx = MainActivity.indexOfAppName(sc_loc_apps.get(index).getPackageName());
                                            if (ndx < 0) continue;
                                            AppInfo new_app = new AppInfo();
                                            new_app.subtitle = MainActivity.allApps.get(ndx).subtitle;
                                            new_app.title = MainActivity.allApps.get(ndx).title;
                                            new_app.icon = MainActivity.allApps.get(ndx).icon;
                                            new_app.position = MainActivity.allApps.get(ndx).position;
                                            temp_locations.add(new_app);

                                        }
                                        MainActivity.activeDrawerApps = temp_locations;

                                        refreshAppGrid();
                                    }
                                }).setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface di, int sc) {
                                    }
                                });

                        alert.show();
                        return true;
                    }
                });

                return convertView;
            }
        };
        appsAdapter.notifyDataSetChanged();

        // appsGrid must be set here, before refreshAppGrid can run, because that method reinstalls
        // its adapter on this grid.
        appsGrid = findViewById(R.id.grid_drawer1);
        appsGrid.setAdapter(appsAdapter);
        TextView appDrawerLabel = findViewById(R.id.drawer_name);
        appDrawerLabel.setText(MainActivity.folderName);

        FrameLayout drawerLayout = findViewById(R.id.drawer_frame);

        backButton = findViewById(R.id.return_to_home_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });

        // Margins are raw pixels: 24 on three sides, and at the bottom the bar height plus 8 (126
        // + 8 = 134 in the example above). The cast needs the frame's parent to be a LinearLayout.
        if (hasNavigationBar(getBaseContext()) && getNavigationBarHeight() != 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) drawerLayout.getLayoutParams();
            params.setMargins(24, 24, 24, getNavigationBarHeight() + 8);
            drawerLayout.setLayoutParams(params);
        }
    }

}
