package unnamed;

/**
 * DecimalInputFilter that also allows a leading minus sign.
 */
public class SignedDecimalInputFilter extends DecimalInputFilter {

    public SignedDecimalInputFilter(int digitsBefore, int digitsAfter) {
        super(digitsBefore, digitsAfter, null, true);
    }
}
