/*
 * Wraps another SystemIdInfoStore so that each keyed lookup, removal and containment check runs on
 * the delegate while holding one private lock. This serializes those calls when they are made from
 * several threads. Null arguments are rejected before the lock is taken.
 */
package unnamed;

import java.util.List;

public final class SynchronizedWorkDao implements SystemIdInfoStore {
    public final Object lock;
    public final SystemIdInfoStore delegate;

    public SynchronizedWorkDao(SystemIdInfoStore delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        // The lock is private to this wrapper, so only calls made through this wrapper are
        // serialized with each other.
        this.lock = new Object();
    }

    @Override
    public SystemIdEntry getSystemIdInfoFor(WorkSpec workSpec) {
        // This method does not take the lock itself; it hands this wrapper to the shared default
        // helper.
        return SystemIdInfoStoreDefaults.getSystemIdInfoFor(this, workSpec);
    }
    @Override
    public SystemIdEntry removeSystemIdInfo(WorkKey id) {
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (lock) {
            return delegate.removeSystemIdInfo(id);
        }
    }
    @Override
    public SystemIdEntry getSystemIdInfo(WorkKey id) {
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (lock) {
            return delegate.getSystemIdInfo(id);
        }
    }
    @Override
    public boolean containsSystemIdInfo(WorkKey id) {
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (lock) {
            return delegate.containsSystemIdInfo(id);
        }
    }
    @Override
    public List remove(String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        synchronized (lock) {
            return delegate.remove(workSpecId);
        }
    }
}
