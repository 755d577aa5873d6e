/*
 * Shows cloud client accounts in a RecyclerView. onCreate reads the column count and builds a
 * CloudEmailListPresenter. onCreateView inflates the binding and asks the presenter to load
 * clients, and setItems and setRefreshing update the list and the swipe spinner. Swipe-to-refresh
 * reloads through the same presenter call, and the add button opens CreateUserActivity.
 * showAccountMenu offers a change/remove action only when editing is allowed, and onDestroy
 * releases the presenter.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.cloud.json.SingleClientAccount;
import pl.pelvovik.extafreenew.activities.CreateUserActivity;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

public class AccountListFragment extends BaseFragment {
   public int columnCount = 1;
   public List items;
   public RecyclerView recyclerView;
   public AccountListBinding binding;
   public AccountListAdapter adapter;
   public CloudEmailListPresenter presenter;

   /**
    * Builds a new adapter over the current items on every call rather than updating the old one,
    * so recyclerView must already be set by onCreateView.
    */
   private void rebuildAdapter() {
      adapter = null;
      adapter = new AccountListAdapter(this.getContext(), this.items);
      recyclerView.setAdapter(adapter);
      adapter.notifyDataSetChanged();
   }

   public final void refreshData() {
      this.presenter.loadCloudClients();
   }

   public final void openCreateUser(View v) {
      Intent intent = new Intent(this.requireContext(), CreateUserActivity.class);
      intent.putExtra(CreateUserActivity.argActualType, 1);
      this.requireContext().startActivity(intent);
   }

   /**
    * Copies the toolbar views from the binding into the inherited icon and layout fields, so
    * binding must already exist from onCreateView.
    */
   public void bindViews() {
      MainLayoutBinding layout = this.binding.toolbar;
      this.mConnectionIcon = layout.connectionIcon;
      this.mUserIcon = layout.userIcon;
      this.mNotificationIcon = layout.notificationIcon;
      this.mBackIcon = layout.backIcon;
      this.mHomeIcon = layout.homeIcon;
      this.mBackLayout = layout.backLayout;
   }

   /**
    * Keeps the caller's list object itself, so later changes to that list appear only after
    * something rebuilds or notifies the adapter.
    */
   public void setItems(List email) {
      if (this.items == null) {
         this.items = new ArrayList();
      }

      this.items = email;
      this.rebuildAdapter();
   }

   public void showAccountMenu(SingleClientAccount account) {
      ActionDialog.ActionItem actionItem;
      ActionDialog dialog = new ActionDialog(this.getActivity());
      // Without editing permission the dialog still opens with the account login as its title, but
      // it has no actions.
      if (AppSettings2.getInstance().isEditingAllowed()) {
         actionItem = new ActionDialog.ActionItem(
            this.requireActivity().getString(2132017599),
            new DeviceDialogAction(account, UiAction.DIALOG_CHANGE_REMOVE)
         );
         dialog.addAction(actionItem);
      }

      dialog.create(account.getLogin()).showDialog(this.getChildFragmentManager(), dialog.getDialogTag());
   }

   public void setRefreshing(Boolean refreshing) {
      this.binding.swipeRefreshLayout.setRefreshing(refreshing);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getArguments() != null) {
         // getInt gives 0 when the key is absent, and onCreateView treats that like 1 and uses a
         // vertical list.
         this.columnCount = this.getArguments().getInt("column-count");
      }

      this.presenter = new CloudEmailListPresenter(this);
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = AccountListBinding.inflate(inflater, container, false);
      View relax = this.binding.getRoot();
      Context context = this.getContext();
      this.recyclerView = this.binding.accountList;
      this.presenter.loadCloudClients();
      this.binding.swipeRefreshLayout.setOnRefreshListener(() -> {
         this.refreshData();
      });
      this.bindViews();
      this.binding.addUserButton.setOnClickListener(view -> {
         this.openCreateUser(view);
      });
      if (AppSettings.getInstance().isRestricted()) {
         this.binding.addUserButton.setVisibility(View.GONE);
      } else {
         this.binding.addUserButton.setVisibility(View.VISIBLE);
      }

      // Any count of 1 or less, for example 0, gives a linear list, while 3 gives a three-column
      // grid.
      if (this.columnCount <= 1) {
         this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
      } else {
         this.recyclerView.setLayoutManager(new GridLayoutManager(context, this.columnCount));
      }

      return relax;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.presenter.onDestroy();
   }
}
