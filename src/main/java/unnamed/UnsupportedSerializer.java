/*
 * Builds a descriptor for a named type that cannot be encoded or decoded: getDescriptor, serialize
 * and deserialize all throw IllegalStateException. Only the structural queries work, which lets
 * the descriptor be inspected even though using it to read or write values fails.
 */
package unnamed;

public abstract class UnsupportedSerializer {
	
	public static final Descriptor unsupportedSerializer(
		final String name,
		final ElementSerializerType primitiveSerializer
	) {
		
		// Null arguments are rejected here at creation rather than later during use.
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(primitiveSerializer, "primitiveSerializer");
		
		return new InlineValueDescriptor(
			name,
			new CompositeSerializer() {
				
				@Override
				public Descriptor getDescriptor() {
					throw new IllegalStateException("unsupported");
				}
				
				@Override
				public Object deserialize(
					final Reader decoder
				) {
					// The argument check runs first, so a null decoder fails with its own message
					// before the unsupported error.
					Intrinsics.checkNotNullParameter(decoder, "decoder");
					throw new IllegalStateException("unsupported");
				}
				
				@Override
				public void serialize(
					final Writer encoder,
					final Object value
				) {
					Intrinsics.checkNotNullParameter(encoder, "encoder");
					throw new IllegalStateException("unsupported");
				}
				
				@Override
				public ElementSerializerType[] typeParametersSerializers() {
					// Type parameters fall back to the interface's default implementation.
					return CompositeSerializer.DefaultImpls.typeParametersSerializers(this);
				}
				
				@Override
				public ElementSerializerType[] childSerializers() {
					// The given primitive serializer is reported as the only child; it is captured
					// from the enclosing call.
					return new ElementSerializerType[]{ primitiveSerializer };
				}
				
			}
		);
		
	}
	
}
