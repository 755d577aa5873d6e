/*
 * Dialog with four seek bars that set temperatures in half-degree steps, kept in temps in tenths
 * of a degree. newInstance packs param and the starting values into the arguments. initViews reads
 * them, sets the title and bar range, fills the bars and attaches listeners that write each move
 * back into temps. On save, the first three values must rise strictly; if they do, the dialog
 * closes and posts a ConfigUpdateEvent, and otherwise a toast is shown.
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
import unnamed.ConfigUpdateEvent;
import de.greenrobot.event.EventBus;

public class ChooseGlobalTempsDialog extends BaseDialog {
    private static final String arg_param = "arg_param";
    private static final String arg_temps = "arg_temps";

    @BindView(R.id.title)
    TextView mTitle;
    @BindViews({R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3})
    List<TextView> mTextList;
    @BindViews({R.id.seekbar0, R.id.seekbar1, R.id.seekbar2, R.id.seekbar3})
    List<SeekBar> mSeekbarList;


    public double[] temps;
    /**
     * Bounds are in half-degree units: 10 to 100 means 5.0 to 50.0 degrees. They are set only when
     * param is 0.
     */
    public int minTemp;
    public int param;
    public int maxTemp;
    public String unit = " \u2103";

    public static ChooseGlobalTempsDialog newInstance(
            int param,
            double[] temps) {
        ChooseGlobalTempsDialog fragment = new ChooseGlobalTempsDialog();
        Bundle arguments = new Bundle();
        arguments.putInt(arg_param, param);
        arguments.putDoubleArray(arg_temps, temps);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_global_temps;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            param = getArguments().getInt(arg_param);
            temps = getArguments().getDoubleArray(arg_temps);
        }

        mTitle.setText(R.string.title_set_target_temp);
        if (param == 0) {
            minTemp = 10;
            maxTemp = 100;
        }


        updateSeekBars();
        attachSeekBarListeners();
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }


    @OnClick(R.id.save)
    public void onSaveClick() {
        // Only temps[0] to temps[2] are compared. The event is built with no arguments, so it
        // carries none of the values.
        if (temps[0] < temps[1] && temps[1] < temps[2]) {
            dismiss();
            EventBus.getDefault().post(new ConfigUpdateEvent());
        } else {
            Toast.makeText(getContext(), R.string.err_wrong_sequence3, Toast.LENGTH_LONG).show();
        }
    }

    private void updateSeekBars() {
        for (int i = 0; i < mSeekbarList.size(); i++) {
            // The cast binds to temps[i] first. 225 gives 225*2/10 = 45 half-degree units, and
            // minus minTemp 10 that is progress 35.
            mSeekbarList.get(i).setProgress(((int) temps[i] * 2 / 10) - minTemp);
            mSeekbarList.get(i).setMax((maxTemp - minTemp));
            mTextList.get(i).setText(temps[i] / 10.0d + unit);
        }
    }

    private void attachSeekBarListeners() {
        for (int i = 0; i < mSeekbarList.size(); i++) {
            final int index = i;
            mSeekbarList.get(index).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Reverse of that mapping: progress 35 gives (10+35)/2 = 22.5 degrees, stored
                    // as 225.0.
                    double temp = ((double) (minTemp + progress)) / 2.0d;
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
