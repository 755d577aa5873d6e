/*
 * Wires a DeviceConfigSRP22Fragment to its inflated view tree with ButterKnife. The constructor
 * lets the parent binding run first, then looks up each required view by resource id, casts it
 * into the fragment's fields, and attaches click listeners that forward to the fragment's handler
 * methods. Views that receive a listener are also kept in this object's own fields, so unbind can
 * detach them later. unbind undoes the constructor: it clears the fragment's view fields, removes
 * every listener added here, then hands off to the parent. unbind works only once per binding.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceConfigSRP22Fragment_ViewBinding extends DeviceConfigFragment_ViewBinding {

    @Override
    public void unbind() {
        DeviceConfigSRP22Fragment binding = target;
        // A second call finds target already null and fails here, before any field is touched, so
        // a repeated unbind changes nothing.
        if (binding == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Nulling the fragment's view references lets the view tree be released while the fragment
        // lives on; fragment code that reads these after unbind gets null.
        binding.mTitle = null;
        binding.mSave = null;
        binding.mProgress = null;
        binding.mEntryType = null;
        binding.mState = null;
        binding.mAssignedTransmitters = null;
        binding.mEntryMode = null;
        binding.mClosingPercentageLayout = null;
        binding.mComfort1 = null;
        binding.mComfort2 = null;
        binding.mMainLayout = null;
        binding.mEntryUpLayout = null;
        binding.mEntryDownLayout = null;
        binding.mStateText = null;
        binding.mComfortText1 = null;
        binding.mComfortText2 = null;
        binding.mEntryTypeText = null;
        binding.mEntryModeText = null;
        binding.mClosingTime = null;
        binding.mOpeningTime = null;
        binding.mEntryUpText = null;
        binding.mEntryDownText = null;
        binding.mClosingPercentageText = null;
        binding.mEntryUpValue = null;
        binding.mEntryDownValue = null;

        // The listeners capture the constructor's target parameter, not this field, so they would
        // keep calling into the fragment until they are detached here; each view reference is then
        // dropped too.
        entryUpTextView.setOnClickListener(null);
        entryUpTextView = null;
        entryDownTextView.setOnClickListener(null);
        entryDownTextView = null;
        stateTextView.setOnClickListener(null);
        stateTextView = null;
        entryTypeTextView.setOnClickListener(null);
        entryTypeTextView = null;
        entryModeTextView.setOnClickListener(null);
        entryModeTextView = null;
        assignedTransmittersTextView.setOnClickListener(null);
        assignedTransmittersTextView = null;
        comfortText1View.setOnClickListener(null);
        comfortText1View = null;
        comfortText2View.setOnClickListener(null);
        comfortText2View = null;
        closingTimeTextView.setOnClickListener(null);
        closingTimeTextView = null;
        openingTimeTextView.setOnClickListener(null);
        openingTimeTextView = null;
        openingClosingTimesButton.setOnClickListener(null);
        openingClosingTimesButton = null;

        // Parent cleanup runs last, after this class has released what it bound, the reverse of
        // the constructor, where the parent binds first.
        super.unbind();
    }

    /**
     * Holds the bound fragment until unbind; a null here is what marks the binding as cleared.
     */
    public DeviceConfigSRP22Fragment target;

    /**
     * Views that carry a click listener, kept so unbind can remove it. Two of them are the same
     * objects as fragment fields (mEntryUpText, mEntryDownText); the rest are referenced only
     * here.
     */
    public View entryUpTextView;
    public View entryDownTextView;
    public View stateTextView;
    public View entryTypeTextView;
    public View entryModeTextView;
    public View assignedTransmittersTextView;
    public View comfortText1View;
    public View comfortText2View;
    public View closingTimeTextView;
    public View openingTimeTextView;
    public View openingClosingTimesButton;

    /**
     * Every lookup is required. If the source tree lacks an id, or the view has the wrong class,
     * ButterKnife throws IllegalStateException and binding stops partway, with the fields assigned
     * earlier already set on the fragment.
     */
    public DeviceConfigSRP22Fragment_ViewBinding(final DeviceConfigSRP22Fragment target, View source) {
        // The parent binds its own views first, so its fields are already set when this class
        // starts.
        super(target, source);

        this.target = target;

        // The quoted description is used only to build the error message when the lookup fails.
        target.mTitle = Utils.findRequiredViewAsType(source, 2131363962, "field 'mTitle'", TextView.class);
        target.mSave = Utils.findRequiredViewAsType(source, 2131362545, "field 'mSave'", Button.class);
        target.mProgress = Utils.findRequiredViewAsType(source, 2131363600, "field 'mProgress'", ProgressBar.class);
        target.mEntryType = Utils.findRequiredViewAsType(source, 2131362473, "field 'mEntryType'", LinearLayout.class);
        target.mState = Utils.findRequiredViewAsType(source, 2131362548, "field 'mState'", LinearLayout.class);
        target.mAssignedTransmitters = Utils.findRequiredViewAsType(source, 2131362414, "field 'mAssignedTransmitters'", LinearLayout.class);
        target.mEntryMode = Utils.findRequiredViewAsType(source, 2131362462, "field 'mEntryMode'", LinearLayout.class);
        target.mClosingPercentageLayout = Utils.findRequiredViewAsType(source, 2131362435, "field 'mClosingPercentageLayout'", LinearLayout.class);
        target.mComfort1 = Utils.findRequiredViewAsType(source, 2131362439, "field 'mComfort1'", LinearLayout.class);
        target.mComfort2 = Utils.findRequiredViewAsType(source, 2131362440, "field 'mComfort2'", LinearLayout.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, 2131363323, "field 'mMainLayout'", LinearLayout.class);
        target.mEntryUpLayout = Utils.findRequiredViewAsType(source, 2131362483, "field 'mEntryUpLayout'", LinearLayout.class);
        target.mEntryDownLayout = Utils.findRequiredViewAsType(source, 2131362459, "field 'mEntryDownLayout'", LinearLayout.class);
        target.mStateText = Utils.findRequiredViewAsType(source, 2131362549, "field 'mStateText'", TextView.class);
        target.mComfortText1 = Utils.findRequiredViewAsType(source, 2131362441, "field 'mComfortText1'", TextView.class);
        target.mComfortText2 = Utils.findRequiredViewAsType(source, 2131362442, "field 'mComfortText2'", TextView.class);
        target.mEntryTypeText = Utils.findRequiredViewAsType(source, 2131362478, "field 'mEntryTypeText'", TextView.class);
        target.mEntryModeText = Utils.findRequiredViewAsType(source, 2131362467, "field 'mEntryModeText'", TextView.class);
        // Closing and opening times are cast to EditText, so the layout must hold editable fields
        // at these ids; a plain TextView there fails the cast.
        target.mClosingTime = Utils.findRequiredViewAsType(source, 2131362437, "field 'mClosingTime'", EditText.class);
        target.mOpeningTime = Utils.findRequiredViewAsType(source, 2131362535, "field 'mOpeningTime'", EditText.class);

        // This id is both a field and a click source, so the view is found once untyped, then cast
        // for the field and reused for the listener.
        View view = Utils.findRequiredView(source, 2131362484, "field 'mEntryUpText' and method 'onEntryUpTextClick'");
        target.mEntryUpText = Utils.castView(view, 2131362484, "field 'mEntryUpText'", TextView.class);
        // Kept so unbind can clear the listener even after the fragment's mEntryUpText has been
        // nulled.
        entryUpTextView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap calls onEntryUpTextClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEntryUpTextClick();
            }
        });

        // Same two-role pattern as the entry-up view: one lookup feeds both mEntryDownText and the
        // onEntryDownTextClick listener.
        view = Utils.findRequiredView(source, 2131362460, "field 'mEntryDownText' and method 'onEntryDownTextClick'");
        target.mEntryDownText = Utils.castView(view, 2131362460, "field 'mEntryDownText'", TextView.class);
        entryDownTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEntryDownTextClick();
            }
        });

        // These three are display-only. They get no listener and so appear only in the field
        // clearing at the top of unbind.
        target.mClosingPercentageText = Utils.findRequiredViewAsType(source, 2131362538, "field 'mClosingPercentageText'", TextView.class);
        target.mEntryUpValue = Utils.findRequiredViewAsType(source, 2131362485, "field 'mEntryUpValue'", TextView.class);
        target.mEntryDownValue = Utils.findRequiredViewAsType(source, 2131362461, "field 'mEntryDownValue'", TextView.class);

        // From here on, each view is bound only for its click handler. The fragment holds no field
        // for it, so this binding's own field is the only reference unbind uses to detach it.
        view = Utils.findRequiredView(source, 2131362550, "method 'onStateTextClick'");
        stateTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStateTextClick();
            }
        });

        view = Utils.findRequiredView(source, 2131362631, "method 'onEntryTypeTextClick'");
        entryTypeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEntryTypeTextClick();
            }
        });

        view = Utils.findRequiredView(source, 2131362626, "method 'onEntryModeTextClick'");
        entryModeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEntryModeTextClick();
            }
        });

        view = Utils.findRequiredView(source, 2131362417, "method 'onAssignedTransmittersTextClick'");
        assignedTransmittersTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAssignedTransmittersTextClick();
            }
        });

        view = Utils.findRequiredView(source, 2131362443, "method 'onComfortText1Click'");
        comfortText1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onComfortText1Click();
            }
        });

        view = Utils.findRequiredView(source, 2131362444, "method 'onComfortText2Click'");
        comfortText2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onComfortText2Click();
            }
        });

        // The closing- and opening-time click sources use ids distinct from those of the
        // mClosingTime and mOpeningTime edit fields bound above, so tapping the text and editing
        // the value are separate views.
        view = Utils.findRequiredView(source, 2131362438, "method 'onTimeClosingTextClick'");
        closingTimeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeClosingTextClick();
            }
        });

        view = Utils.findRequiredView(source, 2131362536, "method 'onTimeOpeningTextClick'");
        openingTimeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeOpeningTextClick();
            }
        });

        // The one button in the set; like the other click sources, it is detached in unbind before
        // the parent cleanup runs.
        view = Utils.findRequiredView(source, 2131362249, "method 'onConfigOpeningClosingTimesButtonClicked'");
        openingClosingTimesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfigOpeningClosingTimesButtonClicked();
            }
        });
    }
}
