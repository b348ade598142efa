/*
 * Random helpers: an integer drawn from a closed range, and a string of random digits and letters
 * built on it.
 */
package unnamed;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntRange;

public final class RandomKt {
    public static final int randomInRange(ClosedRange<Integer> receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        // The result runs from start to end minus one, because nextInt excludes its bound: 0..62
        // gives 0 to 61. An end equal to start makes nextInt throw.
        return new Random().nextInt(((Number) receiver$0.getEndInclusive()).intValue() - ((Number) receiver$0.getStart()).intValue()) + ((Number) receiver$0.getStart()).intValue();
    }

    public static final String randomString(String receiver$0, int length) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        String result = "";
        int index = 1;
        // A length below 1 returns the empty string.
        if (1 <= length) {
            while (true) {
                // The 62-character alphabet and the range 0..62 give indices 0 to 61, so charAt
                // stays in bounds.
                int charCount = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".length();
                result = result + "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
                        .charAt(randomInRange(new IntRange(0, charCount)));
                if (index == length) {
                    return result;
                }
                index++;
            }
        }
        return result;
    }
}
