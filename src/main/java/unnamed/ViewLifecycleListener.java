/*
 * A callback contract for start, end and cancel notifications, each receiving the View involved.
 */
package unnamed;

import android.view.View;

public interface ViewLifecycleListener {

    void onCancel(View view);

    void onEnd(View view);

    void onStart(View view);
}
