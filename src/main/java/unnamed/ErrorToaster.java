/*
 * Turns an SDK Error into a short on-screen toast by picking a string resource id from the error's
 * code. Variants that take a SplashBusyCallback also decide whether to clear that callback's busy
 * flag. Each mapping method is one switch whose branches end in showToast, showToastAndFinish or,
 * in one branch, a posted showToastText, and every switch falls back to resource id 2132017813 for
 * codes it does not list. Every toast the mappings raise is shown from the main looper, while the
 * busy flag is cleared on the caller's thread. The class has no fields; the one-line wrappers at
 * the end only forward to a mapping.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import pl.nortara.command.Error;
import pl.pelvovik.extafreenew.ExtaFreeApp;

/**
 * Maps SDK errors to toast messages. Numeric case labels in the switches
 * on {@code getCode().ordinal()} are ordinals of the error code enum.
 */
public abstract class ErrorToaster {

    /**
     * Matches on ordinal(), so each case label depends on the declaration order of the code enum:
     * inserting or moving a constant shifts which branch a given code reaches, while the
     * enum-constant switches elsewhere in this class are unaffected. Every listed ordinal except
     * 0, and the default, clears the busy flag. Ordinal 0 only shows 2132017546 and leaves the
     * callback as it was.
     */
    public static void handleNoSuchDataError(Error error, SplashBusyCallback splashBusyCallback) {
        // A null error, or a getCode() that returns null, throws NullPointerException here before
        // any toast is queued, because ordinal() is called on the code directly.
        switch (error.getCode().ordinal()) {
            // Example: a code with ordinal 24 queues 2132018712, then calls setSplashBusy(false)
            // if a callback was passed; with a null callback only the toast happens.
            case 24:
                showToastAndFinish(2132018712, splashBusyCallback);
                break;
            // Ordinal 20 maps to 2132017836 here. handleNoSuchItemError and
            // handleInvalidOrMissingItemError use 2132017834 for the same ordinal, and
            // handleInvalidOrMissingEntryError uses 2132017835.
            case 20:
                showToastAndFinish(2132017836, splashBusyCallback);
                break;
            case 55:
                showToastAndFinish(2132017894, splashBusyCallback);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Keeps the busy flag set for more ordinals than handleNoSuchDataError: 24, 55 and 0 only show
     * their toast, while 16, 7, 13 and every unlisted ordinal also clear it. There is no ordinal
     * 20 case, so that code reaches the default 2132017813. Reached through showPlaybackError.
     */
    public static void handleInvalidDataError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToastAndFinish(2132017819, splashBusyCallback);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Of the listed ordinals only 0 leaves the flag alone; 16, 24, 55, 7, 13 and the default all
     * go through showToastAndFinish. Ordinal 20 is not listed and ends in the default message with
     * a cleared flag.
     */
    public static void handleInvalidInputError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToastAndFinish(2132017819, splashBusyCallback);
                break;
            case 24:
                showToastAndFinish(2132018712, splashBusyCallback);
                break;
            case 55:
                showToastAndFinish(2132017894, splashBusyCallback);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Same shape as handleNoSuchDataError, with ordinal 20 shown as 2132017834 instead of
     * 2132017836. Reached through showButtonError, so a change here also changes that screen's
     * behaviour.
     */
    public static void handleNoSuchItemError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToastAndFinish(2132018712, splashBusyCallback);
                break;
            case 20:
                showToastAndFinish(2132017834, splashBusyCallback);
                break;
            case 55:
                showToastAndFinish(2132017894, splashBusyCallback);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Has no callback, so no branch touches a busy flag. It is reached directly and through
     * showBackupError, showIconError and the one-argument showRenameError, so editing a branch
     * here changes all four. Ordinal 15 is the only code specific to this table; the rest are the
     * shared set seen in showGenericError.
     */
    public static void showNoSuchDeviceError(Error error) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 15:
                showToast(2132017832);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Ordinals 24, 55 and 0 only show a toast and keep the flag set; 7, 13 and any unlisted
     * ordinal clear it. handleCommonErrorAndFinish has the same messages but also clears the flag
     * for 24 and 55. Reached through showZoneError.
     */
    public static void handleCommonError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Switches on enum constants, not ordinals, so the branches hold even if the enum is
     * reordered. For the codes it lists, each id matches showErrorMessage except
     * UPDATE_IN_PROGRESS, which shows 2132018712 here and 2132017808 there.
     */
    public static void showCloudError(Error error) {
        switch (error.getCode()) {
            case INVALID_LOG_PASS:
                showToast(2132017820);
                break;
            case INVALID_DATA:
                showToast(2132017819);
                break;
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case CAN_NOT_RESTORE_USER:
                showToast(2132018425);
                break;
            case USERS_LIMIT:
                showToast(2132017471);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Enum-constant switch with four named codes. SESSION_INVALID gets 2132017843, and every other
     * code, including NO_SUCH_DATA, gets 2132017813. Reached through showFileError.
     */
    public static void showBasicError(Error error) {
        switch (error.getCode()) {
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToast(2132017843);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Adds ordinal 10 (2132017806) and ordinal 19 (2132017807) to the codes in
     * showDeviceResponseError, plus ordinal 16 (2132017819). Only toasts, no flag handling.
     * Reached through showUpdateError.
     */
    public static void showDeviceLimitError(Error error) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToast(2132017819);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 10:
                showToast(2132017806);
                break;
            case 15:
                showToast(2132017832);
                break;
            case 19:
                showToast(2132017807);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * The target of both show and showStateError. Apart from the shared set it lists ordinals 15
     * and 19. Because it takes no callback, none of its branches can end a busy state.
     */
    public static void showDeviceResponseError(Error error) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 15:
                showToast(2132017832);
                break;
            case 19:
                showToast(2132017807);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Enum-constant switch. NO_SUCH_DATA shows 2132017830 here, while showSceneError and
     * showNotFoundError show 2132017836 for the same constant. Reached through
     * showDeviceStateError.
     */
    public static void showDataLookupError(Error error) {
        switch (error.getCode()) {
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToast(2132017843);
                break;
            case NO_SUCH_DATA:
                showToast(2132017830);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Ordinal 23 shows 2132017804 here, while showConfigError and showDeviceConfigurationError
     * show 2132017803 for ordinal 23. Otherwise it is the showDeviceResponseError table.
     */
    public static void showDeviceConfigExistsError(Error error) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 15:
                showToast(2132017832);
                break;
            case 19:
                showToast(2132017807);
                break;
            case 23:
                showToast(2132017804);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Enum-constant switch in which only DEMO_UNAVAILABLE keeps the busy flag set; every other
     * listed constant and the default clear it after queuing the toast. Example: NO_SUCH_DATA
     * queues 2132017834 and then calls setSplashBusy(false). Reached through
     * showSceneCallbackError.
     */
    public static void handleItemNotFoundError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode()) {
            case UPDATE_IN_PROGRESS:
                showToastAndFinish(2132018712, splashBusyCallback);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToastAndFinish(2132017894, splashBusyCallback);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case NO_SUCH_DATA:
                showToastAndFinish(2132017834, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Lists the most flag-clearing ordinals of the handle* tables: 16, 24, 15, 20, 55, 7 and 13
     * all clear it, and only ordinal 0 leaves it. It equals handleInvalidOrMissingDataError plus
     * the ordinal 15 case. Reached through showDevicesError.
     */
    public static void handleDeviceDataError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToastAndFinish(2132017819, splashBusyCallback);
                break;
            case 24:
                showToastAndFinish(2132018712, splashBusyCallback);
                break;
            case 15:
                showToastAndFinish(2132017832, splashBusyCallback);
                break;
            case 20:
                showToastAndFinish(2132017836, splashBusyCallback);
                break;
            case 55:
                showToastAndFinish(2132017894, splashBusyCallback);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Ordinals 11 (2132017837) and 12 (2132017824) clear the flag, as do 7, 13 and the default,
     * while 24, 55 and 0 only toast. Reached through showRecordError.
     */
    public static void handleUserLookupError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 11:
                showToastAndFinish(2132017837, splashBusyCallback);
                break;
            case 12:
                showToastAndFinish(2132017824, splashBusyCallback);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Enum-constant switch. INVALID_DATA, SESSION_INVALID, NO_SUCH_DATA and the default clear the
     * flag; UPDATE_IN_PROGRESS, TIMEOUT_CONNECTION_CONTROLLER_CLOUD and DEMO_UNAVAILABLE only
     * toast. Reached through showUserError.
     */
    public static void handleInvalidOrMissingRecordError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode()) {
            case INVALID_DATA:
                showToastAndFinish(2132017819, splashBusyCallback);
                break;
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case NO_SUCH_DATA:
                showToastAndFinish(2132017830, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Branch for branch the same table as showInvalidChannelError, yet the two are separate
     * switches: changing one leaves the other as it is. Reached through showChannelError.
     */
    public static void showChannelLookupError(Error error) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToast(2132017819);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 15:
                showToast(2132017832);
                break;
            case 17:
                showToast(2132017831);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Same as handleNoSuchItemError plus an ordinal 16 case (2132017819) that also clears the
     * flag. Ordinal 0 is again the one listed code that leaves it set. Reached through
     * showServerError.
     */
    public static void handleInvalidOrMissingItemError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToastAndFinish(2132017819, splashBusyCallback);
                break;
            case 24:
                showToastAndFinish(2132018712, splashBusyCallback);
                break;
            case 20:
                showToastAndFinish(2132017834, splashBusyCallback);
                break;
            case 55:
                showToastAndFinish(2132017894, splashBusyCallback);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Ordinals 9 (2132017848) and 11 (2132017837) clear the flag. handleUserCreateError instead
     * pairs 9 with 10 and has no 11 case. Reached through showUserManagementError.
     */
    public static void handleUserEditError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToastAndFinish(2132017819, splashBusyCallback);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 9:
                showToastAndFinish(2132017848, splashBusyCallback);
                break;
            case 11:
                showToastAndFinish(2132017837, splashBusyCallback);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Has the same branches and ids as showQuotaError and showCapacityError. MAX_COUNT shows
     * 2132017801 here; showErrorMessage shows 2132017849, showCameraError 2132017806 and
     * handleCountLimitError 2132017802. Reached through showLimitError.
     */
    public static void showMaxCountError(Error error) {
        switch (error.getCode()) {
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToast(2132017843);
                break;
            case MAX_COUNT:
                showToast(2132017801);
                break;
            case NO_SUCH_DATA:
                showToast(2132017830);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Lists only the five ordinals shared by most tables in this class, with the same ids as
     * showGenericError and showStandardError. Every other code gets 2132017813.
     */
    public static void showDefaultError(Error error) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Identical to showChannelLookupError: ordinals 16, 15 and 17 on top of the shared set.
     */
    public static void showInvalidChannelError(Error error) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToast(2132017819);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 15:
                showToast(2132017832);
                break;
            case 17:
                showToast(2132017831);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Equals handleDeviceDataError without the ordinal 15 case, so ordinal 15 falls to the default
     * and still clears the flag. Reached through the two-argument showRenameError.
     */
    public static void handleInvalidOrMissingDataError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToastAndFinish(2132017819, splashBusyCallback);
                break;
            case 24:
                showToastAndFinish(2132018712, splashBusyCallback);
                break;
            case 20:
                showToastAndFinish(2132017836, splashBusyCallback);
                break;
            case 55:
                showToastAndFinish(2132017894, splashBusyCallback);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Ordinal 10 shows 2132017839 here, while showDeviceLimitError shows 2132017806,
     * showConfigError 2132017840, and showProfileError, showActivationError and handleLimitError
     * 2132017844. Reached through showAssignError.
     */
    public static void showInvalidLimitError(Error error) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToast(2132017819);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 10:
                showToast(2132017839);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Same branches as showInvalidOrMissingDataError. Reached through showReorderError.
     */
    public static void showInvalidDataError(Error error) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToast(2132017819);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 20:
                showToast(2132017836);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Differs from showNotFoundError only in the SCENE_TURNED_OFF case, which queues nothing; in
     * showNotFoundError that constant falls to the default 2132017813. Reached through
     * showRequestError.
     */
    public static void showSceneError(Error error) {
        switch (error.getCode()) {
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToast(2132017843);
                break;
            case NO_SUCH_DATA:
                showToast(2132017836);
                break;
            case SCENE_TURNED_OFF:
                // no message for a turned-off scene
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Enum-constant switch reached through both showEmailError and showSubscriptionError.
     * NO_SUCH_DATA gives 2132017836, and any unlisted constant gives 2132017813.
     */
    public static void showNotFoundError(Error error) {
        switch (error.getCode()) {
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToast(2132017843);
                break;
            case NO_SUCH_DATA:
                showToast(2132017836);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * The one-argument overload; the overload with a callback forwards to handleNoSuchUserError
     * and does not use this table. There is no ordinal 24 case here, so that code gets 2132017813.
     * Ordinals 8, 30, 40, 47 and 51 to 54 each have their own id, and ordinal 30 shows 2132018254
     * here but 2132017828 in showProfileError.
     */
    public static void showAccountError(Error error) {
        switch (error.getCode().ordinal()) {
            case 8:
                showToast(2132017820);
                break;
            case 16:
                showToast(2132017819);
                break;
            case 10:
                showToast(2132017844);
                break;
            case 30:
                showToast(2132018254);
                break;
            case 40:
                showToast(2132017842);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            case 47:
                showToast(2132017846);
                break;
            case 51:
                showToast(2132017776);
                break;
            case 52:
                showToast(2132017196);
                break;
            case 53:
                showToast(2132017810);
                break;
            case 54:
                showToast(2132017777);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Same branches as showInvalidDataError. Reached through showFolderError.
     */
    public static void showInvalidOrMissingDataError(Error error) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToast(2132017819);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 20:
                showToast(2132017836);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Beyond the shared set it lists ordinals 16, 10, 30, 40, 58, 48, 49 and 50. Ordinal 49 shares
     * 2132017804 with ordinal 23 in showDeviceConfigExistsError. Only toasts; no busy flag.
     */
    public static void showProfileError(Error error) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToast(2132017819);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 10:
                showToast(2132017844);
                break;
            case 30:
                showToast(2132017828);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            case 40:
                showToast(2132017842);
                break;
            case 58:
                showToast(2132017825);
                break;
            case 48:
                showToast(2132017811);
                break;
            case 49:
                showToast(2132017804);
                break;
            case 50:
                showToast(2132017838);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Identical to showDefaultError and showStandardError. Reached through showOutputError.
     */
    public static void showGenericError(Error error) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * The only ordinal table in which 13 shows 2132017800 rather than 2132017822. Ordinals 26, 27,
     * 31 and 33 each have their own id.
     */
    public static void showMediaError(Error error) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017800);
                break;
            case 26:
                showToast(2132017815);
                break;
            case 27:
                showToast(2132017814);
                break;
            case 31:
                showToast(2132017799);
                break;
            case 33:
                showToast(2132017841);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Ordinal 20 shows 2132017834, as in handleNoSuchItemError but with no flag handling. Reached
     * through showSensorError and showSystemError.
     */
    public static void showMissingItemError(Error error) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 20:
                showToast(2132017834);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Clears the busy flag before any message is chosen, which is the reverse order of
     * showToastAndFinish. The flag is therefore cleared for every code, including UNKNOWN and
     * SCENE_TURNED_OFF, which showErrorMessage leaves silent. The message comes from the full
     * showErrorMessage table, not from one of the smaller ordinal tables.
     */
    public static void handleErrorAndFinish(Error error, SplashBusyCallback splashBusyCallback) {
        finishCallback(splashBusyCallback);
        showErrorMessage(error);
    }

    /**
     * Same branches as showMaxCountError and showCapacityError. Reached through showPhoneError.
     */
    public static void showQuotaError(Error error) {
        switch (error.getCode()) {
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToast(2132017843);
                break;
            case MAX_COUNT:
                showToast(2132017801);
                break;
            case NO_SUCH_DATA:
                showToast(2132017830);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * The broadest mapping, matched by enum constant so enum reordering does not affect it. Some
     * ids differ from the smaller tables for the same constant: UPDATE_IN_PROGRESS gives
     * 2132017808 instead of 2132018712, and MAX_COUNT gives 2132017849.
     * RESULT_EXCEPTION_CLOUD_ERROR_FROM_SERVER and SERVER_CLOSE_CONNECTION share 2132017811.
     */
    public static void showErrorMessage(Error error) {
        switch (error.getCode()) {
            case INVALID_LOG_PASS:
                showToast(2132017820);
                break;
            case INVALID_DATA:
                showToast(2132017819);
                break;
            case UPDATE_IN_PROGRESS:
                showToast(2132017808);
                break;
            case CAN_NOT_RESTORE_USER:
                showToast(2132018425);
                break;
            case USERS_LIMIT:
                showToast(2132017471);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToast(2132017843);
                break;
            case INVALID_PERMISSIONS:
                showToast(2132017822);
                break;
            case UPLOAD_IN_PROGRESS:
                showToast(2132017815);
                break;
            case UPLOAD_INIT_FAIL:
                showToast(2132017814);
                break;
            case WEB_DOWNLOAD_PROGRESS_FAIL:
                showToast(2132017799);
                break;
            case SD_CARD_BUSY:
                showToast(2132017841);
                break;
            case USER_ALREADY_EXISTS:
                showToast(2132017848);
                break;
            case MAX_COUNT:
                showToast(2132017849);
                break;
            case NO_SUCH_USER:
                showToast(2132017837);
                break;
            case INVALID_USER:
                showToast(2132017824);
                break;
            case INVALID_OLD_PASSWORD:
                showToast(2132017821);
                break;
            case PASSWORD_EXIST:
                showToast(2132018331);
                break;
            case NO_SUCH_DEVICE:
                showToast(2132017832);
                break;
            case DEVICE_NOT_RESPONDING:
                showToast(2132017807);
                break;
            case NO_VALID_LIST:
                showToast(2132018255);
                break;
            case UNKNOWN:
            case SCENE_TURNED_OFF:
                // no message for these codes
                break;
            case NO_SUCH_CHANNEL:
                showToast(2132017831);
                break;
            case NO_SERVER_CONNECTION:
                showToast(2132018254);
                break;
            case WEB_SERVER_FILE_NOT_EXIST:
                showToast(2132017827);
                break;
            case INVALID_CONFIG:
                showToast(2132017818);
                break;
            case CONFIG_EXISTS:
                showToast(2132017803);
                break;
            case NO_SUCH_DATA:
                showToast(2132017830);
                break;
            case DEVICE_ALREADY_ADDED:
                showToast(2132017558);
                break;
            case ACTIVATE_INVALID_PARAMETERS:
                showToast(2132017805);
                break;
            case FILE_NO_FOUND:
                showToast(2132017816);
                break;
            case CLOUD_IS_DISABLED:
                showToast(2132017842);
                break;
            case OUT_OF_MEMORY:
                showToast(2132017825);
                break;
            case RESULT_EXCEPTION_CLOUD_ERROR_FROM_SERVER:
                showToast(2132017811);
                break;
            case RESULT_EXCEPTION_CLOUD_OBJECT_UNDEFINED:
                showToast(2132017804);
                break;
            case UNDEFINED_PHONE_ID:
                showToast(2132017838);
                break;
            case CLOUD_TOO_MUCH_REQUEST:
                showToast(2132017846);
                break;
            case EMAIL_ALREADY_SEND:
                showToast(2132017776);
                break;
            case ACCOUNT_ALREADY_EXISTS:
                showToast(2132017196);
                break;
            case EXCEEDED_LIMIT_PASSWORD_RESET:
                showToast(2132017810);
                break;
            case EMAIL_NOT_EXISTS:
                showToast(2132017777);
                break;
            case DEVICE_REMOTE_EXISTS:
                showToast(2132018803);
                break;
            case SERVER_CLOSE_CONNECTION:
                showToast(2132017811);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Same branches as showMaxCountError and showQuotaError. Reached through showTimeoutError.
     */
    public static void showCapacityError(Error error) {
        switch (error.getCode()) {
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToast(2132017843);
                break;
            case MAX_COUNT:
                showToast(2132017801);
                break;
            case NO_SUCH_DATA:
                showToast(2132017830);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Ordinal 10 shows 2132017840 and ordinal 23 shows 2132017803; ordinals 15 and 20 are listed
     * as well. Reached through showConfigurationError.
     */
    public static void showConfigError(Error error) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToast(2132017819);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 10:
                showToast(2132017840);
                break;
            case 15:
                showToast(2132017832);
                break;
            case 23:
                showToast(2132017803);
                break;
            case 20:
                showToast(2132017836);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * showGenericError's table plus ordinal 16 (2132017819). Reached through showInputError.
     */
    public static void showInvalidInputError(Error error) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToast(2132017819);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Enum-constant switch in which NO_VALID_LIST gives 2132018255, the same id that ordinal 3
     * gives in showListLimitError and handleListError.
     */
    public static void showListError(Error error) {
        switch (error.getCode()) {
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToast(2132017843);
                break;
            case NO_VALID_LIST:
                showToast(2132018255);
                break;
            case NO_SUCH_DATA:
                showToast(2132017830);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Same messages as handleCommonError, but ordinals 24 and 55 also clear the flag here. Ordinal
     * 0 still only toasts, so the callback is not cleared for that code.
     */
    public static void handleCommonErrorAndFinish(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToastAndFinish(2132018712, splashBusyCallback);
                break;
            case 55:
                showToastAndFinish(2132017894, splashBusyCallback);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Enum-constant switch in which INVALID_DATA, SESSION_INVALID and the default clear the flag.
     * The other three listed constants only toast.
     */
    public static void handleInvalidRequestError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode()) {
            case INVALID_DATA:
                showToastAndFinish(2132017819, splashBusyCallback);
                break;
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Ordinals 15 and 19 clear the flag after their toast, as do 7, 13 and the default, while 24,
     * 55 and 0 only toast. Reached through showUnpairError.
     */
    public static void handleDeviceError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 15:
                showToastAndFinish(2132017832, splashBusyCallback);
                break;
            case 19:
                showToastAndFinish(2132017807, splashBusyCallback);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Same branches as showMissingChannelError: ordinals 15 and 17 on top of the shared set.
     */
    public static void showNoSuchChannelError(Error error) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 15:
                showToast(2132017832);
                break;
            case 17:
                showToast(2132017831);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Adds ordinals 11 (2132017837) and 15 (2132017832) to the shared set. Reached through both
     * showAuthError and showUsersError.
     */
    public static void showUserOrDeviceError(Error error) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 11:
                showToast(2132017837);
                break;
            case 15:
                showToast(2132017832);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Ordinal 14 shows 2132017821 and clears the flag. Ordinal 29 shows 2132018331 with plain
     * showToast, so the busy state stays on, as it does for 24, 55 and 0.
     */
    public static void handlePasswordChangeError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToastAndFinish(2132017819, splashBusyCallback);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 11:
                showToastAndFinish(2132017837, splashBusyCallback);
                break;
            case 14:
                showToastAndFinish(2132017821, splashBusyCallback);
                break;
            case 29:
                showToast(2132018331);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Enum-constant switch with its own ids for several constants that showErrorMessage also
     * lists: INVALID_PERMISSIONS gives 2132017823 (2132017822 there), WEB_DOWNLOAD_PROGRESS_FAIL
     * gives 2132017809 (2132017799 there) and NO_SERVER_CONNECTION gives 2132017829 (2132018254
     * there). SESSION_INVALID is not listed and falls to 2132017813.
     */
    public static void showRegistrationError(Error error) {
        switch (error.getCode()) {
            case UPDATE_IN_PROGRESS:
                showToast(2132017808);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case INVALID_PERMISSIONS:
                showToast(2132017823);
                break;
            case WEB_DOWNLOAD_PROGRESS_FAIL:
                showToast(2132017809);
                break;
            case NO_SERVER_CONNECTION:
                showToast(2132017829);
                break;
            case WEB_SERVER_FILE_NOT_EXIST:
                showToast(2132017827);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * The target of showRestoreError and of the two-argument showAccountError. Ordinal 11, 7, 13
     * and the default clear the flag; 24, 55 and 0 only toast.
     */
    public static void handleNoSuchUserError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 11:
                showToastAndFinish(2132017837, splashBusyCallback);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Ordinal 56 is the only branch in the class that goes through showToastText. It is posted to
     * the main looper like the others, and it uses a fixed literal instead of a resource id.
     */
    public static void showLocalOnlyError(Error error) {
        switch (error.getCode().ordinal()) {
            // Apart from ordinal 56 this is the showDeviceResponseError table; the ids for 15 and
            // 19 are the same.
            case 24:
                showToast(2132018712);
                break;
            case 15:
                showToast(2132017832);
                break;
            case 19:
                showToast(2132017807);
                break;
            // This case posts to the main looper, so like every other branch in this method it
            // may be reached from any thread.
            case 56:
                // The literal is passed as-is, so unlike the resource-based messages it does not
                // follow the device language. A new Handler is created on each pass through this
                // branch.
                new Handler(Looper.getMainLooper()).post(() -> showToastText("Usługa dostępna tylko lokalnie"));
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * The target of showSensorConfigError, showTemplateError and showTransmitterConfigError.
     * Ordinal 18 shows 2132017818 and ordinal 23 shows 2132017803.
     */
    public static void showDeviceConfigurationError(Error error) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToast(2132017819);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 15:
                showToast(2132017832);
                break;
            case 17:
                showToast(2132017831);
                break;
            case 18:
                showToast(2132017818);
                break;
            case 23:
                showToast(2132017803);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Every resource-based message passes through here. The string is resolved on the calling
     * thread before posting, so an id that is not in the app's resources throws
     * Resources.NotFoundException at the caller and nothing is posted.
     */
    public static void showToast(int resId) {
        // Uses the application-wide context, so callers need not pass a Context and the posted
        // lambda holds no screen.
        Context context = ExtaFreeApp.getAppContext();
        String text = context.getResources().getString(resId);
        // Posting means the toast appears only after the current main-thread message finishes,
        // even when called from the main thread. A busy flag cleared right after this call is
        // therefore cleared before the toast shows.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    /**
     * Enum-constant switch in which MAX_COUNT shows 2132017802 and clears the flag. INVALID_DATA,
     * SESSION_INVALID and the default also clear it; the other three listed constants only toast.
     * Reached through showTaskError.
     */
    public static void handleCountLimitError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode()) {
            case INVALID_DATA:
                showToastAndFinish(2132017819, splashBusyCallback);
                break;
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case MAX_COUNT:
                showToastAndFinish(2132017802, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Queues the toast first, then clears the flag synchronously on the calling thread;
     * setSplashBusy is not posted to the main looper. Example: showToastAndFinish(2132017843, cb)
     * posts the toast and calls cb.setSplashBusy(false) before the toast is shown; with cb null
     * only the toast happens.
     */
    public static void showToastAndFinish(int res, SplashBusyCallback splashBusyCallback) {
        showToast(res);
        if (splashBusyCallback != null) {
            splashBusyCallback.setSplashBusy(false);
        }
    }

    /**
     * Ordinal 10 shows 2132017844 and ordinal 46 shows 2132017805. All other branches are the
     * showInvalidInputError table.
     */
    public static void showActivationError(Error error) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToast(2132017819);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 10:
                showToast(2132017844);
                break;
            case 46:
                showToast(2132017805);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Calls Toast directly with no posting, so it has to run on a thread with a Looper, normally
     * the main one. Within this class it is reached only through the posted lambda in
     * showLocalOnlyError.
     */
    public static void showToastText(String text) {
        Toast.makeText(ExtaFreeApp.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Every listed ordinal except 0 clears the flag, including 24 and 55, which several other
     * handle* tables leave set. Ordinal 10 shows 2132017844.
     */
    public static void handleLimitError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToastAndFinish(2132017819, splashBusyCallback);
                break;
            case 24:
                showToastAndFinish(2132018712, splashBusyCallback);
                break;
            case 10:
                showToastAndFinish(2132017844, splashBusyCallback);
                break;
            case 55:
                showToastAndFinish(2132017894, splashBusyCallback);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * The null-guarded clear that showToastAndFinish also performs, but with no toast.
     * handleErrorAndFinish calls it before choosing a message.
     */
    public static void finishCallback(SplashBusyCallback splashBusyCallback) {
        if (splashBusyCallback != null) {
            splashBusyCallback.setSplashBusy(false);
        }
    }

    /**
     * Ordinals 9 (2132017848) and 10 (2132017849) clear the flag; 24, 55 and 0 only toast. Reached
     * through showGroupError.
     */
    public static void handleUserCreateError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToastAndFinish(2132017819, splashBusyCallback);
                break;
            case 24:
                showToast(2132018712);
                break;
            case 9:
                showToastAndFinish(2132017848, splashBusyCallback);
                break;
            case 10:
                showToastAndFinish(2132017849, splashBusyCallback);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Enum-constant switch. MAX_COUNT shows 2132017806, which differs from the other MAX_COUNT
     * mappings. NO_SUCH_DEVICE, INVALID_CONFIG and DEVICE_ALREADY_ADDED use the same ids as
     * showErrorMessage.
     */
    public static void showCameraError(Error error) {
        switch (error.getCode()) {
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToast(2132017843);
                break;
            case MAX_COUNT:
                showToast(2132017806);
                break;
            case NO_SUCH_DEVICE:
                showToast(2132017832);
                break;
            case INVALID_CONFIG:
                showToast(2132017818);
                break;
            case NO_SUCH_DATA:
                showToast(2132017830);
                break;
            case DEVICE_ALREADY_ADDED:
                showToast(2132017558);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Ordinal 20 shows 2132017835, an id no other table uses for that ordinal. As in
     * handleInvalidOrMissingItemError, only ordinal 0 leaves the flag set. Reached through
     * showSyncError.
     */
    public static void handleInvalidOrMissingEntryError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 16:
                showToastAndFinish(2132017819, splashBusyCallback);
                break;
            case 24:
                showToastAndFinish(2132018712, splashBusyCallback);
                break;
            case 20:
                showToastAndFinish(2132017835, splashBusyCallback);
                break;
            case 55:
                showToastAndFinish(2132017894, splashBusyCallback);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Ordinals 15, 19 and 17 clear the flag after their toast; 24, 55 and 0 do not. Reached
     * through showAlarmError.
     */
    public static void handleChannelError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 15:
                showToastAndFinish(2132017832, splashBusyCallback);
                break;
            case 19:
                showToastAndFinish(2132017807, splashBusyCallback);
                break;
            case 17:
                showToastAndFinish(2132017831, splashBusyCallback);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Only SESSION_INVALID and unlisted constants clear the busy flag. The other three named
     * constants show their toast and leave it set.
     */
    public static void handleSessionError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode()) {
            case UPDATE_IN_PROGRESS:
                showToast(2132018712);
                break;
            case TIMEOUT_CONNECTION_CONTROLLER_CLOUD:
                showToast(2132017894);
                break;
            case DEMO_UNAVAILABLE:
                showToast(2132017546);
                break;
            case SESSION_INVALID:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Ordinal 3 shows 2132018255. Ordinal 5 is the one ordinal in this table that gets no toast at
     * all, while every unlisted ordinal still gets 2132017813.
     */
    public static void showListLimitError(Error error) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 3:
                showToast(2132018255);
                break;
            case 5:
                // no message for this code
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Ordinal 5 neither shows a toast nor clears the flag, so the busy state stays as it was.
     * Ordinal 3 shows 2132018255 and clears the flag. Reached through showUploadError.
     */
    public static void handleListError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 3:
                showToastAndFinish(2132018255, splashBusyCallback);
                break;
            case 5:
                // no message for this code
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    /**
     * Same branches as showGenericError and showDefaultError. Reached through showRoomError.
     */
    public static void showStandardError(Error error) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Same branches as showNoSuchChannelError: ordinal 15 gives 2132017832 and ordinal 17 gives
     * 2132017831.
     */
    public static void showMissingChannelError(Error error) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToast(2132018712);
                break;
            case 15:
                showToast(2132017832);
                break;
            case 17:
                showToast(2132017831);
                break;
            case 55:
                showToast(2132017894);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToast(2132017843);
                break;
            case 13:
                showToast(2132017822);
                break;
            default:
                showToast(2132017813);
        }
    }

    /**
     * Branch for branch the same as handleNoSuchDataError, including ordinal 20 giving 2132017836.
     * Reached through showCategoriesError.
     */
    public static void handleDataNotFoundError(Error error, SplashBusyCallback splashBusyCallback) {
        switch (error.getCode().ordinal()) {
            case 24:
                showToastAndFinish(2132018712, splashBusyCallback);
                break;
            case 20:
                showToastAndFinish(2132017836, splashBusyCallback);
                break;
            case 55:
                showToastAndFinish(2132017894, splashBusyCallback);
                break;
            case 0:
                showToast(2132017546);
                break;
            case 7:
                showToastAndFinish(2132017843, splashBusyCallback);
                break;
            case 13:
                showToastAndFinish(2132017822, splashBusyCallback);
                break;
            default:
                showToastAndFinish(2132017813, splashBusyCallback);
        }
    }

    // The names the screens call the mappings above by, each joined to the mapping that fits the request it reports.
    public static void show(Error error) { showDeviceResponseError(error); }
    /**
     * Each wrapper adds no logic of its own; the message and whether a busy flag is cleared come
     * entirely from the target's table.
     */
    public static void showAssignError(Error error) { showInvalidLimitError(error); }
    public static void showAuthError(Error error) { showUserOrDeviceError(error); }
    public static void showBackupError(Error error) { showNoSuchDeviceError(error); }
    public static void showChannelError(Error error) { showChannelLookupError(error); }
    public static void showConfigurationError(Error error) { showConfigError(error); }
    public static void showDeviceStateError(Error error) { showDataLookupError(error); }
    public static void showEmailError(Error error) { showNotFoundError(error); }
    public static void showFileError(Error error) { showBasicError(error); }
    public static void showFolderError(Error error) { showInvalidOrMissingDataError(error); }
    public static void showIconError(Error error) { showNoSuchDeviceError(error); }
    public static void showInputError(Error error) { showInvalidInputError(error); }
    public static void showLimitError(Error error) { showMaxCountError(error); }
    public static void showOutputError(Error error) { showGenericError(error); }
    public static void showPhoneError(Error error) { showQuotaError(error); }
    /**
     * This one-argument overload maps with showNoSuchDeviceError, while the two-argument
     * showRenameError uses handleInvalidOrMissingDataError. The same code can therefore show a
     * different message depending on whether a callback is passed.
     */
    public static void showRenameError(Error error) { showNoSuchDeviceError(error); }
    public static void showReorderError(Error error) { showInvalidDataError(error); }
    public static void showRequestError(Error error) { showSceneError(error); }
    public static void showRoomError(Error error) { showStandardError(error); }
    public static void showSensorConfigError(Error error) { showDeviceConfigurationError(error); }
    public static void showSensorError(Error error) { showMissingItemError(error); }
    /**
     * Shares its target with show, so the two always give the same result for a given code.
     */
    public static void showStateError(Error error) { showDeviceResponseError(error); }
    public static void showSubscriptionError(Error error) { showNotFoundError(error); }
    public static void showSystemError(Error error) { showMissingItemError(error); }
    public static void showTemplateError(Error error) { showDeviceConfigurationError(error); }
    public static void showTimeoutError(Error error) { showCapacityError(error); }
    public static void showTransmitterConfigError(Error error) { showDeviceConfigurationError(error); }
    public static void showUpdateError(Error error) { showDeviceLimitError(error); }
    public static void showUsersError(Error error) { showUserOrDeviceError(error); }
    public static void showAlarmError(Error error, SplashBusyCallback splashBusyCallback) { handleChannelError(error, splashBusyCallback); }
    public static void showButtonError(Error error, SplashBusyCallback splashBusyCallback) { handleNoSuchItemError(error, splashBusyCallback); }
    public static void showCategoriesError(Error error, SplashBusyCallback splashBusyCallback) { handleDataNotFoundError(error, splashBusyCallback); }
    public static void showDevicesError(Error error, SplashBusyCallback splashBusyCallback) { handleDeviceDataError(error, splashBusyCallback); }
    public static void showGroupError(Error error, SplashBusyCallback splashBusyCallback) { handleUserCreateError(error, splashBusyCallback); }
    public static void showPlaybackError(Error error, SplashBusyCallback splashBusyCallback) { handleInvalidDataError(error, splashBusyCallback); }
    public static void showRecordError(Error error, SplashBusyCallback splashBusyCallback) { handleUserLookupError(error, splashBusyCallback); }
    /**
     * Ordinal 0 leaves the busy flag set here, while every other code, listed or not, clears it.
     */
    public static void showRenameError(Error error, SplashBusyCallback splashBusyCallback) { handleInvalidOrMissingDataError(error, splashBusyCallback); }
    public static void showRestoreError(Error error, SplashBusyCallback splashBusyCallback) { handleNoSuchUserError(error, splashBusyCallback); }
    public static void showSceneCallbackError(Error error, SplashBusyCallback splashBusyCallback) { handleItemNotFoundError(error, splashBusyCallback); }
    public static void showServerError(Error error, SplashBusyCallback splashBusyCallback) { handleInvalidOrMissingItemError(error, splashBusyCallback); }
    /**
     * Clears the flag only for SESSION_INVALID and unlisted constants.
     */
    public static void showSessionError(Error error, SplashBusyCallback splashBusyCallback) { handleSessionError(error, splashBusyCallback); }
    public static void showStorageError(Error error, SplashBusyCallback splashBusyCallback) { handleNoSuchDataError(error, splashBusyCallback); }
    public static void showSyncError(Error error, SplashBusyCallback splashBusyCallback) { handleInvalidOrMissingEntryError(error, splashBusyCallback); }
    public static void showTaskError(Error error, SplashBusyCallback splashBusyCallback) { handleCountLimitError(error, splashBusyCallback); }
    public static void showUnpairError(Error error, SplashBusyCallback splashBusyCallback) { handleDeviceError(error, splashBusyCallback); }
    /**
     * A code with ordinal 5 leaves the busy flag untouched and shows nothing.
     */
    public static void showUploadError(Error error, SplashBusyCallback splashBusyCallback) { handleListError(error, splashBusyCallback); }
    public static void showUserError(Error error, SplashBusyCallback splashBusyCallback) { handleInvalidOrMissingRecordError(error, splashBusyCallback); }
    public static void showUserManagementError(Error error, SplashBusyCallback splashBusyCallback) { handleUserEditError(error, splashBusyCallback); }
    public static void showZoneError(Error error, SplashBusyCallback splashBusyCallback) { handleCommonError(error, splashBusyCallback); }
    /**
     * Unlike the one-argument showAccountError, this overload uses handleNoSuchUserError. The
     * ordinals that the one-argument table lists, such as 8 or 30, reach the default message here
     * and clear the flag.
     */
    public static void showAccountError(Error error, SplashBusyCallback splashBusyCallback) { handleNoSuchUserError(error, splashBusyCallback); }
}
