/*
 * Connects the advance-settings dialog's view fields, including the marker image and its
 * container, to views in an inflated layout. It also sends save button clicks to onSaveClick.
 * Every lookup happens in the constructor, so a layout lacking any of these ids fails when binding
 * rather than later. unbind clears each field and the listener, and it may be called only once.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseMinMaxAdvanceSettingsRCR_ViewBinding implements Unbinder {
    public ChooseMinMaxAdvanceSettingsRCR target;
    /**
     * Kept only so unbind can detach the click listener installed below.
     */
    public View saveView;

    public ChooseMinMaxAdvanceSettingsRCR_ViewBinding(final ChooseMinMaxAdvanceSettingsRCR target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.sh_title, "field 'mTitle'", TextView.class);
        target.mRecOpen = Utils.findRequiredViewAsType(source, R.id.im_rec_open, "field 'mRecOpen'", ImageView.class);
        target.mRecClose = Utils.findRequiredViewAsType(source, R.id.im_rec_close, "field 'mRecClose'", ImageView.class);
        target.mSunSmall = Utils.findRequiredViewAsType(source, R.id.im_sun_small, "field 'mSunSmall'", ImageView.class);
        target.mSunBig = Utils.findRequiredViewAsType(source, R.id.im_sun_big, "field 'mSunBig'", ImageView.class);
        // The marker image and the container are bound too, since the dialog reads both widths to
        // place the marker.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImage'", ImageView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
        target.mValueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'mValueText'", TextView.class);
        // Each required lookup throws with the quoted field name if the id is absent or the view
        // has another type.
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveClick'");
        this.saveView = view;
        // The debouncing listener collapses rapid repeated taps, so a quick double tap does not
        // post the setting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseMinMaxAdvanceSettingsRCR target = this.target;
        // A second unbind call is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRecOpen = null;
        target.mRecClose = null;
        target.mSunSmall = null;
        target.mSunBig = null;
        target.mImage = null;
        target.mSeekBar = null;
        target.mValueText = null;
        // All nine fields are set to null so the dialog stops referencing the views after
        // unbinding.
        target.constraintLayout = null;

        this.saveView.setOnClickListener(null);
        this.saveView = null;
    }
}
