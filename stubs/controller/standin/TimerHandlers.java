package standin;

import java.time.LocalDate;

import com.google.gson.JsonObject;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller: timers (time events), their schedule config {type, conf} and the
 * sunrise/sunset times of a place (simple solar declination formula, controller time zone).
 */
final class TimerHandlers {
    private TimerHandlers() {
    }

    static void register(ControllerStandIn s) {
        s.on(Command.FETCH_TIMERS, x -> x.frames(x.st.timers));
        s.on(Command.CREATE_TIMER, x -> {
            // a new timer is one-time, on the placeholder date and time of a timer not set yet
            JsonObject t = x.st.addTimer(x.s("alias", ""));
            t.getAsJsonObject("state").addProperty("type", 1);
            x.st.conf.put("timer:" + State.id(t), State.obj("type", 1, "conf", State.obj("date", "00/01/1900", "time", "00:00")));
            x.ok(t.deepCopy());
        });
        s.on(Command.RENAME_TIMER, x -> {
            JsonObject t = x.in(x.st.timers);
            if (t != null) {
                t.add("alias", x.get("alias"));
                t.getAsJsonObject("state").add("alias", x.get("alias"));
                x.ok(t.deepCopy());
            }
        });
        s.on(Command.REMOVE_TIMER, x -> {
            JsonObject t = x.in(x.st.timers);
            if (t != null) {
                x.st.timers.remove(t);
                x.st.conf.remove("timer:" + State.id(t));
                x.ok();
            }
        });
        s.on(Command.ACTIVE_TIMER, x -> {
            JsonObject t = x.in(x.st.timers);
            if (t != null) {
                t.getAsJsonObject("state").addProperty("running", x.b("active", true));
                x.ok();
            }
        });
        s.on(Command.FETCH_TIMER_CONFIG, x -> {
            JsonObject t = x.in(x.st.timers);
            if (t != null) {
                x.ok(config(x.st, t));
            }
        });
        s.on(Command.EDIT_TIMER_CONFIG, x -> {
            JsonObject t = x.in(x.st.timers);
            if (t != null) {
                x.st.conf.put("timer:" + State.id(t), State.obj("type", x.i("type"), "conf", x.get("conf").deepCopy()));
                t.getAsJsonObject("state").addProperty("type", x.i("type"));
                x.ok(config(x.st, t));
            }
        });
        s.on(Command.GET_SUNRISE_AND_SUNSET, x -> {
            double lat = degrees(x.s("lat", "0")), lng = degrees(x.s("lng", "0"));
            double decl = Math.toRadians(23.44 * Math.sin(Math.toRadians(360 / 365.0 * (LocalDate.now().getDayOfYear() - 81))));
            double cos = Math.max(-1, Math.min(1, -Math.tan(Math.toRadians(lat)) * Math.tan(decl)));
            double half = Math.toDegrees(Math.acos(cos)) / 15;
            double noon = 12 - lng / 15 + x.st.time.get("timezone").getAsDouble() / 10;
            x.ok(State.obj("time_sunrise", hhmm(noon - half), "time_sunset", hhmm(noon + half)));
        });
    }

    /** {conf, state}; the conf's scene ids (scene, scene_start, scene_stop) go out as the scenes' DeviceJSON. */
    private static JsonObject config(State st, JsonObject timer) {
        JsonObject c = (JsonObject) st.conf.get("timer:" + State.id(timer));
        JsonObject conf = c == null ? new JsonObject() : c.getAsJsonObject("conf").deepCopy();
        for (String k : new String[]{"scene", "scene_start", "scene_stop"}) {
            JsonObject scene = conf.has(k) && conf.get(k).isJsonPrimitive() ? State.find(st.scenes, conf.get(k).getAsInt()) : null;
            if (scene != null) {
                conf.add(k, scene.deepCopy());
            }
        }
        return State.obj("conf", conf, "state", timer.getAsJsonObject("state").deepCopy());
    }

    /** Degrees, also from the app's hundredths form. */
    private static double degrees(String text) {
        double v = Double.parseDouble(text.replace(',', '.'));
        return Math.abs(v) > 180 ? v / 100 : v;
    }

    private static String hhmm(double hours) {
        int minutes = (int) Math.round(((hours % 24 + 24) % 24) * 60) % (24 * 60);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }
}
