/*
 * Connects DataFragmentMEM21 to its layout: the constructor finds each annotated view by id inside
 * the inflated view and writes it into the matching fragment field, and unbind sets those fields
 * back to null. ButterKnife.bind in the fragment's onCreateView creates this object, so the fields
 * hold views from that call until unbind. Unlike the DataAnalysis binding it has no base binding,
 * so unbind has nothing further to release.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import pl.pelvovik.extafreenew.R;

public class DataFragmentMEM21_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can reach the fragment; null once unbound, which is how a repeated unbind is
     * detected.
     */
    public DataFragmentMEM21 target;


    public DataFragmentMEM21_ViewBinding(DataFragmentMEM21 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the view or the view has another
        // class, and the description string names the field in that error, so a layout change
        // fails at bind time rather than later.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mViewPagerTab = Utils.findRequiredViewAsType(source, R.id.viewPagerTab, "field 'mViewPagerTab'", SmartTabLayout.class);

        target.mTotalEnergy = Utils.findRequiredViewAsType(source, R.id.mPV_total_energy, "field 'mTotalEnergy'", TextView.class);
        target.mTotalEnergyPV = Utils.findRequiredViewAsType(source, R.id.mPV_total_energy_pv, "field 'mTotalEnergyPV'", TextView.class);

        target.mManualEnergy = Utils.findRequiredViewAsType(source, R.id.mManualEnergy, "field 'mManualEnergy'", TextView.class);
        target.mManualEnergyPV = Utils.findRequiredViewAsType(source, R.id.mManualEnergyPV, "field 'mManualEnergyPV'", TextView.class);

        target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
        target.mPricePV = Utils.findRequiredViewAsType(source, R.id.mPricePV, "field 'mPricePV'", TextView.class);

        target.mLastReset = Utils.findRequiredViewAsType(source, R.id.mLastReset, "field 'mLastReset'", TextView.class);
        target.mLastResetPV = Utils.findRequiredViewAsType(source, R.id.mLastResetPV, "field 'mLastResetPV'", TextView.class);

        target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.mPriceRow, "field 'mPriceLayout'", LinearLayout.class);
        target.mPriceLayoutPV = Utils.findRequiredViewAsType(source, R.id.mPriceRowPV, "field 'mPriceLayoutPV'", LinearLayout.class);

        target.mProductionLayout = Utils.findRequiredViewAsType(source, R.id.mProductionSum, "field 'mProductionLayout'", LinearLayout.class);
        target.mConsumptionLayout = Utils.findRequiredViewAsType(source, R.id.mConsumptionSum, "field 'mConsumptionLayout'", LinearLayout.class);

        // The title views and the two sum views are bound the same way as the rest;
        // updateSummaryViews writes the power totals into the two sum views.
        target.mSelectedPhaseTitle = Utils.findRequiredViewAsType(source, R.id.mSelectedParamsTitle, "field 'mSelectedPhaseTitle'", TextView.class);
        target.mGlobalParametrsTitle = Utils.findRequiredViewAsType(source, R.id.mGlobalParamsTitle, "field 'mGlobalParametrsTitle'", TextView.class);
        target.mGlobalParametrsTitlePV = Utils.findRequiredViewAsType(source, R.id.mGlobalParamsTitlePV, "field 'mGlobalParametrsTitlePV'", TextView.class);
        target.mGlobalParametrsSumPV = Utils.findRequiredViewAsType(source, R.id.mGlobalParamsSumValuePV, "field 'mGlobalParametrsSumPV'", TextView.class);
        target.mGlobalParametrsSum = Utils.findRequiredViewAsType(source, R.id.mGlobalParamsSumValue, "field 'mGlobalParametrsSum'", TextView.class);
    }

    @Override
    public void unbind() {
        DataFragmentMEM21 target = this.target;
        // A second unbind call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same 19 fields the constructor set, so the fragment no longer references
        // views from a layout that is gone; the fragment code must not touch them after this.
        target.mViewPager = null;
        target.mViewPagerTab = null;
        target.mTotalEnergy = null;
        target.mTotalEnergyPV = null;
        target.mManualEnergy = null;
        target.mManualEnergyPV = null;
        target.mPrice = null;
        target.mPricePV = null;
        target.mLastReset = null;
        target.mLastResetPV = null;
        target.mPriceLayout = null;
        target.mPriceLayoutPV = null;
        target.mProductionLayout = null;
        target.mConsumptionLayout = null;
        target.mSelectedPhaseTitle = null;
        target.mGlobalParametrsTitle = null;
        target.mGlobalParametrsTitlePV = null;
        target.mGlobalParametrsSumPV = null;
        target.mGlobalParametrsSum = null;
    }
}
