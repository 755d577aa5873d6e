/*
 * Presenter for a timer list. It loads timers through TimerManager, reacts to EventBus events, and
 * forwards results to the attached TimerView. The constructor registers with the default EventBus,
 * and onDestroy unregisters and clears view. Each server call marks the view busy before it starts
 * and clears that in both callbacks. Callbacks check view for null, so a success arriving after
 * onDestroy leaves the view alone. Failures are reported through ErrorToaster with a message kind
 * chosen per operation.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import java.util.List;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.timer.TimerManager;
import pl.nortara.model.timer.Timer;

public class TimerPresenter implements TimerContract {

    public TimerView view;

    public TimerPresenter(TimerView view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadTimers() {
        if (view != null) {
            view.setSplashBusy(true);
        }


        TimerManager.fetchTimer(new TimerManager.OnTimerListResponseListener() {
            @Override
            public void onSuccess(List timers) {
                if (view != null) {
                    // A leading null entry is dropped before display, so [null, t1, t2] shows as
                    // [t1, t2]. Only the first element is checked, and the received list itself is
                    // modified.
                    if (timers.isEmpty() || timers.get(0) != null) {
                        view.showTimers(timers);
                    } else {
                        timers.remove(0);
                        view.showTimers(timers);
                    }
                    view.setSplashBusy(false);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
            }
        });

    }


    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // Clearing view makes any pending callback skip its view updates.
        view = null;
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus delivers each posted event to the onEvent overloads whose parameter type matches
     * it.
     */
    public void onEvent(IndexedEfObject event) {
        view.showTimerDetails((Timer) event.getObject());
    }

    public void onEvent(DeviceDialogAction event) {
        if (event.getAction() == UiAction.TIME_EDIT_EVENT) {
            view.showTimerEditor((Timer) event.getObject());
        } else if (event.getAction() == UiAction.TIME_DIALOG_CHANGE_NAME) {
            view.showRenameDialog((Timer) event.getObject());
        }
    }

    public void onEvent(final RenameTimerEvent event) {
        if (view != null) {
            view.setSplashBusy(true);
        }
        TimerManager.renameTimer((Timer) event.getTimer(), event.getName(), new TimerManager.OnTimerResponseListener() {
            @Override
            public void onSuccess(Timer timer) {
                if (view != null) {
                    view.setSplashBusy(false);
                    // The entry is found by the id of the timer in the event and replaced with the
                    // timer the server returned.
                    view.replaceTimer(event.getTimer().getId(), timer);
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
                ErrorToaster.showRenameError(error, view);
            }
        });
    }

    /**
     * RemoveTimerEvent is left to its own handler below. Any other event marks its timer changed
     * and refreshes the view.
     */
    public void onEvent(BaseEvent event) {
        if (!(event instanceof RemoveTimerEvent)) {
            view.onTimerChanged((Timer) event.getObject());
            view.refreshView();
        }
    }

    public void onEvent(final RemoveTimerEvent event) {
        if (view != null) {
            view.setSplashBusy(true);
        }
        TimerManager.removeTimer((Timer) event.getObject(), new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setSplashBusy(false);
                    view.deleteTimer((Timer) event.getObject());
                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
                ErrorToaster.showUserError(error, view);
            }
        });
    }

    /**
     * Without a view this handler returns at once, so no timer is created.
     */
    public void onEvent(CreateFunctionEvent event) {
        if (view == null) {
            return;
        }
        view.setSplashBusy(true);

        TimerManager.createTimer(event.getObject(), new TimerManager.OnTimerResponseListener() {
            @Override
            public void onSuccess(Timer timer) {
                if (view != null) {
                    view.addTimer(timer);
                    view.setSplashBusy(false);

                }
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                if (view != null) {
                    view.setSplashBusy(false);
                }
                ErrorToaster.showTaskError(error, view);
            }
        });
    }

    /**
     * Passes the event's listener straight through; the view is not marked busy and sees no result
     * here.
     */
    public void onEvent(TimerEnableEvent event) {
        TimerManager.setActiveTimer(event.timer, event.enabled, event.listener);
    }
}
