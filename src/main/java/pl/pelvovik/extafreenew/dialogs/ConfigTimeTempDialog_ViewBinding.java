/*
 * Connects ConfigTimeTempDialog to its inflated layout. The constructor fills the dialog's time
 * picker and day spinner fields and routes clicks on the save view to onSaveClick, and unbind
 * undoes all of it. unbind may run only once; a second call finds target null and throws
 * IllegalStateException.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.Spinner;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ConfigTimeTempDialog_ViewBinding implements Unbinder {
    public ConfigTimeTempDialog target;
    public View saveView;

    public ConfigTimeTempDialog_ViewBinding(final ConfigTimeTempDialog target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
        // names the field in that error.
        target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.config_time_picker, "field 'mTimePicker'", TimePicker.class);
        target.mDaysSpinner = Utils.findRequiredViewAsType(source, R.id.sp_days, "field 'mDaysSpinner'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'onSaveClick'");
        this.saveView = view;
        // The debouncing listener drops clicks that arrive in quick succession after the first, so
        // one tap posts one Measurement.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        ConfigTimeTempDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTimePicker = null;
            target.mDaysSpinner = null;
            // The listener is removed before the reference is dropped, so the view no longer calls
            // into the released dialog.
            this.saveView.setOnClickListener(null);
            this.saveView = null;
        }
    }
}
