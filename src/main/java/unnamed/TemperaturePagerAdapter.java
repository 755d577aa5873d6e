/*
 * Fragment pager for temperature schedules. Each page is a TemperatureScheduleFragment for the
 * same object and TemperatureJson, numbered from 1 and titled by WeekdayNames from its position.
 * The page count is 7, except for RBW22 and RPW22 temperature devices, which get a single page.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.logical.json.temperature.TemperatureJson;

public class TemperaturePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public Context context;
    public TemperatureJson temperatureJson;
    public EfObject efObject;

    public TemperaturePagerAdapter(Context context, EfObject efObject, FragmentManager fragmentManager, TemperatureJson temperatureJson) {
        // Behavior 1 is the FragmentStatePagerAdapter mode in which only the current fragment is
        // resumed.
        super(fragmentManager, 1);
        this.context = context;
        this.temperatureJson = temperatureJson;
        this.efObject = efObject;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 becomes day 1, so the fragments receive the numbers 1 to 7.
        return TemperatureScheduleFragment.newInstance(efObject, position + 1, temperatureJson);
    }

    @Override
    public int getCount() {
        if (efObject.getFuncType().equals(FuncType.TEMPERATURE_DEVICE)){
            // The cast relies on every TEMPERATURE_DEVICE object being a Device instance.
            DeviceModel model = ((Device)efObject).getModel();
            if(model.equals(DeviceModel.RBW22) || model.equals(DeviceModel.RPW22)){
                return 1;
            }
            return 7;
        }
        return 7;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return WeekdayNames.getDayName(position,context);
    }

}
