/*
 * Binds TimeReadingDialog's minutes, seconds and title views and wires its save button, and unbind
 * undoes all of it. The constructor must run against the inflated view before the dialog uses
 * these fields, and after unbind they are null again.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class TimeReadingDialog_ViewBinding implements Unbinder {
    public TimeReadingDialog target;

    public View saveView;

    public TimeReadingDialog_ViewBinding(final TimeReadingDialog target, View source) {
        this.target = target;

        View view;
        target.mMinutes = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'mMinutes'", EditText.class);
        target.mSeconds = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'mSeconds'", EditText.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
        // The debouncing listener ignores extra clicks that arrive right after the first, so a
        // double tap calls onSaveClick once.
        view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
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
        TimeReadingDialog target = this.target;
        // unbind may run only once per binding: a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMinutes = null;
        target.mSeconds = null;
        target.mTitleText = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
