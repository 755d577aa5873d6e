/*
 * Base for collection serializers whose elements go through a separate element serializer. write
 * opens a collection of sizeOf(value) entries, encodes each item from iteratorOf in index order,
 * then ends the structure. Reading decodes each indexed element with the same element serializer
 * and stores it through setElement, which subclasses supply along with the descriptor.
 */
package unnamed;

import java.util.Iterator;

public abstract class ElementSerializer extends AbstractSerializer {

    public final ElementSerializerType elementSerializer;

    public abstract void setElement(Object builder, int index, Object value);

    public ElementSerializer(ElementSerializerType elementSerializer, DefaultConstructorMarker marker) {
        this(elementSerializer);
    }

    public ElementSerializer(ElementSerializerType elementSerializer) {
        super(null);
        this.elementSerializer = elementSerializer;
    }

    public static final ElementSerializerType getElementSerializer(ElementSerializer $this) {
        return $this.elementSerializer;
    }

    @Override
    public void write(Writer encoder, Object value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         int size = sizeOf(value);
         Descriptor descriptor = this.getDescriptor();
         Encoder composite = encoder.beginCollection(descriptor, size);
         Iterator iterator = iteratorOf(value);

         // The iterator must yield at least size items, since next() is called exactly size times.
         for (int i = 0; i < size; i++) {
            composite.encodeSerializableElement(this.getDescriptor(), i, getElementSerializer(this), iterator.next());
         }
         composite.endStructure(descriptor);
    }

    @Override
    public final void readAll(Decoder decoder, Object builder, int startIndex, int size) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A negative size means unknown length, which this bulk path rejects; otherwise indices
        // run from startIndex, so startIndex 3 and size 2 read elements 3 and 4.
        if(size < 0){
            throw new IllegalArgumentException("Size must be known in advance when using READ_ALL");
        }else{
            for(int i=0; i<size; i++){
                this.readElement(decoder, i + startIndex, builder, false);
            }
        }
    }

    @Override
    public void readElement(Decoder decoder, int index, Object builder, boolean checkIndex){
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        this.setElement(builder, index, Decoder.DefaultImpls.decodeSerializableElement$default(decoder, this.getDescriptor(), index, elementSerializer, null, 8, null));
    }

    @Override
    abstract public Descriptor getDescriptor();
}
