package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.calibration.CalibrationSFP;

/**
 * Asks whether to leave a blind calibration that has not been finished; yes closes the screen.
 */
public final class CalibrationExitDialog {

    private CalibrationExitDialog() {
    }

    public static AlertDialog create(Context context, final CalibrationSFP host) {
        return new AlertDialog.Builder(context)
                .setMessage(R.string.calibration_exit_question)
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> host.closeScreen())
                .create();
    }
}
