/*
 * Drives the scene list screen through ScenesView. It registers with the event bus and the
 * connection monitor in its constructor and releases both in onDestroy. Menu, dialog and row
 * events arrive as onEvent calls and become server requests. Each request sets the view
 * refreshing, and on success it updates the view or reloads the list of the last loaded type,
 * while every failure goes through failed. Running state is not set after a start or stop request;
 * it comes back through onNotification as a scene notification.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;

import java.util.List;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.category.CategoryManager;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.scene.SceneManager;
import pl.nortara.model.home.Card;
import pl.nortara.model.notifications.Notification;
import pl.nortara.model.notifications.SceneNotification;
import pl.nortara.model.scene.Scene;

/**
 * Presenter of the scene list: loads the scenes of a type, creates, copies, renames, removes and
 * runs or stops them, forwards the scene menu actions, and follows the running state that the
 * controller pushes.
 */
public class ScenesPresenterImpl implements ExtendedMarker, ConnectionMonitor.ConnectionListener {

    public Context context;
    public ScenesView view;
    /**
     * Overwritten by each loadScenes; reload fetches this type again after a create or a copy.
     */
    public int sceneType = 1;

    public ScenesPresenterImpl(Context context, ScenesView view) {
        this.context = context;
        this.view = view;
        // Registration happens at construction, so onDestroy must be called or the presenter keeps
        // receiving events and notifications.
        EventBus.getDefault().register(this);
        ConnectionMonitor.getInstance().addListener(this);
    }

