/*
 * Shows the user's home cards as swipeable tabs, one page per card, with the card marked main
 * selected first. With no cards it shows a single placeholder page instead. onCreateView binds the
 * views, registers for event-bus events, sets up a first pager, starts the card loader and calls
 * refreshCards, which runs again on every resume. refreshCards rebuilds the pager only when the
 * cards' string form differs from the last one shown, dropping the old pages first. It also
 * restarts the activity when night mode changed since the view was created.
 */
package pl.pelvovik.extafreenew.fragments.desktop;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.home.Card;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.house.HouseActivity;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.fragments.house.HouseElementsFragment;

import unnamed.AppSettings;
import unnamed.BadgeUpdateEvent;
import unnamed.CardLoader;
import unnamed.CardsEvent;
import unnamed.EmptyDesktopFragment;
import de.greenrobot.event.EventBus;
import unnamed.TabPagerAdapter;
import unnamed.TaskStack;

/**
 * Fragment wyświetlający dashboard użytkownika.
 * Nie wykorzystuje Grid Layout.
 */
public class DesktopFragment extends BaseFragment {


    @BindView(R.id.container_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.container_view_pager_tab)
    SmartTabLayout mViewPagerTab;

    /**
     * Rebuilt on each pager refresh. Its count also sets the off-screen page limit.
     */
    public TabPagerAdapter pagerAdapter;

    /**
     * Tab list builder; replaced whenever the pager is rebuilt and consumed by build when the
     * adapter is made.
     */
    public TaskStack.Builder pagerItems;


    public CardLoader cardLoader;


    @BindView(R.id.desktop_main_content)
    ConstraintLayout constraintLayout;

    /**
     * Tab index to show. It is recomputed from the main card on each rebuild, saved from the pager
     * in onPause, and reused by the placeholder pager.
     */
    public int selectedPosition;

