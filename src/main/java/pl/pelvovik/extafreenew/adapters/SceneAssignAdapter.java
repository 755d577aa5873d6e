/*
 * Lists transmitters that can be attached to the scene held in extra. Tapping one closes the
 * current dialog and opens a follow-up picker, chosen from the transmitter's bank count and model.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.dialogs.SceneChooseButtonOrBankDialog;

import unnamed.ChooseButtonDialog;

public class SceneAssignAdapter extends BaseAssignAdapter {


    public SceneAssignAdapter(Context context, int mode, List<? extends EfObject> devices, Scene scene, DialogFragment fragmentManager) {
        super(context, mode, devices, scene, fragmentManager);
    }

    @Override
    public void bindDetails(ViewHolder holder, EfObject object) {
        // Every listed object must be a Transmitter, or binding throws ClassCastException.
        final Transmitter transmitter = (Transmitter) object;
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current dialog is dismissed first; its getFragmentManager() result is still
                // used below to show the next dialog.
                fragmentManager.dismiss();
                // Transmitters with at most one bank get the plain button picker, except model
                // P456_36, which always gets the button-or-bank picker. For example, 1 bank on
                // another model gives ChooseButtonDialog, while 2 banks gives
                // SceneChooseButtonOrBankDialog.
                if (transmitter.getBanksCount() <= 1 &&
                        transmitter.getModel() != DeviceModel.P456_36
                ) {
                    ChooseButtonDialog.newInstance((Scene) extra, transmitter).show(fragmentManager.getFragmentManager(), "ChooseButton");
                } else {
                    SceneChooseButtonOrBankDialog.newInstance((Scene) extra, transmitter).show(fragmentManager.getFragmentManager(), SceneChooseButtonOrBankDialog.TAG);
                }
            }
        });
    }
}
