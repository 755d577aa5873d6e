package unnamed;

/*
 * Base class for deserializers of scalar values: updating an existing
 * value is not supported and the empty value access pattern is constant.
 */
public abstract class ConstantValueDeserializer
        extends BaseSerializer
{
    /*
    /**********************************************************
    /* Construction, initialization
    /**********************************************************
     */

    public ConstantValueDeserializer(Class<?> clz) {
        super(clz);
    }

    /**
     * Copy constructor for subclasses that derive a configured instance from an existing one.
     */
    public ConstantValueDeserializer(ConstantValueDeserializer src) {
        super(src);
    }

    /*
    /**********************************************************
    /* Deserializer implementation
    /**********************************************************
     */

    @Override
    public AccessPattern getEmptyAccessPattern() { return AccessPattern.CONSTANT; }

    @Override
    public Boolean supportsUpdate(DeserializationConfig config) {
        // Scalar values cannot be updated in place, so merging into an existing value is refused.
        return Boolean.FALSE;
    }

    @Override
    public Object deserialize(JsonParser p, DeserializationContext ctxt, Object intoValue) {
        // The merge problem is reported first; intoValue is never used, and a freshly read value
        // is returned if no exception is thrown.
        ctxt.handleBadMerge(this);
        return deserialize(p, ctxt);
    }

    /**
     * A scalar has no structure of its own to carry a type id, so type handling is left to
     * deserializeTypedFromScalar.
     */
    @Override
    public Object deserializeWithType(JsonParser p, DeserializationContext ctxt,
            TypeDeserializer typeDeserializer) {
        // Independent of type (no type info to consider), so:
        return typeDeserializer.deserializeTypedFromScalar(p, ctxt);
    }
}
