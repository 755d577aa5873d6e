/*
 * Subclass of AngleSeekController that adds nothing: its constructor passes the binding, context,
 * listener and mirror text straight through.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * Another name for AngleSeekController.
 */
public class DeviceController extends AngleSeekController {

    public DeviceController(FragmentBinding binding, Context context, ReceiverActionListener listener, TextView mirrorText) {
        super(binding, context, listener, mirrorText);
    }
}
