/*
 * Runs the list screen for one card. It loads the card's elements through CategoryManager and
 * builds a combined list of receivers, sensors, scenes, devices of type EXTAFREE and logical
 * functions. It also reacts to EventBus events by calling the device, receiver, logical and
 * category managers and then updating view2. The constructor registers with EventBus and
 * ConnectionMonitor; onDestroy unregisters from both, clears view2 and stops the update poll,
 * which is why later callbacks test view2 for null. fetchReceivers, fetchSensors, fetchScenes,
 * fetchExtaFreeDevices and fetchLogicalFunctions run as a chain, each appending to items and
 * starting the next, until updateView shows the list. A receiver update is polled every 5 seconds
 * through handler, and FunctionTarget changes are delayed and merged by a CountDownTimer.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.nortara.command.ErrorCode;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.category.CategoryManager;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.managers.logical.LogicalManager;
import pl.nortara.managers.scene.SceneManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.LomReceiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.ROT21Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.device.receiver.conf.Configuration;
import pl.nortara.model.home.Card;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.notifications.DeviceNotification;
import pl.nortara.model.notifications.LogicalNotification;
import pl.nortara.model.notifications.Notification;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DevicesActivity;

/**
 * Presenter for one card's element list. The view and context fields that some methods use
 * alongside view2 and context3 are inherited from SceneBasePresenter, which receives the same view
 * and context objects in the constructor.
 */
public class HouseDevicesPresenter extends SceneBasePresenter implements HouseDevicesContract, ConnectionMonitor.ConnectionListener {

    /**
     * Same view object as the inherited view, held under its list type. onDestroy sets it to null,
     * so asynchronous callbacks that check for null drop results that arrive after the screen is
     * gone.
     */
    public DeviceListView view2;

    /**
     * Used only to reach the shared preferences when a receiver update completes.
     */
    public Context context3;
    /**
     * List built by the fetch chain and shown by updateView. refreshReceivers clears it before
     * starting the chain, so one refresh shows only the entries fetched by that run.
     */
    public ArrayList items;
    /**
     * Filled with formatted channels by loadDevicesForAssign, which only appends, and emptied at
     * the start of fetchReceiverPeers, which then refills it with the raw receiver list.
     */
    public List devices = new ArrayList();

    /**
     * Card this presenter shows. It is reloaded after renames and icon changes, and it is the
     * fallback target when a CategoryEvent carries no card.
     */
    public Card card;

    /**
     * Receiver whose update is being polled. ReceiverUpdateEvent sets it, and updateCheckTask
     * reads it on every run.
     */
    public Device receiverDevice;
    /**
     * True while the update poll should continue. updateCheckTask posts itself again only while
     * this is true, and clearUpdateState and onDestroy reset it.
     */
    public boolean updatePending = false;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the presenter, and updateCheckTask runs on that thread.
     */
    public Handler handler = new Handler();

    /**
     * Registering here means every onEvent method receives posted events from now on. onDestroy
     * must be called to unregister from EventBus and ConnectionMonitor.
     */
    public HouseDevicesPresenter(Context context, DeviceListView view, Card card) {
        super( view, context);
        this.card = card;
        this.context3 = context;
        this.view2 = view;
        items = new ArrayList<>();
        EventBus.getDefault().register(this);
        ConnectionMonitor.getInstance().addListener(this);
    }

    /**
     * One poll of the receiver update. It asks ReceiverManager for receiverDevice's update info.
     * On success with an active view it shows the done toast, sets the show_update_dialog
     * preference to true and calls clearUpdateState. Any failure other than UPDATE_IN_PROGRESS
     * with an active view also calls clearUpdateState and shows the error.
     */
    public Runnable updateCheckTask = new Runnable() {
        @Override
        public void run() {
            ReceiverManager.fetchReceiversUpdateInfo(receiverDevice, new ReceiverManager.OnConfigResponseListener() {
                @Override
                public void onFailure(pl.nortara.command.Error error) {
                    // UPDATE_IN_PROGRESS is the answer while the receiver is still updating. It is
                    // ignored, so the next scheduled poll simply asks again.
                    if (error.getCode() != ErrorCode.UPDATE_IN_PROGRESS) {
                        if(view2 != null && view2.isActive()) {
                            // we failed / exit receiver dialog
                            clearUpdateState();
                            ErrorToaster.showLocalOnlyError(error);
                        }
                    }
                }

                @Override
                public void onSuccess(Configuration conf) {
                    // A success arriving after onDestroy or while the view is inactive is dropped.
                    // updatePending then keeps whatever value it had.
                    if(view2 == null || !view2.isActive() ) return;
                    ToastHelper.show(R.string.done);
                    PreferencesHelper.getPreferences(context3).edit().putBoolean("show_update_dialog", true).apply();
                    clearUpdateState();
                }

            });
            // The next poll is posted whenever updatePending is still true after the request call
            // returns. clearUpdateState sets it false and removes the posted run, which is what
            // ends the loop.
            if(updatePending) scheduleUpdateCheck();
        }
    };

    /**
     * Marks the poll as running and queues updateCheckTask 5000 ms later. Each call adds another
     * post; clearUpdateState's removeCallbacks drops all of them at once.
     */
    public final void scheduleUpdateCheck() {
        updatePending = true;
        handler.postDelayed(updateCheckTask, 5000);
    }


    /**
     * Ends a receiver update. It hides the splash, closes the update dialog, stops polling and
     * reloads the card. It calls view2 directly, so every caller checks that view2 is non-null or
     * active first.
     */
    private void clearUpdateState() {
        view2.setSplashBusy(false);
        view2.setLoading( true);
        view2.dismissDialog("DeviceConfigUpdateReceiverDialogTag");
        updatePending = false;

        // Removes every queued run of updateCheckTask, so no poll fires after the update has
        // ended.
        handler.removeCallbacks(updateCheckTask);
        loadElements(card);
    }

    /**
     * Starts polling without first sending an update request. ReceiverUpdateEvent is the path that
     * sends the request and then polls.
     */
    @Override
    public void onRequestUpdate() {
        scheduleUpdateCheck();
    }


