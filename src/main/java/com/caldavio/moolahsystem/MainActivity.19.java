package com.caldavio.moolahsystem;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import unnamed.AppInfo;
import unnamed.PermissionCompat;

public class MainActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener  {

    public static int screenWidth;

    public LinearLayout contentLayout;

    public FrameLayout bannerFrame2;
    public FrameLayout frameOverlay;
    public FrameLayout frameG;
    public FrameLayout frameE;
    public FrameLayout frameFourth;
    public Button actionButton;

    public String manufacturer;

    public LinearLayout dockLayout2;
    public LinearLayout cell11View;

    public static String universeName = "Universe01";

    private TelephonyManager telephonyManager;
    private  ConnectivityManager connectivityManager;
    private NetworkInfo activeNetwork;

    private TextView networkTypeView;
    private TextView signalStrengthView;

    private final ArrayList<String> selectedNames = new ArrayList<>();
    private int signalDbm = 0;
    /**
     * Each signal change re-reads the active network and rebuilds both labels from it.
     */
    public class SignalStrengthListener extends PhoneStateListener {

        @Override
        public void onSignalStrengthsChanged(final SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            int gsmSignal = signalStrength.getGsmSignalStrength();
            // The existing formula maps ASU to dBm, so a reading of 20 gives 2*20 - 113 = -73 dBm.
            signalDbm = (2 * gsmSignal) - 113; //dBm= -113dB + 2*asu
            activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) {

                int Level = 0;
                int Speed = 0;
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (wifi != null) {
                        WifiInfo info = wifi.getConnectionInfo();
                        // Five levels gives a result from 0 to 4.
                        Level = WifiManager.calculateSignalLevel(info.getRssi(), 5);
                        Speed = info.getLinkSpeed();
                    }
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {

                    // Above API 22, coarse location is a runtime permission. Without it, the
                    // request goes out with code 1000 and this callback ends, leaving both labels
                    // unchanged until a later signal change.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        if (PermissionCompat.checkPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                            PermissionCompat.requestPermission(MainActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);

                            return;
                        }
                        telephonyManager.getNetworkType();
                        // getLteLevel is looked up by reflection
                        try {
                            // If the method is absent or the call throws, Level stays 0 and the
                            // failure is logged at verbose level.
                            Method method = SignalStrength.class.getMethod("getLteLevel");
                            Level = (Integer) method.invoke(signalStrength);
                        } catch (Throwable t) {
                            Log.v("MainActivity", "getLteLevel failed: " + t.getMessage(), t);
                        }
                    } else {
                        // This only logs; the reflective lookup below runs for any mobile network
                        // type.
                        if (telephonyManager.getNetworkType() != TelephonyManager.NETWORK_TYPE_LTE)
                            Log.e("Signal strength", "0");

                        try {
                            Method method = SignalStrength.class.getMethod("getLteLevel");
                            Log.e("Signal strength", String.valueOf((Integer) method.invoke(signalStrength)));
                            Level = (Integer) method.invoke(signalStrength);
                        } catch (Throwable t) {
                            Log.v("MainActivity", "getLteLevel failed: " + t.getMessage(), t);
                        }
                    }
                }
                // Both views get identical text, e.g. "WIFI 3   65 Mbps". On mobile, Speed is
                // never set, so the text ends in "0 Mbps".
                networkTypeView.setText(String.format("%s %s   %s", activeNetwork.getTypeName(), Level, Speed + " Mbps"));
                signalStrengthView.setText(String.format("%s %s   %s", activeNetwork.getTypeName(), Level, Speed + " Mbps"));
            } else {
                // getActiveNetworkInfo returns null when no network is connected.
                Toast.makeText(MainActivity.this, "There is no Active Network..", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * An adapter over AppInfo rows whose icon sizes are fractions of a quarter of the screen
     * width. Filtering narrows the shown rows without changing items.
     */
    class OperatorAdapter extends BaseAdapter implements Filterable {
        private final int narrowWidth, wideSize, mediumSize;
        private final LayoutInflater inflater;
        private final Context context;
        private final LinearLayout.LayoutParams narrowParams, wideParams;
        private LinearLayout.LayoutParams mediumParams;
        private ArrayList<AppInfo> items;
        private ArrayList<AppInfo> filteredItems;

        OperatorAdapter(Context context, ArrayList<AppInfo> list) {
            // The quarter width is computed with integer division before the double cast, so
            // widths 1080 and 1083 both give 270. With 270, narrow is round(97.2) = 97, wide is
            // round(172.8) = 173 and medium is 108. screenWidth must be set before construction,
            // or every size is 0.
            narrowWidth = (int) Math.round((double) (MainActivity.screenWidth / 4) * 0.36);
            wideSize = (int) Math.round((double) (MainActivity.screenWidth / 4) * 0.64);
            mediumSize = (int) Math.round((double) (MainActivity.screenWidth / 4) * 0.40);
            wideParams = new LinearLayout.LayoutParams(wideSize, wideSize);
            mediumParams = new LinearLayout.LayoutParams(mediumSize, mediumSize);
            narrowParams = new LinearLayout.LayoutParams(narrowWidth, narrowWidth);
            this.context = context;
            this.items = list;
            // Both fields start as the same list, and an empty constraint puts that same list back
            // rather than a copy.
            this.filteredItems = list;
            inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            return this.filteredItems.size();
        }

        @Override
        public Object getItem(int index) {
            // This returns the subtitle, not the AppInfo.
            return this.filteredItems.get(index).getSubtitle();
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int index) {
            // Every row reports type 1, so isEnabled is always true even though two types are
            // declared.
            return 1;
        }

        @Override
        public boolean isEnabled(int index) {
            return this.getItemViewType(index) != 0;
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    final FilterResults oReturn = new FilterResults();
                    final ArrayList<AppInfo> results = new ArrayList<>();
                    // A null or empty constraint returns the full list. Otherwise the match is a
                    // case-insensitive prefix test, so "Ma" keeps "maps". Every subtitle must be
                    // non-null.
                    if (constraint != null && constraint.length() != 0) {
                        // Keep the items whose subtitle starts with the constraint
                        for (final AppInfo item : items) {
                            String subtitle = item.getSubtitle().toString().toLowerCase();
                            if (subtitle.startsWith(constraint.toString().toLowerCase())) results.add(item);
                        }
                        oReturn.count = results.size();
                        oReturn.values = results;

                    } else {
                        oReturn.count = items.size();
                        oReturn.values = items;
                    }
                    return oReturn;
                }

                @Override
                protected void publishResults(CharSequence contraint,
                                              FilterResults results) {
                    // Filter calls this on the UI thread after performFiltering has run on a
                    // worker thread. Swapping the list here keeps getCount and getView reading the
                    // same list.
                    filteredItems = (ArrayList<AppInfo>) results.values;
                    notifyDataSetChanged();
                }

            };
            return filter;
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {
            // Rows are recycled, so both branches below set visibility and layout params to keep a
            // reused row from showing its previous state.
            if (view == null) view = inflater.inflate(R.layout.operator_row_layout, parent, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
            imageView.setImageDrawable(this.filteredItems.get(index).icon);
            ImageView sysword = (ImageView) view.findViewById(R.id.img_syword);
            // The wide layout is used only when the subtitle is in memphis_items and manufacturer
            // is exactly "samsung" (case-sensitive). manufacturer must be non-null before any row
            // is drawn.
            if (Arrays.asList(getResources().getStringArray(R.array.memphis_items)).contains(filteredItems.get(index).subtitle.toString()) && manufacturer.equals("samsung")) {
                imageView.setImageDrawable(filteredItems.get(index).icon);
                imageView.setLayoutParams(wideParams);
                sysword.setVisibility(View.GONE);
            } else {
                imageView.setImageDrawable(filteredItems.get(index).icon);
                imageView.setLayoutParams(narrowParams);
                sysword.setVisibility(View.VISIBLE);
                sysword.setBackground(getResources().getDrawable(R.drawable.hadoken2x));
                sysword.setLayoutParams(wideParams);
            }

            TextView tv1 = (TextView) view.findViewById(R.id.packagename);
            tv1.setText(this.filteredItems.get(index).subtitle);
            TextView position = (TextView) view.findViewById(R.id.position);
            // The tag is the position within the filtered list, which differs from the position in
            // items once a filter is applied.
            position.setTag(index);


            return view;
        }
    }

    /**
     * Like OperatorAdapter, but it records each bound title in selectedNames and picks its icon
     * source by the android array.
     */
    class FilterableOperatorAdapter extends BaseAdapter implements Filterable {
        private final int itemWidth, itemHeight;
        private final LinearLayout.LayoutParams iconParams, badgeParams;
        private final LayoutInflater inflater;
        private final Context context;
        private ArrayList<AppInfo> items;
        private ArrayList<AppInfo> filteredItems;

        FilterableOperatorAdapter(Context context, ArrayList<AppInfo> items) {
            // With a quarter width of 270, the badge is round(129.6) = 130 and the icon is
            // round(172.8) = 173.
            itemWidth = (int) Math.round((double) (MainActivity.screenWidth / 4) * 0.48);
            itemHeight = (int) Math.round((double) (MainActivity.screenWidth / 4) * 0.64);
            iconParams = new LinearLayout.LayoutParams(itemHeight, itemHeight);
            badgeParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            this.context = context;
            this.items = items;
            this.filteredItems = items;
            inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            return this.filteredItems.size();
        }

        @Override
        public Object getItem(int index) {
            return this.filteredItems.get(index).getSubtitle();
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int index) {
            return 1;
        }

        @Override
        public boolean isEnabled(int index) {
            return this.getItemViewType(index) != 0;
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    final FilterResults oReturn = new FilterResults();
                    final ArrayList<AppInfo> results = new ArrayList<>();
                    if (constraint != null && constraint.length() != 0) {
                        // Keep the items whose subtitle starts with the constraint
                        for (final AppInfo item : items) {
                            String subtitle = item.getSubtitle().toString().toLowerCase();
                            if (subtitle.startsWith(constraint.toString().toLowerCase())) results.add(item);
                        }
                        oReturn.count = results.size();
                        oReturn.values = results;

                    } else {
                        oReturn.count = items.size();
                        oReturn.values = items;
                    }
                    return oReturn;
                }

                @Override
                protected void publishResults(CharSequence contraint,
                                              FilterResults results) {
                    filteredItems = (ArrayList<AppInfo>) results.values;
                    notifyDataSetChanged();
                }

            };
            return filter;
        }

        @Override
        public View getView(int index, View view, ViewGroup parent) {
            if (view == null) view = inflater.inflate(R.layout.settings_list_item_view_3d, parent, false);
            // This runs on every bind, including recycled rows and rows scrolled back into view,
            // so the same title can be added more than once.
            selectedNames.add(this.filteredItems.get(index).title.toString());
            ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
            ImageView sysword = (ImageView) view.findViewById(R.id.img_syword);
            if (Arrays.asList(getResources().getStringArray(R.array.android)).contains(filteredItems.get(index).subtitle.toString())) {
                // Subtitles listed in R.array.android take their icon from getIconDrawable instead
                // of the item's own icon.
                imageView.setImageDrawable(getIconDrawable(filteredItems.get(index).subtitle.toString(), index));
                imageView.setLayoutParams(iconParams);
                sysword.setVisibility(View.GONE);
            } else {
                imageView.setImageDrawable(filteredItems.get(index).icon);
                imageView.setLayoutParams(badgeParams);
                sysword.setVisibility(View.VISIBLE);
                sysword.setImageDrawable(getResources().getDrawable(R.drawable.sysword));
                sysword.setLayoutParams(iconParams);
            }


            TextView tv1 = (TextView) view.findViewById(R.id.packagename);
            tv1.setText(this.filteredItems.get(index).subtitle);
            TextView position = (TextView) view.findViewById(R.id.position);
            position.setTag(index);

            return view;
        }
    }



}
