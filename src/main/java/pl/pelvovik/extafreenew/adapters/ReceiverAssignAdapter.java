/*
 * Lists objects that can be paired with the edited device, which is kept in the base's extra
 * field. Tapping a row builds an AssignReceiverEvent, posts it on the default EventBus and then
 * dismisses the dialog passed in. The edited device's function type and model decide which object
 * goes in the Device slot of the event and which goes in the Receiver slot, and whether mode is
 * passed along.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;

import unnamed.AssignReceiverEvent;
import de.greenrobot.event.EventBus;

public class ReceiverAssignAdapter extends BaseAssignAdapter {

    public ReceiverAssignAdapter(Context context, int mode, List<? extends EfObject> devices, Device device, DialogFragment fragmentManager) {
        super(context, mode, devices, device, fragmentManager);
    }

    /**
     * The casts assume extra is a Device and that the tapped object has the type its branch
     * expects; a mismatch throws ClassCastException before anything is posted.
     */
    private void onItemClicked(EfObject selected, View v) {
        AssignReceiverEvent assignReceiverEvent;
        // Which object acts as the device and which as the receiver depends on the edited device's type and model
        if ((FuncType.RECEIVER == ((Device) extra).getFuncType() ||
                FuncType.TEMPERATURE_DEVICE == ((Device) extra).getFuncType() ||
                FuncType.LOM_DEVICE == ((Device) extra).getFuncType()) &&
                (((Device) extra).getModel() != DeviceModel.GCK01)
                && (((Device) extra).getModel() != DeviceModel.RCR21)
                && (((Device) extra).getModel() != DeviceModel.RCK21)
                && (((Device) extra).getModel() != DeviceModel.RCZ21)
                && (((Device) extra).getModel() != DeviceModel.RPW21)
                && (((Device) extra).getModel() != DeviceModel.RBW21)
                && (((Device) extra).getModel() != DeviceModel.RPW22)
                && (((Device) extra).getModel() != DeviceModel.RBW22)
                && (((Device) extra).getModel() != DeviceModel.RPW23)
                && (((Device) extra).getModel() != DeviceModel.RBW23)
                && (((Device) extra).getModel() != DeviceModel.RGT21)
                && (((Device) extra).getModel() != DeviceModel.LOM21)
        ) {
            // The first branch covers a receiver, temperature or LOM-type device whose model is
            // not in the listed set. Here the edited device is passed as the Receiver and the
            // tapped object as the Device, with mode. For example, a RECEIVER of an unlisted model
            // ends up here.
            assignReceiverEvent = new AssignReceiverEvent(mode, (Device) selected, (Receiver) extra);
        } else if ((FuncType.RECEIVER == ((Device) extra).getFuncType() ||
                FuncType.SENSOR == ((Device) extra).getFuncType() ||
                FuncType.TEMPERATURE_DEVICE == ((Device) extra).getFuncType() ||
                FuncType.LOM_DEVICE == ((Device) extra).getFuncType()) &&
                (((Device) extra).getModel() == DeviceModel.GCK01
                        || ((Device) extra).getModel() == DeviceModel.RCR21
                        || ((Device) extra).getModel() == DeviceModel.RCK21
                        || ((Device) extra).getModel() == DeviceModel.RCZ21
                        || ((Device) extra).getModel() == DeviceModel.RPW21
                        || ((Device) extra).getModel() == DeviceModel.RBW21
                        || ((Device) extra).getModel() == DeviceModel.RPW22
                        || ((Device) extra).getModel() == DeviceModel.RBW22
                        || ((Device) extra).getModel() == DeviceModel.RPW23
                        || ((Device) extra).getModel() == DeviceModel.RBW23
                        || ((Device) extra).getModel() == DeviceModel.RGT21
                        || ((Device) extra).getModel() == DeviceModel.RCW21
                        || ((Device) extra).getModel() == DeviceModel.LOM21)
        ) {
            // The second branch covers receiver, sensor, temperature or LOM types with one of the
            // listed models. The edited device fills the Device slot, the tapped object the
            // Receiver slot, and no mode is passed. A SENSOR only reaches this case when its model
            // is listed.
            assignReceiverEvent = new AssignReceiverEvent((Device) extra, (Receiver) selected);
        } else {
            // Any other case takes this path, for instance a SENSOR of an unlisted model or a type
            // outside those checked above. It keeps the edited device as the Device and passes
            // mode.
            assignReceiverEvent = new AssignReceiverEvent(mode, (Device) extra, (Receiver) selected);
        }
        // The event is posted before the close. fragmentManager holds the DialogFragment given to
        // the constructor, not a FragmentManager.
        EventBus.getDefault().post(assignReceiverEvent);
        fragmentManager.dismiss();
    }

    @Override
    public void bindDetails(ViewHolder holder, EfObject object) {
        // A new listener on each bind captures the object now shown, so a recycled row reports its
        // current item.
        holder.mRoot.setOnClickListener(v -> onItemClicked(object, v));
    }

}
