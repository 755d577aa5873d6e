/*
 * Shows the transmitters assigned to one scene in a swipe-to-refresh list and lets the user add or
 * remove them. The scene comes from the fragment arguments, and a presenter built in onCreate
 * loads data and calls back through the view methods. showTransmitters, onTransmitterAdded and
 * onTransmitterRemoved edit the transmitters list that the adapter displays. Removal requests go
 * out as a BaseEvent of transmitter, scene and position, either posted on EventBus by a swipe or
 * attached to the action menu item.
 */
package pl.pelvovik.extafreenew.fragments.scenes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.scene.Scene;
import pl.nortara.model.scene.SceneTransmitter;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DevicesActivity;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.adapters.SceneAssignedTransmittersAdapter;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.ActionDialog;
import unnamed.BaseEvent;
import unnamed.DragSwipeCallback;
import de.greenrobot.event.EventBus;
import unnamed.ItemTouchAdapter;
import unnamed.PhysicalButtonsDialog;
import unnamed.SceneTransmittersView;
import unnamed.SceneView;
import unnamed.SceneViewPresenter;

public class SceneAssignedTransmittersFragment extends BaseFragment implements SceneTransmittersView {

    public SceneView presenter;
    public Scene scene;
    @BindView(R.id.remote_transmitters)
    RecyclerView mRemoteTransmittersList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mTransmittersListRefreshLayout;
    @BindView(R.id.no_remote_transmitters)
    TextView mNoRemoteTransmitters;
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    /**
     * Created once in onCreateView before the adapter is built; afterwards it is only changed in
     * place, and each change is followed by notifyDataSetChanged.
     */
    public List<SceneTransmitter> transmitters;
    public SceneAssignedTransmittersAdapter adapter;

    /**
     * Stores the scene as a Serializable argument under the key that onCreate reads back.
     */
    public static SceneAssignedTransmittersFragment newInstance(Scene scene) {
        SceneAssignedTransmittersFragment fragment = new SceneAssignedTransmittersFragment();
        Bundle args = new Bundle();
        args.putSerializable(SceneActivity.sceneArg, scene);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showDeleteDialog(SceneTransmitter transmitter, int position) {
        EditObjectDeleteDialog deleteDialog = EditObjectDeleteDialog.newSceneTransmitterInstance(transmitter, scene, position);
        deleteDialog.show(getChildFragmentManager(), deleteDialog.getTag());

    }

    @Override
    public void setRefreshing(boolean bool) {
        // Posting to the layout runs the change on the UI thread, so this can be called off it.
        mTransmittersListRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mTransmittersListRefreshLayout.setRefreshing(bool);
            }
        });
    }

    @Override
    public void onTransmitterRemoved(int position) {
        // Position must index the current list or remove throws; the whole list is then redrawn
        // rather than one row.
        transmitters.remove(position);
        adapter.notifyDataSetChanged();
        Toast.makeText(getContext(), R.string.transmitter_removed, Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean isUserVisible() {
        // Backed by the hint that setUserVisibleHint below also uses to reload the scene.
        return getUserVisibleHint();
    }

    public void setupAdapter() {
        adapter = new SceneAssignedTransmittersAdapter(this, transmitters);
        mRemoteTransmittersList.setAdapter(adapter);
        attachSwipeToDelete(adapter);
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPhysicalButtons(List transmitters) {
        // Null or empty lists are ignored, so no dialog opens when there is nothing to choose.
        if (transmitters != null && transmitters.size() > 0) {
            PhysicalButtonsDialog physicalButtonsDialog = PhysicalButtonsDialog.newInstance(DevicesActivity.modeTransmitter, transmitters, scene);
            physicalButtonsDialog.show(getChildFragmentManager(), "PhysicalButtons");
        }

    }


    public void attachSwipeToDelete(ItemTouchAdapter adapter) {
        DragSwipeCallback callback = new DragSwipeCallback(adapter, true) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Swiping does not remove the row here; it posts the same kind of BaseEvent the
                // action menu builds, using the swiped holder's adapter position for both the
                // lookup and the event.
                EventBus.getDefault().post(new BaseEvent(transmitters.get(viewHolder.getAdapterPosition()), scene, viewHolder.getAdapterPosition()));
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRemoteTransmittersList);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scene has to be read before the presenter is built, since the presenter is given it.
        scene = (Scene) getArguments().getSerializable(SceneActivity.sceneArg);
        presenter = new SceneViewPresenter(getActivity(), this, scene);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scene_assigned_transmitters_fragment, null, false);
        ButterKnife.bind(this, view);
        // Order matters: the presenter starts, and the list and adapter exist before showScene can
        // deliver transmitters into them.
        presenter.start();
        transmitters = new ArrayList<SceneTransmitter>();
        setupAdapter();
        presenter.showScene(scene);
        mTransmittersListRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.showScene(scene);
            }
        });
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick(R.id.fab)
    public void onFabClick() {
        presenter.refresh();
    }


    @Override
    public void showTransmitters(List mList) {
        // Contents are replaced in place; the list object itself is never swapped.
        transmitters.clear();
        transmitters.addAll(mList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter check skips calls made before onCreateView has built the adapter, when there
        // would be nothing to fill.
        if (isVisibleToUser && adapter != null) {
            presenter.showScene(scene);
        }
    }

    @Override
    public void onTransmitterAdded(SceneTransmitter transmitter) {
        transmitters.add(transmitter);
        adapter.notifyDataSetChanged();
        Toast.makeText(getContext(), getResources().getString(R.string.transmitter_added_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTransmitterMenu(SceneTransmitter transmitter) {
        ActionDialog actionDialog = new ActionDialog(getActivity());
        // indexOf compares with equals and yields -1 for a transmitter that is not in the list;
        // that value goes into the event unchanged.
        int position = transmitters.indexOf(transmitter);
        actionDialog.addAction(new ActionDialog.ActionItem(getResources().getString(R.string.remove_remote_transmitter), new BaseEvent(transmitter, scene, position)));
        actionDialog.setTitle(transmitter.getTransmitter().getName()).show(getChildFragmentManager(), actionDialog.getTag());
    }
}
