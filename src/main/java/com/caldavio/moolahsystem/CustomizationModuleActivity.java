/*
 * Lets the user pick one of three selectable home-screen themes and a background for each, stores
 * these choices in the SQLite table ThemesInfo, and hands the result back to MainActivity.
 * onCreate opens the database, seeds its rows when needed and attaches a ten-page ViewPager. The
 * first three pages are ThemeFragments built from rows of a static cursor. A page's wallpaper
 * button switches to the wallpaper chooser, where chooseWallpaperFn and applyWallpaperToTheme
 * write ActiveBackground and query the rows again. Its select button leads to selectTheme, which
 * writes ActiveStatus and preferences and then finishes the activity. Static fields hold the
 * cursor, the cached device wallpaper and the theme being edited, and fragments store their
 * background ImageViews in activity fields, so a page must be built before its background can be
 * repainted.
 */
package com.caldavio.moolahsystem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.ThemePreviewDialogFragment;

public class CustomizationModuleActivity extends AppCompatActivity {

    /**
     * Static, so these values are shared by every instance of the activity. activeTheme holds a
     * page title ("Universe", "Oranges" or "Simple") while the wallpaper chooser is open, and
     * showThemeList resets it to "". selectTheme sets themeType and activeThemeName.
     */
    private static String activeTheme = "", themeType = "", activeThemeName = "";
    /**
     * Flag with values 0 or 1, set in chooseWallpaperFn. When it is 1 and entryMode is 1, closing
     * the screen sends the "customization_close" extras.
     */
    private int wallpaperChanged;
    private ViewPager themePager;
    private FragmentStatePagerAdapter pagerAdapter;
    private HorizontalScrollView wallpaperScroll;
    private LinearLayout wallpaperOptions;
    /**
     * Filled in by ThemeFragment.onCreateView when the pager builds the matching page, so each
     * stays null until then. They are overwritten whenever the page is rebuilt.
     */
    private ImageView universeBackground, orangeBackground, simpleBackground, closeButton;
    /**
     * Device wallpaper, loaded from WallpaperManager on first use and then reused by the activity
     * and every fragment.
     */
    private static Drawable wallpaperDrawable;
    private SQLiteDatabase database;
    private RelativeLayout loadingLayout;
    private ProgressBar progressBar;
    /**
     * entryMode comes from the on-board-status extra (default 0) and selectTheme sets it to 1.
     * While it is 0, back and close are refused. pendingWallpaperTarget is the activeStatus of the
     * page whose wallpaper button was pressed last.
     */
    private int entryMode, pendingWallpaperTarget = 0;
    private String selectedWallpaper = "";
    private TextView titleView;
    private boolean fromHome;
    /**
     * Static so the static ThemePagerAdapter can read it. applyWallpaperToTheme replaces it after
     * every background change.
     */
    private static Cursor themeCursor;
    /**
     * Cache for hasNavigationBar. Once navigationBarChecked is true, later calls return the stored
     * answer without measuring again.
     */
    private static boolean hasNavigationBar;
    private static boolean navigationBarChecked;

    /**
     * Hides the title and the pager, and shows the wallpaper strip in their place. The page title
     * and the page's active status are stored, so a later choice updates the right view and row.
     * showThemeList reverses this.
     */
    private void showWallpaperChooser(String theme, int target) {
        titleView.setVisibility(View.GONE);
        themePager.setVisibility(View.GONE);
        wallpaperScroll.setVisibility(View.VISIBLE);
        wallpaperOptions.setVisibility(View.VISIBLE);
        activeTheme = theme;
        pendingWallpaperTarget = target;
    }

