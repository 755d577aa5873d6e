/*
 * Lists devices as rows with a name, an icon and, for one model, a subtitle. Tapping a row either
 * opens a configuration mode chooser or posts a DeviceSelectedEvent, and in both cases then
 * dismisses the dialog passed in. bindDevice takes each row through bindIcon, bindClickListener
 * and updateDescription, and all three read the same Device for that position.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

import pl.nortara.model.config.ConfigModeFactory;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.R;

import de.greenrobot.event.EventBus;
import unnamed.DeviceSelectedEvent;
import unnamed.DrawableResolver;
import unnamed.DayAssignDialog;

public class ExtafreeAdapter extends RecyclerView.Adapter {

    public FragmentActivity activity;
    public List<Device> devices;
    /**
     * Dismissed after every row tap, whichever path the tap takes.
     */
    public DialogFragment dialog;

    public ExtafreeAdapter(FragmentActivity activity, List<Device> devices, DialogFragment dialog) {
        this.activity = activity;
        this.devices = devices;
        this.dialog = dialog;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.menu_item_title_txtV) TextView mTitle;
        @BindView(R.id.menu_item_icon_imgV) ImageView mIcon;
        @BindView(R.id.menu_item_row) ViewGroup mRoot;
        @BindView(R.id.menu_item_subtitle_txtV) TextView mDescription;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_row, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ExtafreeAdapter.ViewHolder.
        bindDevice((ExtafreeAdapter.ViewHolder) holder, position);
    }

    public void bindDevice(ViewHolder holder, int position) {
        Device device = devices.get(position);
        holder.mTitle.setText(device.getName());
        bindIcon(holder, device);
        bindClickListener(holder, device);
        updateDescription(holder, device);
    }

    /**
     * Only ROP22 rows show the subtitle. Every other
     * model hides it.
     */
    public final void updateDescription(ViewHolder holder, final Device device) {
        // Because holders are reused, both branches must set visibility, and the early return
        // keeps the GONE below from overriding VISIBLE.
        if (device.getModel() == DeviceModel.ROP22) {
            holder.mDescription.setVisibility(View.VISIBLE);
            return;
        }
        holder.mDescription.setVisibility(View.GONE);
    }

    public void bindIcon(ViewHolder holder, Device device) {
        // If the model's device name starts with any of the five listed prefixes, the row gets the
        // detailed per-model icon; every other device loads the icon named by its own image value.
        // For example, a name starting with "RNP" takes the first branch.
        if (device.getModel().getDeviceName().startsWith("RNK")
            || device.getModel().getDeviceName().startsWith("P-457")
            || device.getModel().getDeviceName().startsWith("P-456")
            || device.getModel().getDeviceName().startsWith("RNP")
            || device.getModel().getDeviceName().startsWith("RNM")) {
            holder.mIcon.setImageDrawable(DrawableResolver.getDeviceIconDetailed(activity, device.getModel()));
        } else {
            holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(activity,
                    device.getImage()));
        }
    }

    public void bindClickListener(ViewHolder holder, final Device device) {
        // A fresh listener is set on each bind, so the click always refers to the device this row
        // currently shows.
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These models first ask for a configuration mode
                if (device.getModel() == DeviceModel.ROP01 || device.getModel() == DeviceModel.ROP02
                        || device.getModel() == DeviceModel.ROM01 || device.getModel() == DeviceModel.ROM10
                        || device.getModel() == DeviceModel.ROP05 || device.getModel() == DeviceModel.ROP06
                        || device.getModel() == DeviceModel.ROP07 || device.getModel() == DeviceModel.RWG01) {
                    // The chooser receives the Extafree configuration modes as a list plus the
                    // device, and on this path no DeviceSelectedEvent is posted.
                    DayAssignDialog.newInstance(Arrays.asList(ConfigModeFactory.getModesForExtafree()), device)
                            .show(activity.getSupportFragmentManager(), "ChooseTypeMode");
                } else {
                    // All other models go straight to subscribers of DeviceSelectedEvent.
                    EventBus.getDefault().post(new DeviceSelectedEvent(device));
                }
                // Runs after either branch, so the list dialog closes whether the chooser opened
                // or the event was sent.
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // devices must be non-null here because its size is read directly.
        return devices.size();
    }
}
