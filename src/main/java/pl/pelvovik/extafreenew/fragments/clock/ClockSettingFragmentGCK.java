/*
 * Shows the clock settings of one receiver as swipeable pages under a tab strip. onCreateView
 * inflates the shared pager layout, binds the views, reads the receiver from the arguments and
 * builds the pager adapter with no logical function or config. setupTabs then installs the adapter
 * and the adapter's custom tab views, and recolours those views as the selection changes. Binding
 * and the adapter must be ready before setupTabs runs.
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

import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.clock.ClockSettingActivityGCK;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.ColorHelper;
import unnamed.ClockSettingPagerAdapter;

public class ClockSettingFragmentGCK extends BaseFragment {

    //<editor-fold desc="View">
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    //</editor-fold>

    public GCK01Receiver receiver;
    public ClockSettingPagerAdapter pagerAdapter;

    public ClockSettingFragmentGCK() {

    }

    /**
     * Stores the receiver under argSensor, the key onCreateView reads back.
     */
    public static ClockSettingFragmentGCK newInstance(GCK01Receiver receiver) {

        ClockSettingFragmentGCK fragment = new ClockSettingFragmentGCK();

        Bundle args = new Bundle();
        args.putSerializable(ClockSettingActivityGCK.argSensor, receiver);
        fragment.setArguments(args);

        return fragment;
    }

    private void setupTabs() {

        // Keeps one neighbouring page on each side alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Runs after setupWithViewPager has created the tabs. Each custom view needs children with
        // the ids title and icon for the listener's casts.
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

        // Selecting tab 0 while it is already current fires onTabReselected, which colours it
        // white like a new selection.
        mTabLayout.getTabAt(0).select();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pager, container, false);
        ButterKnife.bind(this, view);

        // There is no containsKey check here, so a bundle without argSensor yields null, and that
        // null reaches the adapter just as it does when there are no arguments.
        if (getArguments() != null) {
            receiver = (GCK01Receiver)
                    getArguments().getSerializable(ClockSettingActivityGCK.argSensor);
        }

        // Only the receiver is given, and the logical function and temperature config slots are
        // null. The pages go into the child fragment manager.
        pagerAdapter = new ClockSettingPagerAdapter(getContext(), receiver, null, null, getChildFragmentManager());

        setupTabs();

        return view;
    }
}
