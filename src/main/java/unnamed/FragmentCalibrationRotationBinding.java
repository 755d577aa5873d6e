/*
 * Inflates the rotation calibration layout without a parent and keeps direct references to its
 * root and five buttons, so callers reach the views without repeated lookups. The private
 * constructor means a binding is only made through inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** View binding for R.layout.fragment_calibration_rotation: checking the motor direction. */
public final class FragmentCalibrationRotationBinding {

    public final View root;
    public final Button upButton;
    public final Button stopButton;
    public final Button downButton;
    public final Button directionButton;
    public final Button nextButton;

    /**
     * Each lookup searches the whole inflated tree once. A missing id leaves that field null
     * rather than failing here.
     */
    private FragmentCalibrationRotationBinding(View root) {
        this.root = root;
        upButton = root.findViewById(R.id.up_button);
        stopButton = root.findViewById(R.id.stop_button);
        downButton = root.findViewById(R.id.down_button);
        directionButton = root.findViewById(R.id.direction_button);
        nextButton = root.findViewById(R.id.next_button);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Because the parent is null, the inflater does not apply the layout parameters of the
     * layout's root element, and the caller must attach the returned root itself.
     */
    public static FragmentCalibrationRotationBinding inflate(LayoutInflater inflater) {
        return new FragmentCalibrationRotationBinding(inflater.inflate(R.layout.fragment_calibration_rotation, null, false));
    }
}
