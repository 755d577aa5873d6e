/*
 * A stateless predicate that accepts only 0 and 1; the shared instance can be reused everywhere.
 */
package unnamed;

public final class ZeroOrOnePredicate implements Predicate2 {
    public static final Predicate2 instance = new ZeroOrOnePredicate();

    @Override
    public final boolean accepts(int i) {
        return i == 0 || i == 1;
    }
}
