/*
 * Shows a mixed list of EfObjects as rows with an icon, a name and, for some device models, a
 * description line. Tapping a row posts a CategoryEvent with a null first argument and the tapped
 * object. bindItem checks the item's runtime type in turn. Device rows get an icon chosen by
 * whether they are transmitters and a description built per model. Scene rows get a fixed scene
 * icon, and LogicalFunction rows get an icon taken from their temperature state. channelTypeLabel
 * turns a ROB21 channel type number into text for that description.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.LomReceiver;
import pl.nortara.model.device.receiver.ROB21Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.R;

import de.greenrobot.event.EventBus;
import unnamed.ChannelFormatter;
import unnamed.ResourceDrawables;
import unnamed.DrawableResolver;
import unnamed.CategoryEvent;

public class HouseCategoryAddDeviceListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Read both when binding and when a click looks up the tapped item by position, so this list
     * must match what the adapter was last told about.
     */
    public List<EfObject> items;

    public HouseCategoryAddDeviceListAdapter(Context context, List<EfObject> items) {
        this.context = context;
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_device_icon_imgV)
        ImageView mDeviceIconImgV;
        @BindView(R.id.item_device_name_tv)
        TextView mDeviceNameTV;
        @BindView(R.id.item_device_description_tv)
        TextView mDeviceDescriptionTV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is set once per holder rather than on each bind, and onClick reads the
            // holder's position at the moment of the tap.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The first CategoryEvent argument is null here, and the second is the item at the
            // holder's current adapter position.
            EventBus.getDefault().post(new CategoryEvent(null,items.get(getAdapterPosition())));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView and leaves the attaching to the RecyclerView.
        View convertView = LayoutInflater.from(context).inflate(R.layout.house_category_row_device, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public int getItemCount() {
        // items must be non-null because its size is read directly.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        bindItem(holder1, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        final EfObject efObject = items.get(position);
        // The Device, Scene and LogicalFunction checks are separate ifs rather than else-ifs, so
        // each check that matches sets the holder's views in this order.
        if (efObject instanceof Device) {
            Device device = (Device) efObject;

            // Transmitters get the detailed per-model icon. Other devices load the icon named by
            // their image, and when image is null they fall back to the model's default icon name.
            if(efObject instanceof Transmitter) {
                holder.mDeviceIconImgV.setImageDrawable(DrawableResolver.getDeviceIconDetailed(context, device.getModel()));
            }else {
                holder.mDeviceIconImgV.setImageDrawable(
                        DrawableResolver.loadIconByName(context, device.getImage() == null
                                ? device.getModel().getDeviceIcon() : device.getImage()));
            }

            holder.mDeviceNameTV.setText(device.getName());
            holder.mDeviceIconImgV.setVisibility(View.VISIBLE);


            // A null value means no description, and models not listed in the switch leave it
            // null, which hides the line.
            String description = null;
            // Each case casts efObject to the receiver or sensor class that matches its model, so
            // the model must agree with the object's class for the cast to succeed.
            switch (device.getModel()){
                case SLN21:
                case SLR21:
                case SRM22:
                case ROP22:
                    // For example, channel 3 gives the channel label string with 3 appended.
                    description = context.getResources().getString(R.string.receiver_channel_with_space) + ((Receiver) efObject).getChannel();
                    break;
                case ROB21:
                    // The channel type label is added after a space. For example, type 2 appends
                    // the channel_type_rt string, and an unknown type appends the Error text from
                    // channelTypeLabel.
                    description = context.getResources().getString(R.string.receiver_channel_with_space) + ((ROB21Receiver) efObject).getChannel()
                            + " " + channelTypeLabel(((ROB21Receiver) efObject).getChannelType());
                    break;
                case RCT21:
                    description = context.getResources().getString(R.string.receiver_channel_with_space) + ((Sensor) efObject).getChannel();
                    break;
                case RCM21:
                case RCW21:
                case RCK21:
                case RCR21:
                case RCZ21:
                    // These sensor models are described by sensor type rather than by channel, and
                    // the raw integer is mapped through SensorType.fromInteger first.
                    switch (Sensor.SensorType.fromInteger(((Sensor) efObject).getSensorType())){
                        case SENS_TYPE_REED_SWITCH_DETECT:
                            description = context.getResources().getString(R.string.sensor_type_reed_switch);
                            break;
                        case SENS_TYPE_TEMPERATURE:
                            description = context.getResources().getString(R.string.sensor_type_temperature);
                            break;
                        case SENS_TYPE_WIND:
                            description = context.getResources().getString(R.string.sensor_type_wind);
                            break;
                        case SENS_TYPE_HUMIDITY:
                            description = context.getResources().getString(R.string.sensor_type_humidity);
                            break;
                        case SENS_TYPE_MOVEMENT_DETECT:
                            description = context.getResources().getString(R.string.sensor_type_movement_detect);
                            break;
                        case SENS_TYPE_PRESSURE:
                            description = context.getResources().getString(R.string.sensor_type_pressure);
                            break;
                        case SENS_TYPE_LIGHT:
                            description = context.getResources().getString(R.string.sensor_type_light);
                            break;
                        case SENS_TYPE_WATER_DETECT:
                            // Water detectors in mode 1 use the alarm wording, and any other mode
                            // uses the plain wording.
                            if(((Sensor) efObject).getSensorMode() == 1) {
                                description = context.getResources().getString(R.string.sensor_type_water_detect_alarm);
                            }else {
                                description = context.getResources().getString(R.string.sensor_type_water_detect);
                            }
                            break;
                        default:
                            // Sensor types without a label of their own fall back to the channel
                            // text, as RCT21 does.
                            description = context.getResources().getString(R.string.receiver_channel_with_space) + ((Sensor) efObject).getChannel();
                            break;
                    }
                    break;
                case LOM21:
                    // Channel 0 covers all lights, 9 and 10 are shown in brackets
                    switch ((((LomReceiver) efObject).getChannel())) {
                        case 0:
                            description = context.getString(R.string.all_lights);
                            break;
                        case 9:
                        case 10:
                            description = context.getResources().getString(R.string.receiver_channel_with_space)
                                    + '['+((LomReceiver) efObject).getChannel()+']';
                            break;
                        default:
                            // All other channels are formatted by ChannelFormatter with an empty
                            // prefix.
                            ChannelFormatter formatter = new ChannelFormatter();
                            description = formatter.format("", ((LomReceiver) efObject).getChannel());
                            break;
                    }
                    // Whichever channel branch ran, the serial is appended after " #". For
                    // example, channel 9 with serial 123 gives the channel label, then [9], then "
                    // #123".
                    description = new StringBuilder().append(description).append(" #").append(((LomReceiver) efObject).getSerial())
                            .toString();
                    break;
                default:
                    // Hides the line early, and the visibility step below hides it again because
                    // description stays null.
                    holder.mDeviceDescriptionTV.setVisibility(View.GONE);
                    break;

            }


            // Visibility must be set on every bind because holders are reused; a null or empty
            // description hides the line.
            holder.mDeviceDescriptionTV
                    .setVisibility(description == null || description.isEmpty() ?
                            View.GONE : View.VISIBLE);

            // Setting null text also clears any text left over from the row that previously used
            // this holder.
            holder.mDeviceDescriptionTV.setText(description);
        }

        if(efObject instanceof Scene) {
            Scene scene = (Scene) efObject;
            holder.mDeviceIconImgV.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_scenes));
            holder.mDeviceNameTV.setText(scene.getName());
            holder.mDeviceIconImgV.setVisibility(View.VISIBLE);
            // Scenes and logical functions never show a description.
            holder.mDeviceDescriptionTV.setVisibility(View.GONE);
        }

        if(efObject instanceof LogicalFunction) {
            LogicalFunction logicalFunction = (LogicalFunction) efObject;

            // This default icon is kept for every function type other than the three temperature
            // types below.
            Drawable logicDrawable = ResourceDrawables.getDrawable(context.getResources(), R.drawable.man_icon_on_fp, null);
            switch (logicalFunction.getFuncType()){
                case LOGIC_SIMPLE_TEMP:
                    // Temperature functions take their icon from the icon name stored in their
                    // state object.
                    logicDrawable = DrawableResolver.loadIconByName(context, logicalFunction.getSimpleTempStateJson().getIconString());
                    break;
                case LOGIC_DAILY_TEMP:
                    logicDrawable = DrawableResolver.loadIconByName(context,logicalFunction.getDailyTempStateJson().getIconString());
                    break;
                case LOGIC_WEEKLY_TEMP:
                    logicDrawable = DrawableResolver.loadIconByName(context,logicalFunction.getWeeklyTempStateJso().getIconString());
                    break;
            }
            holder.mDeviceIconImgV.setImageDrawable(logicDrawable);

            holder.mDeviceNameTV.setText(logicalFunction.getName());
            holder.mDeviceIconImgV.setVisibility(View.VISIBLE);
            holder.mDeviceDescriptionTV.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a ROB21 channel type from 0 to 3 onto one of four string resources; any other value
     * yields " Error:" followed by the number, so 7 gives " Error:7".
     */
    private String channelTypeLabel(int channelType) {
        String channelLabel = null;

        switch (channelType) {
            case 0:
                channelLabel = context.getString(R.string.channel_type_cz);
                break;
            case 1:
                channelLabel = context.getString(R.string.channel_type_eb);
                break;
            case 2:
                channelLabel = context.getString(R.string.channel_type_rt);
                break;
            case 3:
                channelLabel = context.getString(R.string.channel_type_m);
                break;
            default:
                channelLabel = " Error:" + channelType;
        }

        return channelLabel;
    }
}
