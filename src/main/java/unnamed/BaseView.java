package unnamed;

/**
 * Base of the presenter contracts that screens hold (NetworkSettingsView, LoadingView, SceneView,
 * TransmitterConfigView, ...). The screens forward their lifecycle through it; a presenter
 * overrides only the calls it acts on.
 */
public interface BaseView {

    default void onResume() {
    }

    default void onPause() {
    }

    default void onDestroy() {
    }

    /** Called by SceneAssignedTransmittersFragment once its scene is set. */
    default void start() {
    }

    /** Called by LoginFragment before it reads the saved credentials. */
    default void loadPreferences() {
    }

    /** Called by DevicesTransmitterConfigFragment when its view is created. */
    default void loadConfiguration() {
    }

    /** Called by LoginFragment; mode 1 is a local IP, 2 a DDNS address. */
    default void login(String login, String password, String address, String port, int mode, boolean remember) {
    }
}
