package unnamed;

import pl.nortara.command.Error;

/**
 * Shows an error as a toast, by {@link ErrorToaster#showErrorMessage}.
 */
public class ErrorReporter {

    public static void report(Error error) {
        ErrorToaster.showErrorMessage(error);
    }

    public static void showError(Error error) {
        ErrorToaster.showErrorMessage(error);
    }
}
