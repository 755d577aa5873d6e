/*
 * Drives the logic edit screen: it loads receiver devices and a logical function's configuration,
 * saves configurations through LogicalManager, and passes EventBus events on to the LogicEditView.
 * Conditions from the last successful loadConfig are kept in a field and reused by
 * postConfiguration, which posts a LogicalFunctionSaveEvent instead of saving directly. Most
 * handlers check view.isActive() before touching the view. The success callbacks that use the view
 * also check it for null, because onDestroy may clear it before a request finishes.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.widget.Toast;

import java.util.List;

import pl.nortara.command.Error;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.logical.LogicalManager;
import pl.nortara.model.FuncType;
import pl.nortara.model.logical.json.LogicalFunctionConfiguration;
import pl.nortara.model.logical.json.Results;
import pl.nortara.model.logical.json.SceneObject;
import pl.nortara.model.logical.json.State;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.dialogs.LogicEditResultsDialog;

/**
 * Presenter for the logic edit screen. It calls EventBus.getDefault().register(this) in the constructor and
 * EventBus.getDefault().unregister(this) in onDestroy. The onEvent overloads have no direct callers in this class. After
 * onDestroy, view is null.
 */
public class LogicEditPresenter implements LogicEditPresenterContract {

    public LogicEditView view;
    /**
     * Holds the conditions from the most recent successful loadConfig and stays null until one
     * arrives; postConfiguration sends whatever is here.
     */
    public List conditions;

