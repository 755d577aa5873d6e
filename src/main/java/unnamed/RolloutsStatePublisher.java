/*
 * Publishes rollout snapshots built from remote-config containers to a set of subscribers.
 * notifySubscribers pushes a new container to every current subscriber. addSubscriber registers
 * one subscriber and sends it a snapshot of the active config once fetching completes. Every
 * callback runs on the shared executor.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class RolloutsStatePublisher {
    public ConfigStore configFetcher;
    public RolloutsSnapshotFactory rolloutsStateFactory;
    public Executor executor;
    /**
     * A concurrent set, so subscribers can be added while another thread iterates it during a
     * notification. Adding the same subscriber twice has no effect.
     */
    public Set subscribers = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public RolloutsStatePublisher(ConfigStore configFetcher, RolloutsSnapshotFactory rolloutsStateFactory, Executor executor) {
        this.configFetcher = configFetcher;
        this.rolloutsStateFactory = rolloutsStateFactory;
        this.executor = executor;
    }

    public void notifySubscribers(com.google.firebase.remoteconfig.internal.b container) {
        try {
            // One snapshot is built per container and shared by all subscribers, rather than
            // rebuilt for each.
            RolloutsSnapshot rolloutsState = this.rolloutsStateFactory.create(container);
            for (RolloutsSubscriber subscriber : (Set<RolloutsSubscriber>) subscribers) {
                // Each subscriber gets its own executor task, so a slow subscriber does not hold
                // up the loop.
                this.executor.execute(() -> subscriber.onRolloutsChanged(rolloutsState));
            }
        } catch (FirebaseRemoteConfigException e) {
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e);
        }
    }

    /**
     * The subscriber is added before the fetch begins, so it also receives any notifySubscribers
     * call that happens while the fetch is pending.
     */
    public void addSubscriber(RolloutsSubscriber subscriber) {
        this.subscribers.add(subscriber);
        PendingTask task = this.configFetcher.get();
        task.addSuccessListener(this.executor, result -> {
            try {
                com.google.firebase.remoteconfig.internal.b container = (com.google.firebase.remoteconfig.internal.b) task.getResult();
                // A null container means there is no config yet, and the new subscriber then gets
                // no initial snapshot.
                if (container != null) {
                    RolloutsSnapshot rolloutsState = this.rolloutsStateFactory.create(container);
                    // Dispatch is posted to the executor again even though the success listener
                    // already runs on it.
                    this.executor.execute(() -> subscriber.onRolloutsChanged(rolloutsState));
                }
            } catch (FirebaseRemoteConfigException e) {
                Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
            }
        });
    }
}
