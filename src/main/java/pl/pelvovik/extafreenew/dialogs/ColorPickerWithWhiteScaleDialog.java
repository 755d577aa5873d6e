/*
 * Lets the user set an SLR receiver's colour and brightness: touching the wheel samples a pixel
 * colour, the seek bar sets a brightness from 0 to 255, and the white switch replaces the colour
 * with a brightness-only state. The receiver comes in serialized in the arguments, and initViews
 * reads its stored colour and brightness back before wiring the seek bar, wheel and switch
 * listeners. Each change writes to the receiver through changeStateSLR and its setters, passing
 * false as the last argument while a gesture is still going and true on a wheel ACTION_UP, a seek
 * bar release or a switch toggle. Dismissing calls the registered DismissListener.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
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
import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;

public class ColorPickerWithWhiteScaleDialog extends BaseDialog {
    @BindView(R.id.colorWheel)
    CircleImageView mColorWheel;
    @BindView(R.id.pointer)
    ImageView mPointer;
    @BindView(R.id.saveButton)
    Button mSaveButton;
    @BindView(R.id.brightnessPicker)
    SeekBar mBrightnessPicker;
    @BindView(R.id.whiteSwitch)
    SwitchCompat mWhiteSwitch;
    @BindView(R.id.shadow)
    ImageView mShadow;
    /**
     * Colour as an ARGB int, sampled from the wheel bitmap or restored from the receiver's mode
     * value.
     */
    public int pickedColor;
    public SLRReceiver receiver;
    /**
     * Value last packed by the seek bar in colour mode; onStopTrackingTouch sends it with true.
     */
    public long modeValue;
    /**
     * Seek bar progress, 0 to 255.
     */
    public int brightness;
    /**
     * Brightness clamped to at least 1 by applyReceiverState and sent in white mode.
     */
    public int savedBrightness;
    public DismissListener dismissListener;

    /**
     * The receiver is stored under "Device", the key initViews reads it back from.
     */
    public static ColorPickerWithWhiteScaleDialog newInstance(SLRReceiver receiver) {
        ColorPickerWithWhiteScaleDialog dialog = new ColorPickerWithWhiteScaleDialog();
        Bundle args = new Bundle();
        args.putSerializable("Device", receiver);
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_color_picker_with_brightness;
    }

    @Override
    public void initViews() {
        mSaveButton.setSelected(true);

        // Without arguments the receiver stays null, and the wheel's touch handler then skips
        // applyPickedColor.
        receiver = (SLRReceiver) (getArguments() != null ? getArguments().getSerializable("Device") : null);


        // Runs before setupBrightnessPicker, so setProgress here fires no listener and sends
        // nothing to the receiver.
        loadFromReceiver();

        setupBrightnessPicker();

        setupColorWheelTouch();
        setupWhiteSwitch();
        /** Wygląd toggle */
        mWhiteSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.greyOffState), PorterDuff.Mode.MULTIPLY);


    }

    @Override
    public Dialog prepareDialog(Dialog dialog) {
        return dialog;
    }

    /**
     * setDismissListener must be called before the dialog closes, because the listener is called
     * here without a null check.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissListener.onDismiss();
    }

    @OnClick(R.id.saveButton)
    public void onSaveClicked() {
        dismiss();
    }


    /**
     * Checked: the pointer is hidden and the wheel's touch listener removed, so touches stop
     * changing the colour, then white is applied and sent with true. Unchecked: the pointer and
     * touch handling return and the current pickedColor is sent with true.
     */
    private void onWhiteSwitchChanged(CompoundButton compoundButton, boolean isChecked) {

        if (isChecked) {
            mWhiteSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.greySelectedOrange), PorterDuff.Mode.MULTIPLY);

            mPointer.setVisibility(View.GONE);
            mColorWheel.setOnTouchListener(null);
            applyReceiverState();
            receiver.changeStateSLR(1, receiver.getValue(), 1, savedBrightness, true);
            mShadow.setVisibility(View.VISIBLE);
        } else {
            mWhiteSwitch.getTrackDrawable().setColorFilter(getResources().getColor(R.color.greyOffState), PorterDuff.Mode.MULTIPLY);
            mPointer.setVisibility(View.VISIBLE);
            setupColorWheelTouch();
            applyPickedColor(true);
            mShadow.setVisibility(View.GONE);
        }

    }

    /**
     * Clamps brightness to at least 1, so a slider at 0 yields 1. It clears the stored mode value,
     * so a later loadFromReceiver sees colour 0 and draws no border, then updates the receiver
     * without sending (false).
     */
    private void applyReceiverState() {
        int alpha = brightness;
        if (alpha < 1)
            alpha = 1;
        brightness = alpha;
        savedBrightness = alpha;

        receiver.setAlphaValue(savedBrightness);
        receiver.setMode_val(0);

        receiver.changeStateSLR(1, receiver.getValue(), 1, savedBrightness, false);
        receiver.setSLR22mode(1);
        receiver.setState(true);
    }

    private void setupWhiteSwitch() {
        mWhiteSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onWhiteSwitchChanged(buttonView, isChecked));
    }


    private void loadFromReceiver() {
        // The mode value holds the colour packed by rgbToHex; casting it back to int gives
        // Color.red/green/blue the same bytes.
        pickedColor = (int) receiver.getMode_val();
        brightness = receiver.getAlphaValue();

        // The border is drawn only when a colour is stored and the receiver is in mode 1, which
        // applyPickedColor and applyReceiverState both set.
        if (pickedColor != 0 && receiver.getSLR22mode() == 1) {
            mColorWheel.setBorderColor(Color.rgb(Color.red(pickedColor), Color.green(pickedColor), Color.blue(pickedColor)));
            mColorWheel.setBorderOverlay(true);
            mColorWheel.setBorderWidth(10);
        }

        mBrightnessPicker.setProgress(brightness);
    }

    private void setupColorWheelTouch() {
        mColorWheel.setOnTouchListener((view, event) -> onColorWheelTouch(view, event));
    }

    /**
     * Handling DOWN, MOVE and UP and returning true keeps the gesture's later events coming to
     * this listener; other actions return false.
     */
    private boolean onColorWheelTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // The touch point is shifted by the pointer's size and then used both to place the
                // pointer and to sample the pixel.
                float x = event.getX() + mPointer.getWidth();
                float y = event.getY() + mPointer.getHeight();

                double distance = Math.sqrt(Math.pow(x - (view.getWidth() / 2), 2) + Math.pow(y - (view.getHeight() / 2), 2));

                // Inside the circle means closer to the centre than half the view's width. For
                // example, in a 200 px view a point at (190, 100) is 90 px from (100, 100) and is
                // accepted.
                boolean distanceValid = distance < (double) (view.getWidth() / 2);
                // The bounds check keeps bitmap.getPixel inside the snapshot, which would throw
                // for coordinates outside it.
                boolean valuesValid = (x > 0) && (y > 0) && (x < view.getWidth()) && (y < view.getHeight());

                if (distanceValid && valuesValid) {
                    // The drawing cache is turned on only long enough to copy the wheel's current
                    // rendering into a Bitmap.
                    mColorWheel.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(mColorWheel.getDrawingCache());
                    mColorWheel.setDrawingCacheEnabled(false);
                    pickedColor = bitmap.getPixel((int) x, (int) y);

                    mPointer.setX(x + view.getX());
                    mPointer.setY(y + view.getY());

                    if (receiver != null) {
                        // The receiver is updated on every move, but the final argument is true
                        // only on ACTION_UP, when the finger lifts.
                        applyPickedColor(event.getAction() == MotionEvent.ACTION_UP);
                    }
                }

                return true;
            default:
                return false;
        }

    }

    /**
     * Packs the colour with brightness through argbToHex, so red lands in the top byte and
     * brightness in the lowest. For example, red 0xff, green 0x10, blue 0x20 and brightness 0x80
     * give "ff102080". The result is passed to changeStateSLR, and the plain RGB is stored as the
     * mode value.
     */
    public final void applyPickedColor(boolean sendToReceiver) {

        long dec = hexToLong(argbToHex(Color.red(pickedColor), Color.green(pickedColor), Color.blue(pickedColor), brightness));

        receiver.changeStateSLR(1, receiver.getValue(), 1, dec, sendToReceiver);
        receiver.setMode_val(hexToLong(rgbToHex(Color.red(pickedColor), Color.green(pickedColor), Color.blue(pickedColor))));
        receiver.setAlphaValue(brightness);


        String st = receiver.getHexValue();
        Log.e("Selected color", st);
        try {
            // Color.parseColor throws IllegalArgumentException on text it cannot read; the border
            // then turns transparent, and finally still sets mode 1 and state true.
            mColorWheel.setBorderColor(Color.parseColor("#" + st));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            mColorWheel.setBorderColor(Color.TRANSPARENT);
        } finally {
            receiver.setSLR22mode(1);
            receiver.setState(true);
        }

        mColorWheel.setBorderOverlay(true);
        mColorWheel.setBorderWidth(10);
    }


    private void setupBrightnessPicker() {
        // The 255 cap keeps brightness inside one byte for the hex packing.
        mBrightnessPicker.setMax(255);
        mBrightnessPicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                brightness = progress;


                if (mWhiteSwitch.isChecked()) {
                    applyReceiverState();
                } else {
                    // In colour mode the packed value uses the stored mode value, while
                    // setMode_val below writes pickedColor's RGB.
                    long currentColor = receiver.getMode_val();
                    String hex = argbToHex(Color.red((int) currentColor), Color.green((int) currentColor), Color.blue((int) currentColor), brightness);
                    modeValue = hexToLong(hex);
                    receiver.changeStateSLR(1, receiver.getValue(), 1, modeValue, false);
                    receiver.setMode_val(hexToLong(rgbToHex(Color.red(pickedColor), Color.green(pickedColor), Color.blue(pickedColor))));
                    receiver.setAlphaValue(brightness);
                    receiver.setSLR22mode(1);
                    receiver.setState(true);
                }


            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Progress changes only update the receiver with false, and releasing the bar sends
            // the last value with true.
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mWhiteSwitch.isChecked()) {

                    receiver.changeStateSLR(1, receiver.getValue(), 1, savedBrightness, true);


                } else {

                    receiver.changeStateSLR(1, receiver.getValue(), 1, modeValue, true);

                }
            }
        });
    }

    /**
     * Input here always comes from Integer.toHexString. Eight hex digits still fit in a long, so
     * "ff000000" parses to 4278190080 and not to a negative number.
     */
    private long hexToLong(String hex) {
        return Long.parseLong(hex, 16);
    }

    /**
     * Puts the four arguments into bytes from highest to lowest. Integer.toHexString drops leading
     * zeros, so (0, 0, 0x10, 0xff) gives "10ff".
     */
    private String argbToHex(int a, int r, int g, int b) {
        int value = ((a & 0xFF) << 24) |
                ((r & 0xFF) << 16) |
                ((g & 0xFF) << 8) |
                ((b & 0xFF));
        return Integer.toHexString(value);
    }

    /**
     * Like argbToHex without a top byte: (0x12, 0x34, 0x56) gives "123456", and (0, 0, 0xff) gives
     * "ff".
     */
    private String rgbToHex(int r, int g, int b) {
        int value =
                ((r & 0xFF) << 16) |
                        ((g & 0xFF) << 8) |
                        ((b & 0xFF));
        return Integer.toHexString(value);

    }


    public interface DismissListener {
        void onDismiss();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
