package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import org.dhatim.fastexcel.Workbook;
import org.dhatim.fastexcel.Worksheet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import pl.nortara.command.Command;

/**
 * Stand-in for the controller: logged history of a device channel. The stand-in has no past, so
 * the log is made up on request: points (epoch seconds) since the log start (a week ago or
 * the last DELETE_HISTORY), following the channel's current value with a daily swing. Points are one per hour, day
 * or month as the averaging asks; a sensor's are {pointsFromStart (hours after the asked start), time, value}, an energy
 * meter's plain kWh values per series (a ROG-21 "p1", a MEM-21 "p1".."p3" and "pv1".."pv3"). An export is a workbook
 * (.xlsx) of the logged hourly values the stand-in serves over HTTP.
 */
public final class HistoryHandlers {
    private static final int HOUR = 3600;
    private static final int ROG21 = 10, MEM21 = 67;

    private HistoryHandlers() {
    }

    static void register(ControllerStandIn s) {
        s.on(Command.GET_HISTORY_SETTINGS, x -> {
            JsonElement c = x.st.conf.get("histConf:" + x.i("serial_id"));
            x.ok(c == null ? State.obj("serial_id", x.i("serial_id"), "chart_enable", true) : c.deepCopy());
        });
        s.on(Command.SET_HISTORY_SETTINGS, x -> {
            x.st.conf.put("histConf:" + x.i("serial_id", 0), x.d().deepCopy());
            x.ok();
        });
        s.on(Command.DELETE_HISTORY, x -> {
            x.st.conf.put("histStart:" + x.i("serial_id"), State.el(now()));
            x.ok();
        });
        // the file is served over plain HTTP on the stand-in's own port: the answer sets all the parts of the address the app builds
        s.on(Command.EXPORT_HISTORY, x -> x.ok(State.obj("url", "history_" + x.i("serial_id") + ".xlsx", "https", "http://",
                "port", ":" + x.server.httpPort(), "export", "/export/")));
        s.on(Command.GET_HISTORY_RANGE, x -> {
            JsonObject dev = device(x);
            if (dev != null) {
                long start = start(x.st, dev);
                x.ok(State.obj("id", State.id(dev), "channel", x.i("channel", 1), "data_start", start, "data_end", now(),
                        "data_length", (now() - start) / HOUR, "data_resolution", HOUR, "data_type", 0, "data_value_type", 0,
                        "data_start_hours", start, "data_start_months", start, "is_powered", true,
                        "timezone", x.st.time.get("timezone").getAsInt() / 10));
            }
        });
        s.on(Command.GET_SAVED_HISTORY, x -> {
            JsonObject dev = device(x);
            if (dev == null) {
                return;
            }
            int channel = x.i("channel", 1);
            int average = x.i("data_average", 0);
            long step = average == 4 ? 30 * 86400L : average == 2 ? 86400L : HOUR;
            long asked = x.d().get("data_start").getAsLong();
            long from = Math.max(asked, start(x.st, dev)) / HOUR * HOUR;
            long to = Math.min(x.d().get("data_end").getAsLong(), now());
            JsonObject e = State.entry(dev, channel);
            double value = e != null && e.has("value") ? e.get("value").getAsDouble() : 0;
            int model = dev.get("type").getAsInt();
            boolean energy = model == ROG21 || model == MEM21;
            JsonArray points = new JsonArray();
            for (long t = from; t <= to; t += step) {
                double v = Math.round((value + 2 * Math.sin(t % 86400 * 2 * Math.PI / 86400)) * 10) / 10.0;
                points.add(energy ? State.el(Math.abs(v) * step / HOUR / 10)
                        : State.obj("pointsFromStart", (t - asked) / (float) HOUR, "time", t, "value", v));
            }
            if (points.size() == 0) {
                x.fail(Codes.NO_SUCH_DATA, "No history in range");
                return;
            }
            JsonArray series = new JsonArray();
            if (energy) {
                for (String type : model == ROG21 ? new String[]{"p1"} : new String[]{"p1", "p2", "p3", "pv1", "pv2", "pv3"}) {
                    series.add(State.obj("alias", dev.get("alias"), "device_serial", dev.get("serial"), "points", points,
                            "type", type, "unit", "kWh", "price_kwh", 60, "price_currency", 0));
                }
            } else {
                boolean sensor = dev.get("device").getAsInt() == Codes.SENSOR;
                series.add(State.obj("alias", e == null ? dev.get("alias") : e.get("alias"), "points", points,
                        "type", sensor ? "temperature" : "value", "unit", sensor ? "\u00b0C" : "%"));
            }
            x.ok(State.obj("id", State.id(dev), "alias", dev.get("alias"), "channel", channel, "device_serial", dev.get("serial"),
                    "device_type", model, "data_start", from, "data_end", from + (long) (points.size() - 1) * step,
                    "data_average", average, "data_resolution", step, "data_type", 0, "data_value_type", 0,
                    "data_object", series));
        });
    }

