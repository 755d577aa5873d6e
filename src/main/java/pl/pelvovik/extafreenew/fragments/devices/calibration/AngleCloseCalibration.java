/*
 * The closing-angle step of the calibration flow hosted by CalibrationSFP. Each tap on step down
 * sends one MAKE_ONE_STEP_DOWN command so the user can move the slats a step at a time. Save sends
 * SAVE_FIRST_ANGLE_POSITION and moves on to automatic calibration. Successful replies do nothing,
 * and failures show an error toast.
 */
package pl.pelvovik.extafreenew.fragments.devices.calibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.calibration.CalibrationSFP;

import unnamed.AngleCloseCalibrationBinding;
import unnamed.ErrorToaster;

public class AngleCloseCalibration extends Fragment {

    public AngleCloseCalibrationBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AngleCloseCalibrationBinding.inflate(getLayoutInflater());
        binding.stepDownButton.setOnClickListener(this::onStepDownClick);
        binding.saveButton.setOnClickListener(this::onSaveFirstAngleClick);
        return binding.getRoot();
    }

    private void onStepDownClick(View view) {
        CalibrationSFP activity = (CalibrationSFP) requireActivity();
        // A new listener is made for each command; it reports failures only.
        activity.sendCommand(CalibrationSFP.CalibrationCommand.MAKE_ONE_STEP_DOWN, createCalibrationListener());
    }

    private void onSaveFirstAngleClick(View view) {
        CalibrationSFP activity = (CalibrationSFP) requireActivity();
        activity.sendCommand(CalibrationSFP.CalibrationCommand.SAVE_FIRST_ANGLE_POSITION, createCalibrationListener());
        // Navigation starts right after the save command is sent and does not wait for its reply,
        // so a failed save is reported only by the toast.
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_angleCloseCalibration_to_autoCalibration);
    }
    public OnSuccessResponseListener createCalibrationListener() {
        return new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Error error) {
                ErrorToaster.showErrorMessage(error);
            }
        };
    }
}
