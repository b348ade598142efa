package androidx.databinding;

/**
 * The data-binding component interface the runtime names and a data-binding compiler generates: this app's
 * bindings use no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
