/*
 * Serves as the shared base for receiver configuration screens. onCreate reads a device and an
 * optional starting configuration from the fragment arguments, builds the label lists that the
 * chooser dialogs display, and creates presenter8. Loading, writing, saving and resetting all go
 * through presenter8. The configuration field is the working copy; checkConfigChanged compares its
 * JSON with the starting JSON and publishes whether saving is possible. Most show* methods build a
 * dialog from a title, a list and a numeric code and show it in the child fragment manager, so
 * they rely on onCreate having set device, the lists and presenter8 first.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.ROB21Receiver;
import pl.nortara.model.device.receiver.ROP22Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.conf.FullDeviceConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DeviceAssignedTransmittersActivity;
import pl.pelvovik.extafreenew.activities.devices.DeviceConfigActivity;
import pl.pelvovik.extafreenew.dialogs.ChooseMinMaxAdvanceSettingsRCR;
import pl.pelvovik.extafreenew.dialogs.ChooseMinMaxLevelDialog;
import pl.pelvovik.extafreenew.dialogs.ConfigAddValueDialog;
import pl.pelvovik.extafreenew.dialogs.ConfigAddValuePriceDialog;
import pl.pelvovik.extafreenew.dialogs.HelpDialog;
import pl.pelvovik.extafreenew.dialogs.ResetCounterConfirmationDialog;
import pl.pelvovik.extafreenew.dialogs.TimeDelayDialog;
import pl.pelvovik.extafreenew.dialogs.TimeDelaySLR21Dialog;
import pl.pelvovik.extafreenew.dialogs.TimeGlobalReadingDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.ConfigChooserDialog;
import unnamed.CurrencyType;
import unnamed.DeviceConfigPresenter;
import unnamed.DeviceConfigPresenterImpl;
import unnamed.DeviceConfigView;
import de.greenrobot.event.EventBus;
import unnamed.FlagDialogFragment;
import unnamed.InputMode;
import unnamed.JsonBuilder;
import unnamed.ListUtils;
import unnamed.SaveStateEvent;
import unnamed.ToastHelper;
import unnamed.ValueLookupResult;

/**
 * Klasa będąca bazą dla fragmentów konfiguracji odbiorników.
 */

public abstract class DeviceConfigFragment extends BaseFragment implements DeviceConfigView {


    /**
     * Created in onCreate, with the device when one was passed in. Every load, write, save and
     * send request goes through it, and onResume and onDestroy forward to it, so it cannot be used
     * before onCreate.
     */
    public DeviceConfigPresenter presenter8;

    /**
     * Filled by DeviceConfigFragment_ViewBinding from R.id.layoutToHide. It is null before binding
     * and after unbind, so hideLayout works only while the view is bound.
     */
    @BindView(R.id.layoutToHide)
    LinearLayout mLayoutToHide;

    /**
     * Read from the fragment arguments in onCreate and null when there are none; in that case
     * initOptionLists leaves all three option lists empty.
     */
    public Device device;
    public Receiver receiver;
    /**
     * Working copy that onSaveClicked and saveConfiguration hand to presenter8 and that
     * checkConfigChanged serializes. It starts as a new empty FullDeviceConfiguration, not as
     * initialConfiguration.
     */
    public FullDeviceConfiguration configuration = new FullDeviceConfiguration();

    /**
     * Configuration passed in the arguments. When it stays null but a device is present, onCreate
     * asks presenter8 to load the configuration instead.
     */
    public FullDeviceConfiguration initialConfiguration = null;

    /**
     * JSON text of initialConfiguration, made once in onCreate with the same JsonBuilder setup
     * that checkConfigChanged uses, so the two strings are comparable; checkConfigChanged needs it
     * to be set.
     */
    public String initialConfigJson;

    /**
     * Boxed flag that stays null until the first checkConfigChanged call and afterwards holds
     * whether the current JSON differs from the initial one.
     */
    public Boolean configChanged;

    /**
     * Raw lists that hold String labels, so entries are cast back to String when read.
     */
    public List inputModes;
    public List currencies;
    public List inputOptions;

    /**
     * Rebuilt by initOptionLists for the device model. getBOption, getCOption and getDOption read
     * primary, secondary and tertiary respectively; updateCListAdd and resetCList edit the
     * secondary list in place.
     */
    public List primaryOptions;
    public List secondaryOptions;
    public List tertiaryOptions;

