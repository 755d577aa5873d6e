package unnamed;

import pl.nortara.command.Error;

/**
 * Shows a request error as a toast, by {@link ErrorToaster#showErrorMessage}.
 */
public class ErrorHandler {

    public static void handleError(Error error) {
        ErrorToaster.showErrorMessage(error);
    }

    public static void showOutputError(Error error) {
        ErrorToaster.showErrorMessage(error);
    }

    public static void showSensorError(Error error) {
        ErrorToaster.showErrorMessage(error);
    }
}
