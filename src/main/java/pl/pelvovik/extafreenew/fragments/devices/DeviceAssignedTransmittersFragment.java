/*
 * Shows the remote transmitters paired with one receiver or, when opened for a device, the
 * pairings whose serial matches that device, and lets the user add new pairings. onCreate reads
 * the receiver or device from the arguments and builds the presenter. onCreateView creates the
 * list, the adapter and the swipe handler. The presenter reports back through the TransmittersView
 * callbacks; setTransmitters fills remoteTransmitters and configModes as parallel lists, so index
 * i in one belongs to index i in the other. The floating button fetches candidate devices, filters
 * them by model and opens an assign dialog. The chosen pairing returns as a DeviceConfigEvent on
 * the event bus, which is registered only between onResume and onPause, and is then either
 * configured here or passed to another activity.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.config.ConfigModeFactory;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.transmitter.RemoteTransmitter;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceAssignedTransmittersActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesTransConfigActivity;
import pl.pelvovik.extafreenew.adapters.DeviceAssignedTransmittersAdapter;
import pl.pelvovik.extafreenew.dialogs.AssignDeviceDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.ActionDialog;
import unnamed.AdapterDataObserver;
import unnamed.AssignedTransmittersPresenter;
import unnamed.DeviceChecks;
import unnamed.DeviceConfigEvent;
import unnamed.DragSwipeCallback;
import unnamed.ErrorToaster;
import unnamed.ItemSpacing;
import unnamed.LoadingDialog;
import unnamed.SceneElementSwipedEvent;
import unnamed.TransmitterConfigDialog;
import unnamed.TransmittersPresenter;
import unnamed.TransmittersView;
import de.greenrobot.event.EventBus;

public class DeviceAssignedTransmittersFragment extends BaseFragment implements TransmittersView {
    @BindView(R.id.remote_transmitters_list)
    RecyclerView mRemoteTransmittersList;
    @BindView(R.id.remote_transmitters_list_refresh_layout)
    SwipeRefreshLayout mRemoteTransmittersListRefreshLayout;
    @BindView(2131362681)
    TextView mNoRemoteTransmitters;
    @BindView(2131363963)
    TextView mTitle;
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    /**
     * Set from the arguments only when the fragment was made by newInstanceForDevice; otherwise it
     * is null, and receiver is set instead.
     */
    public Device device;
    public Receiver receiver;
    public TransmittersPresenter presenter;
    /**
     * remoteTransmitters and configModes must stay the same length and order, because positions
     * from the adapter index into both. They are created in onCreateView, before setupAdapter.
     */
    public List<RemoteTransmitter> remoteTransmitters;
    public List<ConfigMode> configModes;
    public DeviceAssignedTransmittersAdapter adapter;
    /**
     * Tags the assign dialog so onEvent can ignore assignment events raised with other request codes.
     */
    public static int assignRequestCode = 99;

    /**
     * First step of the chain used for receivers whose model is RTN_21. It fetches sensors, keeps
     * only RCR21, RCK21 and RCZ21, appends them to the caller's list and then calls
     * fetchReceivers, which adds receivers and opens the dialog. On failure the chain stops: the
     * spinner is cleared, an error is shown and no dialog appears.
     */
    private void fetchSensors(final List<Device> list, Device device) {
        DeviceManager.fetchDevices(FuncType.SENSOR, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List<Device> deviceList) {
                // Removal goes through the iterator, since removing from the list inside a
                // for-each would throw ConcurrentModificationException.
                Iterator<Device> it = deviceList.listIterator();
                while (it.hasNext()) {
                    Device next = it.next();
                    if (next.getModel() != DeviceModel.RCR21 && next.getModel() != DeviceModel.RCK21 && next.getModel() != DeviceModel.RCZ21) {
                        it.remove();
                    }
                }
                list.addAll(deviceList);
                fetchReceivers(list, receiver);
            }

            @Override
            public void onFailure(Error error) {
                mRemoteTransmittersListRefreshLayout.setRefreshing(false);
                ErrorToaster.showSensorError(error);
            }
        });
    }

    /**
     * Pairs a sensor directly with the receiver. On success it shows a toast and reloads the
     * assigned list so the new pairing appears. On failure it shows an error. Either way the
     * spinner turned on here is cleared.
     */
    private void configureReceiverWithSensor(Receiver device, Device sensor) {
        mRemoteTransmittersListRefreshLayout.setRefreshing(true);
        ReceiverManager.configReceiverWithSensor(device, sensor, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(ExtaFreeApp.getAppContext(), 2132017704, Toast.LENGTH_SHORT).show();
                mRemoteTransmittersListRefreshLayout.setRefreshing(false);
                presenter.loadAssignedTransmitters();
            }

            @Override
            public void onFailure(Error error) {
                ErrorToaster.showTemplateError(error);
                mRemoteTransmittersListRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Pull-to-refresh handler. In receiver mode it reloads the assigned transmitters. In device
     * mode it reloads receivers and opens a cancelable loading dialog under the tag
     * "ProgressDialogBinding", which setTransmitters finds and dismisses when results arrive.
     */
    private void reloadAssignments() {
        if (receiver != null) {
            presenter.loadAssignedTransmitters();
            return;
        }
        if (device != null) {
            presenter.loadReceivers();
            setRefreshing(false);
            DialogFragment ProgressBar = new LoadingDialog();
            ProgressBar.show(getChildFragmentManager(), "ProgressDialogBinding");
            ProgressBar.setCancelable(true);
        }
    }

    /**
     * Stores only the device key, so onCreate leaves receiver null and the fragment runs in device
     * mode.
     */
    public static DeviceAssignedTransmittersFragment newInstanceForDevice(Device transmitter) {
        DeviceAssignedTransmittersFragment fragment = new DeviceAssignedTransmittersFragment();
        Bundle args = new Bundle();
        args.putSerializable(DeviceAssignedTransmittersActivity.transmitterArgKey, transmitter);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only the receiver key, so onCreate leaves device null and the fragment runs in
     * receiver mode.
     */
    public static DeviceAssignedTransmittersFragment newInstanceForReceiver(Receiver receiver) {
        DeviceAssignedTransmittersFragment fragment = new DeviceAssignedTransmittersFragment();
        Bundle args = new Bundle();
        args.putSerializable(DeviceAssignedTransmittersActivity.receiverArgKey, receiver);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Picks the config mode before pairing. OneButtonModeSFP is used when the receiver is SFP22 or
     * the transmitter is P601, and EnableDisableMode in all other cases. For example, an SFP22
     * receiver with any transmitter gets the one-button mode. The result is handled as in
     * configureReceiverWithSensor.
     */
    private void configureReceiverWithTransmitter(Transmitter transmitter, Receiver receiver) {
        ReceiverManager.configReceiverWithTransmitter(receiver, transmitter,
                receiver.getModel() != DeviceModel.SFP22 && transmitter.getModel() != DeviceModel.P601
                        ? new ConfigModeFactory.EnableDisableMode(transmitter)
                        : new ConfigModeFactory.OneButtonModeSFP(transmitter), new OnSuccessResponseListener() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(ExtaFreeApp.getAppContext(), 2132017704, Toast.LENGTH_SHORT).show();
                        mRemoteTransmittersListRefreshLayout.setRefreshing(false);
                        presenter.loadAssignedTransmitters();
                    }

                    @Override
                    public void onFailure(Error error) {
                        ErrorToaster.showTemplateError(error);
                        mRemoteTransmittersListRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Posts the change to the layout's queue, so it runs on the UI thread even when a presenter
     * callback calls it from elsewhere.
     */
    @Override
    public void setRefreshing(final boolean refreshing) {
        mRemoteTransmittersListRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRemoteTransmittersListRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * Removes the same position from the adapter and from configModes so the two stay aligned.
     */
    @Override
    public void removeItem(int position) {
        adapter.remove(position);
        configModes.remove(position);
        Toast.makeText(getActivity(), 2132018402, Toast.LENGTH_SHORT).show();
    }

    /**
     * Finds the transmitter's index by equality and reads configModes at that same index. The
     * transmitter must be in the list, because indexOf returns -1 otherwise and get(-1) throws.
     * The single menu item carries a SceneElementSwipedEvent holding the transmitter, its mode and
     * its index.
     */
    @Override
    public void showTransmitterMenu(RemoteTransmitter transmitter) {
        ActionDialog actionDialog = new ActionDialog(getActivity());
        int i = remoteTransmitters.indexOf(transmitter);
        actionDialog.addItem(new ActionDialog.ActionItem(getResources().getString(2132017588),
                new SceneElementSwipedEvent(transmitter, configModes.get(i), i)));
        Log.i("adapter position", String.valueOf(i));
        Log.i("adapter position", transmitter.getName() + " " + transmitter.getId());
        actionDialog.setTitle(transmitter.getName()).show(getChildFragmentManager(), actionDialog.getDialogTag());
    }

    /**
     * Fetches receivers and keeps only the RBW, RPW, LBW and LPW models numbered 21 to 23. It
     * appends them to the list, which may already hold sensors from fetchSensors, clears the
     * spinner and opens the assign dialog. The dialog is tagged with assignRequestCode so that the
     * event it raises passes the check in onEvent.
     */
    public final void fetchReceivers(final List<Device> list, Device sensor) {
        DeviceManager.fetchDevices(FuncType.RECEIVER, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List<Device> deviceList) {
                Iterator<Device> it = deviceList.listIterator();
                while (it.hasNext()) {
                    Device next = it.next();
                    if (next.getModel() != DeviceModel.RBW21 && next.getModel() != DeviceModel.RBW22 && next.getModel() != DeviceModel.RBW23 && next.getModel() != DeviceModel.RPW21
                            && next.getModel() != DeviceModel.RPW22
                            && next.getModel() != DeviceModel.RPW23
                            && next.getModel() != DeviceModel.LBW21
                            && next.getModel() != DeviceModel.LBW22
                            && next.getModel() != DeviceModel.LBW23
                            && next.getModel() != DeviceModel.LPW21
                            && next.getModel() != DeviceModel.LPW22
                            && next.getModel() != DeviceModel.LPW23) {
                        it.remove();
                    }
                }
                list.addAll(deviceList);
                mRemoteTransmittersListRefreshLayout.setRefreshing(false);
                AssignDeviceDialog
                        .newInstance(assignRequestCode, list, sensor)
                        .show(getChildFragmentManager(), "AssignDevice");
            }

            @Override
            public void onFailure(Error error) {
                mRemoteTransmittersListRefreshLayout.setRefreshing(false);
                ErrorToaster.showSensorError(error);
            }
        });
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * && binds tighter than ||, so no dialog opens in two cases: the receiver passes
     * DeviceChecks.isRtn21, or the transmitter at position i is a thermo device. The second check
     * applies in either mode.
     */
    @Override
    public void openConfigDialog(int i) {
        if (receiver != null && DeviceChecks.isRtn21(receiver)
                || remoteTransmitters.get(i).getModel().isThermoDevice()) {
            return;
        }
        TransmitterConfigDialog configDialog = TransmitterConfigDialog.newInstance(configModes.get(i), remoteTransmitters.get(i));
        configDialog.show(getChildFragmentManager(), configDialog.getTag());
    }

    /**
     * Rebuilds both parallel lists from the map in one pass over its keys, so each mode sits at
     * the same index as its transmitter. In device mode only entries whose serial matches the
     * device are kept. For example, if two of three keys match, both lists end with two items, and
     * the loading dialog is dismissed if it is still showing. In receiver mode every key is kept.
     */
    @Override
    public void setTransmitters(Map<RemoteTransmitter, ConfigMode> transmittersConfigs) {
        remoteTransmitters.clear();
        configModes.clear();
        remoteTransmitters.addAll(transmittersConfigs.keySet());
        if (device != null) {
            List<RemoteTransmitter> transmittersToAssignToDevice = new ArrayList<>();
            for (int i = 0; i < remoteTransmitters.size(); i++) {
                if (remoteTransmitters.get(i).getSerial() == device.getSerial()) {
                    configModes.add(transmittersConfigs.get(remoteTransmitters.get(i)));
                    transmittersToAssignToDevice.add(remoteTransmitters.get(i));
                }
            }
            remoteTransmitters.clear();
            remoteTransmitters.addAll(transmittersToAssignToDevice);
            DialogFragment ProgressBind = (DialogFragment) getChildFragmentManager().findFragmentByTag("ProgressDialogBinding");
            if (ProgressBind != null) {
                ProgressBind.dismiss();
            }
        } else {
            for (int i = 0; i < remoteTransmitters.size(); i++) {
                configModes.add(transmittersConfigs.get(remoteTransmitters.get(i)));
            }
        }
        adapter.notifyDataSetChanged();
        // Shows the empty-state text only when no transmitter is left after filtering.
        if (remoteTransmitters.isEmpty()) {
            mNoRemoteTransmitters.setVisibility(View.VISIBLE);
        } else {
            mNoRemoteTransmitters.setVisibility(View.GONE);
        }
    }

    /**
     * Needs remoteTransmitters to exist already, because the adapter is built on that list. It
     * adds item spacing, sets the adapter and hooks up swiping.
     */
    public void setupAdapter() {
        adapter = new DeviceAssignedTransmittersAdapter(this, remoteTransmitters, device);
        mRemoteTransmittersList.addItemDecoration(new ItemSpacing());
        mRemoteTransmittersList.setAdapter(adapter);
        attachSwipeHandler(adapter);
    }

    /**
     * A swipe does not change the list here. It posts a SceneElementSwipedEvent with the
     * transmitter at the swiped position and that position, and the code that handles the event
     * decides what happens next.
     */
    public void attachSwipeHandler(AdapterDataObserver presenter) {
        DragSwipeCallback swipeHandler = new DragSwipeCallback(presenter, true) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                EventBus.getDefault().post(new SceneElementSwipedEvent(remoteTransmitters.get(viewHolder.getAdapterPosition()), viewHolder.getAdapterPosition()));
            }
        };
        new ItemTouchHelper(swipeHandler).attachToRecyclerView(mRemoteTransmittersList);
    }

    /**
     * Exactly one of receiver and device is non-null for fragments made by the two factory
     * methods. Both are passed to the presenter, which uses whichever is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = (Receiver) getArguments().getSerializable(DeviceAssignedTransmittersActivity.receiverArgKey);
        device = (Device) getArguments().getSerializable(DeviceAssignedTransmittersActivity.transmitterArgKey);
        presenter = new AssignedTransmittersPresenter(getActivity(), this, receiver, device);
    }

    /**
     * The floating button is hidden for LOM21 receivers. The presenter is started before the lists
     * exist, and the lists are created before setupAdapter, which needs them. In device mode the
     * first load and its loading dialog start here; in receiver mode loading happens in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131558567, null, false);
        ButterKnife.bind(this, rootView);
        if (receiver != null && receiver.getModel() == DeviceModel.LOM21) {
            mFab.setVisibility(View.GONE);
        }
        presenter.onStart();
        remoteTransmitters = new ArrayList();
        configModes = new ArrayList();
        setupAdapter();
        if (device != null) {
            mTitle.setText(device.getName());
            presenter.loadReceivers();
            mNoRemoteTransmitters.setText(getResources().getString(2132018702));
            DialogFragment ProgressBar = new LoadingDialog();
            ProgressBar.show(getChildFragmentManager(), "ProgressDialogBinding");
            ProgressBar.setCancelable(true);
        }
        mRemoteTransmittersListRefreshLayout.setOnRefreshListener(() -> reloadAssignments());
        return rootView;
    }

    /**
     * Pairs with presenter.onStart in onCreateView, so the presenter is released together with the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    // Invoked by the event bus when a device was picked in the assign dialog.
    public void onEvent(DeviceConfigEvent event) {
        // Ignores events from any dialog that was not opened with assignRequestCode.
        if (event.getMode() == assignRequestCode) {
            // Receivers passing isRtn21 are configured here. Sensors and temperature devices take
            // the sensor path; everything else is paired as a transmitter. Other receivers open
            // DevicesTransConfigActivity, with the receiver and the picked device as extras.
            if (DeviceChecks.isRtn21(event.getReceiver())) {
                if (event.getDevice().getFuncType() != FuncType.SENSOR && event.getDevice().getFuncType() != FuncType.TEMPERATURE_DEVICE) {
                    configureReceiverWithTransmitter(event.getTransmitter(), event.getReceiver());
                } else {
                    configureReceiverWithSensor(event.getReceiver(), event.getDevice());
                }
            } else {
                Intent configReceiverWithTransmitterIntent = new Intent(getActivity(), DevicesTransConfigActivity.class);
                configReceiverWithTransmitterIntent.putExtra("ARG_DEVICE", event.getReceiver());
                configReceiverWithTransmitterIntent.putExtra("ARG_TRANSMITTER", event.getDevice());
                startActivity(configReceiverWithTransmitterIntent);
            }
        }
    }

    /**
     * Lists transmitters when the receiver's function type is RECEIVER, and receivers in all other
     * cases, including device mode. The fetch result is then filtered by model before the assign
     * dialog is opened.
     */
    @OnClick(R.id.fab)
    public void onFabClick() {
        FuncType type = FuncType.RECEIVER;
        if (receiver != null && receiver.getFuncType() == FuncType.RECEIVER) {
            type = FuncType.TRANSMITTER;
        }
        mRemoteTransmittersListRefreshLayout.setRefreshing(true);
        DeviceManager.fetchDevices(type, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List<Device> deviceList) {
                // RTN_21 receivers ignore the filters below. The fetched transmitters are passed
                // to fetchSensors, which adds sensors and receivers and opens the dialog itself.
                if (receiver != null && receiver.getModel() == DeviceModel.RTN_21) {
                    Log.i("Addign Transmitter", "Assign Deviece to REP-21");
                    fetchSensors(deviceList, receiver);
                } else {
                    if (device != null) {
                        // Devices of these models may only be paired with ROP21, ROP22, ROM22,
                        // ROM24, ROP27 and ROG21. Every other fetched device is removed.
                        if (device.getModel() == DeviceModel.GCK01 || device.getModel() == DeviceModel.RCR21 || device.getModel() == DeviceModel.RCK21 || device.getModel() == DeviceModel.RCZ21
                                || device.getModel() == DeviceModel.RPW21
                                || device.getModel() == DeviceModel.RBW21
                                || device.getModel() == DeviceModel.RPW22
                                || device.getModel() == DeviceModel.RBW22
                                || device.getModel() == DeviceModel.RPW23
                                || device.getModel() == DeviceModel.RBW23
                                || device.getModel() == DeviceModel.RGT21) {
                            Iterator<Device> it = deviceList.listIterator();
                            while (it.hasNext()) {
                                Device next = it.next();
                                if (next.getModel() != DeviceModel.ROP21 && next.getModel() != DeviceModel.ROP22 && next.getModel() != DeviceModel.ROM22 && next.getModel() != DeviceModel.ROM24 && next.getModel() != DeviceModel.ROP27 && next.getModel() != DeviceModel.ROG21) {
                                    it.remove();
                                }
                            }
                        } else if (device.getModel() == DeviceModel.RCW21) {
                            Iterator<Device> it = deviceList.listIterator();
                            while (it.hasNext()) {
                                Device next = it.next();
                                if(next.getModel() == DeviceModel.SFP22) {
                                    continue;
                                }else {
                                    it.remove();
                                }
                            }
                        } else {
                            // For any other device model, GCK01, RGT01 and the RPW and RBW models
                            // numbered 21 to 23 are removed, and everything else stays.
                            Iterator<Device> it = deviceList.listIterator();
                            while (it.hasNext()) {
                                Device next = it.next();
                                if (next.getModel() == DeviceModel.GCK01 || next.getModel() == DeviceModel.RGT01 || next.getModel() == DeviceModel.RPW21 || next.getModel() == DeviceModel.RBW21|| next.getModel() == DeviceModel.RPW22 || next.getModel() == DeviceModel.RBW22|| next.getModel() == DeviceModel.RPW23 || next.getModel() == DeviceModel.RBW23) {
                                    it.remove();
                                }
                            }
                        }
                        mRemoteTransmittersListRefreshLayout.setRefreshing(false);
                        AssignDeviceDialog
                                .newInstance(assignRequestCode, deviceList, device)
                                .show(getChildFragmentManager(), "AssignDevice");
                    } else if (receiver != null && receiver.getModel() == DeviceModel.LOM21) {
                        Iterator<Device> it = deviceList.listIterator();
                        while (it.hasNext()) {
                            Device next = it.next();
                            if (next.getModel() != DeviceModel.RPW21 && next.getModel() != DeviceModel.RBW21 && next.getModel() != DeviceModel.RPW22 && next.getModel() != DeviceModel.RBW22 && next.getModel() != DeviceModel.RPW23 && next.getModel() != DeviceModel.RBW23 && next.getModel() != DeviceModel.RGT21) {
                                it.remove();
                            }
                        }
                        mRemoteTransmittersListRefreshLayout.setRefreshing(false);
                        AssignDeviceDialog
                                .newInstance(assignRequestCode, deviceList, receiver)
                                .show(getChildFragmentManager(), "AssignDevice");
                    } else {
                        mRemoteTransmittersListRefreshLayout.setRefreshing(false);
                        AssignDeviceDialog
                                .newInstance(assignRequestCode, deviceList, receiver)
                                .show(getChildFragmentManager(), "AssignDevice");
                    }
                }
            }

            @Override
            public void onFailure(Error error) {
                mRemoteTransmittersListRefreshLayout.setRefreshing(false);
                ErrorToaster.showSensorError(error);
            }
        });
    }

    @Override
    public void onPause() {
        // Unregisters from the bus before pausing, so no assignment event reaches a fragment that is
        // not visible.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Registers before super.onResume so that events posted while the fragment is resuming are not
     * missed. In receiver mode the list is reloaded each time the fragment comes back into view.
     */
    @Override
    public void onResume() {
        EventBus.getDefault().register(this);
        super.onResume();
        if (receiver != null) {
            presenter.loadAssignedTransmitters();
        }
    }

    /**
     * Passes the mode stored at position i, which relies on configModes being aligned with the
     * transmitter list.
     */
    @Override
    public void openEditDialog(RemoteTransmitter transmitter, int i) {
        EditObjectDeleteDialog confTransmitterDialog = EditObjectDeleteDialog.newRemoteTransmitterInstance(transmitter, configModes.get(i), i);
        confTransmitterDialog.show(getChildFragmentManager(), confTransmitterDialog.getTag());
    }
}
