/*
 * Lists assignable objects through the shared assign adapter base and, instead of closing a
 * dialog, hands each tapped object to a listener supplied by the caller.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.view.View;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.device.Device;

import unnamed.OnItemClickListener;

public class DeviceAssignAdapter extends BaseAssignAdapter {

    public OnItemClickListener callback;

    public DeviceAssignAdapter(Context context, int mode, List<? extends EfObject> devices, Device device, OnItemClickListener callback) {
        // The base gets null where the other assign adapters pass a dialog, so nothing here
        // dismisses one; the caller's callback decides what happens next.
        super(context, mode, devices, device, null);
        this.callback = callback;
    }

    @Override
    public void bindDetails(ViewHolder holder, EfObject object) {
        holder.mRoot.setOnClickListener(v -> onItemClicked(object, v));
    }

    public final void onItemClicked(EfObject object, View v) {
        callback.onItemClick(object);
    }
}