    public LogicEditPresenter(LogicEditView view) {
        this.view = view;
        // This is paired with EventBus.getDefault().unregister(this) in onDestroy, which also clears view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadReceiverDevices() {
        // With an inactive view no fetch starts and the loading indicator is left as it was.
        if (!view.isActive()) {
            return;
        }

        view.setLoading(true);

        // The listener runs after the request completes, so by then onDestroy may already have
        // cleared view.
        DeviceManager.fetchDevices(FuncType.RECEIVER, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onFailure(Error error) {
                ErrorToaster.showZoneError(error, view);
            }

            @Override
            public void onSuccess(List devices) {
                // Guards against view being nulled by onDestroy while the fetch was pending.
                if(view != null) {
                    view.setLoading(false);
                    view.showDevices(devices);
                }
            }
        });
    }

    @Override
    public void saveLogicalFunction(int id, Results results, List conditions) {
        // Built only from the arguments; the conditions field is neither read nor updated here.
        LogicalFunctionConfiguration config = new LogicalFunctionConfiguration();
        config.setId(id);
        config.setConditions(conditions);
        config.setResults(results);

        // Neither callback touches the view: success shows a short toast using the application
        // context, and failure goes to ErrorToaster.
        LogicalManager.updateLogicalFunctionConfig(config, new LogicalManager.OnLogicalFunctionResponseListener() {
            @Override
            public void onFailure(Error error) {
                ErrorToaster.showErrorMessage(error);
            }

            @Override
            public void onSuccess() {
                Toast.makeText(ExtaFreeApp.getAppContext(), ExtaFreeApp.getAppContext().getString(2132018450),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void updateProgress(boolean progress) {
        // Drops progress changes once onDestroy has cleared the view or while it is inactive.
        if (view != null && view.isActive()) {
            view.setProgress(progress);
        }
    }

    @Override
    public void postConfiguration(int id, SceneObject result) {
        if (view == null) {
            return;
        }

        // Sends the id and the stored conditions; results are attached only for a non-null scene
        // object, so a null result leaves them unset.
        LogicalFunctionConfiguration config = new LogicalFunctionConfiguration();
        config.setId(id);
        config.setConditions(conditions);
        if (result != null) {
            Results results = new Results();
            results.setSceneObject(result);
            config.setResults(results);
        }

        // Posted on the default bus rather than passed to LogicalManager, so any saving is up to
        // the event's subscribers.
        EventBus.getDefault().post(new LogicalFunctionSaveEvent(id, 1, config));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        view = null;
    }

    @SuppressWarnings("unused")
    public void onEvent(LogicRefreshEvent message) {
        if (view != null && view.isActive()) {

        }
    }

    @Override
    public void loadConfig(int id) {
        if (view == null) {
            return;
        }

        LogicalManager.getLogicalFunctionConfig(id, new LogicalManager.OnLogicalFunctionResponseListener() {
            @Override
            public void onFailure(Error error) {
                // Both outcomes post LoadingStateEvent(false), so a loading state shown elsewhere
                // ends either way.
                ErrorToaster.showErrorMessage(error);
                EventBus.getDefault().post(new LoadingStateEvent(false));
            }

            @Override
            public void onSuccess(LogicalFunctionConfiguration configuration) {
                // Kept for a later postConfiguration call.
                conditions = configuration.getConditions();

                Results results = configuration.getResults();
                if (view != null && results.getSceneObject() != null) {
                    view.setSceneResult(results.getSceneObject());
                }

                EventBus.getDefault().post(new LoadingStateEvent(false));
            }
        });
    }

    @Override
    public void resetView() {
        // Needs a non-null view; the SaveLogicalEvent handler checks this before calling.
        view.clear();
        view.setLoading(false);
    }

    @SuppressWarnings("unused")
    public void onEvent(ObjectSelectedEvent message) {
        if (view != null && view.isActive()) {
            view.showObject(message.getObject().getEfObject(), message.getIndex());
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(DeviceDialogAction action) {
        // Only actions for LOGIC_EVENT devices reach the view; all other device types are ignored.
        if (!view.isActive() || action.getDevice().getFuncType() != FuncType.LOGIC_EVENT) {
            return;
        }

        view.showLogicEvent(action.getResult());
    }

    @SuppressWarnings("unused")
    public void onEvent(SceneEvent message) {
        if (!view.isActive()) {
            return;
        }

        // Converts the Scene into a SceneObject: its name becomes the alias, its func type is
        // stored as a numeric value, and a State carries the element count and running flag.
        SceneObject item = new SceneObject();
        Scene scene = message.getScene();
        item.setId(scene.getId());
        item.setAlias(scene.getName());
        item.setFuncType(scene.getFuncType().getValue());
        item.setType(scene.getType());
        State state = new State();
        state.setElements(scene.getElementsCount());
        state.setRunning(scene.isRunning());
        item.setState(state);
        view.setSceneResult(item);

        updateProgress(true);
    }

    @SuppressWarnings("unused")
    public void onEvent(ConditionsChangedEvent message) {
        if (!view.isActive()) {
            return;
        }

        view.refreshConditions();
    }

    @SuppressWarnings("unused")
    public void onEvent(ItemEvent message) {
        if (!view.isActive()) {
            return;
        }

        view.showItem(message.getItem());
    }

    @SuppressWarnings("unused")
    public void onEvent(IntHolder message) {
        if (!view.isActive()) {
            return;
        }

        view.setValue(message.getValue());
    }

    @SuppressWarnings("unused")
    public void onEvent(BaseEvent message) {
        // Messages that are LogicDataEvent are left to their own overload; any other BaseEvent has
        // its data shown and the view refreshed.
        if (!(message instanceof LogicDataEvent)) {
            view.showData(message.getData());
            view.refreshView();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(LogicDataEvent message) {
        if (!view.isActive()) {
            return;
        }

        view.updateData(message.getData());
    }

    @SuppressWarnings("unused")
    public void onEvent(SaveStateEvent message) {
        // Progress follows the save state, and updateProgress drops the change when the view is
        // gone or inactive.
        updateProgress(message.isInProgress());
    }

    @SuppressWarnings("unused")
    public void onEvent(SelectionEvent message) {
        if (!view.isActive()) {
            return;
        }

        view.setSelection(message.getSelection(), message.getPosition());
    }

    @SuppressWarnings("unused")
    public void onEvent(SaveLogicalEvent message) {
        if (view != null && view.isActive()) {
            // Only action 1 resets the view, which clears it and turns loading off.
            if (message.getAction() == 1) {
                resetView();
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(LogicalFunctionSaveEvent message) {
        // Only action 0 is passed to the view; the action 1 posted by postConfiguration is ignored
        // here.
        if (message.getAction() == 0) {
            view.onConfigurationSaved(message.getId(), message.getConfiguration());
        }
    }

    public void onEvent(LogicResultsEvent message) {
        if (view != null && view.isActive()) {
            view.setResults(message.getResults());
        }
    }

    public void onEvent(ResultsDialogEvent message) {
        if (view != null && view.isActive()) {
            // Refreshes the results, closes the results dialog by its tag, then turns progress on.
            view.refreshResults();
            view.dismissDialog(LogicEditResultsDialog.TAG);
            updateProgress(true);
        }
    }

    public void onEvent(IntBox message) {
        view.updateValue(message.getValue());
    }

}
