package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import pl.nortara.model.FuncType;

/**
 * New temperature controller: the algorithm (thermostat, day and night, weekly) and a name. OK
 * posts IdName(function type code, name), which LogicalPresenter creates on the controller.
 */
public class AlgorithmDialog {

    public static AlertDialog create(Context context) {
        FuncType[] types = {FuncType.LOGIC_SIMPLE_TEMP, FuncType.LOGIC_DAILY_TEMP, FuncType.LOGIC_WEEKLY_TEMP};
        String[] labels = {context.getString(R.string.algorithm_simple), context.getString(R.string.algorithm_daily),
                context.getString(R.string.algorithm_weekly)};
        int[] chosen = {0};
        EditText name = new EditText(context);
        name.setHint(R.string.algorithm_name);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.algorithm_featuers)
                .setSingleChoiceItems(labels, 0, (dialog, which) -> chosen[0] = which)
                .setView(name)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Only an empty name is refused, as in AddLogicalDialog.
                    if (name.getText().toString().isEmpty()) {
                        Toast.makeText(context, R.string.category_name_alert, Toast.LENGTH_SHORT).show();
                    } else {
                        EventBus.getDefault().post(new IdName(types[chosen[0]].getValue(), name.getText().toString()));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
