/*
 * Shows one transmitter's configuration mode as a list of label and value rows in a RecyclerView
 * hosted by a dialog fragment. Row 0 always shows the mode's title, and bindRow builds every later
 * row from the mode's fields in one of two layouts. When the transmitter has more than one bank,
 * or is the P456_36 model, each address field is split into a bank row and a button row through
 * the paired getBankLabel and getBankValue, whose index schemes must stay in step. Otherwise each
 * field gets a single row labelled by getFieldLabel. getItemCount applies the same banked test, so
 * the row count matches what bindRow can fill.
 */
package pl.pelvovik.extafreenew.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.nortara.model.config.ConfigMode;
import pl.nortara.model.config.ConfigModeType;
import pl.nortara.model.config.TimeSecondsField;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.transmitter.RemoteTransmitter;

import pl.pelvovik.extafreenew.R;

import unnamed.TimeFormatUtils;

/**
 * This is a raw adapter, so onBindViewHolder receives the base holder type and casts it back to
 * the nested ViewHolder.
 */
public class DeviceAssignedTransmitterConfigurationAdapter extends RecyclerView.Adapter {
    /**
     * Provides the context for inflation and the resources for every label; Fragment.getResources
     * needs the fragment to be attached, so rows can only be created and bound while it is.
     */
    public DialogFragment fragment;
    /**
     * Its model, bank count and button count choose between the banked and plain layouts and the
     * per-model variants.
     */
    public RemoteTransmitter transmitter;

    /**
     * Its type picks the wording, and its fields array holds the stored values in display order,
     * read by index on every bind; getItemCount derives the row count from the array's length.
     */
    public ConfigMode configMode;

    /**
     * Only references are kept, and labels and values are read from them again on each bind, so
     * later changes to the mode or transmitter appear the next time rows are bound.
     */
    public DeviceAssignedTransmitterConfigurationAdapter(DialogFragment fragment, ConfigMode configMode, RemoteTransmitter transmitter) {
        this.fragment = fragment;
        this.configMode = configMode;
        this.transmitter = transmitter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflating with a null parent means the item root's own layout_ attributes from XML are
        // not applied to the returned view.
        View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.device_transmiter_config_list_item, null, false);

