package pl.nortara.command.response;

import pl.nortara.command.Error;

/**
 * Basic error interface that should be implemented by all other interfaces
 */
public interface OnResponseListener {
    /**
     * Method informs that request finished with error
     */
    void onFailure(Error error);
}
