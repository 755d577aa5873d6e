/*
 * Binds the date dialog to its layout. The constructor stores the required date picker in the
 * dialog and sends clicks on the save view to onSaveClick through a listener that filters rapid
 * repeat clicks. unbind clears the picker field and the listener, and throws if it is called a
 * second time.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ExtaLifeDatePicker;

public class ConfigDateDialog_ViewBinding implements Unbinder {
    public ConfigDateDialog target;

    public View saveView;

    public ConfigDateDialog_ViewBinding(ConfigDateDialog target, View source) {
        this.target = target;

        View view;
        // Fails with an exception when the layout has no such id or the view is not an
        // ExtaLifeDatePicker.
        target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.config_date_picker, "field 'mDatePicker'", ExtaLifeDatePicker.class);
        view = Utils.findRequiredView(source, R.id.dialog_config_date_save, "method 'onSaveClick'");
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
        ConfigDateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDatePicker = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
