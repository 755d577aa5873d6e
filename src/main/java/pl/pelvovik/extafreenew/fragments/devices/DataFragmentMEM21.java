/*
 * Shows live data for an energy meter: a summary of power, energy, price and last reset, above a
 * pager with one tab per phase. The meter arrives in the arguments under "rog_event_arg";
 * onCreateView draws the summary from it and builds the tabs. While the fragment is visible it
 * polls every 5 seconds: scheduleNextRefresh posts refreshIfVisible, which calls
 * requestDeviceData, whose callback replaces energyMeter, rebuilds the tabs, redraws the summary
 * and schedules the next poll. The paused and resumePending flags, set by the lifecycle and
 * visibility callbacks, decide whether a queued poll sends a request.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.device.jsonpojo.PhaseJSON;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.sensor.EnergyMeter;
import pl.pelvovik.extafreenew.R;

import unnamed.JsonMapper;
import unnamed.TabPagerAdapter;
import unnamed.TaskStack;
import unnamed.TimeFormatUtils;

public class DataFragmentMEM21 extends Fragment {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.viewPagerTab)
    SmartTabLayout mViewPagerTab;

    @BindView(R.id.mPV_total_energy)
    TextView mTotalEnergy;
    @BindView(R.id.mPV_total_energy_pv)
    TextView mTotalEnergyPV;
    @BindView(R.id.mManualEnergy)
    TextView mManualEnergy;
    @BindView(R.id.mManualEnergyPV)
    TextView mManualEnergyPV;
    @BindView(R.id.mPrice)
    TextView mPrice;
    @BindView(R.id.mPricePV)
    TextView mPricePV;

    @BindView(R.id.mLastReset)
    TextView mLastReset;
    @BindView(R.id.mLastResetPV)
    TextView mLastResetPV;

    @BindView(R.id.mPriceRow)
    LinearLayout mPriceLayout;
    @BindView(R.id.mPriceRowPV)
    LinearLayout mPriceLayoutPV;
    @BindView(R.id.mProductionSum)
    LinearLayout mProductionLayout;

    @BindView(R.id.mConsumptionSum)
    LinearLayout mConsumptionLayout;

    @BindView(R.id.mSelectedParamsTitle)
    TextView mSelectedPhaseTitle;
    @BindView(R.id.mGlobalParamsTitle)
    TextView mGlobalParametrsTitle;
    @BindView(R.id.mGlobalParamsTitlePV)
    TextView mGlobalParametrsTitlePV;
    @BindView(R.id.mGlobalParamsSumValuePV)
    TextView mGlobalParametrsSumPV;
    @BindView(R.id.mGlobalParamsSumValue)
    TextView mGlobalParametrsSum;


    /**
     * Replaced on every scheduleNextRefresh; the no-argument constructor ties it to the looper of
     * the thread that schedules the poll.
     */
    public Handler handler;
    public Runnable refreshTask;

    /**
     * Phase tab to select again after setupViewPager replaces the adapter.
     */
    public int currentPage;
    /**
     * Latest meter snapshot; the summary and every phase tab are built from it.
     */
    public EnergyMeter energyMeter;

    /**
     * While set, a queued poll sends no request, and since only the response schedules the next
     * poll, the chain stops there.
     */
    public boolean paused = false;
    /**
     * Set by onPause only when polling was running, so onResume restarts it; it stays false if the
     * fragment was already hidden before pausing.
     */
    public boolean resumePending = false;
    public TabPagerAdapter pagerAdapter;

    public DataFragmentMEM21(){}

    /**
     * On success this swaps in the fresh meter, rebuilds the tabs on the current page and redraws
     * the summary. onFailure still schedules the next poll, so a failed request does not end
     * polling.
     */
    private void requestDeviceData() {
        List<Device> deviceParams = new ArrayList<>();
        deviceParams.add(energyMeter);

        // The request carries a one-element list holding the current meter.
        DeviceManager.getSelectedDevice(deviceParams, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onFailure(pl.nortara.command.Error error) {
                System.out.println("FAIL!");
                scheduleNextRefresh();
            }

            @Override
            public void onSuccess(List phases) {
                String response = phases.toString();
                try {
                    // Only the first returned element is used; a failed cast or a view error below
                    // is caught and logged with the raw response text, and the next poll is still
                    // scheduled afterwards.
                    energyMeter = (EnergyMeter) phases.get(0);
                    System.out.println("!!!!!!" + energyMeter.toString());
                    // The selected tab is saved first because setupViewPager installs a new
                    // adapter and then restores currentPage.
                    currentPage = mViewPager.getCurrentItem();
                    setupViewPager();
                    updateSummaryViews();

                } catch (Throwable t) {
                    Log.e("FragmentMEM21", "Could not parse JSON: \"" + response + "\"");
                }

                System.out.println("Succes!");
                scheduleNextRefresh();
            }

        });
    }

    public final void refreshIfVisible() {
        // Skipping the request here also skips scheduling, so polling stays stopped until
        // scheduleNextRefresh is called again.
        if (!paused) {
            requestDeviceData();
        }
    }

    public final void scheduleNextRefresh() {
        // Removes everything queued on the previous handler so polls from earlier calls do not
        // pile up.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler();
        refreshTask = () -> refreshIfVisible();
        // The next request runs 5000 ms after this call.
        handler.postDelayed(refreshTask, 5000);
    }

    /**
     * Adds each phase's active power to full_active_power when positive and to available_power
     * when zero or negative; for phases of 1200, -300 and 50 W this gives 1250 and -300, shown as
     * "1 250 W" and, after Math.abs, "300 W".
     */
    public final void updateSummaryViews(){
            int full_active_power = 0;
            int available_power = 0;
            for(String phases: energyMeter.getPhaseDataList()){
                PhaseJSON phase = new JsonMapper().fromJson(phases, PhaseJSON.class);
                int temp = phase.getActive_power();
                if(temp > 0){
                    full_active_power += temp;
                } else {
                    available_power += temp;
                }
            }
            // Digits are grouped by the default locale; turning commas into spaces makes 12345
            // read "12 345 W" only where that separator is a comma.
            String stringPower1 = String.format("%,d", full_active_power).replace(",", " ") + " W";
            String stringPower2 = String.format("%,d", Math.abs(available_power)).replace(",", " ") + " W";

            // Pixels per dp; pager heights below are dp values rounded to pixels, so 332 dp at
            // density 2.0 gives (int)(664 + 0.5) = 664 px and 475 dp at 1.5 gives (int)(712.5 +
            // 0.5) = 713 px.
            float scale = getContext().getResources().getDisplayMetrics().density;
            // The channel state picks which summary sections are visible; the pager is 332 dp tall
            // with one section and 475 dp with both.
            switch (energyMeter.getChannel_state()) {
                // production only
                case 1:
                    mViewPager.getLayoutParams().height = (int) (332 * scale + 0.5f);
                    mViewPager.requestLayout();

                    mGlobalParametrsSumPV.setText(stringPower2);
                    mProductionLayout.setVisibility(View.VISIBLE);
                    mConsumptionLayout.setVisibility(View.GONE);

                    mTotalEnergyPV.setText(String.format("%.2f", energyMeter.getTotalEnergyPV()) + " kWh");
                    mTotalEnergyPV.setTypeface(null, Typeface.BOLD);
                    mManualEnergyPV.setText(String.format("%.2f", energyMeter.getManualEnergyPV()) + " kWh");

                    // A total price of -2 hides the price row instead of printing a value.
                    if (energyMeter.getTotalPricePV() != -2) {
                        mPriceLayoutPV.setVisibility(View.VISIBLE);
                        String currency = energyMeter.getStringCurrencyPV();
                        Float price = energyMeter.getTotalPricePV();
                        mPricePV.setText(String.format("%.2f", price) + currency);
                    } else {
                        mPriceLayoutPV.setVisibility(View.GONE);
                    }

                    // Fills the string resource with the formatted UTC sync time and the formatted
                    // duration from getResetLastSyncPV, cast to int.
                    String resetPVDate = String.format(getString(R.string.can_in_text_reset_date_time), TimeFormatUtils.formatUtcDateTime(energyMeter.getResetSyncTimePV()), TimeFormatUtils.formatDuration((int) energyMeter.getResetLastSyncPV()));

                    mLastResetPV.setText(resetPVDate);
                    break;
                // production and consumption
                case 2:
                    mViewPager.getLayoutParams().height = (int) (475 * scale + 0.5f);
                    mViewPager.requestLayout();

                    mGlobalParametrsSumPV.setText(stringPower2);
                    mGlobalParametrsSum.setText(stringPower1);
                    mProductionLayout.setVisibility(View.VISIBLE);
                    mConsumptionLayout.setVisibility(View.VISIBLE);

                    mTotalEnergy.setText(String.format("%.2f", energyMeter.getTotalEnergy()) + " kWh");
                    mTotalEnergy.setTypeface(null, Typeface.BOLD);
                    mManualEnergy.setText(String.format("%.2f", energyMeter.getManualEnergy()) + " kWh");
                    mTotalEnergyPV.setText(String.format("%.2f", energyMeter.getTotalEnergyPV()) + " kWh");
                    mTotalEnergyPV.setTypeface(null, Typeface.BOLD);
                    mManualEnergyPV.setText(String.format("%.2f", energyMeter.getManualEnergyPV()) + " kWh");

                    if (energyMeter.getTotalPrice() != -2) {
                        mPriceLayout.setVisibility(View.VISIBLE);
                        String currency = energyMeter.getStringCurrency();
                        Float price = energyMeter.getTotalPrice();
                        mPrice.setText(String.format("%.2f", price) + currency);
                    } else {
                        mPriceLayout.setVisibility(View.GONE);
                    }

                    String resetDate1 = String.format(getString(R.string.can_in_text_reset_date_time), TimeFormatUtils.formatUtcDateTime(energyMeter.getResetSyncTime()), TimeFormatUtils.formatDuration((int) energyMeter.getResetLastSync()));

                    mLastReset.setText(resetDate1);

                    // Both price rows are checked separately, so one side can show a price while
                    // the other hides it.
                    if (energyMeter.getTotalPricePV() != -2) {
                        mPriceLayoutPV.setVisibility(View.VISIBLE);
                        String currency = energyMeter.getStringCurrencyPV();
                        Float price = energyMeter.getTotalPricePV();
                        mPricePV.setText(String.format("%.2f", price) + currency);
                    } else {
                        mPriceLayoutPV.setVisibility(View.GONE);
                    }

                    String resetDate1PV = String.format(getString(R.string.can_in_text_reset_date_time), TimeFormatUtils.formatUtcDateTime(energyMeter.getResetSyncTimePV()), TimeFormatUtils.formatDuration((int) energyMeter.getResetLastSyncPV()));

                    mLastResetPV.setText(resetDate1PV);
                    break;
                // any other state: consumption only
                default:
                    mViewPager.getLayoutParams().height = (int) (332 * scale + 0.5f);
                    mViewPager.requestLayout();

                    mGlobalParametrsSum.setText(stringPower1);
                    mProductionLayout.setVisibility(View.GONE);
                    mConsumptionLayout.setVisibility(View.VISIBLE);

                    mTotalEnergy.setText(String.format("%.2f", energyMeter.getTotalEnergy()) + " kWh");
                    mTotalEnergy.setTypeface(null, Typeface.BOLD);
                    mManualEnergy.setText(String.format("%.2f", energyMeter.getManualEnergy()) + " kWh");

                    if (energyMeter.getTotalPrice() != -2) {
                        mPriceLayout.setVisibility(View.VISIBLE);
                        String currency = energyMeter.getStringCurrency();
                        Float price = energyMeter.getTotalPrice();
                        mPrice.setText(String.format("%.2f", price) + currency);
                    } else {
                        mPriceLayout.setVisibility(View.GONE);
                    }

                    String resetDate = String.format(getString(R.string.can_in_text_reset_date_time), TimeFormatUtils.formatUtcDateTime(energyMeter.getResetSyncTime()), TimeFormatUtils.formatDuration((int) energyMeter.getResetLastSync()));

                    mLastReset.setText(resetDate);
                    break;
            }

    }
    /**
     * Rebuilds all three phase tabs from the current energyMeter; this runs after each successful
     * poll and on configuration changes, not only once.
     */
    public void setupViewPager() {
        TaskStack.Builder builder = TaskStack.create(getContext());
        int phaseNumber = 0;
        for (int i = 0; i < 3; i++) {
            Bundle extras = new Bundle();
            extras.putSerializable("mem_event_arg",  energyMeter);
            // The index is stored before the increment below, so the tabs carry indices 0, 1, 2
            // and labels ending in 1, 2, 3.
            extras.putInt("int_mem_event_arg", phaseNumber);

            builder.addFromTextWithExtras(getString(R.string.fragment_device_detail_phase_fragment_label) + " " + (++phaseNumber), DevicesParameterCardMEM.class, extras);
        }
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), builder.build());
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(pagerAdapter);
        mViewPagerTab.setViewPager(mViewPager);
        // Selects the saved phase without a scroll animation.
        mViewPager.setCurrentItem(currentPage, false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        // Keeps the selected phase across the rebuild.
        currentPage = mViewPager.getCurrentItem();
        setupViewPager();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mem21, container, false);
        ButterKnife.bind(this, view);

        // Without arguments energyMeter stays null, the summary is not drawn and the tabs receive
        // null.
        if (getArguments() != null) {
            energyMeter = (EnergyMeter) getArguments().getSerializable("rog_event_arg");
            updateSummaryViews();
        }

        // A new view always starts on the first phase tab.
        currentPage = 0;
        setupViewPager();
        return view;
    }

    @Override
    public void onPause(){
        super.onPause();
        // Records whether polling was running, so onResume restarts it only in that case.
        resumePending = !paused;
        paused = true;
        if (handler != null) {
            // Drops the queued poll; the paused flag also makes any poll that still runs send
            // nothing.
            handler.removeCallbacks(refreshTask);
        }
        currentPage = mViewPager.getCurrentItem();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Restarts polling only when onPause stopped an active one.
        if (resumePending) {
            paused = false;
            scheduleNextRefresh();
        }
        Log.e("DataFragment", "on Resume FRAGMENT!");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible starts polling; becoming hidden only sets paused, so the next queued
        // poll sends nothing and the chain ends.
        if (isVisibleToUser) {
            scheduleNextRefresh();
            paused = false;
        } else {
            paused = true;
        }
    }
}
