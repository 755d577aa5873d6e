package unnamed;

/**
 * Another name for MinMaxInputFilter.
 */
public class RangeInputFilter extends MinMaxInputFilter {

    public RangeInputFilter(int min, int max) {
        super(min, max);
    }
}
