/*
 * Callback interface whose single method receives a CallbackContext when fired.
 */
package unnamed;

public interface Callback {

    public abstract void invoke(CallbackContext context);

}
