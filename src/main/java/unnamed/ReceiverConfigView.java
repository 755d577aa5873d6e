/*
 * The view side of the transmitter-to-receiver binding screen. Implementers provide the abstract
 * methods. Each default method has one of the names the presenter calls and forwards to one
 * abstract method, so overriding a default replaces that routing.
 */
package unnamed;

import pl.nortara.model.config.ConfigMode;

/**
 * Transmitter-to-receiver binding screen. The defaults route ConfigPresenter2's callbacks to the
 * screen's methods.
 */
public interface ReceiverConfigView {

    void showModeChooser(ConfigMode[] modes);

    void onModeSelected(ConfigMode mode);

    /** Opens the button (or pair) chooser for a button code. */
    void showButtonChooser(int buttonCode);

    void onButtonValueChanged(int buttonCode, int value);

    void showTimeDialog(int value);

    void showTimeDelayDialog(int value, int currentValue);

    void setTimeValue(int timeValue);

    void showWorkTypeDialog();

    void onSlrWorkTypeSelected(int slrWorkType);

    /** The binding was sent; the screen closes. */
    void onConfigError();

    /**
     * The defaults only forward: showConfigModes goes to showModeChooser, showChannel to
     * showButtonChooser, showLevel to showTimeDialog, and so on.
     */
    default void showConfigModes(ConfigMode[] modes) {
        showModeChooser(modes);
    }

    default void showConfigMode(ConfigMode mode) {
        onModeSelected(mode);
    }

    default void showChannel(int buttonCode) {
        showButtonChooser(buttonCode);
    }

    default void showParameters(int buttonCode, int value) {
        onButtonValueChanged(buttonCode, value);
    }

    default void showLevel(int value) {
        showTimeDialog(value);
    }

    default void showSize(int value, int currentValue) {
        showTimeDelayDialog(value, currentValue);
    }

    default void showSetting(int timeValue) {
        setTimeValue(timeValue);
    }

    /**
     * Despite its name, resetView opens the work type dialog and resets no state.
     */
    default void resetView() {
        showWorkTypeDialog();
    }

    default void showRange(int slrWorkType) {
        onSlrWorkTypeSelected(slrWorkType);
    }

    /**
     * onConfigured arrives at onConfigError, which the screen uses to close once the binding has
     * been sent.
     */
    default void onConfigured() {
        onConfigError();
    }
}
