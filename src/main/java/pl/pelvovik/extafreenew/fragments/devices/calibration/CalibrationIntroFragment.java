/*
 * First screen of the calibration flow. Next moves to the rotation calibration screen through the
 * navigation graph, and close ends the whole host activity.
 */
package pl.pelvovik.extafreenew.fragments.devices.calibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import pl.pelvovik.extafreenew.R;

import unnamed.FragmentCalibrationIntroBinding;

public class CalibrationIntroFragment extends Fragment {

	public FragmentCalibrationIntroBinding binding;

	private void onNextClicked(View v) {
		NavHostFragment.findNavController(this).navigate(R.id.action_calibrationIntroFragment_to_rotationCalibrationFragment);
	}


	/**
	 * Finishing the host activity leaves the calibration flow itself rather than stepping back to
	 * an earlier fragment.
	 */
	private void onCloseClicked(View v) {
		requireActivity().finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is inflated with the fragment's own inflater and the passed container is not
		// used, so the root is returned unattached for the framework to add.
		binding = FragmentCalibrationIntroBinding.inflate(getLayoutInflater());

		binding.nextButton.setOnClickListener((View v) -> onNextClicked(v));
		binding.closeButton.setOnClickListener((View v) -> onCloseClicked(v));

		return binding.getRoot();
	}
}
