/*
 * Reads past one JSON value and returns null instead of building anything; caching is turned off.
 */
package unnamed;

public class SkipValueDeserializer extends BaseSerializer {
    public static final SkipValueDeserializer INSTANCE = new SkipValueDeserializer();

    public SkipValueDeserializer() {
        super(Object.class);
    }

    @Override
    public Object deserialize(TokenParser p, DecodingContext ctxt) {
        // When positioned on a field name, it keeps reading and skipping tokens until the
        // enclosing object closes or the input ends, which consumes the rest of that object; any
        // other token only has its children skipped.
        if (p.hasToken(JsonToken2.FIELD_NAME)) {
            while (true) {
                JsonToken2 t = p.nextToken();
                if (t == null || t == JsonToken2.END_OBJECT) {
                    break;
                }
                p.skipChildren();
            }
        } else {
            p.skipChildren();
        }
        return null;
    }

    @Override
    public Object deserializeWithType(TokenParser p, DecodingContext ctxt, TypeInfoReader typeDeserializer) {
        // Only token ids 1, 3 and 5 are resolved through the type deserializer; anything else yields null
        switch (p.getCurrentTokenId()) {
            case 1:
            case 3:
            case 5:
                return typeDeserializer.deserialize(p, ctxt);
            default:
                return null;
        }
    }

    @Override
    public Boolean isCachable(DecodingConfig config) {
        return Boolean.FALSE;
    }
}
