/*
 * Connects DeviceConfigROG21Fragment to its inflated layout. The constructor runs when the
 * fragment's onCreateView calls ButterKnife.bind. It finds each required view by id, checks its
 * type, stores it in the fragment's matching field, and attaches click listeners that call the
 * fragment's @OnClick handlers. Views that received a listener are kept in fields so unbind can
 * detach them. unbind clears every field and listener set here and then calls the superclass
 * unbind; a second call throws IllegalStateException.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DeviceConfigROG21Fragment_ViewBinding extends DeviceConfigFragment_ViewBinding {
    /**
     * Set to null by unbind, which uses that to detect a repeated call.
     */
    public DeviceConfigROG21Fragment target;
    /**
     * Each of these views got a DebouncingOnClickListener in the constructor and is kept so unbind
     * can remove it. Only text_price and text_currency are also stored in the fragment, as
     * mTextPrice and mTextCurrency.
     */
    public View textPriceView;
    public View textCurrencyView;
    public View stateTextView;
    public View configTimeTextView;
    public View timeRunTextView;
    public View timeGlobalTextView;
    public View assignedTransmittersTextView;
    public View timeConfigArrowView;
    public View globalTimeArrowView;
    public View priceSwitchLabelView;
    public View resetTextView;

    /**
     * source must be the fragment's root view. If an id is absent or its view has another type,
     * Utils throws IllegalStateException, and the message uses the description text passed with
     * each lookup.
     */
    public DeviceConfigROG21Fragment_ViewBinding(final DeviceConfigROG21Fragment target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // Plain fields are found and type-checked in one step, with no listener attached.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
        target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", LinearLayout.class);
        target.mAssignedTransmitters = Utils.findRequiredViewAsType(source, R.id.assigned_transmitters, "field 'mAssignedTransmitters'", LinearLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", LinearLayout.class);
        target.mInputTime = Utils.findRequiredViewAsType(source, R.id.input_time, "field 'mInputTime'", LinearLayout.class);
        target.mTimeRun = Utils.findRequiredViewAsType(source, R.id.time_run, "field 'mTimeRun'", EditText.class);
        target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'mSwitch'", SwitchCompat.class);
        target.mDeviceStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.device_start_time_layout, "field 'mDeviceStartTimeLayout'", LinearLayout.class);
        target.mPriceSwitch = Utils.findRequiredViewAsType(source, R.id.priceSwitch, "field 'mPriceSwitch'", SwitchCompat.class);
        target.mDeviceConfigPriceLayout = Utils.findRequiredViewAsType(source, R.id.device_config_price_layout, "field 'mDeviceConfigPriceLayout'", LinearLayout.class);
        target.mDeviceConfigCurrencyLayout = Utils.findRequiredViewAsType(source, R.id.device_config_currency_layout, "field 'mDeviceConfigCurrencyLayout'", LinearLayout.class);
        target.mGlobalTimeText = Utils.findRequiredViewAsType(source, R.id.global_time_text, "field 'mGlobalTimeText'", EditText.class);
        target.mStateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'mStateText'", TextView.class);
        target.mInputTimeText = Utils.findRequiredViewAsType(source, R.id.input_time_text, "field 'mInputTimeText'", EditText.class);
        target.mResetText = Utils.findRequiredViewAsType(source, R.id.reset_text, "field 'mResetText'", Button.class);
        // text_price is both a field and a click target, so the view is found once, cast for
        // mTextPrice, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.text_price, "field 'mTextPrice' and method 'mPriceTextClick'");
        target.mTextPrice = Utils.castView(view, R.id.text_price, "field 'mTextPrice'", TextView.class);
        this.textPriceView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the price help
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.mPriceTextClick();
            }
        });
        // mPriceValue and mPriceImage get their click listeners in the fragment's setupListeners,
        // not here.
        target.mPriceValue = Utils.findRequiredViewAsType(source, R.id.price_value, "field 'mPriceValue'", TextView.class);
        target.mPriceImage = Utils.findRequiredViewAsType(source, R.id.price_image, "field 'mPriceImage'", ImageView.class);
        // The currency label follows the same pattern as text_price and shows the currency help
        // text.
        view = Utils.findRequiredView(source, R.id.text_currency, "field 'mTextCurrency' and method 'onCurrencyPriceClick'");
        target.mTextCurrency = Utils.castView(view, R.id.text_currency, "field 'mTextCurrency'", TextView.class);
        this.textCurrencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onCurrencyPriceClick();
            }
        });
        target.mCurrencyValue = Utils.findRequiredViewAsType(source, R.id.currency_value, "field 'mCurrencyValue'", TextView.class);
        target.mCurrencyImage = Utils.findRequiredViewAsType(source, R.id.currency_image, "field 'mCurrencyImage'", ImageView.class);
        // Help labels with no matching field keep only a view reference, which unbind needs.
        view = Utils.findRequiredView(source, R.id.state_text_label, "method 'onStateTextClick'");
        this.stateTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onStateTextClick();
            }
        });
        // config_time_text opens a titled dialog through showHelpDialog rather than showHelp.
        view = Utils.findRequiredView(source, R.id.config_time_text, "method 'onConfigTimeTextClick'");
        this.configTimeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onConfigTimeTextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.time_run_text, "method 'onTimeRunTextClick'");
        this.timeRunTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onTimeRunTextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.time_global_text, "method 'onTimeGlobalTextClick'");
        this.timeGlobalTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onTimeGlobalTextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.assigned_transmitters_text, "method 'mAssignedTransmittersTextClick'");
        this.assignedTransmittersTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.mAssignedTransmittersTextClick();
            }
        });
        // time_config_arrow leads to the time dialog with code 1, the same result as a click on
        // mTimeRun set up in the fragment.
        view = Utils.findRequiredView(source, R.id.time_config_arrow, "method 'mTimeConfigArrowClick'");
        this.timeConfigArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.mTimeConfigArrowClick();
            }
        });
        // global_time_arrow leads to code 3, matching a click on mGlobalTimeText.
        view = Utils.findRequiredView(source, R.id.global_time_arrow, "method 'mGlobalTimeArrowClick'");
        this.globalTimeArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.mGlobalTimeArrowClick();
            }
        });
        // Tapping priceSwitchLabel only shows help; this listener does not change mPriceSwitch.
        view = Utils.findRequiredView(source, R.id.priceSwitchLabel, "method 'onTextPriceClick'");
        this.priceSwitchLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onTextPriceClick();
            }
        });
        // reset_text_label shows help, while the mResetText button opens the reset dialog through
        // the fragment's setupListeners.
        view = Utils.findRequiredView(source, R.id.reset_text_label, "method 'mResetTextClick'");
        this.resetTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.mResetTextClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the field be set to null first, so a repeated call finds
        // null and throws below.
        DeviceConfigROG21Fragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mTitle = null;
            target.mSave = null;
            target.mState = null;
            target.mAssignedTransmitters = null;
            target.mProgress = null;
            target.mMainLayout = null;
            target.mInputTime = null;
            target.mTimeRun = null;
            target.mSwitch = null;
            target.mDeviceStartTimeLayout = null;
            target.mPriceSwitch = null;
            target.mDeviceConfigPriceLayout = null;
            target.mDeviceConfigCurrencyLayout = null;
            target.mGlobalTimeText = null;
            target.mStateText = null;
            target.mInputTimeText = null;
            target.mResetText = null;
            target.mTextPrice = null;
            target.mPriceValue = null;
            target.mPriceImage = null;
            target.mTextCurrency = null;
            target.mCurrencyValue = null;
            target.mCurrencyImage = null;
            // Removing the listeners drops the anonymous classes' captured references to the
            // fragment.
            this.textPriceView.setOnClickListener(null);
            this.textPriceView = null;
            this.textCurrencyView.setOnClickListener(null);
            this.textCurrencyView = null;
            this.stateTextView.setOnClickListener(null);
            this.stateTextView = null;
            this.configTimeTextView.setOnClickListener(null);
            this.configTimeTextView = null;
            this.timeRunTextView.setOnClickListener(null);
            this.timeRunTextView = null;
            this.timeGlobalTextView.setOnClickListener(null);
            this.timeGlobalTextView = null;
            this.assignedTransmittersTextView.setOnClickListener(null);
            this.assignedTransmittersTextView = null;
            this.timeConfigArrowView.setOnClickListener(null);
            this.timeConfigArrowView = null;
            this.globalTimeArrowView.setOnClickListener(null);
            this.globalTimeArrowView = null;
            this.priceSwitchLabelView.setOnClickListener(null);
            this.priceSwitchLabelView = null;
            this.resetTextView.setOnClickListener(null);
            this.resetTextView = null;
            // The superclass unbind runs last, after this class's own bindings are cleared.
            super.unbind();
            return;
        }
        // Reached only when unbind has already run.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
