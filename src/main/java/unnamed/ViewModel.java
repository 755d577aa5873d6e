package unnamed;

/**
 * AndroidX's lifecycle ViewModel under the name the app uses.
 */
public abstract class ViewModel extends androidx.lifecycle.ViewModel {
}
