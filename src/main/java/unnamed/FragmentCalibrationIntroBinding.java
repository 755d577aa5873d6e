/*
 * Looks up the close and next buttons of the calibration intro layout once, so the screen can
 * attach their click actions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** View binding for R.layout.fragment_calibration_intro: the introduction to the blind calibration. */
public final class FragmentCalibrationIntroBinding {

    public final View root;
    public final Button closeButton;
    public final Button nextButton;

    private FragmentCalibrationIntroBinding(View root) {
        this.root = root;
        closeButton = root.findViewById(R.id.close_button);
        nextButton = root.findViewById(R.id.next_button);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentCalibrationIntroBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so the caller decides where the root goes, and
        // its layout parameters come from there.
        return new FragmentCalibrationIntroBinding(inflater.inflate(R.layout.fragment_calibration_intro, null, false));
    }
}
