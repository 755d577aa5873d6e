package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Objects;

/** Implementation of activity lifecycle callbacks that relay each event onto a provided {@link lx5}. */
public final class ActivityLifecycleRelay implements Application.ActivityLifecycleCallbacks {

    public final lx5 target;

    public ActivityLifecycleRelay(lx5 target) {
        this.target = Objects.requireNonNull(target);
    }

    /**
     * Relays an {@code onActivityCreated} to this relay's target using {@link lw5}.
     *
     * @param activity           the created activity.
     * @param savedInstanceState a bundle containing the last persisted instance state of the created,
     *                           if any; {@code null otherwise}.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        target.f(new lw5(this, savedInstanceState, activity));
    }

    /**
     * Relays an {@code onActivityDestroyed} to this relay's target using {@link xw5}.
     *
     * @param activity the destroyed activity.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        target.f(new xw5(this, activity));
    }

    /**
     * Relays an {@code onActivityPaused} to this relay's target using {@link rw5}.
     *
     * @param activity the paused activity.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        target.f(new rw5(this, activity));
    }

    /**
     * Relays an {@code onActivityResumed} to this relay's target using {@link pw5}.
     *
     * @param activity the resumed activity.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        target.f(new pw5(this, activity));
    }

    /**
     * Relays an {@code onActivitySaveInstanceState} to this relay's target using {@link vw5}.
     *
     * @param activity           the activity whose state is being persisted.
     * @param savedInstanceState the bundle being used to persist the activity's state.
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {

        // Create a holder that receives the state to write back into the bundle.
        var writeStateFuture = new pr5();
        // Relay the save instance state call to the target.
        target.f(new vw5(this, activity, writeStateFuture));

        // Wait for the state, giving up after a timeout of 50.
        var appState = writeStateFuture.s0(50L);
        // Write the state back into the bundle if available.
        if (appState != null) {
            savedInstanceState.putAll(appState);
        }
    }

    /**
     * Relays an {@code onActivityStarted} to this relay's target using {@link nw5}.
     *
     * @param activity the started activity.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        target.f(new nw5(this, activity));
    }

    /**
     * Relays an {@code onActivityStopped} to this relay's target using {@link tw5}.
     *
     * @param activity the stopped activity.
     */
    @Override
    public final void onActivityStopped(Activity activity) {
        target.f(new tw5(this, activity));
    }
}
