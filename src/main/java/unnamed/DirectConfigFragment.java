/*
 * Screen for editing one direct-control configuration. The DirectsLogObject in the arguments names
 * the element, the presenter downloads its DirectFullConfig, and onConfigLoaded keeps a JSON
 * snapshot of it. Chooser and number-picker results arrive as EventBus events tagged with the
 * ACTION_ codes; each handler writes into config and calls refreshControls. refreshControls
 * rebuilds the value and channel rows for the current action and device model.
 * updateSaveButtonState then compares the config's JSON with the snapshot to switch saving and the
 * exit confirmation on or off. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import androidx.core.graphics.drawable.DrawableCompat;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;

import pl.nortara.managers.directs.json.DirectFullConfig;
import pl.nortara.managers.directs.json.DirectSfpStringConf;
import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.pelvovik.extafreenew.dialogs.ColorPickerSceneForSLR;
import pl.pelvovik.extafreenew.dialogs.ExitConfirmationDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

public class DirectConfigFragment extends BaseFragment implements DirectsViewContract, ColorPickerSceneForSLR.DismissListener {
    /**
     * Bundle key under which newInstance stores the serialized log object and onCreateView reads
     * it back.
     */
    public static String ARG_EL_DIRECTS = "arg_el_directs";
    /**
     * Action codes for the dialogs; the onEvent handlers compare each event's action with these to
     * choose the config field to write, so the six values must stay distinct.
     */
    public static Integer ACTION_SELECT_TYPE = 0;
    public static Integer ACTION_SELECT_CHANNEL = 1;
    public static Integer ACTION_SELECT_VAL1 = 2;
    public static Integer ACTION_SELECT_VAL2 = 3;
    public static Integer ACTION_SLIDER_VAL1 = 4;
    public static Integer ACTION_SLIDER_VAL2 = 5;
    public DirectConfigBinding binding;
    public DirectsLogObject logObject;
    public DirectFullConfig config;
    public DirectsConfigPresenter presenter;
    public BackPressedCallback backCallback;
    /**
     * JSON of the config as loaded; isConfigUnchanged compares the current config against it.
     */
    public String savedConfigJson;
    /**
     * onResume re-runs applyLogAlias, and with it a config download, when either of these flags is
     * true.
     */
    public Boolean visibleFlag = Boolean.FALSE;
    public Boolean pendingRefresh = Boolean.FALSE;

    public DirectConfigFragment() {
    }

    public static DirectConfigFragment newInstance(DirectsLogObject directsLogObject) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_EL_DIRECTS, directsLogObject);
        DirectConfigFragment fragment = new DirectConfigFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The callback starts disabled; updateSaveButtonState enables it only while the config
        // differs from the snapshot, and only then does back open the exit confirmation.
        this.backCallback = new BackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                ExitConfirmationDialog.newInstance().show(DirectConfigFragment.this.requireActivity().getSupportFragmentManager(), "ExitConfirmationDialogTag");
            }
        };
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        this.presenter = new DirectsConfigPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept because refreshControls, setLoading and the click handlers use its
        // views later.
        View v = (this.binding = DirectConfigBinding.inflate(inflater, container, false)).l();
        // Without arguments logObject stays null, applyLogAlias does nothing and no config is
        // downloaded.
        if (this.getArguments() != null) {
            this.logObject = (DirectsLogObject)this.getArguments().getSerializable(ARG_EL_DIRECTS);
        }

        this.bindClickListeners();
        this.bindIcons();
        this.applyLogAlias();
        return v;
    }

    private void bindClickListeners() {
        this.binding.saveButton.setOnClickListener((v) -> {
            this.onSaveClick(v);
        });
        this.binding.actionLayout.setOnClickListener((v) -> {
            this.onActionClick(v);
        });
    }

    private void bindIcons() {
        // Copies the toolbar views into the inherited icon fields.
        this.mConnectionIcon = this.binding.toolbar.connectionIcon;
        this.mNotificationIcon = this.binding.toolbar.notificationIcon;
        this.mBackIcon = this.binding.toolbar.backIcon;
        this.mHomeIcon = this.binding.toolbar.homeIcon;
        this.mBackLayout = this.binding.toolbar.backLayout;
        this.mUserIcon = this.binding.toolbar.userIcon;
    }

    private void applyLogAlias() {
        if (this.logObject != null) {
            String alias = this.logObject.getAlias();
            this.binding.setAlias(alias);
            // The result comes back through onConfigLoaded, which fills config; the value and
            // channel handlers that read config are wired only later, in refreshControls.
            this.presenter.downloadConfig(this.logObject);
        }

    }

    public final void onActionClick(View v) {
        // The list depends on the element type; onEvent(RangeChangedEvent) turns the choice into
        // an action with DeviceCommand.valueAt for the same type.
        ArrayList<String> data = DeviceCommand.titlesForModel(this.logObject.getEl_type());
        ConfigChooserDialog dialog = ConfigChooserDialog.newInstance(this.getString(2132017200), data, ACTION_SELECT_TYPE);
        dialog.show(this.getChildFragmentManager(), dialog.getTag());
    }

    public final void onModeClick(View v) {
        ArrayList<String> data = new ArrayList();

        // Offers the modes 1 to 4, the same range that refreshControls enforces for case 8.
        for(int i = 1; i < 5; ++i) {
            data.add("" + i);
        }

        ConfigChooserDialog dialog = ConfigChooserDialog.newInstance(this.getString(2132017860), data, ACTION_SELECT_VAL1);
        dialog.show(this.getChildFragmentManager(), dialog.getTag());
    }

    public final void onChannelClick(Integer channels, View v) {
        ArrayList<String> channelsList = new ArrayList();

        // Lists 1 to channels inclusive, e.g. 3 gives 1, 2, 3 and 0 gives an empty list;
        // refreshControls passes only a non-null channel_max, so the unboxed loop bound always has
        // a value.
        for(int i = 1; i <= channels; ++i) {
            channelsList.add(String.valueOf(i));
        }

        ConfigChooserDialog dialog = ConfigChooserDialog.newInstance(this.getString(2132017306), channelsList, ACTION_SELECT_CHANNEL);
        dialog.show(this.getChildFragmentManager(), dialog.getTag());
    }

    public final void onValue1Click(View v) {
        // refreshControls defaults a null val_1 to 1 before wiring this handler, so the unboxing
        // to int has a value; results tagged ACTION_SLIDER_VAL1 are stored by
        // onEvent(NumberPickedEvent).
        this.showNumberPickerDialog(ACTION_SLIDER_VAL1, this.config.getVal_1(), this.getString(2132017705), "%", 0, 100, false);
    }

    public final void onValue2Click(int slatMax, View v) {
        // val_2 is narrowed with intValue; the range is 0 to slatMax, and the unit reads " /" plus
        // slatMax, e.g. " /80" when the conf caps slats at 80.
        this.showNumberPickerDialog(ACTION_SLIDER_VAL2, this.config.getVal_2().intValue(), this.getString(2132018558), " /" + slatMax, 0, slatMax, false);
    }

    /**
     * The dialog is made cancelable only after show has been called.
     */
    public final void showNumberPickerDialog(int action, int value, String title, String unit, int min, int max, boolean isSigned) {
        ValueLookupResult dialog = ValueLookupResult.newInstance(action, value, title, unit, min, max, isSigned);
        dialog.show(this.getChildFragmentManager(), dialog.getTag());
        dialog.setCancelable(true);
    }

    public final void onSlrValue1Click(View v) {
        this.showNumberPickerDialog(ACTION_SLIDER_VAL1, this.config.getVal_1(), this.getString(2132017708), "%", 0, 100, false);
    }

    public final void onSlrValue1AltClick(View v) {
        // Same as onSlrValue1Click except that the lower bound is 1, so the percent used in case 9
        // cannot be set to 0.
        this.showNumberPickerDialog(ACTION_SLIDER_VAL1, this.config.getVal_1(), this.getString(2132017708), "%", 1, 100, false);
    }

    public final void onDefaultValue1Click(View v) {
        this.showNumberPickerDialog(ACTION_SLIDER_VAL1, this.config.getVal_1(), this.getString(2132018538), "%", 0, 100, false);
    }

    public final void openColorPicker(View v) {
        String hex;
        // A null val_2 starts the picker from a fixed default string; otherwise val_2 is converted
        // into the string form that SLRReceiver takes.
        if (this.config.getVal_2() != null) {
            hex = SLRReceiver.getStringFromHexValue(this.config.getVal_2());
        } else {
            hex = "00000000";
        }

        SLRReceiver receiver = new SLRReceiver(hex);
        receiver.setStringValue(hex);
        ColorPickerSceneForSLR dialog = ColorPickerSceneForSLR.newInstance(receiver);
        dialog.setDismissListener(this);
        dialog.show(this.requireActivity().getSupportFragmentManager(), "ColorPickerDialog");
    }

    public final void refreshControls() {
        this.binding.actionText.setText(DeviceCommand.titleOf(this.config.getAction()));
        // the ordinal of the action's kind decides which value controls are shown
        switch(DeviceCommand.fromValue(this.config.getAction()).ordinal()) {
            // Case 4: which rows are shown depends on the device model of the element.
            case 4:
                switch(DeviceModel.findModel(this.logObject.getEl_type())) {
                    case SFP22:
                    case TFP22:
                        // The conf string is parsed again on every refresh.
                        DirectSfpStringConf conf = (DirectSfpStringConf)(new JsonMapper()).l(this.config.getConf(), DirectSfpStringConf.class);
                        // slatsMax stays 100 unless shutter_slat_maximum lies strictly between 0
                        // and 100, e.g. 80 gives 80, while null, 0, 100 or 150 leave 100.
                        int slatsMax = 100;
                        if (conf.getShutter_slat_maximum() != null && conf.getShutter_slat_maximum().intValue() > 0 && conf.getShutter_slat_maximum().intValue() < 100) {
                            slatsMax = conf.getShutter_slat_maximum().intValue();
                        }

                        // Null values become 1 so that the texts and the pickers, which unbox
                        // them, always have a number.
                        if (this.config.getVal_1() == null) {
                            this.config.setVal_1(1);
                        }

                        if (this.config.getVal_2() == null) {
                            this.config.setVal_2(1L);
                        }

                        this.binding.value1Layout.setVisibility(View.VISIBLE);
                        this.binding.value2Layout.setVisibility(View.VISIBLE);
                        this.binding.colorPreview.setVisibility(View.GONE);
                        this.binding.colorEmptyView.setVisibility(View.GONE);
                        this.binding.value1Label.setText(2132017705);
                        this.binding.value2Label.setText(2132018558);
                        this.binding.value1Text.setText(this.config.getVal1String() + " %");
                        this.binding.value2Text.setText(this.config.getVal_2() + " /" + slatsMax);
                        this.binding.value1Layout.setOnClickListener((v) -> {
                            this.onValue1Click(v);
                        });
                        // slatsMax is reassigned above, so the lambda captures this effectively
                        // final copy instead.
                        int finalSlatsMax = slatsMax;
                        this.binding.value2Layout.setOnClickListener((v) -> {
                            this.onValue2Click(finalSlatsMax, v);
                        });
                        break;
                    case SLR21:
                    case SLR22:
                        // Both values are defaulted, but only the val_1 row is shown for these
                        // models.
                        if (this.config.getVal_1() == null) {
                            this.config.setVal_1(1);
                        }

                        if (this.config.getVal_2() == null) {
                            this.config.setVal_2(1L);
                        }

                        this.binding.value1Layout.setVisibility(View.VISIBLE);
                        this.binding.value2Layout.setVisibility(View.GONE);
                        this.binding.value1Label.setText(2132017708);
                        if (this.config.getVal_1() != null) {
                            this.binding.value1Text.setText(this.config.getVal1String() + " %");
                        }

                        this.binding.value1Layout.setOnClickListener((v) -> {
                            this.onSlrValue1Click(v);
                        });
                        break;
                    default:
                        if (this.config.getVal_1() == null) {
                            this.config.setVal_1(1);
                        }

                        if (this.config.getVal_2() == null) {
                            this.config.setVal_2(1L);
                        }

                        this.binding.value1Layout.setVisibility(View.VISIBLE);
                        this.binding.value2Layout.setVisibility(View.GONE);
                        this.binding.value1Label.setText(2132018538);
                        if (this.config.getVal_1() != null) {
                            this.binding.value1Text.setText(this.config.getVal1String() + " %");
                        }

                        this.binding.value1Layout.setOnClickListener((v) -> {
                            this.onDefaultValue1Click(v);
                        });
                        break;
                }
                break;
            // Case 9 pairs a percent in val_1, picked from 1 to 100, with a colour in val_2 that
            // is edited through the colour picker.
            case 9:
                this.binding.value1Layout.setVisibility(View.VISIBLE);
                this.binding.value2Layout.setVisibility(View.VISIBLE);
                this.binding.value1Label.setText(2132017708);
                this.binding.value2Label.setText(2132017439);
                if (this.config.getVal_1() == null) {
                    this.config.setVal_1(1);
                }

                this.binding.value1Text.setText(this.config.getVal1String() + " %");
                // val_2 is not defaulted in this case, so a null val_2 shows the empty colour view
                // and a placeholder text instead.
                if (this.config.getVal_2() != null) {
                    System.out.println("Saved: " + this.config.getVal_2());
                    this.setColorPreview(true, SLRReceiver.getHexValue(this.config.getVal_2().longValue()));
                    // Shows the converted string split in two: the first six characters after "#"
                    // and the rest after " W:", e.g. "1A2B3C40" reads "#1A2B3C W:40". The string
                    // needs at least six characters or substring throws.
                    this.binding.value2Text.setText("#" + SLRReceiver.getStringFromHexValue(this.config.getVal_2().longValue()).substring(0, 6) + " W:" + SLRReceiver.getStringFromHexValue(this.config.getVal_2().longValue()).substring(6));
                } else {
                    this.setColorPreview(false, "");
                    this.binding.value2Text.setText(2132017324);
                }

                this.binding.value2Layout.setOnClickListener((v) -> {
                    this.openColorPicker(v);
                });
                this.binding.value1Layout.setOnClickListener((v) -> {
                    this.onSlrValue1AltClick(v);
                });
                break;
            // Case 8: val_1 is a mode from 1 to 4; a null or out-of-range value is reset to 1, so
            // 0 or 7 become 1 while 3 is kept.
            case 8:
                this.binding.value1Layout.setVisibility(View.VISIBLE);
                this.binding.value2Layout.setVisibility(View.GONE);
                this.binding.value1Label.setText(2132017860);
                if (this.config.getVal_1() == null || this.config.getVal_1().intValue() < 1 || this.config.getVal_1().intValue() > 4) {
                    this.config.setVal_1(1);
                }

                this.binding.value1Text.setText(this.config.getVal1String());
                this.binding.value1Layout.setOnClickListener((v) -> {
                    this.onModeClick(v);
                });
                break;
            // Other actions hide both value rows but leave val_1 and val_2 in config unchanged.
            default:
                this.binding.value1Layout.setVisibility(View.GONE);
                this.binding.value2Layout.setVisibility(View.GONE);
        }

        int action = this.config.getAction();
        Integer channel = this.config.getChannel();
        Integer maxChannels = this.config.getChannel_max();
        // maxChannels becomes the picker's upper bound; the row stays hidden for DOWNLOAD_STATE
        // and NONE and whenever either number is null.
        if (action != DeviceCommand.DOWNLOAD_STATE.value && action != DeviceCommand.NONE.value && channel != null && maxChannels != null) {
            this.binding.channelText.setText(String.valueOf(channel));
            this.binding.channelLayout.setVisibility(View.VISIBLE);
            this.binding.channelLayout.setOnClickListener((v) -> {
                this.onChannelClick(maxChannels, v);
            });
        } else {
            this.binding.channelLayout.setVisibility(View.GONE);
        }

        // Runs after every refresh, so each edit made through onEvent re-evaluates whether saving
        // is possible.
        this.updateSaveButtonState();
    }

    public final void setColorPreview(boolean show, String value) {
        if (show) {
            this.binding.colorPreview.setVisibility(View.VISIBLE);
            this.binding.colorEmptyView.setVisibility(View.GONE);

            // If parseColor rejects the string, color stays 0 and the finally block still tints
            // the preview with 0; the exception is only printed.
            int color = 0;
            try {
                color = Color.parseColor("#" + value);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                DrawableCompat.setTint(this.binding.colorPreview.getDrawable(), color);
            }
        } else {
            this.binding.colorPreview.setVisibility(View.GONE);
            this.binding.colorEmptyView.setVisibility(View.VISIBLE);
        }

    }

    public final void onSaveClick(View v) {
        // A failed save is reported back through onConfigSaveFailed.
        this.presenter.saveConfig(this.config);
    }

    /**
     * A null config counts as unchanged, which keeps saving and the exit confirmation off before
     * loading; otherwise the current toMap JSON is compared with the snapshot through StringKey
     * equals.
     */
    private Boolean isConfigUnchanged() {
        if (this.config == null) {
            return true;
        } else {
            String currentConfigJson = (new JsonMapper()).u(this.config.toMap());
            return (new StringKey(this.savedConfigJson)).equals(new StringKey(currentConfigJson));
        }
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Choosing a new type clears val_1 and val_2, so refreshControls applies the defaults of the
     * new action.
     */
    public void onEvent(RangeChangedEvent event) {
        if (event.getAction() == ACTION_SELECT_TYPE.intValue()) {
            this.config.setAction(DeviceCommand.valueAt(this.logObject.getEl_type(), event.getValue()));
            this.config.setVal_1(null);
            this.config.setVal_2(null);
        }

        // The checks are independent ifs, but because the codes are distinct at most one of them
        // matches an event.
        if (event.getAction() == ACTION_SELECT_CHANNEL.intValue()) {
            this.config.setChannel(event.getValue());
        }

        if (event.getAction() == ACTION_SELECT_VAL1.intValue()) {
            this.config.setVal_1(event.getValue());
        }

        if (event.getAction() == ACTION_SELECT_VAL2.intValue()) {
            this.config.setVal_2(event.getLongValue());
        }

        this.refreshControls();
    }

    /**
     * For ACTION_SLIDER_VAL2 the picked int is widened to long for val_2.
     */
    public void onEvent(NumberPickedEvent event) {
        if (event.getAction() == ACTION_SLIDER_VAL1.intValue()) {
            this.config.setVal_1(event.getValue());
        }

        if (event.getAction() == ACTION_SLIDER_VAL2.intValue()) {
            this.config.setVal_2((long)event.getValue());
        }

        this.refreshControls();
    }

    /**
     * Any FinishEvent closes the hosting activity.
     */
    public void onEvent(FinishEvent event) {
        this.requireActivity().finish();
    }

    /**
     * Skipped until onCreate has built backCallback. A config that differs from the snapshot makes
     * save clickable and selected and enables the back callback; an unchanged one turns all three
     * off.
     */
    public void updateSaveButtonState() {
        if (this.backCallback != null) {
            if (!this.isConfigUnchanged()) {
                this.backCallback.setEnabled(true);
                this.binding.saveButton.setClickable(true);
                this.binding.saveButton.setSelected(true);
            } else {
                this.backCallback.setEnabled(false);
                this.binding.saveButton.setSelected(false);
                this.binding.saveButton.setClickable(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released before the EventBus registration made in onCreate is removed.
        this.presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigLoaded(DirectFullConfig config) {
        this.config = config;
        // The snapshot is taken before refreshControls, which may replace null values with
        // defaults.
        this.savedConfigJson = (new JsonMapper()).u(this.config.toMap());
        this.refreshControls();
    }

    @Override
    public void onConfigSaveFailed(DirectFullConfig config) {
        // A failed save shows a short toast and closes the activity, so the edits are lost.
        Toast.makeText(this.requireContext(), 2132018443, Toast.LENGTH_SHORT).show();
        this.requireActivity().finish();
    }

    @Override
    public void setLoading(boolean loading) {
        // binding is null before onCreateView, so loading changes reported earlier are ignored.
        if (this.binding != null) {
            this.binding.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both Boolean flags are unboxed here; while both keep their FALSE defaults, resuming does
        // not trigger a new download.
        if (this.pendingRefresh || this.visibleFlag) {
            this.applyLogAlias();
        }

    }
}
