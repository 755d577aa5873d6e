/*
 * Accepts exactly the integers 1 and 2; INSTANCE is a shared stateless instance.
 */
package unnamed;

public final class OneOrTwoPredicate implements IntCondition {
  public static final IntCondition INSTANCE = new OneOrTwoPredicate();

  @Override
  public final boolean accepts(int number) {
    return number == 1 || number == 2;
  }
}