    public void loadScenes(int categoryId) {
        // Stored before the fetch, so the type is kept for later reloads even when this fetch
        // fails.
        sceneType = categoryId;
        view.setRefreshing(true);
        SceneManager.fetchScenes(categoryId, new SceneManager.OnSceneListResponseListener() {
            @Override
            public void onSuccess(List<Scene> scenes) {
                if (view != null) {
                    view.setRefreshing(false);
                    view.onScenesLoaded(scenes);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    /**
     * On success the cards open the dialog tagged "AssignCategory", and the CategoryEvent handler
     * dismisses it by that tag once a card is saved.
     */
    public void assignCategory(Scene scene) {
        view.setRefreshing(true);
        CategoryManager.fetchCards(false, new CategoryManager.OnCardsResponseListener() {
            @Override
            public void onSuccess(List<Card> cards) {
                if (view != null) {
                    view.setRefreshing(false);
                    view.showCategoryCards(cards, scene);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    /**
     * Both the full user list and the selected users go to the view with the scene, for the dialog
     * that saves the choice.
     */
    public void showSceneUsers(Scene scene) {
        view.setRefreshing(true);
        SceneManager.fetchUsersWithScene(scene, new DeviceManager.OnUsersWithDeviceResponse() {
            @Override
            public void onSuccess(List users, List selected) {
                if (view != null) {
                    view.setRefreshing(false);
                    view.showSceneUsers(users, selected, scene);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    /**
     * Shared failure path: it clears the indicator only when the view still exists, but shows the
     * error toast in any case.
     */
    public final void failed(pl.nortara.command.Error error) {
        if (view != null) {
            view.setRefreshing(false);
        }
        ErrorToaster.showSceneError(error);
    }

    /** Reloads the list after a scene was added. */
    public final SceneManager.OnSceneResponseListener reload() {
        // Ignores the returned scene and loads the whole list again, so the indicator stays on
        // until that second fetch ends.
        return new SceneManager.OnSceneResponseListener() {
            @Override
            public void onSuccess(Scene scene) {
                if (view != null) {
                    // Skipped when the presenter was destroyed while the request was pending.
                    loadScenes(sceneType);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        };
    }

    public void onEvent(CreateSceneEvent event) {
        view.setRefreshing(true);
        // The list reloaded afterwards is of the stored sceneType, not of the event's type.
        SceneManager.createScene(event.getName(), event.getType(), reload());
    }

    /** A copy goes on the card chosen in the copy dialog, if any. */
    public void onEvent(final CopySceneEvent event) {
        view.setRefreshing(true);
        SceneManager.copyScene(event.getScene(), event.getName(), new SceneManager.OnSceneResponseListener() {
            @Override
            public void onSuccess(Scene scene) {
                // Putting the copy on a card is not awaited: the list reloads at once, and a card
                // failure only shows a toast without touching the indicator.
                if (event.getCategories() != null) {
                    CategoryManager.addEfObject(event.getCategories(), scene, new OnSuccessResponseListener() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure(pl.nortara.command.Error error) {
                            ErrorToaster.showSceneError(error);
                        }
                    });
                }
                // Reuses the reload listener directly to fetch the list again after the copy.
                reload().onSuccess(scene);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    public void onEvent(final SceneEntry event) {
        view.setRefreshing(true);
        SceneManager.renameScene(event.getScene(), event.getLabel(), new SceneManager.OnSceneResponseListener() {
            @Override
            public void onSuccess(Scene scene) {
                if (view != null) {
                    view.setRefreshing(false);
                    // The row is found by the id of the scene named in the event and replaced by
                    // the scene the server returned.
                    view.replaceScene(event.getScene().getId(), scene);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    public void onEvent(final DeleteSceneEvent event) {
        // The event's object must be a Scene; the cast throws otherwise.
        final Scene scene = (Scene) event.getObject();
        view.setRefreshing(true);
        SceneManager.removeScene(scene, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setRefreshing(false);
                    // The row is removed first, then the whole list is redrawn.
                    view.onSceneRemoved(scene);
                    view.refreshList();
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    /** Starts a stopped scene or stops a running one; the new state arrives as a notification. */
    public void onEvent(CheckFunctionEvent event) {
        Scene scene = event.getScene();
        view.setRefreshing(true);
        // The negated flag picks the action: a running scene is sent false to stop it, and a
        // stopped one true to start it. Success only clears the indicator.
        SceneManager.performScene(scene, !scene.isRunning(), new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    /** A card picked in the category dialog: the scene is put on it. */
    public void onEvent(CategoryEvent event) {
        // Category events for objects other than scenes are ignored, so they pass through to other
        // handlers.
        if (view == null || !(event.getObject() instanceof Scene)) {
            return;
        }
        view.setRefreshing(true);
        CategoryManager.addEfObject(event.getCard(), event.getObject(), new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setRefreshing(false);
                    view.dismissDialog("AssignCategory");
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    /** A scene row was dragged to a new place (DevicesAdapter.confirmDelete): the list's new order is sent. */
    public void onEvent(LogicalDeleteEvent event) {
        // The first item decides that the list holds scenes; an empty list returns before get(0).
        // No indicator is set, so success does nothing and a failure only clears the indicator and
        // shows the error.
        if (view == null || event.items.isEmpty() || !(event.items.get(0) instanceof Scene)) {
            return;
        }
        CategoryManager.reorderScenes(event.items, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }

    /** The three dots of a scene row ask for its menu. */
    public void onEvent(SceneStopEvent event) {
        // Only the presenter of the screen the user sees opens a menu when several screens are
        // registered.
        if (view != null && view.isUserVisible()) {
            view.showSceneMenu(event.scene);
        }
    }

    /** An entry of a scene's menu. */
    public void onEvent(DeviceDialogAction action) {
        if (view != null && view.isUserVisible() && action.getPayload() instanceof Scene) {
            // Menu entries carry no extra arguments, so args is null.
            view.handleDialogAction((Scene) action.getPayload(), action.getAction(), null);
        }
    }

    @Override
    public void onNotification(Notification notification) {
        // Notifications other than scene notifications are ignored; the scene id and its running
        // flag go to the view.
        if (view != null && notification instanceof SceneNotification) {
            view.onSceneRunningChanged(((SceneNotification) notification).getSceneId(), ((SceneNotification) notification).isRunning());
        }
    }

    public void onResume() {
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        ConnectionMonitor.getInstance().removeListener(this);
        // The view is cleared last, so pending callbacks skip their view updates.
        view = null;
    }
}
