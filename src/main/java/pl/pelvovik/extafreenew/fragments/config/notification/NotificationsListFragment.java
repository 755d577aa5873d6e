/*
 * Shows the notification log for one registered phone in a pull-to-refresh list. onCreate resolves
 * the phone id and builds the presenter with this fragment, and onCreateView asks it to load.
 * setNotifications and setRefreshing are public, so results and progress can be pushed in from
 * outside. Each delivered list replaces the adapter outright, and then a notification-permission
 * check runs if the fragment is still attached.
 */
package pl.pelvovik.extafreenew.fragments.config.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.NotificationLogAdapter;
import unnamed.NotificationPermissionChecker;
import unnamed.NotificationsListPresenter;
import unnamed.PreferencesHelper;
import unnamed.RecyclerLayoutBinding1;

/**
 * Fragment listy notyfikacji zarejestrowanego telefonu.
 */
public class NotificationsListFragment extends BaseFragment {


    public List notifications;


    public RecyclerView recyclerView;

    public NotificationLogAdapter adapter;


    public RecyclerLayoutBinding1 binding;

    public NotificationsListPresenter presenter;

    public String phoneId;


    public NotificationsListFragment() {
    }

    public NotificationsListFragment(String phoneId) {
        this.phoneId = phoneId;
    }

    private void loadNotifications() {
        presenter.load(phoneId);
    }

    /**
     * Builds a fresh adapter around the current list rather than updating the old one. The isAdded
     * guard keeps requireContext from throwing when a result arrives after the fragment has been
     * detached.
     */
    private void updateAdapter() {
        adapter = null;
        adapter = new NotificationLogAdapter(notifications);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if (isAdded()) {
            NotificationPermissionChecker.of(requireContext()).checkAndRequest();
        }
    }


    /**
     * Copies the header icons from the included content layout into fields inherited from the base
     * fragment, so binding must already be inflated.
     */
    private void bindIcons() {
        mConnectionIcon = binding.contentBinding.connectionIcon;
        mNotificationIcon = binding.contentBinding.notificationIcon;
        mBackIcon = binding.contentBinding.backIcon;
        mHomeIcon = binding.contentBinding.homeIcon;

        mBackLayout = binding.contentBinding.backLayout;
        mUserIcon = binding.contentBinding.userIcon;


    }

    public void setRefreshing(boolean isRefreshing) {
        binding.swipeRefresh.setRefreshing(isRefreshing);
    }

    /**
     * A null argument keeps the current list, or an empty one when none was set yet, so the
     * adapter always gets a non-null list. A non-null argument is stored as given.
     */
    public void setNotifications(List notifications) {
        if (this.notifications == null) {
            this.notifications = new ArrayList<>();
        }
        if (notifications != null) {
            this.notifications = notifications;
        }
        updateAdapter();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When arguments exist this replaces any id passed to the constructor, with null if
            // the key is absent, and the preference below then fills the gap.
            phoneId = getArguments().getString("phone-id");
        }
        if (phoneId == null) {
            phoneId = PreferencesHelper.getPreferences(requireContext()).getString("phone_notification_id", null);
        }
        presenter = new NotificationsListPresenter(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RecyclerLayoutBinding1.inflate(inflater, container, false);
        View view = binding.getRoot();


        recyclerView = binding.recyclerView;
        // With no phone id there is nothing to load, so an empty list is shown instead of calling
        // the presenter.
        if (phoneId == null) {
            setNotifications(null);
        } else {
            presenter.load(phoneId);
        }


        // Pull-to-refresh reloads the same phone's log through the presenter.
        binding.swipeRefresh.setOnRefreshListener(() -> loadNotifications());

        bindIcons();
        return view;
    }


}
