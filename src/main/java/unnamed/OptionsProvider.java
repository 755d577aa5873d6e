/*
 * Supplies the option texts of each configuration list as a new mutable list read from
 * string-array resources. Fixed lists go straight to list(int). Model-dependent lists go through
 * list(String, DeviceModel, int), which looks up by name, at run time, an array named after the
 * list and the model, and falls back to the generic array when there is none. All calls share the
 * application context taken when the provider is created.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

/**
 * Option texts of the list settings on a receiver's configuration screen; an option's position is
 * the value the receiver stores. Each list is a string-array resource; for the model-dependent
 * lists a model may have its own array named after the list plus the model (for example
 * work_mode_options_rgt21).
 */
public class OptionsProvider {
    /**
     * Read from the app once, when the provider is constructed; the provider keeps no other state.
     */
    private final Context context = ExtaFreeApp.getAppContext();

    public List<String> getInverseOptions() {
        return list(R.array.inverse_options);
    }

    public List<String> getControlModeOptions() {
        return list(R.array.control_mode_options);
    }

    public List<String> getStandbyModeOptions() {
        return list(R.array.standby_mode_options);
    }

    /**
     * model must be non-null, because its name() becomes part of the resource name that is looked
     * up.
     */
    public List<String> getReceiverControlOptions(DeviceModel model) {
        return list("receiver_control_options", model, R.array.receiver_control_options);
    }

    public List<String> getSensorModeOptions(DeviceModel model) {
        return list("sensor_mode_options", model, R.array.sensor_mode_options);
    }

    public List<String> getWorkModeOptions(DeviceModel model) {
        return list("work_mode_options", model, R.array.work_mode_options);
    }

    public List<String> getLockModeOptions() {
        return list(R.array.lock_mode_options);
    }

    public List<String> getLockActiveOptions() {
        return list(R.array.lock_active_options);
    }

    public List<String> getManualModeOptions() {
        return list(R.array.manual_mode_options);
    }

    public List<String> getSyncTimeOptions() {
        return list(R.array.sync_time_options);
    }

    public List<String> getPinOnOffOptions() {
        return list(R.array.pin_on_off_options);
    }

    public List<String> getTempDeltaOptions() {
        return list(R.array.temp_delta_options);
    }

    public List<String> getOnOffOptions() {
        return list(R.array.on_off_options);
    }

    public List<String> getPumpTimeOptions() {
        return list(R.array.pump_time_options);
    }

    public List<String> getWindowTimeOptions() {
        return list(R.array.window_time_options);
    }

    public List<String> getPidRulesOptions() {
        return list(R.array.pid_rules_options);
    }

    /**
     * Wrapping in an ArrayList gives the caller a list it can add to or remove from; the list from
     * Arrays.asList alone has a fixed size.
     */
    private List<String> list(int arrayId) {
        return new ArrayList<>(Arrays.asList(context.getResources().getStringArray(arrayId)));
    }

    private List<String> list(String name, DeviceModel model, int defaultArrayId) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no array has that name; for list "work_mode_options" and a
        // model whose name() is RGT21, it looks for "work_mode_options_rgt21". Locale.ROOT keeps
        // the lowercasing the same whatever the device language.
        int modelArrayId = resources.getIdentifier(name + "_" + model.name().toLowerCase(Locale.ROOT), "array", context.getPackageName());
        // Without a model-specific array, every model gets the generic list.
        return list(modelArrayId != 0 ? modelArrayId : defaultArrayId);
    }
}
