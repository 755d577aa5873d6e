/*
 * Binds ChooseGlobalTempsDialog to its layout. It finds the title, the save button and two groups
 * of four text views and seek bars in the root view, and sends debounced save taps to onSaveClick.
 * unbind clears each field and the listener, once.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseGlobalTempsDialog_ViewBinding implements Unbinder {
    public ChooseGlobalTempsDialog target;

    public View saveView;

    public ChooseGlobalTempsDialog_ViewBinding(final ChooseGlobalTempsDialog target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
        saveView = view;
        // DebouncingOnClickListener lets one click through and drops the others that arrive before
        // it resets, so a double tap saves once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
        // The lists follow the id order tv0 to tv3 and seekbar0 to seekbar3. The dialog pairs them
        // with temps by index, so these ids must stay matched in the layout.
        target.mTextList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv0, "field 'mTextList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTextList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTextList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv3, "field 'mTextList'", TextView.class));
        target.mSeekbarList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.seekbar0, "field 'mSeekbarList'", SeekBar.class),
                Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'mSeekbarList'", SeekBar.class),
                Utils.findRequiredViewAsType(source, R.id.seekbar2, "field 'mSeekbarList'", SeekBar.class),
                Utils.findRequiredViewAsType(source, R.id.seekbar3, "field 'mSeekbarList'", SeekBar.class));
    }

    @Override
    public void unbind() {
        ChooseGlobalTempsDialog target = this.target;
        // target is read into a local and the field is cleared before the views are released, so a
        // repeat call sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTextList = null;
        target.mSeekbarList = null;

        saveView.setOnClickListener(null);
        saveView = null;
    }
}
