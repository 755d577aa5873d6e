/*
 * Shows devices found by a search as RecyclerView rows for pairing, each with a check toggle that
 * adds the device to or removes it from a selection list. Each bind fills the name, icon and
 * test-button visibility. Only while the adapter is selectable does it also wire row taps, a
 * press-and-hold test button and a three-dots menu. Test presses and menu taps leave the adapter
 * as DeviceTestEvent and FoundDevice events posted to the default EventBus. The selection lives in
 * selectedDevices and is kept in step through onCheckedChanged, so getSelected reflects the rows
 * the user has checked.
 */
package pl.pelvovik.extafreenew.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.device.DeviceFromSearch;
import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.R;

import unnamed.ColorHelper;
import unnamed.DeviceTestEvent;
import unnamed.FoundDevice;
import de.greenrobot.event.EventBus;

public class DevicesPairAdapter extends RecyclerView.Adapter<DevicesPairAdapter.ViewHolder> {

    /**
     * Assigned by reference, not copied; positions index straight into it, so changes to it need a
     * notify call before the rows match.
     */
    public List<DeviceFromSearch> devices;
    /**
     * Devices the user has checked, matched by equals through contains and remove.
     */
    public List<DeviceFromSearch> selectedDevices;
    /**
     * When false, rows are read-only: toggles are disabled and bindDevice removes the tap and
     * touch listeners.
     */
    public boolean selectable;
    public Fragment fragment;
    /**
     * Test-button visibility for models that bindDevice does not handle itself.
     */
    public boolean testVisible;

    public DevicesPairAdapter(Fragment fragment, List<DeviceFromSearch> devices) {
        this.devices = devices;
        this.fragment = fragment;
        selectedDevices = new ArrayList<>();
    }

    /**
     * Returns the live list, not a copy, so callers see later check changes.
     */
    public List<DeviceFromSearch> getSelected() {
        return selectedDevices;
    }


