package unnamed;

import com.google.gson.Gson;

/**
 * Builds the app's Gson instance.
 */
public class JsonBuilder {

    public Gson create() {
        return JsonMapper.builder().create();
    }
}
