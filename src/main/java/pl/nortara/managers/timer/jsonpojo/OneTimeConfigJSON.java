package pl.nortara.managers.timer.jsonpojo;

/**
 * The "conf" of a one-time timer; the app reads none of its fields.
 */
public class OneTimeConfigJSON {
}
