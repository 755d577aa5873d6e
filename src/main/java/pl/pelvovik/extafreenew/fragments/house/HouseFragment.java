/*
 * Lists house categories as cards in a RecyclerView that supports swiping and drag reordering, and
 * acts as the HouseView for a HousePresenterImpl. The presenter loads cards on view creation and
 * on pull-to-refresh, then calls back into setCards, updateCard, removeCard and the dialog
 * methods. The cards list is the same object the adapter displays, so every change edits it in
 * place and then notifies the adapter. Views are injected by HouseFragment_ViewBinding.
 */
package pl.pelvovik.extafreenew.fragments.house;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.home.Card;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.adapters.HouseCategoryListAdapter;
import pl.pelvovik.extafreenew.dialogs.AddHouseCategoryDialog;
import pl.pelvovik.extafreenew.dialogs.ConfirmationDialog;
import pl.pelvovik.extafreenew.dialogs.EditNameDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import pl.pelvovik.extafreenew.dialogs.HouseCategoryChangeIconDialog;
import pl.pelvovik.extafreenew.dialogs.HouseCategoryOptionsDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.utils.ViewUtils;

import unnamed.AppSettings2;
import unnamed.HousePresenter;
import unnamed.HousePresenterImpl;
import unnamed.HouseView;
import unnamed.ItemSpacing;

public class HouseFragment extends BaseFragment implements HouseView {

    @BindView(R.id.houses_recycler)
    RecyclerView mHouseCategories;

    @BindView(R.id.houses_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.add_house_btn)
    FloatingActionButton mFab;

    public HousePresenter presenter;
    public HouseCategoryListAdapter adapter;
    public List<Card> cards;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HousePresenterImpl(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.house_categories_fragment, null, false);
        ButterKnife.bind(this, view);
        selectHomeItem();
        // The list and adapter must exist before loadCards runs, because a result delivered
        // through setCards writes into cards and notifies the adapter.
        setupRecyclerView();
        presenter.loadCards();
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadCards();
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter.onDestroy();
    }

    private void setupRecyclerView() {
        cards = new ArrayList<>();
        // The adapter receives this same list object, which is why setCards refills it instead of
        // replacing it. The cast holds because cards was just created as an ArrayList.
        adapter = new HouseCategoryListAdapter(this, (ArrayList<Card>) cards);
        mHouseCategories.addItemDecoration(new ItemSpacing());
        mHouseCategories.setAdapter(adapter);
        ViewUtils.attachSwipeCallback(adapter, mHouseCategories, true);
        mHouseCategories.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Action 1 is MotionEvent.ACTION_UP, so lifting the finger commits any drag
                // reordering. Returning false leaves the event to the RecyclerView's normal
                // handling.
                if(motionEvent.getActionMasked() == 1) {
                    adapter.commitMove();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.add_house_btn)
    public void onHouseFabClicked() {
        AddHouseCategoryDialog houseCategoryDialog = new AddHouseCategoryDialog();
        houseCategoryDialog.show(getActivity().getSupportFragmentManager(), houseCategoryDialog.getTag());
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
    }

    @Override
    public void setRefreshing(final boolean isRefreshing) {
        // View.post runs the change on the UI thread, so a call from a background callback still
        // updates the spinner.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(isRefreshing);
            }
        });
    }

    @Override
    public void setCards(List mHouseCategories) {
        // The raw list is copied element by element into the shared list. For example, a reload
        // that returns 3 cards leaves exactly those 3 cards.
        cards.clear();
        cards.addAll(mHouseCategories);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeCard(Card card) {
        // indexOf matches by equals, so the card passed in must equal an element of cards for the
        // right row to be removed.
        adapter.remove(cards.indexOf(card));
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateCard(int position, Card card) {
        // position is compared with each card's getId(). The first card with that id is replaced
        // and the loop stops; if no card matches, nothing changes.
        for(int i = 0; i < cards.size(); i++) {
            if(cards.get(i).getId() == position) {
                cards.set(i, card);
                adapter.notifyDataSetChanged();
                return ;
            }
        }
    }

    @Override
    public void openCard(Card card) {
        // Requires a SingleFragmentActivity host; the card and its name are both passed to the new
        // fragment.
        SingleFragmentActivity activity = (SingleFragmentActivity) getActivity();

        HouseElementsFragment fragment = HouseElementsFragment.newInstance(card.getName(), card);
        activity.showFragment(fragment);
    }

    @Override
    public void showDeleteConfirmation(Card object, String operation) {
        ConfirmationDialog confirmationDialog = ConfirmationDialog.newInstanceWithCard(object, operation, 0);
        confirmationDialog.show(getChildFragmentManager(), confirmationDialog.getTag());
    }

    @Override
    public void showCardOptions(Card card) {
        HouseCategoryOptionsDialog dialog = HouseCategoryOptionsDialog.newInstance(card);
        // Options use the activity's fragment manager, while the confirmation, icon, delete and
        // name dialogs use this fragment's child manager.
        dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void showChangeIconDialog(Card card) {
        HouseCategoryChangeIconDialog dialog = HouseCategoryChangeIconDialog.newInstance(card);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void showDeleteDialog(Card card) {
        EditObjectDeleteDialog dialog = EditObjectDeleteDialog.newObjectInstance(card);

        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void showEditNameDialog(Card card) {
        EditNameDialog nameDialog = EditNameDialog.newInstance(card);
        nameDialog.show(getChildFragmentManager(), nameDialog.getTag());
    }

    @Override
    public void showFab() {
        if(!mFab.isShown()) {
            mFab.show();
        }
    }

    @Override
    public void updateBookmarkCards() {
        // Rebuilds the shared home card list in AppSettings2, keeping only bookmark cards in the
        // order of cards. For example, [A (bookmark), B, C (bookmark)] becomes [A, C].
        AppSettings2.getInstance().getHome().getCards().clear();
        for(Card card : cards) {
            if(card.isBookmarkCard()) {
                AppSettings2.getInstance().getHome().getCards().add(card);
            }
        }
    }

    @Override
    public void clearMainCards() {
        // Only the card models change here; nothing is redrawn until the adapter is next notified,
        // for example through refreshList.
        for(Card card : cards) {
            card.setMain(false);
        }
    }

    public void selectHomeItem() {
        setupNavigation();
        // setupNavigation runs first. Each navigation view is null-checked, and only the non-null
        // ones get their fragmentConfiguration item checked.
        if( bottomNavigationView != null) {
            bottomNavigationView.getMenu().findItem(R.id.fragmentConfiguration).setChecked(true);
        }
        if( navigationRailView != null) {
            navigationRailView.getMenu().findItem(R.id.fragmentConfiguration).setChecked(true);
        }
    }
}
