package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.controller.ControllerManager;
import pl.nortara.model.settings.TimeSettings;

/**
 * Presenter of the controller date, time and location screen: reads and saves the controller's
 * time settings and passes the dates and times picked in its dialogs to the screen while it is
 * in front. The screen releases it in onDestroy; answers arriving later check the screen's state.
 */
public class ConfigDateTimePresenterImpl implements ConfigDateTimePresenter {

    public Context context;
    public ConfigDateTimeView view;

    public ConfigDateTimePresenterImpl(Context context, ConfigDateTimeView view) {
        this.context = context;
        this.view = view;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadSettings() {
        view.showLoading(true);
        ControllerManager.fetchTimeSettings(new ControllerManager.OnTimeSettingsResponse() {
            @Override
            public void onSuccess(TimeSettings settings) {
                if (view.isAdded()) {
                    view.showLoading(false);
                    view.showTimeSettings(settings);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view.isAdded()) {
                    view.showLoading(false);
                }
                ErrorToaster.showDefaultError(error);
            }
        });
    }

    /** The saved location also feeds the sunrise and sunset times used by the timers. */
    @Override
    public void saveSettings(final TimeSettings timeSettings) {
        view.showLoading(true);
        ControllerManager.setTimeSettings(timeSettings, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                AppSettings2.getInstance().getLocation().setLatitude(timeSettings.getLatitude());
                AppSettings2.getInstance().getLocation().setLongitude(timeSettings.getLongitude());
                AppSettings2.getInstance().getLocation().setAltitude(timeSettings.getAltitude());
                if (view.isAdded()) {
                    view.showLoading(false);
                    view.onSaved();
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view.isAdded()) {
                    view.showLoading(false);
                }
                ErrorToaster.showDefaultError(error);
            }
        });
    }

    public void onEvent(DateChangedEvent event) {
        if (view.isResumed()) {
            view.onDateSet(event.getYear(), event.getMonth(), event.getDay());
        }
    }

    public void onEvent(TimeChangedEvent event) {
        if (view.isResumed()) {
            view.onTimeSet(event.getHour(), event.getMinute());
        }
    }
}
