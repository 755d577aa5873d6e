/*
 * Presenter for a timer edit screen: it fetches sun times and timer configurations through
 * TimerManager, saves configurations, starts or stops scenes, and forwards events posted on the
 * default EventBus to the view. The view field is the shared state; network callbacks check it for
 * null because onDestroy may clear it before a response arrives. Registration with EventBus and
 * ConnectionMonitor happens in the constructor and is undone in onDestroy, so each instance must
 * be destroyed once to stop receiving events.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.util.Log;

import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.timer.TimerManager;
import pl.nortara.model.notifications.Notification;
import pl.nortara.model.notifications.SceneNotification;
import pl.nortara.model.scene.Scene;
import pl.nortara.model.timer.SunTimeModel;
import pl.nortara.model.timer.Timer;
import pl.nortara.model.timer.configs.TimerConfig;

/**
 * Timer Edit Presenter
 */
public class TimerEditPresenter implements TimerEditContract, ConnectionMonitor.ConnectionListener {

    /**
     * Nulled in onDestroy; callbacks treat null as the screen being gone.
     */
    public TimerEditView view;

    /**
     * Registers this presenter on construction, so it receives events before any load call.
     */
    public TimerEditPresenter(TimerEditView view) {
        this.view = view;
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, just as addListener is paired with
        // removeListener; keep both pairs in step.
        EventBus.getDefault().register(this);
        ConnectionMonitor.getInstance().addListener(this);
    }

    /**
     * Loads sunrise and sunset time.
     */
    @Override
    public void loadSunTimes() {
        // Latitude, longitude and time zone are read from the stored location and passed as
        // strings; only a success result reaches the view.
        TimerManager.getSunriseAndSunsetTime(
                AppSettings2.getInstance().getLocation().getLatitude().toString(),
                AppSettings2.getInstance().getLocation().getLongitude().toString(),
                AppSettings2.getInstance().getLocation().getTimeZone().toString(),
                new TimerManager.OnSunTimeResponseListener() {
                    @Override
                    public void onSuccess(SunTimeModel sunTimeModel) {
                        if (view != null) {
                            view.setSunTimes(sunTimeModel);
                        }
                    }

                    @Override
                    public void onFailure(Error error) {

                    }
                });
    }

    /**
     * Updates the running state of a scene when a scene notification arrives.
     *
     * @param notification incoming notification
     */
    @Override
    public void onNotification(Notification notification) {
        // Only SceneNotification is handled, and only while the view exists and is active; other
        // notifications are ignored.
        if (view != null && view.isActive()) {
            if (notification instanceof SceneNotification) {
                if (view != null) {
                    view.updateSceneRunning(((SceneNotification) notification).getSceneId(), ((SceneNotification) notification).isRunning());
                }
            }
        }
    }

    /**
     * Fetches the configuration of the given timer.
     */
    @Override
    public void loadTimerConfig(Timer timer) {
        // On success the config goes to the view; on failure ErrorToaster.showSessionError gets
        // the error and the current view.
        TimerManager.fetchTimerConfig(timer, new TimerManager.OnTimerConfigResponseListener() {
            @Override
            public void onSuccess(TimerConfig timerConfig) {
                if (view != null) {
                    view.setTimerConfig(timerConfig);
                }
            }

            @Override
            public void onFailure(Error error) {
                ErrorToaster.showSessionError(error, view);
            }
        });
    }

