/*
 * Gson deserializer that turns the slides JSON into an OnboardingPages, reading each page's title,
 * description and image strings in order into one OnboardingItem.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the onboarding slides {"pages": [{"title", "description", "image"}, ...]} (or the bare
 * array); missing texts read as empty, a missing image as "".
 */
public class OnboardingPagesAdapter implements JsonDeserializer<OnboardingJson.OnboardingPages> {

    @Override
    public OnboardingJson.OnboardingPages deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        // A top-level array is taken as the pages list. Otherwise the object's pages member is
        // used, and an object without that member gives null, which produces an empty list below.
        JsonArray pages = json.isJsonArray() ? json.getAsJsonArray() : json.getAsJsonObject().getAsJsonArray("pages");
        List<OnboardingJson.OnboardingItem> items = new ArrayList<>();
        if (pages != null) {
            for (JsonElement element : pages) {
                // Each entry must be a JSON object; a string or number entry makes getAsJsonObject
                // throw IllegalStateException.
                JsonObject page = element.getAsJsonObject();
                items.add(new OnboardingJson.OnboardingItem(text(page, "title"), text(page, "description"), text(page, "image")));
            }
        }
        return new OnboardingJson.OnboardingPages(items);
    }

    private static String text(JsonObject page, String key) {
        // An absent key and a JSON null both give an empty string. An object value makes
        // getAsString throw instead.
        return page.has(key) && !page.get(key).isJsonNull() ? page.get(key).getAsString() : "";
    }
}
