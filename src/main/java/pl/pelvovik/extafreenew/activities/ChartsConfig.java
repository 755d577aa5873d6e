/*
 * Opens a device chart screen. It reads an optional ConfigurationObject and a required EfObject
 * from the intent and hands both to the chart fragment.
 */
package pl.pelvovik.extafreenew.activities;

import androidx.fragment.app.Fragment;

import pl.nortara.managers.history.json.ConfigurationObject;
import pl.nortara.model.EfObject;

import unnamed.DeviceChartFragment;

public class ChartsConfig extends SingleFragmentActivity {

    public static String argEfObject = "arg_ef_object";
    public static String argConfiguration = "arg_configuration";

    @Override
    public Fragment createFragment() {

        // Stays null when no configuration extra was sent, so in that case the chart fragment
        // receives null for it.
        ConfigurationObject configurationObject = null;

        if (getIntent().hasExtra(argConfiguration)){
            configurationObject = (ConfigurationObject) getIntent().getSerializableExtra(argConfiguration);
        }

        if (getIntent().hasExtra(argEfObject)){
            EfObject object = (EfObject) getIntent().getSerializableExtra(argEfObject);
            return DeviceChartFragment.newInstance(object, configurationObject);
        }

        // Returns null when the EfObject extra is missing, even if a configuration was supplied.
        return null;
    }
}
