package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import java.util.List;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RDP21Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.ROG21Receiver;
import pl.nortara.model.device.receiver.ROP21Receiver;
import pl.nortara.model.device.receiver.ROP22Receiver;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.device.receiver.ReceiverWithClosingOption;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.ColorPickerWithWhiteScaleDialog;

import unnamed.AdapterDataObserver;
import unnamed.ep;
import unnamed.ErrorToaster;
import unnamed.DrawableResolver;
import unnamed.IconGridBinding;
import unnamed.IndexedEfObject;

/**
 * Adapter for the device list; rows read their item from the adapter list by current adapter
 * position, so every handler must re-check that position before indexing.
 */
public class DevicesAdapter extends RecyclerView.Adapter implements AdapterDataObserver {

    public static final String TAG;

    public boolean selectionMode = false;

    public boolean selectionAllowed = true;

    public List devices;


    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View v) {
            super(v);
        }

        /**
         * Ignores clicks while the holder has no position (-1, e.g. during removal or before
         * layout); indexing the list with -1 would throw.
         */
        public void onItemClick() {
            if (getAdapterPosition() == -1) return;
            ep.b().c(new IndexedEfObject((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())));
        }
    }


    public class ReceiverViewHolder extends BaseViewHolder implements SeekBar.OnSeekBarChangeListener,
        CompoundButton.OnCheckedChangeListener, ColorPickerWithWhiteScaleDialog.DismissListener {

        @BindView(R.id.device_colour_icon)
        ImageView mIconState;

        @BindView(R.id.percent_text_layout)
        LinearLayout mPercentLayout;

        public int value;

        public boolean awaitingResponse;

        @BindView(R.id.up)
        ImageButton mArrowUp;

        @BindView(R.id.down)
        ImageButton mArrowDown;

        @BindView(R.id.device_category)
        TextView mDescription;

        @BindView(R.id.device_expand)
        ImageView mDeviceExpandIcon;

        @BindView(R.id.device_expand_layout)
        LinearLayout mDeviceExpandLayout;

        public IconGridBinding binding;

        public boolean collapsed;

        @BindView(R.id.device_toggle)
        SwitchCompat mDeviceSwitch;

        @BindView(R.id.device_icon)
        ImageView mIcon;

        /**
         * Rotation 270 marks the expanded state and 90 the collapsed one. The collapsed flag is
         * updated only after loadValue runs, so loadValue still sees the previous state.
         */
        public void setExpanded(boolean expand) {
            mDeviceExpandIcon.setRotation(expand ? 270 : 90);
            mDeviceExpandLayout.setVisibility(expand ? View.VISIBLE : View.GONE);
            loadValue();
            collapsed = !expand;
        }

        /**
         * Assumes at least four children in mPercentLayout and at least four favourites; fewer of
         * either throws. A row is highlighted only when both slat and shutter position match, and
         * a shutter type of -1 never highlights anything.
         */
        public final void highlightShutterFavorites(ReceiverFacadeSFP22 x) {
            for (int i = 0; i < 4; i++) {
                mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.layout_border_black);
                if (x.getShutter_slat_position() == ((FavouriteObj) x.getFavorite().get(i)).getSlat() &&
                    x.getShutter_position() == ((FavouriteObj) x.getFavorite().get(i)).getPosition() &&
                    x.getShutter_type() != -1) {
                    mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                    mPercentLayout.getChildAt(i).setSelected(true);
                    ((TextView) mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.accentWhite));
                } else {
                    mPercentLayout.getChildAt(i).setSelected(false);
                    ((TextView) mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                }
            }
        }

        /**
         * The row at the given index is drawn as selected. Other rows with favourite mode 1 take
         * their text colour from the first six hex digits of the favourite string; the rest use
         * dark text.
         */
        public final void highlightSelectedPercent(int position) {
            if (getAdapterPosition() == -1) return;
            SLRReceiver receiver = null;
            try {
                receiver = (SLRReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
            } catch (Exception e){
                e.printStackTrace();
            }
            // Rows whose item is not an SLRReceiver fail the cast, are logged, and return here
            // without touching the rows.
            if (receiver == null) return;
            for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                if (position == i) {
                    mPercentLayout.getChildAt(i).setSelected(true);
                    ((TextView) mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.accentWhite));
                } else {
                    mPercentLayout.getChildAt(i).setSelected(false);
                    if (receiver.getModeFav(i) != 1) {
                        ((TextView) mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                    } else if (receiver.getModeFav(i) == 1) {
                        try {
                            // If parsing throws, setFavoriteColor is never called, so the stored
                            // favourite colour keeps its earlier value.
                            DevicesAdapter.setFavoriteColor(DevicesAdapter.this, Color.parseColor("#" + receiver.getMode_valFavString(i).substring(0, 6)));
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        if (DevicesAdapter.getFavoriteColor(DevicesAdapter.this) == 0)
                            DevicesAdapter.setFavoriteColor(DevicesAdapter.this, DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                        ((TextView) mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getFavoriteColor(DevicesAdapter.this));
                    }
                }
            }
        }

        /**
         * The favourite matching value i is drawn selected. vals must have at least as many
         * entries as mPercentLayout has children, or get(j) throws.
         */
        public final void highlightFavorites(int i, List<Integer> vals) {
            if (getAdapterPosition() == -1) return;
            Boolean SLR = false;
            SLRReceiver Slr = null;
            try {
                DeviceModel model = ((Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getModel();
                // Only SLR22 and SLN22 items get the per-favourite colouring; a failed cast is
                // logged and leaves SLR false.
                if (model == DeviceModel.SLR22 || model == DeviceModel.SLN22) {
                    SLR = true;
                    Slr = (SLRReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            for (int j = 0; j < mPercentLayout.getChildCount(); j++) {

                mPercentLayout.getChildAt(j).setBackgroundResource(R.drawable.layout_border_black);
                // i is boxed to Integer, and Integer.equals compares values, not identity.
                if (vals.get(j).equals(i)) {
                    mPercentLayout.getChildAt(j).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                    mPercentLayout.getChildAt(j).setSelected(true);
                    ((TextView) mPercentLayout.getChildAt(j)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.accentWhite));
                } else {
                    mPercentLayout.getChildAt(j).setSelected(false);
                    // For SLR models every unselected row keeps the white rectangle border.
                    if (SLR) mPercentLayout.getChildAt(j).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                    if (!SLR) {
                        ((TextView) mPercentLayout.getChildAt(j)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                    } else {
                        if (Slr != null) {
                            // Mode 2 favourites keep dark text; mode 1 favourites show their own
                            // colour from the first six hex digits.
                            if (Slr.getModeFav(j) == 2){
                                mPercentLayout.getChildAt(j).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                                ((TextView) mPercentLayout.getChildAt(j)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                            } else if ((Slr.getModeFav(j) == 2 || Slr.getModeFav(j) == 1)) {
                                mPercentLayout.getChildAt(j).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                                ((TextView) mPercentLayout.getChildAt(j)).setTextColor(Color.parseColor("#" + Slr.getMode_valFavString(j).substring(0, 6)));
                            } else {
                                mPercentLayout.getChildAt(j).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                                ((TextView) mPercentLayout.getChildAt(j)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                            }
                        }
                    }
                }
            }
        }

        /**
         * A favourite matches only when both the brightness value and the mode value equal the
         * receiver's current ones.
         */
        public final void highlightModeFavorites(SLRReceiver receiver) {
            int modeVal;
            for (int i = 0; i < 4; i++) {
                int invertedValFav = receiver.getValueFav(i);
                if (receiver.getModeFav(i) == 1) {
                    // colour favourites keep an RRGGBB(AA) hex string, "0" stands for black
                    String favMement = receiver.getMode_valFavString(i);
                    // Padding to eight digits lets substring(0, 6) run; a bare "0" would throw.
                    if ("0".equals(favMement)){
                        favMement = "00000000";
                    }
                    // Parsed as long, then narrowed to int. For example, "FF8000AA" gives 0xFF8000
                    // = 16744448, which fits in an int because only six digits are used.
                    modeVal = (int) Long.parseLong(favMement.substring(0,6),16);
                } else {
                    modeVal = receiver.getMode_valFav(i);
                }
                if ((receiver.getValue().intValue() == invertedValFav) && (receiver.getMode_val() == modeVal)) {
                    mPercentLayout.getChildAt(i).setSelected(true);
                    mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                    ((TextView)mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.accentWhite));
                } else {
                    mPercentLayout.getChildAt(i).setSelected(false);
                    if (receiver.getModeFav(i) == 2) {
                        mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                        ((TextView)mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.textColorDark));
                    } else {
                        mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.layout_border_white_rectangle);
                    }
                }
            }
        }

        /**
         * newValue goes into the listener, so a failed command can put the switch back to the
         * opposite state.
         */
        public final void setSlrState(CompoundButton b, boolean newValue, SLRReceiver x) {
            if (newValue) {
                x.enable(createSwitchListener(b, true, x));
            } else {
                x.disable(createSwitchListener(b, false, x));
            }
        }

        public final void setRdp21State(CompoundButton b, boolean newValue, RDP21Receiver x) {
            if (newValue) {
                x.enable(createSwitchListener(b, true, x));
            } else {
                x.disable(createSwitchListener(b, false, x));
            }
        }

        public final void setRot21State(CompoundButton b, boolean newValue, ROT21Receiver x) {
            if (newValue) {
                x.enable(createSwitchListener(b, true, x));
            } else {
                x.disable(createSwitchListener(b, false, x));
            }
        }

        public final void setRop21State(CompoundButton b, boolean newValue, ROP21Receiver x) {
            if (newValue) {
                x.enable(createSwitchListener(b, true, x));
            } else {
                x.disable(createSwitchListener(b, false, x));
            }
        }

        public final void setRop22State(CompoundButton b, boolean newValue, ROP22Receiver x) {
            if (newValue) {
                x.enable(createSwitchListener(b, true, x));
            } else {
                x.disable(createSwitchListener(b, false, x));
            }
        }

        public final void setRog21State(CompoundButton b, boolean newValue, ROG21Receiver x) {
            if (newValue) {
                x.enable(createSwitchListener(b, true, x));
            } else {
                x.disable(createSwitchListener(b, false, x));
            }
        }

        /**
         * Both outcomes re-enable the switch and redraw the row. If the holder has lost its
         * position, the whole list is redrawn instead.
         */
        public final OnSuccessResponseListener createSwitchListener(final CompoundButton b, final boolean newValue, final Receiver x) {
            return new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    mDeviceSwitch.setEnabled(true);
                    ReceiverViewHolder.updateSwitchColor(ReceiverViewHolder.this, newValue);
                    if (getAdapterPosition() == -1) {
                        DevicesAdapter.this.notifyDataSetChanged();
                    } else {
                        DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
                    }
                }

                @Override
                public void onFailure(pl.nortara.command.Error error) {
                    ReceiverViewHolder.setActive(ReceiverViewHolder.this, false);
                    ErrorToaster.show(error);
                    // Reverts the user's toggle because the device refused the change.
                    b.setChecked(!newValue);
                    mDeviceSwitch.setEnabled(true);
                    ReceiverViewHolder.updateSwitchColor(ReceiverViewHolder.this, !newValue);
                    if (getAdapterPosition() == -1) {
                        DevicesAdapter.this.notifyDataSetChanged();
                    } else {
                        DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
                    }
                }
            };
        }

        /**
         * Success is intentionally silent: the row keeps whatever state the UI already shows. Only
         * failure resets it.
         */
        public final OnSuccessResponseListener createFailureListener(final CompoundButton b, final boolean newValue, final Receiver x) {
            return new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(pl.nortara.command.Error error) {
                    ReceiverViewHolder.setActive(ReceiverViewHolder.this, false);
                    ErrorToaster.show(error);
                    if (getAdapterPosition() == -1) {
                        DevicesAdapter.this.notifyDataSetChanged();
                    } else {
                        DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
                    }
                }
            };
        }

        /**
         * Redraws the row after both outcomes so the arrow selection and value come back from the
         * bound item.
         */
        public OnSuccessResponseListener createRefreshListener() {
            return new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
                }

                @Override
                public void onFailure(pl.nortara.command.Error error) {
                    DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
                    ErrorToaster.show(error);
                }
            };
        }

        public void vibrate() {
            // VibrationEffect exists only from API 26. Older devices use the plain duration call.
            // Both vibrate for 100 ms.
            if (Build.VERSION.SDK_INT >= 26) ((Vibrator) DevicesAdapter.getContext(DevicesAdapter.this).getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            else ((Vibrator) DevicesAdapter.getContext(DevicesAdapter.this).getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
        }

        /**
         * Toggles this position in the adapter's expanded set, so the state survives rebinding.
         */
        public final void onExpandClick(View v) {
            if (getAdapterPosition() == -1) return;
            DeviceModel model = ((Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getModel();
            // only these models have an expandable section
            if (model == DeviceModel.RDP21 || model == DeviceModel.SRP22 || model == DeviceModel.SFP22
                || model == DeviceModel.SRM22 || model == DeviceModel.RGT01 || model == DeviceModel.GCK01
                || model == DeviceModel.SLN21 || model == DeviceModel.SLR21 || model == DeviceModel.SLR22
                || model == DeviceModel.SLN22 || model == DeviceModel.RDP11 || model == DeviceModel.ROG21) {
                if (!DevicesAdapter.getExpandedPositions(DevicesAdapter.this).contains(getAdapterPosition())) {
                    DevicesAdapter.getExpandedPositions(DevicesAdapter.this).add(Integer.valueOf(getAdapterPosition()));
                } else {
                    DevicesAdapter.getExpandedPositions(DevicesAdapter.this).remove(Integer.valueOf(getAdapterPosition()));
                }
                // Passing the current collapsed flag flips the state: a collapsed row expands, and
                // an expanded row collapses.
                setExpanded(collapsed);
                // Posted so the rebind runs after the current click has finished, not inside it.
                new Handler(Looper.getMainLooper()).post(() -> refreshItem());
            }
        }

        /**
         * The selected arrow acts as a guard. Repeat taps send nothing until a rebind clears the
         * selection.
         */
        public final void onUpClick(View v) {
            if (getAdapterPosition() == -1) return;
            Receiver x = (Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
            if ((x.getModel() == DeviceModel.SRP22) || (x.getModel() == DeviceModel.SRM22)) {
                // SRP22 and SRM22 share the closing-option interface, while SFP22 uses the facade
                // type. Other models ignore the tap.
                if (!mArrowUp.isSelected()) {
                    mArrowUp.setSelected(true);
                    ((ReceiverWithClosingOption) x).up(createRefreshListener());
                }
            } else if (x.getModel() == DeviceModel.SFP22) {
                if (!mArrowUp.isSelected()) {
                    mArrowUp.setSelected(true);
                    ((ReceiverFacadeSFP22) x).up(createRefreshListener());
                }
            }
        }

        public final void onDownClick(View v) {
            if (getAdapterPosition() == -1) return;
            Receiver x = (Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
            if ((x.getModel() == DeviceModel.SRP22) || (x.getModel() == DeviceModel.SRM22)) {
                if (!mArrowDown.isSelected()) {
                    mArrowDown.setSelected(true);
                    ((ReceiverWithClosingOption) x).down(createRefreshListener());
                }
            } else if (x.getModel() == DeviceModel.SFP22) {
                if (!mArrowDown.isSelected()) {
                    mArrowDown.setSelected(true);
                    ((ReceiverFacadeSFP22) x).down(createRefreshListener());
                }
            }

        }

        public final void refreshItem() {
            DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
        }

        /**
         * On success, updates the row from the receiver and reloads its icon. For RGT01 it also
         * marks the device as waiting for synchronisation and shows the battery icon, choosing the
         * low-battery image when getBatteryStatus is false.
         */
        public final OnSuccessResponseListener createValueListener(Receiver x) {
            return new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    mDescription.setVisibility(View.VISIBLE);
                    ReceiverViewHolder.updateReceiverView(ReceiverViewHolder.this, x, ReceiverViewHolder.getValue(ReceiverViewHolder.this));
                    if (x instanceof RGT01Receiver){
                        ((RGT01Receiver) x).setWaitingForSynchro(true);
                        mIconState.setVisibility(View.VISIBLE);
                        if (((RGT01Receiver) x).getBatteryStatus()){
                            mIconState.setImageDrawable(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getDrawable(R.drawable.ic_my_battery));
                        } else {
                            mIconState.setImageDrawable(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getDrawable(R.drawable.ic_my_battery_low));
                        }
                    }
                    mIcon.setImageDrawable(DrawableResolver.loadIconByName(DevicesAdapter.getContext(DevicesAdapter.this), x.getImage()));
                }

                @Override
                public void onFailure(pl.nortara.command.Error error) {
                    ErrorToaster.show(error);
                    if (getAdapterPosition() == -1) {
                        DevicesAdapter.this.notifyDataSetChanged();
                    } else {
                        DevicesAdapter.this.notifyItemChanged(getAdapterPosition());
                    }
                }
            };
        }

        /**
         * Stores the value on the holder and sends it to the device. Every model except SFP22 then
         * highlights favourites from the given list.
         */
        public final void applyValue(int value, List<Integer> favorites) {
            if (getAdapterPosition() == -1) return;
            Receiver x = (Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());

            this.value = value;
            if ((x.getModel() == DeviceModel.SRP22) || (x.getModel() == DeviceModel.SRM22)) {
                ((ReceiverWithClosingOption) x).setValue(this.value, createValueListener(x));
            } else if (x.getModel() == DeviceModel.SFP22) {
                // SFP22 highlights favourites by slat and position and returns early, so the
                // generic highlight below is skipped.
                ReceiverFacadeSFP22 ReceiverFacadeSFP22 = (ReceiverFacadeSFP22) x;
                ReceiverFacadeSFP22.setValue(this.value, createValueListener(x));
                highlightShutterFavorites(ReceiverFacadeSFP22);
                return;
            } else if (x.getModel() == DeviceModel.RDP21) {
                // Setting a value on RDP21 implies the device is on. The listener is detached
                // first so setChecked does not trigger onCheckedChanged and send a separate enable
                // command, then it is reattached.
                if (!mDeviceSwitch.isChecked()) {
                    mDeviceSwitch.setOnCheckedChangeListener(null);
                    mDeviceSwitch.setChecked(true);
                    applySwitchColor(true);
                    mDeviceSwitch.setOnCheckedChangeListener(this);
                }
                ((RDP21Receiver) x).setValue(this.value, createValueListener(x));
            } else if (x.getModel() == DeviceModel.RGT01) {
                ((RGT01Receiver) x).setValue(this.value, ((RGT01Receiver)x).getWorkMode(), createValueListener(x));
            } else if (x.getModel() == DeviceModel.GCK01) {
                ((GCK01Receiver) x).setBaseValue(this.value);
                ((GCK01Receiver) x).setValue(this.value, ((GCK01Receiver) x).getTemp_work_mode().intValue(), createValueListener(x));
            } else if ((x.getModel() == DeviceModel.SLR21) || (x.getModel() == DeviceModel.SLN21)) {
                // Same on-switch handling as RDP21. SLR21 and SLN21 turn on when given a value.
                if (!mDeviceSwitch.isChecked()) {
                    mDeviceSwitch.setOnCheckedChangeListener(null);
                    mDeviceSwitch.setChecked(true);
                    applySwitchColor(true);
                    mDeviceSwitch.setOnCheckedChangeListener(this);
                }
                ((SLRReceiver) x).setValue(this.value, createValueListener(x));
            } else if ((x.getModel() == DeviceModel.SLN22) || (x.getModel() == DeviceModel.SLR22)) {
                ((SLRReceiver) x).setValue(this.value, createValueListener(x));
                // SLN22 and SLR22 only recolour the switch; its checked state and listener are
                // left alone.
                applySwitchColor(true);
            }

            highlightFavorites(this.value, favorites);
        }

    }

}
