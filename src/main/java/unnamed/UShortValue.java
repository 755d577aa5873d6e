/*
 * Boxes a short and treats its bits as an unsigned 16-bit value for ordering and text, while
 * equality and hashing use the raw signed short. The static Impl helpers hold the logic, and the
 * instance methods pass data to them.
 */
package unnamed;

/**
 * As unsigned 16-bit
 */
public final class UShortValue implements Comparable {
    public static final Companion Companion = new Companion(null);
    public final short data;

    public UShortValue(short data) {
        this.data = data;
    }

    public static final UShortValue boxImpl(short value) {
        return new UShortValue(value);
    }

    public static short constructorImpl(short value) {
        return value;
    }

    public static boolean equalsImpl(short value, Object other) {
        if (!(other instanceof UShortValue)) {
            return false;
        }
        return value == ((UShortValue) other).unboxImpl();
    }

    public static int hashCodeImpl(short value) {
        // The short is sign-extended, so (short) 0xFFFF hashes to -1 even though toString shows
        // 65535.
        return value;
    }

    public static String toStringImpl(short value) {
        // Masking with 0xffff turns a stored -1 into 65535 before it is converted to text.
        return String.valueOf(value & 0xffff);
    }

    @Override
    public int compareTo(Object other) {
        short otherValue = ((UShortValue) other).unboxImpl();
        // Both values are masked before being passed to j42.g, so a stored -1 is compared as 65535
        // against 1. An argument that is not a UShortValue fails the cast with a
        // ClassCastException.
        return j42.g(unboxImpl() & 0xffff, otherValue & 0xffff);
    }

    @Override
    public boolean equals(Object other) {
        return equalsImpl(data, other);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(data);
    }

    public final short unboxImpl() {
        return data;
    }

    @Override
    public String toString() {
        return toStringImpl(data);
    }

    public static final class Companion {
        public Companion(vk0 marker) {
            this();
        }

        public Companion() {}
    }
}
