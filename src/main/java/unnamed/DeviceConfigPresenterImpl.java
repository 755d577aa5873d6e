/*
 * Connects the configuration screen to ReceiverManager calls and to EventBus dialog events. A load
 * fetches the full configuration. A counter reset runs a manager call whose success reloads the
 * configuration. A successful save posts events that clear the save state and close the screen.
 * Dialog results from the bus are forwarded to the matching DeviceConfigView group. Asynchronous
 * callbacks check view, which onDestroy clears, so late responses skip the screen.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;

import pl.nortara.command.Status;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;

/**
 * Presenter of the receiver and sensor configuration screens: loads and saves the device's full
 * configuration, resets its counters, and passes the values picked in the screens' dialogs to the
 * screen. A successful save closes the configuration activity.
 */
public class DeviceConfigPresenterImpl implements DeviceConfigPresenter {

    public Context context;
    public DeviceConfigView view;
    public Device device;

    public DeviceConfigPresenterImpl(Context context, DeviceConfigView view) {
        this.context = context;
        this.view = view;
        // Registration here means every instance must reach onDestroy, or the bus keeps it and it
        // goes on receiving dialog events.
        EventBus.getDefault().register(this);
    }

    public DeviceConfigPresenterImpl(Context context, DeviceConfigView view, Device device) {
        this(context, view);
        this.device = device;
    }

    @Override
    public void loadConfiguration(Device device) {
        this.device = device;
        // Progress is switched off again either by the success branch or by failed.
        view.showProgress(true);
        ReceiverManager.fetchDeviceFullConfiguration(device, new ReceiverManager.OnConfigConfigurationListener() {
            @Override
            public void onSuccess(FullDeviceConfiguration configuration) {
                // The response can arrive after onDestroy, when view is already null.
                if (view != null) {
                    view.showProgress(false);
                    view.configurationLoaded(configuration);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    @Override
    public void writeConfiguration(FullDeviceConfiguration configuration, Device device) {
        ReceiverManager.saveDeviceConfiguration(configuration, device, new ReceiverManager.OnConfigurationSaveListener() {
            @Override
            public void onSuccess(Status status, String response) {
                if (view != null) {
                    view.showProgress(false);
                    view.showToast(R.string.configuration_saved);
                }
                // Both events are posted even when the view is gone, so every successful save
                // clears the save state and asks to finish.
                EventBus.getDefault().post(new SaveStateEvent(false));
                EventBus.getDefault().post(new FinishEvent());
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    @Override
    public void saveConfiguration(final Device device, FullDeviceConfiguration configuration) {
        // The listener from reloaded fetches the configuration again once the reset succeeds.
        ReceiverManager.resetThresholdCounter(device, configuration, reloaded(device));
    }

    @Override
    public void sendValue(Device device, int id) {
        ReceiverManager.resetAccEvent(device, reloaded(device));
    }

    /** After a reset the configuration is read again to show the new counters. */
    public final OnSuccessResponseListener reloaded(final Device device) {
        return new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                // Once the screen is destroyed, no new fetch is started.
                if (view != null) {
                    loadConfiguration(device);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        };
    }

    public final void failed(pl.nortara.command.Error error) {
        if (view != null) {
            view.showProgress(false);
        }
        // The error toast is shown whether or not a view is still attached.
        ErrorToaster.showDeviceConfigurationError(error);
    }

    public void onEvent(ResetCounterEvent event) {
        // Only requests with resetEnergy set are handled here. Success reloads the configuration
        // through reloaded.
        if (view != null && event.resetEnergy) {
            view.showProgress(true);
            ReceiverManager.resetDeviceValues(event.device, true, null, reloaded(event.device));
        }
    }

    /** The lists of the screens: code 0 is a state list, any other code an option list. */
    public void onEvent(RangeChangedEvent event) {
        if (view == null) {
            return;
        }
        if (event.getRequestCode() == 0) {
            view.stateSelected(event.getValue());
        } else {
            view.optionSelected(event.getValue(), event.getRequestCode());
        }
    }

    public void onEvent(TimeDelayEvent event) {
        if (view != null) {
            view.timeSelected(event.seconds, event.field);
        }
    }

    public void onEvent(TimeSelectedEvent event) {
        if (view != null) {
            // Converts the picked time to seconds, for example 1 h 2 min 5 s gives 3600 + 120 + 5
            // = 3725. The picker id is used as the field code.
            view.timeSelected(event.getHour() * 3600 + event.getMinute() * 60 + event.getSecond(), event.getPickerId());
        }
    }

    public void onEvent(LevelChangedEvent event) {
        if (view != null) {
            view.valueSelected(event.value, event.mode);
        }
    }

    public void onEvent(AdvanceSettingsEvent event) {
        if (view != null) {
            view.valueSelected(event.value, event.param);
        }
    }

    /** A value or price dialog's value also reaches the screens as a ConfigValueEvent typed by its level. */
    public void onEvent(Measurement measurement) {
        if (view != null) {
            view.measurementReceived(measurement);
            // The view gets the measurement first. Both numbers are then narrowed by int casts to
            // build the ConfigValueEvent.
            view.onValueChanged(new ConfigValueEvent((int) measurement.getValue(), (int) measurement.level));
        }
    }

    public void onEvent(NumberPickedEvent event) {
        if (view != null) {
            view.valueSelected(event.getValue(), event.getAction());
        }
    }

    public void onEvent(IntervalPickedEvent event) {
        if (view != null) {
            // The minutes are passed unchanged as the time argument, so handlers of this field
            // receive minutes.
            view.timeSelected(event.minutes, event.field);
        }
    }

    public void onEvent(ConfigValueEvent event) {
        if (view != null) {
            view.onValueChanged(event);
        }
    }

    public void onEvent(ConfigUpdateEvent event) {
        if (view != null) {
            view.configUpdated(event);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // Unregistering stops further dialog events. Clearing view makes pending manager callbacks
        // skip the screen.
        EventBus.getDefault().unregister(this);
        view = null;
    }
}