    /**
     * While true, onResume dismisses any dialog still registered under the tag
     * DeviceConfigUpdateReceiverDialogTag.
     */
    public boolean dismissOnResume = true;

    /**
     * True from onPause until the next onResume.
     */
    public boolean paused = false;

    @Override
    public void showToast(int messageId) {
        ToastHelper.show(messageId);
    }

    /**
     * The insertion order fixes each mode's index: IN1 is 0, IN2 is 1, IN1_IN2 is 2 and BRAK is 3.
     * showInputDialog offers this list for SLR21 and SLN21.
     */
    public final void initInputModes() {
        inputModes = new ArrayList<String>();
        inputModes.add(InputMode.IN1.getLabel());
        inputModes.add(InputMode.IN2.getLabel());
        inputModes.add(InputMode.IN1_IN2.getLabel());
        inputModes.add(InputMode.BRAK.getLabel());
    }

    public final void initCurrenciesList() {
        // Labels are added in an explicit order, and showCurrencyDialog passes them to the chooser
        // in that order. getCurrencyName, by contrast, indexes CurrencyType by ordinal.
        currencies = new ArrayList<String>();
        currencies.add(CurrencyType.BRAK.getLabel());
        currencies.add(CurrencyType.PLN.getLabel());
        currencies.add(CurrencyType.USD.getLabel());
        currencies.add(CurrencyType.EUR.getLabel());
        currencies.add(CurrencyType.GBP.getLabel());
        currencies.add(CurrencyType.RUB.getLabel());
        currencies.add(CurrencyType.CZK.getLabel());
    }

    public void showHelp(String helpText) {
        // Shown under the fixed tag HelpDialogTag, the same tag that showHelpDialog uses.
        HelpDialog helpDialog = HelpDialog.newInstance(helpText);
        helpDialog.show(getChildFragmentManager(), "HelpDialogTag");
    }

    /**
     * Sprawdza czy konfiguracja zmieniła się względem oryginalnej
     * i rozsyła informację, czy zapis jest możliwy.
     */
    public void checkConfigChanged() {
        // Equality is textual: the configuration counts as unchanged only when its JSON string
        // matches initialConfigJson exactly, so every field the serializer writes takes part in
        // the comparison.
        String json = new JsonBuilder().create().toJson(configuration);
        configChanged = !this.initialConfigJson.equals(json);
        System.out.println("Configuration change! Is save possible: " + configChanged);
        // The result goes out twice: as a SaveStateEvent on the default EventBus, and to
        // setSaveEnabled for this view.
        EventBus.getDefault().post(new SaveStateEvent(configChanged));
        setSaveEnabled(configChanged);
    }

    public String getCurrencyName(int id) {
        // id is an ordinal into CurrencyType.values(), not a position in the currencies list. An
        // id outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException.
        CurrencyType currency = CurrencyType.values()[id];
        if (currency != null) {
            return currency.getLabel();
        }
        return "";
    }

    public String getCOption(int position) {
        // Looks the position up in secondaryOptions and returns an empty string when
        // ListUtils.getOrNull yields null. For ROT21, position 2 gives "60 min.".
        if (ListUtils.getOrNull(secondaryOptions, position) != null) {
            return (String) ListUtils.getOrNull(secondaryOptions, position);
        }
        return "";
    }

    public String getDOption(int position) {
        // Same lookup in tertiaryOptions; for ROT21, position 3 gives "1h".
        if (ListUtils.getOrNull(tertiaryOptions, position) != null) {
            return (String) ListUtils.getOrNull(tertiaryOptions, position);
        }
        return "";
    }

    public String getBOption(int position) {
        // Same lookup in primaryOptions; for RCK21, position p holds the text of p + 1, so
        // position 3 gives "4".
        if (ListUtils.getOrNull(primaryOptions, position) != null) {
            return (String) ListUtils.getOrNull(primaryOptions, position);
        }
        return "";
    }

