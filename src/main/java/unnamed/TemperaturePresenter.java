package unnamed;

import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.nortara.managers.logical.LogicalManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.logical.json.temperature.Devices;
import pl.nortara.model.logical.json.temperature.TemperatureJson;

/**
 * Presenter of the temperature controller editor: loads the controller's configuration, passes
 * the edits made in its tabs and dialogs to the editor, and saves the result.
 */
public class TemperaturePresenter {

    public TemperatureView view;

    public TemperaturePresenter(TemperatureView view) {
        this.view = view;
    }

    public void start() {
        EventBus.getDefault().register(this);
    }

    public void loadConfiguration(int id) {
        view.setLoading(true);
        LogicalManager.getLogicalTemperatureFunctionConfig(id, new LogicalManager.OnLogicalFunctionResponseListener() {
            @Override
            public void onSuccess(TemperatureJson configuration) {
                if (view != null) {
                    view.onDataLoaded(configuration);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.setLoading(false);
                }
                ErrorToaster.showDefaultError(error);
            }
        });
    }

    public void save(int id, FuncType funcType, TemperatureJson configuration) {
        LogicalManager.saveLogicalFunctionConfig(id, funcType, configuration, new LogicalManager.OnLogicalFunctionResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setLoading(false);
                    view.dismiss();
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.setLoading(false);
                }
                ErrorToaster.showDefaultError(error);
            }
        });
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        view = null;
    }

    /** From the value dialogs; the index is the ValueKeyResolver key. */
    public void onEvent(TemperatureChangedEvent event) {
        if (view != null) {
            view.onValueChanged(event.getValue(), event.getIndex());
        }
    }

    /** Pickers 3 (day) and 4 (night) belong to this editor. */
    public void onEvent(TimeChangedEvent event) {
        if (view != null && (event.getPickerId() == 3 || event.getPickerId() == 4)) {
            view.onTimeChanged(String.format(Locale.US, "%02d:%02d", event.getHour(), event.getMinute()), event.getPickerId());
        }
    }

    public void onEvent(ReceiversSelectedEvent event) {
        if (view != null) {
            view.onOutputDevicesAdded(event.receivers);
        }
    }

    /** A sensor picked in the add-device dialog (no card) becomes the input device. */
    public void onEvent(CategoryEvent event) {
        if (view != null && event.getCard() == null && event.getObject() instanceof Sensor) {
            List<Sensor> sensors = new ArrayList<>();
            sensors.add((Sensor) event.getObject());
            view.onInputDevicesChosen(sensors);
        }
    }

    /** The mode chooser (request code 1) sends 1 for normal and 2 for inverse. */
    public void onEvent(RangeChangedEvent event) {
        if (view != null && event.getRequestCode() == 1) {
            view.onInverseChanged(event.getValue() == 2);
        }
    }

    /** The remove item of an output receiver's menu (ReceiverAdapter). */
    public void onEvent(DeviceDialogAction event) {
        if (view != null && event.getAction() == UiAction.LOGICAL_RESULT_DEVICE_REMOVE) {
            view.onOutputDeviceRemoved((Devices) event.getPayload());
        }
    }
}
