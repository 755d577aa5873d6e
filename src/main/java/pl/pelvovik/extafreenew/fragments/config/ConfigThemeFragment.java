/*
 * Lets the user choose the app's night mode with four switches (battery-based auto, follow system,
 * always day, always night), holds the choice in selectedMode, and stores it only when saved.
 * onCreateView reads the stored "NIGHT_MODE" value into both selectedMode and savedMode, then
 * updateSwitches sets the checked states and track tints from selectedMode. Each switch click
 * handler sets selectedMode, turns the save button on or off and redraws. Turning a switch off
 * stores 10, which leaves every switch unchecked. onSaveClick writes the value, applies it through
 * AppCompatDelegate.setDefaultNightMode and restarts the host activity, while tapping a mode's row
 * layout only opens a help dialog.
 */
package pl.pelvovik.extafreenew.fragments.config;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.nortara.model.settings.NetworkSettings;
import pl.nortara.model.user.User;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.HelpDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.ConfigPresenter;
import unnamed.ConfigPresenterImpl;
import unnamed.ConfigView;
import de.greenrobot.event.EventBus;
import unnamed.PreferencesHelper;
import unnamed.SaveStateEvent2;

/**
 * Implements ConfigView so ConfigPresenterImpl can call back into it; the TextWatcher callbacks
 * are all empty.
 */
public class ConfigThemeFragment extends BaseFragment implements ConfigView, TextWatcher {

    @BindView(R.id.btn_mode_auto)
    LinearLayout mLayoutAuto;
    @BindView(R.id.switch_auto)
    SwitchCompat mSwitchAuto;
    @BindView(R.id.btn_mode_follow_system)
    LinearLayout mLayoutSystem;
    @BindView(R.id.switch_auto_system)
    SwitchCompat mSwitchSystem;
    @BindView(R.id.btn_mode_day)
    LinearLayout mLayoutDay;
    @BindView(R.id.switch_day)
    SwitchCompat mSwitchDay;
    @BindView(R.id.btn_mode_night)
    LinearLayout mLayoutNight;
    @BindView(R.id.switch_night)
    SwitchCompat mSwitchNight;
    @BindView(R.id.save)
    Button mSaveButton;
    public ConfigPresenter presenter;
    /**
     * Track tints set by loadThemeColors: accentColor marks the checked switch, and primaryColor
     * marks the Follow System and Auto switches when they are off.
     */
    public int primaryColor;
    public int accentColor;
    /**
     * selectedMode is the mode the switches currently hold and savedMode the last stored one; both
     * hold AppCompatDelegate night-mode constants or 10 for none.
     */
    public int selectedMode;
    public int savedMode;
    /**
     * True only while updateSwitches runs; while it is set, a switch click handler undoes the
     * user's toggle instead of changing selectedMode.
     */
    public boolean updatingSwitches = false;

    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs once per fragment instance, so the presenter survives
        // the view being rebuilt in onCreateView.
        presenter = new ConfigPresenterImpl(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_config_theme, container, false);
        // Binding has to come first, because every switch and button field used below is filled by
        // ConfigThemeFragment_ViewBinding.
        ButterKnife.bind(this, v);
        preferences = PreferencesHelper.getPreferences(getContext());
        // Both fields start from the stored value, or from MODE_NIGHT_FOLLOW_SYSTEM (-1) when none
        // is stored, so updateSwitches sees them equal and turns save off.
        selectedMode = savedMode = preferences.getInt("NIGHT_MODE", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // updateSwitches tints the tracks with these colors, so they have to be loaded before it
        // runs.
        loadThemeColors();
        updateSwitches();
        // Only the switches get listeners here; ButterKnife's @OnClick wires the row layouts and
        // the save button.
        setupSwitchListeners();
        return v;
    }

    @OnClick(R.id.btn_mode_auto)
    public void onAutoModeClick() {
        // Row taps only show help text; the mode itself changes only through the matching switch's
        // click handler.
        showHelpDialog(getString(R.string.night_mode_auto_help));
    }

    @OnClick(R.id.btn_mode_follow_system)
    public void onFollowSystemModeClick() {
        showHelpDialog(getString(R.string.night_mode_follow_system_help));
    }

    @OnClick(R.id.btn_mode_day)
    public void onDayModeClick() {
        showHelpDialog(getString(R.string.night_mode_day_help));
    }

    @OnClick(R.id.btn_mode_night)
    public void onNightModeClick() {
        showHelpDialog(getString(R.string.night_mode_night_help));
    }

    public void showHelpDialog(String message) {
        HelpDialog dialog = HelpDialog.newInstance(message);
        dialog.show(getChildFragmentManager(), "HelpDialogTag");
    }

