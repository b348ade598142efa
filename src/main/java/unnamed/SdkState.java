package unnamed;

import android.content.Context;
import android.util.Log;

public final class SdkState {

    private static SdkState instance;
    private static boolean testOverride = false;

    private Context appContext;

    /**
     * Gives the library the application's context; the application calls this in onCreate.
     */
    public static void initialize(Context context) {
        instance = new SdkState();
        instance.appContext = context.getApplicationContext();
    }

    /**
     * With test mode on, requests ask for the test zones, as on an emulator.
     */
    public static void setTestMode(boolean testMode) {
        testOverride = testMode;
    }

    /**
     * Emulators always count as test environments; on other devices testOverride decides.
     */
    public static boolean isTestEnvironment() {

        if (DeviceUtils.isEmulator()) {
            return true;
        }

        return testOverride;
    }


    /**
     * Logs and returns null instead of throwing when no instance exists, so callers must check for
     * null.
     */
    public static Context getAppContext() {
        if (instance == null) {
            Log.e("[Example_SDK]", "Example SDK has not been initialised yet. Please check that you have called ExampleSdk.initialize(Context)");
            return null;
        }
        return instance.appContext;
    }


}
