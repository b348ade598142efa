/*
 * Offers a fixed list of eight common apps that can be added to a simplified home screen, and
 * returns the chosen one to the calling activity as a result. onCreate loads app entries from the
 * shared AppStore, builds the eight rows, then fills the label and package fields by matching each
 * entry's label. The row click handlers read those fields only when tapped, so filling them after
 * the rows are built still works. A row whose app was not found keeps a null label, and tapping it
 * shows an install message instead of the add option.
 */
package com.caldavio.moolahsystem;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import unnamed.AppInfo2;
import unnamed.AppStore;

public class simple_app_chooser_activity extends AppCompatActivity {

    private ArrayAdapter spinnerAdapter;
    /**
     * One store shared by all instances of this screen. It is created on first use and reused
     * after that.
     */
    public static AppStore appStore;
    private List<AppInfo2> appEntries;
    /**
     * mapAppsToSlots fills each label/package pair when the store has a matching entry, and the
     * pair stays null otherwise. A null label is what marks an app as missing in
     * showShortcutDialog.
     */
    public String phoneLabel, messagingLabel, contactsLabel, chromeLabel, cameraLabel, calendarLabel, facebookLabel, instagramLabel;
    public String phonePackage, messagingPackage, contactsPackage, chromePackage, cameraPackage, calendarPackage, facebookPackage, instagramPackage;

