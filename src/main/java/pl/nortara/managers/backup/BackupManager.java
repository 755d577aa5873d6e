/*
 * Sends backup commands through the RequestCenter singleton and turns their replies into listener
 * callbacks. backup issues a download that can answer in several replies: progress replies are
 * collected, and the final success reply carries the expected count, which decides between success
 * and failure. sendObjectFromListBackup sends one payload and reports any reply as success.
 * Request errors go straight to the caller's onFailure.
 */
package pl.nortara.managers.backup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnResponseListener;
import pl.nortara.command.response.OnSuccessResponseListener;

import unnamed.BackupPayload;
import unnamed.Logger;

public class BackupManager {


    //----------------------------------------------------------------------------------------------

    // RESPONSE

    //----------------------------------------------------------------------------------------------
    /** An TAG identifier used to log messages to console from BackupManager class */
    private static final String TAG = "Backup Manager";

    /**
     * Callbacks for backup downloads; backup delivers the collected strings through onSuccess and
     * errors through onFailure.
     */
    public interface OnDeviceResponseListener extends OnResponseListener {

        void onSuccess(List<String> objectsString);

        void onProgressing(List<String> objectsString);
    }

    //----------------------------------------------------------------------------------------------

    // REQUEST

    //----------------------------------------------------------------------------------------------

    /**
     * Method downloads backup elements from server
     */
    public static void backup(final OnDeviceResponseListener listener) {

        // The download command carries no parameters, so the map stays empty.
        HashMap<String, String> params = new HashMap<>();

        Request request = new Request(Command.DOWNLOAD_BACKUP, params, new Request.RequestCompleteListener() {

            // Lives in the listener, so the strings of one download build up across its replies;
            // each backup call gets its own list.
            List<String> elements = new ArrayList<>();

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String objectsString) {
                // Replies with any other status are ignored.
                if (status == Status.PROGRESS) {
                    elements.add(objectsString);
                } else if (status == Status.SUCCESS) {
                    Logger.log(TAG, " Need elements: " + objectsString + " || Found elements: " + elements.size());
                    // The success payload is the expected element count. Example: three PROGRESS
                    // replies then SUCCESS with "3" give onSuccess with three strings, while "4"
                    // gives onFailure. A non-numeric payload makes Integer.valueOf throw
                    // NumberFormatException.
                    if (Integer.valueOf(objectsString) == elements.size()) {
                        listener.onSuccess(elements);
                    } else {
                        listener.onFailure(new Error());
                    }
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }

    public static void sendObjectFromListBackup(BackupPayload backup, final OnSuccessResponseListener listener) {

        Request request = new Request(Command.RELOAD_BACKUP, backup, new Request.RequestCompleteListener() {
            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }

            @Override
            public void onRequestSuccess(Status status, String objectsString) {
                // Reports success for any status, without reading objectsString.
                listener.onSuccess();
            }
        });
        RequestCenter.getInstance().send(request);
    }
}
