/*
 * Attaches ConfirmationDialog to its layout. The text view field is filled, and the yes and no
 * views forward debounced clicks to onYesClick and onNoClick. unbind clears the field, detaches
 * both listeners and drops the target; calling it twice throws IllegalStateException because
 * target is already null.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ConfirmationDialog_ViewBinding implements Unbinder {
    public ConfirmationDialog target;
    public View yesView, noView;

    public ConfirmationDialog_ViewBinding(final ConfirmationDialog target, View source) {
        this.target = target;
        View view;
        // Throws if the layout has no TextView with this id; the quoted text names the field in
        // that message.
        target.mConfirmationTV = Utils.findRequiredViewAsType(source, R.id.tv_confirmation, "field 'mConfirmationTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_yes, "method 'onYesClick'");
        this.yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYesClick();
            }
        });
        // The local view variable is reused for the second button, so each button is kept in its
        // own field for unbind.
        view = Utils.findRequiredView(source, R.id.ll_no, "method 'onNoClick'");
        this.noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoClick();
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmationDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mConfirmationTV = null;
            this.yesView.setOnClickListener(null);
            this.yesView = null;
            this.noView.setOnClickListener(null);
            this.noView = null;
        }
    }
}
