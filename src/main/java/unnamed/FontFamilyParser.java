/*
 * Builds a FontFamily2 from one object read through the u92 reader. The object has three string
 * members and a numeric ascent. Members missing from the input leave null strings and an ascent of
 * 0, and any other member goes to the default branch.
 */
package unnamed;

import java.io.IOException;

public abstract class FontFamilyParser {
    public static final u92.a FONT_KEYS = u92.a.a(
            "fFamily",
            "fName",
            "fStyle",
            "ascent"
    );

    public static FontFamily2 parse(u92 jsonReader) throws IOException {
        jsonReader.d();
        String fFamily = null;
        String fName = null;
        float ascent = 0.0f;
        String fStyle = null;
        while (jsonReader.m()) {
            // The case numbers follow the order of the names in FONT_KEYS, so reordering that list
            // sends values into the wrong fields.
            switch (jsonReader.U(FONT_KEYS)) {
                case 0:
                    fFamily = jsonReader.F();
                    break;
                case 1:
                    fName = jsonReader.F();
                    break;
                case 2:
                    fStyle = jsonReader.F();
                    break;
                case 3:
                    ascent = (float) jsonReader.v();
                    break;
                default:
                    jsonReader.V();
                    jsonReader.X();
                    break;
            }
        }
        jsonReader.i();
        return new FontFamily2(fFamily, fName, fStyle, ascent);
    }
}
