/*
 * Binds UpdateEfcDialog's seven view fields by id and routes the yes and no buttons to onYesClick
 * and onNoClick. The constructor must run on the inflated dialog view before any of those fields
 * is used. unbind nulls every field and detaches both listeners, and it can run only once per
 * binding.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class UpdateEfcDialog_ViewBinding implements Unbinder {
    public UpdateEfcDialog target;

    public View yesView;
    public View noView;

    public UpdateEfcDialog_ViewBinding(final UpdateEfcDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not of the given class,
        // and the quoted string names the field in that error.
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
        target.mUpdateVersion = Utils.findRequiredViewAsType(source, R.id.update_version, "field 'mUpdateVersion'", TextView.class);
        target.mLayoutUpdateVersion = Utils.findRequiredViewAsType(source, R.id.layout_update_version, "field 'mLayoutUpdateVersion'", PercentRelativeLayout.class);
        target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mDeviceName'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", TextView.class);
        target.typeDevice = Utils.findRequiredViewAsType(source, R.id.type_device, "field 'typeDevice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.yes, "method 'onYesClick'");
        yesView = view;
        // Debouncing drops a rapid repeat tap, so one tap on yes starts only one backup and one
        // update request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYesClick();
            }
        });
        // The local variable is reused for the second button, while noView keeps its own reference
        // so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.no, "method 'onNoClick'");
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoClick();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateEfcDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVersion = null;
        target.mUpdateVersion = null;
        target.mLayoutUpdateVersion = null;
        target.mDeviceName = null;
        target.mProgress = null;
        target.mDialogTitle = null;
        target.typeDevice = null;

        // The listeners are cleared through the saved button references because the buttons
        // themselves are not fields of the dialog.
        yesView.setOnClickListener(null);
        yesView = null;
        noView.setOnClickListener(null);
        noView = null;
    }
}