    /**
     * Compares the full display size (getRealMetrics) with the area available to the app
     * (getMetrics). Any extra width or height is treated as a navigation bar. For example, real
     * 1080x2340 against usable 1080x2214 gives true. The Context is only used on the first call.
     */
    @SuppressLint("NewApi")
    private static boolean hasNavigationBar(Context mContext) {
        if (!navigationBarChecked) {
            WindowManager windowManager = (WindowManager) mContext.getSystemService(WINDOW_SERVICE);
            Display d = windowManager.getDefaultDisplay();

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);

            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);

            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            hasNavigationBar = (realWidth > displayWidth) || (realHeight > displayHeight);
            navigationBarChecked = true;
        }
        return hasNavigationBar;
    }

    // 200 stands for the device's current wallpaper
    private int themeBackgroundRes(String theme) {

        // Maps a background name as stored in ActiveBackground to a drawable id. Any other name,
        // including the "" that chooseWallpaperFn sets for an unknown view, gives 0.
        switch (theme) {

            case "Default":
                return 200;

            case "Universe01":
                return R.drawable.universe_01_bg_min;

            case "Orange01":
                return R.drawable.orange_01_bg_min;

            case "Simple01":
                return R.drawable.simple_01_bg_min;

            default:
                return 0;
        }
    }

    /**
     * Builds a one-key JSON object, action mapped to result, and sends it under the category
     * through the application's analytics tracker. If building the JSON throws, the event is
     * dropped and the caller carries on.
     */
    private static void trackEvent(String category, String action, Boolean result) {

        try {
            JSONObject props = new JSONObject();
            props.put(action, result);
            MulaahApplication.Companion.getInstance().getMixpanel().track(category, props);
        } catch (JSONException e) {
        }

    }

    /**
     * Page for one of the three selectable themes. Its values arrive as fragment arguments.
     * onCreateView places its background ImageView into the host activity, so the activity can
     * repaint it later without rebuilding the page.
     */
    @SuppressLint("ValidFragment")
    public static class ThemeFragment extends Fragment {

        /**
         * Copied from the arguments in onCreate. backgroundRes may be the sentinel 200, and
         * activeStatus is 1 only for the theme marked active in the database.
         */
        private int backgroundRes, previewRes, overlayRes, activeStatus;
        private String title;

        /**
         * The values are put in an arguments Bundle rather than the constructor, so they are still
         * there when the FragmentManager re-creates the fragment.
         */
        static ThemeFragment newInstance(String themeTitle, int bgRes, int previewRes, int overlayRes, int activeStatus) {
            ThemeFragment f = new ThemeFragment();
            Bundle args = new Bundle();
            args.putInt("theme_bg_img", bgRes);
            args.putInt("theme_prev_img", previewRes);
            args.putInt("active_theme_status", activeStatus);
            args.putInt("active_theme_name_overlay", overlayRes);
            args.putString("theme_title", themeTitle);
            f.setArguments(args);
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Missing keys read as 0. The title has no default and is null if it is missing.
            backgroundRes = getArguments().getInt("theme_bg_img", 0);
            previewRes = getArguments().getInt("theme_prev_img", 0);
            activeStatus = getArguments().getInt("active_theme_status", 0);
            overlayRes = getArguments().getInt("active_theme_name_overlay", 0);
            title = getArguments().getString("theme_title");
        }

        @Override
        public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.fragment_theme_item, container, false);

            // Shows the header that marks this page as the currently active theme.
            if (activeStatus == 1) {
                v.findViewById(R.id.active_theme_header).setVisibility(View.VISIBLE);
            }

            // Each known title stores the background view in its own activity field, which
            // applyWallpaperToTheme later repaints. Any other title only gets a local view.
            switch (title) {
                case "Universe":
                    ((CustomizationModuleActivity) getActivity()).universeBackground = ((ImageView) v.findViewById(R.id.theme_fragment_bg_view));
                    // Sentinel 200 means the device wallpaper. It is loaded once into the shared
                    // static drawable and stretched with FIT_XY to fill the view.
                    if (backgroundRes == 200) {

                        if (wallpaperDrawable == null) {
                            wallpaperDrawable = WallpaperManager.getInstance(((CustomizationModuleActivity) getActivity())).getDrawable();
                        }

                        ((CustomizationModuleActivity) getActivity()).universeBackground.setImageDrawable(wallpaperDrawable);
                        ((CustomizationModuleActivity) getActivity()).universeBackground.setScaleType(ImageView.ScaleType.FIT_XY);

                    } else {
                        // A bundled background keeps the scale type set by the layout.
                        // applyWallpaperToTheme uses FIT_CENTER for the same case.
                        Drawable bg = getResources().getDrawable(backgroundRes);
                        ((CustomizationModuleActivity) getActivity()).universeBackground.setImageDrawable(bg);
                    }
                    break;

                case "Oranges":
                    ((CustomizationModuleActivity) getActivity()).orangeBackground = ((ImageView) v.findViewById(R.id.theme_fragment_bg_view));
                    if (backgroundRes == 200) {
                        if (wallpaperDrawable == null) {
                            wallpaperDrawable = WallpaperManager.getInstance(((CustomizationModuleActivity) getActivity())).getDrawable();
                        }
                        ((CustomizationModuleActivity) getActivity()).orangeBackground.setImageDrawable(wallpaperDrawable);
                        ((CustomizationModuleActivity) getActivity()).orangeBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        Drawable bg = getResources().getDrawable(backgroundRes);
                        ((CustomizationModuleActivity) getActivity()).orangeBackground.setImageDrawable(bg);
                    }
                    break;

                case "Simple":
                    ((CustomizationModuleActivity) getActivity()).simpleBackground = ((ImageView) v.findViewById(R.id.theme_fragment_bg_view));
                    if (backgroundRes == 200) {
                        if (wallpaperDrawable == null) {
                            wallpaperDrawable = WallpaperManager.getInstance(((CustomizationModuleActivity) getActivity())).getDrawable();
                        }
                        ((CustomizationModuleActivity) getActivity()).simpleBackground.setImageDrawable(wallpaperDrawable);
                        ((CustomizationModuleActivity) getActivity()).simpleBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        Drawable bg = getResources().getDrawable(backgroundRes);
                        ((CustomizationModuleActivity) getActivity()).simpleBackground.setImageDrawable(bg);
                    }
                    break;

                default:
                    // This view is not stored in the activity, so applyWallpaperToTheme cannot
                    // repaint it. CENTER_CROP fills the view and crops the overflow.
                    ImageView bgView = ((ImageView) v.findViewById(R.id.theme_fragment_bg_view));
                    bgView.setImageDrawable(getResources().getDrawable(backgroundRes));
                    bgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
            }

            ImageView previewView = ((ImageView) v.findViewById(R.id.theme_fragment_preview_view));
            ImageView btnSelectTheme = ((ImageView) v.findViewById(R.id.btn_select_theme));

            previewView.setImageDrawable(getResources().getDrawable(previewRes));

            // A non-zero overlay marks a theme that can be chosen, and all three pages from
            // ThemePagerAdapter pass one. With 0, the page only shows a "coming soon" dialog when
            // the preview is tapped.
            if (overlayRes != 0) {
                ImageView btnWallpaper = ((ImageView) v.findViewById(R.id.btn_set_wallpaper));
                ImageView btnIcons = ((ImageView) v.findViewById(R.id.btn_set_icons));
                ImageView btnHomeScreenLayout = ((ImageView) v.findViewById(R.id.btn_set_layout));

                // Passes the page title and activeStatus. The title picks the view and row that
                // applyWallpaperToTheme updates, and the status sets wallpaperChanged when the
                // active theme is edited.
                btnWallpaper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CustomizationModuleActivity) getActivity()).showWallpaperChooser(title, activeStatus);
                    }
                });

                // Only shows a notice. Nothing about icons is stored or changed.
                btnIcons.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getContext())
                                .setTitle("Customize Acme Home")
                                .setMessage("Custom icon kits for your Home Screen aren't live yet! Choose one of our themes and stay on the look out for updates from Acme Home when they are.")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).setIcon(R.drawable.ic_logo_vertical_centered_grn).show();
                    }
                });

                // Confirming calls finishWithHomeChange, which returns home_screen_change 1 to the
                // caller and closes this screen. Cancel does nothing.
                btnHomeScreenLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getContext())
                                .setTitle("Customize Acme Home")
                                .setMessage("To change your Home Screen app's layout, click and hold any app on your Home Screen or in your Apps Drawer to add or remove apps to your Home Screen. Would you like to change your Layout Now?")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((CustomizationModuleActivity) getActivity()).finishWithHomeChange();
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(R.drawable.ic_logo_vertical_centered_grn)
                                .show();
                    }
                });

                // The overlay drawable becomes the select button. Confirming calls selectTheme,
                // which writes the choice and finishes the activity.
                btnSelectTheme.setVisibility(View.VISIBLE);
                btnSelectTheme.setImageDrawable(getResources().getDrawable(overlayRes));
                btnSelectTheme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getContext())
                                .setTitle("Customize Acme Home")
                                .setMessage("Do you want to set your device to the " + title + " Theme?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((CustomizationModuleActivity) getActivity()).selectTheme(title);
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // User cancelled the dialog
                                    }
                                })
                                .setIcon(R.drawable.ic_logo_vertical_centered_grn)
                                .show();
                    }
                });

            } else {
                // Reached only when overlayRes is 0. The page has no action buttons, and only the
                // preview answers taps.
                previewView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getContext())
                                .setTitle("Customize Acme Home")
                                .setMessage("The " + title + " Theme is coming soon, stay on the look out for updates from Acme Home!")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).setIcon(R.drawable.ic_logo_vertical_centered_grn).show();
                    }
                });
            }

            return v;
        }
    }

    /**
     * Static nested class, so it reads shared data only through the static themeCursor.
     * FragmentStatePagerAdapter calls getItem as pages are needed, and themeName, activeStatus and
     * activeBackground are overwritten on each call.
     */
    static class ThemePagerAdapter extends FragmentStatePagerAdapter {

        String themeName = "", activeStatus = "", activeBackground = "";

        ThemePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Titles are just the position, for example "Tab 3" for position 3.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            return "Tab " + position;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {

                case 0:
                    // Pages 0 to 2 read cursor rows 0 to 2, in whatever order the pager builds
                    // them. This relies on the rows coming back in the seeded order Universe01,
                    // Orange01, Simple01. A missing row falls back to that theme with status 0 and
                    // its own bundled background.
                    if (themeCursor != null && themeCursor.moveToFirst()) {
                        // Column indexes follow the CREATE TABLE order: 0 is ThemeName, 1 is
                        // ActiveStatus, 2 is ActiveBackground. ActiveStatus is read as text and
                        // turned back into an int with parseInt.
                        themeName = themeCursor.getString(0);
                        activeStatus = themeCursor.getString(1);
                        activeBackground = themeCursor.getString(2);
                    } else {
                        themeName = "Universe01";
                        activeStatus = "0";
                        activeBackground = "Universe01";
                    }

                    Log.d("acmeThemesDB", " 0 -- " + themeName + " ** :: activestatus :: ** "
                            + activeStatus + " activebg " + activeBackground + " || resultSet size = " + themeCursor.getCount());
                    // The page title "Universe" differs from the row name "Universe01". The stored
                    // name "Default" maps to sentinel 200, so the page shows the device wallpaper.
                    return ThemeFragment.newInstance("Universe", themeBackgroundResByName(activeBackground), R.drawable.preview_universe, R.drawable.universe_theme_selected_btn, Integer.parseInt(activeStatus));

                case 1:
                    // The second row belongs to the Oranges page, and the row name is Orange01.
                    if (themeCursor != null && themeCursor.moveToPosition(1)) {
                        themeName = themeCursor.getString(0);
                        activeStatus = themeCursor.getString(1);
                        activeBackground = themeCursor.getString(2);
                    } else {
                        themeName = "Orange01";
                        activeStatus = "0";
                        activeBackground = "Orange01";
                    }
                    Log.d("acmeThemesDB", " 1 -- " + themeName + " ** :: activestatus :: ** "
                            + activeStatus + " activebg " + activeBackground + " || resultSet size = " + themeCursor.getCount());
                    return ThemeFragment.newInstance("Oranges", themeBackgroundResByName(activeBackground), R.drawable.preview_ios, R.drawable.oranges_theme_selected_btn, Integer.parseInt(activeStatus));

                case 2:
                    // The third row belongs to the Simple page.
                    if (themeCursor != null && themeCursor.moveToPosition(2)) {
                        themeName = themeCursor.getString(0);
                        activeStatus = themeCursor.getString(1);
                        activeBackground = themeCursor.getString(2);
                    } else {
                        themeName = "Simple01";
                        activeStatus = "0";
                        activeBackground = "Simple01";
                    }
                    Log.d("acmeThemesDB", " 2 -- " + themeName + " ** :: activestatus :: ** "
                            + activeStatus + " activebg " + activeBackground + " || resultSet size = " + themeCursor.getCount());
                    return ThemeFragment.newInstance("Simple", themeBackgroundResByName(activeBackground), R.drawable.preview_simple, R.drawable.simple_theme_selected_btn, Integer.parseInt(activeStatus));

                // Pages 3 to 9 come from ThemePreviewDialogFragment and do not read the cursor, so
                // the database does not affect them.
                case 3:
                    return ThemePreviewDialogFragment.newInstance("Luxury", R.drawable.preview_luxury, R.drawable.holiday, 0, 0);

                case 4:
                    return ThemePreviewDialogFragment.newInstance("Camo_1", R.drawable.camo_dark, R.drawable.holiday, 0, 0);

                case 5:
                    return ThemePreviewDialogFragment.newInstance("Blue", R.drawable.blue_wallpaper, R.drawable.holiday, 0, 0);

                case 6:
                    return ThemePreviewDialogFragment.newInstance("Heart", R.drawable.heart_background, R.drawable.holiday, 0, 0);

                case 7:
                    return ThemePreviewDialogFragment.newInstance("Camo_2", R.drawable.camo_boy, R.drawable.holiday, 0, 0);

                case 8:
                    return ThemePreviewDialogFragment.newInstance("Flowers", R.drawable.flower_pattern, R.drawable.holiday, 0, 0);

                case 9:
                    return ThemePreviewDialogFragment.newInstance("Calm", R.drawable.calm_background, R.drawable.holiday, 0, 0);

                // The cases must cover every position below getCount. The pager only asks for
                // positions 0 to 9, so this branch is not reached.
                default:
                    return null;
            }
        }

        /**
         * Has to match the cases 0 to 9 in getItem.
         */
        @Override
        public int getCount() {
            return 10;
        }
    }

    /**
     * Static copy of themeBackgroundRes, so the static adapter can map names without an activity
     * instance. Both mappings must be kept the same.
     */
    private static int themeBackgroundResByName(String theme) {

        switch (theme) {

            case "Default":
                return 200;

            case "Universe01":
                return R.drawable.universe_01_bg_min;

            case "Orange01":
                return R.drawable.orange_01_bg_min;

            case "Simple01":
                return R.drawable.simple_01_bg_min;

            default:
                return 0;
        }
    }

    /**
     * Applies selectedWallpaper to the page named by activeTheme. It repaints the background view
     * that page stored and writes ActiveBackground for its row, then returns to the theme list. If
     * activeTheme matches no case, nothing is repainted or written, and the view stays on the
     * chooser.
     */
    private void applyWallpaperToTheme() {

        Log.d("HomeScreen", " changeThemeWallpaperFn change to this wallpaper:: "
                + selectedWallpaper + " || this is the active theme :: " + activeTheme);

        // Holds only ActiveBackground. The WHERE clause picks the one row to change.
        ContentValues value = new ContentValues();

        switch (activeTheme) {

            case "Universe":
                // Example: "Default" maps to 200, so the view shows the device wallpaper with
                // FIT_XY and the row stores "Default". "Orange01" loads orange_01_bg_min with
                // FIT_CENTER, and the row stores "Orange01".
                if (themeBackgroundRes(selectedWallpaper) == 200) {
                    ImageView preview = ((ImageView) findViewById(R.id.backgroundImageView));
                    if (wallpaperDrawable == null) {
                        wallpaperDrawable = WallpaperManager.getInstance(this).getDrawable();
                    }
                    universeBackground.setImageDrawable(wallpaperDrawable);
                    universeBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                    value.put("ActiveBackground", "Default");
                } else {
                    Drawable bg = getResources().getDrawable(themeBackgroundRes(selectedWallpaper));
                    universeBackground.setImageDrawable(bg);
                    universeBackground.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    value.put("ActiveBackground", selectedWallpaper);
                }

                // Page title Universe maps to row Universe01. Every row with that ThemeName is
                // updated.
                database.update("ThemesInfo", value, "ThemeName= ?", new String[]{"Universe01"});
                // Called after the switch has read activeTheme, because showThemeList clears it.
                showThemeList();
                break;

            case "Oranges":
                if (themeBackgroundRes(selectedWallpaper) == 200) {
                    if (wallpaperDrawable == null) {
                        wallpaperDrawable = WallpaperManager.getInstance(this).getDrawable();
                    }
                    orangeBackground.setImageDrawable(wallpaperDrawable);
                    orangeBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                    value.put("ActiveBackground", "Default");
                } else {
                    Drawable bg = getResources().getDrawable(themeBackgroundRes(selectedWallpaper));
                    orangeBackground.setImageDrawable(bg);
                    orangeBackground.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    value.put("ActiveBackground", selectedWallpaper);
                }

                // Page title Oranges maps to row Orange01.
                database.update("ThemesInfo", value, "ThemeName= ?", new String[]{"Orange01"});
                showThemeList();
                break;

            case "Simple":
                if (themeBackgroundRes(selectedWallpaper) == 200) {
                    if (wallpaperDrawable == null) {
                        wallpaperDrawable = WallpaperManager.getInstance(this).getDrawable();
                    }
                    simpleBackground.setImageDrawable(wallpaperDrawable);
                    simpleBackground.setScaleType(ImageView.ScaleType.FIT_XY);
                    value.put("ActiveBackground", "Default");
                } else {
                    Drawable bg = getResources().getDrawable(themeBackgroundRes(selectedWallpaper));
                    simpleBackground.setImageDrawable(bg);
                    simpleBackground.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    value.put("ActiveBackground", selectedWallpaper);
                }

                // Page title Simple maps to row Simple01.
                database.update("ThemesInfo", value, "ThemeName= ?", new String[]{"Simple01"});
                showThemeList();
                break;
        }
        // Pages the pager builds again read the stored backgrounds anew.
        themeCursor.close();
        // The static field is what ThemePagerAdapter reads, so it has to point at the new query.
        themeCursor = database.rawQuery("Select * from ThemesInfo", null);
    }

    /**
     * Makes the chosen theme the only row with ActiveStatus 1. It saves the theme type and name in
     * preferences, then either restarts MainActivity or returns a result, and always finishes. An
     * unknown title changes no rows and leaves themeType and activeThemeName at their earlier
     * values.
     */
    private void selectTheme(String theme) {
        Log.d("HomeScreen", " ** selcted theme_id ** " + theme);

        ContentValues value = new ContentValues();
        // Each case writes 1 to the chosen row first, then 0 to the other two. The same
        // ContentValues is reused, and put replaces the value under the same key.
        switch (theme) {
            case "Universe":
                themeType = "universe_style_theme";
                activeThemeName = "Universe01";
                value.put("ActiveStatus", 1);
                database.update("ThemesInfo", value, "ThemeName= ?", new String[]{"Universe01"});
                value.put("ActiveStatus", 0);
                database.update("ThemesInfo", value, "ThemeName= ?", new String[]{"Orange01"});
                value.put("ActiveStatus", 0);
                database.update("ThemesInfo", value, "ThemeName= ?", new String[]{"Simple01"});
                break;

            case "Oranges":
                themeType = "ios_style_theme";
                activeThemeName = "Orange01";
                value.put("ActiveStatus", 1);
                database.update("ThemesInfo", value, "ThemeName= ?", new String[]{"Orange01"});
                value.put("ActiveStatus", 0);
                database.update("ThemesInfo", value, "ThemeName= ?", new String[]{"Universe01"});
                value.put("ActiveStatus", 0);
                database.update("ThemesInfo", value, "ThemeName= ?", new String[]{"Simple01"});
                break;

            case "Simple":
                themeType = "simple_theme";
                activeThemeName = "Simple01";
                value.put("ActiveStatus", 1);
                database.update("ThemesInfo", value, "ThemeName= ?", new String[]{"Simple01"});
                value.put("ActiveStatus", 0);
                database.update("ThemesInfo", value, "ThemeName= ?", new String[]{"Universe01"});
                value.put("ActiveStatus", 0);
                database.update("ThemesInfo", value, "ThemeName= ?", new String[]{"Orange01"});
                break;
        }

        Log.d("HomeScreen", " ** selcted theme_id ** " + theme + " || active_theme_type "
                + themeType + " ||| active_theme_name " + activeThemeName);

        // Marks a theme as chosen. The activity still finishes at the end of this method.
        entryMode = 1;
        trackEvent("CustomizationModule", "theme_wallpaper", true);

        loadingLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Shows the progress bar at 2 of 100, a visible start while the next screen loads.
        progressBar.setMax(100);
        progressBar.incrementProgressBy(2);

        // Written before the branch, so both paths keep the choice.
        PrefsHelper.putString(this, "theme_type", themeType);
        PrefsHelper.putString(this, "wallpaper_type", activeThemeName);

        // fromHome comes from the IS_FROM_HOME extra (default false). Without it, this run also
        // marks customization, onboarding and registration as done.
        if (!fromHome) {
            PrefsHelper.putInt(this, PrefKeys.CUSTOMIZATION_STATUS, 1);
            PrefsHelper.putString(this, "on_board_status", "completed");
            PrefsHelper.putInt(this, "register_status", 1);

            Intent mainActvIntent = new Intent(this, MainActivity.class);
            mainActvIntent.putExtra("result", "customization_select_complete");
            mainActvIntent.putExtra("theme_type", themeType);
            mainActvIntent.putExtra("wallpaper_type", activeThemeName);
            mainActvIntent.putExtra("home_screen_change", 0);
            mainActvIntent.putExtra("is_from_theme", true);
            // NEW_TASK with CLEAR_TASK starts MainActivity as the root of a fresh task and removes
            // the activities already in that task.
            mainActvIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActvIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainActvIntent);
        } else {

            // Returns the choice to whoever started this activity for a result. finish then
            // delivers it.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", "customization_select_complete");
            returnIntent.putExtra("theme_type", themeType);
            returnIntent.putExtra("wallpaper_type", activeThemeName);
            returnIntent.putExtra("home_screen_change", 0);
            setResult(Activity.RESULT_OK, returnIntent);
        }

        finish();
    }

    /**
     * The View argument is not read, and both callers pass null. When entryMode is 1, it may
     * restart MainActivity if wallpaperChanged is 1, then closes the screen. When entryMode is 0,
     * it only shows a dialog.
     */
    private void closePgFn(View v) {
        trackEvent("CustomizationModule", "Close", true);

        if (entryMode == 1) {
            if (wallpaperChanged == 1) {
                loadingLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setMax(100);
                progressBar.incrementProgressBy(2);

                Intent mainActvIntent = new Intent(this, MainActivity.class);
                mainActvIntent.putExtra("result", "customization_close");
                mainActvIntent.putExtra("theme_type", themeType);
                // Sends the background name in selectedWallpaper. selectTheme sends
                // activeThemeName under the same key instead.
                mainActvIntent.putExtra("wallpaper_type", selectedWallpaper);
                mainActvIntent.putExtra("wallpaper_change", wallpaperChanged);
                mainActvIntent.putExtra("home_screen_change", 0);
                mainActvIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActvIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainActvIntent);
                finish();
            }

            // Calls the superclass directly, because this class's onBackPressed calls closePgFn
            // and going through it would loop.
            super.onBackPressed();
        } else {
            // Until a theme is chosen, leaving is refused. The dialog button only records the
            // refused close.
            AlertDialog.Builder errorDialog = new AlertDialog.Builder(this);
            errorDialog.setTitle("Acme Home Custimization")
                    .setMessage("Select a Theme to continue.")
                    .setIcon(R.drawable.ic_logo_vertical_centered_grn)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            trackEvent("CustomizationModule", "Close", false);
                        }
                    });
            errorDialog.show();
        }
    }

    /**
     * Clearing activeTheme means a later applyWallpaperToTheme matches no case until
     * showWallpaperChooser sets it again.
     */
    private void showThemeList() {
        wallpaperScroll.setVisibility(View.GONE);
        wallpaperOptions.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        themePager.setVisibility(View.VISIBLE);
        activeTheme = "";
    }

    /**
     * Public handler that takes the tapped wallpaper view. After confirmation, the view's id picks
     * the background name, and applyWallpaperToTheme applies it to the theme set by
     * showWallpaperChooser.
     */
    public void chooseWallpaperFn(View view) {

        AlertDialog.Builder errorDialog = new AlertDialog.Builder(this);

        errorDialog.setTitle("Acme Home Custimization")
                .setMessage("Do you want to change your Home Screen background?")
                .setIcon(R.drawable.ic_logo_vertical_centered_grn)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        trackEvent("CustomizationModule", "WallpaperSelected", true);

                        // Set before the id is checked, so an unrecognised view still updates
                        // wallpaperChanged even though it returns early. A change to the active
                        // theme stays marked when another theme's wallpaper changes after it.
                        if (pendingWallpaperTarget == 1 || wallpaperChanged == 1) {
                            wallpaperChanged = 1;
                        } else {
                            wallpaperChanged = 0;
                        }

                        // These names are the values stored in ActiveBackground and understood by
                        // themeBackgroundRes.
                        switch (view.getId()) {
                            case R.id.theme_default_wallpaper:
                                selectedWallpaper = "Default";
                                break;
                            case R.id.theme_universe_wallpaper:
                                selectedWallpaper = "Universe01";
                                break;
                            case R.id.theme_orange_wallpaper:
                                selectedWallpaper = "Orange01";
                                break;
                            case R.id.theme_simple_wallpaper:
                                selectedWallpaper = "Simple01";
                                break;
                            default:
                                selectedWallpaper = "";
                                return;
                        }

                        // The background name itself becomes the event's property key, for example
                        // {"Orange01": true}.
                        trackEvent("CustomizationModule", selectedWallpaper, true);

                        applyWallpaperToTheme();

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Declining records a false WallpaperSelected event and changes nothing else.
                trackEvent("CustomizationModule", "WallpaperSelected", false);
            }
        });
        errorDialog.show();
    }

    /**
     * Measures usable height first, then full height into the same DisplayMetrics, and returns the
     * difference. Example: 2340 real minus 2214 usable gives 126 pixels. It returns 0 when they
     * are equal.
     */
    @SuppressLint("NewApi")
    private int navigationBarHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = this.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);

        int screenHeight = dm.heightPixels;

        display.getRealMetrics(dm);

        int screenHeight2 = dm.heightPixels;
        if (screenHeight2 > screenHeight) {
            return screenHeight2 - screenHeight;
        } else {
            return 0;
        }
    }

    /**
     * Returns home_screen_change 1 and closes through the superclass, skipping this class's
     * onBackPressed, which would show the "Select a Theme" dialog while entryMode is 0.
     */
    private void finishWithHomeChange() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("home_screen_change", 1);
        setResult(Activity.RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    /**
     * When entryMode is 1 and wallpaperChanged is 1, it sets a close result first, and closePgFn
     * then also starts MainActivity. When entryMode is 0, back only shows a dialog and the
     * activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (entryMode == 1) {

            if (wallpaperChanged == 1) {
                loadingLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setMax(100);
                progressBar.incrementProgressBy(2);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", "customization_close");
                returnIntent.putExtra("theme_type", themeType);
                returnIntent.putExtra("wallpaper_type", selectedWallpaper);
                returnIntent.putExtra("wallpaper_change", wallpaperChanged);
                returnIntent.putExtra("home_screen_change", 0);
                setResult(Activity.RESULT_OK, returnIntent);
            }

            closePgFn(null);
        } else {
            AlertDialog.Builder errorDialog = new AlertDialog.Builder(this);
            errorDialog.setTitle("Acme Home Custimization")
                    .setMessage("Select a Theme to continue.")
                    .setIcon(R.drawable.ic_logo_vertical_centered_grn)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            trackEvent("CustomizationModule", "Close", false);
                        }
                    });
            errorDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_customization);

        Intent intent = getIntent();
        // Missing extra gives 0, which puts the screen in its must-choose mode.
        entryMode = intent.getIntExtra("com.caldavio.moolahsystem.EXTRA_MESSAGE_ON_BOARD_STATUS", 0);
        database = openOrCreateDatabase("MulaahThemesDB", Context.MODE_PRIVATE, null);
        // The column order here fixes the cursor indexes 0, 1 and 2 used by ThemePagerAdapter.
        database.execSQL("CREATE TABLE IF NOT EXISTS ThemesInfo(ThemeName VARCHAR,ActiveStatus INTEGER, ActiveBackground VARCHAR);");
        // Queried before the seeding check, so its row count decides whether seeding runs.
        themeCursor = database.rawQuery("Select * from ThemesInfo", null);
        fromHome = intent.getBooleanExtra("IS_FROM_HOME", false);

        closeButton = (ImageView) findViewById(R.id.customization_close_button);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePgFn(null);
            }
        });

        // Example: entryMode 0 on any run, or a table with no rows, resets all three themes to
        // status 0 with background 'Default'. The close button is hidden, so a theme has to be
        // selected.
        if (entryMode == 0 || themeCursor.getCount() == 0) {
            closeButton.setVisibility(View.GONE);
            // Deleting first keeps exactly three rows, in the order Universe01, Orange01, Simple01
            // that the pager reads by position.
            database.execSQL("DELETE FROM ThemesInfo");
            database.execSQL("INSERT INTO ThemesInfo VALUES('Universe01',0,'Default');");
            database.execSQL("INSERT INTO ThemesInfo VALUES('Orange01',0,'Default');");
            database.execSQL("INSERT INTO ThemesInfo VALUES('Simple01',0,'Default');");
        }

        loadingLayout = (RelativeLayout) findViewById(R.id.loading_lyt);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        titleView = (TextView) findViewById(R.id.theme_options_title);

        ImageView infoBtn = (ImageView) findViewById(R.id.customisation_first_time_instructions);

        infoBtn.setVisibility(View.VISIBLE);
        infoBtn.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_info_details));
        infoBtn.setColorFilter(getResources().getColor(R.color.color_new_dark_green), PorterDuff.Mode.MULTIPLY);

        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(CustomizationModuleActivity.this)
                        .setTitle("Customize Acme Home")
                        .setIcon(R.drawable.ic_logo_vertical_centered_grn)
                        .setMessage("Acme Home allows you to customize your Home Screen by changing your Wallpaper, Icons, and Layouts.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setIcon(R.drawable.ic_logo_vertical_centered_grn).show();
            }
        });

        trackEvent("CustomizationModule", "Initialized", true);

        if (entryMode == 1) {
            // The caller supplies its current theme type and wallpaper. They are sent back in the
            // close extras if only a background changes.
            themeType = intent.getStringExtra("com.caldavio.moolahsystem.ACTIVE_THEME");
            selectedWallpaper = intent.getStringExtra("com.caldavio.moolahsystem.ACTIVE_WALLPAPER");
        }

        wallpaperScroll = ((HorizontalScrollView) findViewById(R.id.theme_wallpaper_options_container));

        TextView backBtn = (TextView) findViewById(R.id.theme_options_back_button);
        wallpaperOptions = ((LinearLayout) findViewById(R.id.theme_wallpaper_options_lyt));

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThemeList();
            }
        });

        themePager = (ViewPager) findViewById(R.id.themes_viewpager);
        // Built after the database and cursor are ready, because the adapter reads the static
        // cursor when pages are created.
        pagerAdapter = new ThemePagerAdapter(getSupportFragmentManager());

        themePager.setAdapter(pagerAdapter);

        // The screen's own backdrop is the device wallpaper, taken from the shared cache or loaded
        // now.
        ImageView bgView = ((ImageView) findViewById(R.id.backgroundImageView));
        if (wallpaperDrawable == null) {
            wallpaperDrawable = WallpaperManager.getInstance(this).getDrawable();
        }
        bgView.setBackground(wallpaperDrawable);

        // Lifts the pager and the wallpaper strip above the navigation bar. Example: a 126 pixel
        // bar gives the pager a bottom margin of 142 and the strip 126.
        if (hasNavigationBar(getBaseContext()) && navigationBarHeight() != 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) themePager.getLayoutParams();

            // setMargins replaces the bottom margin from the layout and keeps the other three as
            // they are.
            params.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    params.rightMargin,
                    navigationBarHeight() + 16);

            themePager.setLayoutParams(params);

            RelativeLayout.LayoutParams scrollParams = (RelativeLayout.LayoutParams) wallpaperScroll.getLayoutParams();
            scrollParams.setMargins(
                    scrollParams.leftMargin,
                    scrollParams.topMargin,
                    scrollParams.rightMargin,
                    navigationBarHeight()
            );

            wallpaperScroll.setLayoutParams(scrollParams);

        }
    }
}
