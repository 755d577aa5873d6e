package unnamed;

import com.google.gson.GsonBuilder;

/**
 * Gson's GsonBuilder under its obfuscated name: g turns on pretty printing, b builds the converter.
 */
public class lw1 {
    public final GsonBuilder builder = new GsonBuilder();

    /**
     * setPrettyPrinting().
     */
    public lw1 g() {
        builder.setPrettyPrinting();
        return this;
    }

    /**
     * create().
     */
    public kw1 b() {
        return new kw1(builder.create());
    }
}
