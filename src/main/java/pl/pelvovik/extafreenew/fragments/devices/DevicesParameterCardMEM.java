/*
 * Shows the measurements of one phase of an energy meter. The arguments carry a serialized
 * EnergyMeter and a phase index. onCreateView parses the JSON string at that index of the meter's
 * phase data list into a PhaseJSON, and showPhaseValues writes each value with its unit. The
 * channel state decides whether the energy rows show consumption, production or both.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.device.jsonpojo.PhaseJSON;
import pl.nortara.model.device.sensor.EnergyMeter;
import pl.pelvovik.extafreenew.R;

import unnamed.JsonMapper;

public class DevicesParameterCardMEM extends Fragment {

    public EnergyMeter energyMeter;
    public PhaseJSON phaseData;
    /**
     * Read with getInt, so an absent key gives 0, the first phase.
     */
    public Integer phaseIndex;
    public List items;

    @BindView(R.id.text_voltage)
    TextView mTextVoltage;
    @BindView(R.id.text_current)
    TextView mTextCurrent;
    @BindView(R.id.text_active_power)
    TextView mTextActivePower;
    @BindView(R.id.text_reactive_power)
    TextView mTextReactivePower;
    @BindView(R.id.text_apparent_power)
    TextView mTextApparentPower;
    @BindView(R.id.text_frequency)
    TextView mTextFrequency;
    @BindView(R.id.text_power_factor)
    TextView mTextPowerFactor;
    @BindView(R.id.text_phase_shift)
    TextView mTextPhaseShift;
    @BindView(R.id.title_production_layout)
    LinearLayout mTitleProductionLayout;
    @BindView(R.id.title_consumption_layout)
    LinearLayout mTitleConsumptionLayout;
    @BindView(R.id.text_active_energy)
    TextView mTextActiveEnergy;
    @BindView(R.id.text_reactive_energy)
    TextView mTextReactiveEnergy;
    @BindView(R.id.text_active_energy_production)
    TextView mTextActiveEnergyProduction;
    @BindView(R.id.text_reactive_energy_production)
    TextView mTextReactiveEnergyProduction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.devices_parameter_card_mem, container, false);
        ButterKnife.bind(this, root);

        if (getArguments() != null) {
            // De serialization
            energyMeter = (EnergyMeter) getArguments().getSerializable("mem_event_arg");
            phaseIndex = getArguments().getInt("int_mem_event_arg");
            // The index must lie within the phase data list. The element is cast to String and
            // parsed as JSON, and a missing meter argument throws here.
            phaseData = (PhaseJSON) new JsonMapper().fromJson((String) energyMeter.getPhaseDataList().get(phaseIndex), PhaseJSON.class);
            showPhaseValues();
        }
        return root;
    }

    private void showPhaseValues(){
        mTextVoltage.setText(phaseData.getVoltage() + " V");
        mTextCurrent.setText(phaseData.getCurrent() + " A");
        mTextActivePower.setText(phaseData.getActive_power() + " W");
        mTextReactivePower.setText(phaseData.getReactive_power() + " var");
        mTextApparentPower.setText(phaseData.getApparent_power() + " VA");
        mTextFrequency.setText(phaseData.getFrequency() + " Hz");
        // The power factor is shown without a unit, and the concatenation with an empty string
        // only turns it into text.
        mTextPowerFactor.setText(phaseData.getPower_factor() + "");
        mTextPhaseShift.setText(phaseData.getPhase_shift() + " °");

        // State 0 shows consumption values and state 1 production values in the same two rows,
        // with both title layouts hidden. State 2 shows both titles and fills all four energy
        // rows. Any other state falls back to consumption. Outside state 2 the production text
        // views are left unset.
        switch(energyMeter.getChannel_state()) {
            case 0: //CONSUMPTION
                // %.2f rounds to two decimals using the default locale, so 3.14159 becomes 3.14,
                // with a comma instead of the point in some locales.
                mTextActiveEnergy.setText(String.format("%.2f", phaseData.getPhase_energy()) + " kWh");
                mTextReactiveEnergy.setText(String.format("%.2f", phaseData.getReactive_energy()) + " kvarh");
                mTitleProductionLayout.setVisibility(View.GONE);
                mTitleConsumptionLayout.setVisibility(View.GONE);
                break;
            case 1: //PRODUCTION
                mTextActiveEnergy.setText(String.format("%.2f", phaseData.getPhase_energyPV()) + " kWh");
                mTextReactiveEnergy.setText(String.format("%.2f", phaseData.getPv_reactive_energy()) + " kvarh");
                mTitleProductionLayout.setVisibility(View.GONE);
                mTitleConsumptionLayout.setVisibility(View.GONE);
                break;
            case 2: //COPROD
                mTitleProductionLayout.setVisibility(View.VISIBLE);
                mTitleConsumptionLayout.setVisibility(View.VISIBLE);
                mTextActiveEnergy.setText(String.format("%.2f", phaseData.getPhase_energy()) + " kWh");
                mTextReactiveEnergy.setText(String.format("%.2f", phaseData.getReactive_energy()) + " kvarh");
                mTextActiveEnergyProduction.setText(String.format("%.2f", phaseData.getPhase_energyPV()) + " kWh");
                mTextReactiveEnergyProduction.setText(String.format("%.2f", phaseData.getPv_reactive_energy()) + " kvarh");
                break;
            default:
                // Unknown
                mTextActiveEnergy.setText(String.format("%.2f", phaseData.getPhase_energy()) + " kWh");
                mTextReactiveEnergy.setText(String.format("%.2f", phaseData.getReactive_energy()) + " kvarh");
                mTitleProductionLayout.setVisibility(View.GONE);
                mTitleConsumptionLayout.setVisibility(View.GONE);
                break;
        }
    }
}
