/*
 * Shows the zones of one LOM receiver in a pull-to-refresh list and lets the user rename channels,
 * change their icon, pair them, assign a category or change a zone's mode. The receiver comes
 * serialized in the arguments that newInstance builds and is read in onCreate. It is reloaded from
 * the server in onResume, on pull-to-refresh and after every change, and each reload rebuilds the
 * list adapter from the receiver's zone list. Dialog choices, renames, icon changes and zone-state
 * events arrive over EventBus, which is registered in onCreateView and unregistered in
 * onDestroyView, so these events reach the fragment only while its view exists.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.category.CategoryManager;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.LomReceiver;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.ChartsConfig;
import pl.pelvovik.extafreenew.activities.ZoneManagementsActivity;
import pl.pelvovik.extafreenew.activities.devices.DeviceAssignedTransmittersActivity;
import pl.pelvovik.extafreenew.activities.house.HouseActivity;
import pl.pelvovik.extafreenew.dialogs.AssignDeviceDialog;
import pl.pelvovik.extafreenew.dialogs.ChangeIconDialog;
import pl.pelvovik.extafreenew.dialogs.EditNameDialog;
import pl.pelvovik.extafreenew.dialogs.EfObjectAssignCategoryDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.ActionDialog;
import unnamed.AppSettings2;
import unnamed.BaseDialog;
import unnamed.BindingInitializer;
import unnamed.DeviceDialogAction;
import unnamed.DeviceIconEvent;
import unnamed.DeviceRenameEvent;
import unnamed.ErrorToaster;
import unnamed.LomStateEvent;
import unnamed.MainLayoutBinding;
import unnamed.FragmentZoneManagementsBinding;
import unnamed.UiAction;
import unnamed.ZoneAdapter;
import unnamed.ZoneController;
import de.greenrobot.event.EventBus;

/**
 * Implements ZoneController so that the zone adapter, which is handed this fragment, can call back
 * into editZoneName and setZoneMode.
 */
public class ZoneManagementsFragment extends BaseFragment implements ZoneController {

    /**
     * Null until onCreateView inflates the layout.
     */
    @Nullable
    public FragmentZoneManagementsBinding binding;
    /**
     * Set from the arguments in onCreate and replaced by the first element of each successful
     * reload; editZoneName also writes the picked channel's name and number into it before
     * wrapping it in dialog actions.
     */
    @Nullable
    public LomReceiver channelDevice;
    /**
     * Copied from the argument stored under argControls.
     */
    public Boolean showBackButton;

