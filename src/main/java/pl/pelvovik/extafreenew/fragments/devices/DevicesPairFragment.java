/*
 * Searches for devices and pairs them, acting as the view for DevicesPairPresenter. The presenter
 * is created in onCreate and is told in onCreateView to search with the PairMode taken from the
 * mode argument. It calls back into showDevices, updateDevice, showDeviceOptions, onPairSuccess
 * and showError. A 60-second countdown shows the seconds left in the search title, and when it
 * ends it calls showDevices(null, false) to leave scanning state. The single pair button cancels
 * or pairs depending on its current text. onStop stops the search, and onDestroy cancels the timer
 * and releases the presenter.
 */
package pl.pelvovik.extafreenew.fragments.devices;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.device.DeviceFromSearch;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DevicesPairActivity;
import pl.pelvovik.extafreenew.adapters.DevicesPairAdapter;
import pl.pelvovik.extafreenew.dialogs.ChangeDeviceFromSearchNameDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.DeviceDialogAction;
import unnamed.UiAction;
import unnamed.PairMode;
import unnamed.ActionDialog;
import unnamed.IDevicesPairPresenter;
import unnamed.DevicesPairPresenter;
import unnamed.DevicesPairView;
import unnamed.AppSettings2;

public class DevicesPairFragment extends BaseFragment implements DevicesPairView {

    /**
     * Created in onCreateView and cancelled by the cancel button and in onDestroy.
     */
    public CountDownTimer searchTimer;

    @BindView(R.id.searchHeaderView)
    RelativeLayout mSearchHeader;
    @BindView(R.id.devices_list)
    RecyclerView mDevicesList;
    @BindView(R.id.pair_button)
    Button mPairButton;
    @BindView(R.id.animatedSearchTitle)
    TextView mSearchTitle;

    public IDevicesPairPresenter presenter;
    /**
     * Raw list of DeviceFromSearch, created on the first showDevices call and shared by reference
     * with the adapter.
     */
    public List devices;
    public DevicesPairAdapter adapter;

    /**
     * Read from the arguments in onCreateView and 0 when absent. It selects the PairMode, and 0
     * also makes the adapter's test option visible.
     */
    public int mode;

    /**
     * The mode is stored under devicesScreenKey, the same key onCreateView reads it back from.
     */
    public static DevicesPairFragment newInstance(int mode) {
        DevicesPairFragment fragment = new DevicesPairFragment();
        Bundle args = new Bundle();
        args.putInt(DevicesPairActivity.devicesScreenKey, mode);
        fragment.setArguments(args);
        return fragment;
    }

    private void startSearchTimer() {
        // Runs 60000 ms with a tick every 1000 ms. Integer division truncates, so 45900 ms left
        // shows 45 between the searching and seconds strings.
        searchTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String label = getResources().getString(R.string.devicesPairViewCtrlSearching) + " " + (millisUntilFinished / 1000) + " " + getResources().getString(R.string.devicesPairViewCtrlSeconds);
                mSearchTitle.setText(label);
            }

