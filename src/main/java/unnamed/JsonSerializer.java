package unnamed;

import com.google.gson.Gson;

/**
 * Gson serializer of requests; built by {@link JsonSerializerBuilder}. The plain form omits nulls.
 */
public class JsonSerializer extends JsonMapper {

    public JsonSerializer() {
        super();
    }

    public JsonSerializer(Gson gson) {
        super(gson);
    }
}
