/*
 * Shows a slider dialog whose title, visible icons, unit and range depend on an integer mode, and
 * reports the chosen number when save is pressed. newInstance stores the mode in the arguments.
 * initViews reads the mode back, picks the range and unit, and maps seekbar progress onto value.
 * onSaveClick posts a LevelChangedEvent carrying value and mode on the default EventBus, then
 * dismisses. The fields value, minLevel and unit are shared by initViews, the seekbar listener and
 * the save handler, so initViews must run before the slider is used or save is pressed.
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
import unnamed.LevelChangedEvent;

public class ChooseMinMaxLevelDialog extends BaseDialog {

    /**
     * mode picks the layout branch in initViews; minLevel and maxLevel bound value, which the
     * seekbar listener keeps in step and onSaveClick posts.
     */
    public int mode, minLevel, maxLevel, value;
    /**
     * Suffix appended to every displayed number; modes 33, 34, 3, 1 and 2 keep the percent sign,
     * and every other mode switches it to seconds.
     */
    public String unit = "%";

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.value_text)
    TextView mValueText;

    @BindView(R.id.seekbar)
    SeekBar mSeekbar;

    @BindView(R.id.rec_close)
    ImageView mRecClose;

    @BindView(R.id.rec_open)
    ImageView mRecOpen;

    @BindView(R.id.sun_small)
    ImageView mSunSmall;

    @BindView(R.id.sun_big)
    ImageView mSunBig;

    /**
     * The mode goes into the arguments bundle under "arg_param" so initViews can read it back when
     * the views are set up.
     */
    public static ChooseMinMaxLevelDialog newInstance(int mode_status) {
        ChooseMinMaxLevelDialog chooseLevelDialog = new ChooseMinMaxLevelDialog();

        Bundle args = new Bundle();
        args.putInt("arg_param", mode_status);
        chooseLevelDialog.setArguments(args);

        return chooseLevelDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_min_max_level;
    }

    @Override
    public void initViews() {

        // Without arguments mode stays 0, which matches none of the listed values and lands in the
        // seconds branch with the wind-time title and a 1 to 30 range.
        if (getArguments() != null) {
            mode = getArguments().getInt("arg_param");
        }
        // Default 0 to 100 range, kept by modes 33, 34 and 3; the other branches overwrite both
        // bounds.
        minLevel = 0;
        maxLevel = 100;
        // These three modes hide all four icons, keep the percent unit and differ only in title.
        if (mode == 33 || mode == 34 || mode == 3) {
            mSunSmall.setVisibility(View.GONE);
            mSunBig.setVisibility(View.GONE);
            mRecOpen.setVisibility(View.GONE);
            mRecClose.setVisibility(View.GONE);
            if (mode == 33) {
                mTitle.setText(getString(R.string.closed_recue));
            } else if (mode == 34) {
                mTitle.setText(getString(R.string.open_recue));
            } else {
                mTitle.setText(R.string.choose_value_slave);
            }
        } else {
            // All remaining modes hide both rec icons; only modes 1 and 2 keep the sun icons
            // visible.
            mRecClose.setVisibility(View.GONE);
            mRecOpen.setVisibility(View.GONE);
            if (mode == 1) {
                mTitle.setText(getString(R.string.choose_gate_min));
                // Mode 1 allows 1 to 98 and mode 2 allows 2 to 99, so the two ranges are offset by
                // one.
                minLevel = 1;
                maxLevel = 98;
            } else if (mode == 2) {
                mTitle.setText(R.string.choose_gate_max);
                minLevel = 2;
                maxLevel = 99;
            } else {
                mSunSmall.setVisibility(View.GONE);
                mSunBig.setVisibility(View.GONE);
                // Any mode not matched above, including 4, gets a 1 to 30 second range and no
                // icons; only the title tells mode 4 apart.
                unit = "s";
                minLevel = 1;
                maxLevel = 30;
                if (mode == 4) {
                    mTitle.setText(R.string.choose_rain_time);
                } else {
                    mTitle.setText(R.string.wind_time);
                }
            }
        }
        // Seeds value with the lower bound, matching the text shown next, so pressing save without
        // moving the slider posts minLevel.
        value = minLevel;
        mValueText.setText(minLevel + unit);
        // SeekBar progress starts at 0, so the range is shifted: the maximum is the span, for
        // example 97 for mode 2, and progress p stands for minLevel + p.
        mSeekbar.setMax(maxLevel - minLevel);
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                int resultValue;
                // Converts progress back to a level; in mode 1, progress 40 becomes 41 and the
                // text shows "41%".
                resultValue = minLevel + progressValue;

                mValueText.setText(resultValue + unit);
                // Stored so onSaveClick posts exactly what the label shows.
                value = resultValue;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {    }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {    }
        });
    }

    @Override
    public Dialog customizeDialog(Dialog baseDialog) {
        // Returns the dialog unchanged; this dialog needs no extra window setup.
        return baseDialog;
    }

    @OnClick(R.id.save)
    public void onSaveClick() {
        // The mode travels with the value so a subscriber can tell which setting was chosen; the
        // dialog closes only after the event is posted.
        EventBus.getDefault().post(new LevelChangedEvent(value, mode));
        dismiss();
    }
}
