/*
 * A bundle value type named "integer" that stores, reads and parses int values. Parsing accepts
 * decimal text, or hexadecimal text with a 0x prefix.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class IntegerBundleType extends BundleTypeBase {
    public IntegerBundleType() {
        super(false);
    }

    @Override
    public String getTypeName() {
        return "integer";
    }

    @Override
    public void putValue(Bundle bundle, String key, Object value) {
        // Any Number is narrowed with intValue. So 3.9 is stored as 3, and a Long outside the int
        // range keeps only its low 32 bits.
        putInt(bundle, key, ((Number) value).intValue());
    }

    @Override
    public Integer getValue(Bundle bundle, String key) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        return BundleGetter.getInteger(BundleGetter.wrap(bundle), key);
    }

    @Override
    public Integer parseValue(String value) {
        int parseInt;
        Intrinsics.checkNotNullParameter(value, "value");
        // The prefix is stripped before parsing, because parseInt does not accept "0x" itself.
        if (StringUtil.startsWith(value, "0x", false, 2, null)) {
            String substring = value.substring(2);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            // Parses the rest in base 16. "0xFF" gives 255, while "0x80000000" is above the int
            // maximum and throws NumberFormatException.
            parseInt = Integer.parseInt(substring, RadixUtil.checkRadix(16));
        } else {
            // Decimal text: "-12" gives -12. Empty or non-numeric text throws
            // NumberFormatException.
            parseInt = Integer.parseInt(value);
        }
        return Integer.valueOf(parseInt);
    }

    public void putInt(Bundle bundle, String key, int value) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        BundlePutter.putInteger(BundlePutter.wrap(bundle), key, value);
    }
}
