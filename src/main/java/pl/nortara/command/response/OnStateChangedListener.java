/*
 * Reports success or failure of a state change, with no payload.
 */
package pl.nortara.command.response;

public interface OnStateChangedListener {

    void onSuccess();

    void onFailure();
}
