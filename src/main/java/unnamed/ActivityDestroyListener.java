/*
 * When an activity is destroyed, looks up the measurement service and passes it a descriptor of
 * that activity together with the task's timestamp.
 */
package unnamed;

import android.app.Activity;

public final class ActivityDestroyListener extends MeasurementTask {

    public final Activity activity;
    public final ActivityLifecycleRelay relay;

    public ActivityDestroyListener(ActivityLifecycleRelay activityLifecycleRelay, Activity activity) {
        // The relay's target goes to the base task along with the flag true, and the relay is kept
        // so that onActivityDestroyed can reach the same target's service later.
        super(activityLifecycleRelay.target, true);
        this.activity = activity;
        this.relay = activityLifecycleRelay;
    }

    /**
     * The timestamp comes from MeasurementTask, since this class does not declare it.
     */
    @Override
    public final void onActivityDestroyed() {
        ((MeasurementService) Preconditions.j(this.relay.target.getService())).onActivityDestroyedByScionActivityInfo(ActivityDescriptor.fromActivity(this.activity), timestamp);
    }
}
