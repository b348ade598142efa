/*
 * Observes LiveData for the lifecycle owner and calls func only with non-null values, skipping
 * null emissions. Each argument must be non-null, or Intrinsics throws before observing starts.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataKt {
    public static final <T> void observeNonNull(LiveData<T> receiver$0, LifecycleOwner owner, final Function1<? super T, Unit> func) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "receiver$0");
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        Intrinsics.checkParameterIsNotNull(func, "func");
        receiver$0.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                if (value != null) {
                    func.invoke(value);
                }
            }
        });
    }
}
