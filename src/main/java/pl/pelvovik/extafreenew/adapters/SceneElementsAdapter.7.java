package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import java.util.List;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.nortara.model.scene.FavoriteSceneConfig;
import pl.nortara.model.scene.OnOffSceneConfig;
import pl.nortara.model.scene.SceneElement;
import pl.nortara.model.scene.ValueSceneConfig;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.ColorPickerSceneForSLR;
import pl.pelvovik.extafreenew.views.ColorSeekBar;
import unnamed.AngleLamelsController;
import unnamed.EventDispatcher;
import unnamed.IconGridBinding;
import unnamed.ItemTouchAdapter;
import unnamed.ItemTouchViewHolder;
import unnamed.ModeDialogFragment;
import unnamed.SceneConfigChangedEvent;

/**
 * Adapter over SceneElement items. Config changes leave through SceneConfigChangedEvent keyed by
 * adapter position, while some device fields are updated in place.
 */
public class SceneElementsAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    public Context context;
    public List sceneElements;
    public List groupList;

    /**
     * One row of a scene element. It listens to its own controls and reads its element by the
     * current adapter position on every event.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, ColorPickerSceneForSLR.DismissListener, ItemTouchViewHolder {
        public boolean expanded = false;

        @BindView(R.id.device_seek_bar)
        SeekBar mDeviceSeekBar;
        @BindView(R.id.angle_seek_bar)
        SeekBar mAngleSeekBar;
        @BindView(R.id.arrow_up)
        ImageButton mArrowUp;
        @BindView(R.id.stop)
        ImageButton mStop;
        @BindView(R.id.arrow_down)
        ImageButton mArrowDown;

        @BindView(R.id.configMode)
        ImageView mConfigModeButton;

        @BindView(R.id.manualAuto)
        TextView mManualAutoBtn;
        @BindView(R.id.percentLayout)
        LinearLayout mPercentLayout;
        @BindView(R.id.device_expand_layout)
        LinearLayout mDeviceExpandLayout;
        @BindView(R.id.mDescription)
        TextView mDescription;
        @BindView(R.id.colorSeekbar)
        ColorSeekBar mColorSeekbar;
        @BindView(R.id.elementDeleteButton)
        ImageView mDeleteDelay;
        @BindView(R.id.element_add_delay)
        TextView mAddDelayLabel;

        public IconGridBinding fullViewController;
        public AngleLamelsController angleLamelsController;

        public final boolean handleTouch(View v, MotionEvent event) {

            // The toast fires on ACTION_DOWN only, so it shows once per gesture, not on every
            // move.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && expanded) {
                Toast.makeText(SceneElementsAdapter.contextOf(SceneElementsAdapter.this), R.string.deactivate_controls, Toast.LENGTH_SHORT).show();
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Keeps the RecyclerView from taking over a move gesture as a scroll.
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Returning true consumes the touch whenever the controls are expanded.
            return expanded;
        }


        public final void bindColorPicker() {
            mColorSeekbar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                @Override
                public void onColorChange(int color, int r, int g, boolean heavyTouched) {
                    if (heavyTouched) {
                        // Only a heavy touch posts a config; ordinary drags do not. Adding
                        // 0x1000000 uses int wraparound: an opaque colour such as 0xFFFF0000
                        // becomes 0x00FF0000, so the alpha byte carries into bit 32 and drops out.
                        EventDispatcher.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(mColorSeekbar.getColor() + 0x1000000, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                    }
                }
            });
        }

        public final void bindDelayButtons() {
            mDeleteDelay.setOnClickListener(this::onResetDelayClick);
            mAddDelayLabel.setOnClickListener(this::onRemoveClick);
        }

        public final void bindManualAuto(ViewHolder holder) {
            mManualAutoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Receiver receiver = ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                    if (receiver instanceof RGT01Receiver) {
                        // The work mode is flipped on the device object itself before the event is
                        // posted. Receivers other than RGT01Receiver ignore the click.
                        boolean workMode = !((RGT01Receiver) receiver).getWorkMode();
                        ((RGT01Receiver) receiver).setWorkMode(workMode);
                        if (workMode) {
                            SceneElementsAdapter.updateFlag(SceneElementsAdapter.this, holder, true);
                            mDeviceExpandLayout.setAlpha(1.0f);
                            // The slider progress is scaled as progress * 5 + 10. Progress 0 gives
                            // 10 and progress 4 gives 30.
                            EventDispatcher.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(mDeviceSeekBar.getProgress() * 5 + 10, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        } else {
                            SceneElementsAdapter.updateFlag(SceneElementsAdapter.this, holder, false);
                            // Turning work mode off posts an on/off config with 0 instead of the
                            // slider value.
                            EventDispatcher.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(0, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                            mDeviceExpandLayout.setAlpha(0.3f);
                        }
                    }


                }
            });

            mConfigModeButton.setOnClickListener(v -> {
                onDeviceActionClick(holder, v);
            });
        }

        public final void showRpwDialog() {

            // Getting NO_POSITION means the holder is not bound to an item, and get(-1) would
            // throw. The same guard appears in the other handlers.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                Receiver reiceiver = ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                if (reiceiver instanceof RpwRbwReceiver) {
                    ModeDialogFragment dialog = ModeDialogFragment.newInstanceAt((RpwRbwReceiver) reiceiver, getAdapterPosition());
                    dialog.S5(SceneElementsAdapter.fragmentOf(SceneElementsAdapter.this).getFragmentManager(), dialog.getTag());
                    dialog.P5(true);
                }
            }
        }

        public final void bindArrowUp() {
            mArrowUp.setOnClickListener(this::onPowerClick);
        }

        public final void bindArrowDown() {
            mArrowDown.setOnClickListener(this::onMotionButtonClick);
        }

        public final void bindAngleSeekBar() {
            mAngleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        Device device = ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                        // Only SFP22 devices react to the angle bar. The cast below relies on this
                        // model check.
                        if (device.getModel() == DeviceModel.SFP22) {
                            ((ReceiverFacadeSFP22) device).setShutter_slat_position(progress);
                            rotateSlats(progress, (ReceiverFacadeSFP22) device);
                            String desc = SceneElementsAdapter.contextOf(SceneElementsAdapter.this).getString(R.string.shutters_angle) + ((ReceiverFacadeSFP22) device).getAngleString();
                            mDescription.setText(desc);
                        }
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Starting a slat drag clears and dims the up, down and stop buttons, because
                    // the slat setting replaces a motion command.
                    mArrowDown.setSelected(false);
                    mArrowDown.setAlpha(0.3f);
                    mArrowUp.setSelected(false);
                    mArrowUp.setAlpha(0.3f);
                    mStop.setSelected(false);
                    mStop.setAlpha(0.3f);
                    mDeviceExpandLayout.setAlpha(1.0f);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        Device device = ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                        if (device.getModel() == DeviceModel.SFP22) {
                            ((ReceiverFacadeSFP22) device).setShutter_slat_position(seekBar.getProgress());
                            // Posted only when the drag ends, so one drag yields one event. The
                            // position comes from the config's existing favourite if there is one,
                            // else from the device's current shutter position. The slat comes from
                            // this bar.
                            EventDispatcher.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(new FavouriteObj((((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getFavObj() != null) ?
                                    ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getFavObj().getPosition() : ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice()).getShutter_position()
                                    , seekBar.getProgress()), ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                        }
                    }

                }
            });
        }

        public final void setDevicePower(boolean value) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                Device item = ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                // This changes only the device object. No scene config event is posted.
                item.setPower(value);
            }

        }


        public void rotateSlats(float value, ReceiverFacadeSFP22 receiver) {
            float angle;
            if (receiver.getShutter_type() == 0)
                angle = (float) 65 / ((float) receiver.getShutter_slat_maximum()) * value;
            else
                angle = (float) 130 / ((float) receiver.getShutter_slat_maximum()) * (value - ((float) receiver.getShutter_slat_maximum()) / ((float) 2));
            // Every ImageView child gets the same angle. Other child types are skipped.
            for (int i = 0; i < angleLamelsController.slatsLayout.getChildCount(); i++) {

                if (angleLamelsController.slatsLayout.getChildAt(i) instanceof ImageView) {
                    ImageView imageView = (ImageView) angleLamelsController.slatsLayout.getChildAt(i);
                    imageView.setRotation(angle);


                }
            }
        }

        public final void applyFavourite(int position, int currentFavorite, ViewHolder holder, List views, View view) {

            // While the controls are expanded, favourites are blocked and only a toast is shown.
            if (expanded) {
                Toast.makeText(SceneElementsAdapter.contextOf(SceneElementsAdapter.this), R.string.deactivate_controls, Toast.LENGTH_SHORT).show();
                return;
            }


            // A favourite with a negative position or slat is not applied. Nothing changes and no
            // event is posted.
            if (((FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(currentFavorite)).getPosition() < 0 || ((FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(currentFavorite)).getSlat() < 0)
                return;

            mArrowDown.setSelected(false);
            mArrowDown.setAlpha(0.3f);
            mArrowUp.setSelected(false);
            mArrowUp.setAlpha(0.3f);
            mStop.setSelected(false);
            mStop.setAlpha(0.3f);

            // Listeners are detached before the programmatic setProgress calls. Otherwise those
            // calls would run onProgressChanged and touch the device and description.
            mDeviceSeekBar.setOnSeekBarChangeListener(null);
            mAngleSeekBar.setOnSeekBarChangeListener(null);


            mDeviceSeekBar.setProgress(((FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(currentFavorite)).getPosition());
            mAngleSeekBar.setProgress(((FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(currentFavorite)).getSlat());


            // This must run after both setProgress calls. The holder itself is the device bar's
            // listener, and bindAngleSeekBar attaches a fresh angle listener.
            mDeviceSeekBar.setOnSeekBarChangeListener(holder);
            bindAngleSeekBar();

            ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).setShutter_position(((FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(currentFavorite)).getPosition());
            ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).setShutter_slat_position(((FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(currentFavorite)).getSlat());


            mDeviceExpandLayout.setAlpha(1.0f);

            updateFavouriteColors(position, views, currentFavorite);

        }

        public final void sendStop(View v) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                Device device = ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice();
                if (device.getModel() == DeviceModel.SRP22 || device.getModel() == DeviceModel.SRM22
                        || device.getModel() == DeviceModel.SFP22) {
                    // A stop command lights the motion buttons and dims the value controls.
                    mArrowDown.setAlpha(1.0f);
                    mArrowUp.setAlpha(1.0f);
                    mStop.setAlpha(1.0f);
                    mDeviceExpandLayout.setAlpha(0.3f);
                    // A stop for SFP22 is sent as command 0. SRP22 and SRM22 use 2.
                    int favCommand = (device.getModel() == DeviceModel.SFP22) ? 0 : 2;
                    EventDispatcher.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(favCommand, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                }
            }

        }


        public final void sendOnOff(boolean value) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            if (value) {
                mDeviceExpandLayout.setAlpha(1.0f);
                // RDP21 and the SLN/SLR models send the slider value as a value config. Other
                // models fall back to on/off.
                if (((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.RDP21) {
                    EventDispatcher.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(mDeviceSeekBar.getProgress(), ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));

                } else if (((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SLN21 || ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SLR21 ||
                        ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SLN22 || ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.SLR22) {
                    EventDispatcher.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(mDeviceSeekBar.getProgress(), ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                } else if (((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.ROT21) {
                    // ROT21 sends on/off as a value config of 1 or 0, not as an on/off config.
                    EventDispatcher.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(1, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));

                } else {

                    EventDispatcher.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(1, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                }

            } else {

                if (((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getDevice().getModel() == DeviceModel.ROT21) {
                    EventDispatcher.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new ValueSceneConfig(0, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));
                    // ROT21 returns here, so its layout is not dimmed when switched off.
                    return;
                }

                mDeviceExpandLayout.setAlpha(0.3f);
                EventDispatcher.getDefault().post(new SceneConfigChangedEvent(getAdapterPosition(), new OnOffSceneConfig(0, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(getAdapterPosition())).getConfig().getDelay())));

            }
        }


        // Every icon in the bar covers six steps of the progress value.
        public void updateBarLevels(int progress) {
            for (int i = 0; i < fullViewController.buttonBar.getChildCount(); i++) {
                if (fullViewController.buttonBar.getChildAt(i) instanceof ImageView) {
                    ImageView imageView = (ImageView) fullViewController.buttonBar.getChildAt(i);
                    int lvl = 1;
                    // Each level is clamped to 1..6, so icons past the progress still show level
                    // 1. For progress 14, the icons get 6, 6, 2, 1, and so on.
                    if (progress > 6 * (i + 1))
                        lvl = 6;
                    else {
                        lvl = progress - (6 * i);
                        lvl = lvl > 0 ? lvl : 1;

                    }
                    applySpacing(imageView, lvl, 0);
                }
            }
        }

        public final void updateFavouriteColors(int position, List mFavPickItems, int favIndex) {
            SLRReceiver slrReceiver = null;
            if (((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLR22 || ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLN22)
                slrReceiver = (SLRReceiver) ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice();
            for (int i = 0; i < mFavPickItems.size(); i++) {
                if (i == favIndex) {
                    // Only the chosen index posts a favourite config. This method does not mark
                    // the chosen item as selected.
                    EventDispatcher.getDefault().post(new SceneConfigChangedEvent(position, new FavoriteSceneConfig(i, ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getConfig().getDelay())));
                } else {
                    // mFavPickItems entries and the children of mPercentLayout at the same index
                    // must be TextViews.
                    TextView teksView = (TextView) mFavPickItems.get(i);
                    teksView.setSelected(false);
                    if (((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice().getModel() != DeviceModel.SLR22 && ((SceneElement) SceneElementsAdapter.elementsOf(SceneElementsAdapter.this).get(position)).getDevice().getModel() != DeviceModel.SLN22) {
                        ((TextView) (mPercentLayout.getChildAt(i))).setTextColor(SceneElementsAdapter.contextOf(SceneElementsAdapter.this).getResources().getColor(R.color.colorTextPrimary));
                    } else if (slrReceiver != null && slrReceiver.getModeFav(i) == 2)
                        ((TextView) (mPercentLayout.getChildAt(i))).setTextColor(Color.parseColor("#" + slrReceiver.getMode_valFavString(i).substring(0, 6)));
                    else if(slrReceiver != null){
                        ((TextView) (mPercentLayout.getChildAt(i))).setTextColor(Color.parseColor("#" + slrReceiver.getMode_valFavString(favIndex).substring(0, 6)));
                    }


                }

            }
        }
    }


}
