/*
 * Success callback that hands back a Device, plus the inherited onFailure(Error).
 */
package pl.nortara.command.response;

import pl.nortara.model.device.Device;

public interface OnSuccessResponseWithObjectListener extends OnResponseListener{

    void onSuccess(Device device);

}
