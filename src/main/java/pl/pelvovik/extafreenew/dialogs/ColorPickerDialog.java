/*
 * Shows a color wheel and a brightness strip. Dragging on the wheel moves a pointer, reads the
 * wheel's pixel under the touch into color, and repaints the strip as a gradient from that color
 * to black. Touching the strip moves a second pointer along it. Save reads the strip pixel under
 * that pointer and posts it as a Timestamp event, then dismisses. No arguments are used, so every
 * dialog starts with color at 0.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.R;

import unnamed.BaseDialog;
import unnamed.Timestamp;
import de.greenrobot.event.EventBus;

public class ColorPickerDialog extends BaseDialog {

    @BindView(R.id.dialog_choose_color_pointer)
    ImageView mPointer;
    @BindView(R.id.dialog_choose_color_brightness_pointer)
    ImageView mBrightnessPointer;

    @BindView(R.id.dialog_choose_color_color_wheel)
    ImageView mColorWheel;

    @BindView(R.id.dialog_choose_color_colors)
    Button mSaveButton;

    @BindView(R.id.dialog_choose_color_picker)
    View mBrightnessPicker;

    /**
     * The last ARGB value sampled from the wheel; 0 until a move on the wheel lands inside it.
     */
    public int color;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_choose_color;
    }

    public static ColorPickerDialog newInstance() {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();

        return colorPickerDialog;
    }

    @Override
    public void initViews() {
        mSaveButton.setSelected(true);


        initTouchListeners();
    }

    private void initTouchListeners() {

        mBrightnessPicker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // DOWN and UP fall through to MOVE, so a tap moves the pointer just as a drag
                // does; other actions return false and are not consumed.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                    case MotionEvent.ACTION_UP:

                    case MotionEvent.ACTION_MOVE:
                        // Accepts touches whose x plus half the pointer width lies inside the
                        // strip. With a 400 px strip and a 40 px pointer, x from -20 up to 380 is
                        // accepted.
                        if (motionEvent.getX() + mBrightnessPointer.getWidth() / 2 > 0 &&
                                motionEvent.getX() + mBrightnessPointer.getWidth() / 2 < view.getWidth()) {
                            // The pointer lives in the parent's coordinates, so the strip's own X
                            // is added to the touch offset.
                            mBrightnessPointer.setX(view.getX() + motionEvent.getX());
                        }
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        mColorWheel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // On the wheel, DOWN falls through to UP and stops, so only MOVE events pick a
                    // color.
                    case MotionEvent.ACTION_DOWN:

                    case MotionEvent.ACTION_UP:
                        break;

                    case MotionEvent.ACTION_MOVE:

                        // The hit test, the pointer position and the pixel lookup all use the
                        // touch point shifted by the pointer's full width and height.
                        float x = motionEvent.getX() + mPointer.getWidth();
                        float y = motionEvent.getY() + mPointer.getHeight();

                        // Distance from the shifted point to the wheel's center, compared against
                        // half the width.
                        double l = Math.sqrt(Math.pow(x - (view.getWidth() / 2), 2) + Math.pow(y - (view.getHeight() / 2), 2));


                        // Only points inside the wheel's circle and bounds pick a color
                        if ((l < view.getWidth() / 2)
                                && x > 0
                                && y > 0
                                && x < view.getWidth()
                                && y < view.getHeight()) {

                            mPointer.setX(view.getX() + x);
                            mPointer.setY(view.getY() + y);

                            // Takes a bitmap snapshot of the wheel as drawn so its pixel under the
                            // shifted point can be read.
                            mColorWheel.setDrawingCacheEnabled(true);
                            Bitmap bitmap = Bitmap.createBitmap(mColorWheel.getDrawingCache());
                            mColorWheel.setDrawingCacheEnabled(false);
                            // The sampled color becomes the start of the strip's gradient, which
                            // runs to opaque black.
                            color = bitmap.getPixel((int)x,(int)y);

                            ((GradientDrawable) mBrightnessPicker.getBackground())
                                    .setColors(new int[] {color ,0xFF000000});
                        }


                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

    }

    @Override
    public Dialog setupDialog(Dialog dialog) {
        return dialog;
    }

    @OnClick(R.id.dialog_choose_color_colors)
    public void onSaveClicked() {
        // Snapshot of the strip as currently drawn, gradient included, so the pixel under the
        // brightness pointer can be read.
        mBrightnessPicker.setDrawingCacheEnabled(true);
        Bitmap drawingCache = Bitmap.createBitmap(mBrightnessPicker.getDrawingCache());
        mBrightnessPicker.setDrawingCacheEnabled(false);

        // The pointer's offset inside the strip, clamped at 0. A pointer at 90 on a strip at 100,
        // for example, gives -10, which becomes 0.
        int x = (int) (mBrightnessPointer.getX() - mBrightnessPicker.getX());
        if (x < 0) {
            x = 0;
        }
        // The ARGB int is widened to long with its sign, so an opaque color such as 0xFF000000
        // becomes -16777216.
        long value = drawingCache.getPixel(x, (int) (mBrightnessPointer.getY() - mBrightnessPicker.getY()));

        // The sampled pixel value is what the Timestamp event carries.
        EventBus.getDefault().post(new Timestamp(value));
        dismiss();
    }

}
