/*
 * Calibration screen for driving the receiver by hand and changing its direction inside a
 * CalibrationSFP activity. Up, down and stop go directly to the receiver cached in onCreate, while
 * the direction change goes through the activity's sendCommand. All five buttons use a listener
 * that reports only failures. Creating the view marks the activity as having unsaved changes, and
 * next moves to the end-of-calibration screen.
 */
package pl.pelvovik.extafreenew.fragments.devices.calibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.calibration.CalibrationSFP;

import unnamed.ErrorToaster;
import unnamed.FragmentCalibrationRotationBinding;

public class FragmentCalibrationRotation  extends Fragment {

	public FragmentCalibrationRotationBinding binding;

	public ReceiverFacadeSFP22 receiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver is cached once per fragment creation. Both casts need a CalibrationSFP host
		// whose device is a ReceiverFacadeSFP22; otherwise a ClassCastException is thrown.
		receiver = (ReceiverFacadeSFP22) ((CalibrationSFP) requireActivity()).getDevice();
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		binding = FragmentCalibrationRotationBinding.inflate(getLayoutInflater());

		((CalibrationSFP) requireActivity()).hasUnsavedChanges = true;

		bindListeners();

		return binding.getRoot();
	}

	public final void onDownClicked(View v) {
		receiver.down(createResultListener());
	}

	public final void onUpClicked(View v) {
		receiver.up(createResultListener());
	}

	public final void onStopClicked(View v) {
		receiver.stop(createResultListener());
	}

	/**
	 * onSuccess is empty, so accepted moves give no feedback on screen; only errors are shown
	 * through ErrorToaster.
	 */
	public OnSuccessResponseListener createResultListener() {
		return new OnSuccessResponseListener() {
			@Override
			public void onFailure(Error error) {
				ErrorToaster.showErrorMessage(error);
			}

			@Override
			public void onSuccess() {
			}
		};
	}

	public final void onDirectionClicked(View v) {
		((CalibrationSFP) requireActivity()).sendCommand(CalibrationSFP.CalibrationCommand.CHANGE_DIRECTION, createResultListener());
	}

	public final void onNextClicked(View v) {
		NavHostFragment.findNavController(this).navigate(R.id.action_rotationCalibrationFragment_to_endCalibrationFragment);
	}

	public void bindListeners() {
		binding.downButton.setOnClickListener((View v) -> onDownClicked(v));
		binding.upButton.setOnClickListener((View v) -> onUpClicked(v));
		binding.stopButton.setOnClickListener((View v) -> onStopClicked(v));
		binding.directionButton.setOnClickListener((View v) -> onDirectionClicked(v));
		binding.nextButton.setOnClickListener((View v) -> onNextClicked(v));
	}

}
