/*
 * Asks the user to confirm resetting a device's energy counter, its charts, or both, and on
 * confirmation broadcasts a ResetCounterEvent over the EventBus. newInstance stores the two flags
 * and the device in the fragment arguments. initViews reads them back into the public fields and
 * picks the question text. onYesClick posts those same fields and dismisses, while onNoClick only
 * dismisses.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.nortara.model.device.Device;
import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import unnamed.ResetCounterEvent;
import de.greenrobot.event.EventBus;

public class ResetCounterConfirmationDialog extends BaseDialog {

    /**
     * These stay false and null when the dialog has no arguments, and onYesClick then posts them
     * that way.
     */
    public boolean resetEnergy = false;
    public boolean resetCharts = false;
    public Device device = null;

    @BindView(R.id.tv_main_text)
    TextView mText;

    public static ResetCounterConfirmationDialog newInstance(boolean reset_energy, boolean reset_chart, Device device) {


        Bundle args = new Bundle();
        args.putBoolean("arg_reset_energy", reset_energy);
        args.putBoolean("arg_reset_charts", reset_chart);
        args.putSerializable("arg_device", device);
        ResetCounterConfirmationDialog fragment = new ResetCounterConfirmationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog setupDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.remove_all_devices_dialog;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            resetEnergy = requireArguments().getBoolean("arg_reset_energy");
            resetCharts = requireArguments().getBoolean("arg_reset_charts");
            device = (Device) requireArguments().getSerializable("arg_device");


            // Both flags select the combined question and charts alone selects the charts
            // question; every other case, including both flags false, shows the energy question.
            if (resetCharts && resetEnergy) {
                mText.setText(R.string.reset_bothe_counters_question);
            } else if (resetCharts) {
                mText.setText(R.string.reset_charts_question);
            } else {
                mText.setText(R.string.reset_engergy_question);
            }

        }
    }

    @OnClick(R.id.btn_dlg_mng_sensors_no)
    public void onNoClick() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_power_yes)
    public void onYesClick() {
        EventBus.getDefault().post(new ResetCounterEvent(resetEnergy, resetCharts,device));
        dismiss();
    }


}
