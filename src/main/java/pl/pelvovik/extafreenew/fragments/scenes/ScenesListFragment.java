/*
 * Lists the scenes of one category in a pull-to-refresh list and sends the user's scene actions on
 * to dialogs, activities, the event bus or the presenter. onCreate reads the change flag, category
 * id and initial selected position from the arguments and builds the presenter with this fragment
 * as its view. onCreateView binds the views, builds the adapter over the scenes list and asks the
 * presenter to load the category. The overridden view callbacks, such as onScenesLoaded,
 * replaceScene and onSceneRemoved, edit that same list object in place and then redraw the
 * adapter. onScenesLoaded also decides whether the add button is shown, based on editing rights
 * and fabThreshold.
 */
package pl.pelvovik.extafreenew.fragments.scenes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.NotificationConfig;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.activities.directs.DirectsActivity;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.adapters.DevicesAdapter;
import pl.pelvovik.extafreenew.dialogs.AddSceneDialog;
import pl.pelvovik.extafreenew.dialogs.CopySceneDialog;
import pl.pelvovik.extafreenew.dialogs.EditNameDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import pl.pelvovik.extafreenew.utils.ScrollAwareFabBehavior;
import pl.pelvovik.extafreenew.utils.ViewUtils;

import unnamed.AppSettings2;
import unnamed.BaseDialog;
import unnamed.BaseFragment2;
import unnamed.ExtendedMarker;
import unnamed.ItemSpacing;
import unnamed.SceneEvent2;
import unnamed.ScenesPresenterImpl;
import unnamed.ScenesView;
import unnamed.UiAction;
import de.greenrobot.event.EventBus;

public class ScenesListFragment extends BaseFragment2 implements ScenesView {

    /**
     * These three views are null until ButterKnife.bind runs in onCreateView, so nothing may touch
     * them before the view exists.
     */
    @BindView(R.id.scenesList)
    RecyclerView mScenesList;
    @BindView(R.id.scenesFab)
    FloatingActionButton mFab;
    @BindView(R.id.scenesSwipeLayout)
    SwipeRefreshLayout mRefreshLayout;
    // From this many scenes on, the add button is hidden
    public static int fabThreshold = 40;

    /**
     * Built in setupList around the scenes list itself, so scenes must be changed in place, never
     * reassigned, for the adapter to see changes.
     */
    public DevicesAdapter adapter;
    public ExtendedMarker presenter;
    /**
     * Raw list whose items the callbacks cast to EfObject when matching by id and to Scene when
     * setting the running state.
     */
    public List scenes;
    /**
     * Read from the SCENE_TYPE argument, false when absent, and passed to the adapter.
     */
    public boolean changeMode;
    public int categoryId;
    /**
     * Position the adapter marks as selected when the list is built, read from the SUNTIME_TYPE
     * argument.
     */
    public int initialMode = 0;

    public ScenesListFragment() {
    }

