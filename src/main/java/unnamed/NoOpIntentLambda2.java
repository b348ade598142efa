package unnamed;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function of one Intent that only checks its argument for null and returns Unit.
 */
public final class NoOpIntentLambda2 extends Lambda implements Function1 {
    public static final NoOpIntentLambda2 INSTANCE = new NoOpIntentLambda2();

    @Override
    public Object invoke(Object obj) {
        invoke((Intent) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Intent receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
    }

    public NoOpIntentLambda2() {
        super(1);
    }
}