    /**
     * The object must be a LomReceiver, because onCreate casts it back to that type.
     */
    public static ZoneManagementsFragment newInstance(EfObject efObject, Boolean showBackButton) {
        Bundle args = new Bundle();
        args.putBoolean(ZoneManagementsActivity.argControls, showBackButton);
        args.putSerializable(ChartsConfig.argEfObject, efObject);
        ZoneManagementsFragment fragment = new ZoneManagementsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reload callbacks can arrive after the fragment has been detached, and requireContext would
     * throw then, so the rebuild is skipped; building the adapter also ends the refresh spinner.
     */
    private void setZoneAdapter() {
        if (!isAdded()) {
            return;
        }
        ZoneAdapter adapter = new ZoneAdapter(channelDevice.getZoneList(), requireContext(), this, getChildFragmentManager());
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshing(false);
    }

    private void setupRefresh() {
        // Each pull-to-refresh runs a full server reload of the receiver.
        binding.refreshLayout.setOnRefreshListener(this::loadSelectedDevice);
    }

    /**
     * Copies the shared header views into fields inherited from BaseFragment, so the base class
     * can drive the connection, notification and navigation icons.
     */
    private void bindHeaderIcons() {
        MainLayoutBinding mainLayoutBinding = binding.includedBinding;
        mConnectionIcon = mainLayoutBinding.connectionIcon;
        mNotificationIcon = mainLayoutBinding.notificationIcon;
        mBackIcon = mainLayoutBinding.backIcon;
        mHomeIcon = mainLayoutBinding.homeIcon;
        mBackLayout = mainLayoutBinding.backLayout;
        mUserIcon = mainLayoutBinding.userIcon;
    }

    public void setRefreshing(boolean refreshing) {
        binding.refreshLayout.setRefreshing(refreshing);
    }

    /**
     * Routes a dialog action for a device. Assignment, the assigned-transmitter list and category
     * assignment each start their own flow and return early. DIALOG_CHANGE_ICON opens the icon
     * dialog, and every other action, including DIALOG_CHANGE_NAME, falls through to the name
     * editor.
     */
    public void handleDialogAction(EfObject device, UiAction action, Bundle extra) {
        BaseDialog dialog;
        switch (action) {
            case DIALOG_CHANGE_ICON:
                dialog = ChangeIconDialog.withDevice((Device) device);
                break;
            case DIALOG_DEVICE_ASSIGN:
                assignDevice((Device) device);
                return;
            case DIALOG_DEVICE_DELETE_ASSIGN:
                openAssignedTransmitters((Device) device);
                return;
            case DIALOG_CATEGORY_ASSIGN:
                assignCategory((Device) device);
                return;
            default:
                dialog = EditNameDialog.newInstance(device);
                break;
        }
        if (dialog != null) {
            dialog.show(getChildFragmentManager(), dialog.getTag());
        }
    }

    @Override
    public void editZoneName(int channelNumber, String channelTitleAndState) {
        // The title carries a " [state]" suffix that is not part of the channel name
        String channelName = channelTitleAndState.split(" \\[", 2)[0];
        // The split above keeps only the part before the first " [", so a title such as "Zone 1
        // [on]" becomes "Zone 1"; a title without that marker is kept whole.
        channelDevice.setChannelName(channelName);
        channelDevice.setChannel(channelNumber);
        ActionDialog actionDialog = new ActionDialog(getActivity());
        // Without edit rights the menu offers only category assignment. With edit rights it offers
        // rename and icon change, plus the assigned-transmitter list for some channels.
        if (!AppSettings2.getInstance().canEditDevices()) {
            actionDialog.setItems(
                    new ActionDialog.ActionItem(getResources().getString(2132017596),
                            new DeviceDialogAction(channelDevice,
                                    channelNumber,
                                    UiAction.DIALOG_CATEGORY_ASSIGN)
                    )
            );
        } else {
            actionDialog.setItems(
                    new ActionDialog.ActionItem(getResources().getString(2132017603),
                            new DeviceDialogAction(channelDevice,
                                    channelNumber,
                                    UiAction.DIALOG_CHANGE_NAME)
                    ),
                    new ActionDialog.ActionItem(getResources().getString(2132017598),
                            new DeviceDialogAction(channelDevice,
                                    channelNumber,
                                    UiAction.DIALOG_CHANGE_ICON)
                    )
            );
            // The assigned-transmitter item is added only for channel numbers below 9.
            if (channelNumber < 9) {
                actionDialog.addItem(new ActionDialog.ActionItem(getResources().getString(2132018644),
                                new DeviceDialogAction(channelDevice,
                                        channelNumber,
                                        UiAction.DIALOG_DEVICE_DELETE_ASSIGN
                                )
                        )
                );
            }
        }
        // The menu is titled with the full text passed in, state suffix included.
        actionDialog.build(channelTitleAndState)
                .show(getChildFragmentManager(), actionDialog.getDialogTag());
    }

    /**
     * Sends the current receiver as a one-element list and takes the first device of the answer as
     * the new receiver. Both outcomes rebuild the adapter, which also stops the spinner, so a
     * failed reload still shows the last known zones.
     */
    public final void loadSelectedDevice() {
        List<Device> dev = new ArrayList<>();
        dev.add(channelDevice);
        DeviceManager.getSelectedDevice(dev, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List<Device> response) {
                channelDevice = ((LomReceiver) response.get(0));
                updateZoneList(ZoneManagementsFragment.this);
            }

            @Override
            public void onFailure(Error error) {
                updateZoneList(ZoneManagementsFragment.this);
                ErrorToaster.showErrorMessage(error);
                Log.i("DeviceChartData", "FAIL!");
            }
        });
    }

    /**
     * Fetches the category cards first, showing the spinner while the request runs, and then opens
     * the assignment dialog with them.
     */
    public void assignCategory(final Device transmitter) {
        setRefreshing(true);
        CategoryManager.fetchCards(false, new CategoryManager.OnCardsResponseListener() {
            @Override
            public void onSuccess(List response) {
                setRefreshing(false);
                // Showing a dialog after the fragment is detached or its state is saved would
                // throw, so a late answer only stops the spinner.
                if (isAdded() && !getChildFragmentManager().isStateSaved()) {
                    EfObjectAssignCategoryDialog.newInstance(transmitter, response)
                            .show(getChildFragmentManager(), "AssignCategory");
                }
            }

            @Override
            public void onFailure(Error error) {
                setRefreshing(false);
                ErrorToaster.showErrorMessage(error);
            }
        });
    }

    public void showAssignDeviceDialog(List<? extends Device> sourceList, Device destination) {
        AssignDeviceDialog.newInstance(HouseActivity.assignDialogType, sourceList, destination)
                .show(getChildFragmentManager(),  "AssignDevice");
    }

    /**
     * A static wrapper so that the anonymous callbacks below can trigger a reload of this
     * fragment.
     */
    public static void refreshZones(ZoneManagementsFragment fragment) {
        fragment.loadSelectedDevice();
    }

    public static void updateZoneList(ZoneManagementsFragment fragment) {
        fragment.setZoneAdapter();
    }

    /**
     * Sends the new mode value for one channel and reloads whether the request succeeds or fails,
     * so the list always shows the state the server reports.
     */
    @Override
    public void setZoneMode(int value, int channel) {
        setRefreshing(true);
        channelDevice.changeStateLom(channel, value, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                refreshZones(ZoneManagementsFragment.this);
            }

            @Override
            public void onFailure(Error error) {
                refreshZones(ZoneManagementsFragment.this);
                ErrorToaster.showErrorMessage(error);
            }
        });
    }

    /**
     * Fetches every device of the opposite function type, narrows it by the model of the device
     * being paired, and then offers the rest in the assignment dialog.
     */
    public void assignDevice(final Device receiverDevice) {
        // Receivers are paired with transmitters and the other way round
        FuncType typeSrc = FuncType.RECEIVER;
        if (receiverDevice.getFuncType() == FuncType.RECEIVER) {
            typeSrc = FuncType.TRANSMITTER;
        }
        setRefreshing(true);
        DeviceManager.fetchDevices(typeSrc, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List<Device> response) {
                setRefreshing(false);
                List<Device> devices = (List) response;
                // For the eleven models listed here, only the six models in the inner check stay
                // candidates. For example, a ROP22 is kept and an RPW21 is removed.
                if (receiverDevice.getModel() == DeviceModel.GCK01 || receiverDevice.getModel() == DeviceModel.RCR21 || receiverDevice.getModel() == DeviceModel.RCK21 || receiverDevice.getModel() == DeviceModel.RCZ21 || receiverDevice.getModel() == DeviceModel.RPW21 || receiverDevice.getModel() == DeviceModel.RBW21 || receiverDevice.getModel() == DeviceModel.RPW22 || receiverDevice.getModel() == DeviceModel.RBW22 || receiverDevice.getModel() == DeviceModel.RPW23 || receiverDevice.getModel() == DeviceModel.RBW23 || receiverDevice.getModel() == DeviceModel.RGT21) {
                    ListIterator<? extends Device> iter = devices.listIterator();
                    while (iter.hasNext()) {
                        DeviceModel model = iter.next().getModel();
                        if (model != DeviceModel.ROP21 && model != DeviceModel.ROP22 && model != DeviceModel.ROM22 && model != DeviceModel.ROM24 && model != DeviceModel.ROP27 && model != DeviceModel.ROG21) {
                            iter.remove();
                        }
                    }
                } else if (receiverDevice.getModel() == DeviceModel.LOM21) {
                    ListIterator<? extends Device> iter2 = devices.listIterator();
                    while (iter2.hasNext()) {
                        DeviceModel model2 = iter2.next().getModel();
                        if (model2 != DeviceModel.RPW21 && model2 != DeviceModel.RBW21 && model2 != DeviceModel.RPW22 && model2 != DeviceModel.RBW22 && model2 != DeviceModel.RPW23 && model2 != DeviceModel.RBW23 && model2 != DeviceModel.RGT21) {
                            iter2.remove();
                        }
                    }
                }
                // The same detach and saved-state guard as in assignCategory, because the dialog
                // is shown from a network callback.
                if (isAdded() && !getChildFragmentManager().isStateSaved()) {
                    showAssignDeviceDialog(devices, receiverDevice);
                }
            }

            @Override
            public void onFailure(Error error) {
                setRefreshing(false);
                ErrorToaster.showErrorMessage(error);
            }
        });
    }

    /**
     * Opens the assigned-transmitter screen with the device serialized under receiverArgKey.
     */
    public void openAssignedTransmitters(Device transmitter) {
        Intent intent = new Intent(getActivity(), DeviceAssignedTransmittersActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(DeviceAssignedTransmittersActivity.receiverArgKey, transmitter);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the receiver stays null, and onCreateView then leaves the title
            // unset.
            channelDevice = (LomReceiver) getArguments().getSerializable(ChartsConfig.argEfObject);
            showBackButton = getArguments().getBoolean(ZoneManagementsActivity.argControls);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BindingInitializer.inflate(inflater, R.layout.fragment_zone_managements, container, false);
        // This must stay matched with EventBus.getDefault().unregister(this) in onDestroyView.
        EventBus.getDefault().register(this);
        View root = binding.l();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The spinner starts on and is turned off when the reload from onResume rebuilds the
        // adapter.
        binding.refreshLayout.setRefreshing(true);
        bindHeaderIcons();
        setupRefresh();
        if (channelDevice != null) {
            binding.setTitle(channelDevice.getName());
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only actions for objects of the LOM_DEVICE function type are handled; any other action event
     * is ignored here.
     */
    public void onEvent(DeviceDialogAction action) {
        if (action.getObject().getFuncType() == FuncType.LOM_DEVICE) {
            handleDialogAction(action.getObject(), action.getAction(), null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so changes made on other screens
        // show up.
        loadSelectedDevice();
    }

    /**
     * Renames the device on the server and reloads either way; failures go through the
     * device-state error toast rather than the generic one.
     */
    public void onEvent(DeviceRenameEvent devRe) {
        setRefreshing(true);
        DeviceManager.renameDevice((Device) devRe.getObject(), devRe.getName(), new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List<Device> response) {
                refreshZones(ZoneManagementsFragment.this);
            }

            @Override
            public void onFailure(Error error) {
                refreshZones(ZoneManagementsFragment.this);
                ErrorToaster.showDeviceStateError(error);
            }
        });
    }

    /**
     * Changes the device icon on the server and reloads either way.
     */
    public void onEvent(DeviceIconEvent devRe) {
        setRefreshing(true);
        DeviceManager.changeDeviceIcon(devRe.getDevice(), devRe.getIcon(), new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List<Device> response) {
                refreshZones(ZoneManagementsFragment.this);
            }

            @Override
            public void onFailure(Error error) {
                refreshZones(ZoneManagementsFragment.this);
                ErrorToaster.showErrorMessage(error);
            }
        });
    }

    /**
     * Zone-state events from the list go through the same path as a direct setZoneMode call.
     */
    public void onEvent(LomStateEvent lomStateEvent) {
        setZoneMode(lomStateEvent.getValue(), lomStateEvent.getChannel());
    }
}
