package pl.pelvovik.extafreenew.adapters;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.receiver.ROB21Receiver;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;

import unnamed.ColorHelper;
import unnamed.EventDispatcher;
import unnamed.IndexedEfObject;
import unnamed.ItemTouchAdapter;

/**
 * RecyclerView adapter for the device list that also takes item touch callbacks. The three flags
 * below change how certain receiver rows are drawn.
 */
public class DevicesAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    /**
     * Used for every color lookup while binding, so it must be set before the first row is bound.
     */
    public Context context;
    public List devices;
    /**
     * In the code shown, these three flags only affect the background color of the models that
     * reassign it. Any one of them being true selects the alternate color.
     */
    public boolean hideActions = false;
    public boolean dragging = false;
    public boolean selectionMode = false;

    /**
     * Sets visibility for every control in a recycled row according to the receiver's model. Rows
     * are reused, so a view a case leaves untouched keeps whatever state it had after
     * hideReceiverControls ran. A new model case must set every view it depends on, or it will
     * show leftovers from the row's previous receiver.
     */
    public final void bindReceiver(ReceiverViewHolder holder, Receiver receiver) {
        hideReceiverControls(holder);

        // Default row background for every model. Only the cases that reassign it further down
        // switch to the other color while dragging, selecting or hiding actions. All remaining
        // models keep this color regardless of those flags.
        holder.mDeviceRowLayout.setBackgroundColor(ColorHelper.getColor(context, 2131100472));

        switch (receiver.getModel()) {

            // SLN21/SLR21 and SLN22/SLR22 show the same controls, except that only the 22 models
            // show the color picker.
            case SLN21:
            case SLR21:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);

                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);

                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mBarSmallIcon.setVisibility(VISIBLE);
                holder.mBarLargeIcon.setVisibility(VISIBLE);

                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);

                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(VISIBLE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);
                holder.mDeviceRowLayout.setBackgroundColor(ColorHelper.getColor(context, 2131100472));

                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);
                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);

                return;
            // Besides showing the color picker, this case does not set the bar icons' visibility
            // in any other way than SLN21, and it keeps the default background.
            case SLN22:
            case SLR22:

                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);

                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);

                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mBarSmallIcon.setVisibility(VISIBLE);
                holder.mBarLargeIcon.setVisibility(VISIBLE);
                holder.mColorPicker.setVisibility(VISIBLE);

                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);

                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(VISIBLE);
                holder.mColorCircleShadow.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);
                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);

                return;
            // ROB01 is the only model here that shows the left/right arrow control; everything
            // else in the row is hidden.
            case ROB01:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mExtafreeArrowLeftRight.setVisibility(VISIBLE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                // While dragging, in selection mode, or with actions hidden, this row takes the
                // alternate background; otherwise it keeps the default. RWG01 and the ROP/ROM
                // group, RDP11, RDP01/RDP02 and SRP02/SRP03 apply the same rule.
                holder.mDeviceRowLayout.setBackgroundColor(dragging || selectionMode || hideActions ? ColorHelper.getColor(context, 2131099714) : ColorHelper.getColor(context, 2131100472));

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            case ROT21:

                // The cast assumes a receiver reporting ROT21 is always a ROT21Receiver. In manual
                // mode the row offers the switch and hides the description and config button.
                // Otherwise the description and config button are shown and the switch is hidden.
                if(((ROT21Receiver) receiver).isManualROP()) { // for ROP-21 manual switch
                    holder.mDescription.setVisibility(GONE);
                    holder.mDeviceSwitch.setVisibility(VISIBLE);
                    holder.mConfigModeBtn.setVisibility(GONE);

                } else {
                    holder.mDescription.setVisibility(VISIBLE);
                    holder.mDeviceSwitch.setVisibility(GONE);
                    holder.mConfigModeBtn.setVisibility(VISIBLE);
                }
                holder.mManualAutoBtn.setVisibility(GONE);

                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            case ROP01:
            case ROP02:
            case ROP05:
            case ROP06:
            case ROP07:
            case ROM01:
            case ROM10:
            // Models in this group show no description, switch or expand icon; the mode check
            // below picks their on/off control.
            case RWG01:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                // getMode() is checked for null first because comparing a null boxed value with
                // 0x1 would unbox it and throw a NullPointerException. Mode 1 shows separate on
                // and off buttons. A null mode, or any other mode, shows the single on/off arrow
                // instead.
                if (receiver.getMode() != null && receiver.getMode() == 0x1) {
                    holder.mExtafreeOn.setVisibility(VISIBLE);
                    holder.mExtafreeOff.setVisibility(VISIBLE);
                    holder.mExtafreeArrowOnOff.setVisibility(GONE);
                } else {
                    holder.mExtafreeArrowOnOff.setVisibility(VISIBLE);
                    holder.mExtafreeOn.setVisibility(GONE);
                    holder.mExtafreeOff.setVisibility(GONE);
                }
                holder.mDeviceRowLayout.setBackgroundColor(dragging || selectionMode || hideActions ? ColorHelper.getColor(context, 2131099714) : ColorHelper.getColor(context, 2131100472));

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;

                return;
            // ROG21 is the only model that shows the parameters and energy device layouts, and it
            // hides the percent and expand layouts they replace.
            case ROG21:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(VISIBLE);
                holder.mCnergyDeviceLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            // ROB21 hides the switch and expand icon but keeps the description and channel number,
            // and it shows the double buttons layout.
            case ROB21:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(VISIBLE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mDoubleButtonsLayout.setVisibility(VISIBLE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;

                // The cast assumes every receiver reporting ROB21 is a ROB21Receiver. The double
                // buttons layout is already visible before the channel type is read.
                ROB21Receiver rob21Receiver = (ROB21Receiver) receiver;
                // A null channel type returns here before the switch below unboxes it. None of the
                // arrow or wicket views has been set yet in this case, so they keep the visibility
                // they had on entry.
                if (rob21Receiver.getChannelType() == null) return;
                // channel types 0 and 3 show the left/right arrows only, 1 adds the right arrow,
                // any other type shows the wicket button
                switch (rob21Receiver.getChannelType()) {
                    case 0:
                    case 3:
                        holder.mArrowsLeftRight.setVisibility(VISIBLE);
                        holder.mArrowRight.setVisibility(GONE);
                        holder.mWicket.setVisibility(GONE);
                        break;
                    case 1:
                        holder.mArrowsLeftRight.setVisibility(VISIBLE);
                        holder.mArrowRight.setVisibility(VISIBLE);
                        holder.mWicket.setVisibility(GONE);
                        break;
                    default:
                        holder.mArrowsLeftRight.setVisibility(GONE);
                        holder.mArrowRight.setVisibility(GONE);
                        holder.mWicket.setVisibility(VISIBLE);
                        break;
                }
                return;
            // SRP22, SFP22 and SRM22 all show the up/down/stop controls. SRP22 is the only one of
            // the three that hides the channel number.
            case SRP22:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(VISIBLE);
                holder.mArrowDown.setVisibility(VISIBLE);
                holder.mStop.setVisibility(VISIBLE);

                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);
                holder.mBarSmallIcon.setVisibility(VISIBLE);
                holder.mBarLargeIcon.setVisibility(VISIBLE);

                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);
                return;
            // SFP22 hides both bar icons, unlike SRP22 and SRM22, and it is the only model that
            // shows the shutter controls root.
            case SFP22:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(VISIBLE);
                holder.mArrowDown.setVisibility(VISIBLE);
                holder.mStop.setVisibility(VISIBLE);

                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(VISIBLE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);

                // The shutter controls root is shown for every SFP22. Only the angle controller
                // and angle seek bar depend on the slat maximum: they are hidden when it is
                // exactly 0 and shown for any other value. The cast assumes every SFP22 receiver
                // is a ReceiverFacadeSFP22; any other type throws ClassCastException.
                holder.binding.getRoot().setVisibility(VISIBLE);
                // check if angle module is available
                if(((ReceiverFacadeSFP22) receiver).getShutter_slat_maximum() == 0) {
                    holder.angleController.getRoot().setVisibility(GONE);
                    holder.mAngleSeekBar.setVisibility(GONE);
                } else {
                    holder.angleController.getRoot().setVisibility(VISIBLE);
                    holder.mAngleSeekBar.setVisibility(VISIBLE);
                }
                holder.mBarSmallIcon.setVisibility(GONE);
                holder.mBarLargeIcon.setVisibility(GONE);
                return;
            case SRM22:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(VISIBLE);
                holder.mArrowDown.setVisibility(VISIBLE);
                holder.mStop.setVisibility(VISIBLE);

                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(VISIBLE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);
                holder.mBarSmallIcon.setVisibility(VISIBLE);
                holder.mBarLargeIcon.setVisibility(VISIBLE);

                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);
                return;
            // RDP11 shows the on and off buttons and the expand icon, but no description or
            // switch.
            case RDP11:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);

                holder.mExtafreeOn.setVisibility(VISIBLE);
                holder.mExtafreeOff.setVisibility(VISIBLE);
                holder.mExtafreeExpandLayout.setVisibility(VISIBLE);
                // The percent layout is set again below and the later call wins, so for RDP11 it
                // ends up visible.
                holder.mPercentLayout.setVisibility(GONE);

                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;

                holder.mDeviceRowLayout.setBackgroundColor(dragging || selectionMode || hideActions ? ColorHelper.getColor(context, 2131099714) : ColorHelper.getColor(context, 2131100472));

                return;
            // The dimmer models show only the plus and minus buttons.
            case RDP02:
            case RDP01:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mExtafreeMinus.setVisibility(VISIBLE);
                holder.mExtafreePlus.setVisibility(VISIBLE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;

                holder.mDeviceRowLayout.setBackgroundColor(dragging || selectionMode || hideActions ? ColorHelper.getColor(context, 2131099714) : ColorHelper.getColor(context, 2131100472));
                return;
            // These models show only the up and down arrows.
            case SRP02:
            case SRP03:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mExtafreeArrowDown.setVisibility(VISIBLE);
                holder.mExtafreeArrowUp.setVisibility(VISIBLE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;

                holder.mDeviceRowLayout.setBackgroundColor(dragging || selectionMode || hideActions ? ColorHelper.getColor(context, 2131099714) : ColorHelper.getColor(context, 2131100472));
                return;

            // ROM22, ROP22 and ROM24 show only the description and the switch.
            case ROM22:
            case ROP22:
            case ROM24:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            // Unlike the ROT21 case above, ROP21 always shows the switch and never the
            // description, with no mode check.
            case ROP21:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            // RGT01 replaces the switch and bar icons with the min/max labels and the manual/auto
            // button.
            case RGT01:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mBarSmallIcon.setVisibility(GONE);
                holder.mBarLargeIcon.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(VISIBLE);
                holder.mProgressTextMax.setVisibility(VISIBLE);
                holder.mManualAutoBtn.setVisibility(VISIBLE);
                holder.mConfigModeBtn.setVisibility(GONE);
                // These limit labels are fixed text, not read from the receiver, and they are
                // rewritten on every bind. A device with a different range would still show 5 and
                // 50 degrees Celsius.
                holder.mProgressTextMin.setText("min\n 5  \u2103");
                holder.mProgressTextMax.setText("max\n 50  \u2103");
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            case GCK01:

                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mBarSmallIcon.setVisibility(GONE);
                holder.mBarLargeIcon.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(VISIBLE);
                holder.mProgressTextMax.setVisibility(VISIBLE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(VISIBLE);
                // Same fixed temperature labels as RGT01. Unlike RGT01, this row shows the config
                // button and channel number and hides the manual/auto button.
                holder.mProgressTextMin.setText("min\n 5  \u2103");
                holder.mProgressTextMax.setText("max\n 50  \u2103");
                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(VISIBLE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mLayoutParameters.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            // RDP21 shows the description, switch, expand icon and both bar icons together.
            case RDP21:
                holder.mDescription.setVisibility(VISIBLE);
                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(VISIBLE);
                holder.mBarSmallIcon.setVisibility(VISIBLE);
                holder.mBarLargeIcon.setVisibility(VISIBLE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            // RTN_21 hides every control this method sets and leaves the background at its
            // default.
            case RTN_21:
                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;
            // DRS_985 shows only the switch.
            case DRS_985:
                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);

                holder.mColorPicker.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);

                holder.binding.getRoot().setVisibility(GONE);;
                holder.angleController.getRoot().setVisibility(GONE);;
                holder.mAngleSeekBar.setVisibility(GONE);;
                return;

            // Any model without a case of its own hides every control it sets, except the percent
            // and expand layouts, and keeps the default background.
            default:

                holder.mDescription.setVisibility(GONE);
                holder.mDeviceSwitch.setVisibility(GONE);
                holder.mDeviceExpandIcon.setVisibility(GONE);
                holder.mArrowUp.setVisibility(GONE);
                holder.mArrowDown.setVisibility(GONE);
                holder.mStop.setVisibility(GONE);
                holder.mColorPicker.setVisibility(GONE);
                holder.mProgressTextMin.setVisibility(GONE);
                holder.mProgressTextMax.setVisibility(GONE);
                holder.mManualAutoBtn.setVisibility(GONE);
                holder.mConfigModeBtn.setVisibility(GONE);
                holder.mChanelNumber.setVisibility(GONE);
                holder.mColorCircleShadow.setVisibility(GONE);
                holder.mLayoutParameters.setVisibility(GONE);
                holder.mCnergyDeviceLayout.setVisibility(GONE);
                holder.mPercentLayout.setVisibility(VISIBLE);
                holder.mExtalifeExpandLayout.setVisibility(VISIBLE);

                holder.binding.getRoot().setVisibility(GONE);
                holder.angleController.getRoot().setVisibility(GONE);
                holder.mAngleSeekBar.setVisibility(GONE);;
        }
    }

    /**
     * Base holder for rows in this adapter. As an inner class it reads the list through the
     * enclosing adapter instance.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {
            super(view);
        }

        public void onItemClick() {
            // The position is NO_POSITION while the item is being removed or before the next
            // layout pass. Using it as an index would make get() throw, so the click is dropped
            // instead.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Every item in the list must be an EfObject, or the cast throws ClassCastException.
            // The click is not handled here; it is posted as an IndexedEfObject through the shared
            // EventDispatcher for whoever listens.
            EventDispatcher.getInstance().post(new IndexedEfObject((EfObject) getItems(DevicesAdapter.this).get(getAdapterPosition())));
        }
    }

}
