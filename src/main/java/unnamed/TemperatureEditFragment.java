/*
 * A form screen for editing a temperature logical function. The function arrives in the fragment's
 * arguments, and onCreateView asks the presenter to load its configuration. onDataLoaded stores
 * that configuration, builds two tabs that share it, and keeps its string form as a baseline.
 * Every edit callback changes temperatureJson in place and then calls updateSaveState, which
 * broadcasts the configuration on the EventBus and arms the save button only when the
 * configuration differs from the baseline and has both input and output devices. These callbacks
 * rely on onDataLoaded having run first, because they dereference temperatureJson and
 * originalJson.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.LomReceiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.logical.json.temperature.Devices;
import pl.nortara.model.logical.json.temperature.TemperatureJson;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

/**
 * Fragment that presents Temperature form
 */
public class TemperatureEditFragment extends BaseFragment implements TemperatureView {

    public LogicalFunction logicalFunction;
    public TemperaturePresenter presenter;
    public FragmentBinding binding;

    public TemperatureJson temperatureJson;
    public String originalJson;

    public static TemperatureEditFragment newInstance(EfObject logicalFunction) {
        TemperatureEditFragment fragment = new TemperatureEditFragment();

        Bundle extras = new Bundle();
        // onCreate reads the function back under this same key, and setupTabs passes it on to the
        // tabs under it too.
        extras.putSerializable("logical_event_arg", logicalFunction);
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments logicalFunction stays null, so no name is shown and no configuration
        // is loaded.
        if(getArguments() != null) {
            logicalFunction = (LogicalFunction) getArguments().getSerializable("logical_event_arg");
        }

        presenter = new TemperaturePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBinding.inflate(inflater, container, false);

        presenter.start();

        if (logicalFunction != null) {
            binding.nameText.setText(logicalFunction.getName());
        }

        // Pull-to-refresh is turned off; the swipe layout serves only as the loading spinner that
        // setLoading drives.
        binding.swipeRefresh.setEnabled(false);

        if (logicalFunction != null) {
            presenter.loadConfiguration(logicalFunction.getId());
        }

        bindViews();

        return binding.getRoot();
    }

    public void bindViews() {
        // These fields are inherited and are filled from the header of the inflated binding.
        this.mConnectionIcon  = this.binding.header.connectionIcon; // header
        this.mUserIcon        = this.binding.header.userIcon;
        this.mNotificationIcon = this.binding.header.notificationIcon;
        this.mBackIcon        = this.binding.header.backIcon;
        this.mHomeIcon        = this.binding.header.homeIcon;
        this.mBackLayout      = this.binding.header.backLayout;
    }

    @Override
    public void dismiss() {
        Toast.makeText(requireContext(), getString(R.string.save_success), Toast.LENGTH_SHORT).show();
        requireActivity().finish();
    }

    @Override
    public void onValueChanged(int value, int configValueKey) {
        // Changing either range bound clamps the four set points; the other keys only store the
        // value.
        switch (ValueKeyResolver.resolve(configValueKey)) {
            case T0:
                this.temperatureJson.setT0(value);
                break;
            case T1:
                this.temperatureJson.setT1(value);
                break;
            case T2:
                this.temperatureJson.setT2(value);
                break;
            case T3:
                this.temperatureJson.setT3(value);
                break;
            case HYSTERESIS:
                this.temperatureJson.setHysteresis(value);
                break;
            case RANGE_MIN:
                this.temperatureJson.setRange_min(value);
                // For example, with range_min raised to 10 and T1 at 8, T1 becomes 10.
                clampRanges();
                break;
            case RANGE_MAX:
                this.temperatureJson.setRange_max(value);
                clampRanges();
                break;
        }
        updateSaveState();
    }

    @Override
    public void onTimeChanged(String time, int change) {
        switch (change){
            // Code 3 sets the day time, and any other code sets the night time.
            case 3:
                this.temperatureJson.setTime_day(time);
                break;
            default:
                this.temperatureJson.setTime_night(time);
                break;
        }

        this.updateSaveState();
    }

