/*
 * Decodes into text that begins with the GS1 "(01)" prefix, then appends fields read through b()
 * and g.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class l extends m {
    public l(nm information) {
        super(information);
    }

    @Override
    public String d() throws FormatException, NotFoundException {
        StringBuilder builder = new StringBuilder();
        builder.append("(01)");
        // The length after the prefix, 4, is passed to g as a position in the builder.
        int length = builder.length();
        builder.append(this.b().f(4, 4));
        this.g(builder, 8, length);
        return this.b().a(builder, 48);
    }
}
