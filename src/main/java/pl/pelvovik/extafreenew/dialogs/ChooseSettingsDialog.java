/*
 * Lets the user edit light level, volume, a period and three on/off flags, then posts them on the
 * default EventBus when saved. newInstance packs the starting values into the arguments Bundle,
 * and initViews copies them into the public fields. It then calls bindStateToViews to push the
 * fields into the widgets, and only afterwards attaches the seek bar and switch listeners. From
 * then on the listeners keep the fields in step with the widgets, and onSaveClick sends the fields
 * as a ConfigUpdateEvent. A checked light switch is stored as light level 11, and the light seek
 * bar drives the level otherwise.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import unnamed.ColorHelper;
import unnamed.ConfigUpdateEvent;
import de.greenrobot.event.EventBus;

public class ChooseSettingsDialog extends BaseDialog {

    /**
     * Current values, read by onSaveClick; lightLevel 11 means the light switch is on, and period
     * is shown with an "s" suffix.
     */
    public int lightLevel, volumeLevel, period;
    public boolean temperatureEnabled, timeEnabled, modeEnabled;

    @BindView(R.id.dialog_header_title)
    TextView mTitle;
    @BindView(R.id.dialog_choose_settings_light_level)
    TextView mLightLevelText;
    @BindView(R.id.dialog_choose_settings_light_seekbar)
    SeekBar mLightSeekbar;
    @BindView(R.id.dialog_choose_settings_switch_light)
    SwitchCompat mSwitchLight;

    @BindView(R.id.dialog_choose_settings_volume_level)
    TextView mVolumeLevelText;
    @BindView(R.id.dialog_choose_settings_volume_seekbar)
    SeekBar mVolumeSeekbar;

    @BindView(R.id.dialog_choose_settings_switch_temp)
    SwitchCompat mSwitchTemp;

    @BindView(R.id.dialog_choose_settings_switch_time)
    SwitchCompat mSwitchTime;

    @BindView(R.id.dialog_choose_settings_switch_mode)
    SwitchCompat mSwitchMode;

    @BindView(R.id.dialog_choose_settings_time_level)
    TextView mTimeLevelText;
    @BindView(R.id.dialog_choose_settings_time_seekbar)
    SeekBar mTimeSeekbar;

    /**
     * Bundle keys shared by newInstance and initViews; the two must use the same key for each
     * value.
     */
    private static final String ARG_LIGHT = "arg_light";
    private static final String ARG_VOLUME = "arg_volume";
    private static final String ARG_TEMP = "arg_temp";
    private static final String ARG_TIME = "arg_time";
    private static final String ARG_MODE = "arg_mode";
    private static final String ARG_PERIOD = "arg_period";

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_settings;
    }

    /**
     * The values travel only in the arguments Bundle; nothing is applied to views until initViews
     * runs.
     */
    public static ChooseSettingsDialog newInstance(int lightLevel, int volumeLevel, boolean isTemperatureEnabled,
                                                   boolean isTimeEnabled, boolean isModeEnabled, int period) {
        ChooseSettingsDialog chooseSettingsDialog = new ChooseSettingsDialog();

        Bundle args = new Bundle();
        args.putInt(ARG_LIGHT, lightLevel);
        args.putInt(ARG_VOLUME, volumeLevel);
        args.putBoolean(ARG_TEMP, isTemperatureEnabled);
        args.putBoolean(ARG_TIME, isTimeEnabled);
        args.putBoolean(ARG_MODE, isModeEnabled);
        args.putInt(ARG_PERIOD, period);

        chooseSettingsDialog.setArguments(args);
        return chooseSettingsDialog;
    }

    @Override
    public void initViews() {
        // Without arguments the fields keep their defaults of 0 and false, and those are what
        // bindStateToViews shows.
        if (getArguments() != null) {
            temperatureEnabled = getArguments().getBoolean(ARG_TEMP);
            timeEnabled = getArguments().getBoolean(ARG_TIME);
            modeEnabled = getArguments().getBoolean(ARG_MODE);
            lightLevel = getArguments().getInt(ARG_LIGHT);
            volumeLevel = getArguments().getInt(ARG_VOLUME);
            period = getArguments().getInt(ARG_PERIOD);
        }
        mTitle.setText(getResources().getText(R.string.dialog_header_title_choose_settings));

        // Binding must come before the listeners are attached. With lightLevel 11, for example,
        // setProgress(10) would otherwise run the light seek bar listener, uncheck the switch and
        // leave it shown as off.
        bindStateToViews();
        initSeekBarListeners();
        initSwitchListeners();
    }

    /**
     * Each switch tints its track on or off and writes its field. The light switch also dims or
     * restores the light views and rewrites lightLevel.
     */
    public final void initSwitchListeners() {
        mSwitchLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked light switch: the level text and seek bar fade to 0.3 alpha and
                // lightLevel becomes the 11 marker; unchecked restores a level from the seek bar.
                if (b) {
                    mSwitchLight.getTrackDrawable()
                            .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOn), PorterDuff.Mode.MULTIPLY);
                    mLightLevelText.setAlpha(0.3f);
                    mLightSeekbar.setAlpha(0.3f);
                    lightLevel = 11;
                } else {
                    mSwitchLight.getTrackDrawable()
                            .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOff), PorterDuff.Mode.MULTIPLY);
                    mLightLevelText.setAlpha(1f);
                    mLightSeekbar.setAlpha(1f);
                    // The level is derived from the current progress and capped at 10, e.g.
                    // progress 4 gives 5 and progress 12 gives 10.
                    lightLevel = Math.min(mLightSeekbar.getProgress() + 1, 10);
                }
            }
        });

        mSwitchTemp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mSwitchTemp.getTrackDrawable()
                            .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOn), PorterDuff.Mode.MULTIPLY);
                } else {
                    mSwitchTemp.getTrackDrawable()
                            .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOff), PorterDuff.Mode.MULTIPLY);
                }
                // Unlike the light switch, the other switches only mirror their checked state into
                // a boolean field.
                temperatureEnabled = b;
            }
        });

        mSwitchTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mSwitchTime.getTrackDrawable()
                            .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOn), PorterDuff.Mode.MULTIPLY);
                } else {
                    mSwitchTime.getTrackDrawable()
                            .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOff), PorterDuff.Mode.MULTIPLY);
                }
                timeEnabled = b;
            }
        });

        mSwitchMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mSwitchMode.getTrackDrawable()
                            .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOn), PorterDuff.Mode.MULTIPLY);
                } else {
                    mSwitchMode.getTrackDrawable()
                            .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOff), PorterDuff.Mode.MULTIPLY);
                }
                modeEnabled = b;
            }
        });
    }

    /**
     * Maps each seek bar's progress to its field and label: light and period add one to the
     * progress, while volume uses it as is.
     */
    private void initSeekBarListeners() {
        mLightSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Any progress change, including a setProgress call made after this listener is
                // attached, brings the light views back to full opacity.
                mLightLevelText.setAlpha(1f);
                mLightSeekbar.setAlpha(1f);
                // Moving the light seek bar turns the switch off. If the switch was on, this runs
                // the switch listener, which assigns lightLevel from the progress plus one. The next
                // line must stay after this call so that i + 1 wins.
                mSwitchLight.setChecked(false);
                lightLevel = i + 1;
                // The label shows the stored level, so progress 0 reads "1".
                mLightLevelText.setText(Integer.toString(lightLevel));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mVolumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Volume is stored as the raw progress, so progress 0 is volume 0.
                volumeLevel = i;
                mVolumeLevelText.setText(Integer.toString(volumeLevel));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mTimeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 0 gives a period of 1 and the label "1s".
                period = i + 1;
                mTimeLevelText.setText(period + "s");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Applies the fields to the widgets as the inverse of the listener mappings: level minus one
     * for light, raw volume, period minus one. It also applies the same tints and alphas that the
     * switch listeners set.
     */
    public final void bindStateToViews() {
        // A light level of 11 stands for the light switch being on
        if (lightLevel == 11) {
            mSwitchLight.getTrackDrawable()
                    .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOn), PorterDuff.Mode.MULTIPLY);
            mLightLevelText.setAlpha(0.3f);
            mLightSeekbar.setAlpha(0.3f);
            // In the switched-on case the seek bar and label are fixed at 10, whatever level was
            // chosen before.
            mSwitchLight.setChecked(true);
            mLightSeekbar.setProgress(10);
            mLightLevelText.setText("10");
        } else {
            mSwitchLight.getTrackDrawable()
                    .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOff), PorterDuff.Mode.MULTIPLY);
            mLightLevelText.setAlpha(1f);
            mLightSeekbar.setAlpha(1f);
            mSwitchLight.setChecked(false);
            // Inverse of the +1 in the seek bar listener, e.g. lightLevel 5 sets progress 4.
            mLightSeekbar.setProgress(lightLevel - 1);
            mLightLevelText.setText(Integer.toString(lightLevel));
        }


        // Volume maps straight to progress, with no offset.
        mVolumeLevelText.setText(Integer.toString(volumeLevel));
        mVolumeSeekbar.setProgress(volumeLevel);

        // Each flag switch gets its checked state and matching track tint, the same pair its
        // listener would set.
        mSwitchTemp.setChecked(temperatureEnabled);
        if (temperatureEnabled) {
            mSwitchTemp.getTrackDrawable()
                    .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOn), PorterDuff.Mode.MULTIPLY);
        } else {
            mSwitchTemp.getTrackDrawable()
                    .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOff), PorterDuff.Mode.MULTIPLY);
        }

        mSwitchTime.setChecked(timeEnabled);
        if (timeEnabled) {
            mSwitchTime.getTrackDrawable()
                    .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOn), PorterDuff.Mode.MULTIPLY);
        } else {
            mSwitchTime.getTrackDrawable()
                    .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOff), PorterDuff.Mode.MULTIPLY);
        }

        mSwitchMode.setChecked(modeEnabled);
        if (modeEnabled) {
            mSwitchMode.getTrackDrawable()
                    .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOn), PorterDuff.Mode.MULTIPLY);
        } else {
            mSwitchMode.getTrackDrawable()
                    .setColorFilter(ColorHelper.getColor(getContext(), R.color.switchOff), PorterDuff.Mode.MULTIPLY);
        }

        // Inverse of the period listener, e.g. period 3 gives progress 2 and the label "3s".
        mTimeSeekbar.setProgress(period - 1);
        mTimeLevelText.setText(period + "s");
    }

    @OnClick(R.id.dialog_choose_settings_save)
    public void onSaveClick() {
        // Posts the fields exactly as the listeners last left them, then closes the dialog.
        EventBus.getDefault().post(new ConfigUpdateEvent(lightLevel, volumeLevel, temperatureEnabled, timeEnabled, modeEnabled, period));
        dismiss();
    }

    @Override
    public Dialog setupDialog(Dialog dialog) {
        // Returns the dialog unchanged.
        return dialog;
    }
}
