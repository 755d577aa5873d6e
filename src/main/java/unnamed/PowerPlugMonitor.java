/*
 * Watches battery broadcasts and runs the callback once the device has stayed unplugged for the
 * delay. start registers the receiver and schedules based on the current flag. Each broadcast is
 * passed through the handler to setUnplugged, which reschedules only when the plug state changes,
 * cancelling any pending run first. stop cancels and unregisters. The no-argument Handler binds to
 * the constructing thread's looper, so the monitor must be built on a thread that has one.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;

/**
 * Runs the callback five minutes after the device is seen unplugged.
 */
public final class PowerPlugMonitor{
    public final Context context;
    public final BroadcastReceiver receiver;
    /**
     * Guards against registering twice and against unregistering a receiver that was never
     * registered.
     */
    public boolean registered = false;
    public Runnable callback;
    public boolean unplugged;
    public Handler handler;

    public PowerPlugMonitor(final Context context, Runnable callback) {
        this.context = context;
        this.callback = callback;
        this.receiver = new BatteryReceiver();
        this.handler = new Handler();
    }

    public void start(){
        register();
        schedule();
    }

    public void schedule(){
        cancelPending();
        if (unplugged) {
            // 5 minutes == 300 000 millis
            handler.postDelayed(callback, 300000L);
        }
    }

    public void stop(){
        cancelPending();
        unregister();
    }

    public final void cancelPending(){
        // A null token clears everything queued on this handler, including setUnplugged posts from
        // the receiver that have not run yet.
        handler.removeCallbacksAndMessages(null);
    }

    public final void register() {
        if (!registered) {
            // Battery-changed is a sticky broadcast, so the current state is delivered soon after
            // registering.
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            registered = true;
        }
    }

    public final void unregister() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public final void setUnplugged(boolean unplugged){
        final boolean changed = this.unplugged != unplugged;
        this.unplugged = unplugged;
        // While unregistered, the flag is stored but nothing is scheduled. Repeated broadcasts with
        // the same plug state keep the pending callback.
        if(registered && changed) {
            schedule();
        }
    }

    public final class BatteryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // A missing extra gives -1, and 0 means running on battery; both count as
                // unplugged.
                final boolean unplugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
                // Posted so that state changes and scheduling happen on the handler's thread.
                handler.post(() -> setUnplugged(unplugged));
            }
        }
    }
}
