package pl.nortara.model.timer.configs;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import pl.nortara.model.TimerConfigType;
import pl.nortara.model.scene.Scene;

/**
 * Schedule of a timer and the scene it runs; the subclasses hold the schedule of each
 * TimerConfigType. A plain TimerConfig has no schedule (UNKNOWN). toMap gives the "conf" of
 * EDIT_TIMER_CONFIG, where the scene goes as its id.
 */
public class TimerConfig implements Serializable {

    protected Scene scene;

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public int getType() {
        return TimerConfigType.UNKNOWN.getValue();
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("scene", scene == null ? null : scene.getId());
        return map;
    }

    /**
     * "HH:mm" of a time, null for none.
     */
    protected static String formatTime(Date time) {
        return time == null ? null : new SimpleDateFormat("HH:mm", Locale.US).format(time);
    }
}
