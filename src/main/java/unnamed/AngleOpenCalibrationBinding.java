/*
 * Holds the step-up and save buttons of the page that sets the open slat angle, found by id after
 * inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** View binding for R.layout.angle_open_calibration: setting the open slat angle step by step. */
public final class AngleOpenCalibrationBinding {

    public final View root;
    public final Button stepUpButton;
    public final Button saveButton;

    private AngleOpenCalibrationBinding(View root) {
        this.root = root;
        stepUpButton = root.findViewById(R.id.step_up_button);
        saveButton = root.findViewById(R.id.save_button);
    }

    public View getRoot() {
        return root;
    }

    public static AngleOpenCalibrationBinding inflate(LayoutInflater inflater) {
        // The root is inflated detached, and its layout_ attributes are dropped for lack of a
        // parent; whoever shows this page adds the root to a container.
        return new AngleOpenCalibrationBinding(inflater.inflate(R.layout.angle_open_calibration, null, false));
    }
}
