package com.caldavio.moolahsystem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import unnamed.AppInfo2;
import unnamed.AppStore;
import unnamed.PrefsHelper;

/**
 * Main screen that lays out page 1 as cells keyed by the position codes 11 to 44. Each cell keeps
 * its own flags, package list, index list and item list, which loadAndSortApps fills from the
 * stored layout.
 */
public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener{

    /**
     * Shown and hidden together with inviteFriendsButton by promptInviteContacts, so both must be
     * bound before that method runs.
     */
    View inviteBanner;

    public FrameLayout tileContainer;
    /**
     * These slots and browserFooter receive the tiles built in inflateCategoryTiles and must be
     * bound before it is called.
     */
    public FrameLayout cardSlotOne;
    public FrameLayout cardSlotTwo;
    public FrameLayout cardSlotThree;
    public FrameLayout browserFooter;
    public FrameLayout mainFrame;
    public LinearLayout inviteFriendsButton;

    public RelativeLayout footerLayout2, headerLayout;
    public LinearLayout dockLayout2, contentLayout;
    /**
     * Replaced on every loadAndSortApps call with the rows read from appStore.
     */
    private List<AppInfo2> installedAppInfos;
    /**
     * Per-cell state: HasApps turns true once any stored row maps to the cell, Apps holds distinct
     * package names, idList holds distinct indices into allApps, and Title holds the last
     * non-empty folder name seen.
     */
    private Boolean cell11HasApps = false;
    private Boolean cell11IsFolder = false;
    private String cell11Title = "";
    private List<Integer> idList11 = new ArrayList<>();
    private final List<String> cell11Apps = new ArrayList<>();
    private Boolean cell12HasApps = false;
    private Boolean cell12IsFolder = false;
    private String cell12Title = "";
    private List<Integer> idList12 = new ArrayList<>();
    private final List<String> cell12Apps = new ArrayList<>();
    private Boolean cell13HasApps = false;
    private Boolean cell13IsFolder = false;
    private String cell13Title = "";
    private List<Integer> idList13 = new ArrayList<>();
    private final List<String> cell13Apps = new ArrayList<>();
    private Boolean cell14HasApps = false;
    private Boolean cell14IsFolder = false;
    private String cell14Title = "";
    private List<Integer> idList14 = new ArrayList<>();
    private final List<String> cell14Apps = new ArrayList<>();
    private Boolean cell21HasApps = false;
    private Boolean cell21IsFolder = false;
    private String cell21Title = "";
    private List<Integer> idList21 = new ArrayList<>();
    private final List<String> cell21Apps = new ArrayList<>();
    private Boolean cell22HasApps = false;
    private Boolean cell22IsFolder = false;
    private String cell22Title = "";
    private List<Integer> idList22 = new ArrayList<>();
    private final List<String> cell22Apps = new ArrayList<>();
    private Boolean cell23HasApps = false;
    private Boolean cell23IsFolder = false;
    private String cell23Title = "";
    private List<Integer> idList23 = new ArrayList<>();
    private final List<String> cell23Apps = new ArrayList<>();
    private Boolean cell24HasApps = false;
    private Boolean cell24IsFolder = false;
    private String cell24Title = "";
    private List<Integer> idList24 = new ArrayList<>();
    private final List<String> cell24Apps = new ArrayList<>();
    private Boolean cell31HasApps = false;
    private Boolean cell31IsFolder = false;
    private String cell31Title = "";
    private List<Integer> idList31 = new ArrayList<>();
    private final List<String> cell31Apps = new ArrayList<>();
    private Boolean cell32HasApps = false;
    private Boolean cell32IsFolder = false;
    private String cell32Title = "";
    private List<Integer> idList32 = new ArrayList<>();
    private final List<String> cell32Apps = new ArrayList<>();
    private Boolean cell33HasApps = false;
    private Boolean cell33IsFolder = false;
    private String cell33Title = "";
    private List<Integer> idList33 = new ArrayList<>();
    private final List<String> cell33Apps = new ArrayList<>();

    /**
     * Cell 34 has no IsFolder field of its own; its folder flag is MAIN_GAME_IS_FOLDER and its
     * index list is gameIndices.
     */
    private Boolean cell34HasApps = false;
    private String cell34Title = "";

    private List<Integer> gameIndices = new ArrayList<>();
    private final List<String> cell34Apps = new ArrayList<>();

    private Boolean cell41HasApps = false;
    private Boolean cell41IsFolder = false;
    private String cell41Title = "";

    /**
     * Holds the allApps indices for cell 41.
     */
    private List<Integer> googleIndices = new ArrayList<>();
    private final List<String> cell41Apps = new ArrayList<>();
    private Boolean cell42HasApps = false;
    private Boolean cell42IsFolder = false;
    private String cell42Title = "";
    private List<Integer> idList42 = new ArrayList<>();
    private final List<String> cell42Apps = new ArrayList<>();
    private Boolean cell43HasApps = false;
    private Boolean cell43IsFolder = false;
    private String cell43Title = "";
    private List<Integer> idList43 = new ArrayList<>();
    private final List<String> cell43Apps = new ArrayList<>();

    private Boolean cell44HasApps = false;
    /**
     * Folder flag for cell 44, whose index list is cameraIndices.
     */
    private Boolean cameraGrouped = false;
    private String cell44Title = "";

    private List<Integer> cameraIndices = new ArrayList<>();
    private final List<String> cell44Apps = new ArrayList<>();
    /**
     * allApps1 to allApps5 take the copies for cells 11, 12, 13, 14 and 21, in that order. Cells
     * from 22 onward use their cellNNItems lists.
     */
    private ArrayList<AppInfo> allApps1 = new ArrayList<>();
    private ArrayList<AppInfo> allApps2 = new ArrayList<>();
    private ArrayList<AppInfo> allApps3 = new ArrayList<>();
    private ArrayList<AppInfo> allApps4 = new ArrayList<>();
    private ArrayList<AppInfo> allApps5 = new ArrayList<>();

    /**
     * Item lists get one entry per stored row. Unlike the Apps lists they are not deduplicated, so
     * a package stored twice in a cell adds two entries.
     */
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
     * Shared across instances. Indices from indexOfAppName are used directly against this list, so
     * it must be filled before loadAndSortApps runs, and in the same order those indices assume.
     */
    public static ArrayList<AppInfo> allApps;

    /**
     * Reads the stored layout, deletes rows whose package is no longer found, and sorts page-1
     * rows into their cells. Nothing here clears the lists first, so clearAppLists must run before
     * a reload or entries pile up.
     */
    private void loadAndSortApps() {
        // Static and created lazily with this activity as its context, so later instances reuse
        // the first one.
        if (appStore == null) appStore = new AppStore(this);

        // The database is open only for the read.
        appStore.openDatabase();
        installedAppInfos = appStore.getIosThemeApps();
        appStore.closeDatabase();

        // With no stored rows, every cell keeps whatever state it already had.
        if (!installedAppInfos.isEmpty()) {
            int appsSize = installedAppInfos.size();
            Log.d("sc_ios**", " :: == || scapps || == :: " +
                    "|| size = " + installedAppInfos.size());
            for (int i = 0; i < installedAppInfos.size(); i++) {
                Log.d("sc_ios**", " load ios :: " +
                        installedAppInfos.get(i).getPage() + " - pg" +
                        " || " + installedAppInfos.get(i).getPosition() + " - position :: " +
                        "== || app name || == :: " + installedAppInfos.get(i).getAppName() +
                        " || package = " + installedAppInfos.get(i).getPackageName() + " || theme " +
                        installedAppInfos.get(i).getTheme());

                // A negative value means the package was not found; any other value is an index
                // into allApps.
                int pos = indexOfAppName(installedAppInfos.get(i).getPackageName());
                String obj = installedAppInfos.get(i).getPackageName();
                if (pos < 0) {
                    // stored app is no longer in the app list: remove it
                    appStore.deleteApp(installedAppInfos.get(i).getPage(),
                            String.valueOf(installedAppInfos.get(i).getPosition()), installedAppInfos.get(i).getPackageName(),
                            installedAppInfos.get(i).getTheme());
                } else {
                    // Only page 1 is placed. Rows for other pages are kept in the store but
                    // ignored here.
                    if (installedAppInfos.get(i).getPage() == 1) {
                        int position = installedAppInfos.get(i).getPosition();
                        // Position codes outside 11 to 44 match no case and are skipped without
                        // being deleted.
                        switch(position) {
                            case 11:
                                cell11HasApps = true;
                                // Deduplicates by package name. The index check also stops two
                                // packages that resolve to the same index from being listed twice.
                                if (!cell11Apps.contains(obj)) {
                                    if (!idList11.contains(pos)) {
                                        idList11.add(pos);
                                    }
                                    cell11Apps.add(obj);
                                }
                                // The cell becomes a folder only when the stored row says so and
                                // two distinct packages have been collected. Rows are handled in
                                // order, so the flag can turn on at the second package, never the
                                // first.
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell11Apps.size() > 1) {
                                    // An empty folder name leaves the earlier title in place, so
                                    // the last non-empty name wins.
                                    if (installedAppInfos.get(i).getFolderName().length() > 0) {
                                        cell11Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell11IsFolder = true;
                                }
                                // Only subtitle, title, icon and position are copied from allApps;
                                // other AppInfo fields keep their defaults.
                                AppInfo appInformation11 = new AppInfo();
                                appInformation11.subtitle = allApps.get(pos).subtitle;
                                appInformation11.title = allApps.get(pos).title;
                                appInformation11.icon = allApps.get(pos).icon;
                                appInformation11.position = allApps.get(pos).position;
                                allApps1.add(appInformation11);
                                break;
                            case 12:
                                cell12HasApps = true;
                                if (!cell12Apps.contains(obj)) {
                                    if (!idList12.contains(pos)) {
                                        idList12.add(pos);
                                    }
                                    cell12Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell12Apps.size() > 1) {
                                    if (installedAppInfos.get(i).getFolderName().length() > 0) {
                                        cell12Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell12IsFolder = true;
                                }
                                AppInfo appInformation12 = new AppInfo();
                                appInformation12.subtitle = allApps.get(pos).subtitle;
                                appInformation12.title = allApps.get(pos).title;
                                appInformation12.icon = allApps.get(pos).icon;
                                appInformation12.position = allApps.get(pos).position;
                                allApps2.add(appInformation12);
                                break;
                            case 13:
                                cell13HasApps = true;
                                if (!cell13Apps.contains(obj)) {
                                    if (!idList13.contains(pos)) {
                                        idList13.add(pos);
                                    }
                                    cell13Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell13Apps.size() > 1) {
                                    if (installedAppInfos.get(i).getFolderName().length() > 0) {
                                        cell13Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell13IsFolder = true;
                                }
                                AppInfo appInformation13 = new AppInfo();
                                appInformation13.subtitle = allApps.get(pos).subtitle;
                                appInformation13.title = allApps.get(pos).title;
                                appInformation13.icon = allApps.get(pos).icon;
                                appInformation13.position = allApps.get(pos).position;
                                allApps3.add(appInformation13);
                                break;
                            case 14:
                                cell14HasApps = true;
                                if (!cell14Apps.contains(obj)) {
                                    if (!idList14.contains(pos)) {
                                        idList14.add(pos);
                                    }
                                    cell14Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell14Apps.size() > 1){
                                    if (installedAppInfos.get(i).getFolderName().length() > 0){
                                        cell14Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell14IsFolder = true;
                                }
                                AppInfo appInformation14 = new AppInfo();
                                appInformation14.subtitle = allApps.get(pos).subtitle;
                                appInformation14.title = allApps.get(pos).title;
                                appInformation14.icon = allApps.get(pos).icon;
                                appInformation14.position = allApps.get(pos).position;
                                allApps4.add(appInformation14);
                                break;
                            case 21:
                                cell21HasApps = true;
                                if (!cell21Apps.contains(obj)) {
                                    if (!idList21.contains(pos)) {
                                        idList21.add(pos);
                                    }
                                    cell21Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell21Apps.size() > 1){
                                    if (installedAppInfos.get(i).getFolderName().length() > 0) {
                                        cell21Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell21IsFolder = true;
                                }
                                AppInfo appInformation21 = new AppInfo();
                                appInformation21.subtitle = allApps.get(pos).subtitle;
                                appInformation21.title = allApps.get(pos).title;
                                appInformation21.icon = allApps.get(pos).icon;
                                appInformation21.position = allApps.get(pos).position;
                                // Cell 21 goes into allApps5, the fifth of the numbered lists.
                                allApps5.add(appInformation21);
                                break;
                            case 22:
                                cell22HasApps = true;
                                if (!cell22Apps.contains(obj)){
                                    if (!idList22.contains(pos)) {
                                        idList22.add(pos);
                                    }
                                    cell22Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell22Apps.size() > 1){
                                    if (installedAppInfos.get(i).getFolderName().length() > 0) {
                                        cell22Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell22IsFolder = true;
                                }
                                AppInfo appInformation22 = new AppInfo();
                                appInformation22.subtitle = allApps.get(pos).subtitle;
                                appInformation22.title = allApps.get(pos).title;
                                appInformation22.icon = allApps.get(pos).icon;
                                appInformation22.position = allApps.get(pos).position;
                                // From cell 22 onward each cell has its own item list.
                                cell22Items.add(appInformation22);
                                break;
                            case 23:
                                cell23HasApps = true;
                                if (!cell23Apps.contains(obj)) {
                                    if (!idList23.contains(pos)) {
                                        idList23.add(pos);
                                    }
                                    cell23Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1 &&
                                        cell23Apps.size() > 1){
                                    if (installedAppInfos.get(i).getFolderName().length() > 0) {
                                        cell23Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell23IsFolder = true;
                                }
                                AppInfo appInformation23 = new AppInfo();
                                appInformation23.subtitle = allApps.get(pos).subtitle;
                                appInformation23.title = allApps.get(pos).title;
                                appInformation23.icon = allApps.get(pos).icon;
                                appInformation23.position = allApps.get(pos).position;
                                cell23Items.add(appInformation23);
                                break;
                            case 24:
                                cell24HasApps = true;
                                if (!cell24Apps.contains(obj)){
                                    if (!idList24.contains(pos)) {
                                        idList24.add(pos);
                                    }
                                    cell24Apps.add(obj);
                                }
                                if(installedAppInfos.get(i).getFolderCount() > 1
                                        && cell24Apps.size() > 1){
                                    if (installedAppInfos.get(i).getFolderName().length() > 0){
                                        cell24Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell24IsFolder = true;
                                }
                                AppInfo appInformation24 = new AppInfo();
                                appInformation24.subtitle = allApps.get(pos).subtitle;
                                appInformation24.title = allApps.get(pos).title;
                                appInformation24.icon = allApps.get(pos).icon;
                                appInformation24.position = allApps.get(pos).position;
                                cell24Items.add(appInformation24);
                                break;
                            case 31:
                                cell31HasApps = true;
                                if (!cell31Apps.contains(obj)) {
                                    if (!idList31.contains(pos)) {
                                        idList31.add(pos);
                                    }
                                    cell31Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell31Apps.size() > 1) {
                                    if (installedAppInfos.get(i).getFolderName().length() > 0) {
                                        cell31Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell31IsFolder = true;
                                }
                                AppInfo appInformation31 = new AppInfo();
                                appInformation31.subtitle = allApps.get(pos).subtitle;
                                appInformation31.title = allApps.get(pos).title;
                                appInformation31.icon = allApps.get(pos).icon;
                                appInformation31.position = allApps.get(pos).position;
                                cell31Items.add(appInformation31);
                                break;
                            case 32:
                                cell32HasApps = true;
                                if (!cell32Apps.contains(obj)) {
                                    if (!idList32.contains(pos)) {
                                        idList32.add(pos);
                                    }
                                    cell32Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell32Apps.size() > 1){
                                    if (installedAppInfos.get(i).getFolderName().length() > 0) {
                                        cell32Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell32IsFolder = true;
                                }
                                AppInfo appInformation32 = new AppInfo();
                                appInformation32.subtitle = allApps.get(pos).subtitle;
                                appInformation32.title = allApps.get(pos).title;
                                appInformation32.icon = allApps.get(pos).icon;
                                appInformation32.position = allApps.get(pos).position;
                                cell32Items.add(appInformation32);
                                break;
                            case 33:
                                cell33HasApps = true;
                                if (!cell33Apps.contains(obj)){
                                    if (!idList33.contains(pos)) {
                                        idList33.add(pos);
                                    }
                                    cell33Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell33Apps.size() > 1){
                                    if (installedAppInfos.get(i).getFolderName().length() > 0){
                                        cell33Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell33IsFolder = true;
                                }
                                AppInfo appInformation33 = new AppInfo();
                                appInformation33.subtitle = allApps.get(pos).subtitle;
                                appInformation33.title = allApps.get(pos).title;
                                appInformation33.icon = allApps.get(pos).icon;
                                appInformation33.position = allApps.get(pos).position;
                                cell33Items.add(appInformation33);
                                break;
                            // Cell 34 records indices in gameIndices and its folder state in
                            // MAIN_GAME_IS_FOLDER.
                            case 34:
                                cell34HasApps = true;
                                if (!cell34Apps.contains(obj)){
                                    if (!gameIndices.contains(pos)) {
                                        gameIndices.add(pos);
                                    }
                                    cell34Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell34Apps.size() > 1){
                                    if (installedAppInfos.get(i).getFolderName().length() > 0){
                                        cell34Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    MAIN_GAME_IS_FOLDER = true;
                                }
                                AppInfo appInformation34 = new AppInfo();
                                appInformation34.subtitle = allApps.get(pos).subtitle;
                                appInformation34.title = allApps.get(pos).title;
                                appInformation34.icon = allApps.get(pos).icon;
                                appInformation34.position = allApps.get(pos).position;
                                cell34Items.add(appInformation34);
                                break;
                            // Cell 41 records indices in googleIndices.
                            case 41:
                                cell41HasApps = true;
                                if (!cell41Apps.contains(obj)){
                                    if (!googleIndices.contains(pos)) {
                                        googleIndices.add(pos);
                                    }
                                    cell41Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell41Apps.size() > 1){
                                    if (installedAppInfos.get(i).getFolderName().length() > 0){
                                        cell41Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell41IsFolder = true;
                                }
                                AppInfo appInformation41 = new AppInfo();
                                appInformation41.subtitle = allApps.get(pos).subtitle;
                                appInformation41.title = allApps.get(pos).title;
                                appInformation41.icon = allApps.get(pos).icon;
                                appInformation41.position = allApps.get(pos).position;
                                cell41Items.add(appInformation41);
                                break;
                            case 42:
                                cell42HasApps = true;
                                if (!cell42Apps.contains(obj)) {
                                    if (!idList42.contains(pos)) {
                                        idList42.add(pos);
                                    }
                                    cell42Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell42Apps.size() > 1){
                                    if (installedAppInfos.get(i).getFolderName().length() > 0){
                                        cell42Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell42IsFolder = true;
                                }
                                AppInfo appInformation42 = new AppInfo();
                                appInformation42.subtitle = allApps.get(pos).subtitle;
                                appInformation42.title = allApps.get(pos).title;
                                appInformation42.icon = allApps.get(pos).icon;
                                appInformation42.position = allApps.get(pos).position;
                                cell42Items.add(appInformation42);
                                break;
                            case 43:
                                cell43HasApps = true;
                                if (!cell43Apps.contains(obj)) {
                                    if (!idList43.contains(pos)) {
                                        idList43.add(pos);
                                    }
                                    cell43Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell43Apps.size() > 1){
                                    if (installedAppInfos.get(i).getFolderName().length() > 0){
                                        cell43Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cell43IsFolder = true;
                                }
                                AppInfo appInformation43 = new AppInfo();
                                appInformation43.subtitle = allApps.get(pos).subtitle;
                                appInformation43.title = allApps.get(pos).title;
                                appInformation43.icon = allApps.get(pos).icon;
                                appInformation43.position = allApps.get(pos).position;
                                cell43Items.add(appInformation43);
                                break;
                            // Cell 44 records indices in cameraIndices and its folder state in
                            // cameraGrouped.
                            case 44:
                                cell44HasApps = true;
                                if (!cell44Apps.contains(obj)){
                                    if (!cameraIndices.contains(pos)) {
                                        cameraIndices.add(pos);
                                    }
                                    cell44Apps.add(obj);
                                }
                                if (installedAppInfos.get(i).getFolderCount() > 1
                                        && cell44Apps.size() > 1) {
                                    if (installedAppInfos.get(i).getFolderName().length() > 0) {
                                        cell44Title = installedAppInfos.get(i).getFolderName();
                                    }
                                    cameraGrouped = true;
                                }
                                AppInfo appInformation44 = new AppInfo();
                                appInformation44.subtitle = allApps.get(pos).subtitle;
                                appInformation44.title = allApps.get(pos).title;
                                appInformation44.icon = allApps.get(pos).icon;
                                appInformation44.position = allApps.get(pos).position;
                                cell44Items.add(appInformation44);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Syncs the invite views and this activity's invitesSent preference with the stored invite
     * state. It also prompts with a dialog whenever invites are not marked as sent.
     */
    private void promptInviteContacts () {
        // Only the value 1 counts as sent. The default of 0, or any other value, shows the invite
        // UI.
        int inviteCon = PrefsHelper.getInt(this, "invite_contacts_sent", 0);
        if (inviteCon == 1) {
            hideInvite = true;
            // getPreferences is private to this activity, so invitesSent is kept apart from what
            // PrefsHelper reads. apply writes in the background.
            SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("invitesSent", true);
            editor.apply();
            inviteFriendsButton.setVisibility(View.GONE);
            inviteBanner.setVisibility(View.GONE);
        } else {
            hideInvite = false;
            SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("invitesSent", false);
            editor.apply();
            // The counter goes back to 0 on every call while invites are not sent.
            inviteCounter = 0;
            inviteFriendsButton.setVisibility(View.VISIBLE);
            inviteBanner.setVisibility(View.VISIBLE);
        }
        // No state is recorded when the dialog is shown, so every call re-prompts until the stored
        // value becomes 1.
        if (inviteCon != 1) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Bonus Hub")
                    .setIcon(R.drawable.launcher_icon)
                    .setMessage("Do you want to invite your contacts to Bonus Hub to earn an extra 10,000 M! instantly?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passes null where a clicked view would normally go.
                            goToInviteFriendsFn(null);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            builder.show();

        }
    }

    /**
     * getRealMetrics needs API 17.
     */
    @SuppressLint("NewApi")
    private int measureNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        // Overwrites the same metrics object, so usableHeight must be read first.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // The value is never negative. Equal heights, or a usable height that is larger, return 0.
        if (realHeight > usableHeight)
            return realHeight - usableHeight;
        else
            return 0;
    }

    /**
     * Shared across all instances of this activity and created lazily in loadAndSortApps.
     */
    public static AppStore appStore;
    /**
     * Reset to 0 by promptInviteContacts each time invites are not marked as sent.
     */
    public int inviteCounter = 0;
    private boolean hideInvite = false;

    /**
     * Folder flag for cell 34, set in loadAndSortApps and reset in clearAppLists.
     */
    private Boolean MAIN_GAME_IS_FOLDER = false;

    /**
     * Resets per-cell data so loadAndSortApps can rebuild from scratch. Only folder flags, index
     * lists, package lists and item lists are reset. HasApps flags and titles keep their previous
     * values.
     */
    private void clearAppLists() {
        //clear all items
        cell11IsFolder = false;
        cell12IsFolder = false;
        cell13IsFolder = false;
        cell14IsFolder = false;
        idList11.clear();
        idList12.clear();
        idList13.clear();
        idList14.clear();
        cell11Apps.clear();
        cell12Apps.clear();
        cell13Apps.clear();
        cell14Apps.clear();
        cell21IsFolder = false;
        cell22IsFolder = false;
        cell23IsFolder = false;
        cell24IsFolder = false;
        idList21.clear();
        idList22.clear();
        idList23.clear();
        idList24.clear();
        cell21Apps.clear();
        cell22Apps.clear();
        cell23Apps.clear();
        cell24Apps.clear();
        cell31IsFolder = false;
        cell32IsFolder = false;
        cell33IsFolder = false;
        MAIN_GAME_IS_FOLDER = false;
        idList31.clear();
        idList32.clear();
        idList33.clear();
        gameIndices.clear();
        cell31Apps.clear();
        cell32Apps.clear();
        cell33Apps.clear();

        cell34Apps.clear();
        cell41IsFolder = false;
        cell42IsFolder = false;
        cell43IsFolder = false;
        cameraGrouped = false;
        googleIndices.clear();
        idList42.clear();
        idList43.clear();
        cameraIndices.clear();
        cell41Apps.clear();
        cell42Apps.clear();
        cell43Apps.clear();
        cell44Apps.clear();

        allApps1.clear();
        allApps2.clear();
        allApps3.clear();
        allApps4.clear();
        allApps5.clear();
        cell22Items.clear();
        cell23Items.clear();
        cell24Items.clear();
        cell31Items.clear();
        cell32Items.clear();
        cell33Items.clear();
        cell34Items.clear();
        cell41Items.clear();
        cell42Items.clear();
        cell43Items.clear();
        cell44Items.clear();
    }
    /**
     * Builds the four category tiles from one shared layout and puts each into its slot. Each slot
     * ends up with exactly one tile however many times this runs.
     */
    private void inflateCategoryTiles() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without adding it yet. Adding it here would put it in the slot before removeAllViews
        // below clears that slot.
        final View folderOne = Objects.requireNonNull(inflater).inflate(R.layout.folder_cell_item, cardSlotOne, false);
        // Every tile uses the same layout, so the image and text ids are the same in all four
        // tiles.
        ImageView folderOneImage = folderOne.findViewById(R.id.folderOneImage);
        folderOneImage.setImageDrawable(getResources().getDrawable(R.drawable.folder_one_round));
        TextView folderOneText = folderOne.findViewById(R.id.folderOneText);
        folderOneText.setText(R.string.featured_tile_name);

        final View folderTwo = inflater.inflate(R.layout.folder_cell_item, cardSlotTwo, false);
        ImageView folderTwoImage = folderTwo.findViewById(R.id.folderOneImage);
        folderTwoImage.setImageDrawable(getResources().getDrawable(R.drawable.folder_two_round));
        TextView folderTwoText = folderTwo.findViewById(R.id.folderOneText);
        folderTwoText.setText(R.string.all_apps_tile_name);

        final View folderThree = inflater.inflate(R.layout.folder_cell_item, cardSlotThree, false);
        ImageView folderThreeImage = folderThree.findViewById(R.id.folderOneImage);
        folderThreeImage.setImageDrawable(getResources().getDrawable(R.drawable.folder_three_round));
        TextView folderThreeText = folderThree.findViewById(R.id.folderOneText);
        folderThreeText.setText(R.string.featured_category_tile_name);

        final View folderFour = inflater.inflate(R.layout.folder_cell_item, browserFooter, false);
        ImageView folderFourImage = folderFour.findViewById(R.id.folderOneImage);
        folderFourImage.setImageDrawable(getResources().getDrawable(R.drawable.folder_four_round));
        TextView folderFourText = folderFour.findViewById(R.id.folderOneText);
        folderFourText.setText(R.string.browser_tile_name);
        // Inflation runs on the calling thread, but adding views must happen on the UI thread. If
        // this is already the UI thread, the block runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears the slot first so repeated calls replace the tile instead of stacking
                // copies.
                cardSlotOne.removeAllViews();
                cardSlotOne.addView(folderOne);
                cardSlotOne.refreshDrawableState();
                cardSlotTwo.removeAllViews();
                cardSlotTwo.addView(folderTwo);
                cardSlotTwo.refreshDrawableState();
                cardSlotThree.removeAllViews();
                cardSlotThree.addView(folderThree);
                cardSlotThree.refreshDrawableState();
                browserFooter.removeAllViews();
                browserFooter.addView(folderFour);
                browserFooter.refreshDrawableState();

            }
        });
    }

}
