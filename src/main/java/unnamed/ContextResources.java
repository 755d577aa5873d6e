/*
 * A resources wrapper that loads drawables through the shared DrawableManager while its context is
 * still reachable. Once the context is gone, it falls back to the wrapper's own loading.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class ContextResources extends ResourcesWrapper {

    /**
     * A weak reference, so the wrapper does not keep the context from being collected.
     */
    public final WeakReference contextRef;
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isSuppressed() {
        // The flag is read, but the result is always false.
        isEnabled();
        return false;
    }

    public ContextResources(Context context, Resources resourcesImpl) {
        super(resourcesImpl);
        this.contextRef = new WeakReference(context);
    }

    @Override
    public Drawable getDrawable(int resourceId) {
        // This is null once the context has been garbage collected.
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            return DrawableManager.getInstance().getDrawable(context, this, resourceId);
        }
        return getDrawableCanLoad(resourceId);
    }
}
