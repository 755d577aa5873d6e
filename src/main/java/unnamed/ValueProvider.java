/*
 * Single-method contract for anything that supplies a value as an untyped Object.
 */
package unnamed;

public interface ValueProvider {
    Object getValue();
}
