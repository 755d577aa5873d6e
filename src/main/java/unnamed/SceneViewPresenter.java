/*
 * Presents the transmitter buttons of one scene, using the context, view and scene it holds.
 * Between start and onDestroy it is registered on the event bus, which delivers events to its
 * public onEvent methods. Each server call first sets the view refreshing. On success it clears
 * that state and updates the view, and on failure it goes to failed. onDestroy clears the view, so
 * callbacks that arrive late are dropped by the null checks.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;

import java.util.List;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.scene.SceneManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.scene.Scene;
import pl.nortara.model.scene.SceneTransmitter;

/**
 * Presenter of a scene's transmitter buttons: lists them, attaches the button picked for the
 * scene and removes a button after the deletion is confirmed.
 */
public class SceneViewPresenter implements SceneView {

    public Context context;
    public SceneTransmittersView view;
    /**
     * Replaced by showScene; button-chosen events are filtered against it, and attach and remove
     * are sent for it.
     */
    public Scene scene;

    public SceneViewPresenter(Context context, SceneTransmittersView view, Scene scene) {
        this.context = context;
        this.view = view;
        this.scene = scene;
    }

    @Override
    public void start() {
        // Must be called before any button, menu or delete events can arrive; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showScene(Scene scene) {
        // Stored before the fetch so that later attach and remove events act on this scene even
        // while the list is loading.
        this.scene = scene;
        view.setRefreshing(true);
        SceneManager.fetchListOfTransmittersFromScene(scene, new SceneManager.OnSceneTransmittersResponseListener() {
            @Override
            public void onSuccess(List<SceneTransmitter> transmitters) {
                // The view may have been cleared by onDestroy while the request was in flight.
                if (view != null) {
                    view.setRefreshing(false);
                    view.showTransmitters(transmitters);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    /** The add button: the paired transmitters to pick a button from. */
    @Override
    public void refresh() {
        view.setRefreshing(true);
        DeviceManager.fetchDevices(FuncType.TRANSMITTER, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List devices) {
                if (view != null) {
                    view.setRefreshing(false);
                    view.showPhysicalButtons(devices);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    /**
     * Shared failure path of every request: it clears the indicator only if the view still exists,
     * but shows the error toast in any case.
     */
    public final void failed(pl.nortara.command.Error error) {
        if (view != null) {
            view.setRefreshing(false);
        }
        ErrorToaster.showSceneError(error);
    }

    public void onEvent(final TransmitterButtonChosenEvent event) {
        // A button chosen for another scene is ignored by comparing ids; a choice for scene 7
        // while scene 3 is shown does nothing.
        if (view == null || event.scene.getId() != scene.getId()) {
            return;
        }
        view.setRefreshing(true);
        SceneManager.attachTransmitterToScene(scene, event.transmitter, event.buttonIndex, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setRefreshing(false);
                    // The new row is built from the event's transmitter and button index, without
                    // fetching the list again.
                    view.onTransmitterAdded(new SceneTransmitter(event.transmitter, event.buttonIndex));
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    public void onEvent(TransmitterMenuEvent event) {
        if (view != null) {
            view.showTransmitterMenu(event.transmitter);
        }
    }

    /** A swiped row, or the remove entry of its menu, asks for deletion. */
    public void onEvent(BaseEvent event) {
        // Subclasses such as SceneRemoveEvent and SceneUserEvent also extend BaseEvent; the exact
        // class test keeps them out, and only events whose user is a SceneTransmitter open the
        // dialog.
        if (view != null && event.getClass() == BaseEvent.class && event.getUser() instanceof SceneTransmitter) {
            view.showDeleteDialog((SceneTransmitter) event.getUser(), event.getPosition());
            view.notifyDataChanged();
        }
    }

    public void onEvent(final DeleteSceneTransmitterEvent event) {
        if (view == null) {
            return;
        }
        view.setRefreshing(true);
        // The server removal needs only the transmitter and its button; the event's position is
        // used only afterwards to drop the row.
        SceneManager.removeTransmitterFromScene(scene, event.transmitter.getTransmitter(), event.transmitter.getButton(), new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setRefreshing(false);
                    view.onTransmitterRemoved(event.position);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The view is cleared after unregistering, so pending server callbacks find it null and
        // skip their updates.
        EventBus.getDefault().unregister(this);
        view = null;
    }
}
