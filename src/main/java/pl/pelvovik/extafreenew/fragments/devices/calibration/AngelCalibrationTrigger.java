/*
 * One calibration step of a screen hosted by CalibrationSFP. The next button moves to another
 * navigation destination without sending anything. The save button casts the host's device to
 * ReceiverFacadeSFP22 and asks it to set calibration, and it navigates only when the device
 * confirms. A failure always shows the standard error toast, and an invalid device position adds
 * an extra long toast.
 */
package pl.pelvovik.extafreenew.fragments.devices.calibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.pelvovik.extafreenew.activities.devices.calibration.CalibrationSFP;

import unnamed.AngelCalibrationBinding;
import unnamed.ErrorToaster;

public class AngelCalibrationTrigger extends Fragment {

    public AngelCalibrationBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with the fragment's own inflater and is not attached to the
        // container; the caller attaches the returned root.
        binding = AngelCalibrationBinding.inflate(getLayoutInflater());
        bindClickListeners();
        return binding.getRoot();
    }

    public OnSuccessResponseListener createCalibrationListener() {
        return new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                // Navigation waits for the device's confirmation, so a failed save leaves the user
                // on this step.
                NavHostFragment.findNavController(AngelCalibrationTrigger.this)
                        .navigate(2131363805);
            }

            @Override
            public void onFailure(Error error) {
                // This extra message is shown only for DEVICE_POSITION_INVALID, before the generic
                // error toast.
                if (error.getCode() == ErrorCode.DEVICE_POSITION_INVALID) {
                    Toast.makeText(getContext(), "\uD83D\uDEB7 Fasadówka nie wie gdzie jest⁉", Toast.LENGTH_LONG)
                            .show();
                }
                ErrorToaster.showErrorMessage(error);
            }
        };
    }

    public final void onNextClick(View view) {
        NavHostFragment.findNavController(this)
                .navigate(2131363516);
    }

    public final void onSaveClick(View view) {
        CalibrationSFP activity = (CalibrationSFP) requireActivity();
        // The host activity must be a CalibrationSFP whose device is a ReceiverFacadeSFP22,
        // otherwise these casts throw ClassCastException.
        ReceiverFacadeSFP22 stripe = (ReceiverFacadeSFP22) activity.getDevice();
        stripe.setCalibration(createCalibrationListener());
    }

    public final void bindClickListeners() {
        binding.nextButton.setOnClickListener(this::onNextClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
    }
}
