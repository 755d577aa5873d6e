/*
 * Returns the names of required arguments that the given predicate reports as missing. An entry
 * counts as required when both d() and b() on its k03 value return false. Names keep the map's
 * iteration order, and the result is a new ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class l03 {
    public static final List a(Map map, ps1 isArgumentMissing) {
        j42.e(map, "<this>");
        j42.e(isArgumentMissing, "isArgumentMissing");
        Map requiredArguments = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            k03 argument = (k03) entry.getValue();
            Boolean isOptional = argument != null ? argument.d() : null;
            j42.b(isOptional);

            if (!isOptional.booleanValue() && !argument.b()) {
                requiredArguments.put(entry.getKey(), entry.getValue());
            }
        }

        Iterable keys = requiredArguments.keySet();
        Collection missing = new ArrayList();

        for (Object key : keys) {
            // The predicate receives each key cast to String and must return a Boolean.
            boolean booleanValue = ((Boolean) isArgumentMissing.i((String) key)).booleanValue();
            if (booleanValue) {
                missing.add(key);
            }
        }

        return (List) missing;
    }
}
