/*
 * ButterKnife binding for AddUserDialog. The constructor fills six view fields of the dialog:
 * three text inputs, the checkbox image and two byte counters. It wires three click targets: the
 * add button calls onAddButtonClick, while the checkbox layout and its label both call
 * onAdminCheckboxClick. Each click uses a DebouncingOnClickListener, which drops a click arriving
 * before the previous one is released on the main thread. unbind nulls every field and detaches
 * all three listeners.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import pl.pelvovik.extafreenew.R;

public class AddUserDialog_ViewBinding implements Unbinder {

    public AddUserDialog target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    public View addButtonView;
    public View adminCheckboxLayoutView;
    public View adminLabelView;

    public AddUserDialog_ViewBinding(final AddUserDialog target, View source) {
        this.target = target;
        // Each lookup throws, naming the quoted field, if the id is missing or the view is of
        // another type.
        target.mLoginEditText = Utils.findRequiredViewAsType(source, R.id.login_edit_text, "field 'mLoginEditText'", TextInputEditText.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'mPasswordEditText'", TextInputEditText.class);
        target.mRepeatPasswordEditText = Utils.findRequiredViewAsType(source, R.id.repeat_password_edit_text, "field 'mRepeatPasswordEditText'", TextInputEditText.class);
        target.mAdminCheckbox = Utils.findRequiredViewAsType(source, R.id.admin_checkbox, "field 'mAdminCheckbox'", ImageView.class);
        target.byteCounterNew = Utils.findRequiredViewAsType(source, R.id.byte_counter_new, "field 'byteCounterNew'", TextView.class);
        target.byteCounterRepeat = Utils.findRequiredViewAsType(source, R.id.byte_counter_repeat, "field 'byteCounterRepeat'", TextView.class);
        View view;
        // Add button: clicks run onAddButtonClick, whose checks decide whether an AddUserEvent is
        // posted.
        view = Utils.findRequiredView(source, R.id.add_button, "method 'onAddButtonClick'");
        this.addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddButtonClick();
            }
        });
        // Checkbox layout and label both run onAdminCheckboxClick, so one tap on either flips the
        // admin flag once.
        view = Utils.findRequiredView(source, R.id.admin_checkbox_layout, "method 'onAdminCheckboxClick'");
        this.adminCheckboxLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdminCheckboxClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.admin_label_text_view, "method 'onAdminCheckboxClick'");
        this.adminLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdminCheckboxClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddUserDialog target = this.target;
        // target is nulled on the first unbind, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginEditText = null;
        target.mPasswordEditText = null;
        target.mRepeatPasswordEditText = null;
        target.mAdminCheckbox = null;
        target.byteCounterNew = null;
        target.byteCounterRepeat = null;

        // Removing each listener drops its view's reference to the dialog; adminLabelView must be
        // detached too, as it also calls the dialog.
        this.addButtonView.setOnClickListener(null);
        this.addButtonView = null;
        this.adminCheckboxLayoutView.setOnClickListener(null);
        this.adminCheckboxLayoutView = null;
        this.adminLabelView.setOnClickListener(null);
        this.adminLabelView = null;
    }
}
