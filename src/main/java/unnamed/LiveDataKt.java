package unnamed;

import androidx.lifecycle.LiveData;

public final class LiveDataKt {
    /**
     * Observes for owner, but calls func only for non-null values. Null values are dropped
     * silently.
     */
    public static final <T> void observeNonNull(LiveData<T> receiver$0, lo owner, final daq<? super T, cyf> func) {
        dbv.b(receiver$0, "receiver$0");
        dbv.b(owner, "owner");
        dbv.b(func, "func");
        receiver$0.a(owner, new lu<T>() {
            @Override
            public final void a(T value) {
                if (value != null) {
                    func.a(value);
                }
            }
        });
    }
}