            @Override
            public void onFinish() {
                // A null list keeps the current devices. isScanning false hides the header, allows
                // selection and sets the button to Pair.
                showDevices(null, false);
            }
        };
        searchTimer.start();
    }

    @Override
    public void showDevices(List devices, boolean isScanning) {
        // The same list instance is kept and refilled, so the adapter always sees the current
        // contents. A null list keeps the current contents, so later size() and get() never see null.
        if (this.devices == null) {
            this.devices = new ArrayList<>();
        }
        if (devices != null && devices != this.devices) {
            this.devices.clear();
            this.devices.addAll(devices);
        }
        refreshDeviceList(mode);
        updateSearchHeader(isScanning);
    }

    @Override
    public void showDeviceOptions(DeviceFromSearch device) {

        ActionDialog dialog = new ActionDialog(getActivity());

        // The rename action is added only with full access.
        if (AppSettings2.getInstance().hasFullAccess()) {
            ActionDialog.ActionItem actionRename = new ActionDialog.ActionItem(getResources().getString(R.string.devicesVctrlDevActMoreDialogActions5Text), new DeviceDialogAction(device, UiAction.DIALOG_CHANGE_NAME));
            dialog.addAction(actionRename);
        }


        String deviceName;
        // Falls back to the model's device name plus " #" and the serial number, so a serial of
        // 123 gives a title ending in " #123".
        if (device.getName() != null && !device.getName().equals("")) {
            deviceName = device.getName();
        } else {
            deviceName = device.getModel().getDeviceName() + " #" + device.getSerialNo();
        }

        dialog.create(deviceName).showDialog(getChildFragmentManager(), dialog.getDialogTag());
    }

    @Override
    public void updateDevice(DeviceFromSearch device) {
        int nr = -1;
        // Linear search using equals, and only the first match is replaced. This needs showDevices
        // to have run first, since devices is null before that. With no match nothing is replaced
        // and nothing is notified.
        for (int i = 0; i < devices.size(); i++) {
            if (((DeviceFromSearch) devices.get(i)).equals(device)) {
                nr = i;
                devices.set(nr, device);
                break;
            }
        }
        if (nr != -1) {
            adapter.notifyItemChanged(nr);
        }
    }

    public final void refreshDeviceList(int mode) {
        // The adapter is created once and keeps the list it was given. Later calls only notify it,
        // so showDevices refills that same list instead of assigning a new one.
        if (adapter == null) {
            // The adapter gets the devices list at creation, which showDevices has already created
            // by this point.
            adapter = new DevicesPairAdapter(this, devices);
            adapter.setTestVisible(mode == 0);
            mDevicesList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * enabled means scanning: the header is shown, selection is disabled and the button reads
     * Cancel.
     */
    public final void updateSearchHeader(boolean enabled) {
        // Update visibility of search header
        if (enabled) {
            mSearchHeader.setVisibility(View.VISIBLE);
        } else {
            mSearchHeader.setVisibility(View.GONE);
        }

        // Disable/enable selection of devices
        if (adapter != null) {
            adapter.setSelectable(!enabled);
        }

        // Update button title
        String title = "";
        if (enabled) {
            title = getResources().getString(R.string.devicesPairViewCtrlCancel);
        } else {
            title = getResources().getString(R.string.devicesPairViewCtrlPair);
        }
        // onPairButtonClick compares this text with the Cancel string to choose its action, so the
        // two strings must differ.
        mPairButton.setText(title);
    }

    @Override
    public void enablePairButton() {
        mPairButton.setEnabled(true);
    }

    @Override
    public void onPairSuccess() {
        Toast.makeText(getContext(), R.string.devicesPairViewCtrlPairSuccess, Toast.LENGTH_SHORT).show();
        // Leaves the screen by finishing the hosting activity once pairing succeeds.
        requireActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DevicesPairPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // a container.
        View root = inflater.inflate(R.layout.fragment_devices_pair, null, false);
        ButterKnife.bind(this, root);

        // Without arguments, mode stays 0 and no search is started, yet the countdown below still
        // runs.
        if (getArguments() != null) {
            mode = getArguments().getInt(DevicesPairActivity.devicesScreenKey, 0);

            presenter.startSearch(PairMode.fromInt(mode));
        }

        startSearchTimer();

        return root;
    }

    @Override
    public void onDestroy() {
        // The timer is null if onCreateView never ran.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.pair_button)
    public void onPairButtonClick() {
        // The button's current text decides the action: Cancel stops the search and the countdown.
        if (mPairButton.getText().equals(getResources().getString(R.string.devicesPairViewCtrlCancel))) {
            presenter.stopSearch(PairMode.fromInt(mode));
            if (searchTimer != null) {
                searchTimer.cancel();
            }
        } else {
            // The button is disabled while pairing runs and enabled again only through
            // enablePairButton. With nothing selected it stays enabled and nothing is sent.
            if (adapter != null && adapter.getSelected().size() > 0) {
                mPairButton.setEnabled(false);
                presenter.pairDevices(adapter.getSelected());
            } else {
                System.out.println("Select something to pair!");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
    }

    @Override
    public void onStop() {
        // The search is stopped on every stop, and the header is reset so the button reads Pair.
        presenter.stopSearch(PairMode.fromInt(mode));
        updateSearchHeader(false);
        super.onStop();
    }

    @Override
    public void showChangeNameDialog(DeviceFromSearch device) {
        ChangeDeviceFromSearchNameDialog dialog = ChangeDeviceFromSearchNameDialog.withDevice(device, 1);
        // The dialog is shown in the child fragment manager under a fixed tag.
        dialog.showDialog(getChildFragmentManager(), "ChangeDeviceFromSearchNameDialogTag");
    }

    @Override
    public void showError(int errorResource) {
        Toast.makeText(getContext(), errorResource, Toast.LENGTH_SHORT).show();
    }
}
