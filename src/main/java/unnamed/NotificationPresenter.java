package unnamed;

import android.content.Context;

import pl.nortara.managers.notification.NotificationManager;
import pl.nortara.managers.notification.json.CloudServiceNameObject;
import pl.nortara.managers.notification.json.NotificationServiceObject;

/**
 * Presenter of the controller's cloud and push service screens: reads the service state, switches
 * the service and the restoring of cloud backups, and renames the controller in the service.
 */
public class NotificationPresenter {

    public Context context;
    public NotificationView view;

    public NotificationPresenter(Context context, NotificationView view) {
        this.context = context;
        this.view = view;
    }

    public void load() {
        view.setLoading(true);
        NotificationManager.checkServiceStatus(serviceShown());
    }

    public void refresh() {
        load();
    }

    /** Switches the push service as the object says and shows the resulting state. */
    public void saveService(NotificationServiceObject service) {
        view.setLoading(true);
        NotificationManager.setServiceStatus(service, serviceShown());
    }

    public final NotificationManager.OnServiceResponse serviceShown() {
        return new NotificationManager.OnServiceResponse() {
            @Override
            public void onSuccess(NotificationServiceObject service) {
                view.setLoading(false);
                view.showService(service);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                view.setLoading(false);
                ErrorToaster.showCloudError(error);
            }
        };
    }

    public void changeRestoreBackups(final boolean restore) {
        NotificationManager.changeBackup(restore, new NotificationManager.OnSuccessResponse() {
            @Override
            public void onSuccess() {
                view.setRestoreBackups(restore);
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                view.setRestoreBackups(!restore);
                ErrorToaster.showCloudError(error);
            }
        });
    }

    /** Renames the controller in the service; the service state is read again afterwards. */
    public void saveServiceName(CloudServiceNameObject name) {
        view.setLoading(true);
        NotificationManager.setServiceName(name, new NotificationManager.OnCloudServiceResponse() {
            @Override
            public void onSuccess(CloudServiceNameObject cloudService) {
                load();
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                view.setLoading(false);
                ErrorToaster.showCloudError(error);
            }
        });
    }

    public void changeEfcName(CloudServiceNameObject name) {
        saveServiceName(name);
    }
}
