/*
 * Shows the clock settings of one device as swipeable pages under a tab strip. onCreateView
 * inflates the pager layout, binds the views, and reads from the arguments either a receiver or a
 * logical function with its temperature config. It then builds the pager adapter from those values
 * and calls setupTabs. setupTabs installs the adapter, gives each tab the adapter's custom view
 * and recolours those views as the selection changes. The bound views and the adapter field must
 * be set before setupTabs runs.
 */
package pl.pelvovik.extafreenew.fragments.clock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.logical.json.temperature.TemperatureJson;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.clock.ClockSettingActivity;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.ColorHelper;
import unnamed.ClockSettingPagerAdapter;

public class ClockSettingFragment extends BaseFragment {

    //<editor-fold desc="declared object">
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    /**
     * Set only from the arguments in onCreateView. When it is set, logicalFunction and
     * temperatureJson stay null, and the reverse holds as well.
     */
    public RGT01Receiver receiver;
    public LogicalFunction logicalFunction;
    public TemperatureJson temperatureJson;
    public ClockSettingPagerAdapter pagerAdapter;
    //</editor-fold>

    public ClockSettingFragment() {
    }

    /**
     * Writes only argSensor, so a fragment made here always takes the receiver branch of
     * onCreateView, even when the receiver passed in is null.
     */
    public static ClockSettingFragment newInstance(RGT01Receiver receiver) {
        ClockSettingFragment fragment = new ClockSettingFragment();

        Bundle args = new Bundle();
        args.putSerializable(ClockSettingActivity.argSensor, receiver);
        fragment.setArguments(args);

        return fragment;
    }

    public final void setupTabs() {
        // Keeps one page on each side of the current page alive while swiping.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, so the custom views can only be attached after this
        // call.
        mTabLayout.setupWithViewPager(mViewPager);

        // Each view returned by getTabView must hold children with the ids title and icon, because
        // the listener casts and recolours them without a null check.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout
                    .getTabAt(i)
                    .setCustomView(pagerAdapter.getTabView(i));
        }

        // Recolour the custom tab view as the tab selection changes
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab g) {
                ((TextView) g.getCustomView().findViewById(R.id.title)).setTextColor(ColorHelper.getColor(getContext(),R.color.white));
                ((ImageView) g.getCustomView().findViewById(R.id.icon)).setImageDrawable(ColorHelper.getDrawable(getContext(),R.drawable.ic_clock_white));
            }

            @Override
            public void onTabSelected(TabLayout.Tab g) {
                ((TextView) g.getCustomView().findViewById(R.id.title)).setTextColor(ColorHelper.getColor(getContext(),R.color.white));
                ((ImageView) g.getCustomView().findViewById(R.id.icon)).setImageDrawable(ColorHelper.getDrawable(getContext(),R.drawable.ic_clock_white));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab g) {
                ((TextView) g.getCustomView().findViewById(R.id.title)).setTextColor(ColorHelper.getColor(getContext(),R.color.white_smoke));
                ((ImageView) g.getCustomView().findViewById(R.id.icon)).setImageDrawable(ColorHelper.getDrawable(getContext(),R.drawable.ic_clock_grey));
            }
        });

        // After setupWithViewPager tab 0 is normally already current, so select() reports a
        // reselect, and onTabReselected paints it white like a fresh selection.
        mTabLayout.getTabAt(0).select();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pager, container, false);
        // Binding must come first because setupTabs reads mViewPager and mTabLayout.
        ButterKnife.bind(this, view);

        // The logical branch is taken when the bundle holds argLogical instead of argSensor, and
        // argLogicalConfig is then read alongside it. With no arguments, all three fields stay
        // null and reach the adapter as null.
        if (getArguments() != null) {
            if (getArguments().containsKey(ClockSettingActivity.argSensor)) {
                receiver = (RGT01Receiver) getArguments().getSerializable(ClockSettingActivity.argSensor);
            }
            else if (getArguments().containsKey(ClockSettingActivity.argLogical)) {
                logicalFunction = (LogicalFunction) getArguments().getSerializable(ClockSettingActivity.argLogical);
                temperatureJson = (TemperatureJson) getArguments().getSerializable(ClockSettingActivity.argLogicalConfig);
            }
        }

        // Pages are placed in the child fragment manager, so they live inside this fragment. The
        // adapter must exist before setupTabs, which installs it.
        pagerAdapter = new ClockSettingPagerAdapter(getContext(), receiver, logicalFunction, temperatureJson, getChildFragmentManager());
        setupTabs();
        return view;
    }
}