    private void setupSwitchListeners() {
        mSwitchSystem.setOnClickListener(v -> handleSystemSwitchClick(v));
        mSwitchAuto.setOnClickListener(v -> handleAutoSwitchClick(v));
        mSwitchDay.setOnClickListener(v -> handleDaySwitchClick(v));
        mSwitchNight.setOnClickListener(v -> handleNightSwitchClick(v));
    }

    public final void loadThemeColors() {
        try {
            primaryColor = requireContext().getResources().getColor(R.color.color_primary);
            accentColor = requireContext().getResources().getColor(R.color.md_deep_orange_500);
        } catch (Resources.NotFoundException e) {
            // Fallback to default colors if theme colors are not found
            primaryColor = Color.BLACK;
            accentColor = Color.RED;
            e.printStackTrace();
        }
    }

    /**
     * Redraws all four switches from selectedMode. For a known mode exactly one switch is checked
     * and tinted accentColor, and the others are unchecked and tinted primaryColor (Follow System,
     * Auto), black (Day) or white (Night); any other value, such as 10, leaves all four unchecked.
     * It never turns save on and only turns it off, so the handlers set the save state before
     * calling it.
     */
    public final void updateSwitches() {
        updatingSwitches = true; // Clicks arriving while switches are set programmatically are reverted
        switch (selectedMode) {
            case AppCompatDelegate.MODE_NIGHT_NO:
                mSwitchSystem.setChecked(false);
                mSwitchAuto.setChecked(false);
                mSwitchDay.setChecked(true);
                mSwitchNight.setChecked(false);
                // MULTIPLY blends the filter color with the track's own pixels, so the shade shown
                // also depends on the track drawable.
                mSwitchSystem.getTrackDrawable().setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
                mSwitchAuto.getTrackDrawable().setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
                mSwitchDay.getTrackDrawable().setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY);
                mSwitchNight.getTrackDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                break;
            case AppCompatDelegate.MODE_NIGHT_YES:
                mSwitchSystem.setChecked(false);
                mSwitchAuto.setChecked(false);
                mSwitchDay.setChecked(false);
                mSwitchNight.setChecked(true);
                mSwitchSystem.getTrackDrawable().setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
                mSwitchAuto.getTrackDrawable().setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
                mSwitchDay.getTrackDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
                mSwitchNight.getTrackDrawable().setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY);
                break;
            case AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM:
                mSwitchSystem.setChecked(true);
                mSwitchAuto.setChecked(false);
                mSwitchDay.setChecked(false);
                mSwitchNight.setChecked(false);
                mSwitchSystem.getTrackDrawable().setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY);
                mSwitchAuto.getTrackDrawable().setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
                mSwitchDay.getTrackDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
                mSwitchNight.getTrackDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                break;
            case AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY:
                mSwitchSystem.setChecked(false);
                mSwitchAuto.setChecked(true);
                mSwitchDay.setChecked(false);
                mSwitchNight.setChecked(false);
                mSwitchSystem.getTrackDrawable().setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
                mSwitchAuto.getTrackDrawable().setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY);
                mSwitchDay.getTrackDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
                mSwitchNight.getTrackDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                break;
            default:
                // No mode selected
                mSwitchSystem.setChecked(false);
                mSwitchAuto.setChecked(false);
                mSwitchDay.setChecked(false);
                mSwitchNight.setChecked(false);
                mSwitchSystem.getTrackDrawable().setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
                mSwitchAuto.getTrackDrawable().setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
                mSwitchDay.getTrackDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);
                mSwitchNight.getTrackDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                break;
        }
        // Example: with savedMode -1, tapping Night leaves save on (2 != -1), and tapping Follow
        // System afterwards turns it off again because -1 matches savedMode.
        if (selectedMode == savedMode) {
            setSaveEnabled(false);
        }
        updatingSwitches = false;
    }

    private void handleSystemSwitchClick(View view) {
        if (updatingSwitches) {
            // Revert the toggle while switches are being updated programmatically
            mSwitchSystem.setChecked(!mSwitchSystem.isChecked());
            return;
        }

        // CompoundButton toggles its checked state before the click listener runs, so isChecked
        // already reports the state the user just chose.
        if (mSwitchSystem.isChecked()) {
            // User turned on the "Follow System" mode
            selectedMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
            setSaveEnabled(true);
        } else {
            // User turned off the "Follow System" mode; 10 means no mode selected
            selectedMode = 10;
            // Nothing can be saved unless a switch is on, so the stored mode stays as it was.
            setSaveEnabled(false);
        }

        // Update other switches
        updateSwitches();
    }

    /**
     * Same flow as handleSystemSwitchClick, storing MODE_NIGHT_AUTO_BATTERY (3) when the switch is
     * on.
     */
    private void handleAutoSwitchClick(View view) {
        if (updatingSwitches) {
            // Revert the toggle while switches are being updated programmatically
            mSwitchAuto.setChecked(!mSwitchAuto.isChecked());
            return;
        }

        if (mSwitchAuto.isChecked()) {
            // User turned on the "Auto" mode
            selectedMode = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
            setSaveEnabled(true);
        } else {
            // User turned off the "Auto" mode; 10 means no mode selected
            selectedMode = 10;
            setSaveEnabled(false);
        }

        // Update other switches
        updateSwitches();
    }

    /**
     * Same flow as handleSystemSwitchClick, storing MODE_NIGHT_NO (1) when the switch is on.
     */
    private void handleDaySwitchClick(View view) {
        if (updatingSwitches) {
            // Revert the toggle while switches are being updated programmatically
            mSwitchDay.setChecked(!mSwitchDay.isChecked());
            return;
        }

        if (mSwitchDay.isChecked()) {
            // User turned on the "Day" mode
            selectedMode = AppCompatDelegate.MODE_NIGHT_NO;
            setSaveEnabled(true);
        } else {
            // User turned off the "Day" mode; 10 means no mode selected
            selectedMode = 10;
            setSaveEnabled(false);
        }

        // Update other switches
        updateSwitches();
    }

    /**
     * Same flow as handleSystemSwitchClick, storing MODE_NIGHT_YES (2) when the switch is on.
     */
    private void handleNightSwitchClick(View view) {
        if (updatingSwitches) {
            // Revert the toggle while switches are being updated programmatically
            mSwitchNight.setChecked(!mSwitchNight.isChecked());
            return;
        }

        if (mSwitchNight.isChecked()) {
            // User turned on the "Night" mode
            selectedMode = AppCompatDelegate.MODE_NIGHT_YES;
            setSaveEnabled(true);
        } else {
            // User turned off the "Night" mode; 10 means no mode selected
            selectedMode = 10;
            setSaveEnabled(false);
        }

        // Update other switches
        updateSwitches();
    }

    @OnClick(R.id.save)
    public void onSaveClick() {
        // setSaveEnabled keeps selected in step with enabled, so this ignores clicks made while no
        // new mode is waiting to be saved.
        if (!mSaveButton.isSelected()) {
            return;
        }

        // Save selected night mode
        if (selectedMode < -1 || selectedMode > 3 || selectedMode == 0) {
            Toast.makeText(getActivity(), getString(R.string.mode_unsupported), Toast.LENGTH_SHORT).show();

        } else {
            SharedPreferences.Editor editor = PreferencesHelper.getPreferences(getContext()).edit();
            editor.putInt("NIGHT_MODE", selectedMode);
            // apply() writes to disk in the background, but the in-memory preferences already hold
            // the new value when the restarted activity reads them.
            editor.apply();
            setSaveEnabled(false); // Disable the save button after saving state
            savedMode = selectedMode; // Update saved state

            Toast.makeText(getActivity(), R.string.mode_changed, Toast.LENGTH_SHORT).show();

            // Apply the selected night mode to the current theme
            AppCompatDelegate.setDefaultNightMode(selectedMode);

            // Restart the activity
            Intent intent = requireActivity().getIntent();
            // NO_ANIMATION hides the switch from the finished instance to the new one started from
            // the same intent, which rebuilds the screen under the new mode.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            requireActivity().finish();
            startActivity(intent);
        }
    }

    /**
     * The selected and enabled states always change together. Every call posts a SaveStateEvent2
     * on the default EventBus, even when the state is unchanged, so subscribers see each redraw.
     */
    public void setSaveEnabled(boolean enabled) {
        if (enabled) {
            mSaveButton.setSelected(true);
            mSaveButton.setEnabled(true);
            EventBus.getDefault().post(new SaveStateEvent2(true)); // Notify listeners about save state change
        } else {
            mSaveButton.setSelected(false);
            mSaveButton.setEnabled(false);
            EventBus.getDefault().post(new SaveStateEvent2(false)); // Notify listeners about save state change
        }
    }


    /**
     * The remaining ConfigView callbacks are empty; only onSettingsSaved does anything, turning
     * save off.
     */
    @Override
    public void onConnectionError() {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onUserLoaded(User user) {

    }

    @Override
    public void onSettingsSaved() {
        setSaveEnabled(false);
    }

    @Override
    public void onLoadingChanged(boolean b) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onNetworkSettingsLoaded(NetworkSettings networkSettings) {

    }

    @Override
    public void onSettingsReset() {

    }

    @Override
    public void onRequestStarted() {

    }
}
