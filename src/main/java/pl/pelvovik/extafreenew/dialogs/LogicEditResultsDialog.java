/*
 * Shows a two-entry menu titled with the scene name from its arguments. The first entry asks the
 * parent fragment to edit a scene. The second entry clears the results in the parent and then
 * posts ResultsDialogEvent on the default EventBus.
 */
package pl.pelvovik.extafreenew.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import pl.pelvovik.extafreenew.R;

import androidx.appcompat.app.AppCompatDialogFragment;
import unnamed.LogicEditView;
import unnamed.ResultsDialogEvent;
import de.greenrobot.event.EventBus;

/**
 * Menu of the scene result of a logic function (child of its results tab): edit the scene, or
 * remove it from the results, which reports ResultsDialogEvent to the tab's presenter.
 */
public class LogicEditResultsDialog extends AppCompatDialogFragment {

    public static final String TAG = "LogicEditResultsDialog";

    public static LogicEditResultsDialog newInstance(String sceneName) {
        Bundle args = new Bundle();
        args.putString("scene_name", sceneName);
        LogicEditResultsDialog dialog = new LogicEditResultsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog must be shown as a child of a fragment that implements LogicEditView; any
        // other parent fails this cast when the dialog is created.
        LogicEditView view = (LogicEditView) getParentFragment();
        String[] items = {getString(R.string.scene_menu_edit), getString(R.string.delete)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("scene_name"))
                .setItems(items, (dialog, which) -> {
                    // which follows the order of items: 0 is edit and 1 is delete.
                    if (which == 0) {
                        view.editScene(0);
                    } else {
                        // The view is cleared before the event is posted, so subscribers see the
                        // results already emptied.
                        view.clearResults();
                        EventBus.getDefault().post(new ResultsDialogEvent());
                    }
                })
                .create();
    }
}
