/*
 * Builds the flat map of query parameters sent with every ad zone request. buildParams walks a
 * fixed list of 22 keys, asks getParamValue for each one, and stores each value under its key's
 * short wire name before adding the zone id under "r". getParamValue reads device, network, locale
 * and app data through the context held by AdRequester2, so AdRequester2.getInstance must have run
 * first or every lookup throws IllegalStateException. ParamKey also declares conversion, touch and
 * installed-apps keys that this list does not send.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class AdParams {
    private static long lastId = -1L;

    /**
     * Returns the value for one key, or null for keys with no case in the switch: the conversion,
     * touch, installed-apps and zone keys. Lookups that can fail on package data fall back to an
     * empty string inside their own case.
     */
    private static String getParamValue(ParamKey key) {
        boolean limitTracking;
        // The context check runs before the switch, so even constant keys such as BELVOVIK_SDK
        // throw when AdRequester2 has no context yet.
        if (AdRequester2.getAppContext() == null)
            throw new IllegalStateException(AdRequester2.class.getSimpleName() + " has not been initialized correctly");
        switch (key) {
            case BELVOVIK_SDK:
                return "2.4.0";
            case BN:
                return AdRequester2.getAppContext().getPackageName();
            case UD_ID:
                // The advertising id is preferred and sent as "ifa:" plus the id. Without one,
                // ANDROID_ID is passed through DeviceUtils.sha1Hex and sent after the "sha:"
                // prefix.
                String value = AdvertisingIdHelper.getAdvertisingId(AdRequester2.getAppContext());
                if (value != null) {
                    StringBuilder advertisingId = new StringBuilder();
                    advertisingId.append(IdPrefix.ADV.value);
                    advertisingId.append(value);
                    return advertisingId.toString();
                }
                value = Settings.Secure.getString(AdRequester2.getAppContext().getContentResolver(), "android_id");
                // A null ANDROID_ID leaves the value as the bare prefix "sha:".
                if (value == null) {
                    value = "";
                } else {
                    value = DeviceUtils.sha1Hex(value);
                }
                StringBuilder hashedId = new StringBuilder();
                hashedId.append(IdPrefix.SHA.value);
                hashedId.append(value);
                return hashedId.toString();
            case DEVICE_TYPE:
                return DeviceUtils.getDeviceClass(AdRequester2.getAppContext());
            case DEVICE_NAME:
                // Manufacturer and model are joined with a comma; for example "Acme" and "X1" give
                // "Acme,X1".
                StringBuilder deviceName = new StringBuilder();
                deviceName.append(Build.MANUFACTURER);
                deviceName.append(",");
                deviceName.append(Build.MODEL);
                return deviceName.toString();
            case DEVICE_ORIENTATION:
                return DeviceUtils.getOrientation(AdRequester2.getAppContext());
            case SCALE_FACTOR:
                return String.valueOf(DeviceUtils.getDensity(AdRequester2.getAppContext()));
            case TIME_ZONE:
                TimeZone timeZone = TimeZone.getDefault();
                // Pattern "Z" prints the offset as a sign and four digits, such as "+0530" or
                // "-0800". It is computed for the current date, so the value follows
                // daylight-saving shifts.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("Z", Locale.US);
                simpleDateFormat.setTimeZone(timeZone);
                return simpleDateFormat.format(new Date());
            case CONNECTIVITY:
                return AdRequester2.getConnectionType();
            case MOBILE_NETWORK_CODE:
                // The carrier code is the operator's numeric string. The first three characters
                // are the country code and the rest are the network code, so "310260" gives mnc
                // "260" and mcc "310". A null or empty code gives "" for both.
                value = AdRequester2.getCarrierCode();
                if (TextUtils.isEmpty(value))
                    return "";
                return value.substring(3);
            case MOBILE_COUNTRY_CODE:
                value = AdRequester2.getCarrierCode();
                if (TextUtils.isEmpty(value))
                    return "";
                return value.substring(0, 3);
            case CARRIER_NAME:
                // Unlike the code lookups above, this calls TelephonyManager without catching a
                // null result.
                return AdRequester2.getTelephony().getNetworkOperatorName();
            case ISO:
                return AdRequester2.getTelephony().getNetworkCountryIso();
            case PLATFORM:
                return Platform.ANDROID.value;
            case PLATFORM_VERSION:
                value = Build.VERSION.RELEASE;
                return value;
            case DO_NOT_TRACK:
                // Sends "1" when limit-ad-tracking is on and "0" otherwise.
                if (AdvertisingIdHelper.isLimitAdTrackingEnabled2(AdRequester2.getAppContext())) {
                    limitTracking = true;
                } else {
                    limitTracking = false;
                }
                if (limitTracking)
                    return "1";
                return "0";
            case SYS_LOCAL:
                return Locale.getDefault().toString();
            case APP_VERSION:
                // Stays empty if the package lookup throws NameNotFoundException.
                value = "";
                try {
                    String versionName = AdRequester2.getAppContext().getPackageManager().getPackageInfo(AdRequester2.getAppContext().getPackageName(), 0).versionName;
                    value = versionName;
                } catch (android.content.pm.PackageManager.NameNotFoundException nameNotFoundException) {
                }
                return value;
            case BATTERY_INFO:
                return DeviceUtils.getBatteryInfo(AdRequester2.getAppContext());
            case SCREEN_SIZE:
                // Sent as "x,y" of the display size, for example "1080,1920".
                Point point = DeviceUtils.getDisplaySize(AdRequester2.getAppContext());
                StringBuilder screenSize = new StringBuilder();
                screenSize.append(point.x);
                screenSize.append(",");
                screenSize.append(point.y);
                return screenSize.toString();
            case APP_NAME:
                // Any exception while reading the label leaves the name empty.
                value = "";
                try {
                    PackageManager packageManager = AdRequester2.getAppContext().getPackageManager();
                    value = packageManager.getApplicationLabel(packageManager.getApplicationInfo(AdRequester2.getAppContext().getPackageName(), 0)).toString();
                } catch (Exception exception) {
                }
                return value;
            case LOCATION_INFO:
                return DeviceUtils.getRecentLocation(AdRequester2.getAppContext());
        }
        return null;
    }

    static Map<String, String> buildParams(String zoneId) {
        // The array length and the loop bound are both 22, so adding a key means growing the array
        // and raising the bound together.
        ParamKey[] keys = new ParamKey[22];
        ParamKey firstKey = ParamKey.UD_ID;
        int i = 0;
        keys[0] = firstKey;
        keys[1] = ParamKey.BELVOVIK_SDK;
        keys[2] = ParamKey.DEVICE_TYPE;
        keys[3] = ParamKey.DEVICE_NAME;
        keys[4] = ParamKey.DEVICE_ORIENTATION;
        keys[5] = ParamKey.SCALE_FACTOR;
        keys[6] = ParamKey.BN;
        keys[7] = ParamKey.CONNECTIVITY;
        keys[8] = ParamKey.PLATFORM;
        keys[9] = ParamKey.PLATFORM_VERSION;
        keys[10] = ParamKey.DO_NOT_TRACK;
        keys[11] = ParamKey.TIME_ZONE;
        keys[12] = ParamKey.MOBILE_NETWORK_CODE;
        keys[13] = ParamKey.MOBILE_COUNTRY_CODE;
        keys[14] = ParamKey.CARRIER_NAME;
        keys[15] = ParamKey.ISO;
        keys[16] = ParamKey.SYS_LOCAL;
        keys[17] = ParamKey.APP_VERSION;
        keys[18] = ParamKey.BATTERY_INFO;
        keys[19] = ParamKey.SCREEN_SIZE;
        keys[20] = ParamKey.APP_NAME;
        keys[21] = ParamKey.LOCATION_INFO;
        ParamKey[] toSend = keys;
        // A HashMap keeps no order, so the query parameters built from it come out in no fixed
        // order.
        HashMap<Object, Object> params = new HashMap<Object, Object>();
        while (i < 22) {
            ParamKey key = toSend[i];
            params.put(key.value, getParamValue(key));
            i++;
        }
        // Added after the loop. "r" is not among the 22 keys, so nothing is overwritten.
        params.put(ParamKey.ZONE_ID.value, zoneId);
        return (Map)params;
    }

    /**
     * Each constant carries the query-parameter name the server receives, so changing a value
     * renames that parameter on the wire.
     */
    public enum ParamKey {
        ZONE_ID("r"),
        CONVERSION_TYPE("type"),
        CONVERSION_CAMPAIGN_ID("campaign"),
        PLATFORM("sdk_mpl"),
        PLATFORM_VERSION("mplv"),
        DO_NOT_TRACK("dnt"),
        UD_ID("udid"),
        BELVOVIK_SDK("sdk"),
        DEVICE_TYPE("did"),
        DEVICE_NAME("dn"),
        DEVICE_ORIENTATION("o"),
        SCALE_FACTOR("sc"),
        BN("sdk_bn"),
        CONNECTIVITY("ct"),
        TIME_ZONE("sdk_tz"),
        MOBILE_NETWORK_CODE("mnc"),
        MOBILE_COUNTRY_CODE("mcc"),
        CARRIER_NAME("cn"),
        ISO("iso"),
        SYS_LOCAL("sdk_loc"),
        APP_VERSION("sdk_appv"),
        BATTERY_INFO("sdk_btl"),
        SCREEN_SIZE("sdk_ss"),
        APP_NAME("sdk_appn"),
        TOUCH_INFO("sdk_ti"),
        LOCATION_INFO("sdk_geo"),
        INSTALLED_APPS("sdk_apps");

        ParamKey(String value) {
            this.value = value;
        }

        String value;
    }

    /**
     * The value is what gets sent as sdk_mpl; only ANDROID is read in this class.
     */
    enum Platform {
        ANDROID("direct"),
        UNITY("unity"),
        CORDOVA("cordova"),
        COCOS2DX("cocos2dx"),
        XAMARIN("xamarin"),
        ADOBE_AIR("air"),
        MOPUB("mopub"),
        ADMOB("admob");

        Platform(String value) {
            this.value = value;
        }

        String value;
    }

    /**
     * Prefixes for udid that tell which kind of id follows: an advertising id or a hashed device
     * id.
     */
    enum IdPrefix {
        ADV("ifa:"),
        SHA("sha:");

        IdPrefix(String value) {
            this.value = value;
        }

        String value;
    }
}
