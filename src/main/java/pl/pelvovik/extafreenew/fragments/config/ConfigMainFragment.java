/*
 * Shows the settings menu. It inflates the layout, lets ButterKnife wire its views and click
 * handlers, and passes every menu tap to a ConfigPresenterImpl, keyed only by the tapped view's
 * id. The presenter calls back through the ConfigView methods to show dialogs, open
 * DirectsActivity or refresh the menu badges. Which rows appear depends on the AppSettings admin
 * flag. Three small icons depend on two stored preference flags and on FeatureFlags. onCreate must
 * run before any click or lifecycle callback is forwarded, since each of those uses
 * configPresenter.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import pl.nortara.model.settings.NetworkSettings;
import pl.nortara.model.user.User;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.directs.DirectsActivity;
import pl.pelvovik.extafreenew.dialogs.ConfirmationDialog;
import pl.pelvovik.extafreenew.dialogs.EditUserPassDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.AppSettings;
import unnamed.ConfigPresenter;
import unnamed.ConfigPresenterImpl;
import unnamed.ConfigView;
import unnamed.FeatureFlags;
import unnamed.PreferencesHelper;

public class ConfigMainFragment extends BaseFragment implements ConfigView {

    /**
     * These five rows are hidden from non-admins. updateAdminVisibility shows them to an admin and
     * hides the change-password row instead.
     */
    @BindViews({
        R.id.config_service_layout,
        R.id.config_users_layout,
        R.id.config_outputs_layout,
        R.id.config_ext64_layout,
        R.id.config_logic_layout
    })
    List<LinearLayout> mConfigAdminLayouts;
    @BindView(R.id.config_change_password_layout)
    LinearLayout mConfigChangePasswordLayout;
    @BindView(R.id.feature_notification)
    TextView mFeatureNotificationIcon;
    @BindView(R.id.feature_about_system)
    TextView mFeatureAboutSystemIcon;
    @BindView(R.id.config_new_update)
    TextView mNewUpdateIcon;

    /**
     * Created in onCreate. Every click and the resume, pause and destroy callbacks are forwarded
     * to it.
     */
    public ConfigPresenter configPresenter;

    /**
     * Kept so onDestroyView can release the bindings once. The binding's unbind throws if called a
     * second time, which is why the field is reset to null after use.
     */
    private Unbinder mUnbinder;

    @OnClick({R.id.config_buses_layout,
        R.id.config_users_layout,
        R.id.config_service_layout,
        R.id.config_logic_layout,
        R.id.config_outputs_layout,
        R.id.config_test_mode_layout,
        R.id.config_change_password_layout,
        R.id.config_ext64_layout,
        R.id.config_other_layout,
        R.id.config_non_typical_layout,
        R.id.config_feature_layout,
        R.id.config_ota_layout})
    public void configClick(View v) {
        // The presenter picks what to open from the view id and the activity alone, so the ids in
        // the annotation above are the only entries it can receive from this screen.
        configPresenter.onConfigItemClick(getActivity(), v.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_config, container, false);
        // Binding must come before the two updates below, because they read bound fields such as
        // mConfigAdminLayouts.
        mUnbinder = ButterKnife.bind(this, rootView);

        updateNavigationSelection();
        updateAdminVisibility();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        configPresenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        configPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        configPresenter.onPause();
    }

    public void updateNavigationSelection() {
        // Either navigation view may be absent, so the settings item is checked in whichever of
        // them exist before the navigation is set up.
        if (bottomNavigationView != null) {
            bottomNavigationView.getMenu().findItem(R.id.fragmentSettings).setChecked(true);
        }
        if (navigationRailView != null) {
            navigationRailView.getMenu().findItem(R.id.fragmentSettings).setChecked(true);
        }
        setupNavigation();
    }

    @Override
    public void refreshConfig() {
        updateMenuBadges();
    }

    @Override
    public void saveConfig() {
    }

    @Override
    public void showProgress(boolean visible) {
    }

    @Override
    public void showSaveError() {
    }

    @Override
    public void showConfirmation() {
        ConfirmationDialog dialog = ConfirmationDialog.newInstanceWithMessage(getResources().getString(R.string.ok), 1);

        dialog.showDialog(getChildFragmentManager(), "ConfirmationDialogTag");
    }

    @Override
    public void showNetworkSettings(NetworkSettings networkSettings) {
    }

    @Override
    public void showEditPassword(User user) {
        EditUserPassDialog dialog = EditUserPassDialog.newInstance(user);

        dialog.showDialog(getChildFragmentManager(), "EditUserPassDialog");
    }

    @Override
    public void openDirects() {
        Intent intent = new Intent(getActivity(), DirectsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is read from the activity's current resources rather than from newConfig. In
        // landscape the left navigation is shown, and in portrait it is hidden.
        int orientation = requireActivity().getResources().getConfiguration().orientation;
        boolean isLandscape = orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        setLeftNavigationVisible(isLandscape);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configPresenter = new ConfigPresenterImpl(getActivity(), this);
    }

    @Override
    public void updateAdminVisibility() {
        for (LinearLayout item : mConfigAdminLayouts) {
            // isAdmin is asked once per row. For an admin all five rows are visible and the
            // password row below is gone; for other users it is the reverse.
            item.setVisibility(AppSettings.getInstance().isAdmin() ? View.VISIBLE : View.GONE);
        }
        mConfigChangePasswordLayout.setVisibility(AppSettings.getInstance().isAdmin() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences preferences = PreferencesHelper.getPreferences(getContext());
        // A missing key reads as false, so the new-feature badge stays hidden until that flag has
        // been stored as true.
        if (preferences.getBoolean("show_new_feature_notification", false)) {
            mFeatureNotificationIcon.setVisibility(View.VISIBLE);
        } else {
            mFeatureNotificationIcon.setVisibility(View.GONE);
        }

        SharedPreferences _preferencesHelper = PreferencesHelper.getPreferences(getContext());
        // Same rule for the update icon: it appears only when the stored flag is true, and it
        // defaults to hidden.
        boolean isUpdateAvailable = _preferencesHelper.getBoolean("show_icon_efc_update", false);
        if (isUpdateAvailable) {
            mNewUpdateIcon.setVisibility(View.VISIBLE);
        } else {
            mNewUpdateIcon.setVisibility(View.GONE);
        }

        // A new FeatureFlags instance is made on each call, and its answer alone decides the
        // about-system icon.
        mFeatureAboutSystemIcon.setVisibility(new FeatureFlags().isAboutSystemIconVisible() ? View.VISIBLE : View.GONE);
    }
}
