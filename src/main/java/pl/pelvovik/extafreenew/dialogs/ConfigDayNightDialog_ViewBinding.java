/*
 * Binds the day/night dialog to its layout. The save view is looked up once and used in two ways:
 * cast to TextView, it fills the mSaveButton field, and it is the click target that calls
 * onAssignDaysSaveClick through a listener that filters rapid repeat clicks. unbind clears the
 * list and button fields and the listener; a second call throws.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ConfigDayNightDialog_ViewBinding implements Unbinder {
    public ConfigDayNightDialog target;

    public View saveView;

    public ConfigDayNightDialog_ViewBinding(ConfigDayNightDialog target, View source) {
        this.target = target;

        View view;
        target.mDaysList = Utils.findRequiredViewAsType(source, R.id.choose_days_list, "field 'mDaysList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.choose_days_save, "field 'mSaveButton' and method 'onAssignDaysSaveClick'");
        // The cast throws if the view with this id is not a TextView.
        target.mSaveButton = Utils.castView(view, R.id.choose_days_save, "field 'mSaveButton'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAssignDaysSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        ConfigDayNightDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDaysList = null;
        target.mSaveButton = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
