package unnamed;

import com.google.gson.GsonBuilder;

/**
 * Builds a {@link JsonSerializer}; configure() makes it write null values.
 */
public class JsonSerializerBuilder {
    private final GsonBuilder builder = JsonMapper.builder();

    public JsonSerializerBuilder configure() {
        builder.serializeNulls();
        return this;
    }

    public JsonSerializer build() {
        return new JsonSerializer(builder.create());
    }
}
