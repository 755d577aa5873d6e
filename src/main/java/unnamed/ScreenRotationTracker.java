/*
 * Reports display rotation changes to a RotationCallback by listening to orientation sensor events
 * and comparing the display's current rotation with the last one seen. start installs a new
 * listener and callback, and stop disables and clears them, so events after stop do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.journeyapps.barcodescanner.RotationCallback;

public class ScreenRotationTracker
{
    public int rotation;
    public WindowManager windowManager;
    public OrientationEventListener orientationListener;
    public RotationCallback rotationCallback;
    
    public void start(final Context context, final RotationCallback rotationCallback) {
        // Stopping first disables any listener from an earlier start, so repeated starts keep only
        // one listener enabled.
        this.stop();
        final Context applicationContext = context.getApplicationContext();
        this.rotationCallback = rotationCallback;
        this.windowManager = (WindowManager)applicationContext.getSystemService("window");
        this.orientationListener = new OrientationEventListener(applicationContext, 3) {
            @Override
            public void onOrientationChanged(final int n) {
                final WindowManager manager = ScreenRotationTracker.this.windowManager;
                final RotationCallback callback = ScreenRotationTracker.this.rotationCallback;
                // stop clears these fields, so a late event finds them null and is ignored.
                if (ScreenRotationTracker.this.windowManager != null && callback != null) {
                    final int rotation = manager.getDefaultDisplay().getRotation();
                    // Sensor events arrive for small angle changes, so the callback fires only
                    // when the display rotation itself differs from the last value.
                    if (rotation != ScreenRotationTracker.this.rotation) {
                        ScreenRotationTracker.this.rotation = rotation;
                        callback.onRotationChanged(rotation);
                    }
                }
            }
        };
        this.orientationListener.enable();
        // The starting rotation is recorded so the first callback fires only on a real change from
        // it.
        this.rotation = this.windowManager.getDefaultDisplay().getRotation();
    }
    
    public void stop() {
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
        this.orientationListener = null;
        this.windowManager = null;
        this.rotationCallback = null;
    }
}
