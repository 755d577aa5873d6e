/*
 * Binds the time dialog to its layout. The constructor stores the required time picker in the
 * dialog and routes save clicks to onSaveClick through a listener that drops rapid repeat clicks.
 * unbind clears the picker field and the listener, and throws if the bindings were already
 * cleared.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ConfigTimeDialog_ViewBinding implements Unbinder {
    public ConfigTimeDialog target;

    public View saveView;

    public ConfigTimeDialog_ViewBinding(ConfigTimeDialog target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view is not a TimePicker.
        target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.config_time_picker, "field 'mTimePicker'", TimePicker.class);
        view = Utils.findRequiredView(source, R.id.dialog_config_time_save, "method 'onSaveClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        ConfigTimeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimePicker = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