    /**
     * Fetches the card's elements with the second argument true and passes the list and count to
     * showGroups. With a null view2 the fetch still runs, but both callbacks only skip their view
     * calls.
     */
    @Override
    public void loadElements(Card card) {
        if(view2 != null && !view2.isActive()) return;
        if(view2 != null) view2.setSplashBusy(true);

        CategoryManager.fetchElements(card, true, new CategoryManager.OnEFObjectsResponse() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                // Error display depends on disabledFlag. With the flag set, NO_VALID_LIST is shown
                // here. With the flag clear, NO_VALID_LIST is shown nowhere. Any other error is
                // shown unless its message is exactly "Not connected". Example: the flag is clear
                // and the code is NO_VALID_LIST, so no toast appears and only the splash is
                // hidden.
                if(ExtaFreeApp.disabledFlag) {
                    if(error.getCode().equals(ErrorCode.NO_VALID_LIST)) {
                        ErrorToaster.showListError(error);
                    }
                }
                if(!error.getMessage().equals("Not connected") && !error.getCode().equals(ErrorCode.NO_VALID_LIST)) {

                    ErrorToaster.showListError(error); }
                if(view2 != null) view2.setSplashBusy(false);
            }

            @Override
            public void onSuccess(List items, int count) {
                if(view2 != null) {
                    view2.setSplashBusy(false);
                    view2.showGroups(items, count);
                }
            }
        });
    }

    /**
     * Like loadElements, but fetches with the second argument false. A NO_VALID_LIST answer falls
     * back to loadElements for the same card. Example: a NO_VALID_LIST failure with view2 present
     * hides the splash and runs the second fetch with the flag true. Any other code shows the list
     * error.
     */
    @Override
    public void loadCardElements(final Card card) {
        if(view2 != null && !view2.isActive()) return;
        if(view2 != null) view2.setSplashBusy( true);
        CategoryManager.fetchElements(card, false, new CategoryManager.OnEFObjectsResponse() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {

                if(error.getCode() == ErrorCode.NO_VALID_LIST) {
                    if( view2 != null ) {
                        view2.setSplashBusy(false);

                        // Uses the card parameter rather than the card field. onResume and the
                        // rename and icon handlers pass the field, so both are the same card
                        // there.
                        loadElements(card);
                    }
                } else {
                    ErrorToaster.showListError(error);
                    if(view2 != null) view2.setSplashBusy(false);
                }
            }

            @Override
            public void onSuccess(List items, int count) {
                if(view2 != null) {
                    view2.setSplashBusy(false);
                    view2.showGroups(items, count);
                }
            }
        });
    }

    /**
     * Rebuilds the full list. It clears items, shows the splash and starts the chain at
     * fetchReceivers, which ends in updateView.
     */
    @Override
    public void refreshReceivers() {
        if( !view2.isActive() ) return;

        items.clear();
        if(view2 != null) view2.setSplashBusy( true);
        fetchReceivers();
    }

    /**
     * Works on the inherited view rather than view2. It fetches all cards with the flag false and
     * passes them with the function to showCardsForFunction.
     */
    @Override
    public void loadCardsForFunction(final LogicalFunction function) {
        if( !view.isActive() ) return;

        if(view != null) view.setSplashBusy( true);
        CategoryManager.fetchCards(false, new CategoryManager.OnCardsResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view != null) view.setSplashBusy(false);
                ErrorToaster.showSceneCallbackError(error, view );
            }

            @Override
            public void onSuccess(List cards) {
                if(view != null) {
                    view.setSplashBusy(false);
                    view.showCardsForFunction(cards, function);
                }
            }
        });
    }


    /**
     * The base class handles the notification first. The two instanceof checks are separate ifs,
     * so each matching kind is forwarded to its own view method.
     */
    @Override
    public void onSceneNotification(Notification notification) {
        super.onSceneNotification(notification);
        if(view2 != null && view2.isActive()) {
            if (notification instanceof DeviceNotification) {
                view2.showDeviceNotification((DeviceNotification) notification);
            }

            if (notification instanceof LogicalNotification) {
                view2.showLogicalNotification((LogicalNotification) notification);
            }
        }
    }

    /**
     * Reloads the card each time the screen resumes with an active view. It goes through
     * loadCardElements, so a NO_VALID_LIST answer still ends in loadElements.
     */
    @Override
    public void onResume() {
        if( view.isActive() ) {
            System.out.println("ON PRESENTER visible: " + card.getName() );

            loadCardElements(card);
        }
    }


    /**
     * Nothing is loaded on attach; the first load happens in onResume.
     */
    @Override
    public void onAttached() {

    }

    /**
     * The type argument is not used; the visible list is only redrawn, without a new fetch.
     */
    @Override
    public void refreshSceneType(int type) {
        if( !view2.isActive() ) return;

        view2.refreshList();
    }


    /**
     * Fetches all cards with the flag false and hands them, together with the device, to
     * showDevicesInGroup. It is reached from DeviceDialogAction with DIALOG_CATEGORY_ASSIGN.
     */
    @Override
    public void loadCategoriesForDevice(final Device device) {
        if( !view2.isActive() ) return;

        if(view2 != null) view2.setSplashBusy(true);
        CategoryManager.fetchCards(false, new CategoryManager.OnCardsResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view2 != null) view2.setSplashBusy(false);

                ErrorToaster.showSceneCallbackError(error, view2 );
            }

            @Override
            public void onSuccess(List cards) {
                if(view2 != null) {
                    view2.setSplashBusy(false);
                    view2.showDevicesInGroup(cards, device);
                }
            }
        });
    }

    /**
     * Fetches the users linked to the device as two lists, with owner and without owner, and hands
     * both lists and the device to showDeviceLinks.
     */
    @Override
    public void loadUsersForDevice(final Device device) {
        if( !view2.isActive() ) return;

        if(view2 != null) view2.setSplashBusy(true);
        DeviceManager.fetchUsersWithDevice(device, new DeviceManager.OnUsersWithDeviceResponse() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view2 != null) view2.setSplashBusy(false);

                ErrorToaster.showAuthError(error);
            }

            @Override
            public void onSuccess(List usersWithOwner, List usersWithoutOwner) {
                if(view2 != null) {
                    view2.setSplashBusy(false);
                    view2.showDeviceLinks(usersWithOwner, usersWithoutOwner, device);
                }
            }
        });
    }

    /**
     * Lists devices that can be paired with the given one. It fetches the opposite function type,
     * filters the result by model and formats the channels. The formatted items go to both view2
     * and the devices field.
     */
    @Override
    public void loadDevicesForAssign(final Device receiver) {
        if( !view2.isActive() ) return;

        // Any device of function type RECEIVER gets transmitters; every other type gets receivers.
        // Example: a device whose getFuncType is TRANSMITTER leads to fetching FuncType.RECEIVER.
        FuncType fromType = FuncType.RECEIVER;
        if( receiver.getFuncType() == FuncType.RECEIVER ) {
            fromType = FuncType.TRANSMITTER;
        }
        if(view2 != null) view2.setSplashBusy(true);
        DeviceManager.fetchDevices(fromType, true, true ,new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view2 != null) view2.setSplashBusy(false);
                ErrorToaster.showZoneError(error, view2 );
            }

            @Override
            public void onSuccess(List devices) {
                if(view2 != null) {
                    view2.setSplashBusy(false);

                    // filter specific channel
                    if( receiver.getModel() == DeviceModel.GCK01 ||
                            receiver.getModel() == DeviceModel.RCR21 ||
                            receiver.getModel() == DeviceModel.RCK21 ||
                            receiver.getModel() == DeviceModel.RCZ21 ||
                            receiver.getModel() == DeviceModel.RPW21 ||
                            receiver.getModel() == DeviceModel.RBW21 ||
                            receiver.getModel() == DeviceModel.RPW22 ||
                            receiver.getModel() == DeviceModel.RBW22 ||
                            receiver.getModel() == DeviceModel.RPW23 ||
                            receiver.getModel() == DeviceModel.RBW23 ||
                            receiver.getModel() == DeviceModel.RGT21
                            ) {
                        // acceptable TRANSMITTER only
                        Iterator iterator = devices.listIterator();
                        // For the receiver models tested above, only transmitters of models ROP21,
                        // ROP22, ROM22, ROM24, ROP27, ROG21, LOM21 and ROT21 remain. Example: for
                        // an RPW21 receiver, a fetched list of [ROP21, RCK21] becomes [ROP21].
                        while(iterator.hasNext()) {
                            Device d = (Device)iterator.next();
                            if( d.getModel() != DeviceModel.ROP21 &&
                                    d.getModel() != DeviceModel.ROP22 &&
                                    d.getModel() != DeviceModel.ROM22 &&
                                    d.getModel() != DeviceModel.ROM24 &&
                                    d.getModel() != DeviceModel.ROP27 &&
                                    d.getModel() != DeviceModel.ROG21 &&
                                    d.getModel() != DeviceModel.LOM21 &&
                                    d.getModel() != DeviceModel.ROT21 ) {
                                // Removing through the iterator rather than the list lets the loop
                                // continue without a ConcurrentModificationException.
                                iterator.remove();
                            }
                        }
                    }

                    //filter specific channel

                    if(receiver.getModel() == DeviceModel.LOM21 ||
                            receiver.getModel() == DeviceModel.LLM21 ) {
                        // LOM21 and LLM21 receivers are cast to LomReceiver, so the passed object
                        // must be that class. A single-channel one keeps only RPW21, RBW21, RPW22,
                        // RBW22, RPW23, RBW23 and RGT21 devices. Otherwise it keeps only ROP21,
                        // ROP22, ROM22, ROM24, ROP27, ROG21 and ROT21 devices.
                        Iterator iterator = devices.listIterator();
                        while(iterator.hasNext()) {
                            Device d = (Device)iterator.next();
                            // isSingleChannel is read again for each device, but it is about the
                            // same receiver each time, so one branch applies to the whole list.
                            if( ((LomReceiver)receiver).isSingleChannel() ) {

                                if(!(d.getModel() == DeviceModel.RPW21 ||
                                        d.getModel() == DeviceModel.RBW21 ||
                                        d.getModel() == DeviceModel.RPW22 ||
                                        d.getModel() == DeviceModel.RBW22 ||
                                        d.getModel() == DeviceModel.RPW23 ||
                                        d.getModel() == DeviceModel.RBW23 ||
                                        d.getModel() == DeviceModel.RGT21)) {

                                    iterator.remove();
                                }
                            } else {
                                if (!(d.getModel() == DeviceModel.ROP21 ||
                                        d.getModel() == DeviceModel.ROP22 ||
                                        d.getModel() == DeviceModel.ROM22 ||
                                        d.getModel() == DeviceModel.ROM24 ||
                                        d.getModel() == DeviceModel.ROP27 ||
                                        d.getModel() == DeviceModel.ROG21 ||
                                        d.getModel() == DeviceModel.ROT21)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    // The formatted list, not the raw devices, is shown and appended to the
                    // devices field. That field grows with each call until fetchReceiverPeers
                    // clears it.
                    ChannelFormatter formatter = new ChannelFormatter();
                    List items = formatter.formatChannels(devices);

                    view2.addDevicesToList( items, receiver);
                    HouseDevicesPresenter.this.devices.addAll(items);

                }
            }
        });
    }

    /**
     * Uses the same update-info request as the update poll, but here the returned configuration is
     * only displayed with the device in showDeviceConfiguration.
     */
    @Override
    public void loadDeviceInfo(final Device device) {
        if( !view2.isActive() ) return;
        if(view2 != null) view2.setSplashBusy( true);

        ReceiverManager.fetchReceiversUpdateInfo(device, new ReceiverManager.OnConfigResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view2 != null ) view2.setSplashBusy(false);
                ErrorToaster.showOutputError(error);
            }

            @Override
            public void onSuccess(Configuration conf) {
                if(view2 != null) {
                 view2.setSplashBusy(false);
                 view2.showDeviceConfiguration(device, conf);
                }
            }
        });
    }

    /**
     * Last step of the fetch chain. It hides the splash and shows everything collected in items,
     * which may be only part of the data when an earlier fetch failed.
     */
    public final void updateView() {
        if( !view2.isActive() ) return;

        if(view2 != null) {
            view2.setSplashBusy(false);
            view2.showList(items);
        }
    }

    /**
     * Sends the receiver-with-sensor configuration. It sets no splash itself; the
     * DeviceConfigEvent handler shows it, and both outcomes here hide it. The success toast uses
     * the application context, so it does not depend on view2 still existing.
     */
    public final void configureSensor(final Receiver receiver, final Device sensor) {
        ReceiverManager.configReceiverWithSensor(receiver, sensor, new OnSuccessResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showTemplateError(error);
                if(view2 != null) view2.setSplashBusy(false);
            }

            @Override
            public void onSuccess() {
                Toast.makeText(ExtaFreeApp.getAppContext(), R.string.device_assigned, Toast.LENGTH_SHORT).show();
                if(view2 != null) view2.setSplashBusy(false);
            }
        });
    }

    /**
     * Clearing view2 first makes any callback that arrives later see null and skip its view calls.
     * Stopping the poll before unregistering keeps updateCheckTask from running on a destroyed
     * screen.
     */
    @Override
    public void onDestroy() {
        view2 = null;
        updatePending = false;
        handler.removeCallbacks(updateCheckTask);


        EventBus.getDefault().unregister(this);
        ConnectionMonitor.getInstance().removeListener(this);
    }



    /**
     * Forwards the object wrapped in the event to onObjectChanged so the matching row is redrawn.
     */
    public void onEvent(IndexedEfObject event) {
        if( !view2.isActive() ) return;

        view2.onObjectChanged(event.getObject());
    }

    /** A favourite stored by a long press on a card's receiver row, as the devices screen stores it. */
    public void onEvent(final FavoriteValueEvent event) {
        if( !view2.isActive() ) return;

        view2.setSplashBusy(true);
        // Stores the favourite value, channel and time for the device. On success the device
        // returned by the manager is passed to onDeviceRemoved. A failure only hides the splash,
        // with no error message.
        DeviceManager.setFavoriteValue(event.getDevice(), event.getFavorite(), event.getValue(), event.getChannel(), event.getTime(), new DeviceManager.OnDevicesResponseListener() {
            @Override
            public void onSuccess(Device device) {
                if(view2 != null) {
                    view2.setSplashBusy(false);
                    view2.onDeviceRemoved(device);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view2 != null) view2.setSplashBusy(false);
            }
        });
    }

    /** The three dots of a scene row on the card: its menu, as for the card's other rows. */
    public void onEvent(SceneStopEvent event) {
        if( !view2.isActive() ) return;

        // Forwards the event's scene object to onObjectChanged, so the scene row is redrawn like
        // any other changed object.
        view2.onObjectChanged(event.scene);
    }

    /** The time-condition entry of a logic function's menu on the card opens its time condition, as the logic list does. */
    public void onEvent(LogicalFunctionAction event) {
        if( !view2.isActive() ) return;

        // Uses the inherited context, not context3. The function id travels in the functionId
        // extra.
        context.startActivity(new android.content.Intent(context, pl.pelvovik.extafreenew.activities.logical.LogicalTimeConditionActivity.class)
                .putExtra("functionId", event.getFunction().getId()));
    }

    /**
     * Fourth step of the chain. It appends the EXTAFREE-type devices and goes on to
     * fetchLogicalFunctions after success and after failure alike, so the list is still shown when
     * this fetch fails.
     */
    public final void fetchExtaFreeDevices() {
        if( !view2.isActive() ) return;

        DeviceManager.fetchDevices(FuncType.EXTAFREE, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if( error.getCode() == ErrorCode.DEMO_UNAVAILABLE) {

                }
                ErrorToaster.showZoneError(error, view2 );
                fetchLogicalFunctions();
            }

            @Override
            public void onSuccess(List devices) {
                if(devices.size() > 0) {
                    items.addAll(devices);
                }
                fetchLogicalFunctions();
            }
        });
    }

    /**
     * Final fetch of the chain. On failure it still calls updateView, so whatever earlier steps
     * collected is shown. On success the functions are always appended, but updateView runs only
     * for Status.SUCCESS. Example: a response with another status adds its functions to items but
     * leaves the splash on and the list unshown.
     */
    public final void fetchLogicalFunctions() {
        if( !view2.isActive() ) return;

        LogicalManager.getLogicalFunctions(new LogicalManager.OnLogicalFunctionResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view2 != null) view2.setSplashBusy(false);
                ErrorToaster.showZoneError(error, view2 );
                updateView();
            }

            @Override
            public void onSuccess(List logicalFunctions, Status status) {
                if(logicalFunctions.size() > 0) {
                    items.addAll(logicalFunctions);
                }
                if( status == Status.SUCCESS ) {
                    updateView();
                }
            }
        });
    }

    /**
     * First step of the chain. Receivers are formatted by channel with both flags true before
     * being appended. A failure with code UNKNOWN stops the chain here, so sensors, scenes,
     * devices and functions are not fetched and updateView is not reached. Any other error
     * continues with fetchSensors.
     */
    public final void fetchReceivers() {
        if( !view2.isActive() ) return;

        DeviceManager.fetchDevices(FuncType.RECEIVER, true, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(error.getCode() != ErrorCode.UNKNOWN) {
                    fetchSensors();
                }
                ErrorToaster.showZoneError(error, view2 );
            }

            @Override
            public void onSuccess(List devices) {
                if (devices.size() > 0) {
                    ChannelFormatter formatter = new ChannelFormatter();
                    List items = formatter.formatReceiverChannels( devices, true,true );
                    HouseDevicesPresenter.this.items.addAll(items);
                }
                fetchSensors();
            }
        });
    }

    /**
     * Replaces the devices field with all receivers. When the given device is an RGT01Receiver, it
     * collects every other RGT01Receiver and passes them to removeDevicesFromList.
     */
    public final void fetchReceiverPeers(final Device peers) {
        devices.clear();

        if(view2 != null) view2.setSplashBusy( true );
        DeviceManager.fetchDevices(FuncType.RECEIVER, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if( error.getCode() == ErrorCode.DEMO_UNAVAILABLE) {

                }
                if(view2 != null) view2.setSplashBusy( false );
                ErrorToaster.showZoneError(error, view2 );
            }

            @Override
            public void onSuccess(List tmpFiltered) {
                if(tmpFiltered.size() > 0) {
                    devices.addAll(tmpFiltered);

                    if(view2 != null) view2.setSplashBusy( false );
                    List filtered = new ArrayList<>();
                    if( peers instanceof RGT01Receiver) {
                        for(Object dd : devices) {
                            Device d = (Device)dd;
                            if (d instanceof RGT01Receiver) {
                                // Devices are matched by id. Example: for peers with id 5 and
                                // fetched RGT01 receivers with ids 5 and 7, only the receiver with
                                // id 7 ends up in filtered.
                                if (!(peers.getId() == d.getId())) {
                                    filtered.add(d);
                                }
                            }
                        }
                        if(view2 != null) view2.removeDevicesFromList( filtered, peers);
                    }
                }
            }
        });
    }
    /**
     * Third step of the chain, fetching scenes with argument 1. Both outcomes continue with
     * fetchExtaFreeDevices; on failure the next fetch is started before the error is shown.
     */
    public final void fetchScenes() {
        if( view2 == null || !view2.isActive() ) return;

        SceneManager.fetchScenes(1, new SceneManager.OnSceneListResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                fetchExtaFreeDevices();
                ErrorToaster.showStorageError(error, view2 );
            }

            @Override
            public void onSuccess(List devices) {
                if(devices.size() > 0) {
                    items.addAll(devices);
                }
                fetchExtaFreeDevices();
            }
        });
    }
    /**
     * Second step of the chain. As in fetchReceivers, an UNKNOWN error ends the chain, and any
     * other result moves on to fetchScenes.
     */
    public final void fetchSensors() {
        if( view2 != null && !view2.isActive()  ) return;

        DeviceManager.fetchDevices(FuncType.SENSOR, true, new DeviceManager.OnDeviceResponseListener() {

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(error.getCode() != ErrorCode.UNKNOWN) {
                    fetchScenes();
                }
                ErrorToaster.showZoneError(error, view2 );
            }

            @Override
            public void onSuccess(List devices) {
                if(devices.size() > 0) {
                    items.addAll(devices);
                }
                fetchScenes();
            }
        });
    }

    /**
     * Change waiting to be applied by the current timer. It is null when nothing is pending, and
     * it is cleared by the timer once the change is applied or the timer finishes.
     */
    public FunctionTarget pendingState = null;
    /**
     * Timer of the latest queued change. queueStateChange cancels it and replaces it with a new
     * one for each new change.
     */
    public CountDownTimer countDownTimer;

    /**
     * True only when a change is pending and the new target has a different owner id, compared
     * with equals. Example: the pending owner is "A" and the new owner is "B", so this returns
     * true and A's change is applied at once instead of being dropped.
     */
    public final boolean isStateChanged(FunctionTarget stateJson) {
        if(pendingState == null) return false;
        System.out.println("Compare:" + stateJson.getOwnerId() + " with: " + pendingState.getOwnerId());

        return !stateJson.getOwnerId().equals(pendingState.getOwnerId());
    }

    /**
     * Sends one target value. With a receiver, the model decides the call. RPW22 and RBW22 use
     * changeState(2, index). RGT21, RPW23 and RBW23 store the index with updateValue and then call
     * nextState. Every other model uses changeState(1, index). Without a receiver, the index is
     * sent as a temperature reset for the logical function.
     */
    public final void applyState(FunctionTarget stateJson) {
        if( stateJson.getReceiver() != null ) {
            switch (stateJson.getReceiver().getModel()) {
                case RPW22: case RBW22:
                    stateJson.getReceiver().changeState(2, stateJson.getIndex());
                    return;
                case RGT21: case RPW23: case RBW23:
                    stateJson.getReceiver().updateValue(stateJson.getIndex());
                    // Both callbacks are empty, so the result of nextState is not reported to the
                    // user.
                    stateJson.getReceiver().nextState(new OnSuccessResponseListener() {
                        @Override
                        public void onFailure(pl.nortara.command.Error error) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                    return;
                default:
                    stateJson.getReceiver().changeState(1, stateJson.getIndex());
                    return;
            }
        }
        // Reached only when there is no receiver, so getLogicalFunction must return non-null here.
        LogicalManager.resetTemperature(stateJson.getIndex(), stateJson.getLogicalFunction().getId(), new LogicalManager.OnLogicalFunctionResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                // On failure the view redraws the function from its unchanged local state, so the
                // screen does not keep showing a value that was not set.
                if (view2 != null) view2.showLogicalFunction(stateJson.getLogicalFunction());
                ErrorToaster.showRoomError(error);
            }

            @Override
            public void onSuccess() {
                // Only the three temperature function types get the new set point copied into
                // their local state. For any other type, success leaves the local object
                // unchanged.
                switch (stateJson.getLogicalFunction().getFuncType()) {
                    case LOGIC_SIMPLE_TEMP:
                        stateJson.getLogicalFunction().getSimpleTempStateJson().setTemperature_set(stateJson.getIndex());
                        break;
                    case LOGIC_DAILY_TEMP:
                        stateJson.getLogicalFunction().getDailyTempStateJson().setTemperature_set(stateJson.getIndex());
                        break;
                    case LOGIC_WEEKLY_TEMP:
                        stateJson.getLogicalFunction().getWeeklyTempStateJso().setTemperature_set(stateJson.getIndex());
                        break;
                }
            }
        });
    }

    /**
     * Delays and merges rapid changes. If a change from another owner is pending, that change is
     * applied at once. Any running timer is cancelled, so a newer change from the same owner
     * replaces the older one, which is never sent. Example: inputs from the same owner at 0 ms and
     * 300 ms cancel the first timer, and only the second value is applied later.
     */
    public final void queueStateChange(final FunctionTarget stateJson) {

        // view2 is dereferenced here without a null check, so this method is only reached while a
        // view is attached. onEvent(FunctionTarget) calls it only with a non-null view2.
        if( !view2.isActive() ) return;

        if (isStateChanged(stateJson)) {
            System.out.println("Unlock NOW!");
            applyState(pendingState);
            // Uses the false flag for the final apply; the immediate preview in
            // onEvent(FunctionTarget) uses true.
            view2.applyLogicalFunction(pendingState.getLogicalFunction(), pendingState.getReceiver(), false);
        }

        pendingState = stateJson;

        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // apply the change once after a short delay instead of on every input
        countDownTimer = new CountDownTimer(2000, 500) {

            // Keeps onTick from applying more than once per timer. Ticks come every 500 ms over
            // 2000 ms, and the change is sent on the first tick with less than 1500 ms left, so at
            // least 500 ms after the timer starts.
            public boolean stateApplied = false;
            @Override
            public void onTick(long l) {
                System.out.println("Long: " + l);
                if(l < 1500 && !stateApplied) {
                    applyState(stateJson);
                    if (view2 != null) view2.applyLogicalFunction(stateJson.getLogicalFunction(), stateJson.getReceiver(), false);
                    // Clearing pendingState after applying means a later change from a different
                    // owner finds nothing to flush in isStateChanged.
                    pendingState = null;
                    stateApplied = true;
                }
            }

            @Override
            public void onFinish() {
                System.out.println("TIMER FINISH!:" + stateJson.getOwnerId());

                // Applies the view again with the false flag at the end of the 2000 ms, and clears
                // pendingState in case no tick applied it.
                if(view2 != null) view2.applyLogicalFunction(stateJson.getLogicalFunction(), stateJson.getReceiver(), false);
                pendingState = null;
            }
        }.start();
    }

    /**
     * Removes the event's device from the event's card. On success it passes the device to
     * onObjectAdded and refreshes the card.
     */
    public void onEvent(CardDevice event) {
        if( !view2.isActive() ) return;

        if(view2 != null) {
            view2.setSplashBusy(true);
        }
        CategoryManager.removeEfObject(event.getCard(), event.getDevice(), new OnSuccessResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view2 != null) view2.setSplashBusy(false);
                ErrorToaster.showErrorMessage(error);
            }

            @Override
            public void onSuccess() {
                if(view2 != null) {
                    view2.setSplashBusy(false);
                    view2.onObjectAdded(event.getDevice());
                    view2.refreshCard();
                }
            }
        });
    }

    @Override
    public void onEvent(BaseEvent event) {
        if( !view2.isActive() ) return;

        if( !(event instanceof CardDevice)) {
            view2.onObjectRemoved(event.getObject());
            view2.refreshList();
        }
    }

    /**
     * Shows the text carried by the event through the view.
     */
    public void onEvent(MessageEvent event) {
        if( !view2.isActive() ) return;

        view2.showMessage(event.getMessage());
    }

    /**
     * Adds the event's object to a card. Both outcomes close the HouseAddEfObjectTag and
     * AssignCategory dialogs, and only success opens the object's details.
     */
    @Override
    public void onEvent(CategoryEvent event) {
        if( view2 != null && !view2.isActive() ) return;

        if(view2 != null) {
            view2.setSplashBusy(true);
        }
        // Example: an event with a null card adds the object to this presenter's card field.
        CategoryManager.addEfObject(event.getCard() != null ? event.getCard() : card, event.getObject(), new OnSuccessResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view2 != null) {
                    view2.setSplashBusy (false);
                    view2.dismissDialog("HouseAddEfObjectTag" );
                    view2.dismissDialog("AssignCategory" );
                }
                ErrorToaster.showCameraError(error);
            }

            @Override
            public void onSuccess() {
                if(view2 != null) {
                    view2.setSplashBusy(false);
                    view2.dismissDialog("HouseAddEfObjectTag" );
                    view2.dismissDialog("AssignCategory" );

                    view2.showObjectDetails(event.getObject());
                }
            }
        });
    }

    /**
     * Handles a device configuration request in one of three ways. If the mode equals
     * DevicesActivity.modeDevice, RGT configuration is copied from device to receiver. If the
     * receiver is not an Rtn21, the pairing is set up by model. If it is an Rtn21, only the splash
     * is hidden.
     */
    public void onEvent(DeviceConfigEvent event) {
        if(view2 != null && !view2.isActive()) return;

        if(view2 != null) view2.setSplashBusy(true);
        if( event.getMode() == DevicesActivity.modeDevice ) {
            ReceiverManager.copyRgtConfiguration(event.getDevice(), event.getReceiver(), new OnSuccessResponseListener() {
                @Override
                public void onFailure(pl.nortara.command.Error error) {
                    if(view2 != null) {
                        view2.setSplashBusy( false );
                        ErrorToaster.showCameraError(error);
                    }
                }

                @Override
                public void onSuccess() {
                    if(view2 != null) {
                        view2.setSplashBusy(false);
                        view2.showEmptyState();
                        ToastHelper.show(2132018450);
                    }
                }
            });
        } else {
            if(!DeviceChecks.isRtn21(event.getReceiver())) {
                // The listed device models are configured through configureSensor; all others go
                // through bindTransmitterReceiver with the event's mode.
                if( event.getDevice().getModel() == DeviceModel.GCK01 ||
                event.getDevice().getModel() == DeviceModel.RCR21 ||
                event.getDevice().getModel() == DeviceModel.RCK21 ||
                event.getDevice().getModel() == DeviceModel.RCZ21 ||
                event.getDevice().getModel() == DeviceModel.RPW21 ||
                event.getDevice().getModel() == DeviceModel.RBW21 ||
                event.getDevice().getModel() == DeviceModel.RPW22 ||
                event.getDevice().getModel() == DeviceModel.RBW22 ||
                event.getDevice().getModel() == DeviceModel.RPW23 ||
                event.getDevice().getModel() == DeviceModel.RBW23 ||
                event.getDevice().getModel() == DeviceModel.RGT21 ||
                event.getDevice().getModel() == DeviceModel.LOM21) {

                    // Setting the mode to 1 before configuring means a second delivery of the same
                    // event object hides the splash instead of sending the configuration again.
                    // For LOM21 the roles swap: the device is cast to Receiver and the event's
                    // receiver becomes the sensor argument. Example: a mode 0 event for a RCK21
                    // sends configureSensor(receiver, device).
                    if( event.getMode() == 0) {
                        event.setMode(1);
                        if( event.getDevice().getModel() == DeviceModel.LOM21 ) {
                            configureSensor( (Receiver)event.getDevice(), event.getReceiver());
                        } else {
                            configureSensor( event.getReceiver(), event.getDevice());
                        }
                    } else if (view2 != null) {
                        view2.setSplashBusy(false);
                    }
                } else {
                    view2.bindTransmitterReceiver(event.getMode(), event.getTransmitter(), event.getReceiver());
                    if (view2 != null) view2.setSplashBusy( false );
                }
            } else if (view2 != null) {
                view2.setSplashBusy(false);
            }
        }
    }

    /**
     * Starts a receiver update. It refreshes everything and remembers the receiver for the poll,
     * then asks ReceiverManager to update it by id. Success starts the 5-second polling, and
     * failure ends the update state at once.
     */
    public void onEvent(ReceiverUpdateEvent event) {

        if( !view2.isActive() ) return;

        if(view2 != null) {
            view2.refreshAll();
        }
         receiverDevice = event.getReceiver();
         ReceiverManager.updateReceiver(event.getReceiver().getId(), new ReceiverManager.OnUpdateReceiverListener() {
             @Override
             public void onFailure(pl.nortara.command.Error error) {

                 if(view2 != null) clearUpdateState();
                 ErrorToaster.showLocalOnlyError(error);

             }

             @Override
             public void onSuccess() {
                scheduleUpdateCheck();
             }
         });

    }

    /**
     * Routes a dialog action. Some actions start a presenter load: categories, users, peers,
     * device info or assignable devices. The others call a view method directly, and unknown
     * actions open the generic device dialog with a null third argument.
     */
    @Override
    public void onEvent(DeviceDialogAction event) {
        if(!view2.isActive()) return;

        switch (event.getAction()) {
            case DEVICE_DIALOG_CLOCK_SCHEDULE:

                view2.onDeviceUpdated((RGT01Receiver) event.getObject());

                break;
            case DEVICE_DIALOG_CLOCK_SCHEDULE_GCK:

                view2.showGck01Receiver((GCK01Receiver) event.getObject());
                break;
            case DIALOG_GLOBAL_SETTINGS:

                Device d = (Device) event.getObject();
                view2.setDeviceEnabled(d, true);

                break;
            case DIALOG_GCK_SCHEDULE:
                view2.onDeviceSelected((Device) event.getObject());
                break;
            case DIALOG_CATEGORY_ASSIGN:
                loadCategoriesForDevice((Device) event.getObject());
                break;
            case DEVICE_ASSIGN_USER:
                loadUsersForDevice((Device) event.getObject());
                break;
            case DEVICE_ASSIGN_CONF:
                fetchReceiverPeers((Device) event.getObject());
                break;

            case DIALOG_RTG_SCHEDULE:
                view2.showDeviceStatus((Device) event.getObject());
                break;

            case DIALOG_DEVICE_SHOW_CONFIG:

                // d was declared in the DIALOG_GLOBAL_SETTINGS case. All cases of a switch share
                // one scope, so here it is only assigned.
                d = (Device) event.getObject();
                if(DeviceChecks.isRtn21((Device) event.getObject())) {
                    view2.onDeviceAdded((Device) event.getObject());
                } else {
                    // && binds tighter than ||, so this reads (powered and paired) or (model is
                    // none of RCM21, RCK21, RCZ21, RCR21). Example: an unpowered RCK21 goes to
                    // showDeviceNotReady, while an unpowered device of any other model still goes
                    // to setDeviceEnabled with false.
                    if(d.isPowered() && d.isPaired() || d.getModel() != DeviceModel.RCM21
                        && d.getModel() != DeviceModel.RCK21
                        && d.getModel() != DeviceModel.RCZ21
                        && d.getModel() != DeviceModel.RCR21) {
                        view2.setDeviceEnabled(d, false);
                    } else {
                        view2.showDeviceNotReady((Device) event.getObject());
                    }
                }
                break;
            case DIALOG_DEVICE_INFO:
                loadDeviceInfo((Device) event.getObject());
                break;

            case DIALOG_DEVICE_ASSIGN:
                loadDevicesForAssign((Device) event.getObject());
                break;
            default:
                view2.showDeviceDialog(event.getObject(), event.getAction(), null);
                break;
        }

    }

    /**
     * Works on the inherited view, as loadCardsForFunction does. Users of the logical function
     * come back as two lists through a DeviceManager response type.
     */
    @Override
    public void loadUsersForFunction(final LogicalFunction function) {
        if( !view.isActive() ) return;

        Log.i("scenes","fetchUsersForScene");
        if(view != null) view.setSplashBusy(true);
        LogicalManager.fetchUsersWithLogical(function, new DeviceManager.OnUsersWithDeviceResponse() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                Log.i("scenes","onFailure");
                if(view != null) view.setSplashBusy(false);
                ErrorToaster.showAuthError(error);
            }

            @Override
            public void onSuccess(List usersWithFunction, List usersWithoutFunction) {
                if(view != null) {
                    view.setSplashBusy(false);
                    view.showUsersForFunction(usersWithFunction, usersWithoutFunction, function);
                }
            }
        });
    }

    /**
     * Renames the device and, on success, reloads the card so the new name is shown.
     * RenameDeviceEvent below follows the same steps.
     */
    public void onEvent(NamedDevice event) {
        if(view2 != null && !view2.isActive()) return;

        if(view2 != null) view2.setSplashBusy(true);
        DeviceManager.renameDevice((Device) event.getDevice(), event.getName(), new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view2 != null) view2.setSplashBusy(false);
                ErrorToaster.showDeviceStateError(error);
            }

            @Override
            public void onSuccess(List devices) {
                if(view2 != null) {
                    view2.setSplashBusy(false);
                    loadCardElements(card);
                }
            }
        });
    }
    /**
     * Same rename and card reload as the NamedDevice handler, for this event type.
     */
    public void onEvent(RenameDeviceEvent event) {
        if(view2 != null && !view2.isActive()) return;

        if(view2 != null) view2.setSplashBusy(true);
        DeviceManager.renameDevice((Device) event.getDevice(), event.getName(), new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view2 != null) view2.setSplashBusy(false);
                ErrorToaster.showDeviceStateError(error);
            }

            @Override
            public void onSuccess(List devices) {
                if(view2 != null) {
                    view2.setSplashBusy(false);
                    loadCardElements(card);
                }
            }
        });
    }

    /**
     * Changes the device icon and reloads the card. An empty result list ends the callback without
     * a reload.
     */
    public void onEvent(DeviceIconEvent event) {
        if(view2 != null && !view2.isActive()) return;

        if(view2 != null) view2.setSplashBusy(true);
        DeviceManager.changeDeviceIcon(event.getDevice(), event.getIcon(), new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view2 != null) view2.setSplashBusy(false);
                ErrorToaster.showBackupError(error);
            }

            @Override
            public void onSuccess(List devices) {
                if(devices.isEmpty()) return;
                if(view2 != null) {
                    view2.setSplashBusy(false);
                  loadCardElements(card);
                }
            }
        });
    }

    /**
     * Same icon change and card reload as the DeviceIconEvent handler, for this event type.
     */
    public void onEvent(DeviceIconChangeEvent event) {
        if(view2 != null && !view2.isActive()) return;

        if(view2 != null) view2.setSplashBusy(true);
        DeviceManager.changeDeviceIcon(event.getDevice(), event.getIcon(), new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view2 != null) view2.setSplashBusy(false);
                ErrorToaster.showBackupError(error);
            }

            @Override
            public void onSuccess(List devices) {
                if(devices.isEmpty()) return;
                if(view2 != null) {
                    view2.setSplashBusy(false);
                 loadCardElements(card);
                }
            }
        });
    }

    /**
     * Toggles a logical function by requesting the opposite of its current active flag. The local
     * flag is updated only after the server confirms, and then the view's showError is called with
     * the event's position.
     */
    public void onEvent(ActivateFunctionEvent event) {

        if( view2 == null || !view2.isActive() ) return;

        if(view2 != null) {
            view2.setSplashBusy(true);
        }
        final LogicalFunction function = event.getFunction();

        final boolean isEvent = function.getFuncType().equals(FuncType.LOGIC_EVENT);
        boolean active = function.isActive();
        final boolean activate = !active;

        // Example: an active function of any type other than LOGIC_EVENT shows the deactivate
        // toast and requests false. An active LOGIC_EVENT function requests false with no toast.
        if( !isEvent && active) {
            Toast.makeText(ExtaFreeApp.getAppContext(), R.string.deactivate_executed, Toast.LENGTH_SHORT).show();
        }
        LogicalManager.activateLogicalFunction(function.getId(), activate, new LogicalManager.OnLogicalFunctionResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showRoomError(error);
                if(view2 != null) view2.setSplashBusy(false);
            }

            @Override
            public void onSuccess() {
                function.setActive( activate );
                if(view2 != null) {
                    view2.showError(event.getPosition());
                    view2.setSplashBusy( false );
                }
            }
        });

    }

    /**
     * Shows the target at once with the true flag, then queues it so the value is actually sent
     * later by queueStateChange's timer.
     */
    public void onEvent(final FunctionTarget event) {

        if(view2 != null && !view2.isActive()) return;
        if(view2 != null) {
            view2.applyLogicalFunction(event.getLogicalFunction(), event.getReceiver(), true);
            queueStateChange(event);
        }
    }

    public void onEvent(ModeChangeEvent event) {
        if(view2 != null && !view2.isActive()) return;

        // The event's receiver is cast to RpwRbwReceiver, so this event must carry that type. The
        // call goes directly to the receiver object, with no splash and no result handling.
        if(view2 != null) {
            ((RpwRbwReceiver) event.getReceiver()).changeTimeAditional(event.getTime());
        }

    }

    /**
     * Sends the new order of the event's items and position. On success the view is told that the
     * devices were reordered.
     */
    public void onEvent(LogicalMoveEvent event) {
        if( !view2.isActive() ) return;

        if(view2 != null) view2.setSplashBusy(true);
        CategoryManager.reorderCategoryDevices(event.items, event.position, new OnSuccessResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if(view2 != null) {view2.setSplashBusy (false);}
                ErrorToaster.showLimitError(error);
            }

            @Override
            public void onSuccess() {
                if(view2 != null) {
                    view2.setSplashBusy(false);
                    view2.onDevicesReordered();
                }
                Log.d("Replace device:", "success");
            }
        });

    }

    /**
     * The splash is shown before the active check. On success the card is reloaded with
     * loadElements, and errors go to the inherited view.
     */
    public void onEvent(ChangeIconEvent event) {
        if(view2 == null) return;

        view2.setSplashBusy(true);

        if( !view2.isActive() ) return;

        LogicalManager.changeIcon(event.getFunction(), event.getIcon(), new LogicalManager.OnLogicalFunctionResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showSyncError(error, view);
                if(view2 != null) view2.setSplashBusy(false);
            }

            @Override
            public void onSuccess(LogicalFunction function) {
                if(view2 != null) {
                    view2.setSplashBusy(false);
                    loadElements(card);
                }
            }
        });
    }

    /**
     * Renames the function without a splash. On success the function returned by the manager is
     * redrawn through showLogicalFunction.
     */
    public void onEvent(RenameFunctionEvent event) {
        if(!view2.isActive()) return;

        LogicalManager.renameLogicalFunction(event.getName(), event.getFunction().getId(), new LogicalManager.OnLogicalFunctionResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                ErrorToaster.showSyncError(error, view);
            }

            @Override
            public void onSuccess(LogicalFunction function) {
                if(view2 != null) {
                    view2.showLogicalFunction(function);
                }
            }
        });
    }

    /**
     * Sends a button press to a receiver. ROT21 receivers get nextState with the button.
     * RpwRbwReceiver receivers first record the button with updateButton and then call nextState.
     * Any other receiver is cast to GCK01Receiver, so only those three kinds may arrive here.
     */
    public void onEvent(ReceiverActionEvent event) {

        if( !view2.isActive() ) return;

        if(view2 != null) view2.setSplashBusy(true);

        Receiver r = event.getReceiver();

        if( event.getReceiver().getModel() == DeviceModel.ROT21 ) {

            ((ROT21Receiver) r).nextState(new OnSuccessResponseListener() {
                @Override
                public void onFailure(pl.nortara.command.Error error) {

                    if(view2 != null) view2.setSplashBusy(false);
                    ErrorToaster.showSceneError(error);
                }

                @Override
                public void onSuccess() {

                    if(view2 != null) view2.setSplashBusy(false);
                }
            }, event.getButton());

            return;
        } else if(event.getReceiver() instanceof RpwRbwReceiver) {
            RpwRbwReceiver rpw = (RpwRbwReceiver)r;

            rpw.updateButton(event.getButton(), rpw);
            rpw.nextState(new OnSuccessResponseListener() {
                @Override
                public void onFailure(pl.nortara.command.Error error) {

                    if(view2 != null) view2.setSplashBusy(false);
                    ErrorToaster.showSceneError(error);
                }

                @Override
                public void onSuccess() {

                    if(view2 != null) view2.setSplashBusy(false);
                }
            });

        } else {
            final GCK01Receiver gck = (GCK01Receiver) r;
            // Button 1 sends the base value; any other button sends the current temperature.
            // Example: button 2 with a temperature of 22 stores 22 and sends 22 with button 2.
            // intValue drops any fraction before sending.
            if(event.getButton() == 1)
            {
                gck.setValue(gck.getBaseValue());
            }
            else
            {
                gck.setValue(gck.getTemperature());
            }
            gck.setValue(gck.getValue().intValue(), event.getButton(), new OnSuccessResponseListener() {
                @Override
                public void onFailure(pl.nortara.command.Error error) {

                    if(view2 != null) view2.setSplashBusy(false);
                    ErrorToaster.showSceneError(error);
                }

                @Override
                public void onSuccess() {
                    if( view2 != null ) view2.setSplashBusy(false);
                }
            });
        }
    }

}
