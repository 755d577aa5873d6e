/*
 * Shows and edits the cloud notification service settings. NotificationPresenter loads the service
 * and calls showService, which stores it and fills the name and footer; setLoading drives the
 * progress bar. Name edits arrive as TextChangedEvent through EventBus, which is registered only
 * between onResume and onPause. A changed name is written into serviceObject and saved through the
 * presenter. Rows open the token list, the phone config screen, the notifications list or the push
 * help document.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.Locale;

import pl.nortara.managers.notification.json.CloudServiceNameObject;
import pl.nortara.managers.notification.json.NotificationServiceObject;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.activities.notification.PhoneConfig;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.fragments.config.notification.NotificationsListFragment;
import pl.pelvovik.extafreenew.fragments.config.notification.TokenListFragment;

public class NotificationFragment extends BaseFragment implements NotificationView {

    public DeviceRowBinding binding;
    /**
     * getContext() is evaluated when the fragment object is constructed, before it is attached,
     * and the presenter keeps that value.
     */
    public NotificationPresenter presenter23 = new NotificationPresenter(getContext(), this);
    public NotificationServiceObject serviceObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSwitchChanged(Boolean state) {

    }

    /**
     * Casting requireContext() to SingleFragmentActivity requires this fragment to be hosted by
     * that activity type.
     */
    private void openTokenList(View v) {
        ((SingleFragmentActivity) requireContext()).showFragment(new TokenListFragment());
    }

    private void openPhoneConfig(View v) {
        startActivity(new Intent(getActivity(), PhoneConfig.class));
    }

    /**
     * Opens the name dialog prefilled with the name now on screen.
     */
    private void showEditNameDialog(View v) {
        DialogFactory.create(
                getContext(), binding.valueText.getText().toString()).show();
    }

    @Override
    public void showService(NotificationServiceObject service) {
        // Kept so onEvent and onNameChanged can change the name without another load.
        this.serviceObject = service;
        // The footer shows only when the service's notification flag is true.
        binding.footerLayout
                .setVisibility(service.getNotification_service() ? View.VISIBLE : View.GONE);
        binding.valueText.setText(service.getEfc_name());
    }

    @Override
    public void setLoading(boolean flag) {
        binding.progressBar.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public final void openNotificationsList(View v) {
        ((SingleFragmentActivity) requireContext()).showFragment(
                new NotificationsListFragment()
        );
    }

    public static void openPushPdf(Context ctx) {
        // Pobierz server z shared_preferences
        SharedPreferences prefs = ctx.getSharedPreferences(
                "serverConfig",
                Context.MODE_PRIVATE
        );

        // Uses the same host lookup as the direct-link help; only the path differs, ending in
        // /docs/push?language= plus the locale's language code.
        String server = prefs.getString("server_factory_data", ctx.getString(R.string.default_server2));

        // Pobierz język systemu (np. pl, en, de, fr itd.)
        String lang = Locale.getDefault().getLanguage();

        // Zbuduj endpoint
        String url = "https://" + server + "/docs/push?language=" + lang;

        Log.i("NotificationFragment", "Link to push.pdf: " + url);

        try {
            Uri uri = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            ctx.startActivity(intent);

        } catch (Exception e) {
            // Any failure to open the URL, such as no app to handle it, ends in a toast.
            Toast.makeText(ctx, ctx.getString(R.string.open_browser_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = DeviceRowBinding.inflate(inflater, container, false);
        binding.contentLayout.setVisibility(AppSettings.getInstance().isContentHidden() ? View.GONE : View.VISIBLE);

        setupListeners();
        setupToolbar();
        // The presenter load starts each time the view is created.
        presenter23.load();

        // Opening this screen clears the "show_new_feature_notification" flag; apply writes it
        // asynchronously.
        SharedPreferences prefs = PreferencesHelper.getPreferences(requireContext());
        prefs.edit()
                .putBoolean("show_new_feature_notification", false)
                .apply();
        return binding.getRoot();
    }

    public final void onPdfClick(View v) {
        openPushPdf(requireContext());
    }

    private void setupToolbar() {
        mConnectionIcon = binding.includedBinding.connectionIcon;
        mBackIcon = binding.includedBinding.backIcon;
        mHomeIcon = binding.includedBinding.homeIcon;
        mBackLayout = binding.includedBinding.backLayout;
        mUserIcon = binding.includedBinding.userIcon;

        mNotificationIcon = null;

        // The state image opens the push help document.
        binding.stateImage.setOnClickListener(this::onPdfClick);
    }

    public void setupListeners() {

        // The token list opens from the action row, which is hidden just below unless the user has
        // full access.
        binding.actionLayout.setOnClickListener(this::openTokenList);

        binding.rowLayout.setOnClickListener(this::openPhoneConfig);

        // EDIT NOTIFICATION SERVICE NAME
        binding.actionLayout.setVisibility(
                AppSettings2.getInstance().hasFullAccess() ? View.VISIBLE : View.GONE
        );
        binding.iconView.setVisibility(
                AppSettings2.getInstance().hasFullAccess() ? View.VISIBLE : View.GONE
        );
        // Only full-access users can tap the name text to edit it. The edit icon gets the same
        // listener in every case but is hidden without full access.
        if (AppSettings2.getInstance().hasFullAccess()) {
            binding.valueText.setOnClickListener(this::showEditNameDialog);
        }

        binding.statusLayout.setOnClickListener
                (this::openNotificationsList);

        binding.iconView.setOnClickListener(this::showEditNameDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering in onPause pairs with registering in onResume, so events arrive only while
        // resumed and registration is never doubled.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    public void onEvent(TextChangedEvent event) {
        // Needs showService to have run first. An unchanged name is ignored, so no save is sent.
        if (event.getText().equals(serviceObject.getEfc_name())) {
            return;
        }
        // The local object is updated before the save is requested.
        serviceObject.setEfc_name(event.getText());
        presenter23.saveServiceName(
                new CloudServiceNameObject(
                        event.getText()
                )
        );
    }

    @Override
    public void onNameChanged(String name) {
        // Re-renders through showService, so the name text and footer follow the updated object.
        serviceObject.setEfc_name(name);
        showService(serviceObject);
    }
}
