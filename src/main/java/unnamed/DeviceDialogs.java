/*
 * Builds the dialog that sets a device's PIN. It has a numeric password field, and on OK the typed
 * text goes to ReceiverManager.setDevicePin, whose result is reported as a toast. The dialog is
 * only created here, and the caller shows it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.model.device.Device;
import pl.pelvovik.extafreenew.R;

/**
 * Dialogs of a device's settings rows.
 */
public final class DeviceDialogs {

    /**
     * Private, so the class only offers static factories.
     */
    private DeviceDialogs() {
    }

    /**
     * Asks for a new PIN of the device and sends it to the controller (SET_PIN_SETTINGS).
     */
    public static Dialog createPinDialog(Context context, String title, final Device device) {
        final EditText pinInput = new EditText(context);
        // Numeric keyboard with masked digits. The text is read only when OK is tapped and is
        // passed as typed, with no checks.
        pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(pinInput)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        ReceiverManager.setDevicePin(device, pinInput.getText().toString(), new OnSuccessResponseListener() {
                            // On success the saved-configuration toast shows; on failure the
                            // error's own message shows instead.
                            @Override
                            public void onSuccess() {
                                ToastHelper.show(R.string.configuration_saved);
                            }

                            @Override
                            public void onFailure(Error error) {
                                ErrorToaster.showErrorMessage(error);
                            }
                        }))
                .create();
    }
}
