/*
 * Lets the user tie a transmitter's buttons, banks and times to the fields of a receiver
 * configuration mode, then validates the choice and hands the mode back for saving. onCreate
 * builds the presenter from the receiver and transmitter found in the activity intent, and
 * onCreateView binds the views and asks the presenter to load the configuration. The presenter
 * then calls back through the ConfigView methods: onModeSelected rebuilds the visible layouts, and
 * onButtonValueChanged and setTimeValue write the picked numbers into both the label texts and the
 * mode's fields. On save, validateForSave either checks the label texts directly or runs
 * computeButtonCodes and validateButtons. Only if that passes does it pass the mode to
 * presenter.setConfigMode.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.config.ConfigModeType;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.SLRReceiver;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.dialogs.TimeDelayDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.utils.ViewUtils;

import unnamed.ButtonChooserDialog;
import unnamed.ConfigChooserDialog;
import unnamed.ConfigModeNames;
import unnamed.ConfigPresenter2;
import unnamed.ConfigView;
import unnamed.DayAssignDialog;
import unnamed.DrawableResolver;
import unnamed.JsonMapper;
import unnamed.PairChooserDialog;
import unnamed.TimeFormatUtils;
import unnamed.TransmitterConfigView;

/**
 * Acts as the ConfigView for the presenter, so the presenter drives dialogs and label updates
 * through the overridden callbacks below.
 */
public class DevicesTransmitterConfigFragment extends BaseFragment implements ConfigView {

