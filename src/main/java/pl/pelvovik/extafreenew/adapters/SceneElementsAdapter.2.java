package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.ReceiverFacadeSFP22;
import pl.nortara.model.scene.SceneElement;

import unnamed.AdapterDataObserver;
import unnamed.ColorHelper;
import unnamed.DrawableResolver;

/**
 * Adapter for the elements of a scene. Every row uses one shared holder layout, and each binding
 * reconfigures it for the device model of the element at that position.
 */
public class SceneElementsAdapter extends RecyclerView.Adapter<SceneElementsAdapter.ViewHolder>
        implements AdapterDataObserver {
    public Context context;
    public Fragment fragment;
    public List<SceneElement> sceneElements;
    public List items;

    /**
     * Binds one scene element. Listeners are detached first, the views are configured for the
     * model, and the listeners are attached again last. holderPosition indexes sceneElements, so
     * it must be below its size. The items list is not read here.
     */
    public final void onBindViewHolder2(SceneElementsAdapter.ViewHolder holder, int holderPosition) {
        // A recycled holder still has the listeners of the row it showed before. Setting progress
        // or checked state below would fire them against that element, so they are cleared before
        // any value is written.
        holder.mDeviceSeekBar.setOnSeekBarChangeListener(null);
        holder.mAngleSeekBar.setOnSeekBarChangeListener(null);
        holder.mDeviceSwitch.setOnCheckedChangeListener(null);
        // The arrow and stop click listeners cleared here are not set again by this method itself.
        holder.mArrowDown.setOnClickListener(null);
        holder.mArrowUp.setOnClickListener(null);
        holder.mStop.setOnClickListener(null);
        // The model of this receiver picks the branch. A null device fails here, before any view
        // is touched.
        Receiver receiver = this.sceneElements.get(holderPosition).getDevice();
        // The name is kept, but in the branches that read it, it only decides whether mChannel is
        // shown. It stays true unless DRS_985, ROP21, ROG21 or SRP22 set it to false before
        // falling through.
        boolean showIcon = true;
        // Holders are reused across models. So each branch sets visibility for the shared views it
        // depends on, or a view keeps the state left by whichever model the holder showed before.
        // Each listed model shows exactly one of mDeviceRowLayout and mExtafreeDeviceRowLayout.
        switch (receiver.getModel()) {
            case DRS_985:
            case ROP21:
            case ROG21:
                // There is no break on purpose. These models share the ROP22 layout and differ
                // only in the hidden channel below.
                showIcon = false;
            case ROP22:
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                bindSwitchRow(holder, holderPosition);
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                this.sceneElements.get(holderPosition).getDevice().getImage()));
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                // This runs before the visibility decision below, so for ROP22 the hide of
                // mDescription wins over whatever the helper set. Keep the hide after this call.
                showRopDescription(holder, receiver);
                // When true, the channel is shown and the description hidden. When false, only the
                // channel is hidden, and mDescription keeps what showRopDescription left.
                if (showIcon) {
                    holder.mChannel.setVisibility(View.VISIBLE);
                    holder.mDescription.setVisibility(View.GONE);
                } else
                    holder.mChannel.setVisibility(View.GONE);
                // Percentage-style models use a 0..100 bar. The temperature models below use 90
                // instead.
                holder.mDeviceSeekBar.setMax(100);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // The description is made visible before showRobDescription runs, so the helper has
            // the final say on it.
            case ROB21:
                holder.mChannel.setVisibility(View.VISIBLE);
                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                bindRobRow(holder, holderPosition);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.VISIBLE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                // The switch, arrows and stop are hidden after bindRobRow, so they stay hidden
                // whatever that helper set.
                holder.mDeviceSwitch.setVisibility(View.GONE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                showRobDescription(holder, receiver);
                holder.mDeviceSeekBar.setMax(100);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                holder.mDeviceExpandLayout.setVisibility(View.GONE);
                break;
            case ROT21:
                holder.mChannel.setVisibility(View.GONE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                bindRotRow(holder, holderPosition);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                holder.mDeviceExpandLayout.setVisibility(View.GONE);
                break;
            // These models use the alternative row, mExtafreeDeviceRowLayout, and hide the regular
            // one. Only the on/off controls and the model-specific arrows differ between these
            // branches.
            case ROP05:
            case ROP02:
            case ROP01:
            case ROP06:
            case ROP07:
            case ROM10:
            case ROM01:
            case RWG01:
                holder.mDeviceExpandLayout.setVisibility(View.GONE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtaFreeDescription.setVisibility(View.GONE);
                holder.mDeviceSwitch.setVisibility(View.GONE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mExtafreeArrowDown.setVisibility(View.GONE);
                holder.mExtafreeArrowUp.setVisibility(View.GONE);
                holder.mExtafreeArrowLeftRight.setVisibility(View.GONE);
                holder.mExtafreeMinus.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mExtafreePlus.setVisibility(View.GONE);
                holder.mChannel.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                // Mode 1 shows separate on and off buttons. Any other value shows the combined
                // on/off control. getMode() must not be null, because intValue() on null throws
                // NullPointerException.
                if (receiver.getMode().intValue() == 1) {
                    holder.mExtafreeOn.setVisibility(View.VISIBLE);
                    holder.mExtafreeOff.setVisibility(View.VISIBLE);
                    holder.mExtafreeArrowOnOff.setVisibility(View.GONE);
                } else {
                    holder.mExtafreeArrowOnOff.setVisibility(View.VISIBLE);
                    holder.mExtafreeOn.setVisibility(View.GONE);
                    holder.mExtafreeOff.setVisibility(View.GONE);
                }
                holder.mExtafreeDeviceRowLayout
                        .setBackgroundColor(ColorHelper.getColor(this.context, 2131099714));
                holder.mExtaFreeDeviceName.setText(receiver.getName());
                bindArrowRow(holder, holderPosition);
                // If the device has no image of its own, the default icon of its model is used.
                // The branches that use mIcon pass getImage() without this fallback.
                holder.mExtaFreeIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                (receiver.getImage() == null) ? receiver.getModel().getDeviceIcon() : receiver.getImage()));
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            case ROB01:
                holder.mDeviceExpandLayout.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtaFreeDescription.setVisibility(View.GONE);
                holder.mDeviceSwitch.setVisibility(View.GONE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mExtafreeArrowOnOff.setVisibility(View.GONE);
                holder.mExtafreeArrowDown.setVisibility(View.GONE);
                holder.mExtafreeArrowUp.setVisibility(View.GONE);
                // ROB01 shows only the left/right control among the arrows.
                holder.mExtafreeArrowLeftRight.setVisibility(View.VISIBLE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeMinus.setVisibility(View.GONE);
                holder.mExtafreePlus.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mExtafreeOn.setVisibility(View.GONE);
                holder.mExtafreeOff.setVisibility(View.GONE);
                holder.mExtafreeOn.setVisibility(View.GONE);
                holder.mExtafreeOff.setVisibility(View.GONE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mExtafreeDeviceRowLayout
                        .setBackgroundColor(ColorHelper.getColor(this.context, 2131099714));
                holder.mExtaFreeDeviceName.setText(receiver.getName());
                holder.mChannel.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                bindArrowRow(holder, holderPosition);
                holder.mExtaFreeIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                (receiver.getImage() == null) ? receiver.getModel().getDeviceIcon() : receiver.getImage()));
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // The receiver is cast to ReceiverFacadeSFP22 below. Every receiver reporting this
            // model must be that type, or the cast throws ClassCastException.
            case SFP22:
                bindElementView(holder, holderPosition);
                showControls(holder, receiver);
                holder.setupFavoriteClicks(holderPosition, holder);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mChannel.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                // Only SFP22 shows the angle bar and the two controller roots. Every other branch
                // hides them, so a reused holder does not carry them into another model.
                holder.mAngleSeekBar.setVisibility(View.VISIBLE);
                holder.fullViewController.getRoot().setVisibility(View.VISIBLE);
                holder.angleLamelsController.getRoot().setVisibility(View.VISIBLE);
                // The bar's range comes from the device's slat maximum rather than a fixed 100, so
                // the top position of the bar is that maximum.
                holder.mAngleSeekBar.setMax(
                        ((ReceiverFacadeSFP22)receiver).getShutter_slat_maximum());
                holder.mBarSmallIcon.setVisibility(View.GONE);
                holder.mBarLargeIcon.setVisibility(View.GONE);
                // The flag is set to the inverse of isCalibrated(). An uncalibrated device sets it
                // true, a calibrated one false.
                ViewHolder.setExpandedFlag(holder, !((ReceiverFacadeSFP22)receiver).isCalibrated());
                break;
            // GCK01 and RGT01 share this temperature layout. They differ only in which of the
            // config and manual/auto buttons ends up visible.
            case GCK01:
                bindTemperatureRow(holder, holderPosition);
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                this.sceneElements.get(holderPosition).getDevice().getImage()));
                hideAllControls(holder, receiver);
                holder.setupFavoriteClicks(holderPosition, holder);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mChannel.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.VISIBLE);
                holder.mProgressTextMax.setVisibility(View.VISIBLE);
                // These labels are fixed text. The bar range is set separately to 90 below, so
                // changing either one does not change the other.
                holder.mProgressTextMin.setText("min\n 5  ℃");
                holder.mProgressTextMax.setText("max\n 50  ℃");
                holder.mConfigModeButton.setVisibility(View.VISIBLE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                // This uses a 90-step range, unlike the 100 of the percentage-style models.
                holder.mDeviceSeekBar.setMax(90);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            case RGT01:
                bindTemperatureRow(holder, holderPosition);
                // The device is cast to RGT01Receiver for getImage(). A device reporting RGT01
                // that is not that type throws ClassCastException here.
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                ((RGT01Receiver)this.sceneElements.get(holderPosition).getDevice()).getImage()));
                hideAllControls(holder, receiver);
                holder.setupFavoriteClicks(holderPosition, holder);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mChannel.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.VISIBLE);
                holder.mProgressTextMax.setVisibility(View.VISIBLE);
                holder.mProgressTextMin.setText("min\n 5  ℃");
                holder.mProgressTextMax.setText("max\n 50  ℃");
                // The manual/auto button is set twice below. The last call wins, so RGT01 ends
                // with it visible and the config button hidden.
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.VISIBLE);
                holder.mDeviceSeekBar.setMax(90);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            case RPW21:
            case RPW22:
            case RPW23:
            case RBW21:
            case RBW22:
            case RBW23:
            case RGT21:
                bindRpwRow(holder, holderPosition);
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                this.sceneElements.get(holderPosition).getDevice().getImage()));
                hideControls(holder);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                // Only this model group shows the temperature label binding. Every other branch
                // hides it.
                holder.mTemperatureLabelBinding.setVisibility(View.VISIBLE);
                holder.clickHandler.refresh();
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mChannel.setVisibility(View.VISIBLE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.VISIBLE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(90);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            case RDP21:
                bindDeviceSwitchRow(holder, holderPosition);
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                (this.sceneElements.get(holderPosition).getDevice()).getImage()));
                // RDP21 uses the regular row with bar controls and hides the channel, unlike
                // RDP01, RDP02 and RDP11, which use the alternative row.
                showBarControls(holder, receiver);
                holder.setupFavoriteClicks(holderPosition, holder);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mChannel.setVisibility(View.GONE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            case RDP02:
            case RDP01:
                holder.mChannel.setVisibility(View.GONE);
                holder.mDeviceExpandLayout.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtaFreeDescription.setVisibility(View.GONE);
                holder.mDeviceSwitch.setVisibility(View.GONE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mExtafreeArrowOnOff.setVisibility(View.GONE);
                holder.mExtafreeArrowDown.setVisibility(View.GONE);
                holder.mExtafreeArrowUp.setVisibility(View.GONE);
                holder.mExtafreeArrowLeftRight.setVisibility(View.GONE);
                // RDP01 and RDP02 show only the minus and plus controls on the alternative row.
                holder.mExtafreeMinus.setVisibility(View.VISIBLE);
                holder.mExtafreePlus.setVisibility(View.VISIBLE);
                holder.mExtafreeOn.setVisibility(View.GONE);
                holder.mExtafreeOff.setVisibility(View.GONE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.GONE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeDeviceRowLayout
                        .setBackgroundColor(ColorHelper.getColor(this.context, 2131099714));
                holder.mExtaFreeDeviceName.setText(receiver.getName());
                bindArrowRow(holder, holderPosition);
                holder.mExtaFreeIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                (receiver.getImage() == null) ? receiver.getModel().getDeviceIcon() : receiver.getImage()));
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            case RDP11:
                holder.mChannel.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.GONE);
                holder.mExtaFreeDescription.setVisibility(View.GONE);
                holder.mDeviceSwitch.setVisibility(View.GONE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mDeviceExpandLayout.setVisibility(View.GONE);
                holder.mExtafreeArrowOnOff.setVisibility(View.GONE);
                holder.mExtafreeArrowDown.setVisibility(View.GONE);
                holder.mExtafreeArrowUp.setVisibility(View.GONE);
                holder.mExtafreeArrowLeftRight.setVisibility(View.GONE);
                holder.mExtafreeMinus.setVisibility(View.GONE);
                holder.mExtafreePlus.setVisibility(View.GONE);
                // RDP11 is the only model that shows mExtafreeExpandLayout. It hides the expand
                // icon of the regular row.
                holder.mExtafreeOn.setVisibility(View.VISIBLE);
                holder.mExtafreeOff.setVisibility(View.VISIBLE);
                holder.mExtafreeExpandLayout.setVisibility(View.VISIBLE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeDeviceRowLayout
                        .setBackgroundColor(ColorHelper.getColor(this.context, 2131099714));
                holder.mExtaFreeDeviceName.setText(receiver.getName());
                holder.mDeviceExpandIcon.setVisibility(View.GONE);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                bindArrowRow(holder, holderPosition);
                holder.mDeviceSeekBar.setMax(100);
                holder.mExtaFreeIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                (receiver.getImage() == null) ? receiver.getModel().getDeviceIcon() : receiver.getImage()));
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // SLR22 and SLN22 are the only models that show the colour wheel. They hide the
            // channel, while SLR21 and SLN21 show it.
            case SLR22:
            case SLN22:
                holder.mDeviceExpandLayout.setVisibility(View.VISIBLE);
                holder.mChannel.setVisibility(View.GONE);
                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mDeviceSwitch.setVisibility(View.VISIBLE);
                holder.mBarSmallIcon.setVisibility(View.VISIBLE);
                holder.mBarLargeIcon.setVisibility(View.VISIBLE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.mColorWheel.setVisibility(View.VISIBLE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.setupFavoriteClicks(holderPosition, holder);
                bindReceiverState(holder, holderPosition);
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                this.sceneElements.get(holderPosition).getDevice().getImage()));
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            case SLR21:
            case SLN21:
                holder.mDeviceExpandLayout.setVisibility(View.VISIBLE);
                holder.mDescription.setVisibility(View.VISIBLE);
                holder.mDeviceExpandIcon.setVisibility(View.VISIBLE);
                holder.mArrowUp.setVisibility(View.GONE);
                holder.mArrowDown.setVisibility(View.GONE);
                holder.mStop.setVisibility(View.GONE);
                holder.mDeviceSwitch.setVisibility(View.VISIBLE);
                holder.mBarSmallIcon.setVisibility(View.VISIBLE);
                holder.mBarLargeIcon.setVisibility(View.VISIBLE);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                holder.setupFavoriteClicks(holderPosition, holder);
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mChannel.setVisibility(View.VISIBLE);
                // Only this branch sets the background of mDeviceRowLayout. No other branch in
                // this method writes it.
                holder.mDeviceRowLayout
                        .setBackgroundColor(ColorHelper.getColor(this.context, 2131100472));
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                bindReceiverState(holder, holderPosition);
                holder.mDeviceSeekBar.setMax(100);
                holder.mIcon.setImageDrawable(
                        DrawableResolver.loadIconByName(this.fragment.getContext(),
                                this.sceneElements.get(holderPosition).getDevice().getImage()));
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // There is no break on purpose. SRP22 shares the SRM22 layout with the channel hidden.
            case SRP22:
                showIcon = false;
            case SRM22:
                bindValueState(holder, holderPosition);
                showControls(holder, receiver);
                holder.setupFavoriteClicks(holderPosition, holder);
                holder.mExtafreeDeviceRowLayout.setVisibility(View.GONE);
                holder.mDeviceRowLayout.setVisibility(View.VISIBLE);
                holder.mExtafreeExpandLayout.setVisibility(View.GONE);
                holder.mTemperatureLabelBinding.setVisibility(View.GONE);
                if (showIcon) {
                    holder.mChannel.setVisibility(View.VISIBLE);
                } else {
                    holder.mChannel.setVisibility(View.GONE);
                }
                holder.mColorWheel.setVisibility(View.GONE);
                holder.mColorCircleShadow.setVisibility(View.GONE);
                holder.mConfigModeButton.setVisibility(View.GONE);
                holder.mManualAutoBtn.setVisibility(View.GONE);
                holder.mProgressTextMin.setVisibility(View.GONE);
                holder.mProgressTextMax.setVisibility(View.GONE);
                holder.mDeviceSeekBar.setMax(100);
                holder.mAngleSeekBar.setVisibility(View.GONE);
                holder.fullViewController.getRoot().setVisibility(View.GONE);
                holder.angleLamelsController.getRoot().setVisibility(View.GONE);
                break;
            // An unlisted model gets no view changes. The holder keeps whatever state it had when
            // recycled, and it still gets the common setup below.
            default:
                break;
        }
        // The tint is taken from the checked state only after the branches have finished setting
        // it. That is before the listener is attached, so reading and tinting does not fire the
        // callback.
        ViewHolder.applySwitchTint(holder, holder.mDeviceSwitch.isChecked());
        // Listeners are attached again only after all values are written. This way the binding
        // itself does not report changes as user input. The holder itself handles both callbacks.
        holder.mDeviceSeekBar.setOnSeekBarChangeListener(holder);
        holder.mDeviceSwitch.setOnCheckedChangeListener(holder);
        // These helpers run for every model, including unlisted ones, after the per-model
        // configuration. That lets them work on the final visibility of the views.
        ViewHolder.setupLayout(holder);
        ViewHolder.setupListeners(holder);
        ViewHolder.refreshSwitchTint(holder);
        ViewHolder.setupViews(holder);
        ViewHolder.setupHolderLink(holder, holder);
    }
}
