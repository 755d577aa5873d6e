/*
 * Drives a clock schedule screen through ClockScheduleListener: each load or save turns loading
 * on, calls ReceiverManager with a callback that turns it off and hands the day to the listener,
 * and sends any failure through one shared path. Copying a schedule to several days walks the day
 * list recursively, sending the next request only after the previous one succeeds, so a failure
 * stops the rest of the list.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.clock.ClockScheduleDay;
import pl.nortara.model.device.clock.Schedule;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.logical.json.temperature.TemperatureJson;

/**
 * Presenter of the weekly clock schedules (RGT-01, GCK-01 and temperature controllers): loads one
 * day, saves it, and copies it to other days. The screens name the listener's callbacks in two
 * ways, so each result goes out under both names.
 */
public class ClockPresenter {

    public Context context;
    public ClockScheduleListener listener;

    public ClockPresenter(Context context, ClockScheduleListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Sends the same flag to both callbacks; a screen overrides only the one it uses and the other
     * falls to the interface's empty default.
     */
    public final void setLoading(boolean loading) {
        listener.setLoading(loading);
        listener.onVisibilityChanged(loading);
    }

    /**
     * Loading is turned on when this callback is built, not when the request goes out, so every
     * caller passes the result straight to a fetch; the day reaches the listener only on success.
     */
    public final ReceiverManager.OnFetchScheduleListener dayShown() {
        setLoading(true);
        return new ReceiverManager.OnFetchScheduleListener() {
            @Override
            public void onSuccess(ClockScheduleDay day) {
                setLoading(false);
                listener.onScheduleLoaded(day);
                listener.onDayDownloaded(day);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        };
    }

    /**
     * Shared failure path for loads, saves and copies: loading is cleared before the toast, so the
     * screen does not stay busy after an error.
     */
    public final void failed(pl.nortara.command.Error error) {
        setLoading(false);
        ErrorToaster.showDefaultError(error);
    }

    public void loadSchedule(Receiver device, int day) {
        ReceiverManager.fetchSchedule(device, day, dayShown());
    }

    public void loadDay(EfObject device, int day) {
        ReceiverManager.fetchSchedule(device, day, dayShown());
    }

    /**
     * The manager takes the day before the mode, the reverse of this method's parameter order.
     */
    public void loadGckSchedule(Receiver device, int mode, int day) {
        ReceiverManager.fetchScheduleGCK(device, day, mode, dayShown());
    }

    public void loadLogicalSchedule(LogicalFunction function, TemperatureJson configuration, int day) {
        ReceiverManager.fetchSchedule(function, configuration, day, dayShown());
    }

    public void loadLogicalDay(LogicalFunction function, TemperatureJson configuration, int day) {
        loadLogicalSchedule(function, configuration, day);
    }

    /**
     * The day number is read from the day object itself, and that same object goes to saved, so
     * the screen gets back exactly what it sent.
     */
    public void saveDay(EfObject device, ClockScheduleDay day) {
        setLoading(true);
        ReceiverManager.editSchedule(device, day.getDay(), day.getSchedule(), saved(day));
    }

    /**
     * Here the day number is the separate day parameter, not one read from scheduleDay.
     */
    public void saveLogicalDay(int id, int day, ClockScheduleDay scheduleDay) {
        setLoading(true);
        ReceiverManager.saveScheduleLogical(id, day, scheduleDay.getSchedule(), saved(scheduleDay));
    }

    /** On success the saved day is the screen's saved copy. */
    public final ReceiverManager.OnUpdateReceiverListener saved(final ClockScheduleDay day) {
        // A successful save carries no data from the server, so the captured day is what is echoed
        // to the listener.
        return new ReceiverManager.OnUpdateReceiverListener() {
            @Override
            public void onSuccess() {
                setLoading(false);
                listener.onScheduleLoaded(day);
                listener.onDayDownloaded(day);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        };
    }

    /** Gives the listed days the schedule, one request after another. */
    public void assignDays(final Receiver device, final List<Integer> days, final Schedule schedule) {
        // Starts the chain at index 0; with an empty list copy only clears loading and sends
        // nothing.
        copy(days, 0, new DaySaver() {
            @Override
            public void save(int day, ReceiverManager.OnUpdateReceiverListener done) {
                ReceiverManager.editSchedule(device, day, schedule, done);
            }
        });
    }

    public void copyDay(Receiver device, List<Integer> days, Schedule schedule) {
        assignDays(device, days, schedule);
    }

    public void assignDaysGck(final Receiver device, final List<Integer> days, final int mode, final Schedule schedule) {
        copy(days, 0, new DaySaver() {
            @Override
            public void save(int day, ReceiverManager.OnUpdateReceiverListener done) {
                ReceiverManager.editScheduleGCK(device, day, schedule, mode, done);
            }
        });
    }

    public void assignLogicalDays(final LogicalFunction function, TemperatureJson configuration, final List<Integer> days, final Schedule schedule) {
        copy(days, 0, new DaySaver() {
            @Override
            public void save(int day, ReceiverManager.OnUpdateReceiverListener done) {
                ReceiverManager.saveScheduleLogical(function.getId(), day, schedule, done);
            }
        });
    }

    public void copyLogicalDay(LogicalFunction function, TemperatureJson configuration, List<Integer> days, Schedule schedule) {
        assignLogicalDays(function, configuration, days, schedule);
    }

    /** Saves one day of a copy. */
    public interface DaySaver {
        void save(int day, ReceiverManager.OnUpdateReceiverListener done);
    }

    /**
     * Index counts the days already saved and each success recurses with index + 1: for days [2,
     * 5] it saves day 2, then day 5, then finds index 2 equal to the size and clears loading; a
     * failure on day 2 leaves day 5 unsent.
     */
    public final void copy(final List<Integer> days, final int index, final DaySaver saver) {
        if (index >= days.size()) {
            setLoading(false);
            return;
        }
        // Set again before each request; it is cleared only when the chain ends or fails.
        setLoading(true);
        saver.save(days.get(index), new ReceiverManager.OnUpdateReceiverListener() {
            @Override
            public void onSuccess() {
                copy(days, index + 1, saver);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                failed(error);
            }
        });
    }
}
