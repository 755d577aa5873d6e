/*
 * Builds JSON adapters for Map types. open answers null for a non-Map type. For a Map it finds
 * adapters for the key and value types, wraps each in a TypeAdapterWrapper, and joins them with a
 * constructor for the concrete map class in a MapTypeAdapter. Reading accepts either a JSON
 * object, whose property names become keys, or an array of [key, value] pairs. Writing emits an
 * object unless complex key serialization is on and some key serializes to an array or object, in
 * which case it emits the pair array.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MapAdapterFactory implements SessionOpener {
    public final ConstructorConstructor constructorConstructor;
    /**
     * When false, every key is written as String.valueOf(key), and the key adapter is not used for
     * writing.
     */
    public final boolean complexMapKeySerialization;

    public MapAdapterFactory(ConstructorConstructor constructorConstructor, boolean complexMapKeySerialization) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeySerialization = complexMapKeySerialization;
    }

    @Override
    public TypeAdapter open(JsonMapper gson, TypeToken type) {
        Type type2 = type.getType();
        Class rawType = type.getRawType();
        if (!Map.class.isAssignableFrom(rawType)) {
            return null;
        }
        // Index 0 of the returned pair is the key type and index 1 is the value type.
        Type[] keyAndValueTypes = GenericTypes.getMapKeyAndValueTypes(type2, rawType);
        Type type3 = keyAndValueTypes[0];
        TypeAdapter keyAdapter = getKeyAdapter(gson, type3);
        TypeAdapter wrappedKeyContext = new TypeAdapterWrapper(gson, keyAdapter, type3);
        TypeAdapter wrappedValueContext = gson.getAdapter(TypeToken.get(keyAndValueTypes[1]));
        TypeAdapter wrappedValueContext2 = new TypeAdapterWrapper(gson, wrappedValueContext, keyAndValueTypes[1]);
        ObjectConstructor constructor = this.constructorConstructor.get(type, false);
        TypeAdapter result = new MapTypeAdapter(wrappedKeyContext, wrappedValueContext2, constructor);
        return result;
    }

    public final TypeAdapter getKeyAdapter(JsonMapper gson, Type type) {
        // Boolean keys, primitive or boxed, use BuiltInAdapters.BOOLEAN. Every other key type is
        // looked up through the mapper like a value type.
        return (type == boolean.class || type == Boolean.class) ? BuiltInAdapters.BOOLEAN : gson.getAdapter(TypeToken.get(type));
    }

    public final class MapTypeAdapter extends TypeAdapter {
        public final TypeAdapter keyAdapter;
        public final TypeAdapter valueAdapter;
        public final ObjectConstructor mapConstructor;

        public MapTypeAdapter(TypeAdapter keyTypeAdapter, TypeAdapter valueTypeAdapter, ObjectConstructor constructor) {
            this.valueAdapter = valueTypeAdapter;
            this.mapConstructor = constructor;
            this.keyAdapter = keyTypeAdapter;
        }

        /**
         * Turns a non-container key tree into a property name. Numbers go through String.valueOf,
         * so 2.5 becomes "2.5"; booleans become "true" or "false"; strings are unchanged; and JSON
         * null becomes "null". writeMap never passes an array or object here, and any other kind
         * of tree throws AssertionError.
         */
        public final String keyToString(JsonTree keyElement) {
            if (keyElement.isJsonPrimitive()) {
                StringKey primitive = keyElement.getAsJsonPrimitive();
                if (primitive.isNumber()) {
                    return String.valueOf(primitive.getAsNumber());
                }
                if (primitive.isBoolean()) {
                    return Boolean.toString(primitive.getAsBoolean());
                }
                if (primitive.isString()) {
                    return primitive.getAsString();
                }
                throw new AssertionError();
            }
            if (keyElement.isJsonNull()) {
                return "null";
            }
            throw new AssertionError();
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            writeMap(out, (Map) value);
        }

        @Override
        public Map read(JsonReader in) throws IOException {
            // A JSON null yields a null map rather than an empty one.
            JsonToken peek = in.peek();
            if (peek == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            Map map = (Map) this.mapConstructor.construct();
            // Array form: each entry is its own two-element array, so [[1,"a"],[2,"b"]] reads as
            // keys 1 and 2.
            if (peek == JsonToken.BEGIN_ARRAY) {
                in.beginArray();
                while (in.hasNext()) {
                    in.beginArray();
                    Object key = this.keyAdapter.read(in);
                    Object value = this.valueAdapter.read(in);
                    // A repeated key fails only when the value it replaces is non-null. put
                    // returns null both for a new key and for a key previously mapped to null.
                    Object replaced = map.put(key, value);
                    if (replaced != null) {
                        throw new JsonSyntaxException("duplicate key: " + key);
                    }
                    in.endArray();
                }
                in.endArray();
            } else {
                in.beginObject();
                while (in.hasNext()) {
                    // Turns the pending property name into a value token, so the key adapter can
                    // read it like any other value.
                    JsonReaderAccess.INSTANCE.promoteNameToValue(in);
                    Object key2 = this.keyAdapter.read(in);
                    Object value2 = this.valueAdapter.read(in);
                    Object replaced2 = map.put(key2, value2);
                    if (replaced2 != null) {
                        throw new JsonSyntaxException("duplicate key: " + key2);
                    }
                }
                in.endObject();
            }
            return map;
        }

        public void writeMap(JsonWriter out, Map map) throws IOException {
            if (map == null) {
                out.nullValue();
                return;
            }
            // Plain object form: keys become names through String.valueOf, so key 7 writes "7" and
            // a null key writes "null".
            if (!MapAdapterFactory.this.complexMapKeySerialization) {
                out.beginObject();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    out.name(String.valueOf(entry.getKey()));
                    this.valueAdapter.write(out, entry.getValue());
                }
                out.endObject();
                return;
            }
            // All keys are converted to trees before anything is written, because the output shape
            // depends on whether any key is an array or object.
            List<JsonTree> keys = new ArrayList<>(map.size());
            List values = new ArrayList(map.size());
            boolean hasComplexKey = false;
            for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                JsonTree keyElement = this.keyAdapter.toJsonTree(entry2.getKey());
                keys.add(keyElement);
                values.add(entry2.getValue());
                hasComplexKey = (keyElement.isJsonArray() || keyElement.isJsonObject()) | hasComplexKey;
            }
            // Pair form: a key [1,2] with value "x" writes [[[1,2],"x"]].
            if (hasComplexKey) {
                out.beginArray();
                int size = keys.size();
                for (int i = 0; i < size; i++) {
                    out.beginArray();
                    JsonElementWriter.write(keys.get(i), out);
                    this.valueAdapter.write(out, values.get(i));
                    out.endArray();
                }
                out.endArray();
                return;
            }
            // No key is a container here, so names come from keyToString; a boolean key false
            // writes the name "false".
            out.beginObject();
            int size2 = keys.size();
            for (int i2 = 0; i2 < size2; i2++) {
                out.name(keyToString(keys.get(i2)));
                this.valueAdapter.write(out, values.get(i2));
            }
            out.endObject();
        }
    }
}
