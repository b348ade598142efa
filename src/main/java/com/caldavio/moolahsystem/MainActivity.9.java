package com.caldavio.moolahsystem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import unnamed.AppEntry;
import unnamed.AppStore;

public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	
	
	public static AppStore appStore;
	
	public static ArrayList<AppEntry> activeDrawerApps;
	
	public static String folderName;
	
	public static int activeHomeScreenLocation;

    private static boolean wideScreen;

    private static boolean screenChecked = false;

    public LinearLayout cell11View, cell12View, cell13View, cell14View, cell21View, cell22View, bottomLayout, cell24View,
            cell31View, cell32View, cell33View, cell34View, cell41View, cell42View, cell43View, bottomBar;

    public RelativeLayout homeLayout, appsRootLayout, footerPanel;

    public TextView headerText;

    public GridView iconGrid;

    private ViewPager mainPager;

    private String themeStyle = "universe_style_theme";

    private Boolean hasSelection = false;

    private String selectedKey = "", currentEpisodeKey = "";
    private int selectedPosition = 0;

    private Boolean cell11HasApps = false, cell11IsFolder = false; private List<Integer> idList11 = new ArrayList<>();
    private Boolean cell12HasApps = false, cell12IsFolder = false; private List<Integer> idList12 = new ArrayList<>();
    private Boolean cell13HasApps = false, cell13IsFolder = false; private List<Integer> idList13 = new ArrayList<>();
    private Boolean cell14HasApps = false, cell14IsFolder = false; private List<Integer> idList14 = new ArrayList<>();
    private Boolean cell21HasApps = false, cell21IsFolder = false; private List<Integer> idList21 = new ArrayList<>();
    private Boolean cell22HasApps = false, cell22IsFolder = false; private List<Integer> idList22 = new ArrayList<>();
    private Boolean cell23HasApps = false, cell23IsFolder = false; private List<Integer> idList23 = new ArrayList<>();
    private Boolean cell24HasApps = false, cell24IsFolder = false; private List<Integer> idList24 = new ArrayList<>();
    private Boolean cell31HasApps = false, cell31IsFolder = false; private List<Integer> idList31 = new ArrayList<>();
    private Boolean cell32HasApps = false, cell32IsFolder = false; private List<Integer> idList32 = new ArrayList<>();
    private Boolean cell33HasApps = false, cell33IsFolder = false; private List<Integer> idList33 = new ArrayList<>();
    private Boolean cell34HasApps = false, cell34IsFolder = false; private List<Integer> gameIndices = new ArrayList<>();
    private Boolean cell41HasApps = false, cell41IsFolder = false; private List<Integer> googleIndices = new ArrayList<>();
    private Boolean cell42HasApps = false, cell42IsFolder = false; private List<Integer> idList42 = new ArrayList<>();
    private Boolean cell43HasApps = false, cell43IsFolder = false; private List<Integer> idList43 = new ArrayList<>();
    private Boolean cell44HasApps = false, cameraGrouped = false; private List<Integer> cameraIndices = new ArrayList<>();

/**
 * Only cell number 1 is handled; any other number, or an unknown key, leaves every slot unchanged.
 * Lists are replaced rather than cleared, so a list reference taken earlier keeps its old
 * contents. Keys 34, 41 and 44 reset gameIndices, googleIndices and cameraIndices, and key 44
 * resets cameraGrouped in place of an IsFolder flag.
 */
