package unnamed;

import android.content.Context;
import android.widget.TextView;

import pl.pelvovik.extafreenew.R;

/**
 * The set-point control inside a scene element row (minus_button, temperature_text, plus_button of
 * the included scene_element layout). It works like AngleSeekController; the row hears
 * onLoadingStarted when a change starts and onTemperatureChanged with the value on release, and a
 * tap on the value asks the row to refresh (open its mode dialog). While "include" is off the
 * buttons do nothing.
 */
public class SceneElementViewController extends AngleSeekController {
    public final SceneElementViewListener row;

    public SceneElementViewController(SceneElementBinding binding, Context context, SceneElementViewListener row, TextView mirrorText) {
        super(binding.getRoot().findViewById(R.id.minus_button), binding.getRoot().findViewById(R.id.plus_button),
                binding.getRoot().findViewById(R.id.temperature_text), context, mirrorText);
        this.row = row;
    }

    public void setTemperature(int tenths, boolean skipWhileChanging) {
        setValue(tenths, skipWhileChanging);
    }

    public void setTemperatureValue(int tenths, boolean skipWhileChanging) {
        setValue(tenths, skipWhileChanging);
    }

    public void setIncludeEnabled(boolean enabled) {
        setLocked(!enabled);
    }

    @Override
    protected void onChangeStarted() {
        if (row instanceof ElementCallbacks) {
            ((ElementCallbacks) row).onLoadingStarted();
        }
    }

    @Override
    protected void onChangeFinished(int tenths) {
        if (row instanceof ElementCallbacks) {
            ((ElementCallbacks) row).onTemperatureChanged(tenths);
        }
    }

    @Override
    protected void onValueClick() {
        if (row instanceof RefreshListener) {
            ((RefreshListener) row).refresh();
        }
    }

    @Override
    protected void onValueLongClick() {
    }
}
