/*
 * Dialog with four seek bars for four temperature points, shown in whole degrees but kept in temps
 * in tenths of a degree. newInstance or newInstanceWithAlarm packs type, param, the starting
 * values and an alarm limit into the arguments. initViews reads them, picks the title and labels
 * by type, sets the bars and attaches listeners that write each move back into temps. onSaveClick
 * checks the values and posts them in a BaskingTempsEvent on the default EventBus, or shows a
 * toast and leaves the dialog open.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import unnamed.BaskingTempsEvent;
import de.greenrobot.event.EventBus;

public class ChooseGlobalBaskingTempsDialog extends BaseDialog {
    private static final String arg_param = "arg_param";
    private static final String arg_type = "arg_type";
    private static final String arg_temps = "arg_temps";
    private static final String arg_alarm = "arg_alarm";

    /**
     * Upper limit in the same tenths scale as temps, so the default 500.0 means 50 degrees.
     * initViews overwrites it from the arguments.
     */
    public double alarmTemp = 500.0d;

    @BindView(R.id.basking_title)
    TextView mTitle;
    @BindViews({R.id.basking_tv0, R.id.basking_tv1, R.id.basking_tv2, R.id.basking_tv3})
    List<TextView> mTextList;
    @BindViews({R.id.basking_seekbar0, R.id.basking_seekbar1, R.id.basking_seekbar2, R.id.basking_seekbar3})
    List<SeekBar> mSeekbarList;
    @BindView(R.id.basking_text3)
    TextView mTextView0;
    @BindView(R.id.basking_text0)
    TextView mTextView1;
    @BindView(R.id.basking_text1)
    TextView mTextView2;
    @BindView(R.id.basking_text2)
    TextView mTextView3;



    /**
     * Four values in tenths of a degree, one per seek bar, changed in place by the listeners.
     */
    public double[] temps;
    public int param;
    public int type;
    /**
     * Bar bounds in whole degrees. They are set only when param is 0; otherwise both stay 0.
     */
    public int minTemp;
    public int maxTemp;
    public String unit = " \u2103";

    public static ChooseGlobalBaskingTempsDialog newInstance(
            int type,
            int param,
            double[] temps) {
        ChooseGlobalBaskingTempsDialog fragment = new ChooseGlobalBaskingTempsDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(arg_param, param);
        arguments.putInt(arg_type, type);
        arguments.putDoubleArray(arg_temps, temps);
        // Without a caller-given alarm, 500.0 is stored, so the alarm check in onSaveClick matches
        // the field default.
        arguments.putDouble(arg_alarm, 500.0d);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static ChooseGlobalBaskingTempsDialog newInstanceWithAlarm(int type, int param, double[] temps, double alarm) {
        ChooseGlobalBaskingTempsDialog fragment = new ChooseGlobalBaskingTempsDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(arg_param, param);
        arguments.putInt(arg_type, type);
        arguments.putDoubleArray(arg_temps, temps);
        arguments.putDouble(arg_alarm, alarm);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_basking_temps;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            param = getArguments().getInt(arg_param);
            type = getArguments().getInt(arg_type);
            temps = getArguments().getDoubleArray(arg_temps);
            alarmTemp = getArguments().getDouble(arg_alarm);
        }

        mTitle.setText(getString(R.string.title_set_basking_temps));

        if (param == 0) {
            minTemp = 5;
            maxTemp = 50;
        }
        // Types 1 and 3 share one title and the T labels, and type 2 uses P labels. Any other type
        // keeps the title set above and the labels from the layout.
        switch (type) {
            case 1:
            case 3:
                mTitle.setText(getString(R.string.title_set_all_basking_temps));
                mTextView0.setText("T0");
                mTextView1.setText("T1");
                mTextView2.setText("T2");
                mTextView3.setText("T3");
                break;
            case 2:
                mTitle.setText(getString(R.string.title_set_basking_temps));
                mTextView0.setText("P1");
                mTextView1.setText("P2");
                mTextView2.setText("P3");
                mTextView3.setText("P4");
                break;
        }

        updateSeekBars();
        attachSeekBarListeners();
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }


    @OnClick(R.id.basking_save)
    public void onSaveClick() {
        // Type 3 posts the values without any order or alarm check.
        if (type == 3) {
            EventBus.getDefault().post(new BaskingTempsEvent(temps));
            dismiss();
            return;
        }

        // All four values must rise strictly, for example 200, 250, 300, 350.
        if (temps[0] < temps[1] && temps[1] < temps[2] && temps[2] < temps[3]) {
            // Only types other than 1 compare the highest value with the alarm. With alarm 450 and
            // temps[3] 500, the toast shows 45 and the dialog stays open. The (int) cast applies
            // before the division by 10, so the shown limit is cut to whole degrees.
            if (type != 1 && alarmTemp < temps[3]) {
                String message = getResources().getString(R.string.err_max_temp_err) + " " + String.valueOf((int) alarmTemp / 10) + "\u2103";
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            } else {
                EventBus.getDefault().post(new BaskingTempsEvent(temps));
                dismiss();
            }
        } else {
            // A wrong order shows one toast text for type 1 and another for every other type.
            if (type == 1) {
                Toast.makeText(getContext(), R.string.err_wrong_sequence2, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), R.string.err_wrong_sequence, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Needs temps to have at least four entries. The cast applies to temps[i] before the division,
     * so 305 becomes 30, and with minTemp 5 the progress is 25. The label uses floating division
     * and shows 30.5 ℃. SeekBar's default max of 100 covers the 0 to 45 range, so setting progress
     * before the max does not clamp it.
     */
    public final void updateSeekBars() {
        for (int i = 0; i < mSeekbarList.size(); i++) {
            mSeekbarList.get(i).setProgress((int) temps[i] / 10 - minTemp);
            mSeekbarList.get(i).setMax(maxTemp - minTemp);
            mTextList.get(i).setText(temps[i] / 10 + unit);
        }
    }

    public final void attachSeekBarListeners() {
        for (int i = 0; i < mSeekbarList.size(); i++) {
            final int index = i;
            mSeekbarList.get(index).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress maps back to whole degrees: 25 with minTemp 5 gives 30.0, which is
                    // stored as 300.0.
                    double temp = (double) (minTemp + progress);
                    mTextList.get(index).setText(temp + unit);
                    temps[index] = temp * 10.0d;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }
}
