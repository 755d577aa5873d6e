package unnamed;

import pl.nortara.model.settings.TimeSettings;

/**
 * Presenter of the controller date, time and location screen.
 */
public interface ConfigDateTimePresenter {

    void loadSettings();

    void saveSettings(TimeSettings timeSettings);

    void onDestroy();
}
