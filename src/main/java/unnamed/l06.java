/*
 * Immutable holder for an x0, a String and a long, set once in the constructor.
 */
package unnamed;

public final class l06 {
    public final x0 a;
    public final String b;
    public final long c;

    public l06(final x0 a, final String b, final long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
