package unnamed;

/**
 * Gson converter used to compare configurations by their JSON text.
 */
public class JsonConverter extends JsonMapper {

    public String serialize(Object object) {
        return toJson(object);
    }
}
