package unnamed;

import android.content.Context;

import org.json.JSONArray;

/** Reports the event groups this device is set to report (DeviceInfo's setting), while there are any. */
public class GroupReporter extends BaseWorker {

    public GroupReporter(Context context) {
        super(context);
    }

    @Override
    public String getKey() {
        return "groups";
    }

    @Override
    protected Object sample() {
        JSONArray groups = new JSONArray(DeviceInfo.getInstance(context).loadEventGroups(context));
        return groups.length() > 0 ? groups : null;
    }
}