    /**
     * Adds a paired energy meter with one channel: a ROG-21 (rog) or a MEM-21 measuring consumption and production (three
     * phases; its history has phase and PV series).
     * Gives its id.
     */
    public static int addEnergyMeter(ControllerStandIn s, boolean rog) {
        synchronized (s) {
            JsonObject d = s.state.addDevice(rog ? Codes.RECEIVER : Codes.SENSOR, rog ? ROG21 : MEM21,
                    rog ? "ROG-21 Heater" : "MEM-21 Meter", s.state.channel(1, rog ? "Heater" : "Meter", 0));
            JsonObject e = State.entry(d, 1);
            e.addProperty("value", 12);
            for (String p : rog ? new String[]{""} : new String[]{"", "pv_"}) { // energy in 0.00001 kWh, reset a day ago
                e.addProperty(p + "total_energy", 123456789L);
                e.addProperty(p + "manual_energy", 1234567L);
                e.addProperty(p + "manual_energy_sync_time", now() - 86400);
                e.addProperty(p + "manual_energy_last_sync", 86400);
            }
            if (rog) { // readings in 0.01 V, mA and W
                e.addProperty("voltage", 23000);
                e.addProperty("current", 1000);
                e.addProperty("active_power", 230);
            } else {
                JsonArray phases = new JsonArray();
                for (int i = 0; i < 3; i++) {
                    phases.add(State.obj("voltage", 230.0, "current", 2.2, "active_power", 500, "reactive_power", 50, "apparent_power", 505,
                            "frequency", 50.0, "power_factor", 0.99, "phase_shift", 5.7));
                }
                e.addProperty("channel_state", 2);
                e.add("phase", phases);
            }
            return State.id(d);
        }
    }

    /** GET /export/history_<serial>.xlsx: a workbook of one sheet, the device's logged hourly values since the log start, one "time", "value" row each. */
    static void export(ControllerStandIn s, HttpExchange h) throws IOException {
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        Workbook book = new Workbook(xlsx, "ControllerStandIn", "1.0");
        Worksheet sheet = book.newWorksheet("history");
        sheet.value(0, 0, "time");
        sheet.value(0, 1, "value");
        JsonObject dev = null;
        synchronized (s) {
            String file = h.getRequestURI().getPath().substring("/export/".length());
            for (JsonObject d : s.state.devices) {
                if (file.equals("history_" + d.get("serial").getAsInt() + ".xlsx")) {
                    dev = d;
                }
            }
            if (dev != null) {
                JsonObject e = State.entry(dev, 1);
                double value = e != null && e.has("value") ? e.get("value").getAsDouble() : 0;
                int row = 1;
                for (long t = start(s.state, dev); t <= now(); t += HOUR, row++) {
                    sheet.value(row, 0, t);
                    sheet.value(row, 1, Math.round((value + 2 * Math.sin(t % 86400 * 2 * Math.PI / 86400)) * 10) / 10.0);
                }
            }
        }
        book.finish();
        byte[] body = xlsx.toByteArray();
        h.sendResponseHeaders(dev == null ? 404 : 200, dev == null ? -1 : body.length);
        try (OutputStream out = h.getResponseBody()) {
            if (dev != null) {
                out.write(body);
            }
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long start(State st, JsonObject dev) {
        JsonElement deleted = st.conf.get("histStart:" + dev.get("serial").getAsInt());
        return deleted != null ? deleted.getAsLong() : (now() - 7 * 86400) / HOUR * HOUR;
    }

    /** The device named by "serial_id" or "id", or a failure reply and null. */
    private static JsonObject device(Exchange x) {
        for (JsonObject d : x.st.devices) {
            if (x.has("serial_id") ? d.get("serial").getAsInt() == x.i("serial_id") : State.id(d) == x.i("id")) {
                return d;
            }
        }
        x.fail(Codes.NO_SUCH_DEVICE, "No such device");
        return null;
    }
}
