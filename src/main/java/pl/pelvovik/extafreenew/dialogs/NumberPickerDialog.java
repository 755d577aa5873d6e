/*
 * Lists 53 UTC offsets as labels and lets a NumberPicker scroll through them by index without
 * wrapping. The picker starts on GMT+00:00. Save passes the chosen label string to the parent
 * fragment, which must implement ConfigDateTimeView.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.Locale;

import pl.pelvovik.extafreenew.R;

import unnamed.ConfigDateTimeView;

/**
 * Picks the controller's time zone as a UTC offset in half hours (GMT-12:00 to GMT+14:00) and hands
 * its id ("GMT+hh:mm") to the parent ConfigDateTimeView.
 */
public class NumberPickerDialog extends DialogFragment {
    /**
     * Bounds are counted in half hours: -24 is -12:00 and 28 is +14:00, so the picker has 28 -
     * (-24) + 1 = 53 entries.
     */
    private static final int MIN_OFFSET = -24, MAX_OFFSET = 28;

    public static NumberPickerDialog newInstance() {
        return new NumberPickerDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = new String[MAX_OFFSET - MIN_OFFSET + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = zoneId(MIN_OFFSET + i);
        }
        NumberPicker picker = new NumberPicker(requireContext());
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setWrapSelectorWheel(false);
        // Index -MIN_OFFSET, which is 24, holds offset 0, so the picker opens on "GMT+00:00".
        picker.setValue(-MIN_OFFSET);
        return new AlertDialog.Builder(requireContext())
                .setView(picker)
                .setPositiveButton(R.string.save, (d, w) ->
                        ((ConfigDateTimeView) getParentFragment()).onTimeZoneSelected(labels[picker.getValue()]))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * For example, -7 gives 210 minutes and so "GMT-03:30", while 3 gives "GMT+01:30"; zero takes
     * the plus sign.
     */
    private static String zoneId(int halfHours) {
        int minutes = Math.abs(halfHours) * 30;
        return String.format(Locale.US, "GMT%s%02d:%02d", halfHours < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
