package unnamed;

import android.content.Context;

/**
 * Keys of the preference store (PrefsHelper) and of the server's JSON replies.
 */
public final class PrefKeys {
    /** JSON keys of a server reply: its outcome and the message to show. */
    public static final String RESPONSE_STATUS = "success";
    public static final String RESPONSE_MESSAGE = "message";

    public static final String LOGIN_STATUS = "login_status";
    public static final String registerStatus = "register_status";
    public static final String CUSTOMIZATION_STATUS = "customization_status";
    /** The coin balance last fetched from the server; usage reports send it as the user's points. */
    public static final String MULAAH_SCORE = "mulaah_score";
    public static final String POINTS = MULAAH_SCORE;

    /** The paired device (PairYourDeviceActivity) that the alarms report for. */
    public static final class PairKeys {
        public static final String USER_ID = "pair_user_id";
        public static final String IMEI = "pair_imei";
        public static final String PHONE = "pair_phone";
        public static final String SIM = "pair_sim";
    }

    /** The Auto-Pay enrolment a login brings back. */
    public static final class LoginPrefKeys {
        public static final String AUTOPAY_ENROLLED = "autopay_enrolled";
        public static final String AUTOPAY_STATUS = "autopay_status";
        public static final String AUTOPAY_START = "autopay_start";
        public static final String AUTOPAY_END = "autopay_end";
    }

    /** Records that the server accepted this user's pairing: the alarms report usage for them from now on. */
    public static void updateUserStatus(Context context, String userId) {
        PrefsHelper.putString(context, PairKeys.USER_ID, userId);
    }
}
