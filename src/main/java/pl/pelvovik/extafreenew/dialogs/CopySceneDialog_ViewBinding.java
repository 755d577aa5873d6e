/*
 * Binds CopySceneDialog's text input layout and routes debounced clicks on the save button to
 * onSave, passing along the clicked view. unbind clears the layout field and the listener, and
 * throws IllegalStateException if called again. nameInput is not touched here, because the dialog
 * looks it up itself.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ByteCountingTextInputLayout;

public class CopySceneDialog_ViewBinding implements Unbinder {
    public CopySceneDialog target;
    public View saveView;

    public CopySceneDialog_ViewBinding(final CopySceneDialog target, View source) {
        this.target = target;
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'textInputLayout'", ByteCountingTextInputLayout.class);
        View view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSave'");
        this.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is handed through because onSave takes a View parameter.
                target.onSave(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CopySceneDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.textInputLayout = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
        }
    }
}