private void clearSlot(int cellNumber, String slotKey) {
		// takes cell position and resets app variables to allow for new entries

	if (cellNumber == 1){

		switch (slotKey) {

			case "11":

				idList11 = new ArrayList<>();

				cell11HasApps = false;

				cell11IsFolder = false;

				break;

			case "12":

				idList12 = new ArrayList<>();

				cell12HasApps = false;

				cell12IsFolder = false;

				break;

			case "13":

				idList13 = new ArrayList<>();

				cell13HasApps = false;

				cell13IsFolder = false;

				break;

			case "14":

				idList14 = new ArrayList<>();

				cell14HasApps = false;

				cell14IsFolder = false;

				break;

			case "21":

				idList21 = new ArrayList<>();

				cell21HasApps = false;

				cell21IsFolder = false;

				break;

			case "22":

				idList22 = new ArrayList<>();

				cell22HasApps = false;

				cell22IsFolder = false;

				break;

			case "23":

				idList23 = new ArrayList<>();

				cell23HasApps = false;

				cell23IsFolder = false;

				break;

			case "24":

				idList24 = new ArrayList<>();

				cell24HasApps = false;

				cell24IsFolder = false;

				break;

			case "31":

				idList31 = new ArrayList<>();

				cell31HasApps = false;

				cell31IsFolder = false;

				break;

			case "32":

				idList32 = new ArrayList<>();

				cell32HasApps = false;

				cell32IsFolder = false;

				break;

			case "33":

				idList33 = new ArrayList<>();

				cell33HasApps = false;

				cell33IsFolder = false;

				break;

			case "34":

				gameIndices = new ArrayList<>();

				cell34HasApps = false;

				cell34IsFolder = false;

				break;

			case "41":

				googleIndices = new ArrayList<>();

				cell41HasApps = false;

				cell41IsFolder = false;

				break;

			case "42":

				idList42 = new ArrayList<>();

				cell42HasApps = false;

				cell42IsFolder = false;

				break;

			case "43":

				idList43 = new ArrayList<>();

				cell43HasApps = false;

				cell43IsFolder = false;

				break;

			case "44":

				cameraIndices = new ArrayList<>();

				cell44HasApps = false;

				cameraGrouped = false;

				break;

		}
	}
}

	private void unpinShortcut(int cellNumber, String uid, LinearLayout appLayout, String appName){

		// Only "ios_style_theme" maps to "ios_theme"; every other style deletes under "default".
		String themeName = "default";

		if (themeStyle.equals("ios_style_theme")){

			themeName = "ios_theme";
		}

		// Only the view change is posted to the UI thread; the store delete and slot reset below
		// run at once on the calling thread, so the data can change before the view does.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				appLayout.removeAllViews();

				// 4 is View.INVISIBLE, so the emptied tile keeps its place in the layout.
				appLayout.setVisibility(4);
			}
		});

		appStore.deleteApp(cellNumber, uid, appName, themeName);

		clearSlot(cellNumber, uid);

		clearVersionLists();
	}

	private void openDonations(View view){

	    Intent i = new Intent(MainActivity.this, DonationsActivity.class);

	    // Request code 1 identifies this launch in the result callback.
	    startActivityForResult(i, 1);
    }
    
    private void openPageSelection(AppEntry entry) {
		// resets every cell's background, stores the selected entry and moves the pager to its second page

        Drawable defaultDrawable = getResources().getDrawable(R.drawable.bt_default);

        cell11View.setBackground(defaultDrawable);

        cell12View.setBackground(defaultDrawable);

        cell13View.setBackground(defaultDrawable);

        cell14View.setBackground(defaultDrawable);

        cell21View.setBackground(defaultDrawable);

        cell22View.setBackground(defaultDrawable);

        bottomLayout.setBackground(defaultDrawable);

        cell24View.setBackground(defaultDrawable);

        cell31View.setBackground(defaultDrawable);

        cell32View.setBackground(defaultDrawable);

        cell33View.setBackground(defaultDrawable);

        cell34View.setBackground(defaultDrawable);

        cell41View.setBackground(defaultDrawable);

        cell42View.setBackground(defaultDrawable);

        cell43View.setBackground(defaultDrawable);

        bottomBar.setBackground(defaultDrawable);

        hasSelection = true;

        // The title is converted with toString(), so a null title throws here before the selection
        // is stored.
        selectedKey = entry.title.toString();

        selectedPosition = entry.position;

        // Item 1 is the pager's second page.
        mainPager.setCurrentItem(1);
	}

	private void launchOrRemoveApp(String packageName, int pageNumber, String uid, LinearLayout layout){

        String themeName = "default";

        if (themeStyle.equals("ios_style_theme")){

            themeName = "ios_theme";
        }

	    // A negative index means the package is not found, so the tile is deleted from the store
	    // and cleared instead of launched.
	    int appIndex = indexOfAppName(packageName);

        if (appIndex < 0){

            appStore.deleteApp(pageNumber, uid, packageName, themeName);

            layout.removeAllViews();

            Toast.makeText(MainActivity.this, "This app is no longer on your device.", Toast.LENGTH_SHORT).show();
        }
        else{

            // Both hooks run before the launch intent is started.
            onResumeHook();

            hideOverlayHook();

            startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
        }
    }
    
	private void showSlotMenu(String slotType, String uid, String option1, String option2, String option3,
                              String secondUid, LinearLayout appIcon, String appName) {

        // open up menu to make different selections for the home screen tiles

        AlertDialog.Builder appView = new AlertDialog.Builder(this);

        appView.setTitle("Change How My Home Screen Looks:");

        appView.setIcon(R.drawable.ic_settings);

        // An unmatched slotType adds no items, so the dialog shows only its title and icon.
        switch (slotType) {

            case "single":

                // Only "single" offers an unpin option; its items are option1 to option3 plus
                // Cancel, and Cancel falls to default.
                appView.setItems(new CharSequence[]{option1, option2, option3, "Cancel"}, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {

                            case 0:

                                // uid is stored before unpinning, while secondUid is the slot key
                                // passed to clearSlot. Cell 1 is always passed, the only number
                                // clearSlot acts on.
                                currentEpisodeKey = uid;

                                unpinShortcut(1, secondUid, appIcon, appName);

                                break;

                            case 1:

                                showSearchPage();

                                break;

                            case 2:

                                openCustomization(1);

                                break;

                            default:

                                break;
                        }
                    }
                });

                break;

            case "folder":

                // "folder" and "empty" lists are the same, so option1 and option2 map to search
                // and customization, and index 2 is Cancel.
                appView.setItems(new CharSequence[]{option1, option2, "Cancel"}, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {

                            case 0:

                                showSearchPage();

                                break;

                            case 1:

                                openCustomization(1);

                                break;

                            default:

                                break;
                        }
                    }
                });

                break;

            case "empty":

                appView.setItems(new CharSequence[]{option1, option2, "Cancel"}, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {

                            case 0:

                                showSearchPage();

                                break;

                            case 1:

                                openCustomization(1);

                                break;

                            default:

                                break;
                        }
                    }
                });

                break;
        }

        appView.create().show();
    }
    
    private void setFolder(ArrayList<AppEntry> appList, String newFolderName, int homeScreenLocation){
    	
    	// These static fields are assigned before openDrawer() is called, so they are already set
    	// when it runs.
    	activeHomeScreenLocation = homeScreenLocation;
    	
    	activeDrawerApps = appList;
    	
    	folderName = newFolderName;

		openDrawer();
    }

    @SuppressLint("NewApi")
    private static boolean isWideScreen(Context context) {
        // Compares the real display size with the usable display size; the result is computed once and cached

        if (!screenChecked) {

            // The result is cached in static fields, so it is computed once per process and is not
            // refreshed after rotation or a display change until the process restarts.
            Display display = ((WindowManager) Objects.requireNonNull(context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();

            DisplayMetrics size = new DisplayMetrics();

            display.getRealMetrics(size);

            int physicalHeightPixels = size.heightPixels;

            int physicalWidthPixels = size.widthPixels;


            DisplayMetrics size2 = new DisplayMetrics();

            display.getMetrics(size2); // Don't use getRealMetrics here

            int noStatusBarHeight = size2.heightPixels;

            // getRealMetrics includes system decoration areas and getMetrics excludes them, so any
            // gap means part of the screen is reserved. For example, real 1080x2340 against usable
            // 1080x2208 differs in height, so the result is true.
            wideScreen = physicalWidthPixels > size2.widthPixels || physicalHeightPixels > noStatusBarHeight;

            screenChecked = true;
        }

        return wideScreen;
    }

    private static void exitApp(){

        // This ends the whole process, discarding all static state such as the cached screen
        // check.
        System.exit(0);
    }
}
