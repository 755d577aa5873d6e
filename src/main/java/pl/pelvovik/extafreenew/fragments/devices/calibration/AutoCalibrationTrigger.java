/*
 * Shows the auto-calibration start screen inside a CalibrationSFP activity and lets the user
 * either start auto-calibration or move straight on. The run button sends RUN_AUTO_CALIBRATION
 * through the activity and navigates to the options screen only when that command succeeds. The
 * next button navigates directly to the progress screen. Command failures are shown through
 * ErrorToaster.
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
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.calibration.CalibrationSFP;

import unnamed.ErrorToaster;
import unnamed.FragmentAutoCalibrationTriggerBinding;

public class AutoCalibrationTrigger extends Fragment {

	public FragmentAutoCalibrationTriggerBinding binding;

	private void navigateForward(View v) {
		NavHostFragment.findNavController(this).navigate(R.id.action_autoCalibrationFragment_to_autoCalibrationProgressFragment);
	}

	/**
	 * The cast requires the host activity to be a CalibrationSFP; any other host throws
	 * ClassCastException here.
	 */
	private void runAutoCalibration(View v) {
		((CalibrationSFP) requireActivity()).sendCommand(CalibrationSFP.CalibrationCommand.RUN_AUTO_CALIBRATION, createCalibrationListener());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void bindListeners() {
		binding.nextButton.setOnClickListener((View v) -> navigateForward(v));
		binding.runButton.setOnClickListener((View v) -> runAutoCalibration(v));
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		binding = FragmentAutoCalibrationTriggerBinding.inflate(getLayoutInflater());
		// The null check short-circuits before unboxing, so a null calibration time counts as
		// false. For example, null or false hides the info text and true shows it.
		Boolean hasAutoCalibration = ((CalibrationSFP) requireActivity()).getConfiguration().getCalibration_time() != null
				&& ((CalibrationSFP) requireActivity()).getConfiguration().getCalibration_time();

		binding.autoCalibrationInfo.setVisibility(hasAutoCalibration ? View.VISIBLE : View.GONE);


		bindListeners();

		return binding.getRoot();
	}

	/**
	 * A fresh listener is built for each request. On success it looks up the nav controller from
	 * this fragment at the moment the response arrives.
	 */
	public OnSuccessResponseListener createCalibrationListener() {
		return new OnSuccessResponseListener() {
			@Override
			public void onFailure(Error error) {
				ErrorToaster.showErrorMessage(error);
			}

			@Override
			public void onSuccess() {
				NavHostFragment.findNavController(AutoCalibrationTrigger.this).navigate(R.id.action_autoCalibrationFragment_to_autoCalibrationOptionsFragment);
			}
		};
	}
}
