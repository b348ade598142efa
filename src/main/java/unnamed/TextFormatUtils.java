package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/** Label text with a plain part and a bold part, as in "Don't have an account? Sign up". */
public final class TextFormatUtils {
    public static CharSequence getFormattedText(Context context, String plain, String bold) {
        SpannableStringBuilder text = new SpannableStringBuilder(plain).append(' ');
        int start = text.length();
        text.append(bold);
        text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
