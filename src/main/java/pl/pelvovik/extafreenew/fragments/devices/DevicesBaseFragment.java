/*
 * Abstract screen that lists devices in a swipe-to-refresh RecyclerView and reacts to callbacks
 * from a DevicesPresenter created in onCreate with this fragment as its DeviceEventListener.
 * Subclasses supply getFuncType2, which is passed to the presenter on each load request. onResume,
 * setUserVisibleHint and pull-to-refresh issue those requests, gated by the paused, autoRefresh,
 * pendingReload and skipLoad flags. Presenter results change the shared devices list, which is
 * handed to the adapter, and then notify the adapter. Other callbacks open dialogs in the child
 * fragment manager or start activities with Serializable extras.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.history.json.ConfigurationObject;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.receiver.conf.Configuration;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.notifications.DeviceNotification;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.AssignExternalElementActivity;
import pl.pelvovik.extafreenew.activities.ChartsConfig;
import pl.pelvovik.extafreenew.activities.NotificationConfig;
import pl.pelvovik.extafreenew.activities.ZoneManagementsActivity;
import pl.pelvovik.extafreenew.activities.clock.ClockSettingActivity;
import pl.pelvovik.extafreenew.activities.clock.ClockSettingActivityGCK;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesTransConfigActivity;
import pl.pelvovik.extafreenew.adapters.DevicesAdapter;
import pl.pelvovik.extafreenew.dialogs.AssignDeviceDialog;
import pl.pelvovik.extafreenew.dialogs.AssignUsersDialog;
import pl.pelvovik.extafreenew.dialogs.ChangeIconDialog;
import pl.pelvovik.extafreenew.dialogs.EditNameDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import pl.pelvovik.extafreenew.dialogs.HelpDialog;
import pl.pelvovik.extafreenew.dialogs.EfObjectAssignCategoryDialog;

import unnamed.AddDeviceDialog;
import unnamed.BaseDialog;
import unnamed.ChannelFormatter;
import unnamed.DeviceEventListener;
import unnamed.ErrorToaster;
import unnamed.FuncListener;
import unnamed.ItemSwipeCallback;
import unnamed.ItemSpacing;
import unnamed.AppSettings2;
import unnamed.DevicesPresenter;
import unnamed.UiAction;

public abstract class DevicesBaseFragment extends Fragment implements DeviceEventListener {

    @BindView(R.id.list_devices)
    RecyclerView mDevicesList;
    @BindView(R.id.swipe_container_devices_list)
    SwipeRefreshLayout mDevicesListRefreshLayout;
    @BindView(R.id.text_empty_list_devices)
    TextView mNoDevices;
    @BindView(R.id.fab_select_manage_devices)
    FloatingActionButton mDevicesFab;
    /**
     * Created in onCreate and set to null in onDestroy, so code that can run outside that span,
     * such as setUserVisibleHint, must check it for null.
     */
    public FuncListener presenter;
    /**
     * True from onPause until the next onResume; isBusy returns it, and onErrorMessage skips
     * dismissing dialogs while it is set.
     */
    public boolean paused = false;
    /**
     * Written only by setLoading; when false, onResume does not call setFuncEnabled.
     */
    public boolean autoRefresh = true;
    /**
     * When set, onResume calls presenter.onRefresh once and clears it.
     */
    public boolean pendingReload = false;
    /**
     * Set by onFlagChanged and cleared in onPause, so onResume skips its load only if the flag was
     * raised after the last pause; setUserVisibleHint also checks it.
     */
    public boolean skipLoad = false;
    /**
     * Holds the last value given to setSplashBusy, so onCreateView can restore the spinner on a
     * newly inflated view.
     */
    public boolean refreshing = false;
    /**
     * Replaced by a new empty list in every onCreateView; the list callbacks change it in place
     * and use its indices as adapter positions.
     */
    public List<EfObject> devices;
    public pl.pelvovik.extafreenew.adapters.DevicesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new DevicesPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_devices_tabs, container, false);
        // Fills the @BindView fields from rootView; the FAB is bound as optional and may stay
        // null, which the check below handles.
        ButterKnife.bind(this, rootView);

        if (mDevicesFab != null) {
            if (!AppSettings2.getInstance().canManageDevices()) {
                mDevicesFab.setVisibility(View.GONE);
                // The cast requires the FAB's parent to be a CoordinatorLayout; clearing the
                // behavior stops the layout from applying it to the hidden button.
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mDevicesFab.getLayoutParams();
                lp.setBehavior(null);
            } else {
                mDevicesFab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onFabClick();
                    }
                });
            }
        }

        mDevicesListRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the same presenter call as onResume; SwipeRefreshLayout shows its spinner
                // itself, and only setSplashBusy(false) turns it off.
                presenter.setFuncEnabled(getFuncType2(), false);
            }
        });

        // Must run before setupAdapter, which hands this list to the adapter.
        devices = new ArrayList();

        mDevicesListRefreshLayout.setRefreshing(refreshing);

        setupAdapter();

        mDevicesList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // On any finger lift in the list, the adapter gets confirmDelete(false); returning
                // false leaves scrolling and item clicks to the RecyclerView.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    adapter.confirmDelete(false);
                }
                return false;
            }
        });

        return rootView;

    }

    // Hook for subclasses that handle the FAB click.
    public void onFabClick() {
    }

    /**
     * Each call adds one more ItemSpacing decoration and one more ItemTouchHelper to the same
     * RecyclerView, so it is meant to run once per inflated view.
     */
    public void setupAdapter() {
        adapter = new DevicesAdapter(getActivity(), this, devices);
        mDevicesList.addItemDecoration(new ItemSpacing());
        mDevicesList.setAdapter(adapter);
        ItemSwipeCallback touchHelperCallback = new ItemSwipeCallback(adapter, true, false);
        new ItemTouchHelper(touchHelperCallback)
                .attachToRecyclerView(mDevicesList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is shut down before the reference is dropped; after this,
        // setUserVisibleHint sees null and skips loading.
        presenter.onDestroy();
        presenter = null;
        if ((mDevicesListRefreshLayout != null) && (mDevicesListRefreshLayout.isRefreshing())) {
            mDevicesListRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause clears skipLoad, so a flag raised before the pause does not block the load on
        // the next resume.
        paused = true;
        skipLoad = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order is presenter.onResume first, then a pending reload, then the regular load
        // unless autoRefresh is false or skipLoad is true; both reload paths can run on the same
        // resume.
        presenter.onResume();
        paused = false;
        if (pendingReload) {
            presenter.onRefresh();
            pendingReload = false;
        }
        if (autoRefresh && !skipLoad) {
            presenter.setFuncEnabled(getFuncType2(), false);
        }
    }

    /**
     * Neither calls super nor writes anything to outState, so flags and the devices list are not
     * saved across recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setLoading(boolean loading) {
        // Passing false turns off the load that onResume would otherwise request.
        autoRefresh = loading;
    }

    @Override
    public void setSplashBusy(boolean show) {
        Log.d("PROGRESS", "showProgress(" + show + "), isRefreshing = " + (mDevicesListRefreshLayout != null && mDevicesListRefreshLayout.isRefreshing()));
        refreshing = show;
        // The presenter may call this while no view is bound; refreshing is still stored above so
        // onCreateView can apply it later.
        if (mDevicesListRefreshLayout != null) {
            mDevicesListRefreshLayout.setRefreshing(show);
            mDevicesListRefreshLayout.invalidate();
        }
    }

    @Override
    public void onNameChanged(String newName) {
        HelpDialog dialog = HelpDialog.newInstance(newName);
        // Showing a dialog after the child manager has saved its state throws
        // IllegalStateException, so the dialog is dropped in that case; the same guard is used by
        // the other dialog callbacks.
        if (!getChildFragmentManager().isStateSaved()) {
            dialog.show(getChildFragmentManager(), dialog.getTag());
        }

    }

    @Override
    public void onConfigurationLoaded(EfObject object, ConfigurationObject conf) {

        // Skips opening the activity unless the fragment is both user-visible and resumed.
        if (!isActive()) {
            return;
        }

        Intent intent = new Intent(getActivity(), ChartsConfig.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ChartsConfig.argEfObject, object);
        bundle.putSerializable(ChartsConfig.argConfiguration, conf);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDeviceFullConfigured(Device device, boolean global, FullDeviceConfiguration fullDeviceConfiguration) {
        // Unlike onConfigurationLoaded, this path starts the activity without an isActive check.
        Intent intent = new Intent(getActivity(), DeviceConfigActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(DeviceConfigActivity.deviceArgKey, device);
        bundle.putBoolean(DeviceConfigActivity.globalArgKey, global);
        bundle.putSerializable(DeviceConfigActivity.configurationArgKey, fullDeviceConfiguration);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDeviceConfigured(Device device, Configuration configuration) {
    }


    @Override
    public void onFlagChanged(Boolean enabled) {
        skipLoad = enabled;
    }

    @Override
    public void onErrorMessage(String tag) {
        // dismiss commits a fragment transaction, so it is skipped while paused; a dialog found
        // under the tag is cast to AppCompatDialogFragment.
        if (!paused) {
            AppCompatDialogFragment dialog = (AppCompatDialogFragment) getChildFragmentManager().findFragmentByTag(tag);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onDeviceNotification(DeviceNotification n) {
        // Every Receiver and Sensor in the list receives the notification, not only the matching
        // one; only the item whose id and channel both match is redrawn. Example: for device 5
        // channel 2 and a list of receivers (5, ch1) and (5, ch2), both get onNotificationReceived
        // but only index 1 gets notifyItemChanged.
        if (devices != null) {
            for (int i = 0; i < devices.size(); i++) {
                EfObject dev = (EfObject) devices.get(i);
                if (dev instanceof Receiver) {
                    Receiver receiver = (Receiver) dev;
                    receiver.onNotificationReceived(n);
                    if (dev instanceof RpwRbwReceiver) {
                        RpwRbwReceiver rr = (RpwRbwReceiver) dev;
                        // The return ends the whole loop, so later items miss the notification and
                        // this item is not redrawn.
                        if (rr.isLockLogical() || rr.isChangingValue()) {
                            return;
                        }
                    }
                    if ((n.getDeviceId() == dev.getId()) && (n.getChannel() == receiver.getChannel())) {
                        // Receivers are not redrawn while the adapter reports an expanded item;
                        // sensors are redrawn regardless.
                        if (!adapter.isExpanded()) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                } else if (dev instanceof Sensor) {
                    Sensor sensor = (Sensor) dev;
                    sensor.onNotificationReceived(n);
                    if ((n.getDeviceId() == dev.getId()) && (n.getChannel() == sensor.getChannel())) {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void onDeviceItemsChanged(List deviceItems, Device device) {
        if (!getChildFragmentManager().isStateSaved()) {
            EfObjectAssignCategoryDialog.newInstance(device, deviceItems).show(getChildFragmentManager(), "AssignCategory");
        }

    }

    @Override
    public void onListUpdated(List list) {
        // Updates the contents in place rather than assigning a new list, because the adapter was
        // built with this same list object.
        devices.clear();
        devices.addAll(list);
        adapter.notifyDataSetChanged();
        if (devices.isEmpty()) {
            mNoDevices.setVisibility(View.VISIBLE);
        } else {
            mNoDevices.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeviceAdded(Device device) {
        // The list is never empty after the add, so this always hides the empty-list text.
        devices.add(device);
        adapter.notifyDataSetChanged();
        if (devices.isEmpty()) {
            mNoDevices.setVisibility(View.VISIBLE);
        } else {
            mNoDevices.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeviceDeleted(Device device) {
        // Replaces the matching entry with the given device rather than removing it. For SRM22,
        // SLR21 and SLN21 a match also needs an equal channel, and both objects are cast to
        // Receiver; other models take the first id match. A position of -1 means no match and no
        // redraw.
        int position = -1;
        for (int i = 0; i < devices.size(); i++) {
            if (((EfObject) devices.get(i)).getId() == device.getId()) {
                if (device.getModel() == DeviceModel.SRM22 || device.getModel() == DeviceModel.SLR21 || device.getModel() == DeviceModel.SLN21) {
                    if (((Receiver) devices.get(i)).getChannel() == ((Receiver) device).getChannel()) {
                        devices.set(i, device);
                        adapter.notifyItemChanged(i);
                        position = i;
                        break;
                    }
                } else {
                    devices.set(i, device);
                    position = i;
                    break;
                }
            }
        }
        if ((device.getModel() == DeviceModel.SRP22) && (device.getModel() == DeviceModel.SRM22)) {
            return;
        }

        if (position != -1) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible with a non-empty list, setFuncState is used; with an empty or null
        // list, setFuncEnabled is used, as in onResume.
        if ((presenter != null) && (isVisibleToUser) && (!skipLoad)) {
            if ((devices != null) && (!devices.isEmpty())) {
                presenter.setFuncState(getFuncType2(), true, false);
            } else {
                presenter.setFuncEnabled(getFuncType2(), false);
            }
        }
    }

    @Override
    public void onListLoaded(List itemsList) {

        // Every item must be a Device; positions come from devices.indexOf and are -1 for devices
        // not in this fragment's list. The branches are tested in order, so the first match wins.
        // Example: an RGT01 not yet flagged is kept with a toast and flagged; on a later load the
        // flagged RGT01 reaches the remove branch. A flagged RBW21 fails its own branch and falls
        // through to the final remove.
        for (Device device : (List<Device>) itemsList) {
            if (device.getModel() == DeviceModel.ROP22 || device.getModel() == DeviceModel.SRM22 || device.getModel() == DeviceModel.ROM24 ||
                    device.getModel() == DeviceModel.SLR21 || device.getModel() == DeviceModel.ROB21 || device.getModel() == DeviceModel.SLN21 ||
                    device.getModel() == DeviceModel.RCT21 || device.getModel() == DeviceModel.RCW21) {
                adapter.removeDuplicatesOf(devices.indexOf(device));
            } else if (device.getModel() == DeviceModel.RGT01 && !device.isRemoveSensor()) {
                device.setRemoveSensor(true);
                ((RGT01Receiver) device).setWaitingForSynchro(true);
                Toast.makeText(getContext(), R.string.text_sensor_not_supported, Toast.LENGTH_LONG).show();

            } else if ((device.getModel() == DeviceModel.RBW21 || device.getModel() == DeviceModel.RBW22 || device.getModel() == DeviceModel.RBW23 || device.getModel() == DeviceModel.RGT21) && !device.isRemoveSensor()) {
                device.setRemoveSensor(true);
                ((RpwRbwReceiver) device).setWaitingForSynchro(true);
                Toast.makeText(getContext(), R.string.receiver_not_supported_app, Toast.LENGTH_LONG).show();
            } else if (device.getModel() == DeviceModel.RGT01) {
                adapter.remove(devices.indexOf(device));
            } else if ((device.getModel() == DeviceModel.RCM21 || device.getModel() == DeviceModel.RCR21 || device.getModel() == DeviceModel.RCZ21 ||
                    device.getModel() == DeviceModel.RCK21) && device.isPaired() && !device.isPowered() && !device.isRemoveSensor()) {
                device.setRemoveSensor(true);
                Toast toast = (device.getModel() == DeviceModel.RCK21) ? Toast.makeText(getContext(), R.string.text_device_no_longer_supported_sync, Toast.LENGTH_LONG)
                        : Toast.makeText(getContext(), R.string.text_sensor_not_supported_textless, Toast.LENGTH_LONG);
                toast.show();
            } else if (device.getModel() == DeviceModel.RCM21 || device.getModel() == DeviceModel.RCR21) {
                adapter.removeDuplicatesOf(devices.indexOf(device));
            } else {
                adapter.remove(devices.indexOf(device));
            }

        }

        // One full redraw after all removals, so positions do not need per-item notifications.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeviceSelected(Device device) {
        HelpDialog dialog;
        // Unpaired devices get pairing help, paired but unpowered ones get power and channel help,
        // and other devices get channel info; RCK21 has its own texts in the first two cases.
        if (!device.isPaired()) {
            dialog = (device.getModel() == DeviceModel.RCK21) ? HelpDialog.newInstanceWithTitle(getResources().getString(R.string.receiver_not_paired), getResources().getString(R.string.paired_action_info_rck21))
                    : HelpDialog.newInstanceWithTitle(getResources().getString(R.string.receiver_not_paired), getResources().getString(R.string.paired_action_info));
        } else if (!device.isPowered()) {
            dialog = (device.getModel() == DeviceModel.RCK21) ? HelpDialog.newInstanceWithTitle(getResources().getString(R.string.check_power_supply), getResources().getString(R.string.choose_channel2_info))
                    : HelpDialog.newInstanceWithTitle(getResources().getString(2132017419), getResources().getString(R.string.choose_channel_info));
        } else {
            dialog = HelpDialog.newInstanceWithTitle(getResources().getString(R.string.check_power_supply), getResources().getString(R.string.channel_info));
        }

        if (!getChildFragmentManager().isStateSaved()) {
            dialog.show(getChildFragmentManager(), "HelpDialogTag");
        }

        // The dialog is dismissed after 6000 ms, that is 6 s, if it is still shown then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isAdded is false if the dialog was never shown because the state was saved, or
                // if it has already been closed; dismissAllowingStateLoss does not throw if the
                // state has been saved by then.
                if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        }, 6000);

    }

    @Override
    public void onObjectAction(EfObject object, UiAction action, Bundle bundle) {
        BaseDialog dialog = null;
        switch (action) {
            case DIALOG_CHANGE_NAME:
                dialog = EditNameDialog.newInstance(object);
                break;
            case DIALOG_CHANGE_ICON:
                dialog = ChangeIconDialog.withDevice((Device) object);
                break;
            case DIALOG_CHANGE_REMOVE:
                dialog = EditObjectDeleteDialog.newObjectInstance(object);
                break;
            // Starts the activity and then runs on into default, which returns, so no dialog is
            // shown for this action.
            case DEVICE_CONFIG_TRANSMITTER: {
                Intent intent = new Intent(getActivity(), DevicesTransConfigActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                startActivity(intent);
            }
            default:
                // Actions without a case here, and the transmitter action above, leave the method
                // before the dialog check.
                return;
        }
        if (dialog != null) {
            dialog.show(getChildFragmentManager(), dialog.getTag());
        }
    }

    @Override
    public void onDeviceListsUpdated(List categories, List subCategories, Device rootDevice) {
        if (!getChildFragmentManager().isStateSaved()) {
            AssignUsersDialog.newUsersDialog(categories, subCategories, rootDevice).show(getChildFragmentManager(), "AssignUsers");
        }
    }

    @Override
    public void onTabChanged(int position) {
        ((EfObject) devices.get(devices.size() - 1)).setId(position);
        DevicesMainFragment mainFragment = (DevicesMainFragment) getParentFragment();
        mainFragment.notifyAdapter();
    }

    @Override
    public void onDeviceListRefreshed(List devices, Device device) {
        if (!getChildFragmentManager().isStateSaved()) {
            // The devices parameter here shadows the field; the dialog receives the list passed in
            // by the caller.
            AssignDeviceDialog editDialogFragment = AssignDeviceDialog.newInstance(DevicesActivity.modeDevice, devices, device);
            editDialogFragment.show(getChildFragmentManager(), AssignDeviceDialog.class.getName());
        }
    }

    @Override
    public void onGckReceiverUpdated(GCK01Receiver gckReceiver) {
        Intent intent = new Intent(getActivity(), ClockSettingActivityGCK.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ClockSettingActivityGCK.argSensor, gckReceiver);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void onRgtReceiverUpdated(RGT01Receiver rgtReceiver) {
        Intent intent = new Intent(getActivity(), ClockSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ClockSettingActivity.argSensor, rgtReceiver);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean isActive() {
        // Both conditions must hold; callbacks that start activities use this to avoid launching
        // while hidden or paused.
        return getUserVisibleHint() && isResumed();
    }

    @Override
    public void onObjectAdded(EfObject object) {

        if (!isActive()) {
            return;
        }

        Intent intent = new Intent(getActivity(), AssignExternalElementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AssignExternalElementActivity.argEfObject, object);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onObjectRemoved(EfObject object) {
        // Needs not paused, visible hint plus resumed, and the view shown on screen before opening
        // notification settings.
        if ((!isBusy()) && isActive() && isVisible()) {
            Intent intent = new Intent(getActivity(), NotificationConfig.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(NotificationConfig.argEfObject, object);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public boolean isBusy() {
        return paused;
    }

    @Override
    public void onObjectStateChanged(EfObject object, Boolean controls) {
        if (!isActive()) {
            return;
        }
        Intent intent = new Intent(getActivity(), ZoneManagementsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ZoneManagementsActivity.argEfObject, object);
        bundle.putBoolean(ZoneManagementsActivity.argControls, controls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDeviceDetailsShown(Device device) {
        // This local list shadows the field and holds just the one device sent to DeviceManager.
        List<Device> devices = new ArrayList<Device>();
        devices.add(device);
        DeviceManager.getSelectedDevice(devices, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List itemsList) {

                // Both branches build a new list by casting each formatted element to Device;
                // streams are used only on API 24 and later, where java.util.stream is available.
                List<Device> deviceList = new ChannelFormatter().format(itemsList, true, false);
                List<Device> deviceList2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    deviceList2 = (deviceList.stream()
                            .map(device -> (Device) device)
                            .collect(Collectors.toList()));
                } else {
                    deviceList2 = new ArrayList<>();
                    for (Device device : deviceList) {
                        Device device2 = device;
                        deviceList2.add(device2);
                    }
                }

                // The response may arrive after the fragment has detached, and requireContext
                // throws when it is not attached, so isAdded is checked first.
                if (isAdded() && !getChildFragmentManager().isStateSaved()) {
                    AddDeviceDialog addDeviceDialog = AddDeviceDialog.newInstanceWithTitle(deviceList2, true, requireContext().getString(R.string.add_devices));
                    addDeviceDialog.show(getChildFragmentManager(), "HouseAddEfObjectTag");
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error e) {
                ErrorToaster.showErrorMessage(e);
            }
        });
    }

    @Override
    public void showFabIfHidden() {
        // Does nothing when the FAB is absent from the layout or already shown.
        if ((mDevicesFab != null) && (!mDevicesFab.isShown())) {
            mDevicesFab.show();
        }
    }

    /**
     * Selects the function type sent to the presenter on every load request made by this class.
     */
    public abstract FuncType getFuncType2();

    @Override
    public void onListPageLoaded(int deviceId, List pageDevices) {
        // Fills the list entries whose id equals deviceId with page items, in order, until the
        // page runs out. Example: ids [3, 7, 3, 3], deviceId 3 and page [a, b] give [a, 7, b, 3];
        // extra page items are ignored.
        int dataSetIndex = 0;
        for (int i = 0; i < devices.size(); i++) {
            if ((((EfObject) devices.get(i)).getId() == deviceId) && (dataSetIndex < pageDevices.size())) {
                devices.set(i, (EfObject) pageDevices.get(dataSetIndex));
                dataSetIndex++;
            }
        }

        // The list is changed on the calling thread, but the adapter notification is posted to the
        // main looper because RecyclerView must be updated on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });

    }
}
