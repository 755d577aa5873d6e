/*
 * Drives the controller update screen by calling ControllerManager and passing each outcome to the
 * view. Each entry point first marks the view as loading; setBusy does so only for a true
 * argument. Each callback clears loading and hands the result to the view. hideLoading starts a
 * controller update, setBusy queries the controller version, and setVisible switches the soft
 * version and then runs the version query again. Every view access is null-checked, so a null view
 * is tolerated.
 */
package unnamed;

import android.content.Context;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.controller.ControllerManager;
import pl.nortara.model.settings.VersionObject;

public class ControllerUpdatePresenter implements LoadingView {

    public Context context;
    public ControllerUpdateView view;

    public ControllerUpdatePresenter(Context context, ControllerUpdateView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void hideLoading() {
        if (this.view != null) {
            this.view.setLoading(true);
        }
        ControllerManager.updateController(new OnSuccessResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error msg) {
                if (view != null) {
                    view.setLoading(false);
                    // The error toast here is shown only while a view is attached, unlike the
                    // failure paths of setBusy and setVisible.
                    ErrorToaster.showRegistrationError(msg);
                    view.onControllerUpdateFailed();
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.setLoading(false);
                    view.onControllerUpdated();
                }
            }
        });
    }

    @Override
    public void setBusy(boolean visible) {
        // Loading is shown only for a true argument, and the same flag is passed on to
        // checkControllerVersion.
        if (view != null && visible) {
            view.setLoading(true);
        }
        ControllerManager.checkControllerVersion(visible, new ControllerManager.OnVersionResponse() {
            @Override
            public void onFailure(pl.nortara.command.Error msg) {
                if (view != null) {
                    view.setLoading(false);
                }
                // Shown whether or not a view is attached.
                ErrorToaster.showRegistrationError(msg);
            }

            @Override
            public void onSuccess(VersionObject info) {
                if (view != null) {
                    view.setLoading(false);
                    view.showVersion(info);
                }
            }
        });
    }

    @Override
    public void setVisible(boolean visible) {
        if (view != null) {
            view.setLoading(true);
        }
        ControllerManager.changeSoftVersion(visible, new ControllerManager.OnBetaResponse() {
            @Override
            public void onFailure(pl.nortara.command.Error msg) {
                if (view != null) {
                    view.setLoading(false);
                }
                ErrorToaster.showRegistrationError(msg);
            }

            @Override

            public void onSuccess() {
                if (view != null) {
                    view.onSoftVersionChanged(visible);
                    view.setLoading(false);
                }
                // After a successful switch the version is queried again with true, which shows
                // loading once more; this call runs even when no view is attached.
                setBusy(true);
            }
        });
    }
}
