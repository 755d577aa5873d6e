/*
 * Connects a ChartDataDialog to its inflated layout. The constructor finds the date picker, the
 * title and the save button inside the given root view, and sends save clicks to onSaveClick.
 * unbind later detaches them. Construction must come first, and unbind may run only once.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.views.ExtaLifeDatePicker;

public class ChartDataDialog_ViewBinding implements Unbinder {
    public ChartDataDialog target;

    /**
     * Kept so that unbind can remove the click listener set on this button.
     */
    public View saveView;

    public ChartDataDialog_ViewBinding(final ChartDataDialog target, View source) {
        this.target = target;

        View view;
        target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'mDatePicker'", ExtaLifeDatePicker.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.chart_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chart_save, "method 'onSaveClick'");
        saveView = view;
        // Debounced listener, so a burst of taps close together leads to a single onSaveClick
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChartDataDialog target = this.target;
        // A second unbind throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDatePicker = null;
        target.mTitle = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
