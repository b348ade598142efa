/*
 * A plain row holder with no checks. The nine-argument constructor fills every column at once. The
 * empty one leaves each number at 0 and each string at null for the setters to fill. Every column
 * has one getter and one setter, and getLabel reads the same field as getAppName.
 */
package unnamed;

/**
 * One row of the "apps" table in shortcuts.db (AppStore): an app pinned to a home cell, a dock slot
 * or a folder, for one theme.
 */
public class AppInfo2 {
    /**
     * Stays 0 until the constructor or setId sets it.
     */
    private long id;
    private String appName;
    private String packageName;
    private int appListPosition;
    private int scPage;
    private int scPosition;
    private int scDrawer;
    private String scDrawerName;
    private String themeName;

    /**
     * Leaves every field at its default, so a caller building a row with setters must set each
     * column it needs.
     */
    public AppInfo2() {
    }

    /**
     * The arguments follow the field order. scPage and scPosition are neighbouring ints, so
     * passing them in swapped order compiles and goes unnoticed.
     */
    public AppInfo2(long id, String appName, String packageName, int appListPosition, int scPage,
                    int scPosition, int scDrawer, String scDrawerName, String themeName) {
        this.id = id;
        this.appName = appName;
        this.packageName = packageName;
        this.appListPosition = appListPosition;
        this.scPage = scPage;
        this.scPosition = scPosition;
        this.scDrawer = scDrawer;
        this.scDrawerName = scDrawerName;
        this.themeName = themeName;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    /** The app's label, as the lists show it. */
    public String getLabel() { return appName; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public int getAppListPosition() { return appListPosition; }
    public void setAppListPosition(int appListPosition) { this.appListPosition = appListPosition; }
    public int getScPage() { return scPage; }
    public void setScPage(int scPage) { this.scPage = scPage; }
    public int getScPosition() { return scPosition; }
    public void setScPosition(int scPosition) { this.scPosition = scPosition; }
    public int getScDrawer() { return scDrawer; }
    public void setScDrawer(int scDrawer) { this.scDrawer = scDrawer; }
    public String getScDrawerName() { return scDrawerName; }
    public void setScDrawerName(String scDrawerName) { this.scDrawerName = scDrawerName; }
    public String getThemeName() { return themeName; }
    public void setThemeName(String themeName) { this.themeName = themeName; }
}
