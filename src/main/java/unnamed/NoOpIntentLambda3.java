package unnamed;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function of one Intent that only checks its argument for null and returns Unit.
 */
public final class NoOpIntentLambda3 extends Lambda implements Function1 {
    public static final NoOpIntentLambda3 INSTANCE = new NoOpIntentLambda3();

    @Override
    public Object invoke(Object obj) {
        invoke((Intent) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Intent receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
    }

    public NoOpIntentLambda3() {
        super(1);
    }
}
