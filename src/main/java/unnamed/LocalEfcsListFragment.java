/*
 * Shows the remembered controllers in a swipe-to-refresh list and forwards user actions to
 * LoginPresenter2, which reports back through the EfcsListView callbacks such as onEfcsLoaded,
 * startConnection and openNextScreen. Each load replaces efcList and rebuilds the whole adapter
 * from it, and so does any network becoming available or being lost. startConnection runs a
 * multicast finder on its own thread, and closeConnection either logs in to the found address or
 * clears stored settings. When the arg_assign_cloud argument is true, the fragment works in
 * cloud-assignment mode with credentials read in onCreate.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.CreateUserActivity;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.dialogs.EditUserPassDialog;
import pl.pelvovik.extafreenew.dialogs.HelpDialog;

public class LocalEfcsListFragment extends Fragment implements EfcsListView {

    public final String TAG = "LocalEFCsListFragment";
    public EfcsListAdapter adapter;
    public RecyclerView recyclerView;
    public Context context;
    public LoginPresenter2 controller;
    public LocalEfcsListBinding binding;
    /**
     * Stays false unless the arg_assign_cloud argument says otherwise; read by onItemSelected,
     * openNextScreen and onEfcsLoaded.
     */
    public Boolean assignCloud = false;
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;
    public NetworkRequest networkRequest;
    public boolean userVisible = true;
    /**
     * Raw list whose items showDeleteDialog casts to String; null until the first onEfcsLoaded,
     * and the network callbacks skip refreshing while it is null.
     */
    public ArrayList efcList;
    /**
     * Filled only in cloud-assignment mode when stored credentials exist; otherwise both stay null
     * and are still passed to CloudAssignTask.
     */
    public String cloudLogin;
    public String cloudPassword;

    /**
     * Both are created by startConnection, and closeConnection dereferences connectionTask and
     * refreshHandler, so it must not run before startConnection.
     */
    public Thread connectionThread;
    public MulticastDeviceFinder connectionTask;


    public RefreshHandler refreshHandler;
    /**
     * Kept as one instance so that postDelayed and removeCallbacks refer to the same Runnable; a
     * fresh lambda would not be removed.
     */
    public Runnable refreshRunnable = this::closeConnection;

    /**
     * Given to the finder task; any message it receives calls closeConnection on the fragment if
     * the fragment is still reachable through the weak reference.
     */
    public static class RefreshHandler extends Handler {

        public final WeakReference fragmentRef;

        public RefreshHandler(LocalEfcsListFragment fragment2) {
            this.fragmentRef = new WeakReference(fragment2);
        }

        @Override
        public void handleMessage(Message msg) {
            LocalEfcsListFragment fragment = (LocalEfcsListFragment) this.fragmentRef.get();
            if (fragment != null) {
                fragment.closeConnection();
            }
            super.handleMessage(msg);
        }
    }

    private void openCreateUser(View view) {
        Intent intent = new Intent(this.context, CreateUserActivity.class);
        intent.putExtra(CreateUserActivity.argActualType, 12);
        this.context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Credentials are copied only when the flag is present, true, and the holder reports
        // stored credentials.
        if (getArguments() != null && getArguments().containsKey("arg_assign_cloud")) {
            this.assignCloud = Boolean.valueOf(getArguments().getBoolean("arg_assign_cloud", false));
            if (this.assignCloud.booleanValue()) {
                AppSettingsHolder holder = AppSettingsHolder.getInstance();
                if (holder.hasCredentials()) {
                    this.cloudLogin = holder.getLogin();
                    this.cloudPassword = holder.getPassword();
                }
            }
        }
        // Context and presenter are set here because onCreateView calls loadRememberedUsers on the
        // presenter right after inflating.
        this.context = requireContext();
        this.controller = new LoginPresenter2(this, this.context, this.assignCloud.booleanValue());
    }

    @Override
    public void showDeleteDialog(int position) {
        String controllerId = (String) this.efcList.get(position);
        ItemSelectCallback.create(this.context, this, controllerId, this.controller.isLocalRootLogin(controllerId)).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = LocalEfcsListBinding.inflate(LayoutInflater.from(getContext()));
        this.recyclerView = this.binding.efcsRecycler;
        this.binding.swipeRefreshLayout.setOnRefreshListener(() -> onRefreshRequested());
        this.binding.addUserButton.setOnClickListener(view -> openCreateUser(view));
        // The loaded list comes back through onEfcsLoaded, which builds the adapter.
        this.controller.loadRememberedUsers();
        // Unregistering first keeps a recreated view from leaving an older callback registered
        // next to the new one.
        unregisterNetworkCallback();
        registerNetworkCallback();
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        unregisterNetworkCallback();
        super.onDestroy();
        this.controller.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        StringBuilder sb = new StringBuilder();
        sb.append("Actual page list visibility: ");
        sb.append(isVisibleToUser);
        System.out.println(sb.toString());
    }

    private void onRefreshRequested() {
        this.controller.loadRememberedUsers();
    }

    /**
     * Network callbacks are delivered off the main thread, so the rebuild is posted to the UI
     * thread; it is skipped while detached because requireActivity would throw.
     */
    public final void updateAdapterOnUiThread() {
        if (isAdded()) {
            requireActivity().runOnUiThread(() -> updateAdapter());
        }
    }

    private void updateAdapter() {
        // A fresh adapter is built over the current efcList on each call instead of updating the
        // old one.
        this.adapter = null;
        this.adapter = new EfcsListAdapter(this.efcList, this, this.context);
        this.recyclerView.setAdapter(this.adapter);
        EfcsListAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
        if (isAdded()) {
            NotificationPermissionChecker.from(requireContext()).check();
        }
    }

    // Refreshes the list whenever a network becomes available or is lost.
    public final void registerNetworkCallback() {
        // "connectivity" is the Context.CONNECTIVITY_SERVICE name; the request carries only the
        // builder's defaults.
        this.connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
        this.networkRequest = new NetworkRequest.Builder().build();
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                if (LocalEfcsListFragment.this.efcList != null) {
                    LocalEfcsListFragment.requestRefresh(LocalEfcsListFragment.this);
                }
                Log.i(LocalEfcsListFragment.this.TAG, "active connection");
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                Log.i(LocalEfcsListFragment.this.TAG, "losing active connection");
                if (LocalEfcsListFragment.this.efcList != null) {
                    LocalEfcsListFragment.requestRefresh(LocalEfcsListFragment.this);
                }
            }
        };
        this.connectivityManager.registerNetworkCallback(this.networkRequest, this.networkCallback);
    }

    public final void unregisterNetworkCallback() {
        // Acts only when a callback is held; the field is cleared only on success, so after a
        // logged failure a later call tries again.
        if (this.networkCallback != null && this.connectivityManager != null) {
            try {
                this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
                this.networkCallback = null;
            } catch (Exception e) {
                Log.d("LocalEFCsListFragment", "unregister failed");
            }
        }
    }

    @Override
    public void onPasswordRestore(String efc) {
        System.out.println("Password RESTORE!");
        // Restoring a password reuses the normal controller selection path.
        openDevice(efc);
    }

    @Override
    public void onDataChanged(boolean updated) {
        this.controller.loadRememberedUsers();
    }

    @Override
    public void onItemSelected(ControllerEntry controller2) {
        // Selection does nothing outside cloud-assignment mode.
        if (this.assignCloud.booleanValue()) {
            new LoginPresenter3(this).connect(controller2.getAddress(), controller2.getSerial(), 4, true);
        }
    }


    @Override
    public void refreshAdapter() {
        // Requires updateAdapter to have run at least once; before that, adapter is null.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void connect(String efc) {
        // In this class setRefreshing(false) is called only from onEfcsLoaded and from the
        // not-found branch of closeConnection.
        setRefreshing(true);
        this.controller.prepareLogin(efc, false);
    }

    @Override
    public void showPasswordDialogs() {
        EditUserPassDialog.newInstance(AppSettings2.getInstance().getCurrentUser()).showDialog(getChildFragmentManager(), "EditUserPassDialog");
        // The help dialog is shown over the edit dialog, cannot be cancelled by the user, and is
        // dismissed 7000 ms later by a Handler on the calling thread's looper.
        HelpDialog dialog = HelpDialog.newInstanceWithTitle(getResources().getString(R.string.currentPassword), getResources().getString(R.string.editPassEfcDescription));
        dialog.showDialog(getChildFragmentManager(), "HelpDialogTag");
        dialog.setCancelable(false);
        new Handler().postDelayed(() -> dialog.dismiss(), 7000);
    }

    @Override
    public void showCreateUserDialog() {
        EditUserPassDialog.newResetInstance().showDialog(getChildFragmentManager(), "EditUserPassDialog");
    }

    @Override
    public void openNextScreen() {
        if (this.assignCloud.booleanValue()) {
            // In cloud-assignment mode the desktop is not opened; the task gets the credentials
            // read in onCreate, which may be null.
            setRefreshing(true);
            new CloudAssignTask(this.cloudLogin, this.cloudPassword).start();
            return;
        }
        Intent intent = new Intent(getContext(), DesktopActivity.class);
        intent.setFlags(131072);
        // setFlags replaces all flags, so only this second value reaches the intent.
        intent.setFlags(603979776);
        requireContext().startActivity(intent);
        EventBus.getDefault().post(new LoginCompletedEvent());
        requireActivity().finish();
    }

    @Override
    public void onEfcsLoaded(ArrayList list) {
        // An empty result in cloud-assignment mode opens the user-creation screen, yet the list
        // below is still shown.
        if (list != null && list.size() == 0 && this.assignCloud.booleanValue()) {
            Intent intent = new Intent(this.context, CreateUserActivity.class);
            intent.putExtra(CreateUserActivity.argActualType, 12);
            this.context.startActivity(intent);
        }
        this.binding.efcsRecycler.setVisibility(View.VISIBLE);
        this.binding.placeholderView.setVisibility(View.GONE);
        // A null list keeps the previous efcList, or an empty list on the first load; a non-null
        // list replaces it, so null followed by [a, b] leaves [a, b].
        if (this.efcList == null) {
            this.efcList = new ArrayList();
        }
        if (list != null) {
            this.efcList = list;
        }
        updateAdapter();
        setRefreshing(false);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.binding.swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void finishActivity() {
        // Does nothing when the fragment is not attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
            onDestroy();
        }
    }

    // Searches for the controller; closeConnection runs when found or after 5 seconds.
    @Override
    public void startConnection(String targetEfc) {
        // The handler must exist before the finder task is built with it, and the 5000 ms fallback
        // is posted with the same refreshRunnable that closeConnection removes.
        ConnectionState.getInstance().reset();
        setRefreshing(true);
        this.refreshHandler = new RefreshHandler(this);
        this.connectionTask = new MulticastDeviceFinder(getContext(), this.refreshHandler, targetEfc);
        this.connectionThread = new Thread(this.connectionTask);
        this.connectionThread.start();
        this.refreshHandler.postDelayed(this.refreshRunnable, 5000);
    }

    public void closeConnection() {
        // Removes the pending timeout so that, when the finder's message arrives first, the
        // delayed runnable does not call closeConnection a second time.
        this.refreshHandler.removeCallbacks(this.refreshRunnable);
        // A found address leads to a local login with that address and "20400"; no address clears
        // both settings stores, shows the login error and stops the spinner.
        if (this.connectionTask.getFoundAddress() != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(" CLOSE CONNECTION FAILED!");
            Log.d("FindController", sb.toString());
            ConnectionState.getInstance().reset();
            ToastHelper.show(R.string.noConnectionFixIp);
            this.controller.loginLocal(this.connectionTask.getFoundAddress(), "20400");
        } else {
            AppSettings.getInstance().clear();
            AppSettingsHolder.getInstance().clear();
            ToastHelper.show(R.string.errorLogIn);
            setRefreshing(false);
        }
        this.connectionTask.onStart();
    }

    public void setDeviceEnabled(String efc, Boolean enable) {
        // The stored value is the inverse of enable: enable true saves false, enable false saves
        // true.
        this.controller.saveDefaultController(efc, !enable.booleanValue());
    }

    public void openDevice(String efc) {
        this.controller.selectController(efc);
    }

    public static void requestRefresh(LocalEfcsListFragment localEfcsListFragment) {
        localEfcsListFragment.updateAdapterOnUiThread();
    }
}
