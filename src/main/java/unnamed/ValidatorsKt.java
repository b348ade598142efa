/*
 * Input checks for password, email and phone strings, plus the date one month ahead as yyyy-MM-dd
 * text.
 */
package unnamed;

import android.text.format.DateFormat;
import android.util.Patterns;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class ValidatorsKt {
    public static final String nextMonthDate() {
        Calendar calender = Calendar.getInstance();
        // Field 2 is Calendar.MONTH. Adding one month keeps the day, unless the next month is
        // shorter, in which case Calendar moves it to that month's last day.
        calender.add(2, 1);
        CharSequence charSequence = "yyyy-MM-dd";
        Intrinsics.checkExpressionValueIsNotNull(calender, "calender");
        return DateFormat.format(charSequence, calender.getTime()).toString();
    }

    public static final boolean isValidPassword(String receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        // Only length counts: "abcde" fails and "abcdef" passes.
        if (receiver$0.length() >= 6) {
            return true;
        }
        return false;
    }

    public static final boolean isValidEmail(String receiver$0) {
        boolean z = false;
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        CharSequence charSequence = (CharSequence) receiver$0;
        if (charSequence.length() > 0) {
            z = true;
        }
        // An empty string fails before the pattern is tried.
        if (!z || !Patterns.EMAIL_ADDRESS.matcher(charSequence).matches()) {
            return false;
        }
        return true;
    }

    public static final boolean isValidPhoneNumber(String receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        // Only length is checked, so any ten characters pass, digits or not.
        if (receiver$0.length() >= 10) {
            return true;
        }
        return false;
    }
}
