/*
 * Inflates the blind calibration layout and keeps its header binding and device name view as
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** View binding for R.layout.calibration_sfp: the blind calibration activity that hosts the calibration steps. */
public final class CalibrationSfpBinding {

    public final View root;
    public final HeaderBinding toolbar;
    public final TextView deviceName;

    private CalibrationSfpBinding(View root) {
        this.root = root;
        toolbar = HeaderBinding.bind(root.findViewById(R.id.toolbar));
        deviceName = root.findViewById(R.id.device_name);
    }

    public View getRoot() {
        return root;
    }

    public static CalibrationSfpBinding inflate(LayoutInflater inflater) {
        // The root is inflated without a parent, so its layout width and height attributes are not
        // applied here; the caller attaches it.
        return new CalibrationSfpBinding(inflater.inflate(R.layout.calibration_sfp, null, false));
    }
}
