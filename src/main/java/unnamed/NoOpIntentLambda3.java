package unnamed;

import android.content.Intent;

/**
 * Function of one Intent that only checks its argument for null and returns cyf.a.
 */
public final class NoOpIntentLambda3 extends dbw implements daq {
    public static final NoOpIntentLambda3 INSTANCE = new NoOpIntentLambda3();

    @Override
    public Object a(Object obj) {
        invoke((Intent) obj);
        return cyf.a;
    }

    public final void invoke(Intent receiver$0) {
        dbv.b(receiver$0, "receiver$0");
    }

    public NoOpIntentLambda3() {
        super(1);
    }
}
