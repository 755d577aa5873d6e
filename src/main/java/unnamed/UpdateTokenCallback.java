/*
 * Handles the reply to updating an existing phone registration. While the fragment is attached,
 * success records the current config as the new baseline, marks the token valid, clears the
 * permission warning and reevaluates the save state before the toast. Failures go to ErrorToaster.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import pl.nortara.managers.notification.NotificationManager;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

public class UpdateTokenCallback implements NotificationManager.OnUpdateTokenResponse {
    public final PhoneNotificationFragment fragment;

    public UpdateTokenCallback(PhoneNotificationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onSuccess() {
        if (!this.fragment.isAdded()) return;
        JsonConverter objectMapper = new JsonConverter();
        // The baseline is taken before updateBackCallbackState so save turns inactive.
        this.fragment.lastConfigJson = objectMapper.serialize(PhoneNotificationFragment.getPhoneObject(this.fragment).getFullMap());
        this.fragment.tokenValid = true;
        this.fragment.binding.permissionWarningLayout.setVisibility(View.GONE);
        this.fragment.binding.statusText
                .setText(this.fragment.getString(R.string.notification_phone_registered));
        this.fragment.updateBackCallbackState();

        Toast.makeText(ExtaFreeApp.getAppContext(), this.fragment.getString(R.string.notification_phone_saved), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFailure(pl.nortara.command.Error error) {
        ErrorToaster.showProfileError(error);
    }
}
