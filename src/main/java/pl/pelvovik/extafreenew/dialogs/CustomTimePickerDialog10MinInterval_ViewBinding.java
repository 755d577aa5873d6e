/*
 * Binds CustomTimePickerDialog10MinInterval's time picker by id and sends debounced clicks on the
 * save button to onSaveClicked. unbind clears the picker field and the listener and drops the
 * target; a second call throws IllegalStateException.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class CustomTimePickerDialog10MinInterval_ViewBinding implements Unbinder {
    public CustomTimePickerDialog10MinInterval target;
    public View saveView;

    public CustomTimePickerDialog10MinInterval_ViewBinding(final CustomTimePickerDialog10MinInterval target, View source) {
        this.target = target;
        // Throws if the inflated layout has no TimePicker with this id, naming the field in the
        // message.
        target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'mTimePicker'", TimePicker.class);
        View view = Utils.findRequiredView(source, R.id.btn_fragment_time_picker_save, "method 'onSaveClicked'");
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CustomTimePickerDialog10MinInterval target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTimePicker = null;
            // The listener is detached before the reference is dropped, so a late click cannot
            // reach the released dialog.
            this.saveView.setOnClickListener(null);
            this.saveView = null;
        }
    }
}
