/*
 * Shows a temperature slider dialog that works in half-degree steps. It posts the chosen
 * temperature, with the param that chose its range, as a Measurement on the default EventBus.
 * setupViews reads the stored value from the arguments, picks min and max from param, and listens
 * to the slider to keep value and the label current. Save divides value by two on the way out.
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

public class ChooseMinMaxDegreesDialog extends BaseDialog {

    @BindView(R.id.sh_title)
    TextView mTitle;
    @BindView(R.id.im_rec_open)
    ImageView mRecOpen;
    @BindView(R.id.im_rec_close)
    ImageView mRecClose;
    @BindView(R.id.im_sun_small)
    ImageView mSunSmall;
    @BindView(R.id.im_sun_big)
    ImageView mSunBig;
    @BindView(R.id.char_add_substract)
    TextView mCharAddSubstract;
    @BindView(R.id.seek_bar)
    SeekBar mSeekbar;
    @BindView(R.id.value_text)
    TextView mValueText;
    /**
     * min and max are in half degrees, and the slider spans max - min steps; param 1 gives 6 to
     * 30, shown as 3.0 to 15.0 ℃.
     */
    public int min;
    public int max;
    /**
     * Counts half degrees, and is a double so that dividing by two keeps the half.
     */
    public double value;
    public int param;
    public String unit = " ℃";

    public static ChooseMinMaxDegreesDialog newInstance(int param, int store) {
        ChooseMinMaxDegreesDialog dialogFragment = new ChooseMinMaxDegreesDialog();
        Bundle args = new Bundle();
        args.putInt("arg_param", param);
        args.putInt("min_value", store);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_chooser;
    }

    @Override
    public void setupViews() {

        if (getArguments() != null) {

            param = getArguments().getInt("arg_param");
            // Integer division by 5 happens before widening, so a stored 23 becomes 4, and 50
            // becomes 10, which shows as 5.0 ℃.
            value = getArguments().getInt("min_value") / 5;
        }
        mRecClose.setVisibility(View.GONE);
        mRecOpen.setVisibility(View.GONE);
        mSunSmall.setVisibility(View.GONE);
        mSunBig.setVisibility(View.GONE);
        mCharAddSubstract.setVisibility(View.GONE);
        mTitle.setText(R.string.temperature_menu);

        // A param not listed here leaves min and max at 0, giving a slider with a single position.
        if (param == 0) {
            min = 0;
            max = 100;
        } else if (param == 1) {
            min = 6;
            max = 30;
        } else if (param == 2) {
            min = 100;
            max = 180;
        } else if (param == 9) {
            min = 10;
            max = 100;
        } else if (param == 3) {
            min = 0;
            max = 10;
        } else if (param == 4) {
            min = 0;
            max = 10;
        }else if (param == 7) {
            // Params 7 and 8 also show the add-subtract sign next to the value.
            mCharAddSubstract.setVisibility(View.VISIBLE);
            min = 0;
            max = 10;
        }else if (param == 8) {
            mCharAddSubstract.setVisibility(View.VISIBLE);
            min = 0;
            max = 10;
        }else if (param == 5) {
            min = 10;
            max = 100;
        } else if (param == 6) {
            min = 10;
            max = 100;
        }
        mValueText.setText(value/2+unit);
        mSeekbar.setMax(max - min);
        // A stored value below min gives negative progress, which SeekBar clamps to 0.
        mSeekbar.setProgress((int) value - min);

        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each step is half a degree: with min 6, progress 3 gives 9, shown as 4.5 ℃.
                int minNewValue = min + progress;
                mValueText.setText(minNewValue/2.0+unit);
                value = minNewValue;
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
    public Dialog customizeDialog(Dialog dialog) {
        return dialog;
    }

    @OnClick(R.id.btn_save)
    public void onSaveClick() {

        // Divides back to degrees, so 9 half degrees posts 4.5.
        EventBus.getDefault().post(new Measurement(value/2 , param));
        dismiss();
    }

}