    /**
     * The flag is put as a boxed Boolean with putSerializable; onCreate reads it back with
     * getBoolean, which returns the same stored Boolean.
     */
    public static ScenesListFragment newInstance(boolean startedForChange, int categoryId, int initialMode) {
        ScenesListFragment fragment = new ScenesListFragment();
        Bundle args = new Bundle();
        args.putSerializable(SceneActivity.SCENE_TYPE, startedForChange);
        args.putInt(SceneActivity.SCENE_CAT_TYPE_ID, categoryId);
        args.putInt(SceneActivity.SUNTIME_TYPE, initialMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        // Pairs with the presenter creation in onCreate, so the presenter is released before the
        // fragment itself is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Must run after ButterKnife.bind because it uses mScenesList. Swipe gestures on rows are
     * attached only when editing is allowed.
     */
    private void setupList() {
        scenes = new ArrayList();
        adapter = new DevicesAdapter(getContext(), this, scenes, changeMode);
        adapter.setSelectedPosition(initialMode);
        mScenesList.addItemDecoration(new ItemSpacing());
        mScenesList.setAdapter(adapter);
        if(AppSettings2.getInstance().isEditingAllowed()) {
            ViewUtils.attachSwipeCallback(adapter, mScenesList, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set through newInstance; getArguments() would be null otherwise and
        // these reads would throw. Missing ints default to 0.
        changeMode = getArguments().getBoolean(SceneActivity.SCENE_TYPE, false);
        categoryId = getArguments().getInt(SceneActivity.SCENE_CAT_TYPE_ID);
        presenter = new ScenesPresenterImpl(getContext(), this);
        initialMode = getArguments().getInt(SceneActivity.SUNTIME_TYPE);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scenes_list, null, false);
        ButterKnife.bind(this, rootView);
        // setupList comes before loadScenes so the list and adapter exist before onScenesLoaded
        // can fill them.
        setupList();
        presenter.loadScenes(categoryId);
        // Pull to refresh reloads the same category, and the result arrives again through
        // onScenesLoaded.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadScenes(categoryId);
            }
        });

        // On every finger lift over the list the adapter gets confirmDelete(true). Returning false
        // leaves the touch to the RecyclerView, so scrolling and row clicks still work.
        mScenesList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {

                    adapter.confirmDelete(true);
                }
                return false;
            }
        });
        // Initial state only; onScenesLoaded sets the button's visibility again once scenes
        // arrive.
        if(!AppSettings2.getInstance().isEditingAllowed()) {
            mFab.setVisibility(View.GONE);
        }
        return rootView;
    }

    @OnClick(R.id.scenesFab)
    public void onScenesFabClicked() {
        AddSceneDialog addSceneDialog = AddSceneDialog.newInstance(categoryId);
        // Shown with the activity's fragment manager, so the dialog belongs to the host activity
        // rather than to this fragment.
        addSceneDialog.show(getActivity().getSupportFragmentManager(), addSceneDialog.getTag());
    }


    /**
     * Cases that open a dialog only assign dialog, which is shown once after the switch with the
     * child fragment manager. The other cases act directly and leave dialog null. Actions not
     * listed do nothing.
     */
    @Override
    public void handleDialogAction(Scene scene, UiAction action, Bundle args) {
        BaseDialog dialog = null;
        switch (action) {
            case SCENES_DIALOG_EDIT_SCENE:
                ((SingleFragmentActivity) getActivity()).showFragment(SceneElementsFragment.newInstance(scene));
                break;
            case SCENES_DIALOG_COPY_SCENE:
                dialog = CopySceneDialog.newInstanceForScene(scene);
                break;
            case SCENES_DIALOG_CHANGE_NAME:
                dialog = EditNameDialog.newInstance(scene);
                break;
            case DIALOG_CHANGE_REMOVE:
                dialog = EditObjectDeleteDialog.newObjectInstance(scene);
                break;
            case SCENES_DIALOG_ASSIGN_CATEGORY:
                presenter.assignCategory(scene);
                break;
            case SCENES_DIALOG_NOTIFICATIONS:
                openNotificationConfig(scene);
                break;
            case SCENES_DIALOG_PHYSICAL_BUTTONS:
                // Handled by whatever subscribes to SceneEvent2 on the default EventBus; this
                // fragment only posts it.
                EventBus.getDefault().post(new SceneEvent2(scene));
                break;
            case SCENES_DIALOG_USERS:
                presenter.showSceneUsers(scene);
                break;
            case DIALOG_DIRECTS_SETTINGS:
                openDirects(scene);
                break;
        }
        if(dialog != null) {
            dialog.show(getChildFragmentManager(), dialog.getTag());
        }
    }

    /**
     * Does nothing unless isUserVisible is true. After starting DirectsActivity with the scene
     * under argEfObject it clears the refresh spinner.
     */
    public void openDirects(EfObject scene) {
        if (isUserVisible()) {
            Intent i = new Intent(getActivity(), DirectsActivity.class);
            Bundle args = new Bundle();
            args.putSerializable(DirectsActivity.argEfObject, scene);
            i.putExtras(args);
            startActivity(i);
            setRefreshing(false);
        }
    }


    /**
     * Unlike openDirects, this has no visibility check and leaves the refresh spinner alone.
     */
    public void openNotificationConfig(EfObject scene) {
        Intent i = new Intent(getActivity(), NotificationConfig.class);
        Bundle args = new Bundle();
        args.putSerializable(NotificationConfig.argEfObject, scene);
        i.putExtras(args);
        startActivity(i);
    }

    /**
     * Posting to the layout's message queue runs the change on the UI thread, so this can be
     * called from a background thread.
     */
    @Override
    public void setRefreshing(final boolean refreshing) {
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onObjectAction(EfObject object, UiAction action, Bundle args) {

    }

    /**
     * Replaces only the first scene whose id matches. When no id matches, the list is unchanged
     * but still redrawn.
     */
    @Override
    public void replaceScene(int id, Scene scene) {
        for (int i = 0; i < scenes.size(); i++) {
            if (((EfObject) scenes.get(i)).getId() == id) {
                scenes.set(i, scene);
                break;
            }
        }
        refreshList();
    }

    @Override
    public void onFunctionsUpdated(List layers, List groups, LogicalFunction function) {

    }

    @Override
    public void onFunctionsChanged(List functions, LogicalFunction function) {
    }

    /**
     * Assumes mFab sits in a CoordinatorLayout whose behavior is a ScrollAwareFabBehavior;
     * otherwise the casts fail.
     */
    public final void setFabScrollEnabled(boolean enabled) {
        ((ScrollAwareFabBehavior) ((CoordinatorLayout.LayoutParams) mFab.getLayoutParams()).getBehavior()).setEnabled(enabled);
    }

    @Override
    public boolean isUserVisible() {
        // getUserVisibleHint stays true unless a pager or other host sets it false.
        return getUserVisibleHint();
    }

    @Override
    public void showFab() {
        if(!mFab.isShown()) {
            mFab.show();
        }
    }

    /**
     * Copies into the existing list instead of replacing it because the adapter holds that list.
     * Example with fabThreshold 40: 40 scenes disable the button's scroll behavior and hide it; 39
     * re-enable it and show it if editing is allowed.
     */
    @Override
    public void onScenesLoaded(List scenes) {
        this.scenes.clear();
        this.scenes.addAll(scenes);
        if (this.scenes.size() >= fabThreshold) {
            setFabScrollEnabled(false);
            mFab.setVisibility(View.GONE);
        } else {
            setFabScrollEnabled(true);
            mFab.setVisibility(AppSettings2.getInstance().isEditingAllowed() ? View.VISIBLE : View.GONE);
        }
        refreshList();
    }

    @Override
    public void onSceneRemoved(Scene scene) {
        // contains and remove match by equals, so a scene not in the list leaves it unchanged.
        if (scenes.contains(scene)) {
            scenes.remove(scene);
        }
        // Once the count is below the threshold, the scroll behavior is re-enabled and the button
        // is made visible.
        if (scenes.size() < fabThreshold) {
            setFabScrollEnabled(true);
            mFab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Ignored while the fragment is not visible. Otherwise it updates the first scene with that
     * id, shows a run or stop toast and redraws. An unknown id changes nothing.
     */
    @Override
    public void onSceneRunningChanged(int id, boolean isRunning) {
        if(isVisible()) {
            for (Object s : scenes) {
                if (((EfObject) s).getId() == id) {
                    ((Scene) s).setRunning(isRunning);
                    Toast.makeText(getActivity(), isRunning ? R.string.scene_run : R.string.scene_stop, Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

}