    /**
     * Comes from the activity intent in onCreate, either as a serialized extra or as JSON parsed
     * into an SLRReceiver. onSlrWorkTypeSelected casts it to SLRReceiver, so that path needs an
     * SLR receiver.
     */
    public Receiver receiver;
    public Transmitter transmitter;
    /**
     * Built in onCreate before any view exists, because onCreateView calls
     * presenter.loadConfiguration and every click handler delegates to it.
     */
    public TransmitterConfigView presenter;
    /**
     * Null until the presenter calls onModeSelected. Its fields array is written by index in
     * onButtonValueChanged, setTimeValue, computeButtonCodes and the SFP branch of
     * validateButtons, so the save path needs a mode to have been selected first.
     */
    public ConfigMode mode;
    /**
     * Filled only by updateSlrLayout for SLR22 and SLN22 receivers. Its order (switch, time,
     * impulse, twilight) must match the indexes 0 to 3 that onSlrWorkTypeSelected handles.
     */
    public List workTypeOptions;
    /**
     * Hold the bank-adjusted codes from computeButtonCodes, or -300 when any label it read was
     * empty. validateButtons compares them against zero and against each other.
     */
    public int button1Value;
    public int button2Value;
    public int button3Value;
    public int button4Value;
    /**
     * Sent to presenter.setLevel when the time row is tapped for a receiver other than ROB21.
     * updateLayoutsForType resets it for the time modes, using 6540 for ROB21 and 64800 for any
     * other model.
     */
    public int timeSettingValue = 64800;
    /**
     * All bound views are null until ButterKnife.bind runs in onCreateView, so no method that
     * touches them may run earlier.
     */
    @BindView(R.id.textViewTimeSettings)
    TextView mTextViewTimeSettings;
    @BindView(R.id.button_normal_layout)
    LinearLayout mButtonNormalLayout;
    @BindView(R.id.time_layout)
    LinearLayout mTimeLayout;
    @BindView(R.id.slr22_config_layout)
    LinearLayout mSLR22ConfigLayout;
    @BindView(R.id.slr22_work_type)
    TextView mSlrWorkType;
    @BindView(R.id.bank_1_layout)
    LinearLayout mBank1Layout;
    @BindView(R.id.bank_2_layout)
    LinearLayout mBank2Layout;
    @BindView(R.id.bank_3_layout)
    LinearLayout mBank3Layout;
    @BindView(R.id.bank_4_layout)
    LinearLayout mBank4Layout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.device_image)
    ImageView mDeviceImage;
    @BindView(R.id.time_edit_text)
    EditText mTimeEditText;
    @BindView(R.id.bank_1_button)
    TextView mButtonBank1;
    @BindView(R.id.bank_2_button)
    TextView mButtonBank2;
    @BindView(R.id.bank_3_button)
    TextView mButtonBank3;
    @BindView(R.id.bank_4_button)
    TextView mButtonBank4;
    @BindView(R.id.button_on_text)
    TextView mButtonOnText;
    @BindView(R.id.button_off_text)
    TextView mButtonOffText;
    @BindView(R.id.button_normal_text)
    TextView mButtonNormalText;
    @BindView(R.id.button_up_text)
    TextView mButtonUpText;
    @BindView(R.id.button_down_text)
    TextView mButtonDownText;
    @BindView(R.id.button_on_off_text)
    TextView mButtonOnOffText;
    @BindView(R.id.button_hundred_text)
    TextView mButtonHundredText;
    @BindView(R.id.button_zero_text)
    TextView mButtonZeroText;
    @BindView(R.id.button_dim_add_text)
    TextView mButtonDimAddText;
    @BindView(R.id.button_dim_sub_text)
    TextView mButtonDimSubText;
    @BindView(R.id.button_on_layout)
    LinearLayout mButtonOnLayout;
    @BindView(R.id.button_off_layout)
    LinearLayout mButtonOffLayout;
    @BindView(R.id.button_up_layout)
    LinearLayout mButtonUpLayout;
    @BindView(R.id.button_down_layout)
    LinearLayout mButtonDownLayout;
    @BindView(R.id.button_on_off_layout)
    LinearLayout mButtonOnOffLayout;
    @BindView(R.id.button_hundred_layout)
    LinearLayout mButtonHundredLayout;
    @BindView(R.id.button_zero_layout)
    LinearLayout mButtonZeroLayout;
    @BindView(R.id.button_dim_add_layout)
    LinearLayout mButtonDimAddLayout;
    @BindView(R.id.button_dim_sub_layout)
    LinearLayout mButtonDimSubLayout;

    @BindView(R.id.worktype_selected_option)
    TextView mWorkTypeSelectedOption;

    @BindView(R.id.show_transmitter)
    Button mShowTransmitter;

    /**
     * Each button row maps to a channel code that matches a case of setButtonText. On, normal, up,
     * on-off and hundred map to 1; off, down and zero map to 2; dim-add maps to 3 and dim-sub to
     * 4.
     */
    @OnClick(R.id.button_normal_layout)
    public void onButtonNormalSelected() {
        presenter.setChannel(1);
    }

    @OnClick(R.id.button_on_layout)
    public void onButtonOnSelected() {
        presenter.setChannel(1);
    }

    @OnClick(R.id.button_up_layout)
    public void onButtonUpSelected() {
        presenter.setChannel(1);
    }

    @OnClick(R.id.button_off_layout)
    public void onButtonOffSelected() {
        presenter.setChannel(2);
    }

    @OnClick(R.id.button_down_layout)
    public void onButtonDownSelected() {
        presenter.setChannel(2);
    }

    @OnClick(R.id.button_on_off_layout)
    public void onButtonOnOffSelected() {
        presenter.setChannel(1);
    }

    @OnClick(R.id.button_hundred_layout)
    public void onButtonHundredSelected() {
        presenter.setChannel(1);
    }

    @OnClick(R.id.button_zero_layout)
    public void onButtonZeroSelected() {
        presenter.setChannel(2);
    }

    @OnClick(R.id.button_dim_add_layout)
    public void onButtonDimAddSelected() {
        presenter.setChannel(3);
    }

    @OnClick(R.id.button_dim_sub_layout)
    public void onButtonDimSubSelected() {
        presenter.setChannel(4);
    }


    /**
     * Takes the receiver from the presenter, not from the receiver field. ROB21 goes through
     * presenter.setSize with fixed arguments; any other model sends timeSettingValue, which
     * depends on the last mode type applied.
     */
    @OnClick({R.id.time_layout, R.id.time_edit_text})
    public void onButtonTimeSelected() {

        if(presenter.getReceiver().getModel() == DeviceModel.ROB21){

            presenter.setSize(300,36);

        }else{
            presenter.setLevel(timeSettingValue);
        }

    }

    @OnClick(R.id.slr22_config_layout)
    public void onButtonSLR22Selected() {
        presenter.reset();
    }

    /**
     * Bank rows use channel codes 13 to 16. onButtonValueChanged stores nothing in the mode for
     * these codes and only updates the bank label, which computeButtonCodes later reads back.
     */
    @OnClick(R.id.bank_1_layout)
    public void onBank1Click() {
        presenter.setChannel(13);
    }

    @OnClick(R.id.bank_2_layout)
    public void onBank2Click() {
        presenter.setChannel(14);
    }

    @OnClick(R.id.bank_3_layout)
    public void onBank3Click() {
        presenter.setChannel(15);
    }

    @OnClick(R.id.bank_4_layout)
    public void onBank4Click() {
        presenter.setChannel(16);
    }

    @OnClick(R.id.type_mode)
    public void onConfigTypeClick() {
        presenter.onConfigTypeClick();
    }

    @OnClick(R.id.show_transmitter)
    public void onShowTransmitterSelected() {
        toggleTransmitterImage();
    }

    @Override
    public void onButtonValueChanged(int buttonCode, int value) {
        // Codes 13-16 select banks, 20 selects a pair of buttons
        if (buttonCode == 13
                || buttonCode == 14
                || buttonCode == 15
                || buttonCode == 16 || buttonCode == 20) {
            // A pair choice stores the odd code of the pair in field 0. For example, value 2 gives
            // 2 * 2 + 1 = 5.
            if (buttonCode == 20) {
                mode.getFields()[0].setValue(value * 2 + 1);
            }
        } else {
            // Button codes 1 to 4 map to fields 0 to 3. A code larger than the mode's field count
            // would index past the array.
            mode.getFields()[buttonCode - 1].setValue(value);
        }
        // The label is updated for every code, banks included, because the save path validates and
        // parses these texts rather than the fields alone.
        setButtonText(buttonCode, value);
    }

    /**
     * Codes 1 and 2 go to the first visible row in the order checked here. Since
     * updateLayoutsForType shows at most one row per code for a type, the choice lands on the row
     * the user sees; if none is visible, nothing is written.
     */
    public final void setButtonText(int buttonCode, int value) {
        String s = value + "";

        switch (buttonCode) {
            case 1:

                if (isViewVisible(mButtonOnLayout)) {
                    mButtonOnText.setText(s);
                } else if (isViewVisible(mButtonNormalLayout)) {
                    mButtonNormalText.setText(s);
                } else if (isViewVisible(mButtonUpLayout)) {
                    mButtonUpText.setText(s);
                } else if (isViewVisible(mButtonOnOffLayout)) {
                    mButtonOnOffText.setText(s);
                } else if (isViewVisible(mButtonHundredLayout)) {
                    mButtonHundredText.setText(s);
                }
                break;

            case 2:
                if (isViewVisible(mButtonOffLayout)) {
                    mButtonOffText.setText(s);
                } else if (isViewVisible(mButtonDownLayout)) {
                    mButtonDownText.setText(s);
                } else if (isViewVisible(mButtonZeroLayout)) {
                    mButtonZeroText.setText(s);
                }
                break;

            case 20:

                // The pair label shows both codes of the pair. For value 3: value1 = 7, value2 =
                // 8, text "7 ↑ , 8 ↓". Case 20 writes the normal row whatever its visibility.
                int value1 = (value * 2) + 1;
                int value2 = value1 + 1;

                s = value1 + " ↑ , " + value2 + " ↓";

                mButtonNormalText.setText(s);

                break;

            case 3:
                if (isViewVisible(mButtonDimAddLayout)) {
                    mButtonDimAddText.setText(s);
                }
                break;

            case 4:
                if (isViewVisible(mButtonDimSubLayout)) {
                    mButtonDimSubText.setText(s);
                }
                break;

            // Bank labels hold only the bank number. computeButtonCodes parses them as integers
            // when it combines banks with button numbers.
            case 13:
                mButtonBank1.setText(s);
                break;
            case 14:
                mButtonBank2.setText(s);
                break;
            case 15:
                mButtonBank3.setText(s);
                break;
            case 16:
                mButtonBank4.setText(s);
                break;

            default:
                break;
        }
    }

    /**
     * Validation can itself write into the mode's fields (computeButtonCodes and the SFP branch of
     * validateButtons), so it must run before the mode is handed to the presenter.
     */
    @OnClick(R.id.save)
    public void onSaveSelected() {
        if (validateForSave()) {
            presenter.setConfigMode(mode);
        }
    }

    @Override
    public void onConfigError() {
        // After the short message, the host activity is finished, so a configuration error closes
        // the whole screen rather than just this fragment.
        Toast.makeText(getActivity(), R.string.call_to_config_error, Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    public void showTimeDialog(int value) {
        TimeDelayDialog dialog = TimeDelayDialog.newInstance(value);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void showTimeDelayDialog(int value, int currentValue) {
        TimeDelayDialog dialog = TimeDelayDialog.newInstanceForField(value, currentValue);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    /**
     * An SFP22 receiver choosing a regular button (code below 10) gets the pair chooser. Bank
     * codes 13 to 16, pair code 20 and all other receivers get the single button chooser.
     */
    @Override
    public void showButtonChooser(int buttonCode) {

        if (receiver.getModel() == DeviceModel.SFP22 && buttonCode < 10) {
            PairChooserDialog dialog = PairChooserDialog.newInstance(mode, buttonCode);
            dialog.show(getChildFragmentManager(), "Choose PAIR");
        } else {
            ButtonChooserDialog dialog = ButtonChooserDialog.newInstance(mode, buttonCode);
            dialog.show(getChildFragmentManager(), "ChooseButton");
        }

    }

    @Override
    public void setTimeValue(int timeValue) {
        // The time goes into field 1 for a two-field mode and into field 2 otherwise. For example,
        // a three-field mode stores it at index 2.
        if (mode.getFields().length == 2) {
            mode.getFields()[1].setValue(timeValue);
        } else {
            mode.getFields()[2].setValue(timeValue);
        }


        // The formatted text is what the time-mode validators check for emptiness, so setting it
        // is what lets those modes pass.
        mTimeEditText.setText(TimeFormatUtils.formatDuration(timeValue));
    }

    @Override
    public void onModeSelected(ConfigMode mode) {
        // The parameter shadows the field, so it is copied in before the layouts are rebuilt from
        // this.mode.
        this.mode = mode;
        Log.i("configuration", String.format("mode %s", mode.toString()));
        // Hiding everything before showing the rows for the new type keeps rows from an earlier
        // mode from staying visible. Bank rows are handled separately by setBankLayoutsVisible
        // inside updateLayoutsForType.
        hideButtonLayouts();
        // Old numbers are cleared so they cannot be parsed for the new mode. The four bank labels
        // are not in clearButtonTexts and keep their previous text.
        clearButtonTexts();
        updateLayoutsForType(this.mode.getType());
        mWorkTypeSelectedOption.setText(ConfigModeNames.getLabel(getActivity(), this.mode.getType()));
    }

    public final void clearButtonTexts() {
        mButtonOnOffText.setText("");
        mButtonOffText.setText("");
        mButtonOnText.setText("");
        mButtonNormalText.setText("");
        mButtonUpText.setText("");
        mButtonDownText.setText("");
        mButtonHundredText.setText("");
        mTimeEditText.setText("");
        mButtonZeroText.setText("");
        mButtonDimAddText.setText("");
        mButtonDimSubText.setText("");
    }

    /**
     * Hides all layouts with buttons to configure
     */
    public final void hideButtonLayouts() {
        // Only button rows and the time row are hidden here. Bank rows and the SLR work-type row
        // keep their state.
        mButtonOnLayout.setVisibility(View.GONE);
        mButtonOffLayout.setVisibility(View.GONE);
        mButtonNormalLayout.setVisibility(View.GONE);
        mButtonUpLayout.setVisibility(View.GONE);
        mButtonDownLayout.setVisibility(View.GONE);
        mButtonOnOffLayout.setVisibility(View.GONE);
        mTimeLayout.setVisibility(View.GONE);
        mButtonHundredLayout.setVisibility(View.GONE);
        mButtonZeroLayout.setVisibility(View.GONE);
        mButtonDimAddLayout.setVisibility(View.GONE);
        mButtonDimSubLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWorkTypeDialog() {
        // workTypeOptions is filled only when updateSlrLayout found an SLR22 or SLN22 receiver;
        // for other receivers it is still null here.
        ConfigChooserDialog workTypeChooser = ConfigChooserDialog.newInstance(getString(R.string.SLR22_work_type),
                workTypeOptions, 99);
        workTypeChooser.show(getChildFragmentManager(), workTypeChooser.getTag());
    }

    @Override
    public void showModeChooser(ConfigMode[] modes) {
        // The array is wrapped as a fixed-size list view, not copied into a new list.
        DayAssignDialog dialog = DayAssignDialog.newInstance(Arrays.asList(modes), false);
        dialog.show(getChildFragmentManager(), "ChooseTypeMode");
    }

    @Override
    public void onSlrWorkTypeSelected(int slrWorkType) {
        // Maps the chooser index to the receiver's function button: 0 to 1, 1 to 3, 2 to 4 and 3
        // to 5. Any other index changes neither the label nor the receiver.
        switch (slrWorkType) {
            case 0:
                mSlrWorkType.setText(getString(R.string.switch_string));
                ((SLRReceiver) receiver).setFunctionButton(1);
                break;
            case 1:
                mSlrWorkType.setText(getString(R.string.time_string));
                ((SLRReceiver) receiver).setFunctionButton(3);
                break;
            case 2:
                mSlrWorkType.setText(getString(R.string.impulse_string));
                ((SLRReceiver) receiver).setFunctionButton(4);
                break;
            case 3:
                mSlrWorkType.setText(getString(R.string.twilight_string));
                ((SLRReceiver) receiver).setFunctionButton(5);
                break;
            default:
                break;
        }
    }

    public final boolean isViewVisible(View view) {
        // Both GONE and INVISIBLE count as not visible.
        return view.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A serialized ARG_DEVICE extra takes precedence. Otherwise the RECEIVER extra is read as
        // a JSON string and parsed as an SLRReceiver.
        if (getActivity().getIntent().hasExtra("ARG_DEVICE")) {
            receiver = (Receiver) getActivity().getIntent().getSerializableExtra("ARG_DEVICE");
        } else {
            JsonMapper mapper = new JsonMapper();
            receiver = (Receiver) mapper.fromJson(getActivity().getIntent().getStringExtra("RECEIVER"), SLRReceiver.class);
        }
        // The transmitter may be absent from the intent. updateTitle allows for null, but
        // loadDeviceImage dereferences it.
        transmitter = (Transmitter) getActivity().getIntent().getSerializableExtra("ARG_TRANSMITTER");
        presenter = new ConfigPresenter2(getActivity(), this, transmitter, receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root and no attach returns the layout's own root view for the
        // fragment to return.
        View view = inflater.inflate(R.layout.fragment_config3, null, false);
        // Binding must come before the steps below, which all use bound views. loadConfiguration
        // runs last so that the presenter's callbacks find the views ready.
        ButterKnife.bind(this, view);
        updateTitle();
        loadDeviceImage();
        updateSlrLayout();
        presenter.loadConfiguration();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's lifecycle hooks are forwarded from onDestroy and onResume so that it
        // follows the fragment.
        presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    public final void fillWorkTypeOptions() {
        // A new list is built on each call, so repeated layout updates do not duplicate entries.
        workTypeOptions = new ArrayList<>();
        workTypeOptions.add(getString(R.string.switch_string));
        workTypeOptions.add(getString(R.string.time_string));
        workTypeOptions.add(getString(R.string.impulse_string));
        workTypeOptions.add(getString(R.string.twilight_string));
    }

    public final void updateSlrLayout() {
        // Only SLR22 and SLN22 receivers show the work-type row and get chooser options; for all
        // others the row is hidden.
        if (receiver.getModel() == DeviceModel.SLR22 || receiver.getModel() == DeviceModel.SLN22) {
            mSLR22ConfigLayout.setVisibility(View.VISIBLE);
            fillWorkTypeOptions();
        } else {
            mSLR22ConfigLayout.setVisibility(View.GONE);
        }
    }

    public final void updateTitle() {
        // Falls back to the "add transmitter" string when there is no transmitter or it has no
        // name.
        if (transmitter == null || transmitter.getName() == null) {
            mTitle.setText(R.string.add_transmitter);
        } else {
            mTitle.setText(transmitter.getName());
        }
    }

    public void toggleTransmitterImage() {
        // Button selection state and text color follow the image, so the button shows as active
        // only while the image is shown.
        if (isViewVisible(mDeviceImage)) {
            ViewUtils.animateScaleVisibility(mDeviceImage, false);
            mShowTransmitter.setSelected(false);
            mShowTransmitter.setTextColor(getResources().getColor(R.color.text_gray));
        } else {
            ViewUtils.animateScaleVisibility(mDeviceImage, true);
            mShowTransmitter.setSelected(true);
            mShowTransmitter.setTextColor(getResources().getColor(android.R.color.white));
        }
    }

    public final void updateLayoutsForType(ConfigModeType type) {
        switch (type) {
            // Each group of mode types picks how many bank rows to request and which button rows
            // to show. computeButtonCodes and both validators must read the same rows for the same
            // types.
            case MONOSTABLE:
            case BISTABLE:
                setBankLayoutsVisible(1);
                mButtonNormalLayout.setVisibility(View.VISIBLE);
                break;
            case LOCAL:
            case CENTRAL:
                setBankLayoutsVisible(2);
                mButtonUpLayout.setVisibility(View.VISIBLE);
                mButtonDownLayout.setVisibility(View.VISIBLE);
                break;
            case ENABLE_DISABLE:
            case TWO_BUTTON:
                setBankLayoutsVisible(2);
                mButtonOnLayout.setVisibility(View.VISIBLE);
                mButtonOffLayout.setVisibility(View.VISIBLE);
                break;
            case SINGLE_PULSE:
            case ONE_BUTTON:
                setBankLayoutsVisible(1);
                // This local receiver shadows the field and comes from the fragment arguments, not
                // from the activity intent used in onCreate. The arguments must hold a Receiver
                // under ARG_DEVICE, or this cast and call fail.
                Receiver receiver = (Receiver) (getArguments().getSerializable("ARG_DEVICE"));

                if (receiver.getModel() == DeviceModel.ROB21) {
                    mButtonNormalLayout.setVisibility(View.VISIBLE);
                } else {
                    mButtonOnOffLayout.setVisibility(View.VISIBLE);
                }
                break;
            case DELAY_TIME:
            case TIME:
                // Time modes reset the time label and timeSettingValue on each selection. ROB21
                // then overrides both, so the value sent by onButtonTimeSelected depends on the
                // receiver model.
                mTextViewTimeSettings.setText(getContext().getResources().getString(R.string.one_minute));
                timeSettingValue = 64800;
                receiver = (Receiver) (getArguments().getSerializable("ARG_DEVICE"));
                if (receiver.getModel() == DeviceModel.RDP21) {
                    mButtonOnOffLayout.setVisibility(View.VISIBLE);
                    setBankLayoutsVisible(1);
                } else if(receiver.getModel() == DeviceModel.ROB21){
                    timeSettingValue = 6540;
                    mTextViewTimeSettings.setText(getContext().getResources().getString(R.string.rob21_config_text));
                    mButtonNormalLayout.setVisibility(View.VISIBLE);
                    setBankLayoutsVisible(1);
                } else {
                    setBankLayoutsVisible(2);
                    mButtonOnLayout.setVisibility(View.VISIBLE);
                    mButtonOffLayout.setVisibility(View.VISIBLE);
                }

                // The time row is shown for every time-mode receiver, whichever button rows were
                // chosen above.
                mTimeLayout.setVisibility(View.VISIBLE);
                break;
            case COMFORT:
                // Comfort mode uses four buttons, each with its own bank row, which match fields 0
                // to 3 in computeButtonCodes.
                setBankLayoutsVisible(4);
                mButtonHundredLayout.setVisibility(View.VISIBLE);
                mButtonZeroLayout.setVisibility(View.VISIBLE);
                mButtonDimAddLayout.setVisibility(View.VISIBLE);
                mButtonDimSubLayout.setVisibility(View.VISIBLE);
                break;
            case SFP_TWO_BUTTONS:
                // Requests 0 banks when the transmitter reports -1. setBankLayoutsVisible returns
                // early for any count of 1 or less unless the model is P456_36; only for P456_36
                // does 0 reach the default branch and hide all four bank rows.
                setBankLayoutsVisible(presenter.getTransmitter().getBanksCount() == -1 ? 0 : 1);
                // For P601 and P606 the normal row stays hidden, so the pair chooser has no
                // visible row.
                if (presenter.getTransmitter().getModel() == DeviceModel.P601 || presenter.getTransmitter().getModel() == DeviceModel.P606) {
                    mButtonNormalLayout.setVisibility(View.GONE);
                } else {
                    mButtonNormalLayout.setVisibility(View.VISIBLE);
                }

            default:
                break;
        }
    }

    public final void setBankLayoutsVisible(int banksCount) {
        // Same guard as computeButtonCodes and validateForSave. Single-bank transmitters other
        // than P456_36 leave the bank rows as the layout defined them and are validated without
        // bank numbers.
        if (presenter.getTransmitter().getBanksCount() <= 1 && presenter.getTransmitter().getModel() != DeviceModel.P456_36) {
            return;
        }

        // Only counts 1, 2 and 4 show rows. Any other count, for example 0 or 3, hides all four.
        switch (banksCount) {
            case 1:
                mBank1Layout.setVisibility(View.VISIBLE);
                mBank2Layout.setVisibility(View.GONE);
                mBank3Layout.setVisibility(View.GONE);
                mBank4Layout.setVisibility(View.GONE);
                break;

            case 2:
                mBank1Layout.setVisibility(View.VISIBLE);
                mBank2Layout.setVisibility(View.VISIBLE);
                mBank3Layout.setVisibility(View.GONE);
                mBank4Layout.setVisibility(View.GONE);
                break;

            case 4:
                mBank1Layout.setVisibility(View.VISIBLE);
                mBank2Layout.setVisibility(View.VISIBLE);
                mBank3Layout.setVisibility(View.VISIBLE);
                mBank4Layout.setVisibility(View.VISIBLE);
                break;

            default:
                mBank1Layout.setVisibility(View.GONE);
                mBank2Layout.setVisibility(View.GONE);
                mBank3Layout.setVisibility(View.GONE);
                mBank4Layout.setVisibility(View.GONE);
                break;
        }
    }

    public final void loadDeviceImage() {
        // The icon is picked from the transmitter's default model, while the tint choice below
        // uses its current model.
        mDeviceImage.setImageDrawable(DrawableResolver.getDeviceIconCompact(getContext(), transmitter.getDefaultModel()));
        if (transmitter.getModel() == DeviceModel.P520) {
            mDeviceImage.setColorFilter(null);
        } else {
            // Every model other than P520 gets the medium gray tint; P520 has its filter cleared.
            mDeviceImage.setColorFilter(getResources().getColor(R.color.application_medium_gray));
        }
        // Uses the same call and argument that toggleTransmitterImage makes when the image is
        // visible, so the image starts in its toggled-off state.
        ViewUtils.animateScaleVisibility(mDeviceImage, false);
    }

    /**
     * Computes the code of each selected button from its number and its bank and stores
     * the positive ones in the fields of the mode. "-300" marks a button that is not used.
     */
    public final void computeButtonCodes() {

        // Returns before any work for single-bank transmitters other than P456_36, which
        // validateForSave checks on the raw texts instead.
        if (presenter.getTransmitter().getBanksCount() <= 1 &&
                presenter.getTransmitter().getModel() != DeviceModel.P456_36) {
            return;
        }

        // Slots a mode type does not use keep "-300". That text is not empty and parses to a
        // negative code, so unused slots pass the emptiness check below and are then skipped. With
        // 6 buttons: -300 + (-300 - 1) * 6 = -2106.
        String button1Value = "-300";
        String button2Value = "-300";
        String button3Value = "-300";
        String button4Value = "-300";


        String bankButton1Value = "-300";
        String bankButton2Value = "-300";
        String bankButton3Value = "-300";
        String bankButton4Value = "-300";

        // The rows read for each type must match the rows updateLayoutsForType showed for it;
        // otherwise the texts read here would be empty.
        switch (mode.getType()) {

            case BISTABLE:
            case MONOSTABLE:
                button1Value = mButtonNormalText.getText().toString();
                bankButton1Value = mButtonBank1.getText().toString();
                break;

            case ENABLE_DISABLE:
            case TWO_BUTTON:
                button1Value = mButtonOnText.getText().toString();
                bankButton1Value = mButtonBank1.getText().toString();
                button2Value = mButtonOffText.getText().toString();
                bankButton2Value = mButtonBank2.getText().toString();

                break;

            case CENTRAL:
            case LOCAL:
                button1Value = mButtonUpText.getText().toString();
                bankButton1Value = mButtonBank1.getText().toString();
                button2Value = mButtonDownText.getText().toString();
                bankButton2Value = mButtonBank2.getText().toString();

                break;

            case SINGLE_PULSE:
            case ONE_BUTTON:

                // Reads the receiver from the fragment arguments, the same way
                // updateLayoutsForType does, so the ROB21 choice matches the row that was shown.
                Receiver receiver = (Receiver) (getArguments().getSerializable("ARG_DEVICE"));



                if(receiver.getModel() == DeviceModel.ROB21){
                    button1Value = mButtonNormalText.getText().toString();
                    bankButton1Value = mButtonBank1.getText().toString();
                }else{
                    button1Value = mButtonOnOffText.getText().toString();
                    bankButton1Value = mButtonBank1.getText().toString();
                }

                break;

            case DELAY_TIME:
            case TIME:

                receiver = (Receiver) (getArguments().getSerializable("ARG_DEVICE"));


                if(receiver.getModel() == DeviceModel.RDP21){
                    button1Value = mButtonOnOffText.getText().toString();
                    bankButton1Value = mButtonBank1.getText().toString();
                }else if(receiver.getModel() == DeviceModel.ROB21 ){
                    button1Value = mButtonNormalText.getText().toString();
                    bankButton1Value = mButtonBank1.getText().toString();
                }else{
                    button1Value = mButtonOnText.getText().toString();
                    bankButton1Value = mButtonBank1.getText().toString();
                    button2Value = mButtonOffText.getText().toString();
                    bankButton2Value = mButtonBank2.getText().toString();
                }

                break;
            case COMFORT:

                button1Value = mButtonHundredText.getText().toString();
                bankButton1Value = mButtonBank1.getText().toString();
                button2Value = mButtonZeroText.getText().toString();
                bankButton2Value = mButtonBank2.getText().toString();
                button3Value = mButtonDimAddText.getText().toString();
                bankButton3Value = mButtonBank3.getText().toString();
                button4Value = mButtonDimSubText.getText().toString();
                bankButton4Value = mButtonBank4.getText().toString();

                break;
            case SFP_TWO_BUTTONS:
                // Only the leading number of the "x ↑ , y ↓" text is used
                button1Value = mButtonNormalText.getText().toString().split("\\D+")[0];
                bankButton1Value = mButtonBank1.getText().toString();
                break;
            default:
                break;
        }

        // One empty label among the slots used makes every code -300 instead of a partial result,
        // and validateButtons then rejects that type.
        if (!button1Value.isEmpty() && !button2Value.isEmpty()
                && !button3Value.isEmpty() && !button4Value.isEmpty() &&
                !bankButton1Value.isEmpty() && !bankButton2Value.isEmpty()
                && !bankButton3Value.isEmpty() && !bankButton4Value.isEmpty()) {

            // Labels hold plain numbers written by setButtonText. The pair text is cut down to its
            // first number before reaching this point.
            int button1ValueInt = Integer.parseInt(button1Value);
            int button2ValueInt = Integer.parseInt(button2Value);
            int button3ValueInt = Integer.parseInt(button3Value);
            int button4ValueInt = Integer.parseInt(button4Value);


            int bankButton1ValueInt = Integer.parseInt(bankButton1Value);
            int bankButton2ValueInt = Integer.parseInt(bankButton2Value);
            int bankButton3ValueInt = Integer.parseInt(bankButton3Value);
            int bankButton4ValueInt = Integer.parseInt(bankButton4Value);

            int buttonsCount = presenter.getTransmitter().getButtonsCount();

            // A transmitter reporting zero buttons is treated as having 6 per bank for this
            // calculation.
            if (buttonsCount == 0) {
                buttonsCount = 6;
            }

            // Code = button + (bank - 1) * buttonsPerBank. For example, button 3 in bank 2 of a
            // 4-button transmitter gives 3 + 1 * 4 = 7; bank 1 keeps the button number unchanged.
            this.button1Value = button1ValueInt + (bankButton1ValueInt - 1) * buttonsCount;
            this.button2Value = button2ValueInt + (bankButton2ValueInt - 1) * buttonsCount;
            this.button3Value = button3ValueInt + (bankButton3ValueInt - 1) * buttonsCount;
            this.button4Value = button4ValueInt + (bankButton4ValueInt - 1) * buttonsCount;

            // Only positive codes are written, so the -300 slots of types with fewer buttons leave
            // their fields untouched and never index past a short fields array.
            if (this.button1Value > 0) {
                mode.getFields()[0].setValue(this.button1Value);
            }

            if (this.button2Value > 0) {
                mode.getFields()[1].setValue(this.button2Value);
            }

            if (this.button3Value > 0) {
                mode.getFields()[2].setValue(this.button3Value);
            }

            if (this.button4Value > 0) {
                mode.getFields()[3].setValue(this.button4Value);
            }

            Log.i("transmitter", String.format("button1 = %s, button2 = %s, button3 = %s, button4 = %s",
                    this.button1Value, this.button2Value, this.button3Value, this.button4Value));

        } else {
            // All four codes are set to -300 so that validateButtons sees each required code as
            // invalid.
            this.button1Value = -300;
            this.button2Value = -300;
            this.button3Value = -300;
            this.button4Value = -300;
        }
    }

    /**
     * Runs computeButtonCodes first so that the codes and mode fields reflect the current labels.
     * Each type then shows one message and returns false at its first failure. The message names
     * the device when the bank label is empty and names the bank choice otherwise.
     */
    public boolean validateButtons() {


        computeButtonCodes();

        switch (mode.getType()) {

            case BISTABLE:
            case MONOSTABLE:


                if (mButtonNormalText.getText().toString().isEmpty() || button1Value <= 0) {
                    if(mButtonBank1.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_device_selected), Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected), Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
                break;
            case ENABLE_DISABLE:
            case TWO_BUTTON:

                if (button1Value <= 0 || button2Value <= 0) {

                    if(mButtonBank1.getText().toString().isEmpty() || mButtonBank2.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_device_selected), Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected_two_fields), Toast.LENGTH_SHORT).show();
                    }

                    return false;

                } else if (button1Value == button2Value) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_action), Toast.LENGTH_SHORT).show();
                    return false;
                }

                break;
            case CENTRAL:
            case LOCAL:

                String upButton1Value = mButtonUpText.getText().toString();
                String upButton2Value = mButtonDownText.getText().toString();

                if (upButton1Value.isEmpty() || upButton2Value.isEmpty() || button1Value <= 0 || button2Value <= 0) {
                    if(mButtonBank1.getText().toString().isEmpty() || mButtonBank2.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_device_selected), Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected_two_fields), Toast.LENGTH_SHORT).show();
                    }
                    return false;
                } else if (button1Value == button2Value) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_action), Toast.LENGTH_SHORT).show();
                    return false;
                }

                break;
            case DELAY_TIME:
            case TIME:

                // Reads the receiver from the fragment arguments; the model picks which row's
                // result is checked.
                Receiver  receiver = (Receiver) (getArguments().getSerializable("ARG_DEVICE"));

                switch(receiver.getModel()){

                    case ROB21:

                        if (button1Value <= 0) {
                            if(mButtonBank1.getText().toString().isEmpty()) {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_device_selected), Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected), Toast.LENGTH_SHORT).show();
                            }
                            return false;
                        }

                        // ROB21 returns here, so its time text is never checked, unlike the other
                        // models, which fall through to the time check below.
                        return true;

                    case RDP21:

                        if (button1Value <= 0) {
                            if(mButtonBank1.getText().toString().isEmpty()) {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_device_selected), Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected), Toast.LENGTH_SHORT).show();
                            }
                            return false;
                        }

                        break;

                    default:

                        if (button1Value <= 0) {
                            if(mButtonBank1.getText().toString().isEmpty()) {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_device_selected), Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected_one_button), Toast.LENGTH_SHORT).show();
                            }
                            return false;
                        }

                        break;
                }

                // RDP21 and the default models need a time before saving; the time text is set by
                // setTimeValue.
                if (mTimeEditText.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_time_selected), Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;

            case ONE_BUTTON:
            case SINGLE_PULSE:

                receiver = (Receiver) (getArguments().getSerializable("ARG_DEVICE"));

                switch(receiver.getModel()){

                    case ROB21:

                        if (mButtonNormalText.getText().toString().isEmpty() || button1Value <= 0) {
                            if(mButtonBank1.getText().toString().isEmpty()) {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_device_selected), Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected), Toast.LENGTH_SHORT).show();
                            }
                            return false;
                        }

                        break;
                    default:

                        if (mButtonOnOffText.getText().toString().isEmpty() || button1Value <= 0) {
                            if(mButtonBank1.getText().toString().isEmpty()) {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_device_selected), Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected), Toast.LENGTH_SHORT).show();
                            }
                            return false;
                        }

                        break;
                }

                break;

            case COMFORT:

                String hundredButton = mButtonHundredText.getText().toString();
                String zeroButton = mButtonZeroText.getText().toString();
                String dimSubButton = mButtonDimSubText.getText().toString();
                String dimAddButton = mButtonDimAddText.getText().toString();

                if ((hundredButton.isEmpty() || zeroButton.isEmpty() || dimSubButton.isEmpty() || dimAddButton.isEmpty())
                        || button1Value <= 0 || button2Value <= 0 || button3Value <= 0 || button4Value <= 0) {

                    if(mButtonBank1.getText().toString().isEmpty() || mButtonBank2.getText().toString().isEmpty()
                            || mButtonBank3.getText().toString().isEmpty() || mButtonBank4.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_device_selected), Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getContext(), R.string.invalid_bank_device_selections, Toast.LENGTH_SHORT).show();
                    }

                    return false;
                }

                // Compares every ordered pair, so each duplicate is found twice; the first match
                // returns.
                int[] allButtons = {button1Value, button2Value, button3Value, button4Value};

                for (int i = 0; i < allButtons.length; i++) {
                    for (int j = 0; j < allButtons.length; j++) {
                        if (i != j && allButtons[i] == allButtons[j]) {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_action_duplicate), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                }

                break;
            case SFP_TWO_BUTTONS:

                // An invalid code is accepted when a bank label is present. P606 writes its own
                // code to field 0, (bank - 1) * buttonsCount + 1, for example bank 3 with 6
                // buttons gives 13. P601 writes 1, and other models return true with field 0
                // unchanged.
                if (button1Value <= 0) {
                    if(mButtonBank1.getText().toString().isEmpty()) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_device_selected), Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    if (mode.getTransmitter().getModel() == DeviceModel.P606) {

                        System.out.println(Integer.parseInt(mButtonBank1.getText().toString()) + " Int!");
                        // This uses the raw button count, without the zero-to-6 substitution that
                        // computeButtonCodes applies.
                        int button1 = ((Integer.parseInt(mButtonBank1.getText().toString()) - 1) * presenter.getTransmitter().getButtonsCount()) + 1;
                        mode.getFields()[0].setValue(button1);

                    } else if (mode.getTransmitter().getModel() == DeviceModel.P601) {

                        mode.getFields()[0].setValue(1);

                    }
                }

                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Single-bank transmitters other than P456_36 are checked on the label texts alone. Their mode
     * fields already hold what onButtonValueChanged wrote. Multi-bank transmitters and P456_36 go
     * through validateButtons, which also computes the bank-adjusted codes.
     */
    public final boolean validateForSave() {

        if (presenter.getTransmitter().getBanksCount() <= 1 && presenter.getTransmitter().getModel() != DeviceModel.P456_36) {

            // The on and off labels are read once up front. They serve the two-button types and
            // the default time branch.
            String button1Value = mButtonOnText.getText().toString();
            String button2Value = mButtonOffText.getText().toString();

            switch (mode.getType()) {

                case BISTABLE:
                case MONOSTABLE:

                    String value = mButtonNormalText.getText().toString();

                    if (value.isEmpty()) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    break;
                case ENABLE_DISABLE:
                case TWO_BUTTON:


                    if (button1Value.isEmpty() || button2Value.isEmpty()) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected_two_fields), Toast.LENGTH_SHORT).show();
                        return false;
                    } else if (button1Value.equals(button2Value)) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_action), Toast.LENGTH_SHORT).show();
                        return false;
                    }


                    break;
                case CENTRAL:
                case LOCAL:

                    String value1 = mButtonUpText.getText().toString();
                    String value2 = mButtonDownText.getText().toString();

                    if (value1.isEmpty() || value2.isEmpty()) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected_two_fields), Toast.LENGTH_SHORT).show();
                        return false;
                    } else if (value1.equals(value2)) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_action), Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    break;
                case SINGLE_PULSE:
                case ONE_BUTTON:

                    // Reads the receiver from the fragment arguments; ROB21 validates the normal
                    // row and other models validate the on-off row, matching the rows shown for
                    // these types.
                    Receiver receiver = (Receiver) (getArguments().getSerializable("ARG_DEVICE"));

                    switch(receiver.getModel()){

                        case ROB21:

                            if (mButtonNormalText.getText().toString().isEmpty()) {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected), Toast.LENGTH_SHORT).show();
                                return false;
                            }

                            break;
                        default:
                            if (mButtonOnOffText.getText().toString().isEmpty()) {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected), Toast.LENGTH_SHORT).show();
                                return false;
                            }

                        break;
                    }

                    break;
                case DELAY_TIME:
                case TIME:

                    receiver = (Receiver) (getArguments().getSerializable("ARG_DEVICE"));

                    switch(receiver.getModel()){
                        case ROB21:
                            if (mButtonNormalText.getText().toString().isEmpty()) {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected), Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            // ROB21 returns here and skips the time check below, as it does in
                            // validateButtons.
                            return true;
                        case RDP21:
                            if (mButtonOnOffText.getText().toString().isEmpty()) {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected), Toast.LENGTH_SHORT).show();
                                return false;
                            }

                            break;
                        default:
                            // The default time receivers need only the on button; the off label is
                            // not checked here.
                            if (button1Value.isEmpty()) {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_bank_device_selected_one_button), Toast.LENGTH_SHORT).show();
                                return false;
                            }

                            break;

                    }

                        // RDP21 and default time receivers must have a time set before saving.
                        if (mTimeEditText.getText().toString().isEmpty()) {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_time_selected), Toast.LENGTH_SHORT).show();
                            return false;
                        }

                    break;
                case COMFORT:

                    String hundredButton = mButtonHundredText.getText().toString();
                    String zeroButton = mButtonZeroText.getText().toString();
                    String dimSubButton = mButtonDimSubText.getText().toString();
                    String dimAddButton = mButtonDimAddText.getText().toString();

                    if (hundredButton.isEmpty() || zeroButton.isEmpty()
                            || dimSubButton.isEmpty() || dimAddButton.isEmpty()) {
                        Toast.makeText(getContext(), R.string.invalid_bank_device_selections, Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    // Duplicates are found by comparing texts, so "3" in two rows is rejected, and
                    // the first match returns false.
                    String[] allButtons = {hundredButton, zeroButton, dimSubButton, dimAddButton};

                    for (int i = 0; i < allButtons.length; i++) {
                        for (int j = 0; j < allButtons.length; j++) {
                            if (i != j && allButtons[i].equals(allButtons[j])) {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.invalid_action_duplicate), Toast.LENGTH_SHORT).show();
                                return false;
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
            return true;

        } else {

           // Multi-bank transmitters and P456_36 need the bank-adjusted codes, which
           // validateButtons computes and writes into the mode.
           return validateButtons();

        }
    }
}
