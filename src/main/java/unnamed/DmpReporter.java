/*
 * Builds one timestamped JSON sample per interval, with the connection type, battery, orientation
 * and device class. A JSONException turns the whole sample into null, which BaseWorker skips.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the device's state: its network, battery, orientation and class. */
public class DmpReporter extends BaseWorker {

    public DmpReporter(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        return "dmp";
    }

    @Override
    protected Object sample() {
        // Its result is discarded; the call is made before the static getConnectionType below.
        AdRequester2.getInstance(context);
        try {
            return new JSONObject().put("time", System.currentTimeMillis())
                    .put("connection", AdRequester2.getConnectionType())
                    .put("battery", DeviceUtils.getBatteryInfo(context))
                    .put("orientation", DeviceUtils.getOrientation(context))
                    .put("device", DeviceUtils.getDeviceClass(context));
        } catch (JSONException e) {
            return null;
        }
    }
}
