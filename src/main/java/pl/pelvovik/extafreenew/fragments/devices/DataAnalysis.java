/*
 * Shows one device in a two-tab pager, a parameters tab and a history tab. newInstance stores the
 * Device in the fragment arguments, and onCreateView reads it back, binds the views, builds the
 * tabs through setupViewPager and writes the device name into the header. The device model and the
 * app-wide history setting decide which fragment fills each tab, and every tab receives the same
 * Device under "rog_event_arg".
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DataActivityEnergyMeter;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.views.NonSwipeableViewPager;

import unnamed.AppSettings;
import unnamed.HistoryDisabledFragment;
import unnamed.MeterHistoryChartFragment;
import unnamed.RogHistoryChartFragment;
import unnamed.TabPagerAdapter;
import unnamed.TaskStack;

public class DataAnalysis extends BaseFragment {

    /**
     * Read from the arguments in onCreateView; setupViewPager dereferences it, so it must be set
     * before the pager is built.
     */
    public Device device;

    @BindView(R.id.device_name_header)
    TextView mDeviceName;

    @BindView(R.id.viewPager)
    NonSwipeableViewPager mViewPager;
    @BindView(R.id.viewPagerTab)
    SmartTabLayout mViewPagerTab;

    /**
     * Tab index that setupViewPager selects; onPause stores the visible tab here, and onCreateView
     * resets it to 0 for every new view.
     */
    public int currentPage;

    /**
     * Stores the Device as a Serializable under DataActivityEnergyMeter.receiverKey, the same key
     * onCreateView reads, so a recreated fragment finds it again.
     */
    public static DataAnalysis newInstance(Device device) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(DataActivityEnergyMeter.receiverKey, device);
        DataAnalysis fragment = new DataAnalysis();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setupViewPager(){
        TabPagerAdapter adapter;

        TaskStack.Builder builder = TaskStack.create(getContext());
        Bundle extras = new Bundle();
        extras.putSerializable("rog_event_arg", device);

        // ROG21 devices get a chart tab; every other model gets the DataFragmentMEM21 summary,
        // which reads this same bundle entry as an EnergyMeter.
        if (device.getModel() != DeviceModel.ROG21) {
            builder.addFromResourceWithExtras(R.string.tab_devices_parameters_label, DataFragmentMEM21.class, extras);
        } else {
            builder.addFromResourceWithExtras(R.string.tab_devices_parameters_label, DeviceChartData.class, extras);
        }
        // When history is off a placeholder fragment still fills the second tab, so there are two
        // tabs either way.
        if(AppSettings.getInstance().isHistoryAvailable()) {
            builder.addFromResourceWithExtras(R.string.devices_history_header, device.getModel()!= DeviceModel.ROG21 ? MeterHistoryChartFragment.class:RogHistoryChartFragment.class, extras);
        } else {
            builder.addFromResourceWithExtras(R.string.devices_history_header, HistoryDisabledFragment.class, extras);
        }

        adapter = new TabPagerAdapter(getChildFragmentManager(), builder.build());
        adapter.notifyDataSetChanged();
        mViewPager.setAdapter(adapter);
        mViewPagerTab.setViewPager(mViewPager);
        // Selects the saved tab without a scroll animation.
        mViewPager.setCurrentItem(currentPage, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_analysis, container, false);
        // Views must be bound before setupViewPager, which uses the pager and the tab strip.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            device = (Device) getArguments().getSerializable(DataActivityEnergyMeter.receiverKey);
        }

        currentPage = 0;
        setupViewPager();
        mDeviceName.setText(device.getName());
        return view;
    }

    @Override
    public void onPause(){
        super.onPause();
        currentPage = mViewPager.getCurrentItem();
    }

    @Override
    public void onResume(){
        super.onResume();
        Log.e("DataFragment", "on Resume FRAGMENT!");
    }
}
