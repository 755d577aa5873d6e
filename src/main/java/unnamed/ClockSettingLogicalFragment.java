/*
 * Builds a day-tabbed pager from its arguments: newInstance stores a function with its
 * configuration, newInstanceForDevice stores only a device under another key, and onCreateView
 * picks whichever key is present and hands the object and configuration to
 * TemperaturePagerAdapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pl.nortara.model.EfObject;
import pl.nortara.model.logical.json.temperature.TemperatureJson;
import pl.pelvovik.extafreenew.activities.clock.ClockSettingActivity;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

/**
 * Weekly schedule of a temperature logic function (with its configuration) or of a temperature
 * receiver (without one): a tab per day, each page a TemperatureScheduleFragment.
 */
public class ClockSettingLogicalFragment extends BaseFragment {

    /**
     * Storing under argLogical is what makes onCreateView read the object as a function; the
     * device factory below uses argEfObject instead.
     */
    public static ClockSettingLogicalFragment newInstance(EfObject function, TemperatureJson config) {
        Bundle args = new Bundle();
        args.putSerializable(ClockSettingActivity.argLogical, function);
        args.putSerializable(ClockSettingActivity.argLogicalConfig, config);
        ClockSettingLogicalFragment fragment = new ClockSettingLogicalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ClockSettingLogicalFragment newInstanceForDevice(EfObject device) {
        Bundle args = new Bundle();
        args.putSerializable(ClockSettingActivity.argEfObject, device);
        ClockSettingLogicalFragment fragment = new ClockSettingLogicalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager, container, false);
        // A device comes without a configuration, so its pages load the receiver's own schedule.
        EfObject object = (EfObject) requireArguments().getSerializable(
                requireArguments().containsKey(ClockSettingActivity.argLogical) ? ClockSettingActivity.argLogical : ClockSettingActivity.argEfObject);
        // For a device no configuration key was stored, so this reads null and the adapter gets a
        // null configuration.
        TemperatureJson config = (TemperatureJson) requireArguments().getSerializable(ClockSettingActivity.argLogicalConfig);
        ViewPager pager = view.findViewById(R.id.viewPager);
        // The child fragment manager ties the day pages to this fragment's lifecycle rather than
        // the activity's.
        pager.setAdapter(new TemperaturePagerAdapter(getContext(), object, getChildFragmentManager(), config));
        ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(pager);
        return view;
    }
}
