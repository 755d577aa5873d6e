package unnamed;

import com.google.gson.JsonPrimitive;

/**
 * A JSON string value; two are equal when their texts are.
 */
public class StringKey {
    private final JsonPrimitive value;

    public StringKey(String value) {
        this.value = new JsonPrimitive(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringKey && value.equals(((StringKey) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
