/*
 * Binds ChooseGlobalBaskingTempsDialog to its layout. It finds the title, four label views, the
 * save button and two groups of four text views and seek bars in the root view, and sends
 * debounced save taps to onSaveClick. unbind clears every field and the listener, once. The lists
 * keep the listed id order, which is the index order the dialog uses to pair each bar with its
 * text and its temps slot.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class ChooseGlobalBaskingTempsDialog_ViewBinding implements Unbinder {
    public ChooseGlobalBaskingTempsDialog target;

    public View saveView;

    public ChooseGlobalBaskingTempsDialog_ViewBinding(final ChooseGlobalBaskingTempsDialog target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.basking_title, "field 'mTitle'", TextView.class);
        // The label ids are shifted against the field names. mTextView0 takes basking_text3, and
        // mTextView1 to mTextView3 take basking_text0 to basking_text2, so the first T or P label
        // set in initViews lands on basking_text3.
        target.mTextView0 = Utils.findRequiredViewAsType(source, R.id.basking_text3, "field 'mTextView0'", TextView.class);
        target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.basking_text0, "field 'mTextView1'", TextView.class);
        target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.basking_text1, "field 'mTextView2'", TextView.class);
        target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.basking_text2, "field 'mTextView3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.basking_save, "method 'onSaveClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveClick();
            }
        });
        // Each lookup throws if its view is missing or has the wrong type, so the list is built
        // from four views in the order given.
        target.mTextList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.basking_tv0, "field 'mTextList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.basking_tv1, "field 'mTextList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.basking_tv2, "field 'mTextList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.basking_tv3, "field 'mTextList'", TextView.class));
        // Index i of this list must match index i of mTextList and of temps, because the dialog's
        // loops use one index for all three.
        target.mSeekbarList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.basking_seekbar0, "field 'mSeekbarList'", SeekBar.class),
                Utils.findRequiredViewAsType(source, R.id.basking_seekbar1, "field 'mSeekbarList'", SeekBar.class),
                Utils.findRequiredViewAsType(source, R.id.basking_seekbar2, "field 'mSeekbarList'", SeekBar.class),
                Utils.findRequiredViewAsType(source, R.id.basking_seekbar3, "field 'mSeekbarList'", SeekBar.class));
    }

    @Override
    public void unbind() {
        ChooseGlobalBaskingTempsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTextView0 = null;
        target.mTextView1 = null;
        target.mTextView2 = null;
        target.mTextView3 = null;
        target.mTextList = null;
        target.mSeekbarList = null;

        // The listener is removed so that the button no longer calls into the released dialog.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
