/*
 * Holds two mutable boolean flags; ready can only be read through getReady, while active has both
 * a getter and a setter.
 */
package unnamed;

public final class StatusFlags {

    public boolean ready;

    public boolean active;

    public final boolean getReady() {
        return ready;
    }

    public final boolean getActive() {
        return active;
    }

    public final void setActive(boolean flag) {
        active = flag;
    }
}
