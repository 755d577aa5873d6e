/*
 * Sets the fourteen bound fields of DevicesParameterCardMEM from the inflated view and clears them
 * all on unbind. The fragment extends plain Fragment, so this binding implements Unbinder directly
 * and has no base binding to call, either in the constructor or in unbind.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.pelvovik.extafreenew.R;

public class DevicesParameterCardMEM_ViewBinding implements Unbinder {
  public DevicesParameterCardMEM target;

  public DevicesParameterCardMEM_ViewBinding(DevicesParameterCardMEM target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, with the quoted
    // description naming the field in the message. The layout therefore must contain all fourteen
    // views.
    target.mTextVoltage = Utils.findRequiredViewAsType(source, R.id.text_voltage, "field 'mTextVoltage'", TextView.class);
    target.mTextCurrent = Utils.findRequiredViewAsType(source, R.id.text_current, "field 'mTextCurrent'", TextView.class);
    target.mTextActivePower = Utils.findRequiredViewAsType(source, R.id.text_active_power, "field 'mTextActivePower'", TextView.class);
    target.mTextReactivePower = Utils.findRequiredViewAsType(source, R.id.text_reactive_power, "field 'mTextReactivePower'", TextView.class);
    target.mTextApparentPower = Utils.findRequiredViewAsType(source, R.id.text_apparent_power, "field 'mTextApparentPower'", TextView.class);
    target.mTextFrequency = Utils.findRequiredViewAsType(source, R.id.text_frequency, "field 'mTextFrequency'", TextView.class);
    target.mTextPowerFactor = Utils.findRequiredViewAsType(source, R.id.text_power_factor, "field 'mTextPowerFactor'", TextView.class);
    target.mTextPhaseShift = Utils.findRequiredViewAsType(source, R.id.text_phase_shift, "field 'mTextPhaseShift'", TextView.class);
    // These two title containers are LinearLayouts, and the other twelve fields are TextViews.
    target.mTitleProductionLayout = Utils.findRequiredViewAsType(source, R.id.title_production_layout, "field 'mTitleProductionLayout'", LinearLayout.class);
    target.mTitleConsumptionLayout = Utils.findRequiredViewAsType(source, R.id.title_consumption_layout, "field 'mTitleConsumptionLayout'", LinearLayout.class);
    target.mTextActiveEnergy = Utils.findRequiredViewAsType(source, R.id.text_active_energy, "field 'mTextActiveEnergy'", TextView.class);
    target.mTextReactiveEnergy = Utils.findRequiredViewAsType(source, R.id.text_reactive_energy, "field 'mTextReactiveEnergy'", TextView.class);
    target.mTextActiveEnergyProduction = Utils.findRequiredViewAsType(source, R.id.text_active_energy_production, "field 'mTextActiveEnergyProduction'", TextView.class);
    target.mTextReactiveEnergyProduction = Utils.findRequiredViewAsType(source, R.id.text_reactive_energy_production, "field 'mTextReactiveEnergyProduction'", TextView.class);
  }

  @Override
  public void unbind() {
    DevicesParameterCardMEM target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer holds the views. Code that reads them
    // afterwards, such as showPhaseValues, would throw NullPointerException.
    target.mTextVoltage = null;
    target.mTextCurrent = null;
    target.mTextActivePower = null;
    target.mTextReactivePower = null;
    target.mTextApparentPower = null;
    target.mTextFrequency = null;
    target.mTextPowerFactor = null;
    target.mTextPhaseShift = null;
    target.mTitleProductionLayout = null;
    target.mTitleConsumptionLayout = null;
    target.mTextActiveEnergy = null;
    target.mTextReactiveEnergy = null;
    target.mTextActiveEnergyProduction = null;
    target.mTextReactiveEnergyProduction = null;
  }
}
