/*
 * Handles the reply to registering a new phone config. On success the returned id is saved to
 * preferences. Then, only while the fragment is attached, the id is stored in the fragment and its
 * config, the warning is cleared, a toast is shown and a new baseline makes save inactive. A
 * failure is only reported through ErrorToaster.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import pl.nortara.managers.notification.NotificationManager;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

public class RegisterTokenCallback implements NotificationManager.OnTokenResponse {
    public final PhoneNotificationFragment fragment;

    public RegisterTokenCallback(PhoneNotificationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onSuccess(String notificationId) {
        // The id is saved before the isAdded check, so it is kept even if the fragment is gone,
        // and the next onCreateView reads it.
        PreferencesHelper.getPreferences(ExtaFreeApp.getAppContext()).edit().putString("phone_notification_id", notificationId).apply();
        if (!this.fragment.isAdded()) return;

        PhoneNotificationFragment.setNotificationId(this.fragment, notificationId);
        PhoneNotificationFragment.getPhoneObject(this.fragment).setPhone_id(notificationId);
        this.fragment.tokenValid = true;
        this.fragment.binding.permissionWarningLayout.setVisibility(View.GONE);
        this.fragment.binding.statusText
                .setText(this.fragment.getString(R.string.notification_phone_registered));

        Toast.makeText(ExtaFreeApp.getAppContext(), this.fragment.getString(R.string.notification_phone_saved), Toast.LENGTH_SHORT).show();

        // The baseline is taken before updateBackCallbackState so save turns inactive.
        JsonConverter objectMapper = new JsonConverter();
        this.fragment.lastConfigJson = objectMapper.serialize(PhoneNotificationFragment.getPhoneObject(this.fragment).getFullMap());

        this.fragment.updateBackCallbackState();
    }

    @Override
    public void onFailure(pl.nortara.command.Error error) {
        ErrorToaster.showProfileError(error);
    }
}
