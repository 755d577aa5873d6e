/*
 * Interface of getters that supply a log writer, task scheduler, clock provider, Android context
 * and configuration defaults.
 */
package unnamed;

import android.content.Context;

public interface AppDependencies {
    LogWriter getLogWriter();

    TaskScheduler getTaskScheduler();

    ClockProvider getClockProvider();

    Context getContext();

    ConfigDefaults getConfigDefaults();
}
