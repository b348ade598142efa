package com.caldavio.moolahsystem;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

/**
 * Home screen activity with sixteen cells. Each cell shows either one app as a shortcut or a grid
 * previewing up to nine apps. The cell numbers are 11–14, 21–24, 31–34 and 41–44.
 */
public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	/**
	 * Shared by every instance because it is static. Indexes taken from indexOfAppName are used
	 * directly as positions in this list. The single-app rebuild reads the subtitle and icon of
	 * that entry.
	 */
	public static ArrayList<AppInfo> allApps;
	/**
	 * Must be set before checkFolderChangeFn runs, because every icon size is derived from it. A
	 * value of 0 gives cellWidth 0, so innerSize and act2Inner are 0 as well and the icons get
	 * zero-pixel params.
	 */
	public static int screenWidth;
	/**
	 * The list checkFolderChangeFn copies into a cell, read only through each entry's title. It
	 * must be non-null whenever a known cell number is passed, since the loop calls size() on it
	 * first.
	 */
	public static ArrayList<AppInfo> activeDrawerApps;
	public static String universeName = "Universe01";
	/**
	 * The sixteen grids are declared in cell order 11, 12, 13, 14, 21 … 44, and
	 * checkFolderChangeFn fills them in that order. So appsGrid serves cell 13, featureGrid2
	 * serves cell 14, and featureGrid3 to featureGrid8 serve cells 31 to 42.
	 */
	public GridView folderGrid11, folderGrid12, appsGrid, featureGrid2, folderGrid21, folderGrid22, folderGrid23, folderGrid24, featureGrid3, featureGrid4, featureGrid5, featureGrid6, featureGrid7, featureGrid8, folderGrid43, folderGrid44;
	public Button actionButton;
	/**
	 * One adapter per cell, in the same cell order as the grids: adapter1 belongs to cell 11,
	 * adapter16 to cell 44. Each is rebuilt from scratch on every folder rebuild of its cell.
	 */
	private ArrayAdapter<AppInfo> adapter1, adapter2, adapter3, adapter4, adapter5, adapter6, adapter7, adapter8, adapter9, adapter10, adapter11, adapter12, adapter13, adapter14, adapter15, adapter16;
	/**
	 * Given to the frame image of a single-app shortcut under the universe style. It must be
	 * assigned before such a rebuild, because View.setLayoutParams rejects null with an exception.
	 */
	private LinearLayout.LayoutParams universeIconParams;
	/**
	 * Each cell owns a folder holder and a shortcut slot. A single-app rebuild makes the slot
	 * visible and sets the holder to GONE.
	 */
	private LinearLayout folderGridHolder11, cell11Slot;
	private LinearLayout folderGridHolder12, cell12Slot;
	private LinearLayout folderGridHolder13, cell13Slot;
	private LinearLayout folderGridHolder14, cell14Slot;
	private LinearLayout folderGridHolder21, cell21Slot;
	private LinearLayout folderGridHolder22, cell22Slot;
	private LinearLayout folderGridHolder23, cell23Slot;
	private LinearLayout folderGridHolder24, cell24Slot;
	private LinearLayout folderGridHolder31, cell31Slot;
	private LinearLayout folderGridHolder32, cell32Slot;
	private LinearLayout folderGridHolder33, cell33Slot;
	private LinearLayout folderGridHolder34, cell34Slot;
	private LinearLayout folderGridHolder41, cell41Slot;
	private LinearLayout folderGridHolder42, cell42Slot;
	private LinearLayout folderGridHolder43, cell43Slot;
	private LinearLayout folderGridHolder44, cell44Slot;
	/**
	 * Written to both the width and height of the params checkFolderChangeFn reads at its start,
	 * so those params always end up square.
	 */
	private int gridSize;
	/**
	 * Chooses the single-app shortcut layout. Only "ios_style_theme" and "universe_style_theme"
	 * are handled. Any other value leaves the inflated shortcut without an icon or name, but it is
	 * still added to the slot.
	 */
	private String themeStyle = "universe_style_theme";

	/**
	 * Initialised to false, so the boxed value is never null here. checkFolderChangeFn sets the
	 * cell's flag to false whenever that cell is rebuilt with exactly one app.
	 */
	private Boolean cell11IsFolder = false;
	/**
	 * The reference is final; only the contents change. Each rebuild clears the list and refills
	 * it with titles in activeDrawerApps order, keeping duplicate titles.
	 */
	private final List<String> cell11Apps = new ArrayList<>();
	private Boolean cell12IsFolder = false;
	private final List<String> cell12Apps = new ArrayList<>();
	private Boolean cell13IsFolder = false;
	private final List<String> cell13Apps = new ArrayList<>();
	private Boolean cell14IsFolder = false;
	private final List<String> cell14Apps = new ArrayList<>();

	private Boolean cell21IsFolder = false;
	private final List<String> cell21Apps = new ArrayList<>();
	private Boolean cell22IsFolder = false;
	private final List<String> cell22Apps = new ArrayList<>();
	private Boolean cell23IsFolder = false;
	private final List<String> cell23Apps = new ArrayList<>();
	private Boolean cell24IsFolder = false;
	private final List<String> cell24Apps = new ArrayList<>();

	private Boolean cell31IsFolder = false;
	private final List<String> cell31Apps = new ArrayList<>();
	private Boolean cell32IsFolder = false;
	private final List<String> cell32Apps = new ArrayList<>();
	private Boolean cell33IsFolder = false;
	private final List<String> cell33Apps = new ArrayList<>();
	private Boolean cell34IsFolder = false;
	private final List<String> cell34Apps = new ArrayList<>();

	private Boolean cell41IsFolder = false;
	private final List<String> cell41Apps = new ArrayList<>();
	private Boolean cell42IsFolder = false;
	private final List<String> cell42Apps = new ArrayList<>();
	private Boolean cell43IsFolder = false;
	private final List<String> cell43Apps = new ArrayList<>();
	private Boolean cell44IsFolder = false;
	private final List<String> cell44Apps = new ArrayList<>();

	/**
	 * Reassigned on each rebuild from copyThemesByName. The matching folderPreviewApps list holds
	 * at most nine entries when built by checkFolderChangeFn.
	 */
	private ArrayList<AppInfo> cell11Items = new ArrayList<>();
	private ArrayList<AppInfo> folderPreviewApps11 = new ArrayList<>();
	private ArrayList<AppInfo> cell12Items = new ArrayList<>();
	private ArrayList<AppInfo> folderPreviewApps12 = new ArrayList<>();
	private ArrayList<AppInfo> cell13Items = new ArrayList<>();
	private ArrayList<AppInfo> folderPreviewApps13 = new ArrayList<>();
	private ArrayList<AppInfo> cell14Items = new ArrayList<>();
	private ArrayList<AppInfo> folderPreviewApps14 = new ArrayList<>();
	private ArrayList<AppInfo> cell21Items = new ArrayList<>();
	private ArrayList<AppInfo> folderPreviewApps21 = new ArrayList<>();
	private ArrayList<AppInfo> cell22Items = new ArrayList<>();
	private ArrayList<AppInfo> folderPreviewApps22 = new ArrayList<>();
	private ArrayList<AppInfo> cell23Items = new ArrayList<>();
	private ArrayList<AppInfo> folderPreviewApps23 = new ArrayList<>();
	private ArrayList<AppInfo> cell24Items = new ArrayList<>();
	private ArrayList<AppInfo> folderPreviewApps24 = new ArrayList<>();
	private ArrayList<AppInfo> cell31Items = new ArrayList<>();
	private ArrayList<AppInfo> folderPreviewApps31 = new ArrayList<>();
	private ArrayList<AppInfo> cell32Items = new ArrayList<>();
	private ArrayList<AppInfo> folderPreviewApps32 = new ArrayList<>();
	private ArrayList<AppInfo> cell33Items = new ArrayList<>();

	// Rebuilds the home cell at the given location from activeDrawerApps:
	// a single app becomes a shortcut icon, otherwise the folder preview grid is refreshed.
	private void checkFolderChangeFn(int posn, String active_theme) {
		// icon sizes derived from a quarter of the screen width
		int cellWidth = screenWidth/4;
		// At screenWidth 1080: cellWidth is 270, innerSize is round(121.5) = 122 and act2Inner is
		// round(162.0) = 162. The integer division drops the remainder first, so 1083 also gives
		// cellWidth 270.
		int innerSize = (int) Math.round(cellWidth * 0.45);
		int act2Inner = (int) Math.round(cellWidth * 0.60);
		// A square frame of act2Inner pixels on each side, used for the ios-style shortcut
		// background or for the bare icon.
		LinearLayout.LayoutParams myIconParams = new LinearLayout.LayoutParams(act2Inner, act2Inner);
		// The smaller square used for an icon that sits inside the ios frame. At 1080 px that is
		// 122 inside 162.
		LinearLayout.LayoutParams innIconParams = new LinearLayout.LayoutParams(innerSize, innerSize);
		// Read from folderGrid11 whatever posn is. getLayoutParams returns the object the view
		// holds, so the next line resizes folderGrid11's own params on every call. Under the
		// universe style this same object is also given to the single-app icon.
		ViewGroup.LayoutParams params = folderGrid11.getLayoutParams(); // get the params of the gridview
		params.height = params.width = gridSize;
		// Loaded on every call, even when the ios-style check is never reached. Membership is
		// tested later by exact, case-sensitive string equality against an app's subtitle.
		String[] stockpackageNames = getResources().getStringArray(R.array.stockpackageNames);
		Log.d("checkFolderChangeFn"," activeLocation " + posn);
		Log.d("checkFolderChangeFn"," active_theme " + active_theme);

		// posn must be one of the sixteen cell numbers; any other value goes to default. Every
		// path, including default, ends with exactly one applyTheme(false).
		switch (posn) {
			case 11: {
				// The clear must come before the loop. It makes the list mirror activeDrawerApps
				// and makes the log's get(i) read the title just added. Without it, old titles
				// stay at the front, the size test below sees the sum of old and new, and the log
				// prints stale names.
				this.cell11Apps.clear(); // clear these every time you get here
				// Every entry's title must be non-null, because toString is called on it.
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell11Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_11_app_list_pack " + this.cell11Apps.get(i));
				}
				// Built from the title list filled just above, so it must stay after the loop.
				this.cell11Items = copyThemesByName(this.cell11Apps);

				// Exactly one title makes a plain shortcut. An empty drawer list and two or more
				// titles both take the folder branch; the empty case gives a preview grid with no
				// items.
				if (this.cell11Apps.size() == 1) {
					this.cell11IsFolder = false;
					// The single title must resolve to a valid position in allApps. An
					// out-of-range value makes the allApps.get calls below throw
					// IndexOutOfBoundsException.
					final int idex = indexOfAppName(this.cell11Apps.get(0));
					// Fails immediately with a NullPointerException if the inflater service is
					// missing, rather than later inside inflate.
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					// Inflated with the slot as parent but not attached. The parent supplies
					// layout params for the root view, and the actual attach happens later on the
					// UI thread after the slot is emptied.
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell11Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					// Chosen by the field themeStyle, not by the active_theme argument. The folder
					// branch below uses active_theme instead.
					if (themeStyle.equals("ios_style_theme")) {
						Log.d("checkFolderChangeFn"," ios_style_theme || " + allApps.get(idex).subtitle);
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						// Subtitles found in stockpackageNames keep the bare icon at act2Inner.
						// All others get a smaller icon placed over the ios frame.
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							Log.d("checkFolderChangeFn"," ** true **");
							// Inner icon at innerSize with the frame at act2Inner. At 1080 px that
							// is a 122-pixel icon centred in a 162-pixel frame.
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							Log.d("checkFolderChangeFn"," ** false ** -- ** " + myIconParams.width);
							// A listed subtitle gets no frame; its icon fills the whole act2Inner
							// square.
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						// The icon takes the gridSize square params read at the top. The frame
						// below takes universeIconParams.
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					// View changes are posted to the UI thread. If this is already the UI thread,
					// runOnUiThread runs the block at once.
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Emptying the slot first keeps it at one child. Without it, each
							// rebuild would stack another shortcut beside the old one.
							cell11Slot.removeAllViews(); // remove previous content
							cell11Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder11.setVisibility(View.GONE); // hide the folder grid
							cell11Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					// The preview shows at most nine apps. For example, twelve apps in the cell
					// give a nine-item preview.
					if (this.cell11Items.size() < 9) {
						// Below nine items the preview is the very same list object as
						// cell11Items, so a change to either shows in both.
						this.folderPreviewApps11 = this.cell11Items;
					} else {
						// subList is only a view of cell11Items. Copying it into a new ArrayList
						// keeps the preview valid if cell11Items is later changed structurally.
						this.folderPreviewApps11 = new ArrayList<>(this.cell11Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_11 size == " + this.folderPreviewApps11.size());
					// active_theme must be non-null here, because equals is called on it.
					// "default" picks the plain item layout; any other value picks the themed one.
					if (active_theme.equals("default")) {
						this.adapter1 = new ArrayAdapter<>(this, 0);
						this.adapter1 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps11) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								// A recycled view already has the same single layout, so only the
								// icon needs replacing.
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								// Reads the field folderPreviewApps11 when each item is drawn, not
								// the list the adapter was built with. Both are the same object
								// until the next rebuild reassigns the field.
								ic.setImageDrawable(folderPreviewApps11.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter1 = new ArrayAdapter<>(this, 0);
						// This themed adapter has no position cut-off. It depends on the preview
						// list being capped at nine entries above.
						this.adapter1 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps11) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps11.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter1.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The grid is detached from its old adapter before the new one, built
							// on the fresh preview list, is bound.
							folderGrid11.setAdapter(null);
							folderGrid11.setAdapter(adapter1); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Same steps as cell 11, using the cell 12 title list, slot, holder, adapter2 and
			// folderGrid12.
			case 12: {
				// Emptied first so the titles match activeDrawerApps exactly and each logged
				// get(i) is the title just added.
				this.cell12Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell12Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_12_app_list_pack " + this.cell12Apps.get(i));
				}
				this.cell12Items = copyThemesByName(this.cell12Apps);

				// One title gives a shortcut; zero or several give the preview grid.
				if (this.cell12Apps.size() == 1) {
					this.cell12IsFolder = false;
					final int idex = indexOfAppName(this.cell12Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					// Not attached yet. The slot is only consulted for layout params until the
					// UI-thread block adds the view.
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell12Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						// Exact string match of the subtitle against stockpackageNames decides
						// whether the ios frame is drawn.
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Removes any earlier shortcut so cell 12 never shows two.
							cell12Slot.removeAllViews(); // remove previous content
							cell12Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder12.setVisibility(View.GONE); // hide the folder grid
							cell12Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					if (this.cell12Items.size() < 9) {
						// Under nine items, folderPreviewApps12 and cell12Items are one shared
						// list.
						this.folderPreviewApps12 = this.cell12Items;
					} else {
						// First nine items copied out. Ten apps preview nine, and the copy is
						// independent of cell12Items.
						this.folderPreviewApps12 = new ArrayList<>(this.cell12Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_12 size == " + this.folderPreviewApps12.size());
					// Only the exact value "default" uses the plain layout. A null active_theme
					// throws here.
					if (active_theme.equals("default")) {
						this.adapter2 = new ArrayAdapter<>(this, 0);
						this.adapter2 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps12) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps12.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter2 = new ArrayAdapter<>(this, 0);
						this.adapter2 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps12) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps12.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter2.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The old adapter is dropped before adapter2 is bound to folderGrid12.
							folderGrid12.setAdapter(null);
							folderGrid12.setAdapter(adapter2); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 13 follows the cell 11 steps with its own lists, slot, holder and adapter3.
			case 13: {
				// Cleared so the list mirrors activeDrawerApps and the size test below counts only
				// this call's titles.
				this.cell13Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell13Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_13_app_list_pack " + this.cell13Apps.get(i));
				}
				this.cell13Items = copyThemesByName(this.cell13Apps);

				// The single-app shortcut is used only for a size of exactly 1.
				if (this.cell13Apps.size() == 1) {
					this.cell13IsFolder = false;
					final int idex = indexOfAppName(this.cell13Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					// The parent is given for layout params only; attaching waits for the
					// UI-thread block.
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell13Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The slot is emptied before the new shortcut is added, keeping one
							// child.
							cell13Slot.removeAllViews(); // remove previous content
							cell13Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder13.setVisibility(View.GONE); // hide the folder grid
							cell13Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					if (this.cell13Items.size() < 9) {
						// Fewer than nine items: the preview and cell13Items are the same object.
						this.folderPreviewApps13 = this.cell13Items;
					} else {
						// Nine or more: an independent copy of the first nine. Fifteen apps
						// preview nine.
						this.folderPreviewApps13 = new ArrayList<>(this.cell13Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_13 size == " + this.folderPreviewApps13.size());
					// active_theme is dereferenced here and must not be null. Only "default"
					// selects the plain layout.
					if (active_theme.equals("default")) {
						this.adapter3 = new ArrayAdapter<>(this, 0);
						this.adapter3 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps13) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps13.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter3 = new ArrayAdapter<>(this, 0);
						this.adapter3 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps13) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps13.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter3.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// appsGrid is the third grid in field order, which is the order used
							// for cell 13.
							appsGrid.setAdapter(null);
							appsGrid.setAdapter(adapter3); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 14 repeats the cell 11 steps using adapter4 and featureGrid2.
			case 14: {
				// Clearing first keeps the title list equal to activeDrawerApps in length and
				// order.
				this.cell14Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell14Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_14_app_list_pack " + this.cell14Apps.get(i));
				}
				this.cell14Items = copyThemesByName(this.cell14Apps);

				// Exactly one title gives a shortcut; an empty list reaches the preview branch
				// with nothing to show.
				if (this.cell14Apps.size() == 1) {
					this.cell14IsFolder = false;
					final int idex = indexOfAppName(this.cell14Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell14Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Emptied before adding so repeated rebuilds leave one shortcut in
							// cell 14.
							cell14Slot.removeAllViews(); // remove previous content
							cell14Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder14.setVisibility(View.GONE); // hide the folder grid
							cell14Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					if (this.cell14Items.size() < 9) {
						// The preview list aliases cell14Items when it holds fewer than nine
						// items.
						this.folderPreviewApps14 = this.cell14Items;
					} else {
						// Copied rather than left as a subList view, so cell14Items can change
						// without invalidating the preview.
						this.folderPreviewApps14 = new ArrayList<>(this.cell14Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_14 size == " + this.folderPreviewApps14.size());
					// A non-null active_theme is required; any value but "default" uses the themed
					// layout.
					if (active_theme.equals("default")) {
						this.adapter4 = new ArrayAdapter<>(this, 0);
						this.adapter4 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps14) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps14.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter4 = new ArrayAdapter<>(this, 0);
						this.adapter4 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps14) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps14.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter4.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid2 is fourth in grid field order, matching cell 14.
							featureGrid2.setAdapter(null);
							featureGrid2.setAdapter(adapter4); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 21 follows the same steps with adapter5 and folderGrid21.
			case 21: {
				// Emptied before refilling so cell21Apps.get(i) in the log is the title added on
				// this pass.
				this.cell21Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell21Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_21_app_list_pack " + this.cell21Apps.get(i));
				}
				this.cell21Items = copyThemesByName(this.cell21Apps);

				// Size 1 gives the shortcut. Sizes 0 and 2 or more give the preview grid.
				if (this.cell21Apps.size() == 1) {
					this.cell21IsFolder = false;
					final int idex = indexOfAppName(this.cell21Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell21Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Previous slot content is removed first so only the new shortcut
							// remains.
							cell21Slot.removeAllViews(); // remove previous content
							cell21Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder21.setVisibility(View.GONE); // hide the folder grid
							cell21Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					if (this.cell21Items.size() < 9) {
						// With fewer than nine items the preview shares cell21Items itself.
						this.folderPreviewApps21 = this.cell21Items;
					} else {
						// Capped at nine as an independent copy. Eleven apps preview nine.
						this.folderPreviewApps21 = new ArrayList<>(this.cell21Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_21 size == " + this.folderPreviewApps21.size());
					// Throws if active_theme is null. "default" selects
					// sc_app_inner_launch_default.
					if (active_theme.equals("default")) {
						this.adapter5 = new ArrayAdapter<>(this, 0);
						this.adapter5 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps21) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps21.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter5 = new ArrayAdapter<>(this, 0);
						this.adapter5 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps21) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps21.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter5.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Old adapter removed, then adapter5 bound with the new preview.
							folderGrid21.setAdapter(null);
							folderGrid21.setAdapter(adapter5); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 22 repeats the steps using adapter6 and folderGrid22.
			case 22: {
				// Cleared so the titles reflect only the current drawer list.
				this.cell22Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell22Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_22_app_list_pack " + this.cell22Apps.get(i));
				}
				this.cell22Items = copyThemesByName(this.cell22Apps);

				// One title gives a shortcut; any other count gives the preview.
				if (this.cell22Apps.size() == 1) {
					this.cell22IsFolder = false;
					final int idex = indexOfAppName(this.cell22Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell22Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Keeps cell 22's slot at a single shortcut by emptying it first.
							cell22Slot.removeAllViews(); // remove previous content
							cell22Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder22.setVisibility(View.GONE); // hide the folder grid
							cell22Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell22Items = copyThemesByName(this.cell22Apps);
					if (this.cell22Items.size() < 9) {
						// Fewer than nine: the preview is cell22Items itself, not a copy.
						this.folderPreviewApps22 = this.cell22Items;
					} else {
						// Nine or more: the first nine copied into a new list.
						this.folderPreviewApps22 = new ArrayList<>(this.cell22Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_22 size == " + this.folderPreviewApps22.size());
					// The layout depends on whether active_theme equals "default"; a null value
					// throws.
					if (active_theme.equals("default")) {
						this.adapter6 = new ArrayAdapter<>(this, 0);
						this.adapter6 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps22) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps22.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter6 = new ArrayAdapter<>(this, 0);
						this.adapter6 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps22) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps22.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter6.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// folderGrid22 loses its old adapter before adapter6 is set.
							folderGrid22.setAdapter(null);
							folderGrid22.setAdapter(adapter6); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 23 uses adapter7 and folderGrid23 with the same steps.
			case 23: {
				// Emptied first so each call starts from the current drawer contents only.
				this.cell23Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell23Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_23_app_list_pack " + this.cell23Apps.get(i));
				}
				this.cell23Items = copyThemesByName(this.cell23Apps);

				// A single title makes a shortcut; no titles or several titles make the preview.
				if (this.cell23Apps.size() == 1) {
					this.cell23IsFolder = false;
					final int idex = indexOfAppName(this.cell23Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell23Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Removes the prior shortcut so the slot never holds two.
							cell23Slot.removeAllViews(); // remove previous content
							cell23Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder23.setVisibility(View.GONE); // hide the folder grid
							cell23Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell23Items = copyThemesByName(this.cell23Apps);
					if (this.cell23Items.size() < 9) {
						// The preview and cell23Items are shared below nine items.
						this.folderPreviewApps23 = this.cell23Items;
					} else {
						// An independent copy of the first nine. Twenty apps preview nine.
						this.folderPreviewApps23 = new ArrayList<>(this.cell23Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_23 size == " + this.folderPreviewApps23.size());
					// active_theme must be non-null. Only "default" takes the plain layout.
					if (active_theme.equals("default")) {
						this.adapter7 = new ArrayAdapter<>(this, 0);
						this.adapter7 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps23) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps23.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter7 = new ArrayAdapter<>(this, 0);
						this.adapter7 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps23) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps23.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter7.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// folderGrid23 is reset to null, then given adapter7.
							folderGrid23.setAdapter(null);
							folderGrid23.setAdapter(adapter7); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 24 repeats the steps with adapter8 and folderGrid24.
			case 24: {
				// Cleared so the count checked below is this call's title count alone.
				this.cell24Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell24Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_24_app_list_pack " + this.cell24Apps.get(i));
				}
				this.cell24Items = copyThemesByName(this.cell24Apps);

				// Only a count of exactly 1 leads to the shortcut layout.
				if (this.cell24Apps.size() == 1) {
					this.cell24IsFolder = false;
					final int idex = indexOfAppName(this.cell24Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell24Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Emptying first keeps one shortcut view in cell 24's slot.
							cell24Slot.removeAllViews(); // remove previous content
							cell24Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder24.setVisibility(View.GONE); // hide the folder grid
							cell24Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell24Items = copyThemesByName(this.cell24Apps);
					if (this.cell24Items.size() < 9) {
						// Below nine the preview list is cell24Items itself.
						this.folderPreviewApps24 = this.cell24Items;
					} else {
						// Copied so the preview does not depend on later changes to cell24Items.
						this.folderPreviewApps24 = new ArrayList<>(this.cell24Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_24 size == " + this.folderPreviewApps24.size());
					// A null active_theme throws. Non-"default" values use the themed layout.
					if (active_theme.equals("default")) {
						this.adapter8 = new ArrayAdapter<>(this, 0);
						this.adapter8 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps24) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps24.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter8 = new ArrayAdapter<>(this, 0);
						this.adapter8 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps24) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps24.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter8.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// adapter8 replaces the old adapter on folderGrid24.
							folderGrid24.setAdapter(null);
							folderGrid24.setAdapter(adapter8); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 31 follows the same steps with adapter9 and featureGrid3.
			case 31: {
				// Emptied before refilling from activeDrawerApps.
				this.cell31Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell31Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_31_app_list_pack " + this.cell31Apps.get(i));
				}
				this.cell31Items = copyThemesByName(this.cell31Apps);

				// Exactly one app gives the shortcut; otherwise the preview grid is built.
				if (this.cell31Apps.size() == 1) {
					this.cell31IsFolder = false;
					final int idex = indexOfAppName(this.cell31Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell31Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The old shortcut is removed so only the new one shows.
							cell31Slot.removeAllViews(); // remove previous content
							cell31Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder31.setVisibility(View.GONE); // hide the folder grid
							cell31Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell31Items = copyThemesByName(this.cell31Apps);
					if (this.cell31Items.size() < 9) {
						// Fewer than nine items share one list between the preview and
						// cell31Items.
						this.folderPreviewApps31 = this.cell31Items;
					} else {
						// At most nine items previewed, as a separate list.
						this.folderPreviewApps31 = new ArrayList<>(this.cell31Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_31 size == " + this.folderPreviewApps31.size());
					// active_theme is read here and must be set. "default" means the plain layout.
					if (active_theme.equals("default")) {
						this.adapter9 = new ArrayAdapter<>(this, 0);
						this.adapter9 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps31) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps31.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter9 = new ArrayAdapter<>(this, 0);
						this.adapter9 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps31) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps31.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter9.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid3 is seventh in field order and serves cell 31.
							featureGrid3.setAdapter(null);
							featureGrid3.setAdapter(adapter9); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 32 uses adapter10 and featureGrid4 with the same steps.
			case 32: {
				// Cleared so the titles list equals activeDrawerApps for this call.
				this.cell32Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell32Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_32_app_list_pack " + this.cell32Apps.get(i));
				}
				this.cell32Items = copyThemesByName(this.cell32Apps);

				// A single title becomes a shortcut; zero or more than one builds the preview.
				if (this.cell32Apps.size() == 1) {
					this.cell32IsFolder = false;
					final int idex = indexOfAppName(this.cell32Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell32Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Slot emptied first, leaving a single shortcut for cell 32.
							cell32Slot.removeAllViews(); // remove previous content
							cell32Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder32.setVisibility(View.GONE); // hide the folder grid
							cell32Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell32Items = copyThemesByName(this.cell32Apps);
					if (this.cell32Items.size() < 9) {
						// Under nine items the preview aliases cell32Items.
						this.folderPreviewApps32 = this.cell32Items;
					} else {
						// The first nine copied out. Thirteen apps preview nine.
						this.folderPreviewApps32 = new ArrayList<>(this.cell32Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_32 size == " + this.folderPreviewApps32.size());
					// Requires a non-null active_theme; "default" picks the plain layout.
					if (active_theme.equals("default")) {
						this.adapter10 = new ArrayAdapter<>(this, 0);
						this.adapter10 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps32) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps32.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter10 = new ArrayAdapter<>(this, 0);
						this.adapter10 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps32) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps32.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter10.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid4 serves cell 32 by field order.
							featureGrid4.setAdapter(null);
							featureGrid4.setAdapter(adapter10); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 33 repeats the steps with adapter11 and featureGrid5.
			case 33: {
				// Cleared so the size test below reflects only the current drawer list.
				this.cell33Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell33Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_33_app_list_pack " + this.cell33Apps.get(i));
				}
				this.cell33Items = copyThemesByName(this.cell33Apps);

				// Only a single title produces the shortcut view.
				if (this.cell33Apps.size() == 1) {
					this.cell33IsFolder = false;
					final int idex = indexOfAppName(this.cell33Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell33Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Previous content removed before the new shortcut is added.
							cell33Slot.removeAllViews(); // remove previous content
							cell33Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder33.setVisibility(View.GONE); // hide the folder grid
							cell33Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell33Items = copyThemesByName(this.cell33Apps);
					if (this.cell33Items.size() < 9) {
						// The preview is cell33Items itself when it has fewer than nine items.
						this.folderPreviewApps33 = this.cell33Items;
					} else {
						// Nine or more items: a copied list of the first nine.
						this.folderPreviewApps33 = new ArrayList<>(this.cell33Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_33 size == " + this.folderPreviewApps33.size());
					// A null active_theme throws. Anything but "default" selects the themed
					// layout.
					if (active_theme.equals("default")) {
						this.adapter11 = new ArrayAdapter<>(this, 0);
						this.adapter11 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps33) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps33.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter11 = new ArrayAdapter<>(this, 0);
						this.adapter11 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps33) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps33.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter11.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid5 serves cell 33 in field order.
							featureGrid5.setAdapter(null);
							featureGrid5.setAdapter(adapter11); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 34 uses adapter12 and featureGrid6 with the same steps.
			case 34: {
				// Cleared so stale titles from an earlier call do not remain.
				this.cell34Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell34Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_34_app_list_pack " + this.cell34Apps.get(i));
				}
				this.cell34Items = copyThemesByName(this.cell34Apps);

				// Exactly one title makes a shortcut; zero or several make the preview.
				if (this.cell34Apps.size() == 1) {
					this.cell34IsFolder = false;
					final int idex = indexOfAppName(this.cell34Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell34Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The slot is emptied first so cell 34 shows only the new shortcut.
							cell34Slot.removeAllViews(); // remove previous content
							cell34Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder34.setVisibility(View.GONE); // hide the folder grid
							cell34Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell34Items = copyThemesByName(this.cell34Apps);
					if (this.cell34Items.size() < 9) {
						// Below nine items the preview and cell34Items are one list.
						this.folderPreviewApps34 = this.cell34Items;
					} else {
						// An independent copy capped at nine entries.
						this.folderPreviewApps34 = new ArrayList<>(this.cell34Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_34 size == " + this.folderPreviewApps34.size());
					// active_theme must be non-null; "default" picks the plain item layout.
					if (active_theme.equals("default")) {
						this.adapter12 = new ArrayAdapter<>(this, 0);
						this.adapter12 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps34) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps34.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter12 = new ArrayAdapter<>(this, 0);
						this.adapter12 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps34) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps34.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter12.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid6 serves cell 34 by field order.
							featureGrid6.setAdapter(null);
							featureGrid6.setAdapter(adapter12); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 41 follows the steps with adapter13 and featureGrid7.
			case 41: {
				// Cleared so the list holds only the titles now in activeDrawerApps.
				this.cell41Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell41Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_41_app_list_pack " + this.cell41Apps.get(i));
				}
				this.cell41Items = copyThemesByName(this.cell41Apps);

				// One title gives the shortcut; other counts give the preview.
				if (this.cell41Apps.size() == 1) {
					this.cell41IsFolder = false;
					final int idex = indexOfAppName(this.cell41Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell41Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The earlier shortcut is removed before the new one is added.
							cell41Slot.removeAllViews(); // remove previous content
							cell41Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder41.setVisibility(View.GONE); // hide the folder grid
							cell41Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell41Items = copyThemesByName(this.cell41Apps);
					if (this.cell41Items.size() < 9) {
						// Fewer than nine items: the preview shares cell41Items.
						this.folderPreviewApps41 = this.cell41Items;
					} else {
						// Copied to a new list of nine. Sixteen apps preview nine.
						this.folderPreviewApps41 = new ArrayList<>(this.cell41Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_41 size == " + this.folderPreviewApps41.size());
					// Throws on a null active_theme. "default" selects the plain layout.
					if (active_theme.equals("default")) {
						this.adapter13 = new ArrayAdapter<>(this, 0);
						this.adapter13 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps41) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps41.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter13 = new ArrayAdapter<>(this, 0);
						this.adapter13 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps41) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps41.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter13.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid7 serves cell 41 in field order.
							featureGrid7.setAdapter(null);
							featureGrid7.setAdapter(adapter13); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 42 uses adapter14 and featureGrid8 with the same steps.
			case 42: {
				// Emptied first so the size checked below counts this call's titles only.
				this.cell42Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell42Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_42_app_list_pack " + this.cell42Apps.get(i));
				}
				this.cell42Items = copyThemesByName(this.cell42Apps);

				// Only a count of 1 builds the single shortcut.
				if (this.cell42Apps.size() == 1) {
					this.cell42IsFolder = false;
					final int idex = indexOfAppName(this.cell42Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell42Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Slot cleared first so cell 42 keeps one shortcut.
							cell42Slot.removeAllViews(); // remove previous content
							cell42Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder42.setVisibility(View.GONE); // hide the folder grid
							cell42Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell42Items = copyThemesByName(this.cell42Apps);
					if (this.cell42Items.size() < 9) {
						// The preview aliases cell42Items under nine items.
						this.folderPreviewApps42 = this.cell42Items;
					} else {
						// First nine items copied into an independent list.
						this.folderPreviewApps42 = new ArrayList<>(this.cell42Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_42 size == " + this.folderPreviewApps42.size());
					// active_theme must be set; only "default" gives the plain layout.
					if (active_theme.equals("default")) {
						this.adapter14 = new ArrayAdapter<>(this, 0);
						this.adapter14 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps42) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps42.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter14 = new ArrayAdapter<>(this, 0);
						this.adapter14 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps42) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps42.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter14.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// featureGrid8 serves cell 42 by field order.
							featureGrid8.setAdapter(null);
							featureGrid8.setAdapter(adapter14); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 43 repeats the steps with adapter15 and folderGrid43.
			case 43: {
				// Cleared so titles come only from the current activeDrawerApps.
				this.cell43Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell43Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_43_app_list_pack " + this.cell43Apps.get(i));
				}
				this.cell43Items = copyThemesByName(this.cell43Apps);

				// A single title gives a shortcut; none or several give the preview.
				if (this.cell43Apps.size() == 1) {
					this.cell43IsFolder = false;
					final int idex = indexOfAppName(this.cell43Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell43Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The old slot content is removed before adding the new shortcut.
							cell43Slot.removeAllViews(); // remove previous content
							cell43Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder43.setVisibility(View.GONE); // hide the folder grid
							cell43Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell43Items = copyThemesByName(this.cell43Apps);
					if (this.cell43Items.size() < 9) {
						// Fewer than nine items share the list with cell43Items.
						this.folderPreviewApps43 = this.cell43Items;
					} else {
						// Capped at nine as a separate copy.
						this.folderPreviewApps43 = new ArrayList<>(this.cell43Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_43 size == " + this.folderPreviewApps43.size());
					// A null active_theme throws. "default" means the plain layout.
					if (active_theme.equals("default")) {
						this.adapter15 = new ArrayAdapter<>(this, 0);
						this.adapter15 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps43) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps43.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter15 = new ArrayAdapter<>(this, 0);
						this.adapter15 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps43) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps43.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter15.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// folderGrid43 is reset, then bound to adapter15.
							folderGrid43.setAdapter(null);
							folderGrid43.setAdapter(adapter15); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// Cell 44 uses adapter16 and folderGrid44 with the same steps.
			case 44: {
				// Cleared before refilling so the list matches the drawer exactly.
				this.cell44Apps.clear(); // clear these every time you get here
				for (int i = 0; i < activeDrawerApps.size(); i++) {
					this.cell44Apps.add(activeDrawerApps.get(i).getTitle().toString());
					Log.d("checkFolderChangeFn"," temparray value of activeDrawerArray after delete || sc_1_44_app_list_pack " + this.cell44Apps.get(i));
				}
				this.cell44Items = copyThemesByName(this.cell44Apps);

				// Exactly one title makes the shortcut; any other count makes the preview.
				if (this.cell44Apps.size() == 1) {
					this.cell44IsFolder = false;
					final int idex = indexOfAppName(this.cell44Apps.get(0));
					LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
					final View folderView = inflater.inflate(R.layout.sc_inner_app_launch_icon, this.cell44Slot, false);
					ImageView ic = folderView.findViewById(R.id.sc_inner_icon);
					if (themeStyle.equals("ios_style_theme")) {
						ic.setImageDrawable(getIconDrawable(allApps.get(idex).subtitle.toString(), idex));
						if (!Arrays.asList(stockpackageNames).contains(allApps.get(idex).subtitle.toString())) {
							ic.setLayoutParams(innIconParams);
							ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
							im.setLayoutParams(myIconParams);
							im.setVisibility(View.VISIBLE);
							im.setBackground(getResources().getDrawable(R.drawable.icon_frame_ios));
						} else {
							ic.setLayoutParams(myIconParams);
						}
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					} else if (themeStyle.equals("universe_style_theme")) {
						ic.setImageDrawable(allApps.get(idex).getIcon());
						ic.setLayoutParams(params);
						ImageView im = folderView.findViewById(R.id.sc_inner_icon_bg);
						im.setImageDrawable(getResources().getDrawable(R.drawable.icon_frame_universe));
						im.setLayoutParams(universeIconParams);
						im.setVisibility(View.VISIBLE);
						TextView tv = folderView.findViewById(R.id.sc_inner_icon_name);
						tv.setText(allApps.get(idex).getSubtitle());
						final TextView tvi = folderView.findViewById(R.id.sc_inner_icon_index);
						tvi.setTag(idex); // index into allApps
					}
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The slot is emptied first so only one shortcut remains in cell 44.
							cell44Slot.removeAllViews(); // remove previous content
							cell44Slot.setVisibility(View.VISIBLE); // show the shortcut slot
							folderGridHolder44.setVisibility(View.GONE); // hide the folder grid
							cell44Slot.addView(folderView); // add the short cut icon
						}
					});
				} else {
					this.cell44Items = copyThemesByName(this.cell44Apps);
					if (this.cell44Items.size() < 9) {
						// Below nine items the preview is cell44Items itself.
						this.folderPreviewApps44 = this.cell44Items;
					} else {
						// Nine or more: the first nine copied. Thirty apps preview nine.
						this.folderPreviewApps44 = new ArrayList<>(this.cell44Items.subList(0, 9));
					}
					Log.d("checkFolderChangeFn"," theme " + active_theme + " :: app_grid_array_preview_44 size == " + this.folderPreviewApps44.size());
					// active_theme must be non-null; anything but "default" uses the themed
					// layout.
					if (active_theme.equals("default")) {
						this.adapter16 = new ArrayAdapter<>(this, 0);
						this.adapter16 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_default, this.folderPreviewApps44) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (position > 8) {
									return null;
								}
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_default, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps44.get(position).icon);
								return convertView;
							}
						};
					} else {
						this.adapter16 = new ArrayAdapter<>(this, 0);
						this.adapter16 = new ArrayAdapter<AppInfo>(this, R.layout.sc_app_inner_launch_theme_back, this.folderPreviewApps44) {    // Set Adapter Based on Theme Grid Specifications
							@Override
							public View getView(final int position, View convertView, ViewGroup parent) {
								if (convertView == null) {
									final LayoutInflater inflater = Objects.requireNonNull((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
									convertView = inflater.inflate(R.layout.sc_app_inner_launch_theme_back, parent, false);
								}
								ImageView ic = convertView.findViewById(R.id.sc_inner_icon);
								ic.setImageDrawable(folderPreviewApps44.get(position).icon);
								return convertView;
							}
						};
					}
					this.adapter16.notifyDataSetChanged();
					this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// folderGrid44 drops its old adapter, then receives adapter16.
							folderGrid44.setAdapter(null);
							folderGrid44.setAdapter(adapter16); // repopulate the gridview items with the new array
						}
					});
				}
				break;
			}

			// An unknown cell number touches no cell state and only reapplies the theme. The early
			// return keeps applyTheme(false) from running a second time below.
			default: {
				applyTheme(Boolean.valueOf(false));
				return;
			}
		}
		// Reached after any of the sixteen cells is rebuilt, so the theme is reapplied once per
		// call.
		applyTheme(Boolean.valueOf(false));
	}
}
