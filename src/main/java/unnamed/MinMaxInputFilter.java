package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a field hold only a whole number no greater than the maximum. Values under the minimum are
 * accepted while typing, since more digits may follow.
 */
public class MinMaxInputFilter implements InputFilter {
    public final int min;
    public final int max;

    public MinMaxInputFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public MinMaxInputFilter(String min, String max) {
        this(Integer.parseInt(min), Integer.parseInt(max));
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            return Long.parseLong(result) <= max ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
