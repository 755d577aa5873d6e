/*
 * Shows a logic function's name as the title and three lines of counts, each formatted from a
 * string resource. The counts are packed into a single int array in the arguments and read back by
 * fixed index, so the constructor and the reader must agree on their order.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pl.pelvovik.extafreenew.R;

/**
 * Summary of a logic function: its name over the numbers of its conditions, results and
 * transmitters.
 */
public class LogicFunctionsInfoDialog extends DialogFragment {

    public static LogicFunctionsInfoDialog newInstance(String name, int conditions, int results, int transmitters) {
        Bundle args = new Bundle();
        args.putString("name", name);
        // The order is fixed as conditions, results, transmitters; onCreateDialog reads indexes 0,
        // 1 and 2 in that same order.
        args.putIntArray("counts", new int[]{conditions, results, transmitters});
        LogicFunctionsInfoDialog dialog = new LogicFunctionsInfoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int[] counts = requireArguments().getIntArray("counts");
        // Each count fills its own formatted resource string, and the three lines are joined with
        // newlines.
        String message = getString(R.string.logic_info_conditions, counts[0]) + "\n"
                + getString(R.string.logic_info_results, counts[1]) + "\n"
                + getString(R.string.logic_info_transmitters, counts[2]);
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("name"))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
