/*
 * A dialog that asks the user to pair a new transmitter. OK starts DevicesPairActivity with screen
 * key 1, while Cancel only closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pl.pelvovik.extafreenew.activities.devices.DevicesPairActivity;

/**
 * Condition from a transmitter not yet paired: OK opens the transmitter pairing screen (mode 1).
 */
public class AddPhysicalDeviceDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null negative listener still dismisses the dialog, as AlertDialog buttons do by
        // default. requireContext needs the fragment to be attached.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.logic_add_physical_new)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> startActivity(
                        new Intent(requireContext(), DevicesPairActivity.class).putExtra(DevicesPairActivity.devicesScreenKey, 1)))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
