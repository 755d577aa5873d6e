/*
 * A dialog that lets the user pick a color and a brightness for an SLR receiver and sends every
 * change to it at once. initViews reads the receiver from the arguments and loads its current
 * string value into pickedColor and brightness. It then wires the brightness seek bar, the color
 * wheel touch handler and the white switch. Wheel touches sample a pixel from a snapshot of the
 * wheel, the seek bar sets the last byte, and the switch toggles between color mode and a white
 * mode that zeroes the color bytes. Each path writes an eight-digit hex string to the receiver and
 * sets its scene state.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.nortara.model.device.receiver.SLRReceiver;

import unnamed.BaseDialog;
import unnamed.DirectConfigFragment;
import de.greenrobot.event.EventBus;
import unnamed.RangeChangedEvent;

public class ColorPickerSceneForSLR extends BaseDialog {

    @BindView(2131362105)
    CircleImageView  mColorWheel;
    @BindView(2131362104)
    ImageView        mPointer;
    @BindView(2131363573)
    Button           mSaveButton;
    /**
     * Color sampled from the wheel or loaded from the receiver; only its red, green and blue
     * components are ever sent.
     */
    public int pickedColor;
    /**
     * Brightness 0–255 from the seek bar, sent as the last byte of the hex string.
     */
    public int brightness;
    @BindView(2131361991)
    SeekBar          mBrightnessPicker;
    @BindView(2131362259)
    SwitchCompat     mWhiteSwitch;
    @BindView(2131362106)
    ImageView        mShadow;
    /**
     * Brightness last sent in white mode, after the clamp to at least 1.
     */
    public int savedBrightness;
    public ColorPickerSceneForSLR.DismissListener dismissListener;
    public SLRReceiver receiver;

    public ColorPickerSceneForSLR() {
    }

    // Accessors used by the brightness listener
    public static SLRReceiver getReceiver(ColorPickerSceneForSLR dialog) {
        return dialog.receiver;
    }

    public static int getPickedColor(ColorPickerSceneForSLR dialog) {
        return dialog.pickedColor;
    }

    public static int getBrightness(ColorPickerSceneForSLR dialog) {
        return dialog.brightness;
    }

    public static void setBrightness(ColorPickerSceneForSLR dialog, int value) {
        dialog.brightness = value;
    }

    public static void applyWhiteModeStatic(ColorPickerSceneForSLR dialog) {
        dialog.applyWhiteMode();
    }

    public static String formatArgb(ColorPickerSceneForSLR dialog, int red, int green, int blue, int alpha) {
        return dialog.toHexArgb(red, green, blue, alpha);
    }

    /**
     * initViews reads the device back from the "Device" argument, so the dialog must be created
     * through this factory.
     */
    public static ColorPickerSceneForSLR newInstance(SLRReceiver device) {
        ColorPickerSceneForSLR dialog = new ColorPickerSceneForSLR();
        Bundle args = new Bundle();
        args.putSerializable("Device", device);
        dialog.setArguments(args);
        return dialog;
    }

    private void setupWhiteSwitchListener() {
        ColorPickerSceneForSLR self = this;
        this.mWhiteSwitch.setOnCheckedChangeListener((button, checked) -> {
            self.onWhiteSwitchChanged(button, checked);
        });
    }

    @Override
    public Dialog configureDialog(Dialog dialog) {
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return 2131558517;
    }

    @Override
    public void initViews() {
        this.mSaveButton.setSelected(true);
        // The receiver must be resolved before loadColorFromReceiver reads it. Loading also runs
        // before setupBrightnessPicker, so its setProgress call fires no listener and sends
        // nothing to the receiver.
        this.receiver = this.getArguments() != null ? (SLRReceiver)this.getArguments().getSerializable("Device") : null;
        this.loadColorFromReceiver();
        this.setupBrightnessPicker();
        this.setupColorWheelTouch();
        this.setupWhiteSwitchListener();
        this.mWhiteSwitch.getTrackDrawable().setColorFilter(this.getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Parses into a long so a 24-bit RGB string always fits; throws NumberFormatException on
     * non-hex input.
     */
    public final long parseHexLong(String hex) {
        return Long.parseLong(hex, 16);
    }

    /**
     * Packs red into the high byte and alpha into the low byte, e.g. (255, 0, 0, 128) gives
     * "ff000080". Integer.toHexString drops leading zeros, so (0, 16, 32, 255) gives "1020ff", and
     * callers left-pad it to eight digits.
     */
    public final String toHexArgb(int red, int green, int blue, int alpha) {
        int value = (red & 255) << 24;
        value |= (green & 255) << 16;
        value |= (blue & 255) << 8;
        value |= alpha & 255;
        return Integer.toHexString(value);
    }

    /**
     * 24-bit variant without alpha, e.g. (1, 2, 3) gives "10203".
     */
    public final String toHexRgb(int red, int green, int blue) {
        int value = (red & 255) << 16;
        value |= (green & 255) << 8;
        value |= blue & 255;
        return Integer.toHexString(value);
    }

    /**
     * Consumes down, move and up events and returns false for any other action. The touch point is
     * offset by the pointer's size, and a pixel is sampled only inside the wheel's radius (half
     * its width) and inside the view's bounds.
     */
    public final boolean onColorWheelTouch(View view, MotionEvent event) {

        int action=event.getAction();
        if( action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE){
        float x,y;
        float coord0=event.getX()+mPointer.getWidth();
        float coord1=event.getY()+mPointer.getHeight();

        double ratio_to_center = Math.sqrt(Math.pow(coord0-view.getWidth()/2,2)+Math.pow(coord1-view.getHeight()/2,2));
        if (view.getWidth()/2>ratio_to_center&& coord0 > 0 && coord1 > 0 && coord0 < view.getWidth() && coord1 < view.getHeight()) {
            // Takes a bitmap copy of the drawing cache so getPixel reads the wheel as drawn, then
            // turns the cache off again.
            mColorWheel.setDrawingCacheEnabled(true);
            Bitmap wheelBitmap = Bitmap.createBitmap(mColorWheel.getDrawingCache());
            mColorWheel.setDrawingCacheEnabled(false);

            Bitmap bitmap = wheelBitmap;
            x=coord0;
            y=coord1;

            this.pickedColor = bitmap.getPixel((int)x, (int)y);

            // The pointer lives in the parent, so the wheel's own position is added to the in-view
            // coordinates.
            mPointer.setX(x+view.getX());
            mPointer.setY(y+view.getY());

            if(receiver!=null) {
                this.applyColorToReceiver();
            }
        }

        return true;
        }

        return false;
    }

    /**
     * When checked, the pointer is hidden and the touch listener removed so the wheel ignores
     * touches, and white mode is sent. When unchecked, touch handling is restored and the picked
     * color is sent again.
     */
    public final void onWhiteSwitchChanged(CompoundButton button, boolean checked) {
        if (checked) {
            this.mPointer.setVisibility(View.GONE);
            this.mColorWheel.setOnTouchListener(null);
            this.applyWhiteMode();
            this.mShadow.setVisibility(View.VISIBLE);
            this.mWhiteSwitch.getTrackDrawable().setColorFilter(this.getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
        } else {
            this.mPointer.setVisibility(View.VISIBLE);
            this.setupColorWheelTouch();
            this.applyColorToReceiver();
            this.mShadow.setVisibility(View.GONE);
            this.mWhiteSwitch.getTrackDrawable().setColorFilter(this.getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
        }

    }

    public final void setupBrightnessPicker() {
        // A range of 0–255 matches one hex byte.
        this.mBrightnessPicker.setMax(255);
        this.mBrightnessPicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar bar) {
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                ColorPickerSceneForSLR.setBrightness(ColorPickerSceneForSLR.this, progress);
                // In white mode, each brightness change is sent again through applyWhiteMode.
                if (mWhiteSwitch.isChecked()) {
                    ColorPickerSceneForSLR.applyWhiteModeStatic(ColorPickerSceneForSLR.this);
                } else {
                    getReceiver(ColorPickerSceneForSLR.this).setAlphaValue(getBrightness(ColorPickerSceneForSLR.this));
                    String hex = formatArgb(ColorPickerSceneForSLR.this, Color.red(getPickedColor(ColorPickerSceneForSLR.this)), Color.green(getPickedColor(ColorPickerSceneForSLR.this)), Color.blue(getPickedColor(ColorPickerSceneForSLR.this)), getBrightness(ColorPickerSceneForSLR.this));
                    int length = hex.length();

                    // Left-pads to eight digits, since toHexArgb drops leading zeros.
                    for(int i = 0; i < 8 - length; ++i) {
                        hex = "0" + hex;
                    }

                    // Forces the high digit of the brightness byte to '0', e.g. brightness 5 with
                    // red gives "ff000005".
                    if (getBrightness(ColorPickerSceneForSLR.this) < 16) {
                        hex = hex.substring(0, 6) + "0" + hex.substring(7, 8);
                    }

                    getReceiver(ColorPickerSceneForSLR.this).setStringValue(hex);
                    getReceiver(ColorPickerSceneForSLR.this).setStateScene(true);
                }

            }
        });
    }

    /**
     * Sends the padded color-plus-brightness string and sets mode_val to the 24-bit RGB number,
     * e.g. pure red gives "ff0000", which is 16711680. It then colors the wheel border from the
     * receiver's hex value.
     */
    public final void applyColorToReceiver() {
        String argbHex = this.toHexArgb(Color.red(this.pickedColor), Color.green(this.pickedColor), Color.blue(this.pickedColor), this.brightness);
        int length = argbHex.length();

        for(int i = 0; i < 8 - length; ++i) {
            argbHex = "0" + argbHex;
        }

        this.receiver.setStringValue(argbHex);

        this.receiver.setMode_val(this.parseHexLong(this.toHexRgb(Color.red(this.pickedColor), Color.green(this.pickedColor), Color.blue(this.pickedColor))));
        String hexValue = this.receiver.getHexValue();

        int borderColor = 0;
        try {
            // If the hex value cannot be parsed, the border color stays 0. The finally block still
            // applies the border and sets the scene state.
            borderColor = Color.parseColor("#" + hexValue);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            this.mColorWheel.setBorderColor(borderColor);
            this.receiver.setStateScene(true);
        }
        this.mColorWheel.setBorderOverlay(true);
        this.mColorWheel.setBorderWidth(10);
    }

    /**
     * Replaces any earlier touch listener; it is called at init and again when the white switch is
     * turned off.
     */
    public final void setupColorWheelTouch() {
        ColorPickerSceneForSLR self = this;
        this.mColorWheel.setOnTouchListener((view, event) -> {
            return self.onColorWheelTouch(view, event);
        });
    }

    /**
     * onDismiss calls this listener without a null check, so one must be set before the dialog
     * closes.
     */
    public void setDismissListener(ColorPickerSceneForSLR.DismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        this.dismissListener.onDismiss();
    }

    @OnClick({2131363573})
    public void onSaveClicked() {

        // The RangeChangedEvent is posted only when the receiver's channel is -1; the dialog then
        // dismisses, which triggers the dismiss listener.
        if(receiver.getChannel()==-1) {
            EventBus.getDefault().post(new RangeChangedEvent(this.receiver.getColorHexValue(), DirectConfigFragment.ACTION_SELECT_VAL2.intValue()));
        }
        this.dismiss();
    }

    public final void loadColorFromReceiver() {
        // The first six hex digits are read as RGB and the seventh and eighth as brightness, e.g.
        // "ff800040" gives color ff8000 and brightness 64. The border is drawn only when the color
        // is nonzero.
        this.pickedColor = (int)Long.parseLong(this.receiver.getStringValue().substring(0, 6), 16);
        this.brightness =(int)Long.parseLong(this.receiver.getStringValue().substring(6, 8), 16);
        if(pickedColor!=0&&receiver.getStringValue()!=null) {
            mColorWheel.setBorderColor(Color.rgb(Color.red(this.pickedColor),Color.green(pickedColor),Color.blue(pickedColor)));
            mColorWheel.setBorderOverlay(true);
            mColorWheel.setBorderWidth(10);
        }
        mBrightnessPicker.setProgress(this.brightness);


    }

    /**
     * Clamps brightness to at least 1 and sets mode_val to 0. It sends "000000" followed by the
     * brightness byte, padded to two digits, e.g. 10 gives "0000000a" and 200 gives "000000c8".
     */
    public final void applyWhiteMode() {
        if (this.brightness < 1) {
            this.brightness = 1;
        }

        this.savedBrightness = this.brightness;
        this.receiver.setAlphaValue(this.savedBrightness);
        this.receiver.setMode_val(0L);
        if (this.brightness < 16) {
            this.receiver.setStringValue("0000000" + Integer.toHexString(this.savedBrightness));
        } else {
            this.receiver.setStringValue("000000" + Integer.toHexString(this.savedBrightness));
        }

        this.receiver.setStateScene(true);
    }


    /**
     * Callback run after the dialog is dismissed.
     */
    public interface DismissListener {
        void onDismiss();
    }
}
