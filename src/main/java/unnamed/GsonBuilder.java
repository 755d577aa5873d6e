package unnamed;

import java.lang.reflect.Type;

import com.google.gson.Gson;

/**
 * Gson builder with the app's field naming; d registers a type adapter.
 */
public class GsonBuilder {
    private final com.google.gson.GsonBuilder builder = JsonMapper.builder();

    public GsonBuilder d(Type type, Object typeAdapter) {
        builder.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public Gson create() {
        return builder.create();
    }
}
