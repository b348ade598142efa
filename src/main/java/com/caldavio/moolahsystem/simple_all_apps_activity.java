/*
 * Shows every app that has a launcher activity in a grid sorted by label, and tapping a tile
 * starts that app. A search box narrows the grid to labels that start with the typed text.
 * onCreate wires the close button, then builds the grid, then the search box, and the search
 * listener checks that the adapter exists. AppGridAdapter keeps a full list and a filtered list;
 * its Filter computes a new filtered list on a worker thread and swaps it in. The click handler
 * reads from the filtered list, so positions match the tiles on screen.
 */
package com.caldavio.moolahsystem;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AppInfo;

public class simple_all_apps_activity extends AppCompatActivity {

    private PackageManager packageManager;
    /**
     * Shared through the class rather than an instance. It is replaced on each setupAppGrid call,
     * and the adapter holds it as its full list.
     */
    public static ArrayList<AppInfo> allApps;
    private Intent launcherIntent;
    private AppGridAdapter adapter;

    private void setupCloseButton() {
        ImageView closeButton = findViewById(R.id.clickToCloseAddApps1);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                closePage();
            }
        });
    }

    private void closePage() {
        super.onBackPressed();
    }

    /**
     * The package manager and launcher intent are set here before loadLaunchableApps reads them,
     * so that call must stay after these assignments.
     */
    private void setupAppGrid() {

        packageManager = getPackageManager();
        launcherIntent = new Intent(Intent.ACTION_MAIN, null);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        GridView appGrid = findViewById(R.id.appGridView);
        allApps=loadLaunchableApps();

        // Sorts by display label (subtitle) ignoring case, so "camera" and "Calendar" end up as
        // Calendar, camera. The position values set while loading keep the query order, not this
        // sorted order.
        Collections.sort(allApps, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareItems((AppInfo) o1, (AppInfo) o2);
            }
            public int compareItems(AppInfo lhs, AppInfo rhs) {
                return lhs.getSubtitle().toString().compareToIgnoreCase(rhs.getSubtitle().toString());
            }
        });

        adapter = new AppGridAdapter(simple_all_apps_activity.this, allApps);
        adapter.notifyDataSetChanged();
        appGrid.setAdapter(adapter);
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // title holds the package name (see loadLaunchableApps), and position indexes the
                // filtered list. If the package has no launch intent the result is null and the
                // tap is ignored.
                Intent launcherIntent = getPackageManager().getLaunchIntentForPackage(adapter.filteredItems.get(position).title.toString());
                if (launcherIntent != null) startActivity(launcherIntent);

            }
        });

    }

    private void setupSearch() {

        EditText search = findViewById(R.id.simpleAppChooserSearch);
        search.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every keystroke refilters from the full list, so deleting characters widens the
            // results again.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }

            }
        });
    }

    /**
     * Queries the activities that match the launcher intent and copies each one into an AppInfo:
     * the label into subtitle, the package name into title, the icon, and its index in the query
     * result. An app with several launcher activities appears once per activity. This needs
     * packageManager and launcherIntent from setupAppGrid.
     */
    public ArrayList<AppInfo> loadLaunchableApps() {
        launcherIntent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = packageManager.queryIntentActivities(launcherIntent, 0);
        ArrayList<AppInfo> foundApps = new ArrayList<>();

        for (int i = 0; i < apps.size(); i++) {
            ResolveInfo ri = apps.get(i);
            AppInfo app = new AppInfo();

            app.subtitle = ri.loadLabel(packageManager);
            app.title = ri.activityInfo.packageName;
            app.icon = ri.activityInfo.loadIcon(packageManager);
            app.position = i;
            foundApps.add(app);

        }
        return foundApps;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple_all_apps);
        setupCloseButton();
        setupAppGrid();
        setupSearch();
    }

    /**
     * Backs the grid with two lists: allItems, the full sorted list, and filteredItems, which
     * getCount and getView show. Both start as the same list object, and filtering replaces only
     * filteredItems.
     */
    class AppGridAdapter extends BaseAdapter implements Filterable {
        private final Context context;
        private final LayoutInflater inflater;
        private ArrayList<AppInfo> allItems;
        private ArrayList<AppInfo> filteredItems;
        private final int iconSize;
        private final LinearLayout.LayoutParams layoutParams;

        AppGridAdapter(Context context, ArrayList<AppInfo> items) {
            this.context = context;
            allItems = items;
            filteredItems = items;
            // Icons take 60% of a quarter of the screen width. For a width of 1080, 1080 / 4 = 270
            // and 270 * 0.60 = 162 pixels square.
            iconSize = (int) Math.round((MainActivity.screenWidth / 4) * 0.60);
            layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            inflater = LayoutInflater.from(this.context);

        }

        @Override
        public int getCount() {
            return filteredItems.size();
        }

        /**
         * Returns a new Filter on each call. performFiltering runs on a worker thread and
         * publishResults runs on the UI thread, so filteredItems changes only on the UI thread.
         */
        public Filter getFilter() {
            return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults filterResults = new FilterResults();
                    // A null or empty query restores the full list. Otherwise an item matches when
                    // its lowercased label starts with the lowercased query; for example "ch"
                    // matches "Chrome" but not "Launcher".
                    if (charSequence != null && charSequence.length() != 0) {
                        ArrayList<AppInfo> newAllItems = new ArrayList<>();

                        String tmpString = charSequence.toString().toLowerCase();
                        for (AppInfo appItem: allItems) {
                            if (appItem.getSubtitle().toString().toLowerCase().startsWith(tmpString)) {
                                newAllItems.add(appItem);

                            }
                        }

                        filterResults.count = newAllItems.size();
                        filterResults.values = newAllItems;
                    } else {
                        filterResults.count = allItems.size();
                        filterResults.values = allItems;
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    filteredItems = (ArrayList<AppInfo>) filterResults.values;
                    notifyDataSetChanged();
                }

            };

        }

        @Override
        public Object getItem(int i) {
            // Returns the label, not the AppInfo; the click handler reads filteredItems directly
            // instead.
            return this.filteredItems.get(i).getSubtitle();
        }

        @Override
        public long getItemId(int i) {
            // The id is the position in the current filtered list, so it changes as the search
            // changes.
            return i;
        }

        @Override
        public int getItemViewType(int position) {
             return 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            // Recycled views are reused, and each field below is set on every call so a reused
            // tile shows no stale data.
            if (view == null) {
                view = inflater.inflate(R.layout.simple_app_grid_item, parent, false);
            }

            ImageView icon = view.findViewById(R.id.simpleAppShortcutIcon);
            icon.setImageDrawable(this.filteredItems.get(position).icon);
            ImageView image = view.findViewById(R.id.simpleAppShortCutBadge);
            icon.setImageDrawable(this.filteredItems.get(position).icon);
            icon.setLayoutParams(layoutParams);
            // The badge image is always hidden in this grid.
            image.setVisibility(View.GONE);
            TextView text = view.findViewById(R.id.simpleAppShortcutTitle);
            text.setText(this.filteredItems.get(position).subtitle);
            TextView txt = view.findViewById(R.id.noAddAppInThisPosition);
            txt.setTag(position);
            return view;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * getItemViewType returns 1 for every position, so this always returns true and every tile
         * can be clicked.
         */
        @Override
        public boolean isEnabled(int position) {
            if (getItemViewType(position) == 0) {
                return false;
            }
            return true;
        }
    }
}
