/*
 * ButterKnife binding for AddHouseCategoryDialog. The constructor fills the text input field and
 * routes save-button clicks to onSave through a DebouncingOnClickListener, which drops a click
 * that arrives before the previous one has been released on the main thread. unbind reverses both
 * steps.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ByteCountingTextInputLayout;

public class AddHouseCategoryDialog_ViewBinding implements Unbinder {

    public AddHouseCategoryDialog target;

    /**
     * Kept only so unbind can detach the click listener from the button.
     */
    public View saveButtonView;

    public AddHouseCategoryDialog_ViewBinding(final AddHouseCategoryDialog target, View source) {
        this.target = target;
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.textInputLayout, "field 'textInputLayout'", ByteCountingTextInputLayout.class);
        View view;
        // The quoted method name appears in the exception if the save button is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.add_category_save_button, "method 'onSave'");
        this.saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSave(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddHouseCategoryDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInputLayout = null;

        // Detaching the listener drops the button's reference to the dialog once it is unbound.
        this.saveButtonView.setOnClickListener(null);
        this.saveButtonView = null;
    }
}
