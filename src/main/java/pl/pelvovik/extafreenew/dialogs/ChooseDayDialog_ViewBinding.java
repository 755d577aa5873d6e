/*
 * Binds ChooseDayDialog to its layout. It finds the days RecyclerView and the save button in the
 * root view and sends debounced save taps to onAssignDaysSaveClick. unbind undoes both, once.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseDayDialog_ViewBinding implements Unbinder {
    public ChooseDayDialog target;

    public View saveView;

    public ChooseDayDialog_ViewBinding(final ChooseDayDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout mismatch fails here.
        target.mDaysList = Utils.findRequiredViewAsType(source, R.id.days_list, "field 'mDaysList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.days_save, "method 'onAssignDaysSaveClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAssignDaysSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseDayDialog target = this.target;
        // Guards against a second unbind, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDaysList = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
