package unnamed;

import android.content.Context;

import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.R;

/**
 * Transmitter button numbers counted across banks: button b (1-based) of bank k (1-based) on a
 * transmitter with n buttons per bank is number (k - 1) * n + b. Only the P-456/36 panel has
 * banks.
 */
public final class ButtonIndexUtils {

    public static int toButtonValue(int bank, int button, int buttonsCount) {
        return (bank - 1) * buttonsCount + button;
    }

    public static int getButtonIndex(int bank, int button, int buttonsCount) {
        return toButtonValue(bank, button, buttonsCount);
    }

    /** The button (1-based) within its bank. */
    public static int getButtonIndex(int value, int buttonsCount) {
        return (value - 1) % buttonsCount + 1;
    }

    /** The bank (1-based) of a button number. */
    public static int getBankIndex(int value, int buttonsCount) {
        return (value - 1) / buttonsCount + 1;
    }

    public static boolean isMultiBank(int modelCode) {
        return DeviceModel.findModel(modelCode) == DeviceModel.P456_36;
    }

    public static boolean hasBanks(int modelCode) {
        return isMultiBank(modelCode);
    }

    /** "Button b, bank k" for a button number. */
    public static String getButtonLabel(Context context, int value, int buttonsCount) {
        return context.getString(R.string.btn) + " " + getButtonIndex(value, buttonsCount) + ", "
                + context.getString(R.string.bank) + " " + getBankIndex(value, buttonsCount);
    }
}
