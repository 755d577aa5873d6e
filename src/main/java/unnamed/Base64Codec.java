/*
 * Encodes bytes as single-line Base64 without padding, and decodes Base64 text using the
 * platform's default flags.
 */
package unnamed;

import android.util.Base64;

public class Base64Codec extends b1 {

    @Override
    public String b(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public byte[] d(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

}
