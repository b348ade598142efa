package unnamed;

import android.content.Intent;

/**
 * Function of one Intent that only checks its argument for null and returns cyf.a.
 */
public final class NoOpIntentLambda2 extends dbw implements daq {
    public static final NoOpIntentLambda2 INSTANCE = new NoOpIntentLambda2();

    @Override
    public Object a(Object obj) {
        invoke((Intent) obj);
        return cyf.a;
    }

    public final void invoke(Intent receiver$0) {
        dbv.b(receiver$0, "receiver$0");
    }

    public NoOpIntentLambda2() {
        super(1);
    }
}
