package unnamed;

import de.greenrobot.event.EventBus;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public class TimerTempDialogFragment extends DialogFragment {

    public int temperature;
    public String title;
    public int mode;
    public float minRange;
    public float maxRange;

    public TemperatureFragment sliderPresenter;

    public TempDialogBinding binding;

    private void onConfirmClick(View v) {
        // The slider value is sent in tenths, rounded. Example: 21.46 becomes 215.
        EventBus.getDefault().post(new TemperatureChangedEvent(Math.round(sliderPresenter.targetTemp * 10.0F), mode));
        dismiss();
    }

    /**
     * Creates instance of {@link TimerTempDialogFragment} with arguments
     *
     * @param temperature  initial temperature to set to {@link TemperatureFragment}
     * @param title        title of temperature to display in the heading of {@link TempDialogBinding}
     * @param actualZoneId mode for which to change temperature
     * @return {@link TimerTempDialogFragment} fragment instance
     */
    public static TimerTempDialogFragment newInstance(int temperature, String title, int actualZoneId) {
        Bundle varArgs = new Bundle();
        varArgs.putInt("temperature_arg", temperature);
        varArgs.putString("title_arg", title);
        varArgs.putInt("actual_mode_arg", actualZoneId);
        TimerTempDialogFragment temp = new TimerTempDialogFragment();
        temp.setArguments(varArgs);
        return temp;
    }

    /**
     * Creates instance of {@link TimerTempDialogFragment} with arguments
     *
     * @param temperature  initial temperature
     * @param title        title of temperature
     * @param actualZoneId mode for which to change temperature
     * @param minRange     minimum range of slider in {@link TemperatureFragment}
     * @param maxRange     maximum range of slider in {@link TemperatureFragment}
     */
    public static TimerTempDialogFragment newInstanceWithRange(int temperature, String title, int actualZoneId, float minRange, float maxRange) {
        Bundle varArgs = new Bundle();
        varArgs.putInt("temperature_arg", temperature);
        varArgs.putString("title_arg", title);
        varArgs.putInt("actual_mode_arg", actualZoneId);
        varArgs.putFloat("actual_min_range_arg", minRange);
        varArgs.putFloat("actual_max_range_arg", maxRange);
        TimerTempDialogFragment temp = new TimerTempDialogFragment();
        temp.setArguments(varArgs);
        return temp;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog result = new Dialog(requireContext());
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.temp_dialog, null, false);

        // Saved state takes priority over the original arguments. A missing range defaults to 5.0
        // to 35.0, the case for newInstance without a range.
        if (savedInstanceState != null) { // The dialog is being recreated
            temperature = savedInstanceState.getInt("temperature_arg");
            title = savedInstanceState.getString("title_arg");
            mode = savedInstanceState.getInt("actual_mode_arg");
            minRange = savedInstanceState.getFloat("actual_min_range_arg", 5.0F);
            maxRange = savedInstanceState.getFloat("actual_max_range_arg", 35.0F);
        } else if (getArguments() != null) {
            temperature = getArguments().getInt("temperature_arg");
            title = getArguments().getString("title_arg");
            mode = getArguments().getInt("actual_mode_arg");
            minRange = getArguments().getFloat("actual_min_range_arg", 5.0F);
            maxRange = getArguments().getFloat("actual_max_range_arg", 35.0F);
        }

        binding = TempDialogBinding.bind(layout);

        binding.titleText.setText(title);
        sliderPresenter = new TemperatureFragment(binding.temperatureSlider, requireContext(), this);

        // The mode switch below runs after this title check, so a matching mode overrides these
        // limits.
        if (title.equals(requireContext().getString(R.string.value_type_temperature_calibration))) {
            sliderPresenter.setLimits(0.2F, 4.0F, 0.1F);
        }
        switch (ValueKeyResolver.resolve(mode)) {
            case TEMP_CALIBRATION:
            case TEMP_CALIBRATION_EXTERNAL:
                sliderPresenter.setLimits(-5.0F, 5.0F, 0.1F);
                break;
            case T0:
            case T1:
            case T2:
            case T3:
            case RANGE_MIN:
            case RANGE_MAX:
            case RANGE_MIN_FLOOR:
            case RANGE_MAX_FLOOR:
                sliderPresenter.setLimits(minRange, maxRange, 0.1F);
                break;
        }
        // The limits are always set before the initial temperature is applied.
        sliderPresenter.setTemperature(temperature);

        result.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        result.setContentView(binding.getRoot());

        binding.confirmButton.setOnClickListener(view -> onConfirmClick(view));

        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored in tenths and rounded. Example: 21.46 is saved as 215, and after
        // recreation it is read back as the initial temperature.
        outState.putInt("temperature_arg", Math.round(sliderPresenter.targetTemp * 10.0F));
        outState.putString("title_arg", title);
        outState.putInt("actual_mode_arg", mode);
        outState.putFloat("actual_min_range_arg", minRange);
        outState.putFloat("actual_max_range_arg", maxRange);
    }
}