    @Override
    public void onDataLoaded(TemperatureJson configuration) {
        this.temperatureJson = configuration;
        setLoading(false);
        setupTabs(configuration);
        // The baseline is taken from the just-loaded configuration. If the user edits a value and
        // then restores it, the strings match again and saving is disabled.
        this.originalJson = this.temperatureJson.toString();
    }

    @Override
    public void onInputDevicesChosen(List<Sensor> sensors) {
        List<Devices> deviceInput = new ArrayList<>();
        // Only the first sensor is used, and it replaces the whole input list. An empty list
        // throws IndexOutOfBoundsException.
        deviceInput.add(new Devices(sensors.get(0).getId(), sensors.get(0).getChannel(), sensors.get(0).getName(), sensors.get(0).getIcon(), sensors.get(0).getModel()));
        this.temperatureJson.setDevice_in(deviceInput);
        this.updateSaveState();
    }

    @Override
    public void onOutputDevicesAdded(List<Receiver> receivers) {
        // The work is done on a copy, so the configuration's list is left unchanged if the size
        // limit below rejects the batch.
        List<Devices> devices = this.temperatureJson.getDevice_out() != null
                ? new ArrayList<>(this.temperatureJson.getDevice_out()) : new ArrayList<>();

        boolean unique;
        for(Receiver device : receivers) {
            // For LOM21 devices the channel name is the text before the first "[", so "Lamp [2]"
            // gives "Lamp ". The cast expects every LOM21 device to be a LomReceiver.
            if(device.getModel() == DeviceModel.LOM21) {
                // LOM21 channel name is the part of the name before "["
                String name = device.getName().split("\\[")[0];
                ((LomReceiver) device).setChannelName(name);
            }
            // unique becomes true when an existing output entry has the same toString as the
            // receiver, and the receiver is then skipped. Duplicates within the incoming list
            // itself are not checked against each other.
            unique = false;
            if (this.temperatureJson.getDevice_out() != null) {
                for (Devices deviceInList : this.temperatureJson.getDevice_out()) {
                    if (deviceInList.toString().equals(device.toString())) {
                        unique = true;
                    }
                }
                if (!unique) {
                    devices.add(new Devices(device.getId(), device.getChannel(), device.getName(), device.getIcon(), device.getDefaultModel()));
                }
            } else {
                devices.add(new Devices(device.getId(), device.getChannel(), device.getName(), device.getIcon(), device.getDefaultModel()));
            }
        }

        // The limit is five: if the merged list is larger, the whole batch is rejected. For
        // example, 4 existing devices plus 2 new ones gives 6, so none are added.
        if(devices.size() > 5) {
            Toast.makeText(requireContext(), getString(R.string.devices_limit), Toast.LENGTH_SHORT).show();
        } else {
            this.temperatureJson.setDevice_out(devices);
        }

        this.updateSaveState();
    }

    @Override
    public void onOutputDeviceAdded(Devices device) {
        List<Devices> devices = new ArrayList<>();
        this.temperatureJson.setDevice_in(devices);

        this.updateSaveState();
    }

    @Override
    public void onOutputDeviceRemoved(Devices device) {
        // Removal uses Devices.equals on the configuration's own list and changes that list in
        // place.
        List<Devices> devices = this.temperatureJson.getDevice_out();
        devices.remove(device);
        this.temperatureJson.setDevice_out(devices);

        this.updateSaveState();
    }

    @Override
    public void onInverseChanged(boolean inverse) {
        this.temperatureJson.setInverse(inverse);
        this.updateSaveState();
    }

    @Override
    public void setLoading(boolean loading) {
        this.binding.swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is torn down after the fragment's own teardown.
        this.presenter.onDestroy();
    }

