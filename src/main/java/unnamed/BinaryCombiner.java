/*
 * Merges two values, taken in the given order, into one result.
 */
package unnamed;

public interface BinaryCombiner {

    Object combine(Object first, Object second);
}
