/*
 * Chooses between two notification screens from intent extras. It shows the settings fragment when
 * an EfObject is present and otherwise a time condition editor, which needs both a time extra and
 * an action extra. With neither, it returns null.
 */
package pl.pelvovik.extafreenew.activities;

import androidx.fragment.app.Fragment;

import pl.nortara.managers.notification.NotificationListAction;
import pl.nortara.model.EfObject;

import unnamed.NotificationSettingsFragment;
import unnamed.TimeConditionFragment;

public class NotificationConfig extends SingleFragmentActivity {

    public static String argEfObject = "arg_ef_object";

    @Override
    public Fragment createFragment() {
        if (getIntent().hasExtra(argEfObject)){
            return NotificationSettingsFragment.newInstance((EfObject) getIntent().getSerializableExtra(argEfObject));
        } else if (getIntent().hasExtra("time_arg") && getIntent().hasExtra("action_arg")) {
            NotificationListAction.TimeCondition timeCondition = (NotificationListAction.TimeCondition) getIntent().getSerializableExtra("time_arg");
            // The -1 default is never used, because hasExtra has already confirmed that the action
            // extra exists.
            return TimeConditionFragment.newInstance(getIntent().getIntExtra("action_arg", -1), timeCondition );
        }

        return null;
    }
}
