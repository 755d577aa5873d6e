/*
 * JSON boolean value node that writes its value through the generator, reports a true or false
 * token type and renders as "true" or "false". TRUE and FALSE are shared instances returned by
 * ofTrue and ofFalse, but the public constructor can make more, so compare nodes with equals,
 * which checks only the wrapped value.
 */
package unnamed;

public class BooleanNode extends ValueNode {
    public static final BooleanNode TRUE = new BooleanNode(true);

    public static final BooleanNode FALSE = new BooleanNode(false);

    public final boolean value;

    public BooleanNode(boolean v)
    {
        value = v;
    }

    public static BooleanNode ofFalse() {
        return BooleanNode.FALSE;
    }

    public static BooleanNode ofTrue() {
        return BooleanNode.TRUE;
    }

    @Override
    public final void serialize(JsonGenerator2 g, SerializerProvider serializers)
    {
        g.writeBoolean(value);
    }

    @Override
    public JsonToken2 getNodeType() {
        return value ? JsonToken2.VALUE_TRUE : JsonToken2.VALUE_FALSE;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (!(o instanceof BooleanNode)) return false;
        return value == ((BooleanNode) o).value;
    }

    /**
     * Hash depends only on the wrapped value, so equal nodes, including separately constructed
     * ones, hash alike.
     */
    @Override public int hashCode() { return value ? 3 : 1; }

    @Override
    public String asText() {
        return value ? "true" : "false";
    }
}
