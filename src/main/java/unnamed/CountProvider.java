/*
 * Single-method interface for anything that can report an int count.
 */
package unnamed;

public interface CountProvider {
    int count();
}
