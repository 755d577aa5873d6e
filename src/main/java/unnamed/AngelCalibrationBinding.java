/*
 * Holds the next and save buttons of the first page of the slat angle calibration, found by id
 * after inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** View binding for R.layout.angel_calibration: the start of the slat angle calibration. */
public final class AngelCalibrationBinding {

    public final View root;
    public final Button nextButton;
    public final Button saveButton;

    private AngelCalibrationBinding(View root) {
        this.root = root;
        nextButton = root.findViewById(R.id.next_button);
        saveButton = root.findViewById(R.id.save_button);
    }

    public View getRoot() {
        return root;
    }

    public static AngelCalibrationBinding inflate(LayoutInflater inflater) {
        // Because there is no parent, the root's layout_ attributes do not become layout params;
        // the caller attaches the root itself.
        return new AngelCalibrationBinding(inflater.inflate(R.layout.angel_calibration, null, false));
    }
}
