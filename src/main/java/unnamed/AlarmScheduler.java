/*
 * Schedules repeating broadcasts to MyAlarm through AlarmManager. A six-hour alarm and a
 * twelve-hour alarm both start at once and carry the data-usage figure, and a daily alarm is
 * anchored at a UTC timestamp. Each kind owns a fixed PendingIntent request code (0 six-hour, 1
 * daily, 2 twelve-hour), so rescheduling a kind replaces its earlier alarm, and cancelAlarm can
 * reach all three by code. The six- and twelve-hour paths also store the manager and the intent in
 * the fields that cancelAlarm checks first.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caldavio.moolahsystem.pairdevice.MyAlarm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AlarmScheduler {
    /**
     * 6 h × 3,600,000 ms per hour = 21,600,000 ms; the twelve-hour value below is 12 × 3,600,000 =
     * 43,200,000.
     */
    public static long SIX_HOUR_INTERVAL = 21600000;
    public static long TWELVE_HOUR_INTERVAL = 43200000;
    private Context context;
    private AlarmManager alarmManager = null;
    private PendingIntent pendingIntent = null;

    public AlarmScheduler(Context context) {
        this.context = context;

    }

    /**
     * Reads an ISO-8601 UTC timestamp with milliseconds and a literal Z. On a ParseException the
     * stack trace is printed and the calendar still holds the current time from getInstance, so an
     * unparsable string schedules from now.
     */
    private Calendar parseDateTime(String dateTime) {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date dateAndTime = inputFormat.parse(dateTime);
            calendar.setTime(dateAndTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Acts only after a six- or twelve-hour scheduling on this instance has set both fields. It
     * then cancels the stored intent and rebuilds intents for request codes 0 to 2 without extras,
     * which still match because PendingIntent equality ignores extras.
     */
    public void cancelAlarm() {
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            for (int requestCode = 0; requestCode <= 2; requestCode++) {
                alarmManager.cancel(PendingIntent.getBroadcast(context, requestCode, new Intent(context, MyAlarm.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
        }
    }

    public void scheduleSixHourAlarm(double datausage) {

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, MyAlarm.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(MyAlarm.EXTRA_IS_MONITOR_SERVICE, true);
        bundle.putDouble(MyAlarm.EXTRA_DATA_USAGE, datausage);
        bundle.putBoolean(MyAlarm.EXTRA_IS_FROM_APP_USAGE, false);
        alarmIntent.putExtras(bundle);
        // FLAG_UPDATE_CURRENT swaps the extras of an existing code-0 intent, so the newest usage
        // value is delivered. setRepeating with a matching intent replaces the previous alarm, and
        // the first trigger is the current time, so it fires at once.
        pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                SIX_HOUR_INTERVAL, pendingIntent);
    }


    public void scheduleDailyAlarm(String endtime) {
        AlarmManager alarMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, MyAlarm.class);
        // A local variable, so cancelAlarm reaches this code-1 alarm only through its request-code
        // loop; the intent carries no extras. A start time already past fires at once, then
        // repeats about daily, with the system free to batch it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarMgr.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                parseDateTime(endtime).getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                pendingIntent);
    }

    public void scheduleTwelveHourAlarm(double datausage) {

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, MyAlarm.class);
        Bundle bundle = new Bundle();
        bundle.putDouble(MyAlarm.EXTRA_DATA_USAGE, datausage);
        bundle.putBoolean(MyAlarm.EXTRA_IS_FROM_APP_USAGE, true);
        alarmIntent.putExtras(bundle);
        pendingIntent = PendingIntent.getBroadcast(context, 2, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                TWELVE_HOUR_INTERVAL, pendingIntent);
    }

    /** The service-usage report (MyAlarm's monitorService call) every six hours, from now on. */
    public void prepare(double datausage) {
        scheduleSixHourAlarm(datausage);
    }

    /**
     * The app-usage report every twelve hours, from now on, and the daily re-check of the pairing
     * from the end of the Auto-Pay enrolment that the login brought back (LoginPrefKeys.AUTOPAY_END).
     */
    public void start(double datausage) {
        scheduleTwelveHourAlarm(datausage);
        String autopayEnd = PrefsHelper.getString(context, PrefKeys.LoginPrefKeys.AUTOPAY_END);
        if (autopayEnd != null) {
            scheduleDailyAlarm(autopayEnd);
        }
    }

    /** Both usage reports. */
    public void schedule(double datausage) {
        prepare(datausage);
        start(datausage);
    }
}
