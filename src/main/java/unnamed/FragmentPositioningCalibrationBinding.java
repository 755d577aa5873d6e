/*
 * Inflates the positioning calibration layout with no parent and exposes its root and its single
 * stop button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** View binding for R.layout.fragment_positioning_calibration: the blind moving to its end position. */
public final class FragmentPositioningCalibrationBinding {

    public final View root;
    public final Button stopButton;

    private FragmentPositioningCalibrationBinding(View root) {
        this.root = root;
        stopButton = root.findViewById(R.id.stop_button);
    }

    public View getRoot() {
        return root;
    }

    /**
     * The null parent leaves the root's layout parameters unapplied, and the caller adds the root
     * to a container itself.
     */
    public static FragmentPositioningCalibrationBinding inflate(LayoutInflater inflater) {
        return new FragmentPositioningCalibrationBinding(inflater.inflate(R.layout.fragment_positioning_calibration, null, false));
    }
}
