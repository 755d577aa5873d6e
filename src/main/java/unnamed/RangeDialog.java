package unnamed;

import de.greenrobot.event.EventBus;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Picks a temperature calibration in tenths of a degree between min and max (e.g. -50..50 is
 * -5.0..5.0 ℃). Save posts the value as a Measurement of type 5, the calibration type of the
 * sensor configuration screens.
 */
public class RangeDialog extends Dialog {

    public final String title;
    public final int min;
    public final int max;

    public RangeDialog(Context context, String title, int min, int max) {
        super(context);
        this.title = title;
        this.min = min;
        this.max = max;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        // NumberPicker has no negative values: position n stands for min + n.
        final NumberPicker picker = new NumberPicker(getContext());
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (min + i) / 10f + " ℃";
        }
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, -min));
        Button save = new Button(getContext());
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> {
            EventBus.getDefault().post(new Measurement(min + picker.getValue(), 5));
            dismiss();
        });
        layout.addView(titleView);
        layout.addView(picker);
        layout.addView(save);
        setContentView(layout);
    }
}
