/*
 * Turns a JSON object with an optional "versions" array into an OnboardingListPages that holds one
 * item for each entry with a non-null key. Gson calls deserialize when this adapter is registered
 * for that type. The method walks the array once, in order, and builds the whole list before
 * returning it.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import pl.pelvovik.extafreenew.activities.onboarding.OnboardingListJson$OnboardingListItem;
import pl.pelvovik.extafreenew.activities.onboarding.OnboardingListJson$OnboardingListPages;

/**
 * Reads the onboarding versions document {"versions": [{"title", "key"}, ...]}; entries without a
 * key are skipped, a missing title reads as the key.
 */
public class OnboardingPagesTypeAdapter implements JsonDeserializer<OnboardingListJson$OnboardingListPages> {

    @Override
    public OnboardingListJson$OnboardingListPages deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        List<OnboardingListJson$OnboardingListItem> items = new ArrayList<>();
        JsonObject root = json.getAsJsonObject();
        // A document without "versions" gives pages with an empty list, not an error.
        if (root.has("versions")) {
            for (JsonElement element : root.getAsJsonArray("versions")) {
                JsonObject item = element.getAsJsonObject();
                // A key that is present but JSON null counts as missing, so that entry is dropped.
                if (item.has("key") && !item.get("key").isJsonNull()) {
                    String key = item.get("key").getAsString();
                    // For {"key": "v2"} or {"key": "v2", "title": null} the item's title becomes
                    // "v2".
                    String title = item.has("title") && !item.get("title").isJsonNull() ? item.get("title").getAsString() : key;
                    items.add(new OnboardingListJson$OnboardingListItem(title, key));
                }
            }
        }
        return new OnboardingListJson$OnboardingListPages(items);
    }
}
