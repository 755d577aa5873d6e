/*
 * Runtime annotation that names a property through value and gives null handling for the property
 * and its contents. The nested Value holds those two settings in final fields. construct and from
 * turn missing settings into DEFAULT and return the shared EMPTY instance when both are DEFAULT.
 * The getters report DEFAULT as null.
 */
package unnamed;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonSetter
{
    /**
     * Empty by default; what an empty name means is left to the code that reads the annotation.
     */
    public String value() default "";

    public NullHandling nulls() default NullHandling.DEFAULT;

    public NullHandling contentNulls() default NullHandling.DEFAULT;

    /*
    /**********************************************************************
    /* Helper classes
    /**********************************************************************
     */

    /**
     * Value type holding the null handling settings of a property.
     */
    public class Value
        implements Serializable
    {
        /**
         * Shared instance for the all-default case, returned by construct, empty and from.
         */
        public final static Value EMPTY = new Value(NullHandling.DEFAULT, NullHandling.DEFAULT);

        public final NullHandling valueNulls;
        public final NullHandling contentNulls;

        public Value(NullHandling vn, NullHandling cn)
        {
            valueNulls = vn;
            contentNulls = cn;
        }

        /**
         * Returns true if both given settings are the default settings.
         */
        public static boolean isDefault(NullHandling vn, NullHandling cn) {
            return (vn == NullHandling.DEFAULT) && (cn == NullHandling.DEFAULT);
        }

        /**
         * Null arguments become DEFAULT first, so construct(null, null) returns EMPTY itself
         * rather than a new object.
         */
        public static Value construct(NullHandling vn, NullHandling cn) {
            if (vn == null) {
                vn = NullHandling.DEFAULT;
            }
            if (cn == null) {
                cn = NullHandling.DEFAULT;
            }
            if (isDefault(vn, cn)) {
                return EMPTY;
            }
            return new Value(vn, cn);
        }

        public static Value empty() {
            return EMPTY;
        }

        /**
         * Builds the settings declared in the given annotation; returns the
         * empty value if the annotation is null.
         */
        public static Value from(JsonSetter src)
        {
            if (src == null) {
                return EMPTY;
            }
            return construct(src.nulls(), src.contentNulls());
        }

        /**
         * Returns null for DEFAULT, so callers can treat that setting as not set.
         */
        public NullHandling getContentNulls() {
            return (contentNulls == NullHandling.DEFAULT) ? null : contentNulls;
        }

        @Override
        public boolean equals(Object o)
        {
            if (o == this) return true;
            if (o == null) return false;
            // Compares exact classes, so an instance of a subclass never equals a Value.
            if (o.getClass() != getClass()) return false;
            Value other = (Value) o;
            return (other.valueNulls == valueNulls) && (other.contentNulls == contentNulls);
        }

        public NullHandling getValueNulls() {
            return valueNulls == NullHandling.DEFAULT ? null : valueNulls;
        }

        @Override
        public int hashCode() {
            // Shifts the content ordinal two bits left and adds the value ordinal; ordinals 1 and
            // 2, for example, give 1 + (2 << 2) = 9.
            return valueNulls.ordinal() + (contentNulls.ordinal() << 2);
        }

        @Override
        public String toString() {
            return String.format("JsonSetter.Value(valueNulls=%s,contentNulls=%s)", valueNulls, contentNulls);
        }
    }
}
