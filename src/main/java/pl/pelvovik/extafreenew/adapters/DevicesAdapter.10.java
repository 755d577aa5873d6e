package pl.pelvovik.extafreenew.adapters;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTouch;
import java.util.Arrays;
import java.util.List;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;
import pl.nortara.model.EfObject;
import pl.nortara.model.config.ConfigModeFactory;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.ExtaFreeReceiver;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RDP21Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.ROB21Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.device.receiver.ReceiverWithClosingOption;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.dialogs.ColorPickerWithWhiteScaleDialog;
import pl.pelvovik.extafreenew.views.ColorSeekBar;

import unnamed.AppEventBus;
import unnamed.AppSettings2;
import unnamed.ColorHelper;
import unnamed.DayAssignDialog;
import unnamed.DeviceController;
import unnamed.FavouriteSetEvent;
import unnamed.IndexedEfObject;
import unnamed.ItemTouchAdapter;
import unnamed.ShowMessageEvent;

public class DevicesAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
    public static final String TAG = DevicesAdapter.class.getSimpleName();

    public List devices;
    public int dragFromPosition2;
    public boolean dragging = false;

    public boolean dragAllowed = false;

    public boolean selectionMode = false;
    public boolean expanded = false;

    /**
     * Base holder that posts the bound item as an IndexedEfObject when clicked.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);

        }

        public void onItemClick() {
            // Clicks on a holder with no adapter position are ignored, which avoids an index of -1
            // into the list.
            if (getAdapterPosition() == -1) return;
            AppEventBus.getDefault().post(new IndexedEfObject(
                    (EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())));
        }
    }

    public class ReceiverViewHolder extends BaseViewHolder
            implements SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener,
            ColorPickerWithWhiteScaleDialog.DismissListener {
        public boolean collapsed;
        public int value;
        public boolean isDisabled;
        public DeviceController controller;

        @BindView(2131362259) SwitchCompat mDeviceSwitch;
        @BindView(2131362189) SeekBar mDeviceSeekBar;
        @BindView(2131362156) SeekBar mAngleSeekBar;
        @BindView(2131362166) LinearLayout mDeviceExpandLayout;
        @BindView(2131362186) LinearLayout mPercentLayout;

        @BindView(2131362225) ImageButton mConfigModeBtn;

        public boolean dimmed = false;
        public boolean ignoreNextCheck = true;

        @OnTouch({2131362921, 2131362920, 2131362918, 2131362923, 2131362922, 2131362915, 2131362914, 2131362916,
                2131362924, 2131362919, 2131361933, 2131361927, 2131364100})
        public boolean onTouch(View view, MotionEvent event) {
            // A holder with no adapter position is not bound to an item, so the event is left to
            // other handlers.
            if (getAdapterPosition() == -1) return false;
            ROB21Receiver robReceiver = null;
            ExtaFreeReceiver extaFreeReceiver = null;
            // Only ExtaFreeReceiver and ROB21Receiver rows handle these touches. For any other
            // item the event is not consumed.
            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof ExtaFreeReceiver) {
                extaFreeReceiver = (ExtaFreeReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
            } else if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof ROB21Receiver) {
                robReceiver = (ROB21Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
            } else return false;

            if (DevicesAdapter.isDragAllowed(DevicesAdapter.this)) {
                DevicesAdapter.setDragAllowed(DevicesAdapter.this, false);
                Log.i("Is drag possibility: ", "FALSE ");
            }

            switch (view.getId()) {
                case 2131361927:
                case 2131364100:
                    // The boolean is the command passed to enable on press: true for these two
                    // buttons, false for the other.
                    handleRollerAction(event.getAction(), view, robReceiver, true);
                    break;
                case 2131361933:
                    handleRollerAction(event.getAction(), view, robReceiver, false);
                    break;
                case 2131364065:
                    handleChannelAction(event.getAction(), view, extaFreeReceiver, 5);
                    break;
                case 2131362915:
                case 2131362916:
                case 2131362921:
                case 2131362922:
                case 2131362923:
                    handleChannelAction(event.getAction(), view, extaFreeReceiver, 1);
                    break;
                case 2131362914:
                case 2131362918:
                case 2131362920:
                    handleChannelAction(event.getAction(), view, extaFreeReceiver, 3);
                    break;
                case 2131362924:
                    handleChannelAction(event.getAction(), view, extaFreeReceiver, 7);
                    break;
                case 2131362919:
                    handleChannelAction(event.getAction(), view, extaFreeReceiver, 9);
                    break;
                default:
                    break;
            }
            // Drag was turned off at the start of the gesture and is turned back on only when the
            // gesture ends, so holding a button is not taken as a reorder.
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                DevicesAdapter.setDragAllowed(DevicesAdapter.this, true);
                Log.i("Is drag possibility: ", "TRUE");
            }

            // Consuming every event keeps the MOVE and UP of this gesture on the same view, which
            // is what sends the matching disable on release.
            return true;
        }

        public final void updateExpandAlpha(boolean state) {
            dimmed = !state;
            // Full opacity needs both an enabled state and a holder that is not disabled.
            // Otherwise the layout is dimmed to half, while dimmed follows only state.
            if (state && !isDisabled) {
                mDeviceExpandLayout.setAlpha(1.0f);
            } else {
                mDeviceExpandLayout.setAlpha(0.5f);
            }
        }

        public final void setSeekBarTouchListeners() {
            mDeviceSeekBar.setOnTouchListener((view, motionEvent) -> onSeekBarTouch(view, motionEvent));

            mAngleSeekBar.setOnTouchListener((view, motionEvent) -> onSwitchTouch(view, motionEvent));

        }

        public final void setPercentLongClickListeners() {
            for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                if (!(mPercentLayout.getChildAt(i) instanceof TextView)) {
                    continue;
                }
                // The favourite slot is the child's index in the layout, counting non-TextView
                // children too. It is used directly as the list index at the SFP22 branch, so the
                // layout order must match the favourites list.
                final int comparator = i;
                mPercentLayout.getChildAt(i).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (getAdapterPosition() == -1) return true;
                        if (!DevicesAdapter.isSelectMode(DevicesAdapter.this) && AppSettings2.getInstance().isEditingEnabled()) {
                            DeviceModel deviceModel = ((Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).getModel();
                            int comparePosition = mDeviceSeekBar.getProgress();
                            // This only clamps negative progress to 0; a progress of 0 already
                            // passes through unchanged.
                            if (comparePosition < 1) comparePosition = 0;
                            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof RGT01Receiver) {
                                // Temperature devices store a scaled integer, and a progress of p
                                // becomes (p + 10) * 10 / 2. For example, p = 30 gives 200, which
                                // is shown as 20.0℃ at the text below, and p = 0 gives 50 (5.0℃).
                                comparePosition = (comparePosition + 10) * 10 / 2;
                            } else if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof GCK01Receiver) {
                                comparePosition = ((comparePosition + 10) * 10) / 2;
                            } else if (deviceModel == DeviceModel.SRP22 || deviceModel == DeviceModel.SFP22 || deviceModel == DeviceModel.SRM22) {
                                // Integer division drops the last digit, so a progress of 75 is
                                // stored as 7. There is no lower clamp here, so 0 to 9 give 0.
                                comparePosition = comparePosition / 10;
                            } else {
                                // Progress below 10 is raised to 10 before the division, so these
                                // models never store less than 1. For example, 55 becomes 5, and 4
                                // becomes 1.
                                if (comparePosition < 10) {
                                    comparePosition = 10;
                                }
                                comparePosition = comparePosition / 10;

                            }

                            if (deviceModel == DeviceModel.SLR22 || deviceModel == DeviceModel.SLN22) {
                                ((TextView) v).setText("-");
                            } else if (deviceModel == DeviceModel.SFP22) {
                                // Flagged SFP22 receivers get only a toast, and nothing is stored
                                // or posted.
                                if (isFlagged(ReceiverViewHolder.this)) {
                                    Toast.makeText(DevicesAdapter.getContext2(DevicesAdapter.this), 2132017288, Toast.LENGTH_SHORT).show();
                                    return true;
                                }
                                ((TextView) v).setText(comparePosition + "%");
                            } else {
                                ((TextView) v).setText(comparePosition + "%");
                            }

                            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof ReceiverWithClosingOption) {
                                applyFavoriteValues(ReceiverViewHolder.this, comparePosition,
                                        ((ReceiverWithClosingOption) DevicesAdapter.getItems(DevicesAdapter.this).get(ReceiverViewHolder.this.getAdapterPosition())).getFavoriteValues());
                            }
                            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof RDP21Receiver) {
                                applyFavoriteValues(ReceiverViewHolder.this, comparePosition,
                                        ((RDP21Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(ReceiverViewHolder.this.getAdapterPosition())).getFavoriteValues());
                            }
                            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof RGT01Receiver) {
                                ((TextView) v).setText((comparePosition / 10.0) + "\u2103");
                                applyFavoriteValues(ReceiverViewHolder.this, comparePosition,
                                        ((RGT01Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(ReceiverViewHolder.this.getAdapterPosition())).getFavoriteValues());
                            }
                            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof GCK01Receiver) {
                                ((TextView) v).setText((comparePosition / 10.0) + "\u2103");
                                applyFavoriteValues(ReceiverViewHolder.this, comparePosition,
                                        ((GCK01Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(ReceiverViewHolder.this.getAdapterPosition())).getFavoriteValues());
                            }
                            // The facade branch saves the slat angle with the position and returns
                            // early, so the generic FavouriteSetEvent further down is not posted a
                            // second time.
                            if (DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()) instanceof ReceiverFacadeSFP22) {
                                ReceiverFacadeSFP22 sfp22 = ((ReceiverFacadeSFP22) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()));
                                int angle = mAngleSeekBar.getProgress();
                                ((TextView) v).setText(comparePosition + "% / " + angle);
                                ((FavouriteObj) sfp22.getFavorite().get(comparator)).setPosition(comparePosition);
                                ((FavouriteObj) sfp22.getFavorite().get(comparator)).setSlat(angle);
                                applySfp(ReceiverViewHolder.this, ((ReceiverFacadeSFP22) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())));
                                AppEventBus.getDefault().post(new FavouriteSetEvent((Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()), comparePosition, comparator, angle));
                                return true;
                            }
                            // For SLN22 and SLR22 the switch is forced on and its state copied to
                            // the receiver before the mode dialog opens. No FavouriteSetEvent is
                            // posted for these models from here.
                            if (deviceModel == DeviceModel.SLN22 || deviceModel == DeviceModel.SLR22) {
                                SLRReceiver slrReceiver = ((SLRReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()));
                                slrReceiver.setValue(comparePosition);
                                mDeviceSwitch.setChecked(true);
                                slrReceiver.setState(mDeviceSwitch.isChecked());
                                slrReceiver.setSelectedFavourite(comparator);
                                DayAssignDialog.newInstance(Arrays.asList(ConfigModeFactory.getSLRConfigModes()), slrReceiver)
                                        .show(DevicesAdapter.getFragment(DevicesAdapter.this).getFragmentManager(), "Choose Mode");
                            }

                            if (deviceModel == DeviceModel.SLR21 || deviceModel == DeviceModel.SLN21) {
                                // SLR21 and SLN21 apply the chosen slot at once as well as saving
                                // it.
                                applyLevel(ReceiverViewHolder.this, comparator);
                            }

                            if (deviceModel != DeviceModel.SLN22 && deviceModel != DeviceModel.SLR22) {
                                AppEventBus.getDefault().post(new FavouriteSetEvent((Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()), comparePosition, comparator));
                            }
                        } else {
                            // Favourites cannot be set in selection mode or while editing is
                            // disabled, so only a message is shown.
                            AppEventBus.getDefault().post(new ShowMessageEvent(DevicesAdapter.getContext2(DevicesAdapter.this).getResources().getString(2132017707)));

                        }
                        // Returning true consumes the long press, so the click listener set in
                        // setPercentClickListeners does not also apply a level.
                        return true;
                    }
                });

            }
        }

        public final void setPercentClickListeners() {
            for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                if (!(mPercentLayout.getChildAt(i) instanceof TextView)) {
                    continue;
                }

                final int position = i;
                mPercentLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyLevel(ReceiverViewHolder.this, position);
                    }
                });
                mPercentLayout.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The first event seen while drag is allowed only switches drag off. This
                        // listener always returns false, so click and long-click detection still
                        // receive every event.
                        if (DevicesAdapter.isDragAllowed(DevicesAdapter.this)) {
                            DevicesAdapter.setDragAllowed(DevicesAdapter.this, false);
                            Log.i("Is drag possibility: ", "FALSE ");
                            return false;
                        }
                        // Drag is allowed again once the finger lifts or the gesture is cancelled.
                        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                            DevicesAdapter.setDragAllowed(DevicesAdapter.this, true);
                            Log.i("Action UP ", " ^ ");
                        }

                        Log.i("Is drag possibility: ", "TRUE");
                        return false;
                    }
                });
            }
        }

        public final void setConfigModeListeners() {
            mConfigModeBtn.setOnLongClickListener(view -> onConfigClick(view));
            mConfigModeBtn.setOnTouchListener((view, motionEvent) -> onDragTouch(view, motionEvent));

        }

        // Uses the cached value for this position if present, else the receiver's own value
        public void loadValue() {

            int position = getAdapterPosition();
            Receiver rec = (Receiver) DevicesAdapter.getItems(DevicesAdapter.this).get(position);
            if (rec instanceof RDP21Receiver) {
                value = DevicesAdapter.getViewCache(DevicesAdapter.this).containsKey(position)
                        ? (Integer) DevicesAdapter.getViewCache(DevicesAdapter.this).get(position) : ((RDP21Receiver) rec).getValue();
            } else if (rec instanceof ReceiverWithClosingOption) {
                value = DevicesAdapter.getViewCache(DevicesAdapter.this).containsKey(position)
                        ? (Integer) DevicesAdapter.getViewCache(DevicesAdapter.this).get(position) : rec.getValue();
            } else if (rec instanceof ReceiverFacadeSFP22) {
                value = DevicesAdapter.getViewCache(DevicesAdapter.this).containsKey(position)
                        ? (Integer) DevicesAdapter.getViewCache(DevicesAdapter.this).get(position) : rec.getValue();
            } else if (rec instanceof RGT01Receiver || rec instanceof GCK01Receiver
                    || rec.getModel() == DeviceModel.SLR21 || rec.getModel() == DeviceModel.SLN21) {
                // For these models a missing receiver value defaults to 20. For receiver types not
                // listed here, value keeps whatever it held before.
                value = DevicesAdapter.getViewCache(DevicesAdapter.this).containsKey(position)
                        ? (Integer) DevicesAdapter.getViewCache(DevicesAdapter.this).get(position)
                        : rec.getValue() == null ? 20 : rec.getValue();
            } else if (rec.getModel() == DeviceModel.SLR22 || rec.getModel() == DeviceModel.SLN22) {
                value = DevicesAdapter.getViewCache(DevicesAdapter.this).containsKey(position)
                        ? (Integer) DevicesAdapter.getViewCache(DevicesAdapter.this).get(position)
                        : rec.getValue() == null ? 20 : rec.getValue();
            }
        }

        /**
         * A press plays a click, vibrates, sends enable and highlights the button. Release or
         * cancel restores the colour and clears the selection.
         */
        public final void handleRollerAction(int action, View view, ROB21Receiver receiver, boolean commandId) {
            switch (action) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // A release sends disable only for channel type 3. For other types, only the
                    // press sends a command.
                    if (receiver.getChannelType() == 3) {
                        receiver.disable(createFailureListener(null, false, receiver));
                    }
                    if (view instanceof ImageButton) {
                        ((ImageButton) view).setColorFilter(ColorHelper.getColor(ExtaFreeApp.getAppContext(), 2131099715)
                                , PorterDuff.Mode.SRC_IN);
                    }
                    view.setSelected(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    view.playSoundEffect(SoundEffectConstants.CLICK);
                    vibrate();
                    receiver.enable(createFailureListener(null, true, receiver), commandId);
                    if (view instanceof ImageButton) {
                        ((ImageButton) view).setColorFilter(ColorHelper.getColor(ExtaFreeApp.getAppContext(), 2131100472)
                                , PorterDuff.Mode.SRC_ATOP);
                    }
                    view.setSelected(true);
                    break;
            }
        }

        public final void handleChannelAction(int action, View view, ExtaFreeReceiver receiver, int id) {
            switch (action) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The release command uses the next id after the press, so channel 1 sends
                    // enable(1) on press and disable(2) on release. A colour is passed only when
                    // the view is a ColorSeekBar.
                    receiver.disable(id + 1, view instanceof ColorSeekBar ? ((ColorSeekBar) view).getColor() : null);
                    if (view instanceof TextView) {
                        ((TextView) view).setTextColor(ExtaFreeApp.getAppContext().getResources().getColor(2131099715));
                    }
                    view.setSelected(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    view.playSoundEffect(SoundEffectConstants.CLICK);
                    vibrate();
                    receiver.enable(id, null);
                    if (view instanceof TextView) {
                        ((TextView) view).setTextColor(ExtaFreeApp.getAppContext().getResources().getColor(2131100472));
                    }
                    view.setSelected(true);
                    break;
            }
        }

    }
}
