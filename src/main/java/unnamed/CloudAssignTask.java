package unnamed;

import de.greenrobot.event.EventBus;
import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.cloud.CloudManager;
import pl.pelvovik.extafreenew.R;

/**
 * Pairs the controller the app has just logged into on the local network with a cloud account,
 * on a background thread. The controller is registered under the name it is saved under in the
 * app. The outcome is shown as a toast and announced with PairingFinishedEvent.
 */
public class CloudAssignTask extends Thread {
    private final String login;
    private final String password;

    public CloudAssignTask(String login, String password) {
        this.login = login;
        this.password = password;
    }

    @Override
    public void run() {
        CloudManager.pairEFCtoCloudAccount(AppSettings.getInstance().getSavedName(), login, password, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                ToastHelper.show(R.string.success_pair_controller);
                EventBus.getDefault().post(new PairingFinishedEvent());
            }

            @Override
            public void onFailure(Error error) {
                ErrorToaster.showCloudError(error);
                EventBus.getDefault().post(new PairingFinishedEvent());
            }
        });
    }
}
