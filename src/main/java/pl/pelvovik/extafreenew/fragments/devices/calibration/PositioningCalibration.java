/*
 * Positioning step of calibration, which polls the device's calibration status through the
 * CalibrationSFP activity using a Handler. When a reply reports calibration 0 at position 75,
 * polling stops and START_ANGLE_CALIBRATION is sent. If that command succeeds the flow moves to
 * the rotation screen; if it fails, polling restarts. The stop button stops the receiver and, on
 * success, stops polling, posts a CalibrationStopEvent and finishes the activity. onDestroy also
 * stops polling and posts the event.
 */
package pl.pelvovik.extafreenew.fragments.devices.calibration;

import android.os.Bundle;
import android.os.Handler;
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

import unnamed.CalibrationStopEvent;
import unnamed.ErrorToaster;
import unnamed.FragmentPositioningCalibrationBinding;
import de.greenrobot.event.EventBus;

public class PositioningCalibration extends Fragment {

	public FragmentPositioningCalibrationBinding binding;


	private void stopPositioning(View v) {
		// The device is looked up at click time rather than cached, and the cast requires it to be
		// a ReceiverFacadeSFP22.
		ReceiverFacadeSFP22 receiver = ((ReceiverFacadeSFP22) ((CalibrationSFP) requireActivity()).getDevice());

		receiver.stop(createFinishListener());
	}

	public OnSuccessResponseListener createFinishListener() {
		return new OnSuccessResponseListener() {
			@Override
			public void onFailure(Error error) {
				ErrorToaster.showErrorMessage(error);
			}

			@Override
			public void onSuccess() {
				// Polling is cancelled before finishing so the poller does not call
				// requireActivity once the fragment is detached, where that call throws.
				stopPolling();
				EventBus.getDefault().post(new CalibrationStopEvent());
				requireActivity().finish();
			}
		};
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		binding = FragmentPositioningCalibrationBinding.inflate(getLayoutInflater());


		binding.stopButton.setOnClickListener((View v) -> stopPositioning(v));

		startPolling();

		return binding.getRoot();
	}

	/**
	 * The Handler is bound to the looper of the thread that constructs the fragment; both
	 * statusPoller and startPolling post to it.
	 */
	public Handler handler = new Handler();


	// Requests the calibration status every 3 seconds until stopped
	public Runnable statusPoller = new Runnable() {
		@Override
		public void run() {
			((CalibrationSFP) requireActivity()).requestCalibrationStatus(createPositionListener());
			// The poller reschedules itself on every run, so the loop ends only when stopPolling
			// removes the pending post.
			handler.postDelayed(this, 3000);
		}
	};

	public CalibrationSFP.CalibrationListener createPositionListener() {
		return new CalibrationSFP.CalibrationListener() {
			@Override
			public void onFailure(Error error) {
				ErrorToaster.showErrorMessage(error);
			}

			@Override
			public void onCalibrationReceived(CalibrationJSON calibrationJSON) {
				// Continue with the angle calibration once the device reports position 75
				if (calibrationJSON.getCalibrationStatus() != null && calibrationJSON.getCalibrationStatus().getCalibration() == 0 &&
						calibrationJSON.getCalibrationStatus().getPosition() == 75) {
					// Polling stops before the command is sent, so a further matching status reply
					// cannot send START_ANGLE_CALIBRATION a second time.
					stopPolling();
					((CalibrationSFP) requireActivity()).sendCommand(CalibrationSFP.CalibrationCommand.START_ANGLE_CALIBRATION, createNavigateListener());
				}
			}
		};
	}

	public void startPolling() {
		// The first request is also delayed by 3000 ms, so nothing is sent during the first 3
		// seconds after the view is created.
		handler.postDelayed(statusPoller, 3000);
	}

	public void stopPolling() {
		handler.removeCallbacks(statusPoller);
	}

	public OnSuccessResponseListener createNavigateListener() {
		return new OnSuccessResponseListener() {
			@Override
			public void onFailure(Error error) {
				ErrorToaster.showErrorMessage(error);
				// Polls again to retry, unless the screen is already gone (the poller needs the activity).
				if (isAdded()) {
					startPolling();
				}
			}

			@Override
			public void onSuccess() {
				NavHostFragment.findNavController(PositioningCalibration.this).navigate(R.id.action_positioningCalibration_to_rotationCalibrationFragment);
			}
		};
	}

	@Override
	public void onDestroy() {
		// Removing the pending post here keeps the poller from running after destruction, when
		// requireActivity would throw.
		stopPolling();
		EventBus.getDefault().post(new CalibrationStopEvent());
		super.onDestroy();
	}

}