    /**
     * Fills the option lists for the model of the current device.
     */
    public final void initOptionLists() {
        // Fresh lists are created on every call, so a second call replaces the earlier entries
        // instead of appending, and any edits made by updateCListAdd or resetCList are lost.
        primaryOptions = new ArrayList<String>();
        secondaryOptions = new ArrayList<String>();
        tertiaryOptions = new ArrayList<String>();

        // Without a device, all three lists stay empty.
        if (device == null) {
            return;
        }
        // Models without a case here fall to default and keep three empty lists.
        switch (device.getModel()) {

            case ROB21: {
                primaryOptions.add(getString(2132017882));
                primaryOptions.add(getString(2132018767));
                primaryOptions.add(getString(2132017735));

                secondaryOptions.add(getString(2132017955));
                secondaryOptions.add(getString(2132017954));

                tertiaryOptions.add(getString(2132017753));
                tertiaryOptions.add(getString(2132017947));
                tertiaryOptions.add(getString(2132017948));
            }
            break;

            case ROT21: {
                primaryOptions.add(getString(2132017448));
                primaryOptions.add(getString(2132017449));
                primaryOptions.add(getString(2132017453));

                // Literal duration labels rather than string resources, so they stay the same
                // whatever resources are loaded.
                secondaryOptions.add("15 min.");
                secondaryOptions.add("30 min.");
                secondaryOptions.add("60 min.");
                secondaryOptions.add("90 min.");

                tertiaryOptions.add("15 min.");
                tertiaryOptions.add("30 min.");
                tertiaryOptions.add("45 min.");
                tertiaryOptions.add("1h");
                tertiaryOptions.add("2h");
                tertiaryOptions.add("5h");
            }
            break;

            // There is no break after this block, so ROP22, ROP21 and ROG21 continue into the
            // RDP21 case. They end with six secondary, two tertiary and three primary entries.
            case ROP22:
            case ROP21:
            case ROG21: {
                secondaryOptions.add(getString(2132017436));
                secondaryOptions.add(getString(2132017456));
                secondaryOptions.add(getString(2132017446));
                secondaryOptions.add(getString(2132017458));
                secondaryOptions.add(getString(2132017457));
                secondaryOptions.add(getString(2132017403));
            }
            // the ROP/ROG models also get the RDP21 lists
            case RDP21: {
                tertiaryOptions.add(getString(2132017446));
                tertiaryOptions.add(getString(2132017436));

                primaryOptions.add(getString(2132017448));
                primaryOptions.add(getString(2132017449));
                primaryOptions.add(getString(2132017453));

                // Only RDP21 itself gets these two secondary entries; without this check, models
                // arriving by fall-through would end with eight secondary entries instead of six.
                if (device.getModel() == DeviceModel.RDP21) {
                    secondaryOptions.add(getString(2132017436));
                    secondaryOptions.add(getString(2132017456));
                }
            }
            break;

            case RCR21: {
                primaryOptions.add(getString(2132018788));
                primaryOptions.add(getString(2132018787));
                primaryOptions.add(getString(2132018786));

                secondaryOptions.add(getString(2132018321));
                secondaryOptions.add(getString(2132018320));
                secondaryOptions.add(getString(2132018319));
            }
            break;

            case RCZ21: {
                primaryOptions.add(getString(2132018514));
                primaryOptions.add(getString(2132018515));
            }
            break;

            case RCW21: {
                // Position 0 is the literal "Brak", so each speed sits one position later:
                // position 1 is "15 km/h" and position 9 is "91 km/h".
                primaryOptions.add("Brak");
                primaryOptions.add("15 km/h");
                primaryOptions.add("21 km/h");
                primaryOptions.add("28 km/h");
                primaryOptions.add("36 km/h");
                primaryOptions.add("45 km/h");
                primaryOptions.add("55 km/h");
                primaryOptions.add("66 km/h");
                primaryOptions.add("78 km/h");
                primaryOptions.add("91 km/h");
            }
            break;

            case RCK21: {
                primaryOptions.add("1");
                primaryOptions.add("2");
                primaryOptions.add("3");
                primaryOptions.add("4");
                primaryOptions.add("5");
                primaryOptions.add("6");
                primaryOptions.add("7");
                primaryOptions.add("8");
                primaryOptions.add("9");
                primaryOptions.add("10");
            }
            break;

            // SRP22 and SRM22 share four primary, two secondary and two tertiary entries.
            case SRP22:
            case SRM22: {
                primaryOptions.add(getString(2132017451));
                primaryOptions.add(getString(2132017438));
                primaryOptions.add(getString(2132017447));
                primaryOptions.add(getString(2132017452));

                tertiaryOptions.add(getString(2132017404));
                tertiaryOptions.add(getString(2132017405));

                secondaryOptions.add(getString(2132017445));
                secondaryOptions.add(getString(2132017437));
            }
            break;

            // SLR22 and SLN22 get the same three secondary entries that resetCList(1) restores.
            case SLR22:
            case SLN22: {

                tertiaryOptions.add(getString(2132017446));
                tertiaryOptions.add(getString(2132017436));

                secondaryOptions.add(getString(2132017458));
                secondaryOptions.add(getString(2132017457));
                secondaryOptions.add(getString(2132017459));

                primaryOptions.add(getString(2132017448));
                primaryOptions.add(getString(2132017449));
                primaryOptions.add(getString(2132017453));
            }
            break;

            // Identical to SLR22 and SLN22 except for a fourth secondary entry, giving four
            // instead of three.
            case SLR21:
            case SLN21: {

                tertiaryOptions.add(getString(2132017446));
                tertiaryOptions.add(getString(2132017436));

                secondaryOptions.add(getString(2132017458));
                secondaryOptions.add(getString(2132017457));
                secondaryOptions.add(getString(2132017459));
                secondaryOptions.add(getString(2132017456));

                primaryOptions.add(getString(2132017448));
                primaryOptions.add(getString(2132017449));
                primaryOptions.add(getString(2132017453));
            }
            break;


            case GCK01: {
                primaryOptions.add(getString(2132018500));
                primaryOptions.add(getString(2132018502));
                primaryOptions.add(getString(2132018501));
                primaryOptions.add(getString(2132018503));
            }
            break;

            default:
                break;
        }

    }

