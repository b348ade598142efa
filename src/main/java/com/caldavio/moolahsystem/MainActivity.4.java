package com.caldavio.moolahsystem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import java.util.List;
import unnamed.AppInfo;

/**
 * Activity holding sixteen cells keyed by two digits, 11 to 44, each digit running from 1 to 4.
 * Each cell has a view that takes taps, a slot layout passed to the app and menu helpers, and its
 * own state fields.
 */
public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * The cellXYView fields are the views that receive the listeners. They are assigned elsewhere
     * and must be set before setCellListeners runs.
     */
    public LinearLayout cell22View;
    public LinearLayout cell23View;
    public LinearLayout cell24View;
    public LinearLayout cell31View;
    public LinearLayout cell32View;
    public LinearLayout cell33View;
    public LinearLayout cell34View;
    public LinearLayout cell41View;
    public LinearLayout cell42View;
    public LinearLayout cell43View;
    public LinearLayout cell44View;
    public FrameLayout browserFooter;
    /**
     * Each slot is passed to launchOrRemoveApp and showSlotMenu together with its cell id. The
     * view that holds the listener and the slot passed on are separate objects.
     */
    private LinearLayout cell11Slot;
    private LinearLayout cell12Slot;
    private LinearLayout cell13Slot;
    private LinearLayout cell14Slot;
    private LinearLayout cell21Slot;
    private LinearLayout cell22Slot;
    private LinearLayout cell23Slot;
    private LinearLayout cell24Slot;
    private LinearLayout cell31Slot;
    private LinearLayout cell32Slot;
    private LinearLayout cell33Slot;
    private LinearLayout cell34Slot;
    private LinearLayout cell41Slot;
    private LinearLayout cell42Slot;
    private LinearLayout cell43Slot;
    private LinearLayout cell44Slot;
    public LinearLayout dockLayout;
    public LinearLayout cell11View;
    public LinearLayout cell12View;
    public LinearLayout cell13View;
    public LinearLayout cell14View;
    public LinearLayout cell21View;
    /**
     * Read only in the folder tap path. Only the exact value "ios_style_theme" selects setFolder.
     */
    private String themeStyle = "universe_style_theme";
    /**
     * These Boxed Boolean fields are unboxed with booleanValue() in the listeners, and so are
     * every cellXYHasApps and cellXYIsFolder. None of them may be set to null, or the next tap or
     * long press throws NullPointerException.
     */
    private Boolean hasSelection = false;
    /**
     * Passed as the first argument to addThemeToGrid whenever a cell is tapped in selection mode.
     * The second argument is always 0 in this method.
     */
    private int selectedPosition = 0;
    /**
     * Holds "1_" plus the digits of the last cell tapped in selection mode. It is empty until the
     * first such tap.
     */
    private String currentEpisodeKey = "";
    /**
     * This per-cell state repeats for all sixteen cells. HasApps gates both the tap and the single
     * or folder menus. IsFolder chooses folder display over launching on a tap. Title goes only to
     * folder display. Apps holds the strings whose first entry is launched or passed to the menu.
     */
    private Boolean cell11HasApps = false;
    private Boolean cell11IsFolder = false;
    private String cell11Title = "";
    /**
     * This list is final, so the same object is kept, but its contents can change. The listeners
     * read its size and first entry at the moment they fire. Nothing here keeps cell11Apps and
     * cell11Items in step: folder taps use Items, while launches and menus use Apps.
     */
    private final List<String> cell11Apps = new ArrayList<>();
    private Boolean cell12HasApps = false;
    private Boolean cell12IsFolder = false;
    private String cell12Title = "";
    private final List<String> cell12Apps = new ArrayList<>();
    private Boolean cell13HasApps = false;
    private Boolean cell13IsFolder = false;
    private String cell13Title = "";
    private final List<String> cell13Apps = new ArrayList<>();
    private Boolean cell14HasApps = false;
    private Boolean cell14IsFolder = false;
    private String cell14Title = "";
    private final List<String> cell14Apps = new ArrayList<>();
    private Boolean cell21HasApps = false;
    private Boolean cell21IsFolder = false;
    private String cell21Title = "";
    private final List<String> cell21Apps = new ArrayList<>();
    private Boolean cell22HasApps = false;
    private Boolean cell22IsFolder = false;
    private String cell22Title = "";
    private final List<String> cell22Apps = new ArrayList<>();
    private Boolean cell23HasApps = false;
    private Boolean cell23IsFolder = false;
    private String cell23Title = "";
    private final List<String> cell23Apps = new ArrayList<>();
    private Boolean cell24HasApps = false;
    private Boolean cell24IsFolder = false;
    private String cell24Title = "";
    private final List<String> cell24Apps = new ArrayList<>();
    private Boolean cell31HasApps = false;
    private Boolean cell31IsFolder = false;
    private String cell31Title = "";
    private final List<String> cell31Apps = new ArrayList<>();
    private Boolean cell32HasApps = false;
    private Boolean cell32IsFolder = false;
    private String cell32Title = "";
    private final List<String> cell32Apps = new ArrayList<>();
    private Boolean cell33HasApps = false;
    private Boolean cell33IsFolder = false;
    private String cell33Title = "";
    private final List<String> cell33Apps = new ArrayList<>();
    private Boolean cell34HasApps = false;
    private Boolean cell34IsFolder = false;
    private String cell34Title = "";
    private final List<String> cell34Apps = new ArrayList<>();
    private Boolean cell41HasApps = false;
    private Boolean cell41IsFolder = false;
    private String cell41Title = "";
    private final List<String> cell41Apps = new ArrayList<>();
    private Boolean cell42HasApps = false;
    private Boolean cell42IsFolder = false;
    private String cell42Title = "";
    private final List<String> cell42Apps = new ArrayList<>();
    private Boolean cell43HasApps = false;
    private Boolean cell43IsFolder = false;
    private String cell43Title = "";
    private final List<String> cell43Apps = new ArrayList<>();
    private Boolean cell44HasApps = false;
    private Boolean cell44IsFolder = false;
    private String cell44Title = "";
    private final List<String> cell44Apps = new ArrayList<>();
    /**
     * These lists are not final. Folder taps read them when the Runnable runs, so a reassigned
     * list is picked up on the next tap.
     */
    private ArrayList<AppInfo> cell11Items = new ArrayList<>();
    private ArrayList<AppInfo> cell12Items = new ArrayList<>();
    private ArrayList<AppInfo> cell13Items = new ArrayList<>();
    private ArrayList<AppInfo> cell14Items = new ArrayList<>();
    private ArrayList<AppInfo> cell21Items = new ArrayList<>();
    private ArrayList<AppInfo> cell22Items = new ArrayList<>();
    private ArrayList<AppInfo> cell23Items = new ArrayList<>();
    private ArrayList<AppInfo> cell24Items = new ArrayList<>();
    private ArrayList<AppInfo> cell31Items = new ArrayList<>();
    private ArrayList<AppInfo> cell32Items = new ArrayList<>();
    private ArrayList<AppInfo> cell33Items = new ArrayList<>();
    private ArrayList<AppInfo> cell34Items = new ArrayList<>();
    private ArrayList<AppInfo> cell41Items = new ArrayList<>();
    private ArrayList<AppInfo> cell42Items = new ArrayList<>();
    private ArrayList<AppInfo> cell43Items = new ArrayList<>();
    private ArrayList<AppInfo> cell44Items = new ArrayList<>();

    /**
     * Attaches a click listener and a long-click listener to each of the sixteen cell views. Every
     * cellXYView must be non-null before this runs, or setOnClickListener throws
     * NullPointerException. The listeners read the per-cell fields each time they fire, so later
     * changes to those fields take effect without registering again. Calling this a second time
     * replaces the listeners rather than adding more.
     */
    private void setCellListeners() {
        this.cell11View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Selection mode takes priority. While hasSelection is true, a tap applies the
                // selection to this cell and never launches or opens what the cell holds. With no
                // selection and cell11HasApps false, the tap does nothing.
                if (MainActivity.this.hasSelection.booleanValue()) {
                    // The key is written before addThemeToGrid is called, so it is already in
                    // place during that call. Its form is "1_" followed by the cell's two digits.
                    // Every cell in this method uses the "1_" prefix.
                    MainActivity.this.currentEpisodeKey = "1_11";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    // selectedPosition is read when the argument list above is evaluated, so its
                    // value is handed over before clearSelection runs. Keep clearSelection after
                    // the call.
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell11HasApps.booleanValue()) {
                    if (MainActivity.this.cell11IsFolder.booleanValue()) {
                        // Click callbacks arrive on the main thread, and Activity.runOnUiThread
                        // runs the Runnable at once when it is called from that thread. So the
                        // folder opens before onClick returns. The Runnable reads cell11Items and
                        // cell11Title when it runs, not when it is created.
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                // The theme check is an exact, case-sensitive match on
                                // "ios_style_theme". Every other value takes the setDeviceData
                                // path, including the initial "universe_style_theme".
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    // The cell reaches folder display as the number 11.
                                    // launchOrRemoveApp and showSlotMenu get it as the string
                                    // "11", and the selection path gets it as "1_11". All three
                                    // forms must name the same cell.
                                    MainActivity.this.setFolder(MainActivity.this.cell11Items, MainActivity.this.cell11Title, 11);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell11Items, MainActivity.this.cell11Title, 11);
                                }
                            }
                        });

                    } else {
                        // When cell11HasApps is true and cell11IsFolder is false, cell11Apps must
                        // hold at least one entry, or get(0) throws IndexOutOfBoundsException on
                        // the tap. Only the first entry is used, and any further entries are
                        // ignored on this path. The second argument is 1 for every cell in this
                        // method.
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell11Apps.get(0), 1, "11", MainActivity.this.cell11Slot);
                    }
                }
            }

        });
        this.cell11View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                // The menu type follows the size of cell11Apps, not cell11IsFolder. Exactly one
                // entry gives "single" and more than one gives "folder". Everything else gives
                // "empty", including cell11HasApps true with an empty list and cell11HasApps false
                // with entries left in the list. A cell flagged as a folder that holds one entry
                // therefore gets the single-app menu.
                if (!MainActivity.this.cell11HasApps.booleanValue() || MainActivity.this.cell11Apps.size() != 1) {
                    if (MainActivity.this.cell11HasApps.booleanValue() && MainActivity.this.cell11Apps.size() > 1) {
                        // The folder menu passes only two labels, with "" as the third. The first
                        // entry of cell11Apps is passed as the package argument. Since this branch
                        // requires a size above 1, get(0) cannot throw here.
                        MainActivity.this.showSlotMenu("folder", "1_11", "Change App Layout", "Change Theme", "", "11", MainActivity.this.cell11Slot, (String) MainActivity.this.cell11Apps.get(0));
                        return true;
                    }
                    // The empty menu passes "" both as the third label and as the package
                    // argument, so it is built without reading cell11Apps. That is why it is also
                    // safe when cell11HasApps is true but the list is empty.
                    MainActivity.this.showSlotMenu("empty", "1_11", "Change App Layout", "Change Theme", "", "11", MainActivity.this.cell11Slot, "");
                    return true;
                }
                // Reached only when cell11HasApps is true and cell11Apps has exactly one entry, so
                // get(0) cannot throw. This is the only menu that offers "Remove App", and it
                // lists it first.
                MainActivity.this.showSlotMenu("single", "1_11", "Remove App", "Change App Layout", "Change Theme", "11", MainActivity.this.cell11Slot, (String) MainActivity.this.cell11Apps.get(0));
                // Returning true consumes the long press, so Android does not also deliver a click
                // to cell11View when the finger lifts. This keeps a long press from launching the
                // app or applying a pending selection. All three branches return true for that
                // reason.
                return true;

            }

        });
        // Cell 12 repeats the cell 11 handlers, with 12 in each of its three forms. The cells
        // below follow the same pattern, so a change to one cell's behaviour has to be made in all
        // sixteen pairs of handlers.
        this.cell12View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_12";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell12HasApps.booleanValue()) {
                    if (MainActivity.this.cell12IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell12Items, MainActivity.this.cell12Title, 12);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell12Items, MainActivity.this.cell12Title, 12);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell12Apps.get(0), 1, "12", MainActivity.this.cell12Slot);
                    }
                }
            }

        });
        this.cell12View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell12HasApps.booleanValue() || MainActivity.this.cell12Apps.size() != 1) {
                    if (MainActivity.this.cell12HasApps.booleanValue() && MainActivity.this.cell12Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_12", "Change App Layout", "Change Theme", "", "12", MainActivity.this.cell12Slot, (String) MainActivity.this.cell12Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_12", "Change App Layout", "Change Theme", "", "12", MainActivity.this.cell12Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_12", "Remove App", "Change App Layout", "Change Theme", "12", MainActivity.this.cell12Slot, (String) MainActivity.this.cell12Apps.get(0));
                return true;

            }

        });
        this.cell13View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_13";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell13HasApps.booleanValue()) {
                    if (MainActivity.this.cell13IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell13Items, MainActivity.this.cell13Title, 13);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell13Items, MainActivity.this.cell13Title, 13);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell13Apps.get(0), 1, "13", MainActivity.this.cell13Slot);
                    }
                }
            }

        });
        this.cell13View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell13HasApps.booleanValue() || MainActivity.this.cell13Apps.size() != 1) {
                    if (MainActivity.this.cell13HasApps.booleanValue() && MainActivity.this.cell13Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_13", "Change App Layout", "Change Theme", "", "13", MainActivity.this.cell13Slot, (String) MainActivity.this.cell13Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_13", "Change App Layout", "Change Theme", "", "13", MainActivity.this.cell13Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_13", "Remove App", "Change App Layout", "Change Theme", "13", MainActivity.this.cell13Slot, (String) MainActivity.this.cell13Apps.get(0));
                return true;

            }

        });
        this.cell14View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_14";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell14HasApps.booleanValue()) {
                    if (MainActivity.this.cell14IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell14Items, MainActivity.this.cell14Title, 14);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell14Items, MainActivity.this.cell14Title, 14);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell14Apps.get(0), 1, "14", MainActivity.this.cell14Slot);
                    }
                }
            }

        });
        this.cell14View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell14HasApps.booleanValue() || MainActivity.this.cell14Apps.size() != 1) {
                    if (MainActivity.this.cell14HasApps.booleanValue() && MainActivity.this.cell14Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_14", "Change App Layout", "Change Theme", "", "14", MainActivity.this.cell14Slot, (String) MainActivity.this.cell14Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_14", "Change App Layout", "Change Theme", "", "14", MainActivity.this.cell14Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_14", "Remove App", "Change App Layout", "Change Theme", "14", MainActivity.this.cell14Slot, (String) MainActivity.this.cell14Apps.get(0));
                return true;

            }

        });
        this.cell21View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_21";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell21HasApps.booleanValue()) {
                    if (MainActivity.this.cell21IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell21Items, MainActivity.this.cell21Title, 21);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell21Items, MainActivity.this.cell21Title, 21);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell21Apps.get(0), 1, "21", MainActivity.this.cell21Slot);
                    }
                }
            }

        });
        this.cell21View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell21HasApps.booleanValue() || MainActivity.this.cell21Apps.size() != 1) {
                    if (MainActivity.this.cell21HasApps.booleanValue() && MainActivity.this.cell21Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_21", "Change App Layout", "Change Theme", "", "21", MainActivity.this.cell21Slot, (String) MainActivity.this.cell21Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_21", "Change App Layout", "Change Theme", "", "21", MainActivity.this.cell21Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_21", "Remove App", "Change App Layout", "Change Theme", "21", MainActivity.this.cell21Slot, (String) MainActivity.this.cell21Apps.get(0));
                return true;

            }

        });
        this.cell22View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_22";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell22HasApps.booleanValue()) {
                    if (MainActivity.this.cell22IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell22Items, MainActivity.this.cell22Title, 22);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell22Items, MainActivity.this.cell22Title, 22);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell22Apps.get(0), 1, "22", MainActivity.this.cell22Slot);
                    }
                }
            }

        });
        this.cell22View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell22HasApps.booleanValue() || MainActivity.this.cell22Apps.size() != 1) {
                    if (MainActivity.this.cell22HasApps.booleanValue() && MainActivity.this.cell22Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_22", "Change App Layout", "Change Theme", "", "22", MainActivity.this.cell22Slot, (String) MainActivity.this.cell22Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_22", "Change App Layout", "Change Theme", "", "22", MainActivity.this.cell22Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_22", "Remove App", "Change App Layout", "Change Theme", "22", MainActivity.this.cell22Slot, (String) MainActivity.this.cell22Apps.get(0));
                return true;

            }

        });
        this.cell23View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_23";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell23HasApps.booleanValue()) {
                    if (MainActivity.this.cell23IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell23Items, MainActivity.this.cell23Title, 23);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell23Items, MainActivity.this.cell23Title, 23);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell23Apps.get(0), 1, "23", MainActivity.this.cell23Slot);
                    }
                }
            }

        });
        this.cell23View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell23HasApps.booleanValue() || MainActivity.this.cell23Apps.size() != 1) {
                    if (MainActivity.this.cell23HasApps.booleanValue() && MainActivity.this.cell23Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_23", "Change App Layout", "Change Theme", "", "23", MainActivity.this.cell23Slot, (String) MainActivity.this.cell23Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_23", "Change App Layout", "Change Theme", "", "23", MainActivity.this.cell23Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_23", "Remove App", "Change App Layout", "Change Theme", "23", MainActivity.this.cell23Slot, (String) MainActivity.this.cell23Apps.get(0));
                return true;

            }

        });
        this.cell24View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_24";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell24HasApps.booleanValue()) {
                    if (MainActivity.this.cell24IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell24Items, MainActivity.this.cell24Title, 24);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell24Items, MainActivity.this.cell24Title, 24);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell24Apps.get(0), 1, "24", MainActivity.this.cell24Slot);
                    }
                }
            }

        });
        this.cell24View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell24HasApps.booleanValue() || MainActivity.this.cell24Apps.size() != 1) {
                    if (MainActivity.this.cell24HasApps.booleanValue() && MainActivity.this.cell24Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_24", "Change App Layout", "Change Theme", "", "24", MainActivity.this.cell24Slot, (String) MainActivity.this.cell24Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_24", "Change App Layout", "Change Theme", "", "24", MainActivity.this.cell24Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_24", "Remove App", "Change App Layout", "Change Theme", "24", MainActivity.this.cell24Slot, (String) MainActivity.this.cell24Apps.get(0));
                return true;

            }

        });
        this.cell31View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_31";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell31HasApps.booleanValue()) {
                    if (MainActivity.this.cell31IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell31Items, MainActivity.this.cell31Title, 31);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell31Items, MainActivity.this.cell31Title, 31);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell31Apps.get(0), 1, "31", MainActivity.this.cell31Slot);
                    }
                }
            }

        });
        this.cell31View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell31HasApps.booleanValue() || MainActivity.this.cell31Apps.size() != 1) {
                    if (MainActivity.this.cell31HasApps.booleanValue() && MainActivity.this.cell31Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_31", "Change App Layout", "Change Theme", "", "31", MainActivity.this.cell31Slot, (String) MainActivity.this.cell31Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_31", "Change App Layout", "Change Theme", "", "31", MainActivity.this.cell31Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_31", "Remove App", "Change App Layout", "Change Theme", "31", MainActivity.this.cell31Slot, (String) MainActivity.this.cell31Apps.get(0));
                return true;

            }

        });
        this.cell32View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_32";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell32HasApps.booleanValue()) {
                    if (MainActivity.this.cell32IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell32Items, MainActivity.this.cell32Title, 32);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell32Items, MainActivity.this.cell32Title, 32);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell32Apps.get(0), 1, "32", MainActivity.this.cell32Slot);
                    }
                }
            }

        });
        this.cell32View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell32HasApps.booleanValue() || MainActivity.this.cell32Apps.size() != 1) {
                    if (MainActivity.this.cell32HasApps.booleanValue() && MainActivity.this.cell32Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_32", "Change App Layout", "Change Theme", "", "32", MainActivity.this.cell32Slot, (String) MainActivity.this.cell32Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_32", "Change App Layout", "Change Theme", "", "32", MainActivity.this.cell32Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_32", "Remove App", "Change App Layout", "Change Theme", "32", MainActivity.this.cell32Slot, (String) MainActivity.this.cell32Apps.get(0));
                return true;

            }

        });
        this.cell33View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_33";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell33HasApps.booleanValue()) {
                    if (MainActivity.this.cell33IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell33Items, MainActivity.this.cell33Title, 33);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell33Items, MainActivity.this.cell33Title, 33);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell33Apps.get(0), 1, "33", MainActivity.this.cell33Slot);
                    }
                }
            }

        });
        this.cell33View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell33HasApps.booleanValue() || MainActivity.this.cell33Apps.size() != 1) {
                    if (MainActivity.this.cell33HasApps.booleanValue() && MainActivity.this.cell33Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_33", "Change App Layout", "Change Theme", "", "33", MainActivity.this.cell33Slot, (String) MainActivity.this.cell33Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_33", "Change App Layout", "Change Theme", "", "33", MainActivity.this.cell33Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_33", "Remove App", "Change App Layout", "Change Theme", "33", MainActivity.this.cell33Slot, (String) MainActivity.this.cell33Apps.get(0));
                return true;

            }

        });
        this.cell34View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_34";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell34HasApps.booleanValue()) {
                    if (MainActivity.this.cell34IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell34Items, MainActivity.this.cell34Title, 34);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell34Items, MainActivity.this.cell34Title, 34);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell34Apps.get(0), 1, "34", MainActivity.this.cell34Slot);
                    }
                }
            }

        });
        this.cell34View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell34HasApps.booleanValue() || MainActivity.this.cell34Apps.size() != 1) {
                    if (MainActivity.this.cell34HasApps.booleanValue() && MainActivity.this.cell34Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_34", "Change App Layout", "Change Theme", "", "34", MainActivity.this.cell34Slot, (String) MainActivity.this.cell34Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_34", "Change App Layout", "Change Theme", "", "34", MainActivity.this.cell34Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_34", "Remove App", "Change App Layout", "Change Theme", "34", MainActivity.this.cell34Slot, (String) MainActivity.this.cell34Apps.get(0));
                return true;

            }

        });
        this.cell41View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_41";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell41HasApps.booleanValue()) {
                    if (MainActivity.this.cell41IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell41Items, MainActivity.this.cell41Title, 41);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell41Items, MainActivity.this.cell41Title, 41);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell41Apps.get(0), 1, "41", MainActivity.this.cell41Slot);
                    }
                }
            }

        });
        this.cell41View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell41HasApps.booleanValue() || MainActivity.this.cell41Apps.size() != 1) {
                    if (MainActivity.this.cell41HasApps.booleanValue() && MainActivity.this.cell41Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_41", "Change App Layout", "Change Theme", "", "41", MainActivity.this.cell41Slot, (String) MainActivity.this.cell41Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_41", "Change App Layout", "Change Theme", "", "41", MainActivity.this.cell41Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_41", "Remove App", "Change App Layout", "Change Theme", "41", MainActivity.this.cell41Slot, (String) MainActivity.this.cell41Apps.get(0));
                return true;

            }

        });
        this.cell42View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_42";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell42HasApps.booleanValue()) {
                    if (MainActivity.this.cell42IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell42Items, MainActivity.this.cell42Title, 42);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell42Items, MainActivity.this.cell42Title, 42);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell42Apps.get(0), 1, "42", MainActivity.this.cell42Slot);
                    }
                }
            }

        });
        this.cell42View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell42HasApps.booleanValue() || MainActivity.this.cell42Apps.size() != 1) {
                    if (MainActivity.this.cell42HasApps.booleanValue() && MainActivity.this.cell42Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_42", "Change App Layout", "Change Theme", "", "42", MainActivity.this.cell42Slot, (String) MainActivity.this.cell42Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_42", "Change App Layout", "Change Theme", "", "42", MainActivity.this.cell42Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_42", "Remove App", "Change App Layout", "Change Theme", "42", MainActivity.this.cell42Slot, (String) MainActivity.this.cell42Apps.get(0));
                return true;

            }

        });
        this.cell43View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_43";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell43HasApps.booleanValue()) {
                    if (MainActivity.this.cell43IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell43Items, MainActivity.this.cell43Title, 43);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell43Items, MainActivity.this.cell43Title, 43);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell43Apps.get(0), 1, "43", MainActivity.this.cell43Slot);
                    }
                }
            }

        });
        this.cell43View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell43HasApps.booleanValue() || MainActivity.this.cell43Apps.size() != 1) {
                    if (MainActivity.this.cell43HasApps.booleanValue() && MainActivity.this.cell43Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_43", "Change App Layout", "Change Theme", "", "43", MainActivity.this.cell43Slot, (String) MainActivity.this.cell43Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_43", "Change App Layout", "Change Theme", "", "43", MainActivity.this.cell43Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_43", "Remove App", "Change App Layout", "Change Theme", "43", MainActivity.this.cell43Slot, (String) MainActivity.this.cell43Apps.get(0));
                return true;

            }

        });
        this.cell44View.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (MainActivity.this.hasSelection.booleanValue()) {
                    MainActivity.this.currentEpisodeKey = "1_44";
                    MainActivity.this.addThemeToGrid(MainActivity.this.selectedPosition, 0);
                    MainActivity.this.clearSelection();
                } else if (MainActivity.this.cell44HasApps.booleanValue()) {
                    if (MainActivity.this.cell44IsFolder.booleanValue()) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (MainActivity.this.themeStyle.equals("ios_style_theme")) {
                                    MainActivity.this.setFolder(MainActivity.this.cell44Items, MainActivity.this.cell44Title, 44);
                                } else {
                                    MainActivity.this.setDeviceData(MainActivity.this.cell44Items, MainActivity.this.cell44Title, 44);
                                }
                            }
                        });

                    } else {
                        MainActivity.this.launchOrRemoveApp((String) MainActivity.this.cell44Apps.get(0), 1, "44", MainActivity.this.cell44Slot);
                    }
                }
            }

        });
        this.cell44View.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                if (!MainActivity.this.cell44HasApps.booleanValue() || MainActivity.this.cell44Apps.size() != 1) {
                    if (MainActivity.this.cell44HasApps.booleanValue() && MainActivity.this.cell44Apps.size() > 1) {
                        MainActivity.this.showSlotMenu("folder", "1_44", "Change App Layout", "Change Theme", "", "44", MainActivity.this.cell44Slot, (String) MainActivity.this.cell44Apps.get(0));
                        return true;
                    }
                    MainActivity.this.showSlotMenu("empty", "1_44", "Change App Layout", "Change Theme", "", "44", MainActivity.this.cell44Slot, "");
                    return true;
                }
                MainActivity.this.showSlotMenu("single", "1_44", "Remove App", "Change App Layout", "Change Theme", "44", MainActivity.this.cell44Slot, (String) MainActivity.this.cell44Apps.get(0));
                return true;

            }

        });
    }
}
