/*
 * Hold-to-repeat temperature stepper wired to the binding's minus and plus buttons and its
 * temperature text. Pressing a button takes one step immediately and starts a 21.25-second
 * countdown that ticks every 250 ms. Early ticks add one step each; later ticks add ten steps
 * each. A value outside the limits is clamped and stops the timer. Releasing a button stops the
 * timer and reports the value in tenths of a degree to whichever listener the constructor stored.
 * The constructors differ only in which of the three listener fields they fill.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.adapters.DevicesAdapter;

public class TemperatureFragment extends Fragment {

    /**
     * Defaults: start at 20.0, range 5 to 35, step 0.2.
     */
    public Float targetTemp = 20f;
    public Float maxTemp = 35f;
    public Float minTemp = 5f;
    public Float step = 0.2f;

    /**
     * Signed step for the current press, for example +0.2 for plus and -0.2 for minus. onFinish
     * sets it back to 0.
     */
    public float direction = 0;

    public FragmentBinding binding;

    public Context context;

    /**
     * Each constructor fills one of these three fields; the others stay null, which is why the
     * touch code checks them before each call.
     */
    public LogicalFunctionAdapter.FunctionViewHolder selectionListener;
    public DevicesAdapter.LogicalFunctionHolder adapterListener;
    public TimerTempDialogFragment callbacks;

    public CountDownTimer timer;

    public View currentView;

    public TemperatureFragment(FragmentBinding binding, Context context, LogicalFunctionAdapter.FunctionViewHolder selectionListener){
        this.binding = binding;
        this.context = context;
        this.selectionListener = selectionListener;
        // The binding must already hold the buttons, because the listeners are attached here in
        // the constructor.
        setupTouchListeners();
        createTimer();
    }

    public TemperatureFragment(FragmentBinding binding, Context context, DevicesAdapter.LogicalFunctionHolder adapterListener){
        this.binding = binding;
        this.context = context;
        this.adapterListener = adapterListener;
        setupTouchListeners();
        createTimer();
    }

    public TemperatureFragment(FragmentBinding binding, Context context, TimerTempDialogFragment callbacks){
        this.binding = binding;
        this.context = context;
        this.callbacks = callbacks;
        setupTouchListeners();
        createTimer();
    }

    /**
     * Only stores the limits; targetTemp is not re-checked until the next update.
     */
    public void setLimits(Float min, Float max, Float step){
        this.minTemp = min;
        this.maxTemp = max;
        this.step = step;
    }

    private void setupTouchListeners(){
        binding.minusButton.setOnTouchListener((view, motionEvent) -> handleDownTouch(view, motionEvent));
        binding.plusButton.setOnTouchListener((view, motionEvent) -> handleUpTouch(view, motionEvent));
    }

    private boolean handleDownTouch(View v, MotionEvent motionEvent) {

        handleTouch(motionEvent.getAction(), v, false);

        // Returns true so the view consumes the whole gesture. Without it, the ACTION_UP that
        // stops the timer would not be delivered.
        return true;
    }

    private boolean handleUpTouch(View v, MotionEvent motionEvent) {

        handleTouch(motionEvent.getAction(), v, true);

        return true;
    }

    private void handleTouch(int action, View v, boolean plus){

        // Set on every event, including moves, so it always matches the button being touched.
        direction = (plus ? step : -step);

        if (action == MotionEvent.ACTION_DOWN) {

            vibrate();
            v.playSoundEffect(SoundEffectConstants.CLICK);
            // Stored before the timer starts, so the ticks always have a view to play the click
            // on.
            currentView = v;
            // Immediate single step, for example 20.0 to 20.2 on plus.
            updateTemperature(1);
            timer.start();

            if(v instanceof TextView){
                ((TextView) v).setTextColor(ExtaFreeApp.getAppContext().getResources().getColor(R.color.colorWhite));
            }
            v.setSelected(true);
            if(adapterListener != null) adapterListener.onDragStarted();
            if(selectionListener != null) selectionListener.onValueChangeStart();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if(v instanceof TextView){
                ((TextView) v).setTextColor(ExtaFreeApp.getAppContext().getResources().getColor(R.color.colorMainBlue));
            }
            v.setSelected(false);
            timer.cancel();
            // Sends the value in tenths: 21.5 becomes 215, and a float drift such as 20.200001
            // still rounds to 202.
            if(selectionListener != null) selectionListener.dispatchValueChange(Math.round(targetTemp * 10f));
            if(adapterListener != null) adapterListener.onValueChanged(Math.round(targetTemp * 10f));
        }
    }

    private void createTimer(){
        // The timer first ticks at start, with about 21250 ms left. Ticks above 20250 ms do
        // nothing, so for roughly the first second the only change is the initial step.
        timer = new CountDownTimer(21250, 250) {
            public void onTick(long millisUntilFinished) {

                // Roughly seconds one to three of holding: one step per tick, so +0.2 every 250 ms
                // with the default step.
                if(millisUntilFinished > 18000 && millisUntilFinished < 20250) {
                    vibrate();
                    currentView.playSoundEffect(SoundEffectConstants.CLICK);
                    updateTemperature(1);
                } else if(millisUntilFinished < 18000) {
                    updateTemperature(10);
                    vibrate();
                    currentView.playSoundEffect(SoundEffectConstants.CLICK);
                }
            }

            public void onFinish() {
                Logger.log("TICK", "Finish timer!");
                direction = 0;
            }
        };
    }

    private void updateTemperature(int multipitier){
        // With a multiplier of 0, newVal is simply the current value.
        Float newVal = targetTemp + direction * multipitier;

        if(newVal >= minTemp && newVal <= maxTemp) {
            targetTemp = newVal;
        } else {
            // Clamping follows the sign of direction. For example, 34.2 + 2.0 on plus becomes 35.
            // If direction is 0, the value stays out of range and only the timer is cancelled.
            // Because direction keeps its last value after a release, a later call with multiplier
            // 0 clamps according to the last button pressed.
            if (direction == -step) targetTemp = minTemp;
            else if (direction == step) targetTemp = maxTemp;
            timer.cancel();
        }

        // Uses the default locale, so the decimal separator may be a comma.
        String strTmp = String.format("%.1f", targetTemp) + " " + "°C";
        // Turns a negative zero such as -0.04, printed as "-0,0" under a comma locale, into "0,0".
        strTmp = strTmp.replace("-0,0", "0,0");
        binding.temperatureText.setText(strTmp);
    }

    public void setTemperature(int value){
        // Input is in tenths: 215 becomes 21.5.
        Float fval = 0f + value/10f;
        // Skips the redraw when the value is unchanged, except at 20.0, which is always
        // re-rendered.
        if(targetTemp.equals(fval) && targetTemp != 20f) return;
        targetTemp = fval;
        updateTemperature(0);
    }

    public void vibrate(){
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older versions use the plain 50 ms vibrate call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            vibrator.vibrate(50);
        }
    }
}
