/*
 * Success callback with no data, added to the inherited onFailure(Error).
 */
package pl.nortara.command.response;

public interface OnSuccessResponseListener extends OnResponseListener{

    void onSuccess();

}
