/*
 * Lists the phones registered for notifications and lets the user act on one of them. The
 * presenter is created in onCreate with this fragment and asked to load in onCreateView and on
 * every pull-to-refresh. The device list arrives through setDevices, which swaps in a new adapter.
 * showDeviceMenu builds an action dialog for one device, openPhoneConfig starts the phone
 * configuration screen, and onDestroy tells the presenter the fragment is gone. The column-count
 * argument chooses between a single-column list and a grid.
 */
package pl.pelvovik.extafreenew.fragments.config.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.notification.json.NotificationDevicesObject;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.notification.PhoneConfig;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.ActionDialog;
import unnamed.AppSettings;
import unnamed.DeviceDialogAction;
import unnamed.RecyclerLayoutBinding2;
import unnamed.TokenListAdapter;
import unnamed.TokenListPresenter;
import unnamed.UiAction;

/**
 * Fragment listy zarejestrowanych telefonów do notyfikacji.
 */
public class TokenListFragment extends BaseFragment {


    public RecyclerView recyclerView;

    public TokenListAdapter adapter;


    public RecyclerLayoutBinding2 binding;


    public List devices;


    /**
     * Defaults to one column. onCreate replaces it with the "column-count" argument, which reads
     * as 0 when arguments exist but lack that key, and 0 still gives a linear list.
     */
    public int columnCount = 1;
    public TokenListPresenter presenter;

    /**
     * Only the phone id travels in the intent extra, not the device object.
     */
    public void openPhoneConfig(NotificationDevicesObject notificationDevicesObject) {
        Intent intent = new Intent(getActivity(), PhoneConfig.class);
        intent.putExtra(PhoneConfig.phoneIdExtra, notificationDevicesObject.getPhone_id());
        startActivity(intent);
    }

    private void refreshDevices() {
        presenter.load();
    }

    /**
     * Replaces the adapter instead of updating it, so each call rebinds the whole list.
     * recyclerView must already be set, which happens in onCreateView.
     */
    private void updateAdapter() {
        adapter = null;
        adapter = new TokenListAdapter(getContext(), devices);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    private void bindIcons() {
        mConnectionIcon = binding.contentBinding.connectionIcon;
        mNotificationIcon = binding.contentBinding.notificationIcon;
        mBackIcon = binding.contentBinding.backIcon;
        mHomeIcon = binding.contentBinding.homeIcon;

        mBackLayout = binding.contentBinding.backLayout;
        mUserIcon = binding.contentBinding.userIcon;


    }

    public TokenListFragment() {
    }


    public void setDevices(List devices) {

        if (this.devices == null) {
            this.devices = new ArrayList<>();
        }
        this.devices = devices;
        updateAdapter();
    }

    public void showDeviceMenu(NotificationDevicesObject deviceObject) {
        ActionDialog actionDialog = new ActionDialog(getActivity());
        // The three actions are added only when app settings report enabled; otherwise the dialog
        // is shown with its title alone.
        if (AppSettings.getInstance().isEnabled()) {
            actionDialog.addItems(
                    new ActionDialog.ActionItem(requireActivity().getString(R.string.rename), new DeviceDialogAction(deviceObject, UiAction.DIALOG_CHANGE_NAME)),

                    new ActionDialog.ActionItem(requireActivity().getString(R.string.check_sent_notifications), new DeviceDialogAction(deviceObject, UiAction.SHOW_NOTIFICATIONS_LIST)),

                    new ActionDialog.ActionItem(requireActivity().getString(R.string.remove), new DeviceDialogAction(deviceObject, UiAction.DIALOG_CHANGE_REMOVE))
            );
        }

        // The title is the device name, or " ID: " followed by the phone id when the name is null
        // or empty. For example, an unnamed device with phone id 42 gets " ID: 42".
        actionDialog.setTitle(deviceObject.getDevice_name() != null && !deviceObject.getDevice_name().equals("") ? deviceObject.getDevice_name() : " ID: " + deviceObject.getPhone_id()).show(getChildFragmentManager(), actionDialog.getTag());

    }

    /**
     * The Boolean is unboxed here, so passing null throws.
     */
    public void setRefreshing(Boolean bool) {
        binding.swipeRefresh.setRefreshing(bool);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }

        presenter = new TokenListPresenter(this);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = RecyclerLayoutBinding2.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Runs right after inflation because it reads from binding.
        bindIcons();
        Context context = getContext();

        recyclerView = binding.list;

        // The initial load starts each time the view is created; pull-to-refresh repeats the same
        // call.
        presenter.load();
        binding.swipeRefresh.setOnRefreshListener(() -> refreshDevices());


        // For example, a column count of 3 gives a three-column grid, while 0 or 1 gives a
        // vertical list.
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class's own teardown.
        presenter.onDestroy();
    }
}
