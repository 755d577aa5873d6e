/*
 * Shows the devices screen as a ViewPager of child fragments, with a SmartTabLayout strip above
 * it. The set of tabs depends on the app name string and on whether the settings grant full
 * access. onCreateView binds the views, marks the devices entry checked in whichever navigation
 * views exist, and then calls setupPages. setupPages builds a TaskStack, wraps it in the
 * TabPagerAdapter kept in pagerAdapter, and wires the tab strip to the pager. The fragment stays
 * on the default EventBus from onCreate until onDestroy, so a posted MenuBadgeEvent reaches
 * onEvent, which refreshes the menu badges.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import de.greenrobot.event.EventBus;
import unnamed.TabAdapter;
import unnamed.AutomationsFragment;
import unnamed.TaskStack;
import unnamed.MenuBadgeEvent;
import unnamed.DeviceActionsFragment;
import unnamed.ScenesFragment;
import unnamed.DeviceListFragment2;
import unnamed.TabPagerAdapter;
import unnamed.AppSettings2;

public class DevicesMainFragment extends BaseFragment {

    /**
     * Bound views are filled by ButterKnife.bind in onCreateView and are null before that, so
     * selectPage and setupPages need the view to exist.
     */
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.viewpagertab)
    SmartTabLayout mViewPagerTab;

    /**
     * Set only in setupPages, so calling notifyAdapter before onCreateView throws
     * NullPointerException.
     */
    public TabAdapter pagerAdapter;

    // Keep tab titles on a single line, ellipsized and not capitalized
    private void limitTextLines(View v) {
        // Walks the tab strip depth first and styles every TextView found at any depth. A root
        // that is itself a TextView, not a ViewGroup, is left untouched, and views that are
        // neither are skipped.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int q = 0; q < vg.getChildCount(); q++) {
                View child = vg.getChildAt(q);
                if (child instanceof TextView) {
                    ((TextView) child).setMaxLines(1);
                    ((TextView) child).setEllipsize(TextUtils.TruncateAt.END);
                    ((TextView) child).setAllCaps(false);
                } else {
                    limitTextLines(child);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is read from the activity's resources rather than from newConfig. Landscape
        // shows the left navigation, and any other orientation hides it.
        boolean isLandscape = requireActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        setLeftNavigationVisible(isLandscape);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This call comes before super.onCreate. Its counterpart, EventBus.getDefault().unregister(this), runs in
        // onDestroy after super.onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_devices, container, false);
        ButterKnife.bind(this, view);
        selectNavigationItem();
        setupPages();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void selectPage(int index) {
        // Scrolls smoothly to the page. setupPages also uses this as the tab click listener, so
        // index is the clicked tab's position.
        mViewPager.setCurrentItem(index, true);
    }

    public void notifyAdapter() {
        pagerAdapter.notifyDataSetChanged();
    }

    public void selectNavigationItem() {
        // setupNavigation runs first so the navigation fields can be tested. Either may be null,
        // so each is checked on its own, and both get checked when both exist.
        setupNavigation();
        if (bottomNavigationView != null) {
            // findItem returns null if the menu lacks fragmentDevices, so the setChecked call
            // below relies on the menu containing that item.
            MenuItem item = bottomNavigationView.getMenu().findItem(R.id.fragmentDevices);
            item.setChecked(true);
        }
        if (navigationRailView != null) {
            MenuItem item = navigationRailView.getMenu().findItem(R.id.fragmentDevices);
            item.setChecked(true);
        }
    }

    public void setupPages() {
        TaskStack taskStack;

        String brandName = ExtaFreeApp.getAppContext().getApplicationContext().getString(R.string.app_name);

        // The localized app name picks one of four tab sets. Under this name with full access the
        // tabs are hub, devices, scenes and automations (4); without full access they are hub,
        // scenes and automations (3). Under any other name with full access they are hub, devices
        // and scenes (3); without it they are hub and scenes (2). The devices tab needs full
        // access, and the automations tab appears only under this name.
        if (brandName.equals("Exta Life")) {

            if(AppSettings2.getInstance().hasFullAccess()) {

                taskStack = TaskStack.create(getContext())
                        .addFromText(getString(R.string.activities_tabbar_hub_label), DeviceActionsFragment.class)
                        .addFromText(getString(R.string.activities_tabbar_devices_label), DeviceListFragment2.class)
                        .addFromText(getString(R.string.activities_tabbar_scene_label), ScenesFragment.class)
                        .addFromText(getString(R.string.activities_tabbar_automations), AutomationsFragment.class)
                        .build();
            }else{
                taskStack = TaskStack.create(getContext())
                        .addFromText(getString(R.string.activities_tabbar_hub_label), DeviceActionsFragment.class)
                        .addFromText(getString(R.string.activities_tabbar_scene_label), ScenesFragment.class)
                        .addFromText(getString(R.string.activities_tabbar_automations), AutomationsFragment.class)
                        .build();
            }
        } else {
            if(AppSettings2.getInstance().hasFullAccess()) {
                taskStack = TaskStack.create(getContext())
                        .addFromText(getString(R.string.activities_tabbar_hub_label), DeviceActionsFragment.class)
                        .addFromText(getString(R.string.activities_tabbar_devices_label), DeviceListFragment2.class)
                        .addFromText(getString(R.string.activities_tabbar_scene_label), ScenesFragment.class)
                        .build();
            }else{

                taskStack = TaskStack.create(getContext())
                        .addFromText(getString(R.string.activities_tabbar_hub_label), DeviceActionsFragment.class)
                        .addFromText(getString(R.string.activities_tabbar_scene_label), ScenesFragment.class)
                        .build();
            }
        }

        // An offscreen limit equal to the page count keeps every page alive. With 4 tabs the limit
        // is 4, so switching tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(taskStack.size());
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), taskStack);
        // The field is typed as TabAdapter, so it is cast back for setAdapter.
        mViewPager.setAdapter((TabPagerAdapter) pagerAdapter);

        // The strip builds its tabs from the pager's adapter, so it must come after setAdapter.
        // limitTextLines then runs once the tab TextViews exist.
        mViewPagerTab.setViewPager(mViewPager);

        limitTextLines(mViewPagerTab);

        mViewPagerTab.setOnTabClickListener(this::selectPage);
    }

    /**
     * greenrobot EventBus delivers posted MenuBadgeEvents to this onEvent method while the
     * fragment is registered.
     */
    public void onEvent(MenuBadgeEvent event) {
        updateMenuBadges();
    }
}