    /**
     * Saves the configuration of the given timer and finishes the view on success.
     *
     * @param timer timer to update configuration in
     * @param timerConfig timer configuration, all data to add/update
     */
    @Override
    public void saveTimerConfig(Timer timer, TimerConfig timerConfig) {
        // Success clears the loading and busy states before finishing the view, so the screen
        // closes only once the edit call reports success.
        TimerManager.editTimerConfig(timer, timerConfig, new TimerManager.OnTimerConfigResponseListener() {
            @Override
            public void onSuccess(TimerConfig timerConfig) {
                if (view != null) {
                    view.setLoading(false);
                    view.setSplashBusy(false);
                    view.finish();
                }
            }

            @Override
            public void onFailure(Error error) {
                ErrorToaster.showPlaybackError(error, view);
            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // view is nulled first, so any callback running after this skips its view updates.
        view = null;
        EventBus.getDefault().unregister(this);
        ConnectionMonitor.getInstance().removeListener(this);
    }

    /**
     * EventBus dispatches each posted event to the onEvent overload whose parameter type matches.
     * Here the action's type picks a timer type code, written into the payload, which must be a
     * Timer; for example TIME_EDIT_EVENT_WEEKLY sets type 2 and the view then gets
     * setActualType(2). Any other type leaves the timer's type as it was.
     */
    public void onEvent(DeviceDialogAction action) {
        if (view != null && view.isActive()) {
            switch (action.getType()) {
                case TIME_EDIT_EVENT_ONE_TIME:
                    ((Timer) action.getPayload()).setType(1);
                    break;
                case TIME_EDIT_EVENT_WEEKLY:
                    ((Timer) action.getPayload()).setType(2);
                    break;
                case TIME_EDIT_EVENT_MONTHLY_DATES:
                    ((Timer) action.getPayload()).setType(3);
                    break;
                case TIME_EDIT_EVENT_MONTHLY_DAYS:
                    ((Timer) action.getPayload()).setType(4);
                    break;
                case TIME_EDIT_EVENT_MONTHLY_EIGHT:
                    ((Timer) action.getPayload()).setType(5);
                    break;
                case TIME_EDIT_EVENT_CLOCK:
                    ((Timer) action.getPayload()).setType(6);
                    break;
                default:
                    break;
            }

            // Runs for every action type, including the default case, while the view is active.
            view.setLoading(true);
            view.setActualType(((Timer) action.getPayload()).getType());
        }
    }

    public void onEvent(TimeChangedEvent event) {
        // Events that arrive while the view is gone or inactive are dropped.
        TimerEditView currentView = view;
        if (currentView == null || !currentView.isActive()) {
            return;
        }
        currentView.setTime(event.getHour(), event.getMinute(), event.getPickerId());
    }

    /**
     * Requires view to be non-null, unlike the TimeChangedEvent handler; the same holds for the
     * handlers below.
     */
    public void onEvent(DateChangedEvent event) {
        if (!view.isActive()) {
            return;
        }
        // A range of -1 means the event has no index, so only the date is set.
        if (event.range != -1) {
            view.setDateAndIndex(event.getYear(), event.getMonth(), event.getDay(), event.range);
        } else {
            view.setDate(event.getYear(), event.getMonth(), event.getDay());
        }
    }

    /**
     * Forwards the scene and its index unchanged.
     */
    public void onEvent(SceneEvent event) {
        if (!view.isActive()) {
            return;
        }
        view.updateScene(event.getScene(), event.getIndex());
    }

    public void onEvent(DaysSelectedEvent event) {
        if (!view.isActive()) {
            return;
        }
        // Passes the event's type field along with the days.
        view.setDays(event.getDays(), event.type);
    }

    public void onEvent(ToggleEvent event) {
        if (!view.isActive()) {
            return;
        }
        view.setToggled(event.getItem(), event.getState());
    }

    /**
     * Toggles the scene: a running one is stopped, any other is started. The busy splash is shown
     * before the request and cleared on success and on failure, and a failure also shows a request
     * error.
     */
    public void onEvent(final CheckFunctionEvent event) {
        if (!view.isActive()) {
            return;
        }

        final Scene scene = event.getScene();

        if (view != null) {
            view.setSplashBusy(true);
        }

        if (scene.isRunning()) {
            // Both outcomes log under the SceneStartStop tag.
            scene.stop(new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    Log.i("SceneStartStop", "success");
                    if (view != null) {
                        view.setSplashBusy(false);
                    }
                }

                @Override
                public void onFailure(Error error) {
                    Log.i("SceneStartStop", "failure");
                    if (view != null) {
                        view.setSplashBusy(false);
                    }
                    ErrorToaster.showRequestError(error);
                }
            });
        } else {
            scene.start(new OnSuccessResponseListener() {
                @Override
                public void onSuccess() {
                    Log.i("SceneStartStop", "success");
                    if (view != null) {
                        view.setSplashBusy(false);
                    }
                }

                @Override
                public void onFailure(Error error) {
                    Log.i("SceneStartStop", "failure");
                    if (view != null) {
                        view.setSplashBusy(false);
                    }
                    ErrorToaster.showRequestError(error);
                }
            });
        }
    }

    public void onEvent(WeekdaysSelectedEvent event) {
        if (!view.isActive()) {
            return;
        }
        // Forwards the selected weekdays as the event carries them.
        view.setWeekdays(event.getWeekdays());
    }

}
