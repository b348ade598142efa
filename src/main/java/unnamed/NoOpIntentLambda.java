package unnamed;

import android.content.Intent;

/**
 * Function of one Intent that only checks its argument for null and returns cyf.a.
 */
public final class NoOpIntentLambda extends dbw implements daq {
    public static final NoOpIntentLambda INSTANCE = new NoOpIntentLambda();

    @Override
    public Object a(Object obj) {
        invoke((Intent) obj);
        return cyf.a;
    }

    public final void invoke(Intent receiver$0) {
        dbv.b(receiver$0, "receiver$0");
    }

    public NoOpIntentLambda() {
        super(1);
    }
}
