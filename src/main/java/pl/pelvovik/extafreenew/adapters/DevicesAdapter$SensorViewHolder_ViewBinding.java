/*
 * Connects a SensorViewHolder to the views of one sensor row by looking up each ID in source and
 * storing the typed result in the matching holder field. No listeners are attached, so unbind only
 * has to clear the target reference and the holder fields. Calling unbind a second time throws
 * IllegalStateException, because the target is already null by then.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DevicesAdapter$SensorViewHolder_ViewBinding implements Unbinder {
    public DevicesAdapter.SensorViewHolder target;

    /**
     * Unlike the receiver and scene bindings, target is not final here, since no anonymous
     * listener captures it.
     */
    public DevicesAdapter$SensorViewHolder_ViewBinding(DevicesAdapter.SensorViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the ID is missing from source or the view is
        // not of the given class. Any layout used with this holder must therefore contain every ID
        // below.
        target.mDeviceRowLayout = Utils.findRequiredViewAsType(source, R.id.deviceRowLayout, "field 'mDeviceRowLayout'", PercentRelativeLayout.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.deviceTypeName, "field 'mDescription'", TextView.class);
        target.mValue = Utils.findRequiredViewAsType(source, R.id.deviceValue, "field 'mValue'", TextView.class);
        target.mDataIcon = Utils.findRequiredViewAsType(source, R.id.deviceDataIcon, "field 'mDataIcon'", ImageView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.deviceIcon, "field 'mIcon'", ImageView.class);
        // The state and update icons use sensor-prefixed IDs, unlike the device-prefixed IDs
        // around them, so the sensor layout must define those distinct IDs.
        target.mStateIcon = Utils.findRequiredViewAsType(source, R.id.sensorIconState, "field 'mStateIcon'", ImageView.class);
        target.mUpdateIcon = Utils.findRequiredViewAsType(source, R.id.sensorIconUpdate, "field 'mUpdateIcon'", ImageView.class);
        target.mSabotageIcon = Utils.findRequiredViewAsType(source, R.id.deviceIconSabotage, "field 'mSabotageIcon'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.deviceName, "field 'mName'", TextView.class);
        // mThreeDots is looked up without a type check, so any View under this ID is accepted.
        target.mThreeDots = Utils.findRequiredView(source, R.id.deviceExpandOptions, "field 'mThreeDots'");
        target.mConfigDeviceTexts = Utils.findRequiredViewAsType(source, R.id.deviceExpandTexts, "field 'mConfigDeviceTexts'", LinearLayout.class);
        target.mConfigLayoutVlaues = Utils.findRequiredViewAsType(source, R.id.deviceExpandValues, "field 'mConfigLayoutVlaues'", LinearLayout.class);
        target.mDeviceExpandLayout = Utils.findRequiredViewAsType(source, R.id.deviceExpandLayout, "field 'mDeviceExpandLayout'", LinearLayout.class);
        // The expand icon also comes from a sensor-prefixed ID, while the expand layout above uses
        // the shared device ID.
        target.mDeviceExpandIcon = Utils.findRequiredViewAsType(source, R.id.sensorExpandIcon, "field 'mDeviceExpandIcon'", ImageView.class);
        target.mChartsIcon = Utils.findRequiredViewAsType(source, R.id.deviceChartsButton, "field 'mChartsIcon'", ImageView.class);
        target.mSynchroTime = Utils.findRequiredViewAsType(source, R.id.deviceSynchroTime, "field 'mSynchroTime'", TextView.class);
        target.mBatteryStatus = Utils.findRequiredViewAsType(source, R.id.deviceBatteryStatus, "field 'mBatteryStatus'", TextView.class);
        target.mProbeStatus = Utils.findRequiredViewAsType(source, R.id.deviceProbeStatus, "field 'mProbeStatus'", TextView.class);
        // The second battery and probe texts have their own IDs, so the layout needs a separate
        // view for each of the four.
        target.mBatteryStatus2 = Utils.findRequiredViewAsType(source, R.id.deviceBatteryStatus2, "field 'mBatteryStatus2'", TextView.class);
        target.mProbeStatus2 = Utils.findRequiredViewAsType(source, R.id.deviceProbeStatus2, "field 'mProbeStatus2'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is set to null. The null
        // check makes a repeated call fail immediately.
        DevicesAdapter.SensorViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only references are dropped here; with no listeners attached, there is nothing to detach
        // from the views.
        target.mDeviceRowLayout = null;
        target.mDescription = null;
        target.mValue = null;
        target.mDataIcon = null;
        target.mIcon = null;
        target.mStateIcon = null;
        target.mUpdateIcon = null;
        target.mSabotageIcon = null;
        target.mName = null;
        target.mThreeDots = null;
        target.mConfigDeviceTexts = null;
        target.mConfigLayoutVlaues = null;
        target.mDeviceExpandLayout = null;
        target.mDeviceExpandIcon = null;
        target.mChartsIcon = null;
        target.mSynchroTime = null;
        target.mBatteryStatus = null;
        target.mProbeStatus = null;
        target.mBatteryStatus2 = null;
        target.mProbeStatus2 = null;
    }
}
