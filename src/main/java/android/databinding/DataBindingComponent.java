package android.databinding;

/**
 * Normally made by the data-binding annotation processor; the 1.3.1 runtime expects the app to hold it.
 * Empty: the app has no instance binding adapters.
 */
public interface DataBindingComponent {
}
