/*
 * Shows an editable list of SSID strings passed in through fragment arguments, and keeps a copy of
 * the starting list so it can tell whether edits were made. Add and remove requests arrive as
 * event-bus events in onEvent, which updates the list, rebuilds the adapter and refreshes the save
 * button's selected state. Saving posts the list on the bus and finishes the activity, but only
 * when the list differs from the starting copy.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pl.pelvovik.extafreenew.activities.login.SSIDActivity;

public class SsidListFragment extends Fragment implements SsidListView{

    public SsidListBinding binding;

    public boolean changed = false;
    public boolean userVisible = true;
    public RecyclerView recyclerView;
    public ArrayList ssids;
    public ArrayList originalSsids;
    public SsidAdapter adapter;
    public Context context;

    private void updateSelectedState() {
        // ArrayList.equals compares elements in order, so the same entries in a different order
        // still count as a change.
        changed = !originalSsids.equals(ssids);
        binding.saveButton.setSelected(changed);
    }

    private void onRefresh() {
        setRefreshingIndicator(true);
    }

    private void onAddClick(View view) {
        AddSsidDialog.getInstance().showDialog(getChildFragmentManager(),
                "addSSIDdialog");
    }

    private void onSaveClick(View view) {
        if(changed) {
            // Wraps the edited list in a ListHolder for bus subscribers, then finishes the host
            // activity.
            EventBus.getDefault().post(new ListHolder(ssids));
            requireActivity().finish();
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        binding.refreshLayout.setRefreshing(isRefreshing);
    }

    /**
     * Stores the list under SSIDActivity.argSsidList in the arguments bundle, where onCreate reads
     * it back.
     */
    public static SsidListFragment newInstance(ArrayList ssidsList) {
        Bundle args = new Bundle();
        SsidListFragment fragment = new SsidListFragment();
        args.putStringArrayList(SSIDActivity.argSsidList, ssidsList);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupAdapter(){
        adapter = null;
        // A new adapter is built on every call, so each add or remove replaces the whole adapter
        // rather than notifying a single item change.
        adapter = new SsidAdapter(ssids, this, requireActivity());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Runs only while the fragment is attached, because requireContext throws otherwise.
        if(isAdded()){
            NotificationPermissionChecker.getInstance(requireContext()).checkPermission();
        }
    }


    public void loadSsids() {
        if(ssids == null) {
            ssids = new ArrayList();
        }
        setupAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            ssids = getArguments().getStringArrayList(SSIDActivity.argSsidList);
            // A separate copy keeps the starting contents for updateSelectedState to compare
            // against. It stays null when the argument is missing.
            originalSsids = ssids != null ? new ArrayList(ssids) : null;
        }
        context = requireContext();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        binding = SsidListBinding.inflate(LayoutInflater.from(getContext()));
        recyclerView = binding.recyclerView;
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        loadSsids();

        binding.addButton.setOnClickListener(view -> onAddClick(view));
        binding.saveButton.setOnClickListener(view -> onSaveClick(view));
        return binding.getRoot();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
        System.out.println("Destroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().postSticky(false);
    }


    // Called by the event bus when an SSID is added to or removed from the list
    public void onEvent(SsidEvent event){
        String ssid = event.getSsid();
        boolean isDelete = event.isAdd();

        // In this branch the first equal entry is removed, and the loop exits right away, so the
        // for-each never continues over the changed list.
        if(isDelete) {
            for(Object ssidFromList : ssids) {
                if(((String)ssidFromList).equals(ssid)) {
                    ssids.remove(ssidFromList);

                    try{
                        setupAdapter();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                }
            }
        } else {
            if(ssids == null) {
                ssids = new ArrayList();
            }

            // Adds the SSID only if no equal entry exists, so a duplicate leaves the list and the
            // adapter untouched.
            boolean isExist = false;
            for(Object ssidFromList : ssids) {
                if(((String)ssidFromList).equals(ssid)) {
                    isExist = true;
                    break;
                }
            }

            if(!isExist) {
                ssids.add(event.getSsid());

                try{
                    setupAdapter();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Runs after every event, even when nothing changed, so the save button always reflects
        // the current difference from the starting list.
        updateSelectedState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        System.out.println("Actual page list visibility: " + String.valueOf(isVisibleToUser));
    }

    @Override
    public void showEditDialog(String ssid) {
        ItemLongClickCallback.create(context, this, ssid).show();
    }

    public void setRefreshingIndicator(boolean isRefreshing) {
        binding.refreshLayout.setRefreshing(false);
    }
}
