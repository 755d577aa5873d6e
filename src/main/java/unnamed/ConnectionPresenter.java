/*
 * Presenter for a ConfirmationFragment that, when created, subscribes to the default EventBus and,
 * outside cloud mode, starts ConnectionService with a TLS extra and binds to it briefly.
 * authorizeCloud and removeCloudAccount show the view's loading state and call CloudManager. Their
 * callbacks read the view again through getView and update it only if it is still attached.
 * onDestroy unsubscribes and clears the view, which is why every callback checks for null. onEvent
 * only logs connection results.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import pl.nortara.command.Error;
import pl.nortara.command.ErrorCode;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.cloud.CloudManager;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.connection.service.ConnectionService;

public class ConnectionPresenter implements BaseView {


    /**
     * Becomes null in onDestroy; callbacks that arrive later must check it.
     */
    public ConfirmationFragment view;

    public ConnectionPresenter(ConfirmationFragment view) {
        this.view = view;
        // Registering here lets onEvent receive ConnectionEvent posts for this instance until onDestroy.
        EventBus.getDefault().register(this);
        startConnectionService();
    }

    /**
     * In cloud mode only the status line is printed. Otherwise StartConnectionEvent is posted
     * before the service is started.
     */
    private void startConnectionService(){

        System.out.println("Connection :"+AppSettings.getInstance().getConnectionStatus() +
                "Connection cloud:"+AppSettings.getInstance().isCloudConnection());
        if(!AppSettings.getInstance().isCloudConnection()){

            EventBus.getDefault().post(new StartConnectionEvent());
            Intent intent = new Intent(ExtaFreeApp.getAppContext(), ConnectionService.class);
            // The same intent is used for startService and bindService, so both calls carry this
            // extra.
            intent.putExtra("ARG_TLS", true);
            ExtaFreeApp.getAppContext().startService(intent);

            // BIND_AUTO_CREATE creates the service if needed and keeps it while bound; the
            // binding is released once connected, the started service keeps running.
            ExtaFreeApp.getAppContext().bindService(intent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Log.i("Confirmation", "bindService: onServiceConnected ");
                    ExtaFreeApp.getAppContext().unbindService(this);
                }

                @Override
                public void onNullBinding(ComponentName name) {
                    // ConnectionService.onBind returns null, so this is called instead.
                    ExtaFreeApp.getAppContext().unbindService(this);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.i("Confirmation", "bindService: onServiceDisconnected ");
                }
            }, Context.BIND_AUTO_CREATE);
        }

}


    /**
     * On failure, a too-many-requests code first navigates back and then hides loading. The error
     * toast is shown even when the view is already detached.
     */
    public void authorizeCloud(String login, String password) {
        if(view != null)view.setLoadingVisible(true);
        CloudManager.claudAuthorizationKey(login, password, new OnSuccessResponseListener() {
            @Override
            public void onFailure(Error error) {
                if (error.getCode().equals(ErrorCode.CLOUD_TOO_MUCH_REQUEST) && getView(ConnectionPresenter.this)!=null) getView(ConnectionPresenter.this).navigateBack();
                if(getView(ConnectionPresenter.this) != null) getView(ConnectionPresenter.this).setLoadingVisible(false);


                ErrorToaster.showAccountError(error);
            }

            @Override
            public void onSuccess() {

                if(getView(ConnectionPresenter.this) != null) {
                    getView(ConnectionPresenter.this).setLoadingVisible(false);
                    getView(ConnectionPresenter.this).authorizationEnded();
                }
            }
        });
    }

    /**
     * Same loading and null-check pattern as authorizeCloud; success tells the view through
     * sentRemoveCloud.
     */
    public void removeCloudAccount(){
        if(view != null)view.setLoadingVisible(true);
        CloudManager.removeClaudAccount(new OnSuccessResponseListener() {
            @Override
            public void onFailure(Error error) {
                if(getView(ConnectionPresenter.this) != null) getView(ConnectionPresenter.this).setLoadingVisible(false);


                ErrorToaster.showAccountError(error);
            }

            @Override
            public void onSuccess() {

                if(getView(ConnectionPresenter.this) != null) {
                    getView(ConnectionPresenter.this).setLoadingVisible(false);
                    getView(ConnectionPresenter.this).sentRemoveCloud();
                }
            }
        });
    }



    /**
     * Anonymous listeners use this to read the current field rather than a captured reference, so
     * a destroyed presenter yields null.
     */
    public static ConfirmationFragment getView(ConnectionPresenter presenter) {
        return presenter.view;
    }



    /**
     * Must be called to unregister; otherwise the EventBus keeps delivering events to this
     * presenter.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        view = null;
    }

    /**
     * EventBus calls this by its method name for each posted ConnectionEvent. A failure status is
     * logged whatever the connection type.
     */
    public void onEvent(ConnectionEvent event){


        // Status 2 means the connection was established, 3 that it failed
        if (event.getStatus() == 2 && event.getConnectionType() == ConnectionType.TLS) {
            Log.i("ConfirmationPresenter", "Success TLS CONNECTION_ESTABLISHED!");

        }
        if (event.getStatus() == 3 ) {
            Log.i("LoginPresenterImpl", "ConnectionStatusEvent.CONNECTION_FAILED!");
        }
    }

}
