package com.caldavio.moolahsystem;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.ArrayList;
import java.util.List;
import unnamed.AppInfo;
import unnamed.AppInfo2;
import unnamed.AppStore;

/**
 * This is the launcher activity. getAllInstalledApps rebuilds its per-cell state on each call, and
 * it seeds the stored layout the first time no default-theme apps are found.
 */
public class MainActivity extends AppCompatActivity
        implements  GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * appStore is static, so one instance is shared by every MainActivity and survives the
     * activity being recreated. It is created by the first activity that reaches
     * getAllInstalledApps.
     */
    public static AppStore appStore;

    /**
     * This list is static, so it is shared by every instance and is never reset here.
     */
    private static final ArrayList<String> appNames = new ArrayList<String>();

    public RelativeLayout row11;
    public RelativeLayout dockLayout;

    public FrameLayout cardSlot;
    public FrameLayout cardSlotTwo;
    public FrameLayout cardSlotThree;
    public FrameLayout browserFooter;

    /**
     * These hold rawApps positions from the latest scan. They are set only when a matching label
     * is found. With no match they keep 0 or the value from an earlier call, and 0 is also a valid
     * index.
     */
    private int browserIndex;
    private int cardIndexTwo;
    private int cardIndexOne;
    private int cardIndexThree;

    private List<AppInfo2> installedAppInfos;

    private PackageManager packageManager;

    private Intent launcherIntent;

    /**
     * These are set only when the matching slot view exists and has no children, so they can
     * differ from the cardIndex fields that share the same label test.
     */
    private int cardTagOne;
    private int cardTagTwo;
    private int cardTagThree;
    private int browserFooterIndex;

    /**
     * Each numbered cell has a HasApps flag and an IsFolder flag. The folder flag turns true once
     * a second app is filed into the cell. The list holds that cell's rawApps indices. The initial
     * values describe an empty cell.
     */
    private Boolean cell31HasApps = false;
    private Boolean cell31IsFolder = false;
    private String cell31Title = "";
    private List<Integer> idList31 = new ArrayList<>();

    private Boolean cell32HasApps = false;
    private Boolean cell32IsFolder = false;
    private String cell32Title = "";
    private List<Integer> idList32 = new ArrayList<>();

    private Boolean cell33HasApps = false;
    private Boolean cell33IsFolder = false;
    private String cell33Title = "";
    private List<Integer> idList33 = new ArrayList<>();

    private Boolean cell34HasApps = false;
    private Boolean cell34IsFolder = false;
    private String cell34Title = "";
    private List<Integer> gameIndices = new ArrayList<>();

    private Boolean cell41HasApps = false;
    private Boolean cell41IsFolder = false;
    private String cell41Title = "";
    private List<Integer> googleIndices = new ArrayList<>();

    private Boolean cell42HasApps = false;
    private Boolean cell42IsFolder = false;
    private List<Integer> idList42 = new ArrayList<>();

    private Boolean cell43HasApps = false;
    private Boolean cell43IsFolder = false;
    private List<Integer> idList43 = new ArrayList<>();

    private Boolean cell44HasApps = false;
    private Boolean cameraGrouped = false;
    private List<Integer> cameraIndices = new ArrayList<>();

    /**
     * This ends each call equal to the number of launcher activities found by that call.
     */
    private int appCount = 0;

    /**
     * Builds one AppInfo per launcher activity, in the order the package manager returns them. As
     * a side effect it writes layout rows to appStore. It writes footer rows for pages 1 to 4
     * while their page has no saved apps. Only when no default-theme apps are stored yet, it also
     * writes the first-run layout for the "default", "ios_theme" and "simple_theme" themes.
     * packageManager and launcherIntent must be set before the call.
     */
    private ArrayList<AppInfo> getAllInstalledApps() {

        if (appStore == null) {
            appStore = new AppStore(this);
        }

        // The four page flags and the saved default-theme list are read only here, before the
        // loop. Saves made during the loop do not change them for the rest of this call, so every
        // later label test still sees a page as empty if it was empty at this point.
        appStore.openDatabase();
        installedAppInfos = appStore.getDefaultThemeApps();
        var hasAppsOnPage1 = appStore.hasAppsOnPage(1);
        var hasAppsOnPage2 = appStore.hasAppsOnPage(2);
        var hasAppsOnPage3 = appStore.hasAppsOnPage(3);
        var hasAppsOnPage4 = appStore.hasAppsOnPage(4);
        appStore.closeDatabase();

        // Intent categories form a set, so adding CATEGORY_LAUNCHER again on every call does not
        // duplicate it. Only activities in this category are returned, so apps without a launcher
        // entry never appear in the result.
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> rawApps = packageManager.queryIntentActivities(launcherIntent, 0);
        ArrayList<AppInfo> apps = new ArrayList<>();

        // Either way, appCount ends up equal to rawApps.size().
        if (appCount != rawApps.size()) {
            appCount =  rawApps.size();
        }

        // The array is sized to rawApps so that installedAppNames[i] lines up with position i for
        // every entry.
        String [] installedAppNames = new String[rawApps.size()];

        // This must run before the loop. The per-cell lists below only grow through add(), and
        // their sizes become the counts written to appStore. If lists carried over from an earlier
        // call, the counts would start above 1.
        clearAllLists();

        int i = 0;
        // i is the index into rawApps. It is stored as position, in the id lists and in every
        // saved row. It only means something for this query's order: installing or removing an app
        // shifts the index of every entry after it.
        for (ResolveInfo ri : rawApps) {
            AppInfo app = new AppInfo();
            // subtitle holds the visible label and title the package name. Every test below
            // matches on the label, except the final com.google test, which matches on the
            // package.
            app.subtitle = ri.loadLabel(packageManager);
            app.title = ri.activityInfo.packageName;
            app.icon = ri.activityInfo.loadIcon(packageManager);
            app.position = i;
            installedAppNames[i] = app.subtitle.toString();
            // appNames is static and is only appended to here. Each call adds rawApps.size() more
            // package names, duplicates included.
            appNames.add(app.title.toString());

            // This test sits outside the else-if chain below, so cardIndexThree is set for
            // Contacts or People whatever page 3 holds. When several labels match, the last one in
            // rawApps order wins.
            if (app.subtitle.equals("Contacts") || ri.loadLabel(packageManager).toString().equals("People") || app.subtitle.equals("People")) {
                cardIndexThree = i;
            }

            // Footer slots, filled only while their page has no saved apps yet
            if (ri.loadLabel(packageManager).toString().equals("Phone") && hasAppsOnPage1 == false) {
                // Phone claims page 1. The sixth AppInfo2 argument in these footer rows is 1 here
                // and 2, 3 and 4 in the branches below, which matches the page number tested by
                // hasAppsOnPage.
                cardIndexOne = i;

                // A row is written only when the slot view exists and is empty. With a null
                // cardSlot the index is recorded but nothing is saved.
                if (cardSlot != null && cardSlot.getChildCount() == 0) {
                    cardTagOne = i;
                    ri.loadLabel(packageManager).toString();

                    if (hasAppsOnPage1 == false)
                    {
                        var appInfo = new AppInfo2(0L, app.subtitle.toString(), app.title.toString(),
                                cardTagOne,
                                0, 1, 0, "Footer1", "default");
                        appStore.saveApp(appInfo);
                    }
                }
            } else if (ri.loadLabel(packageManager).toString().equals("Messages") || app.subtitle.equals("Messaging")) {
                // Here the page test is inside the branch, unlike Phone, Browser and Chrome, which
                // test it in the condition. A Messages or Messaging label with page 2 already
                // filled still ends the chain here and is not tested against the later labels.
                if (hasAppsOnPage2) {
                    //Do nothing
                } else {
                    // cardIndexTwo is recorded only while page 2 has no saved apps, unlike
                    // cardIndexThree, which is set on every scan.
                    cardIndexTwo = i;

                    if (cardSlotTwo != null && cardSlotTwo.getChildCount() == 0) {
                        cardTagTwo = i;
                        ri.loadLabel(packageManager).toString();

                        if (hasAppsOnPage2 == false)
                        {
                            var appInfo = new AppInfo2(0L, app.subtitle.toString(), app.title.toString(),
                                    cardTagTwo,
                                    0, 2, 0, "Footer2", "default");
                            appStore.saveApp(appInfo);
                        }
                    }
                }
            } else if (app.subtitle.equals("Browser") && hasAppsOnPage4 == false) {
                browserIndex = i;

                if (browserFooter != null && browserFooter.getChildCount() == 0) {
                    browserFooterIndex = i;
                    ri.loadLabel(packageManager).toString();

                    if (hasAppsOnPage4 == false)
                    {
                        var appInfo = new AppInfo2(0L, app.subtitle.toString(), app.title.toString(),
                                browserFooterIndex,
                                0, 4, 0, "Footer4", "default");
                        appStore.saveApp(appInfo);
                    }
                }
            } else if (ri.loadLabel(packageManager).toString().equals("Chrome") && hasAppsOnPage4 == false) {
                browserIndex = i;

                if (browserFooter != null && browserFooter.getChildCount() == 0) {
                    browserFooterIndex = i;
                    ri.loadLabel(packageManager).toString();

                    if (hasAppsOnPage4 == false)
                    {
                        var appInfo = new AppInfo2(0L, app.subtitle.toString(), app.title.toString(),
                                browserFooterIndex,
                                0, 4, 0, "Footer4", "default");
                        appStore.saveApp(appInfo);
                    }
                }
            } else if (ri.loadLabel(packageManager).toString().equals("Contacts") || app.subtitle.equals("Contacts")) {
                if (hasAppsOnPage3) {
                    //Do nothing
                } else {
                    // Contacts and People share page 3 and save the same kind of Footer3 row; only
                    // the label test differs.
                    if (cardSlotThree != null && cardSlotThree.getChildCount() == 0) {
                        cardTagThree = i;
                        ri.loadLabel(packageManager).toString();

                        if (hasAppsOnPage3 == false)
                        {
                            var appInfo = new AppInfo2(0L, app.subtitle.toString(), app.title.toString(),
                                    cardTagThree,
                                    0, 3, 0, "Footer3", "default");
                            appStore.saveApp(appInfo);
                        }
                    }
                }
            } else if (ri.loadLabel(packageManager).toString().equals("People") || app.subtitle.equals("People")) {
                if (hasAppsOnPage3) {
                    //Do nothing
                } else {
                    if (cardSlotThree != null && cardSlotThree.getChildCount() == 0) {
                        cardTagThree = i;
                        ri.loadLabel(packageManager).toString();

                        if (hasAppsOnPage3 == false)
                        {
                            var appInfo = new AppInfo2(0L, app.subtitle.toString(), app.title.toString(),
                                    cardTagThree,
                                    0, 3, 0, "Footer3", "default");
                            appStore.saveApp(appInfo);
                        }
                    }
                }
            }

            // First run: seed the default layout for every theme
            if (installedAppInfos.size() == 0) {
                // Seeding runs only when the default-theme list read before the loop is empty, so
                // each later call skips this block. The chain is first-match: an app lands in at
                // most one cell, and labels are tested in the order written.
                if (app.subtitle.toString().equals("Messages")
                        || app.subtitle.toString().equals("Messaging")) {
                    // Single-app cells save a count of 1 in ios_theme. simple_theme rows use slot
                    // 1 to 4, or 0, with a count of 0. Messages ends up at cell 11 in ios_theme
                    // and slot 2 in simple_theme.
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 11, 1, "", "ios_theme");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 2, 0, "", "simple_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Phone")) {
                    // Phone gets only a simple_theme row in this block. Its "default" row comes
                    // from the footer block above.
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 1, 0, "", "simple_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Calendar")) {
                    // Calendar goes to cell 12 in ios_theme and to 0 in simple_theme.
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 12, 1, "", "ios_theme");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 0, 0, "", "simple_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Photos")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 13, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Clock")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 21, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Calculator")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 22, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Maps")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 23, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Gallery")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 24, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Google")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 41, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Facebook")) {
                    // Every social app follows this pattern: append i, then save the list size as
                    // this app's count. For example, Facebook then WhatsApp gives rows with counts
                    // 1 and 2, and cell 31 becomes a folder titled "Social" on the second app.
                    // Rows already saved keep the count they were written with.
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    // The else branch can only run for the first app in the cell, because the list
                    // never shrinks within a call. Once the folder flag is true, it stays true for
                    // the rest of the call.
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    // "Social" is written as the title even when the cell holds a single app; only
                    // cell31Title waits for a second app.
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);

                    // Facebook and Instagram also get a simple_theme row at 0. The other social
                    // apps are saved for "default" and "ios_theme" only.
                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 0, 0, "", "simple_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Twitter")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Instagram")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 0, 0, "", "simple_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Snapchat")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Messenger")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("WhatsApp")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("QQi")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("WeChat")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Viber")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Tumblr")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("SnapChat")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Line")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Pinterest")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("LinkedIn")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Reddit")) {
                    cell31HasApps = true;
                    idList31.add(i);
                    int socialSize = idList31.size();
                    if (socialSize > 1) {
                        cell31IsFolder = true;
                        cell31Title = "Social";
                    } else {
                        cell31IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 31, socialSize, "Social", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Pandora")) {
                    // Music apps fill cell 32 with the same count rule as cell 31. The first app
                    // saves 1 and leaves the cell a single icon; the second saves 2 and makes it a
                    // "Music" folder.
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Spotify")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("iHeartRadio")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("SoundCloud")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("TIDAL")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Play Music")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Music")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Slacker Radio")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("TuneIn")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Rdio")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Audiomack")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Shazam")) {
                    cell32HasApps = true;
                    idList32.add(i);
                    int musicSize = idList32.size();
                    if (musicSize > 1) {
                        cell32IsFolder = true;
                        cell32Title = "Music";
                    } else {
                        cell32IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 32, musicSize, "Music", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("YouTube")) {
                    // Video apps fill cell 33 with the same count rule, under the title "Video".
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Netflix")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Hulu")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Vimeo")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Sling TV")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("HBO Now")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);

                } else if (app.subtitle.toString().equals("Starz")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Crackle")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Showtime")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("XFINITY Stream")) {
                    cell33HasApps = true;
                    idList33.add(i);
                    int videoSize = idList33.size();
                    if (videoSize > 1) {
                        cell33IsFolder = true;
                        cell33Title = "Video";
                    } else {
                        cell33IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 33, videoSize, "Video", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Last Day On Earth: Survival")) {
                    // Games fill cell 34, tracked in gameIndices. Several game tests use contains,
                    // so any label that merely includes words such as "Pool" or "Poker" is filed
                    // here too.
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Gametime")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Spades")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Temple Run")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Clash of Clans")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Angry Birds")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Pok\u00e9mon GO")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Candy Crush")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("ROBLOX")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Pool")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Boom Beach")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Poker")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Words With Friends")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().contains("Color Switch")) {
                    cell34HasApps = true;
                    gameIndices.add(i);
                    int gameSize = gameIndices.size();
                    if (gameSize > 1) {
                        cell34IsFolder = true;
                        cell34Title = "Games";
                    } else {
                        cell34IsFolder = false;
                    }

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 34, gameSize, "Games", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Play Store")) {
                    // Play Store and Settings are single-app cells. The folder flag is cleared and
                    // the count is always 1, even if more than one activity carries the label; the
                    // list still records every match.
                    cell42HasApps = true;
                    idList42.add(i);
                    cell42IsFolder = false;

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 42, 1, "", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 42, 1, "", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Settings")) {
                    cell43HasApps = true;
                    idList43.add(i);
                    cell43IsFolder = false;

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 43, 1, "", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 43, 1, "", "ios_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.equals("Contacts") || ri.loadLabel(packageManager).toString().equals("People") || app.subtitle.equals("People")) {
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 44, 1, "", "ios_theme");

                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 3, 0, "", "simple_theme");
                    appStore.saveApp(appInfo);
                } else if (app.subtitle.toString().equals("Camera")) {
                    // Camera takes cell 44 in "default" but cell 14 in "ios_theme", where cell 44
                    // already belongs to Contacts or People.
                    cell44HasApps = true;
                    cameraIndices.add(i);
                    cameraGrouped = false;

                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(),
                            i, 1, 44,
                            1, "", "default");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(),
                            i, 1, 14,
                            1, "", "ios_theme");
                    appStore.saveApp(appInfo);

                    appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(),
                            i, 1, 0,
                            0, "", "simple_theme");
                    appStore.saveApp(appInfo);


                    app.title.toString();
                } else if (app.subtitle.toString().equals("Chrome")) {
                    // This is reached only for the exact label "Chrome", and it writes only a
                    // simple_theme row at slot 4. Its default page 4 row comes from the footer
                    // block.
                    var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                            1, 4, 0, "", "simple_theme");

                    appStore.saveApp(appInfo);
                } else if (app.title.toString().contains("com.google")) {
                    cell41HasApps = true;
                    googleIndices.add(i);
                    // This is always true right after the add, so the cell is marked a folder from
                    // the first match on. The saved count is size + 1, so the first com.google
                    // match is written with 2 and the second with 3.
                    if (googleIndices.size() >= 1) {
                        cell41IsFolder = true;
                        cell41Title = "Google";

                        // Only a "default" row is written here. ios_theme cell 41 gets the app
                        // labelled "Google" from its own branch.
                        var appInfo = new AppInfo2(1L, app.subtitle.toString(), app.title.toString(), i,
                                1, 41, googleIndices.size() + 1, "Google", "default");
                        appStore.saveApp(appInfo);
                    }
                }
            }

            // Every resolved activity is returned, matched or not, so apps has rawApps.size()
            // entries and apps.get(k).position equals k.
            apps.add(app);
            i++;
        }

        // This closes the store again after the loop's saves; the earlier close ran before any
        // save.
        appStore.closeDatabase();


        return apps;
    }
}
