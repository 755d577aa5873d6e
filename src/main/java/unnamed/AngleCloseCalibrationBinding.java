/*
 * Holds the step-down and save buttons of the page that sets the closed slat angle, found by id
 * after inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** View binding for R.layout.angle_close_calibration: setting the closed slat angle step by step. */
public final class AngleCloseCalibrationBinding {

    public final View root;
    public final Button stepDownButton;
    public final Button saveButton;

    private AngleCloseCalibrationBinding(View root) {
        this.root = root;
        stepDownButton = root.findViewById(R.id.step_down_button);
        saveButton = root.findViewById(R.id.save_button);
    }

    public View getRoot() {
        return root;
    }

    public static AngleCloseCalibrationBinding inflate(LayoutInflater inflater) {
        // The root is inflated detached, and its layout_ attributes are dropped for lack of a
        // parent; whoever shows this page adds the root to a container.
        return new AngleCloseCalibrationBinding(inflater.inflate(R.layout.angle_close_calibration, null, false));
    }
}
