/*
 * Shows and edits the external elements of one receiver. onResume, pull-to-refresh and every
 * successful add or remove call loadElements, which refills the elements list that the adapter
 * reads by position. The add button fetches sensors and then transmitters and opens a chooser
 * dialog. The user's pick comes back over the EventBus to onEvent, which assigns it and reloads
 * the list. A row's delete button goes through removeElement. Every operation turns the
 * swipe-refresh spinner on, and each of its callback paths turns it off again or hands off to
 * loadElements.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.command.Error;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.DeviceManager;
import pl.nortara.managers.device.ReceiverManager;
import pl.nortara.managers.device.jsonpojo.ExternalElementConfigJSON;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.receiver.Receiver;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.AssignExternalElementActivity;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

/**
 * The external elements (sensors, transmitters) assigned to one receiver channel. The add button
 * offers the paired sensors and transmitters; a row's delete button removes that element.
 */
public class AssignExternalElementFragment extends BaseFragment {
    /**
     * The chooser dialog is shown in the child fragment manager under this tag, so onEvent can
     * find the dialog and dismiss it.
     */
    public static final String CHOOSER_TAG = "HouseAddEfObjectTag";

    public FragmentAssignExternalElementBinding binding;
    public Receiver receiver;
    /**
     * The adapter reads this list by position. A load clears and refills it in place, then
     * notifies the adapter, so the list must never be replaced with another instance.
     */
    public final List<ExternalElementConfigJSON> elements = new ArrayList<>();

    /**
     * onCreate casts the stored object to Receiver, so object must be a Receiver or the fragment
     * fails when it is created.
     */
    public static AssignExternalElementFragment newInstance(EfObject object, boolean controls) {
        Bundle args = new Bundle();
        args.putSerializable(AssignExternalElementActivity.argEfObject, object);
        args.putBoolean(AssignExternalElementActivity.argControls, controls);
        AssignExternalElementFragment fragment = new AssignExternalElementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = (Receiver) requireArguments().getSerializable(AssignExternalElementActivity.argEfObject);
        // The fragment stays registered until onDestroy, so onEvent can receive the chooser's pick
        // while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header views are handed to the fields BaseFragment uses for the toolbar icons.
        binding = BindingInitializer.inflate(inflater, R.layout.fragment_assign_external_element, container, false);
        MainLayoutBinding header = binding.toolbar;
        mConnectionIcon = header.connectionIcon;
        mNotificationIcon = header.notificationIcon;
        mBackIcon = header.backIcon;
        mHomeIcon = header.homeIcon;
        mBackLayout = header.backLayout;
        mUserIcon = header.userIcon;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(new ElementsAdapter());
        binding.swipeRefresh.setOnRefreshListener(this::loadElements);
        binding.addButton.setOnClickListener(v -> loadCandidates());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after the user returns from another
        // screen.
        loadElements();
    }

    public void loadElements() {
        binding.swipeRefresh.setRefreshing(true);
        ReceiverManager.fetchAssignedElements(receiver, new ReceiverManager.OnExternalElementResponseListener() {
            @Override
            public void onSuccess(ArrayList<ExternalElementConfigJSON> response) {
                elements.clear();
                elements.addAll(response);
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                // The empty text is visible only when the controller returned no elements.
                binding.emptyText.setVisibility(elements.isEmpty() ? View.VISIBLE : View.GONE);
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Error error) {
                binding.swipeRefresh.setRefreshing(false);
                // On failure the old list stays as it was; only the spinner stops and the error is
                // shown.
                ErrorToaster.showErrorMessage(error);
            }
        });
    }

    /**
     * Sensors first, then transmitters, offered in one chooser whose pick comes back as a
     * CategoryEvent without a card.
     */
    public void loadCandidates() {
        binding.swipeRefresh.setRefreshing(true);
        DeviceManager.fetchDevices(FuncType.SENSOR, true, new DeviceManager.OnDeviceResponseListener() {
            @Override
            public void onSuccess(List<Device> sensors) {
                DeviceManager.fetchDevices(FuncType.TRANSMITTER, true, new DeviceManager.OnDeviceResponseListener() {
                    @Override
                    public void onSuccess(List<Device> transmitters) {
                        binding.swipeRefresh.setRefreshing(false);
                        // The spinner stops before this check, so it also stops when no dialog is
                        // shown. Showing a DialogFragment after the state is saved throws, so the
                        // pick is dropped if the fragment is detached or paused.
                        if (!isAdded() || getChildFragmentManager().isStateSaved()) {
                            return;
                        }
                        // Sensors come first in the chooser. For example, 2 sensors and 3
                        // transmitters give 5 entries, with the sensors at positions 0 and 1.
                        List<Device> candidates = new ArrayList<>(sensors);
                        candidates.addAll(transmitters);
                        AddDeviceDialog.newInstanceWithTitle(candidates, true, getString(R.string.pair_assign_external_element))
                                .show(getChildFragmentManager(), CHOOSER_TAG);
                    }

                    @Override
                    public void onFailure(Error error) {
                        // A failure in either fetch ends the chain, so no chooser opens and the
                        // spinner stops.
                        onLoadFailure(error);
                    }
                });
            }

            @Override
            public void onFailure(Error error) {
                onLoadFailure(error);
            }
        });
    }

    public void onEvent(CategoryEvent event) {
        // Events that carry a category are for other listeners, and events that arrive while the
        // fragment is not resumed are ignored.
        if (event.getCategory() != null || !isResumed()) {
            return;
        }
        DialogFragment chooser = (DialogFragment) getChildFragmentManager().findFragmentByTag(CHOOSER_TAG);
        if (chooser != null) {
            chooser.dismiss();
        }
        binding.swipeRefresh.setRefreshing(true);
        // The picked object is cast to Device. Once the assignment succeeds, reloadListener
        // reloads the list.
        ReceiverManager.assignNewElement(receiver, (Device) event.getObject(), reloadListener());
    }

    public void removeElement(ExternalElementConfigJSON element) {
        binding.swipeRefresh.setRefreshing(true);
        ReceiverManager.removeElement(receiver, element, reloadListener());
    }

    /**
     * Shared by assign and remove. On success the spinner stays on, because loadElements sets it
     * again and clears it when the new list arrives. On failure the spinner stops and the error is
     * shown.
     */
    private OnSuccessResponseListener reloadListener() {
        return new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                loadElements();
            }

            @Override
            public void onFailure(Error error) {
                onLoadFailure(error);
            }
        };
    }

    private void onLoadFailure(Error error) {
        binding.swipeRefresh.setRefreshing(false);
        ErrorToaster.showErrorMessage(error);
    }

    /**
     * One row per assigned element: its name, model, icon and delete button.
     */
    public class ElementsAdapter extends RecyclerView.Adapter<ElementsAdapter.Holder> {

        public class Holder extends RecyclerView.ViewHolder {
            public final ExternalElementBinding binding;

            public Holder(ExternalElementBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(ExternalElementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.binding.setConfig(elements.get(position));
            // Binding runs at once, so a recycled row does not show its previous element for a
            // frame.
            holder.binding.executePendingBindings();
            // The click reads the config bound at click time, so after recycling it removes the
            // element that row now shows.
            holder.binding.actionButton.setOnClickListener(v -> removeElement(holder.binding.config));
        }

        @Override
        public int getItemCount() {
            return elements.size();
        }
    }
}
