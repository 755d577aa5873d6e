/*
 * Dialog for entering a hysteresis value, where the mode chooses between a decimal text field for
 * mode 0 and a seekbar with a unit for modes 1, 2 and 3. The caller passes the current value in
 * thousandths; initViews divides it down to whole units for display, and onSaveClick scales back
 * to thousandths before posting a Measurement with the mode on the default EventBus. initViews,
 * the seekbar listener and onSaveClick share value, minValue and unit. Mode 0 validates the typed
 * text before posting; seekbar modes post the slider value directly.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import unnamed.DecimalInputFilter;
import de.greenrobot.event.EventBus;
import unnamed.Measurement;
import unnamed.ToastHelper;

public class ChooseMinMaxRCMHysteresisDialog extends BaseDialog {

    /**
     * minValue and maxValue are set only for modes 1, 2 and 3; in mode 0 or an unknown mode they
     * stay 0.
     */
    public int mode, minValue, maxValue;
    /**
     * Holds whole units, not thousandths; it is scaled only when it is read from the arguments and
     * when it is posted.
     */
    public double value;
    /**
     * Unit for mode 0 and unknown modes; the seekbar modes replace it.
     */
    public String unit = " ℃";

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.value_text)
    TextView mValueText;

    @BindView(R.id.unit)
    TextView mUnitText;

    @BindView(R.id.seekbar)
    SeekBar mSeekbar;

    @BindView(R.id.editText)
    EditText mEditText;

    @BindView(R.id.editTextLayout)
    LinearLayout mEditTextLayout;

    @BindView(R.id.seekbarLayout)
    LinearLayout mSeekbarLayout;

    @BindView(R.id.rec_close)
    ImageView mRecClose;

    @BindView(R.id.rec_open)
    ImageView mRecOpen;

    @BindView(R.id.sun_small)
    ImageView mSunSmall;

    @BindView(R.id.sun_big)
    ImageView mSunBig;

    @BindView(R.id.char_add_substract)
    TextView mCharAddSubstract;

    /**
     * value is expected in thousandths and is stored under "min_value"; both keys must match those
     * read in initViews.
     */
    public static ChooseMinMaxRCMHysteresisDialog newInstance(int mode_status, int value) {
        ChooseMinMaxRCMHysteresisDialog chooseLevelDialog = new ChooseMinMaxRCMHysteresisDialog();

        Bundle args = new Bundle();
        args.putInt("arg_param", mode_status);
        args.putInt("min_value", value);
        chooseLevelDialog.setArguments(args);

        return chooseLevelDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_min_max_level;
    }

    @Override
    public void initViews() {

        if (getArguments() != null) {
            mode = getArguments().getInt("arg_param");
            // Integer division drops the fraction before the value reaches the double: an argument
            // of 2500 gives 2.0, not 2.5.
            value = getArguments().getInt("min_value")/1000;
        }
        mRecClose.setVisibility(View.GONE);
        mRecOpen.setVisibility(View.GONE);
        mSunSmall.setVisibility(View.GONE);
        mSunBig.setVisibility(View.GONE);
        mCharAddSubstract.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.min_max_hysteresis));
        mCharAddSubstract.setVisibility(View.VISIBLE);
        // Mode 0 swaps the seekbar for a text field limited to digits and a decimal point, with
        // the unit shown beside it rather than appended to the value text.
        if (mode == 0) {
            mEditTextLayout.setVisibility(View.VISIBLE);
            mSeekbarLayout.setVisibility(View.GONE);
            mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            mEditText.setFilters(new InputFilter[]{new DecimalInputFilter( 5,1)});
            mUnitText.setText("℃");
        } else if (mode == 3) {
            mEditTextLayout.setVisibility(View.GONE);
            mSeekbarLayout.setVisibility(View.VISIBLE);
            unit = " %";
            minValue = 1;
            // Mode 3 allows 1 to 100 percent, mode 1 allows 1 to 99 percent and mode 2 allows 1 to
            // 100 hPa.
            maxValue = 100;
        } else if ( mode == 1) {
            mEditTextLayout.setVisibility(View.GONE);
            mSeekbarLayout.setVisibility(View.VISIBLE);
            unit = " %";
            minValue = 1;
            maxValue = 99;
        } else if ( mode == 2) {
            mEditTextLayout.setVisibility(View.GONE);
            mSeekbarLayout.setVisibility(View.VISIBLE);
            unit = " hPa";
            minValue = 1;
            maxValue = 100;
        }
        // The label is sized to the widest three-digit reading and right-aligned, so its width
        // stays fixed as the slider moves.
        float width = mValueText.getPaint().measureText("100"+unit);
        ViewGroup.LayoutParams vlayoutParams = mValueText.getLayoutParams();
        vlayoutParams.width = (int)width;
        mValueText.setLayoutParams(vlayoutParams);
        mValueText.setGravity(Gravity.RIGHT);
        mValueText.setText((int)value + unit);

        // The seekbar runs from 0 to the span, so progress equals value minus minValue; in mode 1
        // an argument of 50000 gives value 50, max 98 and progress 49.
        mSeekbar.setMax(maxValue - minValue);
        mSeekbar.setProgress((int)value - minValue);
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                int resultValue;
                // Progress p maps back to minValue + p, and value is updated so save posts what
                // the label shows.
                resultValue = minValue + progressValue;
                value = resultValue;
                mValueText.setText(resultValue + unit);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {    }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {    }
        });
    }

    @Override
    public Dialog customizeDialog(Dialog baseDialog) {
        return baseDialog;
    }

    @OnClick(R.id.save)
    public void onSaveClick() {
        // values are sent in thousandths
        if (mode == 0) {
            try {
                // An empty field leaves 0, which fails the range check below and shows the range
                // message.
                int resultValue = 0;
                if (!mEditText.getText().toString().equals("")) {
                    // Scales typed units to thousandths, for example "1.5" becomes 1500; the
                    // float-to-int cast truncates any further digits.
                    resultValue = (int) (Float.parseFloat(mEditText.getText().toString()) *1000);

                }
                // Only 300 to 30000 thousandths, that is 0.3 to 30 degrees, is posted; otherwise
                // the dialog stays open and shows the allowed range.
                if (mode == 0 && resultValue >= 300 && resultValue <= 30000) {
                    EventBus.getDefault().post(new Measurement(resultValue, mode));
                    dismiss();
                } else if (mode == 3 && resultValue >= 1000 && resultValue <= 10000000 && (resultValue/1000)%1 == 0) {
                    EventBus.getDefault().post(new Measurement(resultValue, mode));
                    dismiss();
                } else {
                    if (mode == 0) {
                        ToastHelper.showMessage(getString(R.string.invalid) + " " + getString(R.string.value_from) + " " + "0.3 ℃ - 30 ℃");
                    } else {
                        ToastHelper.showMessage(getString(R.string.invalid) + " " + getString(R.string.value_from) + " " + "1 - 10 000.");
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastHelper.showMessageRes(R.string.invalid);
            }
        } else {
            // Seekbar modes scale the whole-unit value back up, so 50 is posted as 50000.0.
            EventBus.getDefault().post(new Measurement(value * 1000, mode));
            dismiss();
        }
    }

}
