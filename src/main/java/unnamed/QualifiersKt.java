package unnamed;

import kotlin.jvm.functions.Function0;

/** The parameters of a view model that takes none (ViewModelLazyKt). */
public final class QualifiersKt {
    public static final Function0<Object[]> emptyParameters() {
        return new Function0<Object[]>() {
            @Override
            public Object[] invoke() {
                return new Object[0];
            }
        };
    }
}
