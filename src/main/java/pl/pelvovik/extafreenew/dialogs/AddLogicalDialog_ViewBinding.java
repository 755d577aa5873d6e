/*
 * ButterKnife binding for AddLogicalDialog. It fills the text input field and sends debounced
 * clicks on the save button to onSaveClick; unbind clears the field and detaches the listener.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ByteCountingTextInputLayout;

public class AddLogicalDialog_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind; a second unbind finds null and throws.
     */
    public AddLogicalDialog target;

    /**
     * Kept so unbind can remove the click listener.
     */
    public View saveButtonView;

    public AddLogicalDialog_ViewBinding(final AddLogicalDialog target, View source) {
        this.target = target;
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", ByteCountingTextInputLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add_function_save_button, "method 'onSaveClick'");
        this.saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because onSaveClick takes no parameter.
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddLogicalDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInputLayout = null;

        // Detaching the listener frees the button's reference to the dialog.
        this.saveButtonView.setOnClickListener(null);
        this.saveButtonView = null;
    }
}
