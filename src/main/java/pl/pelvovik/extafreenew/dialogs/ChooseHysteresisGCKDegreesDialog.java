/*
 * Dialog with one seek bar that chooses a hysteresis value in whole degrees. newInstance stores
 * param and a starting value. initViews hides the icons and the sign label, shows the sign label
 * again and sets a 0 to 5 range for param 7 or 8, then links the bar to the value text. Save posts
 * a Measurement with the value and param on the default EventBus and closes.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import de.greenrobot.event.EventBus;
import unnamed.Measurement;

public class ChooseHysteresisGCKDegreesDialog extends BaseDialog {
    private static final String arg_param = "arg_param";
    private static final String arg_min_value = "min_value";

    /**
     * Current value in whole degrees, held as a double. It starts from the int given to
     * newInstance and follows the seek bar.
     */
    public double value;
    public int param;
    /**
     * Bar bounds, set to 0 and 5 only for param 7 or 8. For any other param both remain 0.
     */
    public int maxValue;
    public int minValue;
    public String unit = " \u2103";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.seekbar)
    SeekBar mSeekbar;
    @BindView(R.id.value)
    TextView mValueText;
    @BindView(R.id.char_add_subtract)
    TextView mCharAddSubstract;
    @BindView(R.id.rec_close)
    ImageView mRecClose;
    @BindView(R.id.rec_open)
    ImageView mRecOpen;
    @BindView(R.id.sun_small)
    ImageView mSunSmall;
    @BindView(R.id.sun_big)
    ImageView mSunBig;

    public static ChooseHysteresisGCKDegreesDialog newInstance(
            int param, int minValue) {
        ChooseHysteresisGCKDegreesDialog fragment = new ChooseHysteresisGCKDegreesDialog();

        Bundle arguments = new Bundle();
        arguments.putInt(arg_param, param);
        arguments.putInt(arg_min_value, minValue);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_hysteresis_gck_degrees;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            param = getArguments().getInt(arg_param);
            // The int stored under arg_min_value is the starting value, not the lower bound;
            // minValue is set further down, based on param.
            value = getArguments().getInt(arg_min_value);
        }


        // All icons and the sign label start hidden, and only the sign label is shown again, for
        // params 7 and 8.
        mRecClose.setVisibility(View.GONE);
        mRecOpen.setVisibility(View.GONE);
        mSunSmall.setVisibility(View.GONE);
        mSunBig.setVisibility(View.GONE);
        mCharAddSubstract.setVisibility(View.GONE);

        mTitle.setText(R.string.choose_cooling_hysteresis);

        if (param == 7) {
            mCharAddSubstract.setVisibility(View.VISIBLE);
            minValue = 0;
            maxValue = 5;
        } else if (param == 8) {
            mCharAddSubstract.setVisibility(View.VISIBLE);
            minValue = 0;
            maxValue = 5;
        }
        mValueText.setText(value + unit);

        mSeekbar.setMax(maxValue - minValue);
        // The max is already set here. With minValue 0, a starting value of 3 gives progress 3 and
        // the text 3.0 ℃.
        mSeekbar.setProgress((int) value - minValue);
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moving to progress 5 with minValue 0 stores 5.0 and shows 5.0 ℃.
                double temp = minValue + progress;
                mValueText.setText(temp + unit);
                value = temp;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }


    @OnClick(R.id.save)
    public void onSaveClick() {
        // The event carries the last value from the bar, or the starting value if the bar was
        // never moved.
        EventBus.getDefault().post(new Measurement(value, param));
        dismiss();
    }

}
