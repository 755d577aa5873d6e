/*
 * Wraps the schedule of one day and passes its time, temperatures and colours straight through
 * from the held Schedule. getSchedules turns the per-slot levels into runs of equal level and
 * looks up each run's colour and temperature by that level.
 */
package pl.nortara.model.device.clock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The schedule of one day (1..7) of a device or logic function: {id, day, schedule}.
 */
public class ClockScheduleDay implements Serializable {

    private int id;
    private Integer day;
    private Schedule schedule;

    public ClockScheduleDay(int id, Integer day, Schedule schedule) {
        this.id = id;
        this.day = day;
        this.schedule = schedule;
    }

    public Integer getDay() {
        return day;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public String getTime() {
        return schedule.getTime();
    }

    public int getActualTemperature() {
        return schedule.getTemperature();
    }

    public List<Integer> getGlobalTemperatures() {
        return schedule.getGlobalTemperatures();
    }

    public List<Integer> getColors() {
        return schedule.getColors();
    }

    public List<Integer> getTemperatures() {
        return schedule.getTemperatures();
    }

    /**
     * The slots grouped into blocks of the same level, in order.
     */
    public List<ClockSchedule> getSchedules() {
        List<ClockSchedule> schedules = new ArrayList<>();
        List<Integer> slots = schedule == null ? null : schedule.getTemperatures();
        if (slots == null) {
            return schedules;
        }
        // start marks the first slot of the open run, and the loop goes one past the end so that i
        // == size closes the last run. For levels [0,0,1,1,1,2] this gives blocks (0,2,level 0),
        // (2,5,level 1) and (5,6,level 2). An empty list gives no blocks.
        int start = 0;
        for (int i = 1; i <= slots.size(); i++) {
            if (i == slots.size() || !slots.get(i).equals(slots.get(start))) {
                int type = slots.get(start);
                schedules.add(new ClockSchedule(start, i, type, valueAt(schedule.getColors(), type), valueAt(schedule.getGlobalTemperatures(), type)));
                start = i;
            }
        }
        return schedules;
    }

    @Override
    public String toString() {
        return "ClockScheduleDay{id=" + id + ", day=" + day + ", schedule=" + schedule + "}";
    }

    /**
     * A missing list, an index out of range or a null entry yields 0 instead of failing.
     */
    private static int valueAt(List<Integer> list, int index) {
        return list != null && index >= 0 && index < list.size() && list.get(index) != null ? list.get(index) : 0;
    }
}