    public final void setupTabs(TemperatureJson conf) {
        Bundle bundle = new Bundle();
        // Both tabs get the same bundle, which holds the function and the loaded configuration.
        bundle.putSerializable("logical_event_arg", this.logicalFunction);
        bundle.putSerializable("logical_config_arg", conf);

        TaskStack.Builder builder = TaskStack.create(requireContext());

        builder.addFromTextWithExtras(getResources().getString(R.string.logical_event_tab_item_time_settings), LogicalConditionFragment.class, bundle);
        builder.addFromTextWithExtras(getResources().getString(R.string.logical_event_tab_item_devices_settings), LogicalReceiversFragment.class, bundle);

        TabAdapter adapter = new TabAdapter(getChildFragmentManager(), builder.build());

        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);

        // Clicking a tab jumps straight to its page, with no animation.
        binding.tabLayout.setOnTabClickListener(this::selectPage);

        binding.saveButton.setVisibility(View.VISIBLE);

        // conf is the same object that onDataLoaded stored in temperatureJson, so a save sends
        // every edit the callbacks have made to it since loading.
        binding.saveButton.setOnClickListener(view -> onSaveClicked(conf, view));
    }

    public final void onSaveClicked(TemperatureJson config, View view) {
        // The button's selected state, set by updateSaveState, acts as its enabled flag, so a
        // click while it is unselected does nothing.
        if(binding.saveButton.isSelected()) {
            setLoading(true);
            System.out.println("SAVE!");
            presenter.save(logicalFunction.getId(), logicalFunction.getFuncType(), config);
        }
    }

    public final void clampRanges() {
        // Each set point is raised to range_min and then lowered to range_max. If min exceeds max,
        // the value ends at max: with min 20, max 15 and T0 10, T0 becomes 20 and then 15.
        if (this.temperatureJson.getT0() < this.temperatureJson.getRange_min()) {
            this.temperatureJson.setT0(this.temperatureJson.getRange_min());
        }
        if (this.temperatureJson.getT0() > this.temperatureJson.getRange_max()) {
            this.temperatureJson.setT0(this.temperatureJson.getRange_max());
        }

        if (this.temperatureJson.getT1() < this.temperatureJson.getRange_min()) {
            this.temperatureJson.setT1(this.temperatureJson.getRange_min());
        }
        if (this.temperatureJson.getT1() > this.temperatureJson.getRange_max()) {
            this.temperatureJson.setT1(this.temperatureJson.getRange_max());
        }

        if (this.temperatureJson.getT2() < this.temperatureJson.getRange_min()) {
            this.temperatureJson.setT2(this.temperatureJson.getRange_min());
        }
        if (this.temperatureJson.getT2() > this.temperatureJson.getRange_max()) {
            this.temperatureJson.setT2(this.temperatureJson.getRange_max());
        }

        if (this.temperatureJson.getT3() < this.temperatureJson.getRange_min()) {
            this.temperatureJson.setT3(this.temperatureJson.getRange_min());
        }
        if (this.temperatureJson.getT3() > this.temperatureJson.getRange_max()) {
            this.temperatureJson.setT3(this.temperatureJson.getRange_max());
        }
    }

    // Saving is allowed only when the configuration changed and has both input and output devices.
    public final void updateSaveState() {
        // The current configuration is broadcast on every update, whatever the save state.
        EventBus.getDefault().post(new TemperatureHolder(temperatureJson));

        boolean deviceOut = this.temperatureJson.getDevice_out() != null && !this.temperatureJson.getDevice_out().isEmpty();
        boolean deviceIn = this.temperatureJson.getDevice_in() != null && !this.temperatureJson.getDevice_in().isEmpty();

        // A change is detected by comparing string forms, so the test depends on
        // TemperatureJson.toString covering every edited field.
        if (!this.originalJson.equals(this.temperatureJson.toString()) && deviceOut && deviceIn) {
            this.binding.saveButton.setSelected(true);
            EventBus.getDefault().post(new SaveStateEvent2(true));
        } else {
            this.binding.saveButton.setSelected(false);
            EventBus.getDefault().post(new SaveStateEvent2(false));
        }
    }

    private void selectPage(int pageIndex) {
        this.binding.viewPager.setCurrentItem(pageIndex, false);
    }
}
