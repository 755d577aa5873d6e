/*
 * Reads one JSON object into a LayerData of name and fill, skipping unknown keys, and returns null
 * when the hidden flag is true.
 */
package unnamed;

import java.io.IOException;

public abstract class NamedShapeParser {

    public static final JsonReader2.Names FIELD_NAMES = JsonReader2.Names.of("nm", "r", "hd");

    public static LayerData parse(JsonReader2 reader, Context context) throws IOException {
        boolean hidden = false;
        String name = null;
        Fill fill = null;

        while (reader.hasNext()) {
            // Each result is a position in FIELD_NAMES; any other result skips the value.
            switch (reader.selectName(FIELD_NAMES)) {
                case 0: {
                    name = reader.nextString();
                    break;
                }
                case 1: {
                    fill = FillParser.parse(reader, context, true);
                    break;
                }
                case 2: {
                    hidden = reader.nextBoolean();
                    break;
                }
                default: {
                    reader.skipValue();
                    break;
                }
            }
        }

        // Checked after the loop, so a hidden object's fields are still consumed; absent keys
        // leave name or fill null.
        if (hidden) {
            return null;
        }

        return new LayerData(name, fill);
    }
}
