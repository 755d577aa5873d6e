package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets a field hold a decimal number with at most the given digits before and after the point,
 * and, when limits are given, no more than the maximum (the minimum is left to the caller, since a
 * number is typed digit by digit). Edits that break this are dropped.
 */
public class DecimalInputFilter implements InputFilter {
    public final Pattern pattern;
    public final Double max;

    public DecimalInputFilter(int digitsBefore, int digitsAfter) {
        this(digitsBefore, digitsAfter, null, false);
    }

    public DecimalInputFilter(int digitsBefore, int digitsAfter, double min, double max) {
        this(digitsBefore, digitsAfter, max, false);
    }

    protected DecimalInputFilter(int digitsBefore, int digitsAfter, Double max, boolean signed) {
        pattern = Pattern.compile((signed ? "-?" : "") + "\\d{0," + digitsBefore + "}([.,]\\d{0," + digitsAfter + "})?");
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (!pattern.matcher(result).matches()) {
            return "";
        }
        if (max != null) {
            try {
                if (Double.parseDouble(result.replace(',', '.')) > max) {
                    return "";
                }
            } catch (NumberFormatException notANumberYet) {
                // "", "-" or "." alone: allowed while typing
            }
        }
        return null;
    }
}