    @Override
    public DevicesPairAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated through the fragment's activity, so the fragment must be attached when rows are
        // created; attachToRoot is false because RecyclerView adds the view itself.
        View v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_pair_new_device, parent, false);
        return new DevicesPairAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DevicesPairAdapter.ViewHolder holder, int position) {
        holder.bindDevice(position);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which applies the new enabled state and adds
     * or removes the listeners.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    /**
     * The holder is its own check listener; it is registered once in the constructor and stays
     * attached across rebinds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.root_layout)
        LinearLayout mRootLayout;
        @BindView(R.id.icon)
        ImageView mIcon;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.test)
        TextView mTestToggle;
        @BindView(R.id.check)
        ToggleButton mCheckToggle;
        @BindView(R.id.three_dots)
        ImageView mThreeDots;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Attached before any bind, so the setChecked calls in bindDevice also reach
            // onCheckedChanged whenever they change the state.
            mCheckToggle.setOnCheckedChangeListener(this);
        }

        void bindDevice(final int position) {
            // The device is captured as final here so the test listener posts events for this
            // exact device.
            final DeviceFromSearch device = devices.get(position);

            // Falls back to the model name plus the serial number when the name is null or empty.
            // For example, a device with no name whose model name is "Sensor" and whose serial is
            // 1234 shows "Sensor", then "#1234" on a second line.
            if (device.getName() != null && !device.getName().equals("")) {
                mName.setText(device.getName());
            } else {
                mName.setText(device.getModel().getDeviceName() + "\n" + "#" + device.getSerialNo());
            }

            // Models without a case in setDeviceIcon leave whatever icon the recycled view last
            // had.
            setDeviceIcon(this, device);
            if (selectable) {
                // Tapping anywhere on the row flips the check toggle, which then updates the
                // selection through onCheckedChanged.
                mRootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCheckToggle.setChecked(!mCheckToggle.isChecked());
                    }
                });

                // The test acts while held: a press posts DeviceTestEvent with true, and a release
                // or cancel posts one with false. The pressed look (selected state and white text)
                // lasts just as long.
                mTestToggle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getActionMasked()) {
                            // Returning true on ACTION_DOWN claims the gesture; without it the
                            // view would not receive the matching ACTION_UP or ACTION_CANCEL, and
                            // the false event would never be posted.
                            case MotionEvent.ACTION_DOWN:
                                view.setSelected(true);
                                mTestToggle.setTextColor(Color.WHITE);
                                EventBus.getDefault().post(new DeviceTestEvent(device, true));
                                return true;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                view.setSelected(false);
                                mTestToggle.setTextColor(ColorHelper.getColor(fragment.getActivity(), R.color.dark_green));
                                EventBus.getDefault().post(new DeviceTestEvent(device, false));
                                return true;
                        }
                        return false;
                    }
                });
                // Unlike the test listener, the menu listener looks up its device by position at
                // tap time.
                setMenuListener();
            } else {
                // Holders are recycled, so a row bound earlier in selectable mode would keep
                // reacting to taps unless these are cleared.
                mRootLayout.setOnClickListener(null);
                mTestToggle.setOnTouchListener(null);
                mThreeDots.setOnClickListener(null);
            }

            // RC sensors show the test button only while powered; RCW21 always shows it
            boolean showTest = testVisible;
            // Example: an RCT21 reported as powered gets the button even when testVisible is
            // false, while the same model unpowered falls to the next branch and hides it. Models
            // matched by no branch keep testVisible.
            if ((device.getModel() == DeviceModel.RCT21 || device.getModel() == DeviceModel.RCM21 || device.getModel() == DeviceModel.RCR21
                    || device.getModel() == DeviceModel.RCZ21 || device.getModel() == DeviceModel.RCK21) && device.isPowered()) {
                showTest = true;
            } else if (device.getModel() == DeviceModel.RCT21 || device.getModel() == DeviceModel.RCM21 || device.getModel() == DeviceModel.RCR21
                    || device.getModel() == DeviceModel.RCZ21 || device.getModel() == DeviceModel.RCK21) {
                showTest = false;
            } else if (device.getModel() == DeviceModel.RCW21) {
                showTest = true;
            }

            mTestToggle.setVisibility(showTest ? View.VISIBLE : View.GONE);
            // Disabled toggles ignore user taps, but the checked state below is still set, so the
            // selection also shows in read-only mode.
            mCheckToggle.setEnabled(selectable);
            mTestToggle.setEnabled(selectable);
            // Set on every bind because the holder may have last shown another device.
            if (selectedDevices.contains(device)) {
                mCheckToggle.setChecked(true);
            } else
                mCheckToggle.setChecked(false);
        }


        public final void setMenuListener() {
            // Posts a FoundDevice for the row's current device; nothing is posted while the holder
            // has no adapter position.
            mThreeDots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION)
                        EventBus.getDefault().post(new FoundDevice(devices.get(pos)));
                }
            });
        }


        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The position is read now, so the change is recorded against the device the row
            // currently shows; at NO_POSITION the change is dropped.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION)
                return;
            DeviceFromSearch device = devices.get(pos);
            if (isChecked) {
                // The contains check stops duplicates when an already selected device is checked
                // again, for example by setChecked in bindDevice.
                if (!selectedDevices.contains(device))
                    selectedDevices.add(device);
            } else
                selectedDevices.remove(device);
        }
    }

    /**
     * Maps the device model to a drawable, and several models share one image; switching on a null
     * model throws NullPointerException.
     */
    public final void setDeviceIcon(ViewHolder holder, DeviceFromSearch device) {
        switch (device.getModel()) {
            case SLR21:
            case SLN21:
                holder.mIcon.setImageResource(R.drawable.door_mirror_red);
                break;
            case SLR22:
            case SLN22:
                holder.mIcon.setImageResource(R.drawable.drf_22);
                break;
            case ROP21:
            case ROP27:
            case ROP22:
            case ROM22:
            case ROM24:
            case TOM24:
            case ROP21_E:
            case ROP23_E:
            case ROP21_Z_E:
            case ROP22_Z_E:
            case TOP21:
            case TOP22:
                holder.mIcon.setImageResource(R.drawable.door_handle_32);
                break;
            case SRP22:
            case TRP22:
            case TRM22:
            case SRM22:
            case SRP22_E:
            case SRP22_Z_E:
                holder.mIcon.setImageResource(R.drawable.door_handle_red);
                break;
            case RNK22_T:
            case TNK22:
                holder.mIcon.setImageResource(R.drawable.rnk_22);
                break;
            case RNK24_T:
            case TNK24:
                holder.mIcon.setImageResource(R.drawable.rnk_t);
                break;
            case RNK24_E:
                holder.mIcon.setImageResource(R.drawable.rnk24);
                break;
            case RDP21:
            case TDP21:
            case RDP21_E:
            case RDP21_Z_E:
                holder.mIcon.setImageResource(R.drawable.shutters_21_c);
                break;
            case P457_2:
            case T457_2:
                holder.mIcon.setImageResource(R.drawable.p457_dp2);
                break;
            case P457_4:
            case T457_4:
                holder.mIcon.setImageResource(R.drawable.p457_dp4);
                break;
            case P456_8:
                holder.mIcon.setImageResource(R.drawable.p456_dp8);
                break;
            case P456_36:
                holder.mIcon.setImageResource(R.drawable.p456_dp36);
                break;
            case RNP22:
                holder.mIcon.setImageResource(R.drawable.rnp_22_c);
                break;
            case RNP22_Z_E:
                holder.mIcon.setImageResource(R.drawable.rnp_22_c);
                break;
            case RNP21:
            case TNP21:
            case RNP21_Z_E:
                holder.mIcon.setImageResource(R.drawable.rnm_32);
                break;
            case RNP21_E:
                holder.mIcon.setImageResource(R.drawable.ico32_extafree);
                break;
            case RNM24:
                holder.mIcon.setImageResource(R.drawable.rnp_t);
                break;
            case DRS_985:
                holder.mIcon.setImageResource(R.drawable.doton_20);
                break;
            case RTN_21:
            case REP21_Z_E:
                holder.mIcon.setImageResource(R.drawable.echo_21_c);
                break;
            case ROG21:
            case ROG_21_Z_E:
                holder.mIcon.setImageResource(R.drawable.rp_22_g);
                break;
            case RNK24_T_E:
            case RCT21:
            case TEMPERATURE_SENSOR:
                holder.mIcon.setImageResource(R.drawable.rct21);
                break;
            case RCT22:
            case RCT22_E:
            case RCT22_Z_E:
                holder.mIcon.setImageResource(R.drawable.rct21);
                break;
            case RCM21:
                holder.mIcon.setImageResource(R.drawable.rcm21);
                break;
            case RCR21:
                holder.mIcon.setImageResource(R.drawable.rcr21);
                break;
            case RCZ21:
                holder.mIcon.setImageResource(R.drawable.rcz21);
                break;
            case RCK21:
            case TCK21:
                holder.mIcon.setImageResource(R.drawable.rck21);
                break;
            case RGT01:
                holder.mIcon.setImageResource(R.drawable.rgt_01);
                break;
            case GCK01:
                holder.mIcon.setImageResource(2131231297);
                break;
            case RCW21:
                holder.mIcon.setImageResource(R.drawable.rcw_21);
                break;
            case P501:
                holder.mIcon.setImageResource(R.drawable.p501);
                break;
            case P520:
                holder.mIcon.setImageResource(R.drawable.p520);
                break;
            case P521_L:
                holder.mIcon.setImageResource(2131231204);
                break;
            case P601:
                holder.mIcon.setImageResource(2131231206);
                break;
            case P606:
                holder.mIcon.setImageResource(R.drawable.p606);
                break;
            case ROB21:
            case TOB21:
                holder.mIcon.setImageResource(R.drawable.rob_21_c);
                break;
            case MEM21:
            case MEM21_Z_E:
            case TEM21:
                holder.mIcon.setImageResource(R.drawable.mem_21_3);
                break;
            case LBW21:
            case LPW21:
            case RPW21:
            case RBW21:
                holder.mIcon.setImageResource(R.drawable.bw_21);
                break;
            case LBW22:
            case LPW22:
            case RPW22:
            case RBW22:
                holder.mIcon.setImageResource(R.drawable.bw_22);
                break;
            case LBW23:
            case LPW23:
            case RPW23:
            case RBW23:
                holder.mIcon.setImageResource(R.drawable.bw_23);
                break;
            case LGT21:
            case RGT21:
                holder.mIcon.setImageResource(R.drawable.rgt_21);
                break;
            case TFP22:
            case SFP22:
                holder.mIcon.setImageResource(R.drawable.shutters_22);
                break;
            case LOT21:
            case ROT21:
                holder.mIcon.setImageResource(R.drawable.rol_21);
                break;
            case LOM21:
            case LLM21:
                holder.mIcon.setImageResource(R.drawable.lom_21);
                break;
        }
    }

    /**
     * Only stored; rows on screen keep their current visibility until they are next bound.
     */
    public void setTestVisible(boolean testVisible) {
        this.testVisible = testVisible;
    }
}
