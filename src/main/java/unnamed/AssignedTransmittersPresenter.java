/*
 * Shows the remote transmitters assigned to receivers, either for one bound receiver or gathered
 * across all receivers, and passes transmitter edit, update, action and removal events on to the
 * view. The all-receivers path runs as a chain. loadReceivers fetches and filters the receivers,
 * and processDevices starts the first fetch. Each fetchTransmitters completion posts a
 * TransmittersFetchedEvent, and its handler starts the next fetch and reports progress until
 * pendingDevices is empty. The constructor registers with the default EventBus, and onDestroy
 * clears the view and unregisters, which also stops any running chain because later events are no
 * longer delivered here.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.transmitter.RemoteTransmitter;
import pl.pelvovik.extafreenew.fragments.devices.DeviceAssignedTransmittersFragment;

public class AssignedTransmittersPresenter implements AssignedTransmittersContract {
    public Context context;
    /**
     * Receivers still waiting for a transmitter fetch, taken from the end. This is the same list
     * object handed to processDevices, so that list shrinks as the chain advances.
     */
    public List<Device> pendingDevices;
    public Device device;
    public AssignedTransmittersView view;

    /**
     * Number of receivers when the chain started, including the one fetched straight away by
     * processDevices; it is the denominator for progress.
     */
    public int totalCount;
    /**
     * Receiver this presenter is bound to; when it is null, removals fall back to the
     * transmitter's own device.
     */
    public Receiver receiver;
    /**
     * Transmitters collected across every receiver of the current chain, each mapped to its
     * receiver; cleared whenever a load or a chain starts.
     */
    public Map<RemoteTransmitter, Receiver> fetchedTransmitters = new HashMap<RemoteTransmitter, Receiver>();

    /**
     * Registering here means the onEvent handlers receive events from construction until onDestroy
     * unregisters.
     */
    public AssignedTransmittersPresenter(Context context, DeviceAssignedTransmittersFragment deviceRemoteTransmittersFragment, Receiver device, Device device2) {
        this.context = context;
        this.view = deviceRemoteTransmittersFragment;
        this.receiver = device;
        this.device = device2;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadReceivers() {
        // Clearing first means a failed receiver fetch shows the map as it is now rather than
        // transmitters left from an earlier load.
        this.fetchedTransmitters.clear();
        DeviceManager.fetchDevices(FuncType.RECEIVER, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List list) {
                if (list != null) {
                    // Removes thermo devices and the RGT01 and RGT21 models from the list in
                    // place, so they are never queried for transmitters.
                    Iterator<Device> it = list.listIterator();
                    while (it.hasNext()) {
                        Device device = it.next();
                        DeviceModel model = device.getModel();
                        if (model.isThermoDevice() || model == DeviceModel.RGT01 || model == DeviceModel.RGT21) {
                            it.remove();
                        }
                    }
                }
                // A null list becomes an empty one, so processDevices shows its no-receivers toast
                // instead of failing.
                AssignedTransmittersPresenter.this.processDevices(list != null ? list : new ArrayList<Device>());
            }

            @Override
            public void onFailure(Error error) {
                ErrorToaster.showZoneError(error, AssignedTransmittersPresenter.this.view);
                AssignedTransmittersPresenter assignedTransmittersPresenter = AssignedTransmittersPresenter.this;
                AssignedTransmittersView transmittersView = assignedTransmittersPresenter.view;
                if (transmittersView != null) {
                    transmittersView.showTransmitters(assignedTransmittersPresenter.fetchedTransmitters);
                }
            }
        });
    }

    /**
     * Starts the chain only while a view is attached. The last receiver is removed and fetched
     * with 0 as the second argument, and the rest wait in pendingDevices; an empty list shows a
     * toast instead. Each element is cast to Receiver.
     */
    public final void processDevices(List<Device> list) {
        if (this.view != null) {
            this.pendingDevices = list;
            this.totalCount = list.size();
            this.fetchedTransmitters.clear();
            if (list.size() > 0) {
                Device device2 = list.get(list.size() - 1);
                list.remove(device2);
                fetchTransmitters((Receiver) device2, 0);
                return;
            }
            Toast.makeText(this.context, this.context.getString(2132018245), 0).show();
        }
    }

    /**
     * Fetches the transmitters of the bound receiver only, with 0 as the second argument. On
     * success the returned map goes straight to the view and is not merged into
     * fetchedTransmitters; on failure the message is logged and an alarm error is shown.
     */
    @Override
    public void loadAssignedTransmitters() {
        SplashBusyCallback splashBusyCallback = this.view;
        if (splashBusyCallback != null) {
            splashBusyCallback.setSplashBusy(true);
        }
        ReceiverManager.fetchAssignedTransmitters(this.receiver, 0, new ReceiverManager.OnTransmittersFetchResponseListener() {
            @Override
            public void onSuccess(Map map) {
                if (AssignedTransmittersPresenter.this.view != null) {
                    AssignedTransmittersPresenter.this.view.showTransmitters(map);
                    AssignedTransmittersPresenter.this.view.setSplashBusy(false);
                }
            }

            @Override
            public void onFailure(Error error) {
                Log.d("Assigned Transmitters", error.getMessage());
                ErrorToaster.showAlarmError(error, AssignedTransmittersPresenter.this.view);
            }
        });
    }

    /**
     * Merges one receiver's transmitters into fetchedTransmitters, then posts
     * TransmittersFetchedEvent whether the request succeeded or failed, so a failing receiver does
     * not stall the chain.
     */
    public final void fetchTransmitters(Receiver receiver2, int i) {
        ReceiverManager.fetchAssignedTransmitters(receiver2, i, new ReceiverManager.OnTransmittersFetchResponseListener() {
            @Override
            public void onSuccess(Map map) {
                // An exception from the merge, for example from a null map, is recorded with the
                // crash reporter, and the event is still posted afterwards.
                try {
                    AssignedTransmittersPresenter.this.fetchedTransmitters.putAll(map);
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new TransmittersFetchedEvent());
            }

            @Override
            public void onFailure(Error error) {
                EventBus.getDefault().post(new TransmittersFetchedEvent());
                Log.d("Assigned Transmitters", error.getMessage());
            }
        });
    }

    /**
     * Callbacks still in flight check view for null after this; unregistering also means no
     * further TransmittersFetchedEvent reaches this presenter, which ends any running chain.
     */
    @Override
    public void onDestroy() {
        this.view = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any other BaseEvent is treated as an edit: its object is cast to RemoteTransmitter and
     * edited at the event's position, and then the view is refreshed.
     */
    public void onEvent(BaseEvent baseEvent) {
        // removal events are handled by their own handler
        if (baseEvent instanceof RemoveTransmitterEvent) {
            return;
        }
        this.view.editTransmitter((RemoteTransmitter) baseEvent.getObject(), baseEvent.getPosition());
        this.view.refresh();
    }

    public void onEvent(TransmitterActionEvent actionEvent) {
        this.view.handleTransmitterAction(actionEvent.getData());
    }

    /**
     * Advances the chain. While receivers remain, it posts progress, fetches the last pending
     * receiver and then removes it from the list. When none remain, it posts 100 and shows the
     * collected map.
     */
    public void onEvent(TransmittersFetchedEvent fetchedEvent) {
        if (this.pendingDevices.size() > 0) {
            // Progress counts the receivers already started, using integer division. Example:
            // totalCount 4 with 3 pending gives 100 - 300/4 = 25, and with 1 pending it gives 100
            // - 100/4 = 75.
            int size = 100 - ((this.pendingDevices.size() * 100) / this.totalCount);
            EventBus.getDefault().post(new ProgressEvent(size));
            Receiver receiver2 = (Receiver) this.pendingDevices.get(this.pendingDevices.size() - 1);
            // The second argument is the highest transmitter id collected so far plus one, or 1
            // when no collected id is above 0; for example, ids 3 and 7 give 8.
            int i = 0;
            if (this.fetchedTransmitters.size() > 0) {
                for (Map.Entry<RemoteTransmitter, Receiver> entry : this.fetchedTransmitters.entrySet()) {
                    RemoteTransmitter key = entry.getKey();
                    if (key.getId() > i) {
                        i = key.getId();
                    }
                }
            }
            fetchTransmitters(receiver2, i + 1);
            this.pendingDevices.remove(this.pendingDevices.size() - 1);
            return;
        }
        // When the view is gone, both the final progress and the display are skipped.
        AssignedTransmittersView transmittersView = this.view;
        if (transmittersView != null) {
            EventBus.getDefault().post(new ProgressEvent(100));
            this.view.showTransmitters(this.fetchedTransmitters);
        }
    }

    /**
     * Shows the busy splash and removes the event's configuration from the transmitter. It uses
     * the bound receiver if there is one, otherwise the transmitter's device cast to Receiver. On
     * success the row at the event's position is removed and the splash cleared; on failure the
     * splash is cleared and a channel error shown.
     */
    public void onEvent(final RemoveTransmitterEvent removeEvent) {
        SplashBusyCallback splashBusyCallback = this.view;
        if (splashBusyCallback != null) {
            splashBusyCallback.setSplashBusy(true);
        }
        if (this.receiver == null) {
            ReceiverManager.removeConfFromReceiver((Receiver) ((RemoteTransmitter) removeEvent.getObject()).getDevice(), (RemoteTransmitter) removeEvent.getObject(), removeEvent.getConfig(), new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    if (AssignedTransmittersPresenter.this.view != null) {
                        AssignedTransmittersPresenter.this.view.removeTransmitter(removeEvent.getPosition());
                        AssignedTransmittersPresenter.this.view.setSplashBusy(false);
                    }
                }

                @Override
                public void onFailure(Error error) {
                    SplashBusyCallback splashBusyCallback = AssignedTransmittersPresenter.this.view;
                    if (splashBusyCallback != null) {
                        splashBusyCallback.setSplashBusy(false);
                    }
                    ErrorToaster.showChannelError(error);
                }
            });
        } else {
            ReceiverManager.removeConfFromReceiver(this.receiver, (RemoteTransmitter) removeEvent.getObject(), removeEvent.getConfig(), new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    if (AssignedTransmittersPresenter.this.view != null) {
                        AssignedTransmittersPresenter.this.view.removeTransmitter(removeEvent.getPosition());
                        AssignedTransmittersPresenter.this.view.setSplashBusy(false);
                    }
                }

                @Override
                public void onFailure(Error error) {
                    SplashBusyCallback splashBusyCallback = AssignedTransmittersPresenter.this.view;
                    if (splashBusyCallback != null) {
                        splashBusyCallback.setSplashBusy(false);
                    }
                    ErrorToaster.showChannelError(error);
                }
            });
        }
    }

    public void onEvent(TransmitterUpdateEvent updateEvent) {
        this.view.updateTransmitter(updateEvent.getData());
    }
}
