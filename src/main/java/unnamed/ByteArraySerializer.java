/*
 * Serializes byte arrays as collections: the typed methods work on a raw byte[], and the Object
 * overrides below unwrap a ByteArrayHolder and forward to them. Writing encodes each byte as an
 * inline element at its index through the shared descriptor. Reading decodes one byte per index
 * and appends it to a ByteArrayBuilder. The empty value is a holder around a zero-length array,
 * and INSTANCE gives one shared serializer.
 */
package unnamed;

public final class ByteArraySerializer extends AbstractPrimitiveSerializer implements ElementSerializerType {

    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();

    public ByteArraySerializer() {
        super(DescriptorFactory.serializerFor(ByteArrayDescriptor.COMPANION));
    }

    public int collectionSize(byte[] $this$collectionSize) {
        Intrinsics.checkNotNullParameter($this$collectionSize, "$this$collectionSize");
        return ByteArrayHolder.getSize($this$collectionSize);
    }

    public byte[] emptyBytes() {
        return ByteArrayHolder.ofSize(0);
    }

    public void readItem(Decoder decoder, int index, ByteArrayBuilder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Decodes the element at index as an inline byte, wraps it through
        // ByteArrayDescriptor.valueOf and appends it; append ignores index, so elements must be
        // read in index order to land in place.
        builder.append(ByteArrayDescriptor.valueOf(decoder.decodeInlineElement(getDescriptor(), index).decodeByte()));
    }

    public ByteArrayBuilder toBuilder(byte[] $this$toBuilder) {
        Intrinsics.checkNotNullParameter($this$toBuilder, "$this$toBuilder");
        return new ByteArrayBuilder($this$toBuilder, null);
    }

    public void writeItems(Encoder encoder, byte[] content, int size) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");

        // Only the first size bytes are written: for content of length 5 and size 3, elements 0 to
        // 2 go out.
        for (int i = 0; i < size; ++i) {
            encoder.encodeInlineElement(getDescriptor(), i).encodeByte(ByteArrayHolder.get(content, i));
        }

    }

    @Override
    public int sizeOf(Object value) {
        return this.collectionSize(((ByteArrayHolder) value).unbox());
    }

    @Override
    public void readElement(Decoder decoder, int index, Object builder, boolean checkIndex) {
        this.readItem(decoder, index, (ByteArrayBuilder) builder, checkIndex);
    }

    @Override
    public Object toBuilderOf(Object value) {
        return this.toBuilder(((ByteArrayHolder) value).unbox());
    }

    @Override
    public Object emptyValue() {
        return ByteArrayHolder.box(this.emptyBytes());
    }

    @Override
    public void writeValue(Encoder encoder, Object value, int size) {
        this.writeItems(encoder, ((ByteArrayHolder) value).unbox(), size);
    }
}
