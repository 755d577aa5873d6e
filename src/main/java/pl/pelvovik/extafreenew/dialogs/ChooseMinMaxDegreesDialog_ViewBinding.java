/*
 * Connects the temperature dialog's view fields to views in an inflated layout and sends save
 * button clicks to onSaveClick. The constructor does every lookup at once, so the layout must
 * contain all eight view ids and the button. unbind clears each field and removes the listener,
 * and it may be called only once.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseMinMaxDegreesDialog_ViewBinding implements Unbinder {
    public ChooseMinMaxDegreesDialog target;
    /**
     * Kept only so unbind can detach the click listener installed below.
     */
    public View saveView;

    public ChooseMinMaxDegreesDialog_ViewBinding(final ChooseMinMaxDegreesDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the id is absent or the view
        // has another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.sh_title, "field 'mTitle'", TextView.class);
        target.mRecOpen = Utils.findRequiredViewAsType(source, R.id.im_rec_open, "field 'mRecOpen'", ImageView.class);
        target.mRecClose = Utils.findRequiredViewAsType(source, R.id.im_rec_close, "field 'mRecClose'", ImageView.class);
        target.mSunSmall = Utils.findRequiredViewAsType(source, R.id.im_sun_small, "field 'mSunSmall'", ImageView.class);
        target.mSunBig = Utils.findRequiredViewAsType(source, R.id.im_sun_big, "field 'mSunBig'", ImageView.class);
        target.mCharAddSubstract = Utils.findRequiredViewAsType(source, R.id.char_add_substract, "field 'mCharAddSubstract'", TextView.class);
        target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekbar'", SeekBar.class);
        target.mValueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'mValueText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveClick'");
        this.saveView = view;
        // The debouncing listener collapses rapid repeated taps, so a quick double tap does not
        // post the measurement twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseMinMaxDegreesDialog target = this.target;
        // A second unbind call is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRecOpen = null;
        target.mRecClose = null;
        target.mSunSmall = null;
        target.mSunBig = null;
        target.mCharAddSubstract = null;
        target.mSeekbar = null;
        target.mValueText = null;

        this.saveView.setOnClickListener(null);
        this.saveView = null;
    }
}
