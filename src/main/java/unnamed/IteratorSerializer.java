/*
 * Writes an Iterator as a JSON array, consuming it as it goes. serialize wraps the elements in
 * array start and end markers, while writeContents writes only the elements. Each element is
 * written either with a fixed element serializer or with one looked up from its runtime class.
 * withResolved and withValueTypeSerializer return copies that keep this instance's settings except
 * for the parts passed in.
 */
package unnamed;

import java.util.Iterator;

public class IteratorSerializer
  extends ArraySerializerBase
{
    public IteratorSerializer(JavaType vt, boolean staticTyping, TypeSerializer vts)
    {
        // Registers Iterator as the handled type and passes null as the property; the property is
        // supplied later through the copying constructor.
        super(Iterator.class, vt, staticTyping, vts, null);
    }

    public IteratorSerializer(IteratorSerializer src, BeanProperty property,
            TypeSerializer vts, ValueSerializer elementSerializer, Boolean unwrapSingle)
    {
        super(src, property, vts, elementSerializer, unwrapSingle);
    }

    @Override
    public IteratorSerializer withResolved(BeanProperty property, TypeSerializer vts,
            ValueSerializer elementSerializer, Boolean unwrapSingle) {
        return new IteratorSerializer(this, property, vts, elementSerializer, unwrapSingle);
    }

    @Override
    public boolean isEmptyValue(SerializerProvider prov, Object value) {
        // Only hasNext is asked, so the emptiness check does not consume an element.
        Iterator<?> it = (Iterator<?>) value;
        return hasNoElements(prov, it);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void serialize(Object valueRaw, JsonGenerator2 gen, SerializerProvider provider)
    {
        serializeArray((Iterator<?>) valueRaw, gen, provider);
    }

    @Override
    public ContainerValueSerializer withValueTypeSerializer(TypeSerializer vts) {
        // Keeps the property, element serializer and unwrapSingle of this instance and swaps only
        // the type serializer.
        return new IteratorSerializer(this, property,
                vts, elementSerializer, unwrapSingle);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeContents(Object valueRaw, JsonGenerator2 gen, SerializerProvider provider)
    {
        // Writes the elements without array markers, for callers that have already opened the
        // array themselves.
        serializeContents((Iterator<?>)valueRaw, gen, provider);
    }

    public boolean hasNoElements(SerializerProvider provider, Iterator<?> value) {
        return !value.hasNext();
    }

    /**
     * The markers are always written, so an exhausted iterator produces an empty JSON array, [].
     */
    public final void serializeArray(Iterator<?> value, JsonGenerator2 g, SerializerProvider provider)
    {
        g.writeStartArray();
        serializeContents(value, g, provider);
        g.writeEndArray();
    }

    public void serializeContents(Iterator<?> value, JsonGenerator2 jgen, SerializerProvider provider)
    {
        // Checking first lets the do-while below call next() safely, and an empty iterator writes
        // nothing.
        if (!value.hasNext()) {
          return;
        }
        ValueSerializer ser = this.elementSerializer;
        // When no fixed element serializer exists, each element's serializer is resolved
        // separately instead.
        if (ser == null) {
            serializeElements(value, jgen, provider);
            return;
        }
        TypeSerializer typeSer = this.valueTypeSerializer;
        do {
            Object elem = value.next();
            // Null elements go through the provider's null handling and never reach the element
            // serializer.
            if (elem == null) {
              provider.writeNull(jgen);
            } else if (typeSer == null) {
                ser.serialize(elem, jgen, provider);
            } else {
                ser.serializeWithType(elem, jgen, provider, typeSer);
            }
        } while (value.hasNext());
    }

    // Resolves each element's serializer from its runtime class
    public void serializeElements(Iterator<?> value, JsonGenerator2 jgen, SerializerProvider provider)
    {
        // Callers must already have checked hasNext, because the do-while calls next() before
        // testing.
        TypeSerializer typeSer = this.valueTypeSerializer;
        SerializerLookup lookup = this.dynamicSerializers;

        do {
            Object next = value.next();
            if (next == null) {
              provider.writeNull(jgen);
            } else {
                Class<?> cc = next.getClass();
                ValueSerializer serializer = lookup.serializerFor(cc);
                if (serializer == null) {
                    // For a declared element type with generic parameters, the lookup key is the
                    // declared type specialized to the runtime class rather than the bare class.
                    if (elementType.hasGenericTypes()) {
                        serializer = findDynamicSerializerForType(lookup, provider.specializeType(elementType, cc), provider);
                    } else {
                        serializer = findDynamicSerializerForClass(lookup, cc, provider);
                    }
                    // Re-reads the field so that later elements of the same class find the
                    // serializer in the lookup as it stands after the find call.
                    lookup = this.dynamicSerializers;
                }
                if (typeSer == null) {
                    serializer.serialize(next, jgen, provider);
                } else {
                    serializer.serializeWithType(next, jgen, provider, typeSer);
                }
            }
        } while (value.hasNext());
    }
}