    /**
     * Inflates one row per app from add_apps_list_item and gives each a built-in icon and a title
     * from string resources. Each row's shortcut box is hooked to showShortcutDialog with that
     * app's fields.
     */
    private void buildAppShortcuts() {
        LinearLayout target = findViewById(R.id.addAppsLayout);
        // Rows are inflated with the application context and no parent, and are attached to target
        // at the end.
        LinearLayout phoneView = (LinearLayout) View.inflate(getApplicationContext(), R.layout.add_apps_list_item, null);
        ImageView img = phoneView.findViewById(R.id.addAppShortcutImage);
        img.setImageDrawable(getResources().getDrawable(R.drawable.ic_phone));
        TextView txt = phoneView.findViewById(R.id.addAppShortcutTitle);
        txt.setText(R.string.app_label_phone);

        LinearLayout messagingView = (LinearLayout) View.inflate(getApplicationContext(), R.layout.add_apps_list_item, null);
        img = messagingView.findViewById(R.id.addAppShortcutImage);
        img.setImageDrawable(getResources().getDrawable(R.drawable.ic_message));
        txt = messagingView.findViewById(R.id.addAppShortcutTitle);
        txt.setText(R.string.app_label_messaging);

        LinearLayout contactsView = (LinearLayout) View.inflate(getApplicationContext(), R.layout.add_apps_list_item, null);
        img = contactsView.findViewById(R.id.addAppShortcutImage);
        img.setImageDrawable(getResources().getDrawable(R.drawable.ic_contacts));
        txt = contactsView.findViewById(R.id.addAppShortcutTitle);
        txt.setText(R.string.app_label_contacts);

        LinearLayout chromeView = (LinearLayout) View.inflate(getApplicationContext(), R.layout.add_apps_list_item, null);
        img = chromeView.findViewById(R.id.addAppShortcutImage);
        img.setImageDrawable(getResources().getDrawable(R.drawable.ic_chrome));
        txt = chromeView.findViewById(R.id.addAppShortcutTitle);
        txt.setText(R.string.app_label_chrome);

        LinearLayout cameraView = (LinearLayout) View.inflate(getApplicationContext(), R.layout.add_apps_list_item, null);
        img = cameraView.findViewById(R.id.addAppShortcutImage);
        img.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera));
        txt = cameraView.findViewById(R.id.addAppShortcutTitle);
        txt.setText(R.string.app_label_camera);

        LinearLayout calendarView = (LinearLayout) View.inflate(getApplicationContext(), R.layout.add_apps_list_item, null);
        img = calendarView.findViewById(R.id.addAppShortcutImage);
        img.setImageDrawable(getResources().getDrawable(R.drawable.ic_calendar));
        txt = calendarView.findViewById(R.id.addAppShortcutTitle);
        txt.setText(R.string.app_label_calendar);

        LinearLayout facebookView = (LinearLayout) View.inflate(getApplicationContext(), R.layout.add_apps_list_item, null);
        img = facebookView.findViewById(R.id.addAppShortcutImage);
        img.setImageDrawable(getResources().getDrawable(R.drawable.ic_facebook));
        txt = facebookView.findViewById(R.id.addAppShortcutTitle);
        txt.setText(R.string.app_label_facebook);

        LinearLayout instagramView = (LinearLayout) View.inflate(getApplicationContext(), R.layout.add_apps_list_item, null);
        img = instagramView.findViewById(R.id.addAppShortcutImage);
        img.setImageDrawable(getResources().getDrawable(R.drawable.ic_instagram));
        txt = instagramView.findViewById(R.id.addAppShortcutTitle);
        txt.setText(R.string.app_label_instagram);

        // Listeners go on the inner shortcut box, not the whole row, so only taps on that box open
        // the dialog.
        LinearLayout v1 = phoneView.findViewById(R.id.addAppnewapp_shortcut_box);

        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads phoneLabel and phonePackage at tap time, after mapAppsToSlots has run. The
                // other seven rows work the same way with their own fields.
                showShortcutDialog(phoneLabel, R.drawable.ic_phone, phonePackage);
            }
        });

        v1 = messagingView.findViewById(R.id.addAppnewapp_shortcut_box);
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShortcutDialog(messagingLabel, R.drawable.ic_message, messagingPackage);
            }
        });

        v1 = contactsView.findViewById(R.id.addAppnewapp_shortcut_box);
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShortcutDialog(contactsLabel, R.drawable.ic_contacts, contactsPackage);
            }
        });

        v1 = chromeView.findViewById(R.id.addAppnewapp_shortcut_box);
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShortcutDialog(chromeLabel, R.drawable.ic_chrome, chromePackage);
            }
        });

        v1 = cameraView.findViewById(R.id.addAppnewapp_shortcut_box);
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShortcutDialog(cameraLabel, R.drawable.ic_camera, cameraPackage);
            }
        });

        v1 = calendarView.findViewById(R.id.addAppnewapp_shortcut_box);
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShortcutDialog(calendarLabel, R.drawable.ic_calendar, calendarPackage);
            }
        });

        v1 = facebookView.findViewById(R.id.addAppnewapp_shortcut_box);
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShortcutDialog(facebookLabel, R.drawable.ic_facebook, facebookPackage);
            }
        });

        v1 = instagramView.findViewById(R.id.addAppnewapp_shortcut_box);
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShortcutDialog(instagramLabel, R.drawable.ic_instagram, instagramPackage);
            }
        });

        // Clearing first keeps rows from doubling if this runs again, and the add order below is
        // the on-screen order.
        target.removeAllViews();
        target.addView(phoneView);
        target.addView(messagingView);
        target.addView(contactsView);
        target.addView(chromeView);
        target.addView(cameraView);
        target.addView(calendarView);
        target.addView(facebookView);
        target.addView(instagramView);

    }

    /**
     * For a found app, shows a list with "Add <label> to Home Screen" and "Cancel". The first item
     * returns RESULT_OK with three extras and then finishes: "app" (the store label), "icon" (the
     * built-in drawable id, not the installed app's icon) and "package". Cancel only closes the
     * list.
     */
    private void showShortcutDialog(final String appLabel, final int iconRes, final String packageName) {

        AlertDialog.Builder alertDialog = null;

        if (appLabel != null) {
            alertDialog = new AlertDialog.Builder(simple_app_chooser_activity.this)
                    .setTitle("Change How My Home Screen Looks:")
                    .setIcon(R.drawable.ic_warning);
            alertDialog.setItems(new CharSequence[]{"Add " + appLabel + " to Home Screen", "Cancel"},
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the list index: 0 for the add item and 1 for Cancel.
                            if (which == 0) {
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("app", appLabel);
                                returnIntent.putExtra("icon", iconRes);
                                returnIntent.putExtra("package", packageName);
                                simple_app_chooser_activity.this.setResult(RESULT_OK, returnIntent);
                                simple_app_chooser_activity.this.finish();
                            }
                        }

                    });

        } else {
            // A null label means no store entry matched this row, so there is nothing to return.
            alertDialog = new AlertDialog.Builder(simple_app_chooser_activity.this)
                    .setTitle("Change How My Home Screen Looks:")
                    .setMessage("You need to install this app before you can make a short cut in your simple layout!")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                   }).setIcon(R.drawable.ic_warning);
        }
        alertDialog.show();
    }

    /**
     * Opens the database only for this read and closes it straight after. appEntries keeps the
     * list returned by getSimpleThemeApps.
     */
    private void loadAppStore() {
        if (appStore == null) {
            appStore = new AppStore(simple_app_chooser_activity.this);
        }
        appStore.openDatabase();
        appEntries = appStore.getSimpleThemeApps();
        appStore.closeDatabase();
    }

    /**
     * Matches each entry's label against fixed names; for example an entry labelled "People" fills
     * the contacts slot just as "Contacts" would. Labels not listed are skipped. If two entries
     * match one slot, the later one overwrites the earlier.
     */
    private void mapAppsToSlots() {
        if (!appEntries.isEmpty()) {
            for (int i = 0; i < appEntries.size(); i++) {
                MainActivity.indexOfAppName(appEntries.get(i).getPackageName());
                switch (appEntries.get(i).getLabel()) {
                    case "Phone":
                        phoneLabel = appEntries.get(i).getLabel();
                        phonePackage = appEntries.get(i).getPackageName();
                        break;
                    case "Messages":
                    case "Messaging":
                        messagingLabel = appEntries.get(i).getLabel();
                        messagingPackage = appEntries.get(i).getPackageName();
                        break;
                    case "People":
                    case "Contacts":
                        contactsLabel = appEntries.get(i).getLabel();
                        contactsPackage = appEntries.get(i).getPackageName();
                        break;
                    case "Chrome":
                        chromeLabel = appEntries.get(i).getLabel();
                        chromePackage = appEntries.get(i).getPackageName();
                        break;
                    case "Camera":
                        cameraLabel = appEntries.get(i).getLabel();
                        cameraPackage = appEntries.get(i).getPackageName();
                        break;
                    case "Calendar":
                        calendarLabel = appEntries.get(i).getLabel();
                        calendarPackage = appEntries.get(i).getPackageName();
                        break;
                    case "Facebook":
                        facebookLabel = appEntries.get(i).getLabel();
                        facebookPackage = appEntries.get(i).getPackageName();
                        break;
                    case "Instagram":
                        instagramLabel = appEntries.get(i).getLabel();
                        instagramPackage = appEntries.get(i).getPackageName();
                        break;

                }
            }
        }
    }

    /**
     * Default back handling closes the screen without calling setResult, so the caller gets
     * RESULT_CANCELED.
     */
    private void closePgFn(View view) {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_app_chooser);
        ImageView closePg=findViewById(R.id.clickToCloseAddApps1);
        closePg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closePgFn(null);
            }
        });

        spinnerAdapter = ArrayAdapter.createFromResource(this, R.array.add_apps_add_spinner, R.layout.simple_spinner_item);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        spinnerAdapter.notifyDataSetChanged();

        // The store must load before mapAppsToSlots reads appEntries. buildAppShortcuts can run
        // before the mapping because its listeners read the fields later.
        loadAppStore();
        buildAppShortcuts();
        mapAppsToSlots();
    }
}
