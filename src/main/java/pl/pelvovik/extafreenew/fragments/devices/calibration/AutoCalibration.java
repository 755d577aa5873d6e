/*
 * Watches the automatic calibration that runs after the angle steps. It asks the host
 * CalibrationSFP for the calibration status every 3000 ms through a Handler. When the status value
 * is 0 it stops asking and navigates to the finish screen. Errors other than DEVICE_NOT_RESPONDING
 * also stop polling. The stop button ends polling, sends STOP_CALIBRATION and closes the host
 * activity on success, and destroying the fragment always stops polling and posts
 * CalibrationFinishedEvent.
 */
package pl.pelvovik.extafreenew.fragments.devices.calibration;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.calibration.CalibrationSFP;

import unnamed.CalibrationFinishedEvent;
import unnamed.ErrorToaster;
import unnamed.ItemBinding;
import de.greenrobot.event.EventBus;

public class AutoCalibration extends Fragment {

    public ItemBinding binding;
    /**
     * Runs the polling task; the runnable is queued on it and removed from it again.
     */
    public Handler handler = new Handler();
    private static final int POLL_INTERVAL_MS = 3000;

    // Polls the calibration status until the device reports it is done
    public Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            CalibrationSFP activity = (CalibrationSFP) requireActivity();
            activity.requestCalibrationStatus(createPollCallback());
            handler.postDelayed(this, POLL_INTERVAL_MS);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ItemBinding.inflate(getLayoutInflater());
        binding.stopButton.setOnClickListener(this::onStopClick);
        // The first status request goes out 3000 ms after the view is created, not immediately.
        startPolling();
        return binding.getRoot();
    }

    public CalibrationSFP.CalibrationListener createPollCallback() {
        return new CalibrationSFP.CalibrationListener() {
            @Override
            public void onCalibrationReceived(CalibrationJSON json) {
                // A reply without a status, or with any value other than 0, keeps the polling
                // going.
                if (json.getStatus() != null && json.getStatus().getValue() == 0) {
                    stopPolling();
                    try {
                        NavHostFragment.findNavController(AutoCalibration.this)
                                .navigate(R.id.action_autoCalibration_to_finishCalibration);
                    } catch (IllegalArgumentException e) {
                        Log.e("NavigationError", "Navigation failed: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Error error) {
                // A device that does not respond is treated as a passing condition and polling
                // continues, though the toast is still shown on each such failure.
                if (error.getCode() != ErrorCode.DEVICE_NOT_RESPONDING) {
                    stopPolling();
                }
                ErrorToaster.showErrorMessage(error);
            }
        };
    }

    public void startPolling() {
        handler.postDelayed(pollRunnable, POLL_INTERVAL_MS);
    }

    public void stopPolling() {
        // This removes only pending runs; a status request already sent can still deliver its
        // callback afterwards.
        handler.removeCallbacks(pollRunnable);
    }

    private void onStopClick(View view) {
        // Polling stops before the stop command is sent, so no status reply can navigate to the
        // finish screen while stopping.
        stopPolling();
        CalibrationSFP activity = (CalibrationSFP) requireActivity();
        activity.sendCommand(CalibrationSFP.CalibrationCommand.STOP_CALIBRATION, createStopListener());
    }

    public OnSuccessResponseListener createStopListener() {
        return new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                EventBus.getDefault().post(new CalibrationFinishedEvent());
                requireActivity().finish();
            }

            @Override
            public void onFailure(Error error) {
                ErrorToaster.showErrorMessage(error);
            }
        };
    }

    @Override
    public void onDestroy() {
        stopPolling();
        // CalibrationFinishedEvent is posted on every destroy, whether calibration finished, was
        // stopped or was abandoned.
        EventBus.getDefault().post(new CalibrationFinishedEvent());
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
