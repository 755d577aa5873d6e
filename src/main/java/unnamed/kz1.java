/*
 * Adds to lz1 a single method, a0, that returns an int.
 */
package unnamed;

public interface kz1 extends lz1 {
    int a0();
}
