/*
 * Shows a slider dialog for one numbered advanced setting and posts the chosen value on the
 * default EventBus when saved. The setting's range, title and extra images depend on param. The
 * factories store param, the current value, a brightness level and a saved flag in the arguments.
 * setupViews reads these back, sets the range and seeds the slider with the current value. It then
 * installs a listener that keeps value and the label in step with the slider. Save sends value
 * together with param, so the receiver must tell settings apart by param.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;

import unnamed.AdvanceSettingsEvent;
import unnamed.BaseDialog;
import de.greenrobot.event.EventBus;
import unnamed.TimeFormatUtils;

public class ChooseMinMaxAdvanceSettingsRCR extends BaseDialog {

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
    @BindView(R.id.value_text)
    TextView mValueText;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.imageView)
    ImageView mImage;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    /**
     * min and max bound the shown value, while the slider itself runs from 0 to max - min, so a
     * progress p stands for min + p.
     */
    public int min;
    public int max;
    /**
     * Holds what save will post: the starting value until the slider moves, then min plus
     * progress.
     */
    public int value;
    public int param;
    public int actual;
    public int brightness;
    public Boolean savedValue;
    public String unit = "%";

    /**
     * Brightness -1 fails both marker checks (param 6 and param 7), so this dialog never shows the
     * marker image.
     */
    public static ChooseMinMaxAdvanceSettingsRCR newInstance(int param, int actual) {
        ChooseMinMaxAdvanceSettingsRCR dialogFragment = new ChooseMinMaxAdvanceSettingsRCR();
        Bundle args = new Bundle();
        args.putInt("arg_param", param);
        args.putInt("arg_actual", actual);
        args.putInt("arg_brightness", -1);
        args.putBoolean("arg_saved_value", false);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public static ChooseMinMaxAdvanceSettingsRCR newInstanceWithBrightness(int param, int actual, int brightness, boolean sValue) {
        ChooseMinMaxAdvanceSettingsRCR dialogFragment = new ChooseMinMaxAdvanceSettingsRCR();
        Bundle args = new Bundle();
        args.putInt("arg_param", param);
        args.putInt("arg_actual", actual);
        args.putInt("arg_brightness", brightness);
        args.putBoolean("arg_saved_value", sValue);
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
            actual = getArguments().getInt("arg_actual");
            brightness = getArguments().getInt("arg_brightness");
            savedValue = getArguments().getBoolean("arg_saved_value");
        }

        // The marker is tinted blue when the level is flagged as saved and dark gray otherwise.
        if (savedValue)
            mImage.setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
        else
            mImage.setColorFilter(getContext().getResources().getColor(R.color.gray_dark), PorterDuff.Mode.SRC_IN);
        // These defaults apply to any param outside 1 to 7.
        min = 0;
        max = 100;

        mSunSmall.setVisibility(View.GONE);
        mSunBig.setVisibility(View.GONE);
        mRecClose.setVisibility(View.GONE);
        mRecOpen.setVisibility(View.GONE);
        mImage.setVisibility(View.GONE);

        unit = "";

        boolean setImage = false;
        switch (param) {
            case 1:
                mTitle.setText(getString(R.string.intake_second_radiator));
                min = 0;
                max = 255;
                break;
            case 2:
                mTitle.setText(getString(R.string.intake_time_manual_pelet));
                min = 0;
                max = 3;
                unit = "s";
                break;
            case 3:
                min = 1;
                max = 4;
                mTitle.setText(getString(R.string.exhaust_fan_speed_working));
                break;
            case 4:
                min = 1;
                max = 10;
                mTitle.setText(getString(R.string.exhaust_rate_of_the_turbine_cleaning));
                break;
            case 5:
                min = 1;
                max = 3;
                mTitle.setText(getString(R.string.auger_force));
                break;
            case 6:
                // Only levels from 67 to 132 show the marker, folded into the 1 to 66 range, so
                // 100 becomes 34; other levels leave it hidden.
                if (brightness > 66 && brightness <= 132) {
                    brightness = brightness - 66;
                    setImage = true;
                }

                mValueText.setVisibility(View.GONE);
                mSunSmall.setVisibility(View.VISIBLE);
                mSunBig.setVisibility(View.VISIBLE);
                min = 1;
                max = 66;
                mTitle.setText(getString(R.string.light_menu));
                break;
            case 7:
                setImage = brightness >= 0 && brightness <= 66;

                mValueText.setVisibility(View.GONE);
                mRecOpen.setVisibility(View.VISIBLE);
                mRecClose.setVisibility(View.VISIBLE);
                min = 0;
                max = 66;
                mTitle.setText(getString(R.string.blinds_menu));
                break;
        }
        // For param 3 the shown and posted value is one more than actual, so actual 2 shows 3.
        value = param == 3 ? actual + 1 : actual;

        // For param 2 the label shows a duration of value * 2 + 2, so value 3 passes 8 to
        // formatDuration.
        if (param == 2)
            mValueText.setText(TimeFormatUtils.formatDuration(value * 2 + 2));
        else if (param == 3)
            mValueText.setText(value + "");
        else
            mValueText.setText(value + "");

        mSeekBar.setMax(max - min);

        // Params 4 and 5 start at min 1, so actual is shifted down by one to get a slider
        // position. The secondary progress marks that start for comparison while dragging.
        if (param == 5 || param == 4) {
            mSeekBar.setProgress(actual - 1);
            mSeekBar.setSecondaryProgress(actual - 1);
        } else {
            mSeekBar.setProgress(actual);
            mSeekBar.setSecondaryProgress(actual);
        }

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The bar turns orange when dragged above the starting position and green at or
                // below it.
                if (progress > mSeekBar.getSecondaryProgress())
                    mSeekBar.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.orange)));
                else
                    mSeekBar.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.green)));
                // Maps the position back onto the range, so param 4 with progress 0 gives 1.
                int minNewValue = min + progress;
                value = minNewValue;
                if (param == 2) {
                    int time = ((value * 2 ) + 2);
                    mValueText.setText(TimeFormatUtils.formatDuration(time));
                } else {
                    mValueText.setText(minNewValue + unit);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        if (setImage) {
            mImage.setVisibility(View.VISIBLE);
            // The delay gives the layout time to be measured, because getWidth returns 0 before
            // layout and the marker would land at the left edge.
            new Handler().postDelayed(new Runnable() {
                @Override

                public void run() {
                    // A level of 0 leaves the marker where the layout placed it.
                    if (brightness != 0) {
                        int layoutWidth = constraintLayout.getWidth() - mImage.getWidth();

                        // Places the marker along the layout in proportion to the saved level (out of 66)
                        int position = brightness * layoutWidth / 66;

                        // For example, a level of 33 with 600 pixels of free width puts the marker
                        // at x = 300.
                        mImage.setX(position);
                    }
                }
            }, 200);
        }

    }

    @Override

    public Dialog customizeDialog(Dialog dialog) {
        return dialog;
    }

    @OnClick(R.id.btn_save)
    public void onSaveClick() {
        // Posts value even if the slider never moved, so an untouched dialog sends the starting
        // value back.
        EventBus.getDefault().post(new AdvanceSettingsEvent(value, param));
        dismiss();
    }
}
