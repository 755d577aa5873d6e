package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * Drives a receiver row's set-point control (the minus and plus buttons around the temperature of
 * FragmentBinding). A press changes the value by one step and holding repeats it; the listener
 * hears when a change starts and the final value (in tenths of a degree) on release. A tap on the
 * value opens the charts when they are on, a long press asks for the program list. Values are
 * kept within the current range.
 */
public class AngleSeekController {
    private static final long REPEAT_MS = 250;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final View minusButton;
    public final View plusButton;
    public final TextView valueText;
    /** An optional second view that also shows the value. */
    public final TextView mirrorText;
    public ReceiverActionListener listener;
    public float min = 5f;
    public float max = 35f;
    public float step = 0.1f;
    public float value = 20f;
    public boolean changing;
    public boolean locked;
    public boolean chartsEnabled;

    public AngleSeekController(FragmentBinding binding, Context context, ReceiverActionListener listener, TextView mirrorText) {
        this(binding.minusButton, binding.plusButton, binding.temperatureText, context, mirrorText);
        this.listener = listener;
    }

    protected AngleSeekController(View minusButton, View plusButton, TextView valueText, Context context, TextView mirrorText) {
        this.context = context;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.valueText = valueText;
        this.mirrorText = mirrorText;
        minusButton.setOnTouchListener((v, event) -> onButtonTouch(v, event, -1));
        plusButton.setOnTouchListener((v, event) -> onButtonTouch(v, event, 1));
        valueText.setOnClickListener(v -> onValueClick());
        valueText.setOnLongClickListener(v -> {
            onValueLongClick();
            return true;
        });
    }

    public void setLimits(float min, float max) {
        setRange(min, max);
    }

    public void setLimits(float min, float max, float step) {
        setRange(min, max, step);
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        value = Math.max(min, Math.min(max, value));
        refresh();
    }

    public void setRange(float min, float max, float step) {
        this.step = step;
        setRange(min, max);
    }

    /**
     * Shows a value given in tenths of a degree. With skipWhileChanging, a value arriving while the
     * user holds a button is ignored.
     */
    public void setValue(int tenths, boolean skipWhileChanging) {
        if (skipWhileChanging && changing) {
            return;
        }
        value = Math.max(min, Math.min(max, tenths / 10f));
        refresh();
    }

    public void setChartsEnabled(boolean enabled) {
        chartsEnabled = enabled;
    }

    /** A locked control ignores its buttons. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        minusButton.setEnabled(!locked);
        plusButton.setEnabled(!locked);
    }

    /** Redraws the value. */
    public void refresh() {
        String text = String.format(Locale.getDefault(), "%.1f °C", value);
        valueText.setText(text);
        if (mirrorText != null) {
            mirrorText.setText(text);
        }
    }

    private boolean onButtonTouch(View button, MotionEvent event, int direction) {
        if (locked) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                changing = true;
                button.setSelected(true);
                onChangeStarted();
                stepBy(direction, button);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacksAndMessages(null);
                button.setSelected(false);
                changing = false;
                onChangeFinished(Math.round(value * 10));
                break;
            default:
                break;
        }
        return true;
    }

    private void stepBy(int direction, View button) {
        float next = Math.round((value + direction * step) * 10) / 10f;
        if (next < min || next > max) {
            return;
        }
        value = next;
        button.playSoundEffect(SoundEffectConstants.CLICK);
        refresh();
        handler.postDelayed(() -> stepBy(direction, button), REPEAT_MS);
    }

    protected void onChangeStarted() {
        if (listener != null) {
            listener.onDragStarted();
        }
    }

    protected void onChangeFinished(int tenths) {
        if (listener != null) {
            listener.onValueChanged(tenths);
        }
    }

    protected void onValueClick() {
        if (chartsEnabled && listener != null) {
            listener.onEnergyRequested();
        }
    }

    protected void onValueLongClick() {
        if (listener != null) {
            listener.onProgramRequested();
        }
    }
}