    /**
     * Toggles the first secondary entry of the lists built by the ROP22, ROP21 and ROG21 case,
     * whose six entries begin with the same string resource inserted here. Code 1 puts it back
     * only when the list has five entries; code 2 removes the first entry only when it has six.
     * Example: a ROG21 list of six drops to five after updateCListAdd(2) and returns to six after
     * updateCListAdd(1); a second updateCListAdd(1) changes nothing. Any other code leaves the
     * list untouched.
     */
    public void updateCListAdd(int deviceID) {
        switch (deviceID) {
            case 1:
                if (secondaryOptions.size() == 5) {
                    secondaryOptions.add(0, getString(2132017436));
                }
                break;

            case 2:
                if (secondaryOptions.size() == 6) {
                    secondaryOptions.remove(0);
                }
                break;
        }
    }

    /**
     * Replaces secondaryOptions with a fixed set chosen by i: 1 gives the three SLR22/SLN22
     * entries, and 2 gives only the third of them. Only the size check decides whether to rebuild,
     * so a list that already has three entries (for 1) or one entry (for 2) is kept whatever it
     * contains. Any other i changes nothing.
     */
    public void resetCList(int i) {

        switch (i) {
            case 1:
                if (secondaryOptions.size() != 3) {
                    secondaryOptions.clear();
                    secondaryOptions.add(getString(2132017458));
                    secondaryOptions.add(getString(2132017457));
                    secondaryOptions.add(getString(2132017459));
                }
                break;

            case 2:
                if (secondaryOptions.size() != 1) {
                    secondaryOptions.clear();
                    secondaryOptions.add(getString(2132017459));
                }
                break;
        }


    }

