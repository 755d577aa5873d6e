/*
 * Hosts the zone management fragment for one EfObject taken from the intent, together with a
 * boolean flag that defaults to false.
 */
package pl.pelvovik.extafreenew.activities;

import androidx.fragment.app.Fragment;

import pl.nortara.model.EfObject;
import pl.pelvovik.extafreenew.fragments.devices.ZoneManagementsFragment;

/**
 * Aktywność zarządzania strefami
 */
public class ZoneManagementsActivity extends SingleFragmentActivity {

    public static String argEfObject = "arg_ef_object";
    public static String argControls = "arg_controls";

    @Override
    public Fragment createFragment() {
        // Remains false unless the controls extra is present and holds true.
        boolean controlType = false;
        if (getIntent().hasExtra(argControls)){
            controlType = getIntent().getBooleanExtra(argControls, false);
        }

        if (getIntent().hasExtra(argEfObject)){
            EfObject object = (EfObject) getIntent().getSerializableExtra(argEfObject);
            return ZoneManagementsFragment.newInstance(object, controlType);
        }

        // Returns null when the intent has no object extra, whatever the flag holds.
        return null;
    }


}
