/*
 * Lazily builds one shared initializer that creates components listed in the
 * InitializationProvider manifest metadata, or created on request through getComponent. discover
 * reads that provider's metadata, and registerComponents picks the keys whose value equals the
 * startup string and whose class extends PluginRegistry. It then passes each picked class to
 * doInitialize. doInitialize constructs a registry through its no-argument constructor and first
 * initializes every class named by getEntries, depth first. It then caches the result of
 * createInstance in mInitialized. A per-call initializing set holds the current dependency chain
 * so that cycles are rejected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.StartupException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
    /**
     * Volatile so that the unlocked first check in getInstance never sees a partly constructed
     * instance from another thread.
     */
    public static volatile AppInitializer sInstance;
    /**
     * Guards singleton creation and the whole of each getComponent lookup-or-create.
     */
    public static final Object sLock = new Object();
    public final Context mContext;
    /**
     * Holds the classes found in manifest metadata; isEagerlyInitialized answers from this set
     * alone.
     */
    public final Set<Class<? extends PluginRegistry<?>>> mEagerlyInitialized = new HashSet();
    /**
     * Maps each component class to the object its createInstance returned; an entry is added only
     * after all of that component's dependencies succeeded.
     */
    public final Map<Class<?>, Object> mInitialized = new HashMap();

    public AppInitializer(Context context) {
        // Keeps the application context, so a short-lived context passed by the first caller is
        // not retained by the singleton.
        this.mContext = context.getApplicationContext();
    }

    /**
     * The context of the first call creates the instance; contexts passed by later calls are
     * ignored.
     */
    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized(sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }

        return sInstance;
    }

    /**
     * Fails with StartupException when the provider is not declared for this package; the trace
     * section is closed in finally either way.
     */
    public void discover() {
        try {
            Tracing.beginSection("Startup");
            ComponentName provider = new ComponentName(this.mContext.getPackageName(), InitializationProvider.class.getName());
            ProviderInfo providerInfo = this.mContext.getPackageManager().getProviderInfo(provider, 128);
            this.registerComponents(providerInfo.metaData);
        } catch (PackageManager.NameNotFoundException e) {
            throw new StartupException(e);
        } finally {
            Tracing.endSection();
        }

    }

    /**
     * Null metadata does nothing. For example, a key naming an initializer class whose value
     * equals the startup string is loaded. Keys with any other value are skipped, and loaded
     * classes that are not PluginRegistry types are silently ignored.
     */
    public void registerComponents(Bundle metadata) {
        String startup = this.mContext.getString(androidx.startup.R.string.androidx_startup);
        if (metadata != null) {
            try {
                // One chain set is shared by every eager component; each success removes its entry
                // again, so the set is empty between top-level components.
                Set<Class<?>> initializing = new HashSet();
                Iterator iterator = metadata.keySet().iterator();

                while(iterator.hasNext()) {
                    String key = (String)iterator.next();
                    if (startup.equals(metadata.getString(key, (String)null))) {
                        Class<?> clazz = Class.forName(key);
                        if (PluginRegistry.class.isAssignableFrom(clazz)) {
                            Class<? extends PluginRegistry<?>> component = (Class<? extends PluginRegistry<?>>)clazz;
                            this.mEagerlyInitialized.add(component);
                        }
                    }
                }

                // Iterates the whole eager set, including classes added by earlier calls; already
                // initialized ones come straight from the cache.
                iterator = this.mEagerlyInitialized.iterator();

                while(iterator.hasNext()) {
                    Class<? extends PluginRegistry<?>> component = (Class)iterator.next();
                    this.doInitialize(component, initializing);
                }

            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Runs under sLock, so two threads asking for the same class cannot both create it; a cache
     * miss starts a fresh dependency chain.
     */
    public <T> T getComponent(Class<? extends PluginRegistry<T>> componentClass) {
        synchronized(sLock) {
            Object result = this.mInitialized.get(componentClass);
            if (result == null) {
                result = this.doInitialize(componentClass, new HashSet());
            }

            return (T) result;
        }
    }

    /**
     * Trace for a cycle where A depends on B and B depends on A: the chain becomes {A}, then
     * {A,B}, then A is found and IllegalStateException is thrown. B's catch and then A's catch
     * each wrap it in a StartupException.
     */
    public final Object doInitialize(Class<?> component, Set<Class<?>> initializing) {
        boolean isTracingEnabled = Tracing.isEnabled();

        Object result;
        try {
            if (isTracingEnabled) {
                Tracing.beginSection(component.getSimpleName());
            }

            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }

            if (!this.mInitialized.containsKey(component)) {
                Object current;
                // Added before construction so that recursive calls for dependencies can detect a
                // path back to this component.
                initializing.add(component);

                try {
                    Constructor<? extends PluginRegistry<?>> constructor = (Constructor<? extends PluginRegistry<?>>) component.getDeclaredConstructor();
                    PluginRegistry<?> instance = constructor.newInstance();
                    List<Class<? extends PluginRegistry<?>>> dependencies = instance.getEntries();
                    if (!dependencies.isEmpty()) {
                        Iterator dependencyIterator = dependencies.iterator();

                        while(dependencyIterator.hasNext()) {
                            Class<? extends PluginRegistry<?>> dependency = (Class<? extends PluginRegistry<?>>) dependencyIterator.next();
                            if (!this.mInitialized.containsKey(dependency)) {
                                this.doInitialize(dependency, initializing);
                            }
                        }
                    }

                    // Reached only after every dependency is in mInitialized, so createInstance
                    // can look them up.
                    current = instance.createInstance(this.mContext);
                    initializing.remove(component);
                    this.mInitialized.put(component, current);
                } catch (Throwable throwable) {
                    // Wraps every failure, including a nested StartupException from a dependency,
                    // so errors arrive wrapped once per level.
                    throw new StartupException(throwable);
                }

                return current;
            }

            // Already built earlier: returns the cached object without constructing the registry
            // again.
            result = this.mInitialized.get(component);
        } finally {
            Tracing.endSection();
        }

        return result;
    }

    /**
     * Unchecked cast of any class to a registry type; lookup and creation then follow
     * getComponent.
     */
    public Object get(Class<?> type) {
        return this.getComponent((Class<? extends PluginRegistry<Object>>)type);
    }

    /**
     * True only for classes listed in metadata, not for classes built as dependencies or through
     * getComponent.
     */
    public boolean isEagerlyInitialized(Class<?> component) {
        return this.mEagerlyInitialized.contains(component);
    }
}
