/*
 * Shows the fixed-grid desktop: six menu tiles that each start their own activity, plus two badge
 * icons. onCreateView binds the views. onViewCreated then notifies the presenter and sets the
 * badges from stored preference flags. The presenter is created in onCreate with this fragment as
 * its result source and released in onDestroy. visible tracks whether the fragment sits between
 * onResume and onPause.
 */
package pl.pelvovik.extafreenew.fragments.desktop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.config.ConfigActivity;
import pl.pelvovik.extafreenew.activities.devices.DevicesActivity;
import pl.pelvovik.extafreenew.activities.house.HouseActivity;
import pl.pelvovik.extafreenew.activities.logical.LogicalActivity;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.activities.time.TimeActivity;

import unnamed.DesktopGridPresenter;
import unnamed.DesktopGridPresenterImpl;
import unnamed.PreferencesHelper;
import unnamed.ResultSource;

public class DesktopGridFragment extends Fragment implements ResultSource {

    /**
     * Taken from the application when the fragment object is built, so it exists before attach.
     * Only the device update flag is read through it; the other flags use getContext.
     */
    public Context appContext = ExtaFreeApp.getAppContext();

    @BindView(R.id.desktop_icon_device_update)
    ImageView mDeviceUpdateIcon;

    //New functional feature icon visible when EFC app update appears or new feature is flagged
    @BindView(R.id.desktop_icon_functional_feature)
    TextView mFeatureSettingIcon;

    /**
     * True from onResume to onPause, and already true before the first resume.
     */
    public Boolean visible = true;

    public DesktopGridPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DesktopGridPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.r_fragment_desktop_fixed_mode, null, false);

        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroy() {
        // The presenter is released and the field cleared before super.onDestroy runs, so the
        // field is null afterwards.
        presenter.onDestroy();
        presenter = null;
        super.onDestroy();
    }

    @OnClick(R.id.menu_devices)
    public void onDevicesClick() {
        startActivity(new Intent(getActivity(), DevicesActivity.class));
    }

    @OnClick(R.id.menu_house)
    public void onHouseClick() {
        startActivity(new Intent(getActivity(), HouseActivity.class));
    }

    @OnClick(R.id.menu_logical)
    public void onLogicalClick() {
        startActivity(new Intent(getActivity(), LogicalActivity.class));
    }

    @Override
    public void onPause() {
        this.visible = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        this.visible = true;
        super.onResume();
    }

    @OnClick(R.id.menu_scenes)
    public void onScenesClick() {
        startActivity(new Intent(getActivity(), SceneActivity.class));
    }

    @OnClick(R.id.menu_settings)
    public void onSettingsClick() {
        startActivity(new Intent(getActivity(), ConfigActivity.class));
    }

    @OnClick(R.id.menu_time)
    public void onTimeClick() {
        startActivity(new Intent(getActivity(), TimeActivity.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after ButterKnife bound the views in onCreateView.
        presenter.onViewReady();

        // Each flag defaults to false, so a missing key hides its icon.
        boolean isUpdateAvailable = PreferencesHelper.getPreferences(appContext).getBoolean("show_icon_device_update", false);
        if (isUpdateAvailable) {
            this.mDeviceUpdateIcon.setVisibility(View.VISIBLE);
        } else {
            this.mDeviceUpdateIcon.setVisibility(View.GONE);
        }

        boolean isNewFunctionalFeatureAvailable = PreferencesHelper.getPreferences(getContext()).getBoolean("show_new_feature_notification", false);
        if (isNewFunctionalFeatureAvailable) {
            this.mFeatureSettingIcon.setVisibility(View.VISIBLE);
        } else {
            this.mFeatureSettingIcon.setVisibility(View.GONE);
        }

        // The feature icon has two sources: this flag shows it on its own, and it is hidden only
        // when both flags are false. For example, feature false and this true gives VISIBLE, while
        // both false gives GONE.
        boolean isNewEfcAppAvailable = PreferencesHelper.getPreferences(getContext()).getBoolean("show_icon_efc_update", false);
        if (isNewEfcAppAvailable) {
            this.mFeatureSettingIcon.setVisibility(View.VISIBLE);
        } else if (!isNewFunctionalFeatureAvailable) {
            this.mFeatureSettingIcon.setVisibility(View.GONE);
        }
    }

    /**
     * ResultSource callback; nothing happens on this screen.
     */
    @Override
    public void setSplashBusy(boolean bool) {

    }
}
