/*
 * ContentObserver that calls the static ContentChangeDispatcher.dispatch on every change
 * notification. The constructor only null-checks the watcher and passes a null handler to the
 * superclass.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import java.util.Objects;

/**
 * Observer that forwards content changes.
 */
public final class SettingsObserver extends ContentObserver {
    public SettingsObserver(SettingsWatcher lockScreenRotationPresenter, Handler handler) {
        super(null);
        Objects.requireNonNull(lockScreenRotationPresenter);
    }

    @Override
    public final void onChange(boolean selfChange) {
        ContentChangeDispatcher.dispatch();
    }

}
