/*
 * Serializes Boolean values. A single static instance carries a primitive descriptor named
 * kotlin.Boolean with SensorState.StateA as its kind. write unboxes the value and hands it to the
 * Writer; read takes a boolean from the decoder.
 */
package unnamed;

public final class nn implements ElementSerializerType {

    public final static nn instance;
    public final static Descriptor descriptor;

    static {
        instance = new nn();
        descriptor = new PrimitiveDescriptor(
                "kotlin.Boolean",
                SensorState.StateA.INSTANCE
        );
    }

    @Override
    public Descriptor getDescriptor() {
        return nn.descriptor;
    }

    @Override
    public void write(Writer encoder, Object value) {
        // The cast and unboxing throw NullPointerException when value is null.
        this.encodeBoolean(encoder, (Boolean) value);
    }

    @Override
    public Boolean read(ValueDecoder decoder) {
        return decoder.readBoolean();
    }

    public nn() {

    }

    public void encodeBoolean(Writer encoder, boolean value) {
        encoder.writeBoolean(value);
    }
}
