/*
 * Lists users in a swipe-to-refresh RecyclerView and serves as the UserView for a
 * UserManagementPresenter. The presenter is created in onCreate, before any view exists.
 * onCreateView binds the views and builds the list and adapter, each onResume resumes the
 * presenter, and pulling to refresh calls the presenter's onEmptyState. The presenter answers
 * through showUsers, setSplashBusy and the dialog methods. onDialogAction turns a UiAction chosen
 * for a user into the matching editing dialog, shown in the child fragment manager.
 */
package pl.pelvovik.extafreenew.fragments.users;

import android.os.Bundle;
import android.view.LayoutInflater;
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

import pl.nortara.model.user.User;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.UsersListAdapter;
import pl.pelvovik.extafreenew.dialogs.AddUserDialog;
import pl.pelvovik.extafreenew.dialogs.EditConfigDialog;
import pl.pelvovik.extafreenew.dialogs.EditNameDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import pl.pelvovik.extafreenew.dialogs.EditUserDialog;
import pl.pelvovik.extafreenew.dialogs.EditUserPassDialog;
import pl.pelvovik.extafreenew.dialogs.EditUserPermissionsDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.utils.ViewUtils;

import unnamed.AddUserView;
import unnamed.BaseDialog;
import unnamed.ItemSpacing;
import unnamed.UiAction;
import unnamed.UserManagementPresenter;
import unnamed.UserView;

public class UsersFragment extends BaseFragment implements UserView {
    @BindView(R.id.users_list_add_fab)
    FloatingActionButton mFab;
    @BindView(R.id.users_swipe_refresh_layout)
    SwipeRefreshLayout mListSwipeRefreshLayout;
    @BindView(R.id.users_list_rv)
    RecyclerView mListView;

    public UsersListAdapter adapter;
    public List<User> users;
    /**
     * Assigned in onCreate, so it exists before onCreateView, the refresh listener and onResume
     * use it.
     */
    public AddUserView presenter;

    private void loadUsers() {
        presenter.onEmptyState();
    }

    private void setRefreshingState(boolean refreshing) {
        mListSwipeRefreshLayout.setRefreshing(refreshing);
    }

    private void setupRecyclerView() {
        // The list is created here, so showUsers needs the view to exist; the adapter is handed
        // this list, and showUsers refills it in place. Swipe gestures are attached here with no
        // settings check.
        users = new ArrayList<>();
        adapter = new UsersListAdapter(getActivity(), users);
        mListView.addItemDecoration(new ItemSpacing());
        mListView.setAdapter(adapter);
        ViewUtils.attachSwipeCallback(adapter, mListView, true);
    }

    @Override
    public void setSplashBusy(boolean show) {
        // Posted to the layout so the spinner change runs on the UI thread.
        mListSwipeRefreshLayout.post(() -> setRefreshingState(show));
    }

    @Override
    public void showUserDetails(User user) {
        EditUserDialog dialog = EditUserDialog.newInstance(user);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void dismissDialog() {
        // Shows the add button only if it is not already shown.
        if (!mFab.isShown())
            mFab.show();
    }

    @Override
    public void onDialogAction(User user, UiAction action, Bundle result) {
        BaseDialog f;

        // Unlisted actions fall back to the user details dialog. The config case reads the user
        // list from result under ARG_USER_LIST and passes the presenter as listener, so result
        // must not be null for that action.
        switch (action) {
            case USERS_DIALOG_CHANGE_CONFIG:
                f = EditConfigDialog.newInstanceWithListener(user, (List<User>) result.getSerializable("ARG_USER_LIST"), 0, presenter);
                break;
            case DIALOG_CHANGE_NAME:
                f = EditNameDialog.newInstance(user);
                break;
            case USERS_DIALOG_CHANGE_PASSWORD:
                f = EditUserPassDialog.newInstance(user);
                break;
            case USERS_DIALOG_CHANGE_PERMISSIONS:
                f = EditUserPermissionsDialog.newInstance(user);
                break;
            case USERS_DIALOG_CHANGE_DELETE:
                f = EditObjectDeleteDialog.newObjectInstance(user);
                break;
            default:
                f = EditUserDialog.newInstance(user);
                break;
        }

        // Every branch assigns f, so each call shows exactly one dialog.
        f.show(getChildFragmentManager(), f.getTag());
    }

    @Override
    public void showUsers(List<User> users) {
        // Cleared and refilled rather than replaced, since the adapter holds this list object.
        this.users.clear();
        this.users.addAll(users);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAddUserDialog() {
        AddUserDialog dialog = new AddUserDialog();
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @OnClick(R.id.users_list_add_fab)
    public void onAddUserClick() {
        // The tap goes to the presenter instead of opening a dialog directly.
        presenter.onAddUserClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserManagementPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_users, container, false);
        ButterKnife.bind(this, rootView);

        setupRecyclerView();

        // Pull to refresh goes through loadUsers to the presenter.
        mListSwipeRefreshLayout.setOnRefreshListener(() -> loadUsers());

        return rootView;
    }

    @Override
    public void onDestroy() {
        // The presenter is shut down before the fragment's own teardown, with no null check, so it
        // relies on onCreate having run.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void deleteUser(User user) {
        EditObjectDeleteDialog dialog = EditObjectDeleteDialog.newObjectInstance(user);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

}