        return new ViewHolder(v);
    }

    /**
     * Produces the text for row 0 with one string resource per mode type; any type not listed here
     * yields an empty string.
     */
    public final String getTitle() {
        switch (configMode.getType()) {
            case ONE_BUTTON:
                return fragment.getResources().getString(R.string.radio_one_button);
            case TWO_BUTTON:
                return fragment.getResources().getString(R.string.radio_two_buttons);
            case ENABLE_DISABLE:
                return fragment.getResources().getString(R.string.radio_enable);
            case BISTABLE:
                return fragment.getResources().getString(R.string.radio_bistable);
            case MONOSTABLE:
                return fragment.getResources().getString(R.string.radio_monostable);
            case TIME:
                return fragment.getResources().getString(R.string.transmitter_type_time);
            case COMFORT:
                return fragment.getResources().getString(R.string.transmitter_type_confort);
            case DELAY_TIME:
                return fragment.getResources().getString(R.string.transmitter_type_delay);
            case SINGLE_PULSE:
                return fragment.getResources().getString(R.string.pulse_signal);
            case CENTRAL:
                return fragment.getResources().getString(R.string.radio_central);
            case LOCAL:
                return fragment.getResources().getString(R.string.radio_local);
            // The SLR variants reuse the plain one-button and two-button titles.
            case ONE_BUTTON_SLR:
                return fragment.getResources().getString(R.string.radio_one_button);
            case TWO_BUTTON_SLR:
                return fragment.getResources().getString(R.string.radio_two_buttons);
            case LOM_MODE:
                return fragment.getResources().getString(R.string.supply_connect_mode);
            case RETRIGGERABLE:
                return fragment.getResources().getString(R.string.radio_retriggerable);
            case SFP_TWO_BUTTONS:
                return fragment.getResources().getString(R.string.sfp_mode);
            case RCW_MODE:
                return fragment.getResources().getString(R.string.rcw_mode);
            default:
                return "";
        }
    }

    /**
     * Gives the label for field index i in the plain, unbanked layout, where i is the row position
     * minus one. Single-address modes ignore i; the other modes select by index and mostly return
     * an empty string past their last field.
     */
    public final String getFieldLabel(int i) {
        switch (configMode.getType()) {
            case ONE_BUTTON:
                return fragment.getResources().getString(R.string.radio_times);
            case TWO_BUTTON:
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_up_address);
                } else {
                    return fragment.getResources().getString(R.string.radio_down_address);
                }
            case ENABLE_DISABLE:
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_up_address);
                } else {
                    return fragment.getResources().getString(R.string.radio_down_address);
                }
            case BISTABLE:
                return fragment.getResources().getString(R.string.radio_address);
            case MONOSTABLE:
                return fragment.getResources().getString(R.string.radio_address);
            case TIME:
                // In the plain layout TIME has two addresses followed by a third field, and no
                // label beyond index 2.
                switch (i) {
                    case 0:
                        return fragment.getResources().getString(R.string.radio_up_address);
                    case 1:
                        return fragment.getResources().getString(R.string.radio_down_address);
                    case 2:
                        return fragment.getResources().getString(R.string.using_in_stair);
                    default:
                        return "";
                }
            case DELAY_TIME:
                switch (i) {
                    case 0:
                        return fragment.getResources().getString(R.string.radio_address);
                    case 1:
                        return fragment.getResources().getString(R.string.text_relays_busy);
                    default:
                        return "";
                }
            case COMFORT:
                switch (i) {
                    case 0:
                        return fragment.getResources().getString(R.string.radio_back_key);
                    case 1:
                        return fragment.getResources().getString(R.string.radio_next_key);
                    case 2:
                        return fragment.getResources().getString(R.string.radio_up_key);
                    case 3:
                        return fragment.getResources().getString(R.string.radio_down_key);
                    default:
                        // For COMFORT, index 4 and above returns the LOM_description text rather
                        // than an empty string.
                        return fragment.getResources().getString(R.string.LOM_description);
                }
            case SINGLE_PULSE:
                return fragment.getResources().getString(R.string.radio_times);
            case CENTRAL:
                if (i == 0) {
                    // CENTRAL and LOCAL use two numeric resource ids directly, and the same two
                    // ids appear again in getBankLabel for these modes, so a change to one place
                    // must be made in the other as well.
                    return fragment.getResources().getString(2132017723);
                } else {
                    return fragment.getResources().getString(2132017718);
                }
            case LOCAL:
                if (i == 0) {
                    return fragment.getResources().getString(2132017723);
                } else {
                    return fragment.getResources().getString(2132017718);
                }
            case ONE_BUTTON_SLR:
                switch (i) {
                    case 0:
                        return fragment.getResources().getString(R.string.radio_times);
                    case 1:
                        return fragment.getResources().getString(R.string.slr_mode);
                    default:
                        return "";
                }
            case TWO_BUTTON_SLR:
                switch (i) {
                    case 0:
                        return fragment.getResources().getString(R.string.radio_up_address);
                    case 1:
                        return fragment.getResources().getString(R.string.radio_down_address);
                    case 2:
                        return fragment.getResources().getString(R.string.slr_mode);
                    default:
                        return "";
                }
            case RETRIGGERABLE:
                return fragment.getResources().getString(R.string.radio_address);
            case LOM_MODE:
                return fragment.getResources().getString(R.string.LOM_description);
            case SFP_TWO_BUTTONS:
                // In the plain SFP layout the three fields are labelled bank number, address and
                // mode, in that order.
                switch (i) {
                    case 0:
                        return fragment.getResources().getString(R.string.radio_bank_number);
                    case 1:
                        return fragment.getResources().getString(R.string.radio_address);
                    case 2:
                        return fragment.getResources().getString(R.string.slr_mode);
                    default:
                        return "";
                }
            default:
                return "";
        }
    }

    /**
     * Gives the label for banked row index i, the row position minus one. Each address field takes
     * two consecutive indices, first the bank number and then the button. For TWO_BUTTON, 0 is the
     * bank, 1 the up address, 2 the bank, 3 the down address and 4 the third field. These
     * positions must match getBankValue for the same mode.
     */
    public final String getBankLabel(int i) {
        switch (configMode.getType()) {
            case ONE_BUTTON:
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else {
                    return fragment.getResources().getString(R.string.radio_times);
                }
            case TWO_BUTTON:
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 1) {
                    return fragment.getResources().getString(R.string.radio_up_address);
                } else if (i == 2) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 3) {
                    return fragment.getResources().getString(R.string.radio_down_address);
                } else if (i == 4) {
                    return fragment.getResources().getString(R.string.using_in_stair);
                } else return "";
            case ENABLE_DISABLE:
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 1) {
                    return fragment.getResources().getString(R.string.radio_up_address);
                } else if (i == 2) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 3) {
                    return fragment.getResources().getString(R.string.radio_down_address);
                } else if (i == 4) {
                    return fragment.getResources().getString(R.string.using_in_stair);
                } else return "";
            case BISTABLE:
            // These three single-address modes share one layout: index 0 is the bank, and any
            // other index is the address.
            case MONOSTABLE:
            case RETRIGGERABLE: {
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else {
                    return fragment.getResources().getString(R.string.radio_address);
                }
            }
            case TIME:
                // The RNK22_T variant has one address followed by one more field, so only indices
                // 0 to 2 exist; any other index breaks out of the switch to the empty string at
                // the end of the method.
                if (transmitter.getModel() == DeviceModel.RNK22_T) {
                    if (i == 0) {
                        return fragment.getResources().getString(R.string.radio_bank_number);
                    } else if (i == 1) {
                        return fragment.getResources().getString(R.string.radio_times);
                    } else if (i == 2) {
                        return fragment.getResources().getString(R.string.using_in_stair);
                    }
                    break;
                }

                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 1) {
                    return fragment.getResources().getString(R.string.radio_up_address);
                } else if (i == 2) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 3) {
                    return fragment.getResources().getString(R.string.radio_down_address);
                } else if (i == 4) {
                    return fragment.getResources().getString(R.string.using_in_stair);
                } else return "";
            case DELAY_TIME:
                // The RNK22_T variant of DELAY_TIME has a bank, an address and the relay-busy
                // field, and any other index breaks out to the final empty string.
                if (transmitter.getModel() == DeviceModel.RNK22_T) {
                    if (i == 0) {
                        return fragment.getResources().getString(R.string.radio_bank_number);
                    } else if (i == 1) {
                        return fragment.getResources().getString(R.string.text_relays_busy);
                    }
                    break;
                }
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 1) {
                    return fragment.getResources().getString(R.string.radio_address);
                } else if (i == 2) {
                    return fragment.getResources().getString(R.string.text_relays_busy);
                } else return "";
            // COMFORT has four addresses, so it uses eight indices made of alternating bank and
            // key rows.
            case COMFORT:
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 1) {
                    return fragment.getResources().getString(R.string.radio_back_key);
                } else if (i == 2) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 3) {
                    return fragment.getResources().getString(R.string.radio_next_key);
                } else if (i == 4) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 5) {
                    return fragment.getResources().getString(R.string.radio_up_key);
                } else if (i == 6) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 7) {
                    return fragment.getResources().getString(R.string.radio_down_key);
                } else return "";
            case SINGLE_PULSE:
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else {
                    return fragment.getResources().getString(R.string.radio_address);
                }
            case CENTRAL:
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 1) {
                    return fragment.getResources().getString(2132017723);
                } else if (i == 2) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 3) {
                    return fragment.getResources().getString(2132017718);
                } else if (i == 4) {
                    return fragment.getResources().getString(R.string.using_in_stair);
                } else return "";
            case LOCAL:
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 1) {
                    return fragment.getResources().getString(2132017723);
                } else if (i == 2) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 3) {
                    return fragment.getResources().getString(2132017718);
                } else if (i == 4) {
                    return fragment.getResources().getString(R.string.using_in_stair);
                } else return "";
            // ONE_BUTTON_SLR has one bank and address pair, followed by the mode field at index 2.
            case ONE_BUTTON_SLR:
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 1) {
                    return fragment.getResources().getString(R.string.radio_times);
                } else if (i == 2) {
                    return fragment.getResources().getString(R.string.slr_mode);
                }
                return "";
            case TWO_BUTTON_SLR:
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 1) {
                    return fragment.getResources().getString(R.string.radio_up_address);
                } else if (i == 2) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 3) {
                    return fragment.getResources().getString(R.string.radio_down_address);
                } else if (i == 4) {
                    return fragment.getResources().getString(R.string.slr_mode);
                } else return "";
            case SFP_TWO_BUTTONS:
                if (i == 0) {
                    return fragment.getResources().getString(R.string.radio_bank_number);
                } else if (i == 1) {
                    return fragment.getResources().getString(R.string.radio_address);
                } else if (i == 2) {
                    return fragment.getResources().getString(R.string.slr_mode);
                } else return "";

            default:
                return "";
        }
        // This line is reached only through the two RNK22_T breaks above.
        return "";
    }

    // Splits each stored address into a bank number and the button within that bank; -300 marks an absent field.
    public final String getBankValue(int i, int buttonsCount) {


        // A count of zero would make the divisions below produce infinity or NaN, so it falls back
        // to six buttons per bank; any other count is used as given.
        int buttonsPerBank = buttonsCount;
        if (buttonsPerBank == 0)
            buttonsPerBank = 6;


        // Values are parsed from their text form, so each one must print as a plain integer or
        // parseInt throws. They are held as doubles so the division below is not truncated before
        // ceil is applied.
        double field1 = Integer.parseInt(configMode.getFields()[0].getValue().toString());
        // For TIME with exactly two fields, the second field is not split into a bank and button,
        // and a mode with a single field also gets the -300 marker.
        double field2 = (configMode.getType() == ConfigModeType.TIME && configMode.getFields().length == 2 ? -300 : configMode.getFields().length >= 2 ? Integer.parseInt(configMode.getFields()[1].getValue().toString()) : -300);

        // Only COMFORT reads the third and fourth fields, so a COMFORT mode needs at least four
        // fields or the array indexing throws.
        double field3 = (configMode.getType() == ConfigModeType.COMFORT ? Integer.parseInt(configMode.getFields()[2].getValue().toString()) : -300);
        double field4 = (configMode.getType() == ConfigModeType.COMFORT ? Integer.parseInt(configMode.getFields()[3].getValue().toString()) : -300);

        // The bank is a 1-based group number. With six buttons per bank, address 14 gives
        // ceil(14/6) = 3 and address 12 gives ceil(2.0) = 2; the -300 marker gives -50.
        int bank1 = (int) Math.ceil(field1 / buttonsPerBank);
        int bank2 = (int) Math.ceil(field2 / buttonsPerBank);
        int bank3 = (int) Math.ceil(field3 / buttonsPerBank);
        int bank4 = (int) Math.ceil(field4 / buttonsPerBank);

        // The button is the 1-based position inside its bank: 14 - (3 - 1) * 6 = 2 and 12 - (2 -
        // 1) * 6 = 6, so buttons run from 1 to buttonsPerBank. The -300 marker gives -300 + 306 =
        // 6.
        int button1 = (int) field1 - ((bank1 - 1) * buttonsPerBank);
        int button2 = (int) field2 - ((bank2 - 1) * buttonsPerBank);
        int button3 = (int) field3 - ((bank3 - 1) * buttonsPerBank);
        int button4 = (int) field4 - ((bank4 - 1) * buttonsPerBank);
        // These calls only log the intermediate values at info level under the transmitter tag and
        // do not change the result.
        Log.i("transmitter", String.format("bank1 = ceil(%s / 6) = %s", field1, Math.ceil(field1 / 6)));
        Log.i("transmitter", String.format("bank2 = ceil(%s / 6) = %s", field2, Math.ceil(field2 / 6)));
        Log.i("transmitter", String.format("bank3 = ceil(%s / 6) = %s", field3, Math.ceil(field3 / 6)));
        Log.i("transmitter", String.format("bank4 = ceil(%s / 6) = %s", field4, Math.ceil(field4 / 6)));

        Log.i("transmitter", String.format("button1 = 6 - ((36 - %s) %% 6) = %d", field1, button1));
        Log.i("transmitter", String.format("button2 = 6 - ((36 - %s) %% 6) = %d", field2, button2));
        Log.i("transmitter", String.format("button3 = 6 - ((36 - %s) %% 6) = %d", field3, button3));
        Log.i("transmitter", String.format("button4 = 6 - ((36 - %s) %% 6) = %d", field4, button4));


        // Index i follows the same positions that getBankLabel uses for each mode.
        switch (configMode.getType()) {
            case LOM_MODE:
            case ONE_BUTTON:
            case BISTABLE:
            case MONOSTABLE: {
                // In the single-address modes, index 0 is the bank and any other index is the
                // button.
                if (i == 0) {
                    return String.valueOf(bank1);
                } else {
                    return String.valueOf(button1);
                }
            }
            case TWO_BUTTON:
            case ENABLE_DISABLE: {
                if (i == 0) {
                    return String.valueOf(bank1);
                } else if (i == 1) {
                    return String.valueOf(button1);
                } else if (i == 2) {
                    return String.valueOf(bank2);
                } else if (i == 3) {
                    return String.valueOf(button2);
                } else if (i == 4) {
                    // Index 4 maps to fields[2], the third field, which is shown unformatted.
                    return configMode.getFields()[i - 2].getValue().toString();
                } else return "";
            }
            case TIME: {

                if (transmitter.getModel() == DeviceModel.RNK22_T) {
                    if (i == 0) {
                        return String.valueOf(bank1);
                    } else if (i == 1) {
                        return String.valueOf(button1);
                    } else if (i == 2) {
                        // RNK22_T has only one address, so index 2 is fields[1], shown
                        // unformatted.
                        return configMode.getFields()[i - 1].getValue().toString();
                    }
                    return "";
                } else {
                    if (i == 0) {
                        return String.valueOf(bank1);
                    } else if (i == 1) {
                        return String.valueOf(button1);
                    } else if (i == 2) {
                        return String.valueOf(bank2);
                    } else if (i == 3) {
                        return String.valueOf(button2);
                    } else if (i == 4) {
                        // Index 4 is fields[2], parsed as an integer and formatted as a duration.
                        return TimeFormatUtils.formatDuration(Integer.parseInt(configMode.getFields()[i - 2].getValue().toString()));
                    } else
                        return "";
                }
            }
            case SINGLE_PULSE: {
                if (i == 0) {
                    return String.valueOf(bank1);
                } else {
                    return String.valueOf(button1);
                }
            }
            case DELAY_TIME: {
                if (transmitter.getModel() == DeviceModel.RNK22_T) {
                    if (i == 0) {
                        return String.valueOf(bank1);
                    } else if (i == 1) {
                        return String.valueOf(button1);
                    } else if (i == 2) {
                        return configMode.getFields()[i - 1].getValue().toString();
                    }
                    return "";
                } else {
                    if (i == 0) {
                        return String.valueOf(bank1);
                    } else if (i == 1) {
                        return String.valueOf(button1);
                    } else if (i == 2) {
                        // DELAY_TIME on other models formats fields[1] as a duration.
                        return TimeFormatUtils.formatDuration(Integer.parseInt(configMode.getFields()[i - 1].getValue().toString()));
                    } else
                        return "";
                }
            }
            // The four addresses appear as bank and button pairs at indices 0 to 7, in field
            // order.
            case COMFORT: {
                if (i == 0) {
                    return String.valueOf(bank1);
                } else if (i == 1) {
                    return String.valueOf(button1);
                } else if (i == 2) {
                    return String.valueOf(bank2);
                } else if (i == 3) {
                    return String.valueOf(button2);
                } else if (i == 4) {
                    return String.valueOf(bank3);
                } else if (i == 5) {
                    return String.valueOf(button3);
                } else if (i == 6) {
                    return String.valueOf(bank4);
                } else if (i == 7) {
                    return String.valueOf(button4);
                } else return "";
            }
            // CENTRAL and LOCAL use the TWO_BUTTON layout: two address pairs, then the third field
            // shown unformatted.
            case CENTRAL:
            case LOCAL:
                if (i == 0) {
                    return String.valueOf(bank1);
                } else if (i == 1) {
                    return String.valueOf(button1);
                } else if (i == 2) {
                    return String.valueOf(bank2);
                } else if (i == 3) {
                    return String.valueOf(button2);
                } else if (i == 4) {
                    return configMode.getFields()[i - 2].getValue().toString();
                } else return "";
            case ONE_BUTTON_SLR: {
                if (i == 0) {
                    return String.valueOf(bank1);
                } else if (i == 1) {
                    return String.valueOf(button1);
                } else if (i == 2) {
                    // The mode code in fields[1] is turned into text by getFieldValueName.
                    return getFieldValueName(i - 1);
                }
                return "";
            }

            case SFP_TWO_BUTTONS: {
                if (i == 0) {
                    return String.valueOf(bank1);
                } else if (i == 1) {
                    // The button is the first of a run of consecutive buttons. Button 3 shows "3 ↑
                    // , 4 ↓", and the P606 adds a middle button: "3 ↑ , 4 ◼ , 5 ↓".
                    if (transmitter.getModel() == DeviceModel.P606)
                        return button1 + " ↑ , " + (button1 + 1) + " ◼ , " + (button1 + 2) + " ↓";
                    else
                        return button1 + " ↑ , " + (button1 + 1) + " ↓";
                } else if (i == 2) {
                    return getFieldValueName(i - 1);
                }
                return "";
            }

            case TWO_BUTTON_SLR: {
                if (i == 0) {
                    return String.valueOf(bank1);
                } else if (i == 1) {
                    return String.valueOf(button1);
                } else if (i == 2) {
                    return String.valueOf(bank2);
                } else if (i == 3) {
                    return String.valueOf(button2);
                } else if (i == 4) {
                    // For TWO_BUTTON_SLR the mode code is the third field, fields[2].
                    return getFieldValueName(i - 2);
                }
                return "";
            }
            default: {
                return "";
            }
        }
    }


    /**
     * Maps the integer code stored in field i to a string resource; codes other than 1, 3, 4 and 5
     * give an empty string.
     */
    public final String getFieldValueName(int i) {
        // Casting the Object value to int unboxes it as an Integer, so any other stored type
        // throws ClassCastException.
        switch ((int) configMode.getFields()[i].getValue()) {
            case 1:
                return fragment.getResources().getString(R.string.radio_enable);
            case 3:
                return fragment.getResources().getString(R.string.yes);
            case 4:
                return fragment.getResources().getString(R.string.temperature);
            case 5:
                return fragment.getResources().getString(R.string.brightness);
            default:
                return "";
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        // Every holder comes from onCreateViewHolder, so this cast always succeeds.
        bindRow((ViewHolder) holder, p);
    }

    /**
     * Binds row position i; field rows use i - 1 either as the index into the fields array or as
     * the position in the banked scheme.
     */
    public void bindRow(ViewHolder holder, int i) {
        // The title row gives label and value equal weight, a cast that requires both views to sit
        // in a LinearLayout; only the value text is set for this row.
        if (i == 0) {

            ((LinearLayout.LayoutParams) holder.mLabel.getLayoutParams()).weight = 1;
            ((LinearLayout.LayoutParams) holder.mValue.getLayoutParams()).weight = 1;
            holder.mValue.setText(getTitle());
        } else {
            // In the plain layout a time field is shown as a duration, and the length check keeps
            // i - 1 inside the array. The banked test reads as (more than one bank) or P456_36,
            // because && binds tighter than ||; a null bank count is treated as unbanked.
            if (configMode.getFields().length > i - 1 && configMode.getFields()[i - 1] instanceof TimeSecondsField && !(transmitter.getBanksCount() != null && transmitter.getBanksCount() > 1 || transmitter.getModel() == DeviceModel.P456_36)) {
                // The value is cast to int seconds for the formatter, and the label uses the same
                // field index.
                holder.mValue.setText(TimeFormatUtils.formatDuration((int) configMode.getFields()[i - 1].getValue()));
                holder.mLabel.setText(getFieldLabel(i - 1));
            } else if (transmitter.getBanksCount() != null && transmitter.getBanksCount() > 1 || transmitter.getModel() == DeviceModel.P456_36) {
                // The transmitter's button count is passed through, where 0 means six buttons per
                // bank.
                holder.mValue.setText(getBankValue(i - 1, transmitter.getButtonsCount()));
                holder.mLabel.setText(getBankLabel(i - 1));
            } else {
                // These special cases apply only to the last row, where the fields length equals
                // i, so only the final field of the SLR, LOM and SFP modes gets custom text.
                if (configMode.getFields().length == i && (configMode.getType() == ConfigModeType.TWO_BUTTON_SLR
                        || configMode.getType() == ConfigModeType.ONE_BUTTON_SLR)) {

                    holder.mValue.setText(getFieldValueName(i - 1));
                    holder.mLabel.setText(getFieldLabel(i - 1));
                } else if (configMode.getFields().length == i && configMode.getType() == ConfigModeType.LOM_MODE) {
                    // The last LOM field is shown as its unformatted value.
                    holder.mValue.setText(configMode.getFields()[i - 1].getValue().toString());
                    holder.mLabel.setText(getFieldLabel(i - 1));
                } else if (configMode.getFields().length == i && configMode.getType() == ConfigModeType.SFP_TWO_BUTTONS) {
                    // Shows the stored value as the first of two consecutive buttons, so 5 becomes
                    // "5 ↑ , 6 ↓"; the P601 adds a third, giving "5 ↑ , 6 ◼ , 7 ↓".
                    String result = (int) configMode.getFields()[i - 1].getValue() + " ↑ , " + ((int) configMode.getFields()[i - 1].getValue() + 1) + " ↓";
                    if (transmitter.getModel() == DeviceModel.P601) {
                        result = (int) configMode.getFields()[i - 1].getValue() + " ↑ , " + ((int) configMode.getFields()[i - 1].getValue() + 1)
                                + " ◼ , " + ((int) configMode.getFields()[i - 1].getValue() + 2) + " ↓";
                    }
                    holder.mValue.setText(result);
                    holder.mLabel.setText(getFieldLabel(i));
                } else {

                    // Every other plain row shows the field's toString next to its getFieldLabel
                    // text.
                    holder.mValue.setText(configMode.getFields()[i - 1].getValue().toString());
                    holder.mLabel.setText(getFieldLabel(i - 1));
                }
            }

        }
    }

    @Override
    public int getItemCount() {

        // This must use the same banked test as bindRow. It gives two rows per field plus the
        // title, minus one for TIME; TIME on the RNK22_T with two fields gives 2 * 2 + 1 - 1 = 4
        // rows: the title, the bank, the button and the field at index 2.
        if (transmitter.getBanksCount() != null && transmitter.getBanksCount() > 1 || transmitter.getModel() == DeviceModel.P456_36)
            return configMode.getFields().length * 2 + 1 + (configMode.getType() == ConfigModeType.TIME ? -1 : 0);
        // An unbanked RCW21 shows only the title row.
        if (transmitter.getModel() == DeviceModel.RCW21)
            return 1;
        // The plain layout has one row per field plus the title row, so even an empty fields array
        // gives one row.
        return configMode.getFields().length + 1;
    }

    /**
     * ButterKnife.bind finds the matching binding class, which fills these two package-visible
     * fields from R.id.label and R.id.value; both stay null until that call.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label)
        TextView mLabel;
        @BindView(R.id.value)
        TextView mValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
