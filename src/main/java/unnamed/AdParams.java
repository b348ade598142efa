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

/**
 * Collects the device and app values sent as query parameters of a zone request.
 * AdRequester2.getInstance must have been called first.
 */
public final class AdParams {
    private static long lastId = -1L;

    /**
     * Throws IllegalStateException when no context is set. Keys without a case here return null.
     */
    private static String getParamValue(ParamKey paramKey) {
        boolean bool;
        if (AdRequester2.getAppContext() == null)
            throw new IllegalStateException(AdRequester2.class.getSimpleName() + " has not been initialized correctly");
        switch (paramKey) {
            case BELVOVIK_SDK:
                return "2.4.0";
            case BN:
                return AdRequester2.getAppContext().getPackageName();
            // Prefers the advertising id as "ifa:<id>"; otherwise sends the SHA-1 hex of
            // ANDROID_ID as "sha:<hex>", or only "sha:" when ANDROID_ID is null.
            case UD_ID:
                String str = AdvertisingIdHelper.getAdvertisingId(AdRequester2.getAppContext());
                if (str != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(IdPrefix.ADV.value);
                    stringBuilder.append(str);
                    return stringBuilder.toString();
                }
                str = Settings.Secure.getString(AdRequester2.getAppContext().getContentResolver(), "android_id");
                if (str == null) {
                    str = "";
                } else {
                    str = DeviceUtils.sha1Hex(str);
                }
                StringBuilder stringBuilder1 = new StringBuilder();
                stringBuilder1.append(IdPrefix.SHA.value);
                stringBuilder1.append(str);
                return stringBuilder1.toString();
            case DEVICE_TYPE:
                return DeviceUtils.getDeviceClass(AdRequester2.getAppContext());
            case DEVICE_NAME:
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(Build.MANUFACTURER);
                stringBuilder2.append(",");
                stringBuilder2.append(Build.MODEL);
                return stringBuilder2.toString();
            case DEVICE_ORIENTATION:
                return DeviceUtils.getOrientation(AdRequester2.getAppContext());
            case SCALE_FACTOR:
                return String.valueOf(DeviceUtils.getDensity(AdRequester2.getAppContext()));
            case TIME_ZONE:
                // Pattern "Z" gives sign and four digits, e.g. "+0200" at UTC+2. Formatting the
                // current date makes the value follow daylight saving.
                TimeZone timeZone = TimeZone.getDefault();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("Z", Locale.US);
                simpleDateFormat.setTimeZone(timeZone);
                return simpleDateFormat.format(new Date());
            case CONNECTIVITY:
                return AdRequester2.getConnectionType();
            case MOBILE_NETWORK_CODE:
                // The operator code is the three-digit MCC followed by the MNC: "310260" gives MNC
                // "260" here and MCC "310" below. Empty or null sends "".
                str = AdRequester2.getCarrierCode();
                if (TextUtils.isEmpty(str))
                    return "";
                return str.substring(3);
            case MOBILE_COUNTRY_CODE:
                str = AdRequester2.getCarrierCode();
                if (TextUtils.isEmpty(str))
                    return "";
                return str.substring(0, 3);
            case CARRIER_NAME:
                return AdRequester2.getTelephony().getNetworkOperatorName();
            case ISO:
                return AdRequester2.getTelephony().getNetworkCountryIso();
            case PLATFORM:
                return Platform.ANDROID.value;
            case PLATFORM_VERSION:
                str = Build.VERSION.RELEASE;
                return str;
            case DO_NOT_TRACK:
                // "1" when limit-ad-tracking is on, otherwise "0".
                if (AdvertisingIdHelper.isLimitAdTrackingEnabled2(AdRequester2.getAppContext())) {
                    bool = true;
                } else {
                    bool = false;
                }
                if (bool)
                    return "1";
                return "0";
            case SYS_LOCAL:
                return Locale.getDefault().toString();
            case APP_VERSION:
                // Sends "" when the package info cannot be found.
                str = "";
                try {
                    String str1 = AdRequester2.getAppContext().getPackageManager().getPackageInfo(AdRequester2.getAppContext().getPackageName(), 0).versionName;
                    str = str1;
                } catch (android.content.pm.PackageManager.NameNotFoundException nameNotFoundException) {
                }
                return str;
            case BATTERY_INFO:
                return DeviceUtils.getBatteryInfo(AdRequester2.getAppContext());
            case SCREEN_SIZE:
                // Sent as "width,height", e.g. "1080,1920".
                Point point = DeviceUtils.getDisplaySize(AdRequester2.getAppContext());
                StringBuilder stringBuilder4 = new StringBuilder();
                stringBuilder4.append(point.x);
                stringBuilder4.append(",");
                stringBuilder4.append(point.y);
                return stringBuilder4.toString();
            case APP_NAME:
                // Sends "" if the label cannot be read.
                str = "";
                try {
                    PackageManager packageManager = AdRequester2.getAppContext().getPackageManager();
                    str = packageManager.getApplicationLabel(packageManager.getApplicationInfo(AdRequester2.getAppContext().getPackageName(), 0)).toString();
                } catch (Exception exception) {
                }
                return str;
            case LOCATION_INFO:
                return DeviceUtils.getRecentLocation(AdRequester2.getAppContext());
        }
        return null;
    }

