/*
 * Looks up the info text and the run and next buttons of the automatic calibration trigger layout
 * once, so the screen can set the text and react to the buttons.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/** View binding for R.layout.fragment_auto_calibration_trigger: starting the automatic calibration. */
public final class FragmentAutoCalibrationTriggerBinding {

    public final View root;
    public final TextView autoCalibrationInfo;
    public final Button runButton;
    public final Button nextButton;

    private FragmentAutoCalibrationTriggerBinding(View root) {
        this.root = root;
        autoCalibrationInfo = root.findViewById(R.id.auto_calibration_info);
        runButton = root.findViewById(R.id.run_button);
        nextButton = root.findViewById(R.id.next_button);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentAutoCalibrationTriggerBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's layout parameters are not generated
        // from a container; the caller attaches the view itself.
        return new FragmentAutoCalibrationTriggerBinding(inflater.inflate(R.layout.fragment_auto_calibration_trigger, null, false));
    }
}
