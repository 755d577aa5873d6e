/*
 * Node that reports itself as the root: b() returns this instance and a() returns true.
 */
package unnamed;

public final class RootJobNode extends bi2 implements b12 {
    @Override
    public boolean a() {
        return true;
    }

    @Override
    public RootJobNode b() {
        return this;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
