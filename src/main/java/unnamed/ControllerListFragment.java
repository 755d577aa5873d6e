/*
 * Shows the cloud account's controllers in a RecyclerView and leaves loading, login and saving the
 * default controller to CloudListPresenter, which answers through the CloudListView callbacks. The
 * list either comes from the "arg_controllers" argument read in onCreate or, when that is absent,
 * is fetched once the view is built and again on each swipe-to-refresh. showControllers replaces
 * the shared controllers field and refreshes the adapter. The busy and error callbacks touch views
 * only while a binding exists. A successful login opens DesktopActivity and finishes the host
 * activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.cloud.json.ObjectEFC;
import pl.pelvovik.extafreenew.activities.CreateUserActivity;
import pl.pelvovik.extafreenew.activities.desktop.DesktopActivity;
import pl.pelvovik.extafreenew.activities.login.LoginActivity;

/**
 * The controllers of the logged-in cloud account (second login tab): a tap logs in to an online
 * controller, the switch makes it the default for auto-login, the dots rename it or set its
 * password. The list comes in "arg_controllers" or is fetched from the cloud.
 */
public class ControllerListFragment extends Fragment implements CloudListView {

    /**
     * Created in onCreate and told of the fragment's end in onDestroy.
     */
    public CloudListPresenter presenter;
    /**
     * Null until onCreateView runs, so every presenter callback checks it before touching views.
     */
    public FragmentCloudListBinding binding;
    /**
     * Starts empty so getItemCount and the empty-text check work before any data arrives;
     * showControllers replaces it rather than changing its contents.
     */
    public List<ObjectEFC> controllers = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CloudListPresenter(this, requireContext());
        // Both checks are needed because the arguments may be absent or may lack the key; the cast
        // to a list is unchecked, hence the SuppressWarnings.
        if (getArguments() != null && getArguments().getSerializable("arg_controllers") != null) {
            controllers = (List<ObjectEFC>) getArguments().getSerializable("arg_controllers");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingInitializer.inflate(inflater, R.layout.fragment_cloud_list, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new Adapter());
        // Pull-to-refresh asks the presenter to fetch the list again.
        binding.swipeRefresh.setOnRefreshListener(() -> presenter.loadCloudEfcs(true));
        // The empty text shows at once when the list passed in is empty or none was passed.
        binding.emptyText.setVisibility(controllers.isEmpty() ? View.VISIBLE : View.GONE);
        // The same test as in onCreate, inverted: the list is fetched only when none was handed
        // in.
        if (getArguments() == null || getArguments().getSerializable("arg_controllers") == null) {
            presenter.loadCloudEfcs(true);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showControllers(List<ObjectEFC> controllers, boolean showBusy) {
        // A null list from the presenter becomes an empty one, so isEmpty and getItemCount never
        // meet null.
        this.controllers = controllers == null ? new ArrayList<>() : controllers;
        // The list is stored even before the view exists, and onCreateView later reads it for the
        // empty text and the item count.
        if (binding != null) {
            binding.emptyText.setVisibility(this.controllers.isEmpty() ? View.VISIBLE : View.GONE);
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** The cloud session is no longer valid: back to the cloud login page. */
    @Override
    public void onConnectionInvalid() {
        // Only a LoginActivity host can show the cloud login page; in any other host the callback
        // does nothing.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).showCloudAssignment();
        }
    }

    @Override
    public void onLoggedIn() {
        startActivity(new Intent(getActivity(), DesktopActivity.class));
        // Finishing the host means Back from the desktop does not return to this list.
        requireActivity().finish();
    }

    @Override
    public void setConnectionError(boolean error) {
        if (binding != null) {
            // An error shows the empty text even when items are listed; with no error and, say,
            // three items it is hidden.
            binding.emptyText.setVisibility(error || controllers.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setSplashBusy(boolean busy) {
        if (binding != null) {
            // The busy state is shown as the swipe-refresh spinner, which onControllerClicked also
            // uses while logging in.
            binding.swipeRefresh.setRefreshing(busy);
        }
    }

    private void onControllerClicked(ObjectEFC controller) {
        // Taps on offline controllers do nothing, matching the disabled name set in
        // onBindViewHolder.
        if (controller.isStatus_connection()) {
            setSplashBusy(true);
            presenter.loginToEfc(controller);
        }
    }

    /** Renames the cloud controller (CreateUserActivity type 10) or sets its password (type 11). */
    private void showControllerMenu(ObjectEFC controller) {
        // The order matters: position 0 opens CreateUserActivity with type 10, position 1 with
        // type 11.
        String[] items = {getString(R.string.cloudEfc_saveLogin), getString(R.string.cloudEfc_savePassword)};
        new AlertDialog.Builder(requireContext()).setTitle(controller.getName())
                .setItems(items, (dialog, which) -> startActivity(new Intent(getActivity(), CreateUserActivity.class)
                        .putExtra(CreateUserActivity.argActualType, which == 0 ? 10 : 11)
                        .putExtra(CreateUserActivity.argActualId, controller.getConnection_id())))
                .show();
    }

    /**
     * Reads the fragment's controllers field directly, so replacing that field and calling
     * notifyDataSetChanged is enough to show a new list.
     */
    private class Adapter extends RecyclerView.Adapter<EfcsListAdapter.ViewHolder> {

        @Override
        public EfcsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EfcsListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(EfcsListAdapter.ViewHolder holder, int position) {
            ObjectEFC controller = controllers.get(position);
            // The preference is read on every bind; -1 means no default is set.
            boolean isDefault = PreferencesHelper.getPreferences(requireContext())
                    .getInt("default_controller_cloud", -1) == controller.getConnection_id();
            holder.name.setText(controller.getName());
            holder.name.setEnabled(controller.isStatus_connection());
            // Cloud entries show no address line.
            holder.address.setText("");
            holder.menu.setOnClickListener(v -> showControllerMenu(controller));
            holder.defaultSwitch.setChecked(isDefault);
            // The flag is taken at bind time: clicking the default controller sends false to clear
            // it, and clicking any other sends true to make it the default.
            holder.defaultSwitch.setOnClickListener(v -> presenter.saveDefaultController(controller.getConnection_id(), !isDefault));
            holder.itemView.setOnClickListener(v -> onControllerClicked(controller));
        }

        @Override
        public int getItemCount() {
            return controllers.size();
        }
    }
}
