/*
 * Wraps a byte array as a JSON tree value of embedded-object type. When serialized, the bytes go
 * through the generator as binary using the Base64 codec from the serializer config, while
 * getValueAsString and toString encode with a default codec. fromBytes returns one shared EMPTY
 * node for every zero-length array.
 */
package unnamed;

import java.util.Arrays;

public class EmbeddedBinaryNode extends ValueNode {
    public static final EmbeddedBinaryNode EMPTY = new EmbeddedBinaryNode(new byte[0]);
    public final byte[] bytes;

    public EmbeddedBinaryNode(byte[] bytes) {
        this.bytes = bytes;
    }

    public static EmbeddedBinaryNode fromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Null input returns null rather than a node. A zero-length array returns EMPTY without
        // allocating, and any other array is kept as the same array, not a copy.
        return bytes.length == 0 ? EMPTY : new EmbeddedBinaryNode(bytes);
    }

    @Override
    public final void serialize(JsonGenerator2 jsonGenerator2, SerializerProvider serializerProvider) {
        Base64Codec codec;
        codec = serializerProvider.getConfig().getBase64Codec();
        byte[] bys = this.bytes;
        jsonGenerator2.writeBinary(codec, bys, 0, bys.length);
    }




    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof EmbeddedBinaryNode)) {
            return false;
        }
        // Compares array contents, so two nodes holding distinct arrays with equal bytes are
        // equal.
        return Arrays.equals(((EmbeddedBinaryNode) object).bytes, this.bytes);
    }

    @Override
    public String getValueAsString() {
        return Base64Codecs.getDefault().encode(this.bytes, false);
    }

    @Override
    public int hashCode() {
        byte[] bys = this.bytes;
        if (bys == null) {
            return -1;
        }
        // The hash is just the array length, which stays consistent with equals because equal
        // contents have equal length. For example, every 16-byte node hashes to 16.
        return bys.length;
    }

    @Override
    public JsonToken2 getValueType() {
        return JsonToken2.VALUE_EMBEDDED_OBJECT;
    }

    @Override
    public String toString() {
        return Base64Codecs.getDefault().encode(this.bytes, true);
    }
}
