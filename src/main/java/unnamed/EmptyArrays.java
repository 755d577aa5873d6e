/*
 * A shared zero-length Resumable array; it can be reused freely because an empty array has no
 * elements to change.
 */
package unnamed;

public abstract class EmptyArrays {

    public static final Resumable[] EMPTY = new Resumable[0];
}
