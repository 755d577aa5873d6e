/*
 * A JSON tree node that wraps an arbitrary-precision integer. It reports itself as an
 * integer-number token, writes the value through the generator's BigInteger overload, and compares
 * and hashes by numeric value, so nodes holding equal BigIntegers act as the same key in sets and
 * maps.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Numeric node that holds a {@link BigInteger} value.
 */
public class BigIntegerNode extends NumericValueNode
{
    public final static BigInteger MIN_INT = BigInteger.valueOf(Integer.MIN_VALUE);
    public final static BigInteger MAX_INT = BigInteger.valueOf(Integer.MAX_VALUE);
    public final static BigInteger MIN_LONG = BigInteger.valueOf(Long.MIN_VALUE);
    public final static BigInteger MAX_LONG = BigInteger.valueOf(Long.MAX_VALUE);

    public final BigInteger value;

    public BigIntegerNode(BigInteger v) { value = v; }

    public static BigIntegerNode of(BigInteger v) {
        return new BigIntegerNode(v);
    }

    @Override
    public JsonToken2 asToken() {
        return JsonToken2.VALUE_NUMBER_INT;
    }

    @Override
    public final void serialize(JsonGenerator2 g, SerializerProvider provider)
    {
        g.writeNumber(value);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (o instanceof BigIntegerNode) {
            BigIntegerNode other = (BigIntegerNode) o;
            // Only another BigIntegerNode can be equal, even when an object of a different type
            // holds the same number.
            return other.value.equals(value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This is derived from the same value that equals compares, so equal nodes always hash
        // alike.
        return value.hashCode();
    }

    @Override
    public String asText() {
        return value.toString();
    }
}
