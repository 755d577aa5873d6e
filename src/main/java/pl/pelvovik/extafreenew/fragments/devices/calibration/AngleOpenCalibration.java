/*
 * The opening-angle step, mirroring the closing step. Step up sends one MAKE_ONE_STEP_UP command
 * per tap. Save sends SAVE_LAST_ANGLE_POSITION and navigates to the same destination id that the
 * next button of AngelCalibrationTrigger uses. Successful replies are ignored, and failures show
 * an error toast.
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
import pl.pelvovik.extafreenew.activities.devices.calibration.CalibrationSFP;

import unnamed.AngleOpenCalibrationBinding;
import unnamed.ErrorToaster;

public class AngleOpenCalibration extends Fragment {

    public AngleOpenCalibrationBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AngleOpenCalibrationBinding.inflate(getLayoutInflater());
        binding.stepUpButton.setOnClickListener(this::onStepUpClick);
        binding.saveButton.setOnClickListener(this::onSaveLastAngleClick);
        return binding.getRoot();
    }

    private void onStepUpClick(View view) {
        CalibrationSFP activity = (CalibrationSFP) requireActivity();
        activity.sendCommand(CalibrationSFP.CalibrationCommand.MAKE_ONE_STEP_UP, createCalibrationListener());
    }

    private void onSaveLastAngleClick(View view) {
        CalibrationSFP activity = (CalibrationSFP) requireActivity();
        activity.sendCommand(CalibrationSFP.CalibrationCommand.SAVE_LAST_ANGLE_POSITION, createCalibrationListener());
        // Navigation does not wait for the save reply, so a failed save is reported only by the
        // toast.
        NavHostFragment.findNavController(this)
                .navigate(2131363516);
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