    /**
     * Uruchamia {@link DeviceAssignedTransmittersActivity} dla aktualnego odbiornika
     */
    public void openAssignedTransmitters() {
        // The whole device object, not just an id, goes to the activity as a Serializable extra
        // under receiverArgKey.
        Intent intent = new Intent(getActivity(), DeviceAssignedTransmittersActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(DeviceAssignedTransmittersActivity.receiverArgKey, device);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showMinMaxLevelDialog(int level) {
        ChooseMinMaxLevelDialog minMaxLevelDialog = ChooseMinMaxLevelDialog.newInstance(level);
        minMaxLevelDialog.show(getChildFragmentManager(), minMaxLevelDialog.getTag());
    }


    /**
     * Wyświetla minmax dialog z daną wartością min/max
     */
    public void showNumberPicker(Integer min, Integer max) {
        // Nothing is shown when either bound is null, and no error is reported.
        if (min != null && max != null) {
            ChooseMinMaxAdvanceSettingsRCR advanceDialog = ChooseMinMaxAdvanceSettingsRCR.newInstance(min, max);
            advanceDialog.show(getChildFragmentManager(), advanceDialog.getTag());
        }
    }

    /**
     * Wyświetla minmax dialog z jasnością
     */
    public void showLuxPicker(Integer min, Integer max, Integer brightness, Boolean advanced) {
        // min, max and brightness must all be non-null for a dialog to appear. Only the advanced
        // flag is optional: a null value is read as false.
        if (min != null && max != null && brightness != null) {
            if (advanced == null) {
                advanced = false;
            }

            ChooseMinMaxAdvanceSettingsRCR mMinMaxAdvanceSettings = ChooseMinMaxAdvanceSettingsRCR.newInstanceWithBrightness(min, max, brightness, advanced);
            mMinMaxAdvanceSettings.show(getChildFragmentManager(), mMinMaxAdvanceSettings.getTag());
        }
    }

    public void showCurrencyDialog(boolean energy) {
        // Both uses share the title and the currencies list; only the code differs, 101 when
        // energy is true and 102 otherwise.
        ConfigChooserDialog currencyChooser = ConfigChooserDialog.newInstance(getResources().getString(2132017339), currencies, energy ? 101 : 102);
        currencyChooser.show(getChildFragmentManager(), currencyChooser.getTag());
    }

    /**
     * Shows the caller's list unchanged with a fixed title and the fixed code 103, unlike the
     * chooser methods below, which each pick a list held by this class.
     */
    public void showSelectionDialog(List options) {
        String stringToShow;
        int diagCode;
        stringToShow = getResources().getString(2132017881);
        diagCode = 103;
        ConfigChooserDialog configChooserDialog = ConfigChooserDialog.newInstance(stringToShow, options, diagCode);
        configChooserDialog.show(getChildFragmentManager(), configChooserDialog.getTag());
    }

    public void showTimeDelayDialog(int startValue, int minutesMask) {
        TimeDelayDialog timeDelayDialog = TimeDelayDialog.newInstanceForField(startValue, minutesMask);
        timeDelayDialog.show(getChildFragmentManager(), timeDelayDialog.getTag());
    }

    public void showTimeDelaySlr21Dialog(int value, int hourMask) {
        TimeDelaySLR21Dialog timeDelaySlr21Dialog = TimeDelaySLR21Dialog.newInstance(value, hourMask);
        timeDelaySlr21Dialog.show(getChildFragmentManager(), timeDelaySlr21Dialog.getTag());
    }

    public void showTimeGlobalReadingDialog(int startValue, int minutesMask) {
        String stringToShow;
        // The title depends only on the mask: 4, 5 and 7 each have their own string, and any other
        // mask uses a fallback. The mask is also passed to the dialog along with startValue.
        if (minutesMask == 4) {
            stringToShow = getResources().getString(2132017687);
        } else if (minutesMask == 5) {
            stringToShow = getResources().getString(2132017686);
        } else if (minutesMask == 7) {
            stringToShow = getResources().getString(2132017676);
        } else {
            stringToShow = getResources().getString(2132018126);

        }
        TimeGlobalReadingDialog timeGlobalReadingDialog = TimeGlobalReadingDialog.newInstance(startValue, minutesMask, stringToShow);
        timeGlobalReadingDialog.show(getChildFragmentManager(), timeGlobalReadingDialog.getTag());
    }

    public void showNumberInputDialog(int defaultValue,
                                      int maxValue,
                                      String controlName,
                                      String measureName,
                                      int send,
                                      int precision) {
        // Built with its last flag set to true. Cancelable is set after show, so the user can
        // dismiss the dialog.
        ValueLookupResult numberInputDialog = ValueLookupResult.newInstance(defaultValue, maxValue, controlName, measureName, send, precision, true);
        numberInputDialog.show(getChildFragmentManager(), numberInputDialog.getTag());
        numberInputDialog.setCancelable(true);
    }

    public void showHelpDialog(String title, String text) {
        HelpDialog helpDialog = HelpDialog.newInstanceWithTitle(title, text);
        helpDialog.show(getChildFragmentManager(), "HelpDialogTag");
    }

    /**
     * Włącza wskaźnik postępu i przekazuje prezenterowi żądanie dla odbiornika
     * z podanym identyfikatorem.
     */
    public void confirmReset(int id) {
        showProgress(true);
        presenter8.sendValue(device, id);
    }

    public void showConfigAddValueDialog(int defaultValue, int valueType) {
        ConfigAddValueDialog configAddValueDialog = ConfigAddValueDialog.newInstance(defaultValue, valueType);
        configAddValueDialog.show(getChildFragmentManager(), configAddValueDialog.getTag());
    }

    public void showConfigAddValuePriceDialog(double defaultValue, int valueType, boolean showCheckbox) {
        ConfigAddValuePriceDialog configAddValuePriceDialog = ConfigAddValuePriceDialog.newInstanceWithLevel(defaultValue, valueType, showCheckbox);
        configAddValuePriceDialog.show(getChildFragmentManager(), configAddValuePriceDialog.getTag());
    }

    public void showConfigAddPriceDialog(int defaultValue, boolean showCheckbox) {
        // ConfigAddValuePriceDialog has two factories here: newInstanceWithLevel takes a double
        // default and a valueType, while newInstanceWithValue takes an int default and no
        // valueType.
        ConfigAddValuePriceDialog configAddValuePriceDialog = ConfigAddValuePriceDialog.newInstanceWithValue(defaultValue, showCheckbox);
        configAddValuePriceDialog.show(getChildFragmentManager(), configAddValuePriceDialog.getTag());
    }


    /**
     * Pokazuje dialog pozwalający wybrać dowolną opcję z listy secondaryOptions.
     */
    public void showCDialog(int param1) {
        // Differs from showSecondaryOptionsDialog only in its title resource; the caller's code is
        // passed through unchanged.
        String stringToShow = getString(2132017328);
        ConfigChooserDialog configChooserDialog = ConfigChooserDialog.newInstance(stringToShow, secondaryOptions, param1);
        configChooserDialog.show(getChildFragmentManager(), configChooserDialog.getTag());
    }


    /**
     * Pokazuje dialog wyboru opcji z listy secondaryOptions (dla kodu 12)
     * albo z listy tertiaryOptions (dla pozostałych kodów).
     */
    public void showCOrDDialog(int typeOfOptions) {
        String stringToShow;
        List optionsToShow;
        ConfigChooserDialog configChooserDialog;
        stringToShow = getString(2132018492);
        // Code 12 is the only code that picks secondaryOptions; every other code, including 11,
        // shows tertiaryOptions.
        if (typeOfOptions == 12)
            optionsToShow = secondaryOptions;
        else
            optionsToShow = tertiaryOptions;
        configChooserDialog = ConfigChooserDialog.newInstance(stringToShow, optionsToShow, typeOfOptions);
        configChooserDialog.show(getChildFragmentManager(), configChooserDialog.getTag());
    }

    /**
     * Pokazuje dialog pozwalający wybrać dowolną opcję z listy secondaryOptions.
     */
    public void showDialogForCMode21() {
        // Same title, list and code as showCDialog(1), so the two build identical dialogs.
        ConfigChooserDialog configChooserDialog = ConfigChooserDialog.newInstance(getString(2132017328), secondaryOptions, 1);
        configChooserDialog.show(getChildFragmentManager(), configChooserDialog.getTag());
    }

    /**
     * Pokazuje dialog pozwalający wybrać dowolną opcję z listy secondaryOptions.
     */
    public void showDialogForCMode22() {
        showSecondaryOptionsDialog(11);
    }

    /**
     * Pokazuje dialog pozwalający wybrać dowolną opcję z listy secondaryOptions.
     */
    public void showSecondaryOptionsDialog(int typeOfOptions) {
        ConfigChooserDialog configChooserDialog = ConfigChooserDialog.newInstance(getString(2132017327), secondaryOptions, typeOfOptions);
        configChooserDialog.show(getChildFragmentManager(), configChooserDialog.getTag());
    }

    /**
     * Pokazuje dialog pozwalający wybrać dowolną opcję z listy tertiaryOptions.
     */
    public void showDDialog(int typeOfOptions) {
        String stringToShow;
        ConfigChooserDialog configChooserDialog;
        // Shows the same tertiary list as showDListDialog, but with a different title resource.
        stringToShow = getString(2132017406);
        configChooserDialog = ConfigChooserDialog.newInstance(stringToShow, tertiaryOptions, typeOfOptions);
        configChooserDialog.show(getChildFragmentManager(), configChooserDialog.getTag());
    }

    /**
     * Pokazuje dialog pozwalający wybrać dowolną opcję z listy tertiaryOptions.
     */
    public void showDDialogForCode12() {
        showDListDialog(12);
    }

    /**
     * Pokazuje dialog pozwalający wybrać dowolną opcję z listy tertiaryOptions.
     */
    public void showDListDialog(int param1) {
        String stringToShow;
        ConfigChooserDialog configChooserDialog;
        stringToShow = getString(2132017328);
        configChooserDialog = ConfigChooserDialog.newInstance(stringToShow, tertiaryOptions, param1);
        configChooserDialog.show(getChildFragmentManager(), configChooserDialog.getTag());
    }

    /**
     * Pokazuje dialog pozwalający wybrać dowolną opcję z listy primaryOptions.
     */
    public void showBDialog(int typeOfOptions) {
        String stringToShow = getString(2132018636);
        ConfigChooserDialog configChooserDialog = ConfigChooserDialog.newInstance(stringToShow, primaryOptions, typeOfOptions);
        configChooserDialog.show(getChildFragmentManager(), configChooserDialog.getTag());
    }

    /**
     * Pokazuje dialog pozwalający wybrać dowolną opcję z listy primaryOptions.
     */
    public void showBDialogStart() {
        // Uses fixed code 0 and a different title resource from showBDialogFirst.
        ConfigChooserDialog configChooserDialog = ConfigChooserDialog.newInstance(getString(2132017326), primaryOptions, 0);
        configChooserDialog.show(getChildFragmentManager(), configChooserDialog.getTag());
    }

    /**
     * Pokazuje dialog pozwalający wybrać dowolną opcję z listy primaryOptions.
     */
    public void showBDialogFirst() {
        // showBDialogFirst and showBDialogSecond build identical dialogs: the same title,
        // primaryOptions and code 0.
        ConfigChooserDialog configChooserDialog = ConfigChooserDialog.newInstance(getString(2132017327), primaryOptions, 0);
        configChooserDialog.show(getChildFragmentManager(), configChooserDialog.getTag());
    }

    /**
     * Pokazuje dialog pozwalający wybrać dowolną opcję z listy primaryOptions.
     */
    public void showBDialogSecond() {
        ConfigChooserDialog configChooserDialog = ConfigChooserDialog.newInstance(getString(2132017327), primaryOptions, 0);
        configChooserDialog.show(getChildFragmentManager(), configChooserDialog.getTag());
    }

    /**
     * Pokazuje dialog pozwalający wybrać wejście (inputOptions),
     * a dla SLR21 i SLN21 tryb wejść (inputModes).
     */
    public void showInputDialog(int typeOfOptions) {
        String stringToShow;

        // inputOptions is rebuilt on every call, so it reflects the current device rather than an
        // earlier one.
        inputOptions = new ArrayList<String>();

        inputOptions.add("IN1");
        inputOptions.add("IN2");

        // The receiver class is checked first. A ROP22Receiver whose default model is ROM24 gets
        // four entries, IN1 to IN4. A ROB21Receiver has the list replaced by two entries, the same
        // label followed by " 1" and " 2". Every other case keeps IN1 and IN2.
        if (device instanceof ROP22Receiver) {
            if (device.getDefaultModel() == DeviceModel.ROM24) {
                inputOptions.add("IN3");
                inputOptions.add("IN4");
            }
        } else if (device instanceof ROB21Receiver) {
            inputOptions = new ArrayList<String>();
            inputOptions.add(getString(2132017306) + " 1");
            inputOptions.add(getString(2132017306) + " 2");
        }


        // Then the model picks the dialog. SLR21 and SLN21 ignore both inputOptions and
        // typeOfOptions and show inputModes with code 100; ROB21 gets its own title; all other
        // models use the shared title. device must be non-null here.
        if (device.getModel() == DeviceModel.SLR21 || device.getModel() == DeviceModel.SLN21) {
            stringToShow = getString(2132017327);
            ConfigChooserDialog inputDialog = ConfigChooserDialog.newInstance(stringToShow, inputModes, 100);
            inputDialog.show(getChildFragmentManager(), inputDialog.getTag());

        } else if (device.getModel() == DeviceModel.ROB21) {
            stringToShow = getString(2132017334);

            ConfigChooserDialog inputDialog = ConfigChooserDialog.newInstance(stringToShow, inputOptions, typeOfOptions);
            inputDialog.show(getChildFragmentManager(), inputDialog.getTag());
        } else {

            stringToShow = getString(2132017327);
            ConfigChooserDialog inputDialog = ConfigChooserDialog.newInstance(stringToShow, inputOptions, typeOfOptions);
            inputDialog.show(getChildFragmentManager(), inputDialog.getTag());
        }

    }

    /**
     * Pokazuje dialog wyboru wejścia z domyślnym kodem.
     */
    public void showInputDialogDefault() {
        showInputDialog(31);
    }

    /**
     * Walks the view tree depth-first: the view itself is set first, then each child of a
     * ViewGroup recursively. A LinearLayout holding a Button and a nested layout with one Switch
     * therefore changes four views.
     */
    public void setViewsEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        {
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    setViewsEnabled(((ViewGroup) view).getChildAt(i), enabled);
                }
            }
        }
    }

    /**
     * Does nothing in this class; a changed value has no effect unless an override handles it.
     */
    public void onValueChanged(int value) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, device, initialConfiguration and initialConfigJson all stay null, and
        // checkConfigChanged has no baseline to compare against.
        if (getArguments() != null) {
            this.device = (Device) (getArguments().getSerializable(DeviceConfigActivity.deviceArgKey));
            initialConfiguration = (FullDeviceConfiguration) (getArguments().getSerializable(DeviceConfigActivity.configurationArgKey));
            // The baseline JSON is taken from the configuration exactly as passed in, before
            // anything can edit it.
            initialConfigJson = new JsonBuilder().create().toJson(initialConfiguration);
        }
        // Input modes and currencies do not depend on the device, so they are built in every case.
        // initOptionLists runs only after device is set, because it switches on the device model.
        initInputModes();
        initCurrenciesList();

        // Without a device, the presenter is created through the two-argument constructor.
        if (this.device != null) {
            presenter8 = new DeviceConfigPresenterImpl(getActivity(), this, this.device);
        } else {
            presenter8 = new DeviceConfigPresenterImpl(getActivity(), this);
        }
        initOptionLists();
        // Loading is requested only when a device exists and no configuration came with the
        // arguments; otherwise the passed configuration is used as it is.
        if (device != null && initialConfiguration == null) {
            presenter8.loadConfiguration(device);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then presenter8 is released.
        presenter8.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // paused is cleared only after presenter8.onResume has run.
        presenter8.onResume();
        paused = false;
        // The dialog is looked up by tag in the child fragment manager; when none is registered
        // the lookup returns null and nothing is dismissed.
        FlagDialogFragment mFlagDialogFragment = (FlagDialogFragment) (getChildFragmentManager()
                .findFragmentByTag("DeviceConfigUpdateReceiverDialogTag"));
        if (dismissOnResume && mFlagDialogFragment != null) {
            mFlagDialogFragment.dismiss();
        }
    }

    /**
     * onSaveClicked and saveConfiguration call different presenter methods, writeConfiguration and
     * saveConfiguration, with the same two values in opposite argument order.
     */
    public void onSaveClicked() {
        showProgress(true);
        presenter8.writeConfiguration(configuration, device);
    }

    public void saveConfiguration() {

        showProgress(true);
        presenter8.saveConfiguration(device, configuration);
    }

    public void hideLayout() {
        // GONE removes the layout from the layout pass as well as hiding it.
        mLayoutToHide.setVisibility(View.GONE);
    }

    public void showResetCounterDialog(Boolean hasLongReading, Boolean hasEnergyId) {
        // Shown through the activity's fragment manager instead of the child fragment manager used
        // elsewhere here, so this fragment does not own the dialog. The device is passed to the
        // dialog along with both flags.
        ResetCounterConfirmationDialog resetConfirmationDialog =
                ResetCounterConfirmationDialog.newInstance(hasLongReading, hasEnergyId, device);
        resetConfirmationDialog.show(requireActivity().getSupportFragmentManager(), "ResetConfirmationDialogTag");
    }

}
