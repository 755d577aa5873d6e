/*
 * Lets the user pick one of two slat-tilt types, each shown with an animated preview. Picking one
 * sends ANGLE_CALIBRATION_TYPE with the value 0 or 1 through the host CalibrationSFP. On success
 * it posts CalibrationFinishedEvent and closes the whole host activity; on failure it shows a
 * toast and the screen stays open for another try.
 */
package pl.pelvovik.extafreenew.fragments.devices.calibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.calibration.CalibrationSFP;

import unnamed.AngleTypeSelectionBinding;
import unnamed.CalibrationFinishedEvent;
import unnamed.ErrorToaster;
import de.greenrobot.event.EventBus;

public class AngleTypeSelection extends Fragment {

    public AngleTypeSelectionBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AngleTypeSelectionBinding.inflate(getLayoutInflater());
        binding.typeZeroButton.setOnClickListener(this::onZeroAngleClick);
        binding.typeOneButton.setOnClickListener(this::onOneAngleClick);
        startIconAnimations();
        return binding.getRoot();
    }

    private void onZeroAngleClick(View view) {
        CalibrationSFP activity = (CalibrationSFP) requireActivity();
        // Type zero is sent as config value 0 and type one as value 1.
        activity.sendConfigCommand(CalibrationSFP.CalibrationCommand.ANGLE_CALIBRATION_TYPE, 0, createCalibrationListener());
    }

    private void onOneAngleClick(View view) {
        CalibrationSFP activity = (CalibrationSFP) requireActivity();
        activity.sendConfigCommand(CalibrationSFP.CalibrationCommand.ANGLE_CALIBRATION_TYPE, 1, createCalibrationListener());
    }
    public OnSuccessResponseListener createCalibrationListener() {
        return new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                // The event is posted before finish, so subscribers learn that calibration has
                // ended before the activity goes away.
                EventBus.getDefault().post(new CalibrationFinishedEvent());
                requireActivity().finish();
            }

            @Override
            public void onFailure(Error error) {
                ErrorToaster.showErrorMessage(error);
            }
        };
    }

    /**
     * Loads each animation once and starts it on every ImageView child of the matching preview
     * container, so all icons of one preview move in step; children of other view types are
     * skipped.
     */
    public final void startIconAnimations() {
        Animation zeroAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.slat_tilt_type_zero);

        for (int i = 0; i < binding.typeZeroPreview.iconsContainer.getChildCount(); i++) {
            if (binding.typeZeroPreview.iconsContainer.getChildAt(i) instanceof ImageView) {
                ImageView imgView = (ImageView) binding.typeZeroPreview.iconsContainer.getChildAt(i);
                imgView.startAnimation(zeroAnim);
            }
        }

        Animation oneAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.slat_tilt_type_one);

        for (int i = 0; i < binding.typeOnePreview.iconsContainer.getChildCount(); i++) {
            if (binding.typeOnePreview.iconsContainer.getChildAt(i) instanceof ImageView) {
                ImageView imgView = (ImageView) binding.typeOnePreview.iconsContainer.getChildAt(i);
                imgView.startAnimation(oneAnim);

            }
        }
    }
}
