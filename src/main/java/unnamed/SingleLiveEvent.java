package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Live data whose observer, added through observe(), receives each value set on it only once.
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public static final SingleLiveEvent.Companion Companion = new SingleLiveEvent.Companion((DefaultConstructorMarker) null);
    private static final String TAG = SingleLiveEvent.class.getSimpleName();

    /**
     * Set by every setValue() and cleared by the wrapping observer, so one value set reaches the observer
     * at most once.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }

    @Override
    public final void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        hasActiveObservers();
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                // Checks and clears the flag in one atomic step, so repeated dispatches of the
                // same set deliver only once.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