    /**
     * Night mode captured in onCreateView; refreshCards compares against it to detect a theme
     * switch.
     */
    public int nightMode;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Celowo pomija zapis stanu fragmentu.
    }


    /**
     * Marks the desktop item checked in whichever of the bottom bar and side rail exists after
     * setupNavigation.
     */
    public void selectHomeMenuItem() {
        setupNavigation();
        if (bottomNavigationView != null) {
            bottomNavigationView.getMenu().findItem(R.id.fragmentDesktop).setChecked(true);
        }
        if (navigationRailView != null) {
            navigationRailView.getMenu().findItem(R.id.fragmentDesktop).setChecked(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads orientation from the activity's resources rather than newConfig. Landscape shows
        // the left navigation and portrait hides it.
        setLeftNavigationVisible(requireActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Zamienia teksty wszystkich tabów na dwuliniowe, bez wymuszania wielkich liter.
     */
    public final void shrinkTabTexts(View v) {

        // Recurses through nested groups so tab titles inside custom tab layouts are reached. A
        // view that is not a group is left alone. Each TextView is set to wrap-content width and
        // relaid out.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (child instanceof TextView) {
                    TextView tv = (TextView) child;
                    tv.setMaxLines(2);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setAllCaps(false);
                    ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    child.requestLayout();
                } else {
                    shrinkTabTexts(child);
                }
            }
        }
    }

    /**
     * Fills the pager from the cards already in app settings. It uses the builder that
     * onCreateView seeded with a placeholder page, so that page comes before the card pages.
     */
    public void setupPager() {
        int index = 0;
        if (AppSettings.getInstance().getHome() != null) {
            if (AppSettings.getInstance().getHome().getCards() != null) {
                for (Card card : AppSettings.getInstance().getHome().getCards()) {
                    // If several cards are marked main, the last one wins. With none marked,
                    // selectedPosition keeps its earlier value.
                    if (card.isMainCard())
                        selectedPosition = index;
                    Bundle bundle = new Bundle();
                    bundle.putString(HouseActivity.EXTRA_CARD_NAME, card.getName());
                    bundle.putSerializable(HouseActivity.EXTRA_CARD, card);
                    bundle.putBoolean("started_from_desktop", true);
                    pagerItems.addFromTextWithExtras(card.getName(), HouseElementsFragment.class, bundle);
                    index++;
                }
                // When position 0 is selected, the first card is marked main; for example, three
                // cards with none marked select and mark the first. The catch only logs, leaving
                // the selection unchanged.
                if (selectedPosition == 0 && AppSettings.getInstance().getHome().getCards().size() > 0) {
                    try {
                        AppSettings.getInstance().getHome().getCards().get(selectedPosition).setMain(true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), pagerItems.build());
        // A limit equal to the page count keeps every card page alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setAdapter(pagerAdapter);
        mViewPagerTab.setViewPager(mViewPager);
        shrinkTabTexts(mViewPagerTab);
        mViewPager.setCurrentItem(selectedPosition, false);
    }

    /**
     * String form of the card list last placed in the pager. A refresh with equal text skips the
     * rebuild, and null forces the next one.
     */
    public String lastCardsSnapshot = null;

    /**
     * Takes the shown pages out of the pager and the fragment manager. The pager adapter finds its
     * pages by position, so a new adapter would otherwise show the old card at the same position.
     */
    private void dropPages() {
        List<Fragment> pages = new ArrayList<>(getChildFragmentManager().getFragments());
        mViewPager.setAdapter(null);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment page : pages) {
            transaction.remove(page);
        }
        // Runs the removals immediately, even after state is saved, so they finish before the
        // caller attaches the new adapter.
        transaction.commitNowAllowingStateLoss();
    }

    public final void refreshCards() {
        // A night-mode change restarts the activity with the same intent and no animation. The
        // rest of this method still runs on this instance.
        if (nightMode != AppCompatDelegate.getDefaultNightMode()) {
            Intent intent = getActivity().getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            getActivity().finish();
            startActivity(intent);
        }

        if (AppSettings.getInstance().getHome() != null) {
            if (AppSettings.getInstance().getHome().getCards() != null) {
                if (AppSettings.getInstance().getHome().getCards().size() != 0) {
                    // For example, if the cards print the same as last time, a resume changes
                    // nothing here; any change in their text rebuilds all pages.
                    if (lastCardsSnapshot == null || !lastCardsSnapshot.equals(AppSettings.getInstance().getHome().getCards().toString())) {
                        lastCardsSnapshot = AppSettings.getInstance().getHome().getCards().toString();
                        mViewPagerTab.setVisibility(View.VISIBLE);
                        constraintLayout.setVisibility(View.VISIBLE);
                        // Unlike the builder from onCreateView, this one starts empty, so only
                        // card pages appear.
                        pagerItems = TaskStack.create(getContext());
                        int index = 0;
                        // Reset before scanning so a main card that moved or vanished does not
                        // leave a stale index.
                        selectedPosition = 0;
                        for (Card card : AppSettings.getInstance().getHome().getCards()) {
                            if (card.isMainCard())
                                selectedPosition = index;
                            Bundle bundle = new Bundle();
                            bundle.putString(HouseActivity.EXTRA_CARD_NAME, card.getName());
                            bundle.putSerializable(HouseActivity.EXTRA_CARD, card);
                            bundle.putBoolean("started_from_desktop", true);
                            pagerItems.addFromTextWithExtras(card.getName(), HouseElementsFragment.class, bundle);
                            index++;
                        }
                        if (selectedPosition == 0 && AppSettings.getInstance().getHome().getCards().size() > 0) {
                            try {
                                AppSettings.getInstance().getHome().getCards().get(selectedPosition).setMain(true);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Order matters: old pages go first, then the adapter is built and set,
                        // and setViewPager follows setAdapter so the tabs read the new titles.
                        dropPages();
                        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), pagerItems.build());
                        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
                        mViewPager.setAdapter(pagerAdapter);
                        mViewPager.setCurrentItem(selectedPosition, false);
                        mViewPagerTab.setViewPager(mViewPager);
                        shrinkTabTexts(mViewPagerTab);
                    }
                    // A non-empty card list always returns here, whether or not a rebuild
                    // happened.
                    return;
                }
            }
        }

        // Null, missing or empty cards fall through to one placeholder page with the tabs hidden.
        // This path rebuilds every time and clears the snapshot, so cards that appear later always
        // trigger a rebuild.
        pagerItems = TaskStack.create(getContext()).addFromText(getResources().getString(R.string.desktop), EmptyDesktopFragment.class);
        dropPages();
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), pagerItems.build());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(selectedPosition, false);
        constraintLayout.setVisibility(View.GONE);
        mViewPagerTab.setVisibility(View.GONE);
        lastCardsSnapshot = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.r_fragment_desktop, null, false);

        ButterKnife.bind(this, v);

        // Registered here and unregistered in onDestroyView, so events stop while the view is
        // gone but the fragment still exists.
        EventBus.getDefault().register(this);

        selectHomeMenuItem();

        // Captured before the first refreshCards, so that call finds no night-mode change.
        nightMode = AppCompatDelegate.getDefaultNightMode();
        selectedPosition = 0;
        // Placeholder page first; setupPager appends any cards already known.
        pagerItems = TaskStack.create(getContext()).addFromText(getResources().getString(R.string.desktop), EmptyDesktopFragment.class);

        setupPager();
        cardLoader = new CardLoader();
        // refreshCards runs right after with whatever cards app settings hold now, without waiting
        // for this load.
        cardLoader.load(getChildFragmentManager(),this);

        refreshCards();

        return v;
    }

    /**
     * Called by the event bus for each CardsEvent; it starts another load rather than rebuilding
     * the pager directly.
     */
    public void onEvent(CardsEvent cardsEvent) {

        cardLoader.load(getChildFragmentManager(),this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {

        super.onPause();
        // Saved so the placeholder path in refreshCards restores the same tab index.
        selectedPosition = mViewPager.getCurrentItem();

    }

    @Override
    public void onResume() {

        super.onResume();

        // Each resume re-checks night mode and cards; the snapshot keeps an unchanged card list
        // from being rebuilt.
        refreshCards();
    }

    /**
     * Badge events only refresh the menu badges and leave the pager untouched.
     */
    public void onEvent(BadgeUpdateEvent event) {
        updateMenuBadges();
    }


}
