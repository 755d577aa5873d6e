package pl.pelvovik.extafreenew.adapters;

import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import java.util.ArrayList;
import java.util.List;
import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RDP21Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.device.receiver.ReceiverWithClosingOption;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.ColorPickerWithWhiteScaleDialog;

import unnamed.AngleController;
import unnamed.DayAssignDialog;
import unnamed.DeviceListCallback;
import unnamed.DrawableResolver;
import unnamed.ErrorToaster;
import unnamed.EventDispatcher;
import unnamed.IconGridBinding;
import unnamed.IndexedEfObject;
import unnamed.MessageEvent;

public class DevicesAdapter extends RecyclerView.Adapter implements DeviceListCallback {

  public int dragFromPosition2;
  public boolean selectionMode = false;
  public boolean expanded = false;
  public boolean dragAllowed = false;
  public boolean locked = false;
  public List devices;


  /**
   * Holder base that turns a row click into an event carrying the row's device.
   */
  public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
      super(view);
    }

    public void onItemClick() {
      // -1 means the holder has no adapter position yet, so the click is dropped rather than
      // indexing the list.
      if (getAdapterPosition() == -1) return;
      EventDispatcher.getInstance().post(new IndexedEfObject(
          (EfObject) DevicesAdapter.getDevices(DevicesAdapter.this).get(getAdapterPosition())));
    }
  }

  /**
   * Row holder for receivers. It handles touch gating in dimmed mode, item-drag toggling, config
   * dialogs, stop commands and favourite presets per device model.
   */
  public class ReceiverViewHolder extends BaseViewHolder
          implements SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, ColorPickerWithWhiteScaleDialog.DismissListener {

    @BindView(R.id.block_angle_seekbar) SeekBar mAngleSeekBar;

    @BindView(R.id.device_number) TextView mChanelNumber;

    @BindView(R.id.config_mode_btn) ImageButton mConfigModeBtn;

    @BindView(R.id.device_desc) TextView mDescription;

    @BindView(R.id.device_seekbar) SeekBar mDeviceSeekBar;

    @BindView(R.id.device_switch) SwitchCompat mDeviceSwitch;

    @BindView(R.id.device_icon) ImageView mIcon;

    @BindView(R.id.percent_layout) LinearLayout mPercentLayout;

    @BindView(R.id.stop) ImageButton mStop;

    public boolean awaitingResponse;
    public boolean collapsed;
    public boolean isDisabled;
    public boolean dimmed = false;
    public AngleController angleController;
    public IconGridBinding binding;

    public final boolean onSwitchTouch(View v, MotionEvent event) {
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dimmed) {
        Toast.makeText(DevicesAdapter.getContext(DevicesAdapter.this), R.string.dimmedWorkModeNotify, Toast.LENGTH_SHORT).show();
      }
      // Set on every touch event, not only on the first press.
      awaitingResponse = true;

      // Item drag stays off for as long as a finger is on the control and is restored on UP or
      // CANCEL. A gesture that ends neither way leaves drag off.
      if (DevicesAdapter.isDragPossible(DevicesAdapter.this)) {
        DevicesAdapter.setDragPossible(DevicesAdapter.this, false);
        Log.i("Is drag possibility: ", "FALSE ");
      }

      if (event.getAction() == MotionEvent.ACTION_MOVE) {
        // Stops the parent list from taking over a sideways move, so the control keeps the
        // gesture.
        v.getParent().requestDisallowInterceptTouchEvent(true);
      }
      if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
        DevicesAdapter.setDragPossible(DevicesAdapter.this, true);
        Log.i("Is drag possibility: ", "TRUE");
      }

      // Returning true while dimmed consumes the touch, so the switch does not react in dimmed
      // work mode. Otherwise the switch handles the touch normally.
      return dimmed;
    }

    public final boolean onSeekBarTouch(View v, MotionEvent event) {
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dimmed) {
        Toast.makeText(DevicesAdapter.getContext(DevicesAdapter.this), R.string.dimmedWorkModeNotify, Toast.LENGTH_SHORT).show();
      }
      awaitingResponse = true;

      if (DevicesAdapter.isDragPossible(DevicesAdapter.this)) {
        DevicesAdapter.setDragPossible(DevicesAdapter.this, false);
        Log.i("Is drag possibility: ", "FALSE ");
      }

      if (event.getAction() == MotionEvent.ACTION_MOVE) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
      }
      if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
        DevicesAdapter.setDragPossible(DevicesAdapter.this, true);
        Log.i("Is drag possibility: ", "TRUE");
      }

      return dimmed;
    }

    public final boolean onConfigClick(View v) {
      // Every path returns true, so the press is always reported as handled.
      if (getAdapterPosition() == -1) return true;
      if (DevicesAdapter.getDevices(DevicesAdapter.this).get(getAdapterPosition()) instanceof GCK01Receiver) {
        GCK01Receiver r = (GCK01Receiver) DevicesAdapter.getDevices(DevicesAdapter.this).get(getAdapterPosition());
        DayAssignDialog dialog = DayAssignDialog.newInstance(r);
        dialog.show(DevicesAdapter.getFragment(DevicesAdapter.this).getFragmentManager(), "Choose Program");

      } else if (DevicesAdapter.getDevices(DevicesAdapter.this).get(getAdapterPosition()) instanceof ROT21Receiver) {
        ROT21Receiver r = (ROT21Receiver) DevicesAdapter.getDevices(DevicesAdapter.this).get(getAdapterPosition());
        DayAssignDialog dialog = DayAssignDialog.newInstance(r);
        dialog.show(DevicesAdapter.getFragment(DevicesAdapter.this).getFragmentManager(), "Choose Program");
      } else {
          // Models without a day-program dialog fall back to whatever click handler the config
          // button has.
          mConfigModeBtn.callOnClick();
      }

      return true;
    }

    public final boolean onDragTouch(View v, MotionEvent event) {

      // When drag is possible, it is switched off and the method returns at once, so that event
      // never reaches the UP/CANCEL check below. Drag comes back only on a later UP or CANCEL that
      // finds it already off.
      if (DevicesAdapter.isDragPossible(DevicesAdapter.this)) {
        DevicesAdapter.setDragPossible(DevicesAdapter.this, false);
        Log.i("Is drag possibility: ", "FALSE ");
        return false;
      }

      if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
        DevicesAdapter.setDragPossible(DevicesAdapter.this, true);
        Log.i("Action UP ", " ^ ");
      }

      Log.i("Is drag possibility: ", "TRUE");
      // Always returns false, so the touch is never consumed here and still reaches the view's own
      // handling.
      return false;
    }

    public final void onStopClick(View v) {
      Device device = (Receiver) DevicesAdapter.getDevices(DevicesAdapter.this).get(getAdapterPosition());
      // Only SRP22, SRM22 and SFP22 receivers can stop. For any other model the press does
      // nothing. The button is marked selected before the reply arrives.
      if (device.getModel() == DeviceModel.SRP22 || device.getModel() == DeviceModel.SRM22) {
        mStop.setSelected(true);
        ((ReceiverWithClosingOption) device).stop(getResponseListener());
      } else if (device.getModel() == DeviceModel.SFP22) {
        mStop.setSelected(true);
        ((ReceiverFacadeSFP22) device).stop(getResponseListener());
      }
    }

    /**
     * Sizes the level icons; each icon covers six steps of the value.
     */
    public void updateLevelIcons(int value) {

      for (int i = 0; i < binding.buttonBar.getChildCount(); i++) {
        if (binding.buttonBar.getChildAt(i) instanceof ImageView) {
          ImageView image = (ImageView) binding.buttonBar.getChildAt(i);

          // Each icon covers a band of six steps: full (6) once the value passes the band,
          // otherwise the remainder. For value 14: icon 0 gets 6, icon 1 gets 6, icon 2 gets 14 -
          // 12 = 2, and icon 3 gets -4. The index counts every child of the bar, not only the
          // ImageViews.
          int imageLevel = value > (i + 1) * 6 ? 6 : value -6 * i;

          // Levels never drop below 1, so icons past the value (like the -4 above) still show
          // their smallest size rather than vanishing.
          imageLevel = imageLevel <= 0 ? 1 : imageLevel;
          applySpacing(image, imageLevel, 0);
        }
      }
    }

    /**
     * Sends the favourite preset stored at the given button index to the receiver.
     */
    public final void onFavoriteClick(int index) {
      // Does nothing while the holder has no adapter position (-1).
      if (getAdapterPosition() != -1) {


        Receiver receiver = (Receiver) DevicesAdapter.getDevices(DevicesAdapter.this).get(getAdapterPosition());

        // These model checks are separate ifs, but each compares against distinct models, so at
        // most one branch runs for a receiver.
        if (receiver.getModel() == DeviceModel.SLR21 ||receiver.getModel() == DeviceModel.SLN21) {


          String textFromPercentBtn = ((TextView) mPercentLayout.getChildAt(index)).getText()
              .toString();

          // An empty or "-" button means no favourite is stored here. The user is warned and
          // nothing is sent.
          if ( textFromPercentBtn.equals("") || textFromPercentBtn.equals("-") )  {
            EventDispatcher.getInstance().post(new MessageEvent(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getString(R.string.EmptyFavoriteWarningText)));
          } else {
            // The level comes from the button's text, not from the stored favourites: "40%"
            // becomes 40.
            Integer value = Integer.valueOf(textFromPercentBtn.replace("%", ""));

            // Read before sending so the success callback can mark the pressed slot.
            List<Integer> newFavorites = receiver.getFavoriteValues();

            final Integer mode = 1;

            receiver.changeState(mode, value, new OnSuccessResponseListener() {
              @Override public void onFailure(Error error) {
                ErrorToaster.showSceneError(error);
              }

              @Override public void onSuccess() {
                // The seek bar runs at ten times the percent scale: 40 gives progress 400.
                mDeviceSeekBar.setProgress((value) * 10);
                mDeviceSwitch.setChecked(true);
                mDescription.setVisibility(View.VISIBLE);
                ReceiverViewHolder.applyFavoriteValues(ReceiverViewHolder.this, newFavorites.get(index), newFavorites);
                DevicesAdapter.bindReceiverState(DevicesAdapter.this, ReceiverViewHolder.this, receiver);
              }
            });
          }
        }




        if ((receiver.getModel() == DeviceModel.SLR22 ||receiver.getModel() == DeviceModel.SLN22) ) {


          String textFromPercentBtn = ((TextView) mPercentLayout.getChildAt(index)).getText()
              .toString();

          // Unlike the SLR21 branch, an empty slot here returns without any warning.
          if ( textFromPercentBtn.equals("") || textFromPercentBtn.equals("-") )  {
            return;
          }

          SLRReceiver shutter = (SLRReceiver) receiver;

          int newValueIndex = shutter.getValueFav(index);

          int newValue = newValueIndex * 10;

          List<Integer> favorites = new ArrayList<>() ;
          for (int i = 0; i < 4; i++) {
            favorites.add(shutter.getValueFav(i));
          }

          // The local mode and mode value are set before the command goes out and are not undone
          // if it fails.
          shutter.setSLR22mode(shutter.getModeFav(index));

          // A mode-1 favourite stores eight hex digits: six for RGB and two for alpha. "FF800040"
          // gives colour 0xFF8000 and alpha 0x40 = 64. The string must hold at least eight
          // characters, or substring throws.
          if ( shutter.getModeFav(index) == 1 ) {
            String  valfavstring = shutter.getMode_valFavString(index);
            if ( valfavstring == "0" )
              valfavstring = "00000000";
            // Six hex digits fit in an int, so the cast loses nothing.
            int hexColorVal = (int)Long.parseLong(valfavstring.substring(0,6), 16);
            int alfaVal = (int)Long.parseLong(valfavstring.substring(6,8), 16);
            shutter.setMode_val(hexColorVal);
            shutter.setAlphaValue(alfaVal);
          } else {
            shutter.setMode_val(shutter.getMode_valFav(index));
            shutter.setAlphaValue(0);
          }

          long color = shutter.getColorHexValueFav(index);

          final Integer mode = 1;

          Integer value = shutter.getValueFav(index);

          Integer smode = shutter.getModeFav(index);

          receiver.changeState(mode, value, smode, color, new OnSuccessResponseListener() {
            @Override public void onFailure(Error error) {
              ErrorToaster.showSceneError(error);
            }

            @Override public void onSuccess() {
              mDeviceSeekBar.setProgress(newValue);
              mDeviceSwitch.setChecked(true);
              mDescription.setVisibility(View.VISIBLE);
              ReceiverViewHolder.applyShutterIndex(ReceiverViewHolder.this, index);
              shutter.setSLR22mode(shutter.getModeFav(index));
              String channel = DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.Channel);
              String label;
              // Label rules: mode 1 shows the colour label. Mode 2 with mode_val 0 shows the
              // released label. A non-zero mode_val up to 10 shows it as a percent, and one above
              // 10 shows unknown. Anything else shows unknown without the channel prefix.
              if (shutter.getModeFav(index) == 1) {
                DevicesAdapter.bindReceiverLabel(DevicesAdapter.this, ReceiverViewHolder.this, true, shutter.getMode_valFavString(index).substring(0,6));
                label = channel + ExtaFreeApp.getAppContext().getString(R.string.Color);
              } else {
                DevicesAdapter.bindReceiverLabel(DevicesAdapter.this, ReceiverViewHolder.this, false, "0");
                long val = shutter.getMode_val();
                if (shutter.getSLR22mode() == 2 && shutter.getMode_val() == 0) {
                  if (val <= 10L)
                  {
                    label = channel + ExtaFreeApp.getAppContext().getString(R.string.released_one_label);
                  }
                  else
                  {
                    label = channel + DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.unknown_device_label);
                  }
                } else if ( shutter.getMode_val() != 0 ) {
                  if (val <= 10L)
                  {
                    label = channel + ExtaFreeApp.getAppContext().getString(R.string.Percent) + " " + Long.toString(val);
                  }
                  else
                  {
                    label = channel + DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.unknown_device_label);
                  }
                } else {
                  label = DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.unknown_device_label);
                }
              }
              mChanelNumber.setText(label);
              mDeviceSwitch.setChecked(true);

            }
          });

          // The four buttons are restyled as soon as the request is sent, not after success. The
          // pressed one turns white and selected. The others take their stored RGB as text colour
          // for mode 1, or the primary colour otherwise. Every button ends up with the same
          // background shape.
          for (int i = 0; i < 4; i++)
          {
            if ( i == index ) {
              mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.shape_button_clicked);
              mPercentLayout.getChildAt(i).setSelected(true);
              ((TextView)mPercentLayout.getChildAt(i)).setTextColor(
                  DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.colorWhite));
            } else {
              mPercentLayout.getChildAt(i).setSelected(false);
              if ( shutter.getModeFav(i) == 1 ) {
                mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.shape_button_clicked);
                ((TextView)mPercentLayout.getChildAt(i)).setTextColor(Color.parseColor( "#"  + shutter.getMode_valFavString(i).substring(0,6)));
              } else {
                ((TextView) mPercentLayout.getChildAt(i)).setTextColor(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getColor(R.color.colorPrimary));
              }
              mPercentLayout.getChildAt(i).setBackgroundResource(R.drawable.shape_button_clicked);
            }
          }

        }


        if (receiver.getModel() == DeviceModel.SRP22 || receiver.getModel() == DeviceModel.SRM22) {
          ReceiverWithClosingOption rwco = (ReceiverWithClosingOption) receiver;
          List<Integer> favoriteValues = rwco.getFavoriteValues();

          // -1 marks an empty favourite slot.
          if (favoriteValues.get(index).equals(-1)) {
            EventDispatcher.getInstance().post(new MessageEvent(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getString(R.string.EmptyFavoriteWarningText)));
            return;
          }

          rwco.setValue(favoriteValues.get(index), new OnSuccessResponseListener() {
            @Override public void onFailure(Error error) {
              ErrorToaster.showSceneError(error);
            }

            @Override public void onSuccess() {
              mDeviceSeekBar.setProgress(favoriteValues.get(index) * 10);
              mDescription.setVisibility(View.VISIBLE);
              mDescription.setText(DevicesAdapter.getFragment(DevicesAdapter.this).getResources().getString(R.string.TargetValueLabel) + " "+ String.valueOf(favoriteValues.get(index)) + "%");
              ReceiverViewHolder.applyFavoriteValues(ReceiverViewHolder.this, favoriteValues.get(index), favoriteValues);
            }
          });
        } else if (receiver.getModel() == DeviceModel.SFP22) {

          // Favourites are refused in dimmed work mode, with the same notice the touch handlers
          // show.
          if (dimmed) {
            Toast.makeText(DevicesAdapter.getContext(DevicesAdapter.this), R.string.dimmedWorkModeNotify, Toast.LENGTH_SHORT).show();
            return;
          }

          ReceiverFacadeSFP22 facade = (ReceiverFacadeSFP22) receiver;
          List<FavouriteObj> favoriteValues = facade.getFavorite();
          // The slot counts as empty if either its position or its slat angle is -1.
          if (favoriteValues.get(index).getPosition() == -1 || favoriteValues.get(index).getSlat() == -1) {
            EventDispatcher.getInstance()
                .post(new MessageEvent(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getString(R.string.EmptyFavoriteWarningText)));
            return;
          }

          // The facade sends the stored favourite by index. The position and slat read above are
          // used only to update the view.
          facade.setFavValue(index, new OnSuccessResponseListener() {
            @Override public void onFailure(Error error) {
              ErrorToaster.showSceneError(error);
            }

            @Override public void onSuccess() {
              mDeviceSeekBar.setProgress(favoriteValues.get(index).getPosition() * 10);
              mAngleSeekBar.setProgress(favoriteValues.get(index).getSlat());
              mDescription.setVisibility(View.VISIBLE);
              mChanelNumber.setVisibility(View.VISIBLE);
              mDescription.setText(DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.slats_angle_unified) + facade.getAngleString());
              mChanelNumber.setText(DevicesAdapter.getFragment(DevicesAdapter.this).getResources().getString(R.string.TargetValueLabel) + facade.getShutterPositionString());
              ReceiverViewHolder.applySfp(ReceiverViewHolder.this, facade);
            }
          });
        } else if (receiver.getModel() == DeviceModel.RDP21) {
          final RDP21Receiver dimmer = (RDP21Receiver) receiver;
          List<Integer> favoriteValues = dimmer.getFavoriteValues();

          if (favoriteValues.get(index).equals(-1)) {
            EventDispatcher.getInstance().post(new MessageEvent(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getString(R.string.EmptyFavoriteWarningText)));
            return;
          }
          // The dimmer's timer is stopped before the new value is sent.
          dimmer.stopTimer();
          dimmer.setValue(favoriteValues.get(index), new OnSuccessResponseListener() {
            @Override public void onFailure(Error error) {
              ErrorToaster.showSceneError(error);
            }

            @Override public void onSuccess() {
              mDeviceSwitch.setChecked(true);
              ReceiverViewHolder.applySwitchColor(ReceiverViewHolder.this, true);
              mDeviceSeekBar.setProgress(favoriteValues.get(index) * 10);
              mDescription.setVisibility(View.VISIBLE);
              mDescription.setText(DevicesAdapter.getFragment(DevicesAdapter.this).getResources().getString(R.string.dimmer_mode_favorite) + " " + String.valueOf(favoriteValues.get(index)) + "%");
              ReceiverViewHolder.applyFavoriteValues(ReceiverViewHolder.this, favoriteValues.get(index), favoriteValues);
            }
          });
        } else if (receiver.getModel() == DeviceModel.RGT01) {
          final RGT01Receiver dimmer = (RGT01Receiver) receiver;
          // The work mode is set to false and the label updated before the empty-slot check, so an
          // empty slot still changes the local mode.
          dimmer.setWorkMode(false);
          DevicesAdapter.setManualAutoLabel(DevicesAdapter.this, this, dimmer.getWorkMode());
          List<Integer> favoriteValues = dimmer.getFavoriteValues();

          if (favoriteValues.get(index).equals(-1)) {
            EventDispatcher.getInstance().post(new MessageEvent(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getString(R.string.EmptyFavoriteWarningText)));
            return;
          }

          dimmer.setValue(favoriteValues.get(index), dimmer.getWorkMode(), new OnSuccessResponseListener() {
            @Override public void onFailure(Error error) {
              ErrorToaster.showSceneError(error);
            }

            @Override public void onSuccess() {
              mIcon.setImageDrawable(DrawableResolver.loadIconByName(DevicesAdapter.getFragment(DevicesAdapter.this).getContext(),
                  dimmer.getImage()));
              Integer target = favoriteValues.get(index);
              mDescription.setVisibility(View.VISIBLE);
              ReceiverViewHolder.applyFavoriteValues(ReceiverViewHolder.this, target, favoriteValues);
              DevicesAdapter.bindReceiverState(DevicesAdapter.this, ReceiverViewHolder.this, dimmer);
            }
          });
        } else if (receiver.getModel() == DeviceModel.GCK01) {
          final GCK01Receiver radiator = (GCK01Receiver) receiver;

          // The temperature work mode is set to 1 and shown before the empty-slot check, so an
          // empty slot still changes it.
          radiator.setTempWorkMode(1);
          DevicesAdapter.bindReceiverPosition(DevicesAdapter.this, this, radiator.getTemp_work_mode());
          List<Integer> favoriteValues = radiator.getFavoriteValues();

          if (favoriteValues.get(index).equals(-1)) {
            EventDispatcher.getInstance().post(new MessageEvent(DevicesAdapter.getContext(DevicesAdapter.this).getResources().getString(R.string.EmptyFavoriteWarningText)));
            return;
          }
          // The base value is stored locally before the command is sent and stays set even if the
          // command fails.
          radiator.setBaseValue(favoriteValues.get(index));
          radiator.setValue(favoriteValues.get(index), radiator.getTemp_work_mode().intValue(), new OnSuccessResponseListener() {
            @Override public void onFailure(Error error) {
              ErrorToaster.showSceneError(error);
            }

            @Override public void onSuccess() {
              mIcon.setImageDrawable(DrawableResolver.loadIconByName(DevicesAdapter.getFragment(DevicesAdapter.this).getContext(),
                  radiator.getImage()));
              Integer target = favoriteValues.get(index);
              mDescription.setVisibility(View.VISIBLE);
              ReceiverViewHolder.applyFavoriteValues(ReceiverViewHolder.this, target, favoriteValues);
              DevicesAdapter.bindReceiverState(DevicesAdapter.this, ReceiverViewHolder.this, radiator);
            }
          });
        }
      }
    }

  }
}
