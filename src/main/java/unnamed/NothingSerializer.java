/*
 * Serializer for a type that has no values. The descriptor is the shared NothingDescriptor, and
 * both encoding and decoding check their argument and then throw SerializationException.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class NothingSerializer implements ElementSerializerType {
    public static final NothingSerializer INSTANCE = new NothingSerializer();

    public static final Descriptor descriptor = NothingDescriptor.INSTANCE;

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }


    public void serializeNothing(Writer encoder, Void value) {
        Intrinsics.e(encoder, "encoder");
        throw new SerializationException("\'kotlin.Nothing\' cannot be serialized");
    }

    @Override
    public Void deserialize(ValueReader decoder) {
        Intrinsics.e(decoder, "decoder");

        throw new SerializationException("\'kotlin.Nothing\' does not have instances");
    }

    @Override
    public void serialize(Writer encoder, Object value) {
        // The cast to Void succeeds only for null; any other value throws ClassCastException
        // before the serialization error.
        serializeNothing(encoder, (Void) value);
    }
}
