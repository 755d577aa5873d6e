package unnamed;

/** Callbacks of a scene element row: temperature change, reset and start of loading. */
public interface ElementCallbacks {

    void onTemperatureChanged(int temperature);

    void onReset();

    void onLoadingStarted();
}
