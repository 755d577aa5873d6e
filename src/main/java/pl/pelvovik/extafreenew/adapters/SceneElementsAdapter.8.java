package pl.pelvovik.extafreenew.adapters;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RDP21Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.device.receiver.ReceiverWithClosingOption;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.nortara.model.scene.SceneElement;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.dialogs.ColorPickerSceneForSLR;
import unnamed.AngleLamelsController;
import unnamed.ClickHandler;
import unnamed.IconGridBinding;
import unnamed.ItemTouchAdapter;
import unnamed.RefreshListener;

/**
 * Adapter for the scene element list. It implements ItemTouchAdapter for touch handling of items.
 */
public class SceneElementsAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    public List sceneElements;
    public List itemList;

    /**
     * The holder acts as the listener for its own switch and seek bar. The favourite handlers
     * detach it and re-attach it around changes made from code.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, ColorPickerSceneForSLR.DismissListener, RefreshListener {

        @BindView(2131362259)
        SwitchCompat mDeviceSwitch;
        @BindView(2131362189)
        SeekBar mDeviceSeekBar;
        @BindView(2131362166)
        LinearLayout mDeviceExpandLayout;
        @BindView(2131362186)
        LinearLayout mPercentLayout;
        @BindView(2131361926)
        ImageButton mArrowDown;
        @BindView(2131361931)
        ImageButton mArrowUp;
        @BindView(2131363813)
        ImageButton mStop;
        public AngleLamelsController angleLamelsController;
        public IconGridBinding iconGridBinding;
        public ClickHandler clickHandler;


        /**
         * holder is the listener re-attached after each change made from code. position is fixed
         * when the listeners are attached, and every click reads the element at that index.
         */
        public void setupFavoriteClicks(final int position, final ViewHolder holder) {
            List<TextView> tv = new ArrayList<>();
            // Only TextView children become favourite slots. The i-th TextView is tied to the
            // favourite at index i.
            for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                if (mPercentLayout.getChildAt(i) instanceof TextView) {
                    tv.add((TextView) mPercentLayout.getChildAt(i));
                }
            }

            for (int i = 0; i < tv.size(); i++) {
                final int final_i = i;
                // The model is checked once, when listeners are attached. Each model group gets
                // its own click handling. Models not listed here get no favourite click listener.
                if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.RDP21 ||
                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLR21 ||
                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLN21 ||
                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.GCK01 ||
                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.RGT01) {
                    tv.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A negative favourite value marks an unset slot (shown as "-" by
                            // updateFavoriteTexts), so tapping it changes nothing.
                            if (((Integer) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getFavoriteValues().get(final_i)).intValue() >= 0) {
                                ViewHolder.setSwitchState(ViewHolder.this, true);
                                // The listener is detached while the switch is set from code, so
                                // onCheckedChanged does not fire for this change. It is then
                                // re-attached to holder.
                                mDeviceSwitch.setOnCheckedChangeListener(null);
                                mDeviceSwitch.setChecked(true);
                                ViewHolder.applySwitchTint(ViewHolder.this, true);
                                mDeviceSwitch.setOnCheckedChangeListener(holder);

                                // The seek bar listener is detached for the same reason, so
                                // setProgress below does not reach onProgressChanged. It is
                                // restored once the device value is set.
                                mDeviceSeekBar.setOnSeekBarChangeListener(null);
                                if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.GCK01 ||
                                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.RGT01) {
                                    // GCK01 and RGT01 favourites are in tenths of a degree.
                                    // Progress moves in 0.5° steps, with 0 standing for a stored
                                    // 50. For example, 215 (21.5℃) gives 215 / 5 - 10 = 33.
                                    // Integer division drops remainders, so 217 also gives 33.
                                    mDeviceSeekBar.setProgress(((Integer) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getFavoriteValues().get(final_i)).intValue() / 5 - 10);
                                } else {
                                    mDeviceSeekBar.setProgress(((Integer) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getFavoriteValues().get(final_i)).intValue());
                                }

                                ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().setValue((Integer) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getFavoriteValues().get(final_i));
                                mDeviceSeekBar.setOnSeekBarChangeListener(holder);
                                mDeviceExpandLayout.setAlpha(1.0f);
                                // Runs only after the switch, seek bar and device value are all
                                // updated, so the tapped favourite is bound against the new state.
                                ViewHolder.bindItem(ViewHolder.this, position, tv, final_i);
                            }
                        }
                    });
                } else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SRP22 ||
                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SRM22) {
                    tv.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (((Integer) ((ReceiverWithClosingOption) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(final_i)).intValue() >= 0) {
                                // A favourite position overrides any direction command, so all
                                // three arrow buttons are deselected and dimmed to 0.3 alpha.
                                mArrowDown.setSelected(false);
                                mArrowDown.setAlpha(0.3f);
                                mArrowUp.setSelected(false);
                                mArrowUp.setAlpha(0.3f);
                                mStop.setSelected(false);
                                mStop.setAlpha(0.3f);
                                mDeviceSeekBar.setOnSeekBarChangeListener(null);
                                mDeviceSeekBar.setProgress(((Integer) ((ReceiverWithClosingOption) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(final_i)).intValue());
                                mDeviceSeekBar.setOnSeekBarChangeListener(holder);
                                ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().setValue((Integer) ((ReceiverWithClosingOption) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(final_i));
                                mDeviceExpandLayout.setAlpha(1.0f);
                                ViewHolder.bindItem(ViewHolder.this, position, tv, final_i);
                            }
                        }
                    });
                } else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SFP22) {
                    // SFP22 favourites carry both a position and a slat value, so they are handled
                    // by applyFavourite.
                    tv.get(i).setOnClickListener(v -> applyFavourite(position, final_i, holder, tv, v));
                } else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLR22 ||
                        ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLN22) {
                    tv.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // SLR22 and SLN22 read favourites through getValueFav, not the
                            // favourite values list used for the other models.
                            SLRReceiver slr = (SLRReceiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice();
                            if (slr.getValueFav(final_i) >= 0) {
                                ViewHolder.setSwitchState(ViewHolder.this, true);
                                mDeviceSwitch.setOnCheckedChangeListener(null);
                                mDeviceSwitch.setChecked(true);
                                ViewHolder.applySwitchTint(ViewHolder.this, true);
                                mDeviceSwitch.setOnCheckedChangeListener(holder);

                                mDeviceSeekBar.setOnSeekBarChangeListener(null);
                                mDeviceSeekBar.setProgress(slr.getValueFav(Integer.valueOf(final_i)));
                                slr.setValue(Integer.valueOf(slr.getValueFav(Integer.valueOf(final_i))));

                                mDeviceSeekBar.setOnSeekBarChangeListener(holder);
                                mDeviceExpandLayout.setAlpha(1.0f);
                                ViewHolder.bindItem(ViewHolder.this, position, tv, final_i);
                            }
                        }
                    });
                }
            }
        }

        /**
         * Each favourite is read at the child index of its TextView. The favourite list must
         * therefore have an entry for every such index, or get throws IndexOutOfBoundsException.
         */
        public final void updateFavoriteTexts(int position) {
            if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SRP22 ||
                    ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SRM22) {
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        int percent = (Integer) ((ReceiverWithClosingOption) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(i);
                        if (percent < 0) {
                            ((TextView) mPercentLayout.getChildAt(i)).setText("-");
                        } else {
                            ((TextView) mPercentLayout.getChildAt(i)).setText(percent + "%");
                        }
                    }
                }
            } else if(((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SFP22){
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        FavouriteObj favourite = (FavouriteObj) ((ReceiverFacadeSFP22) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavorite().get(i);
                        // An SFP22 slot counts as set only if both position and slat are
                        // non-negative. For example, position 40 and slat 3 show "40%/ 3".
                        if((favourite.getPosition() < 0) || (favourite.getSlat() < 0)) {
                            ((TextView) mPercentLayout.getChildAt(i)).setText("-");
                        } else {
                            ((TextView) mPercentLayout.getChildAt(i)).setText(favourite.getPosition() + "%/ " + favourite.getSlat());
                        }
                    }
                }
            }else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.RDP21) {
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        int percent = (Integer) ((RDP21Receiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(i);
                        if (percent < 0) {
                            ((TextView) mPercentLayout.getChildAt(i)).setText("-");
                        } else {
                            ((TextView) mPercentLayout.getChildAt(i)).setText(percent + "%");
                        }
                    }
                }
            } else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.GCK01) {
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        int percent = (Integer) ((GCK01Receiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(i);
                        if (percent < 0) {
                            ((TextView) mPercentLayout.getChildAt(i)).setText("-");
                        } else {
                            ((TextView) mPercentLayout.getChildAt(i)).setText(percent / 10.0 + "℃");
                        }
                    }
                }
            } else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.RGT01) {
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        int percent = (Integer) ((RGT01Receiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(i);
                        if (percent < 0) {
                            ((TextView) mPercentLayout.getChildAt(i)).setText("-");
                        } else {
                            ((TextView) mPercentLayout.getChildAt(i)).setText(percent / 10.0 + "℃");
                        }
                    }
                }
            } else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLR21 ||
                    ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLN21) {
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        // With no favourites, the texts are left as they were, so get(i) is never
                        // called on an empty list.
                        if (!(((SLRReceiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().isEmpty())) {
                            int percent = (Integer) ((SLRReceiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice()).getFavoriteValues().get(i);
                            if (percent < 0) {
                                ((TextView) mPercentLayout.getChildAt(i)).setText("-");
                            } else {
                                ((TextView) mPercentLayout.getChildAt(i)).setText(percent + "%");
                            }
                        }
                    }
                }
            }else if (((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLR22 ||
                    ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice().getModel() == DeviceModel.SLN22) {
                for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                    if (mPercentLayout.getChildAt(i) instanceof TextView) {
                        SLRReceiver slr = (SLRReceiver) ((SceneElement) getElements(SceneElementsAdapter.this).get(position)).getDevice();
                        // When favourite modes are off, the SLR22/SLN22 texts are left unchanged.
                        if(slr.getFavouriteModes()) {
                            TextView current_tv = (TextView) mPercentLayout.getChildAt(i);
                            int mode = slr.getModeFav(Integer.valueOf(i));
                            // Only modes 1 and 2 have a display. Any other mode shows "-".
                            if (mode == 1 || mode == 2) {
                                if( mode == 1 ){
                                    current_tv.setText(String.format("%s%%", String.valueOf(slr.getValueFav(Integer.valueOf(i)))));
                                    // The first six characters of the mode value string are used
                                    // as an RRGGBB color. A string shorter than six characters
                                    // makes substring throw. Characters that are not hex make
                                    // Color.parseColor throw IllegalArgumentException.
                                    String strColor = "#" + slr.getMode_valFavString(i).substring(0, 6);
                                    // Pure white is swapped for a fixed color resource instead of
                                    // being used as the text color.
                                    if (strColor.equals("#FFFFFF")) {
                                        current_tv.setTextColor(getContext(SceneElementsAdapter.this).getResources().getColor(2131099682));
                                    } else {
                                        current_tv.setTextColor(Color.parseColor(strColor));
                                    }
                                }else{
                                    //mode 2 - program
                                    if( slr.getMode_valFav(Integer.valueOf(i)) != 0) {
                                        current_tv.setText("PROG");
                                        current_tv.setTextColor(getContext(SceneElementsAdapter.this).getResources().getColor(2131099682));
                                    }else{
                                        current_tv.setText("FLOAT");
                                        current_tv.setTextColor(getContext(SceneElementsAdapter.this).getResources().getColor(2131099682));
                                    }
                                }
                            }else {
                                current_tv.setText("-");
                            }
                        }
                    }
                }
            }
        }


        /**
         * Only one side is applied. A non-zero topDp sets the top margin and sets the other
         * margins to 0. Otherwise bottomDp becomes bottom padding and the other paddings are set
         * to 0. Conversion uses the display density and truncates, so 8dp at density 1.5 gives
         * 12px. The view's layout params must be MarginLayoutParams, or the cast throws
         * ClassCastException.
         */
        public final void applySpacing(View view, int topDp, int bottomDp) {
            if (topDp != 0) {
                int topPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        topDp,
                        ExtaFreeApp.getAppContext().getResources().getDisplayMetrics()
                );
                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                layoutParams.setMargins(0, topPx, 0, 0);
                view.setLayoutParams(layoutParams);
            } else {
                int bottomPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        bottomDp,
                        ExtaFreeApp.getAppContext().getResources().getDisplayMetrics()
                );
                view.setPadding(0, 0, 0, bottomPx);
            }
        }

        public final void bindSeekBarTouch(SeekBar seekBar) {
            seekBar.setOnTouchListener((v, event) -> handleTouch(v, event));
        }

        public final void bindStopClick() {
            mStop.setOnClickListener(view -> sendStop(view));
        }

        /**
         * Undoes the favourite highlight: each favourite text is deselected and recolored with the
         * default resource color, and the switch is made fully opaque.
         */
        public final void resetFavoriteTexts() {
            mDeviceSwitch.setAlpha(1f);
            for (int i = 0; i < mPercentLayout.getChildCount(); i++) {
                if (mPercentLayout.getChildAt(i) instanceof TextView) {
                    mPercentLayout.getChildAt(i).setSelected(false);
                    ((TextView) mPercentLayout.getChildAt(i)).setTextColor(getContext(SceneElementsAdapter.this).getResources().getColor(2131099784));
                }
            }
        }

        /**
         * RefreshListener callback. It only opens the dialog from showRpwDialog.
         */
        @Override
        public void refresh() {
            showRpwDialog();
        }
    }
}
