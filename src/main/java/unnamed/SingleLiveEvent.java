package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data whose observer, added through observe(), receives each value set on it only once.
 */
public final class SingleLiveEvent<T> extends lt<T> {
    public static final SingleLiveEvent.Companion Companion = new SingleLiveEvent.Companion((dbs) null);
    private static final String TAG = SingleLiveEvent.class.getSimpleName();

    /**
     * Set by every b() and cleared by the wrapping observer, so one value set reaches the observer
     * at most once.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    /**
     * Goes through b(), so clearing also sets pending.
     */
    private final void clearValue() {
        b((T) null);
    }

    @Override
    public void a(T value) {
        super.a(value);
        clearValue();
    }

    @Override
    public void b(T t) {
        this.pending.set(true);
        super.b(t);
    }

    public final void observe(lo owner, final lu<T> observer) {
        dbv.b(owner, "owner");
        dbv.b(observer, "observer");
        d();
        super.a(owner, new lu<T>() {
            @Override
            public final void a(T value) {
                // Checks and clears the flag in one atomic step, so repeated dispatches of the
                // same set deliver only once.
                if (pending.compareAndSet(true, false)) {
                    observer.a(value);
                }
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(dbs marker) {
            this();
        }
    }
}
