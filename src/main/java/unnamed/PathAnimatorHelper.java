/*
 * Builds a PropertyValuesHolder that animates an object property along a Path. It delegates to the
 * inner class, which passes a null TypeConverter to PropertyValuesHolder.ofObject, so the property
 * has to accept PointF values.
 */
package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.util.Property;

public abstract class PathAnimatorHelper {
    public static PropertyValuesHolder createPathHolder(Property property, Path path) {
        return Api26Impl.createPathHolder(property, path);
    }

    public abstract static class Api26Impl {
        public static PropertyValuesHolder createPathHolder(Property property, Path path) {
            return PropertyValuesHolder.ofObject(property, null, path);
        }
    }
}
