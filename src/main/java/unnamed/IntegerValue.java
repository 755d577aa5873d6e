package unnamed;

/**
 * Holder of an {@link Integer} value.
 */
public abstract class IntegerValue {
    public abstract Integer get();

    /**
     * Factory that hides the IntegerValueImpl implementation behind this type.
     */
    public static IntegerValue of(Integer value) {
        return new IntegerValueImpl(value);
    }
}
