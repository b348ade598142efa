package unnamed;

import android.os.Parcelable;

import java.lang.reflect.Type;

/**
 * Interface for ad containers returned by an ad request.
 * Used to wrap multiple ad types (for polymorphism).
 */
public interface AdContent extends Parcelable {
    /**
     * Must return the runtime type of the ad object. Used to determine the ad object type at runtime,
     * by respective components.
     */
    public Type getAdType();
}
