package unnamed;

import de.greenrobot.event.EventBus;

/**
 * Keeps the connection icon of a screen in step with the connection: the service reports
 * searching (1), connected (2) and failed (3) as ConnectionEvent, a login in progress shows
 * connecting, and a logout shows no connection.
 */
public class FragmentPresenterImpl implements FragmentPresenter {

    public FragmentView view;

    public FragmentPresenterImpl(FragmentView view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    public void onEvent(ConnectionEvent event) {
        if (view != null) {
            view.setConnectionState(event.getStatus());
        }
    }

    public void onEvent(ConnectingEvent event) {
        if (view != null) {
            view.setConnectionState(1);
        }
    }

    public void onEvent(LogoutEvent event) {
        if (view != null) {
            view.setConnectionState(3);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        view = null;
    }
}
