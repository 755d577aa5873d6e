package unnamed;

/**
 * Gson converter turning a condition map into JSON text.
 */
public class JsonTextConverter extends JsonMapper {
}