    /**
     * Sends exactly the 22 keys listed here, plus the zone id under "r". CONVERSION_TYPE,
     * CONVERSION_CAMPAIGN_ID, TOUCH_INFO and INSTALLED_APPS are not sent. Adding a key means
     * changing the array size and the loop bound together.
     */
    static Map<String, String> buildParams(String paramString) {
        ParamKey[] arrayOfParamKey = new ParamKey[22];
        ParamKey paramKey5 = ParamKey.UD_ID;
        int i = 0;
        arrayOfParamKey[0] = paramKey5;
        arrayOfParamKey[1] = ParamKey.BELVOVIK_SDK;
        arrayOfParamKey[2] = ParamKey.DEVICE_TYPE;
        arrayOfParamKey[3] = ParamKey.DEVICE_NAME;
        arrayOfParamKey[4] = ParamKey.DEVICE_ORIENTATION;
        arrayOfParamKey[5] = ParamKey.SCALE_FACTOR;
        arrayOfParamKey[6] = ParamKey.BN;
        arrayOfParamKey[7] = ParamKey.CONNECTIVITY;
        arrayOfParamKey[8] = ParamKey.PLATFORM;
        arrayOfParamKey[9] = ParamKey.PLATFORM_VERSION;
        arrayOfParamKey[10] = ParamKey.DO_NOT_TRACK;
        arrayOfParamKey[11] = ParamKey.TIME_ZONE;
        arrayOfParamKey[12] = ParamKey.MOBILE_NETWORK_CODE;
        arrayOfParamKey[13] = ParamKey.MOBILE_COUNTRY_CODE;
        arrayOfParamKey[14] = ParamKey.CARRIER_NAME;
        arrayOfParamKey[15] = ParamKey.ISO;
        arrayOfParamKey[16] = ParamKey.SYS_LOCAL;
        arrayOfParamKey[17] = ParamKey.APP_VERSION;
        arrayOfParamKey[18] = ParamKey.BATTERY_INFO;
        arrayOfParamKey[19] = ParamKey.SCREEN_SIZE;
        arrayOfParamKey[20] = ParamKey.APP_NAME;
        arrayOfParamKey[21] = ParamKey.LOCATION_INFO;
        ParamKey[] arrayOfParamKey1 = arrayOfParamKey;
        HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
        while (i < 22) {
            ParamKey paramKey = arrayOfParamKey1[i];
            hashMap.put(paramKey.value, getParamValue(paramKey));
            i++;
        }
        hashMap.put(ParamKey.ZONE_ID.value, paramString);
        return (Map)hashMap;
    }

    /**
     * Each value is the query-parameter name on the wire; changing one changes what the server
     * receives.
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

        ParamKey(String param2String1) {
            this.value = param2String1;
        }

        String value;
    }

    /**
     * The value is what PLATFORM sends; this code only sends ANDROID's.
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

        Platform(String param2String1) {
            this.value = param2String1;
        }

        String value;
    }

    /**
     * Tells the server which kind of id UD_ID carries.
     */
    enum IdPrefix {
        ADV("ifa:"),
        SHA("sha:");

        IdPrefix(String param2String1) {
            this.value = param2String1;
        }

        String value;
    }
}
