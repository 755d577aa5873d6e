/*
 * Shows a number field with title and unit filled from the arguments that newInstance stores in a
 * Bundle, so they survive the dialog being recreated. Save parses and range-checks the text; an
 * out-of-range or unparsable value leaves the dialog open with a toast, and a valid one is posted
 * as NumberPickedEvent and closes it.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import pl.pelvovik.extafreenew.R;

/**
 * Asks for a whole number between a minimum and a maximum (negative only when signed). The number
 * is posted as NumberPickedEvent with the action code the caller gave, so the caller knows which
 * setting it is for.
 */
public class ValueLookupResult extends BaseDialog {

    public static ValueLookupResult newInstance(int action, int value, String title, String unit, int min, int max, boolean signed) {
        ValueLookupResult dialog = new ValueLookupResult();
        Bundle args = new Bundle();
        args.putInt("arg_action", action);
        args.putInt("arg_value", value);
        args.putString("arg_title", title);
        args.putString("arg_unit", unit);
        args.putInt("arg_min", min);
        args.putInt("arg_max", max);
        args.putBoolean("arg_signed", signed);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_number_input;
    }

    @Override
    public void initViews() {
        Bundle args = requireArguments();
        ((TextView) contentView.findViewById(R.id.title)).setText(args.getString("arg_title"));
        ((TextView) contentView.findViewById(R.id.unit)).setText(args.getString("arg_unit"));
        EditText input = contentView.findViewById(R.id.value_input);
        // The signed flag lets the keyboard offer a minus sign; without it only digits can be
        // typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | (args.getBoolean("arg_signed") ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
        input.setText(String.valueOf(args.getInt("arg_value")));
        contentView.findViewById(R.id.save).setOnClickListener(v -> onSave(input.getText().toString()));
    }

    public final void onSave(String text) {
        Bundle args = requireArguments();
        int min = args.getInt("arg_min");
        int max = args.getInt("arg_max");
        Integer value;
        try {
            // Empty or non-numeric text, or a number beyond int range, throws here and becomes
            // null.
            value = Integer.valueOf(text);
        } catch (NumberFormatException e) {
            value = null;
        }
        // Bounds are inclusive: with min 0 and max 10, "10" is accepted while "11" or "abc" shows
        // a toast ending in "0 - 10".
        if (value == null || value < min || value > max) {
            ToastHelper.show(getString(R.string.value_from) + " " + min + " - " + max);
            return;
        }
        EventBus.getDefault().post(new NumberPickedEvent(args.getInt("arg_action"), value));
        dismiss();
    }
}
