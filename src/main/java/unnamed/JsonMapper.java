package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

/**
 * The app's Gson mapper. Field names come from the name annotations the POJOs carry
 * ({@link SerializedName}), else the field name.
 */
public class JsonMapper {
    public final Gson gson;

    public JsonMapper() {
        this(builder().create());
    }

    public JsonMapper(Gson gson) {
        this.gson = gson;
    }

    /**
     * A Gson builder that honours the app's name annotations.
     */
    public static GsonBuilder builder() {
        return new GsonBuilder().setFieldNamingStrategy(NAMES);
    }

    public static final FieldNamingStrategy NAMES = new FieldNamingStrategy() {
        @Override
        public String translateName(Field f) {
            if (f.isAnnotationPresent(SerializedName.class)) return f.getAnnotation(SerializedName.class).value();
            return FieldNamingPolicy.IDENTITY.translateName(f);
        }
    };

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(JsonElement json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public Object fromJsonType(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /** Same as fromJson(String, Class). */
    public <T> T l(String json, Class<T> type) {
        return fromJson(json, type);
    }

    /** Same as toJson. */
    public String u(Object object) {
        return toJson(object);
    }
}
