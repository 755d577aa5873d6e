/*
 * Shows and edits the result of a logical function, which is a scene object held in the list
 * `elements`. `onCreate` creates the list. `onCreateView` binds the views, reads the function from
 * the arguments and calls `initViews`, which builds the presenter and an adapter over that same
 * list and asks the presenter to load results. The presenter answers through the view-interface
 * methods: they add, remove or clear the element, toggle the save button's selected state and open
 * dialogs. `refreshList` shows the floating button only while the list is empty. Saving hands the
 * first element, or null, to the presenter and then finishes the activity.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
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
import pl.nortara.model.logical.json.LogicalFunctionConfiguration;
import pl.nortara.model.logical.json.Results;
import pl.nortara.model.logical.json.SceneObject;
import pl.nortara.model.scene.Scene;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.scenes.EditSceneActivity;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.adapters.LogicalResultAdapter;
import pl.pelvovik.extafreenew.dialogs.AssignReceiversStateDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import pl.pelvovik.extafreenew.dialogs.LogicEditResultsDialog;
import pl.pelvovik.extafreenew.dialogs.SceneAddDelayDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.DeviceDialogAction;
import unnamed.UiAction;
import unnamed.LogicalConditionEditDialog;
import de.greenrobot.event.EventBus;
import unnamed.LogicPresenter;
import unnamed.LogicEditPresenter;
import unnamed.LogicEditView;
import androidx.appcompat.app.AppCompatDialogFragment;
import unnamed.ActionDialog;
import unnamed.SaveStateEvent;
import unnamed.ItemSpacing;
import unnamed.SaveStateEvent2;

public class LogicalEditResultFragment extends BaseFragment implements LogicEditView {

    @BindView(R.id.list_containers)
    RecyclerView mListView;
    @BindView(R.id.swipe_refresh_logical_edit)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.save_button)
    Button mSaveButton;
    @BindView(R.id.fab_menu)
    FloatingActionButton mFab;
    public LogicPresenter presenter;
    public LogicalResultAdapter adapter;
    public LogicalFunction logicalFunction;
    /**
     * Created in `onCreate`, so it exists before `onCreateView` builds the adapter. Every change
     * here must be followed by `refreshList` or `onResultsChanged` for the list view to show it.
     */
    public List elements;

    public LogicalEditResultFragment() {
    }

    /**
     * `logicalFunction` must already be set from the arguments, because calling `getId` on a null
     * function throws.
     */
    private void initViews() {
        presenter = new LogicEditPresenter(this);
        // The adapter keeps this same list instance, so later `clear`, `add` and `remove` calls
        // here are seen without passing a new list.
        adapter = new LogicalResultAdapter(this, elements);
        mListView.addItemDecoration(new ItemSpacing());
        mListView.setAdapter(adapter);
        presenter.loadResults(logicalFunction.getId());
        // Runs before the presenter has necessarily filled the list, so the floating button starts
        // out visible.
        refreshList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        elements = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logical_edit_result, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            logicalFunction = (LogicalFunction) getArguments().getSerializable("logical_event_arg");
        }
        initViews();
        // Pulling to refresh is turned off; the layout only serves as the spinner driven by
        // `showLoading`.
        mSwipeRefreshLayout.setEnabled(false);
        return view;
    }

    @OnClick(R.id.fab_menu)
    public void onFabClick() {
        // Builds a one-item menu whose action carries the function and `LOGICAL_RESULT_ADD_SCENE`.
        ActionDialog actionDialog = new ActionDialog(getActivity());
        actionDialog.setItems(
                new ActionDialog.ActionItem(getResources().getString(R.string.logic_create_scene), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_RESULT_ADD_SCENE))
        );
        actionDialog.create(getResources().getString(R.string.scenes_add_device)).show(getChildFragmentManager(), actionDialog.getDialogTag());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter together with the view, since the presenter was created in
        // `initViews` for this view.
        presenter.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.save_button)
    public void onSaveClick() {
        // The button's selected state is the "can save" flag set by `setSaveEnabled`. Taps while
        // it is unselected do nothing.
        if (mSaveButton.isSelected()) {
            showLoading(true);
            presenter.save();
        }
    }

    @Override
    public void showResultDialog(int position) {
        // `position` must index an existing element; the dialog is titled with that scene's alias.
        if (elements != null) {
            if (!elements.isEmpty()) {
                LogicEditResultsDialog resultsDialog = LogicEditResultsDialog
                        .newInstance(((SceneObject) elements.get(position)).getAlias());
                resultsDialog.show(getChildFragmentManager(), LogicEditResultsDialog.TAG);
            }
        }
    }

    @Override
    public void onAction(UiAction action) {
        // Actions other than the three listed fall through and are ignored.
        switch (action) {
            case LOGICAL_RESULT_ADD_RECEIVER_STATE:
                presenter.loadReceivers();
                break;
            case LOGICAL_RESULT_ADD_SCENE:
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), SceneActivity.class);
                    intent.putExtra(SceneActivity.startedFromTimersArg, true);
                    // Opens the scene screen flagged as started from timers, with scene type 3.
                    intent.putExtra(SceneActivity.sceneTypeArg, 3);
                    startActivity(intent);
                }

                break;
            case LOGICAL_RESULT_ADD_ALARM:
                showAlarmDialog();

                break;
        }
    }

    @Override
    public void editScene(int position) {
        // Builds the `Scene` from element 0, the list's only entry after `addElement`. It copies
        // the alias, id, running flag and the state's elements.
        SceneObject sceneObject = ((SceneObject) elements.get(0));
        Scene scene = new Scene(sceneObject.getAlias(), sceneObject.getId(), sceneObject.getState().getRunning(), sceneObject.getState().getElements());
        // The results dialog is closed before the editor opens over it.
        dismissDialog(LogicEditResultsDialog.TAG);
        Intent intent = new Intent(getActivity(), EditSceneActivity.class);
        intent.putExtra(SceneActivity.sceneArg, scene);
        startActivity(intent);
    }

    @Override
    public void clearResults() {
        // Going through `onResultsChanged` posts a save-state event and brings the floating button
        // back, since the list is now empty.
        elements.clear();
        onResultsChanged();
    }

    @Override
    public void removeElement(EfObject object) {
        // Removal uses the object's `equals`. If nothing matches, the list stays the same but is
        // still refreshed.
        elements.remove(object);
        refreshList();
    }

    @Override
    public void showRelationDialog(EfObject logicObject, int position) {
        LogicalConditionEditDialog logicalEditRelationDialog = LogicalConditionEditDialog.newInstance(0, logicObject, position);
        logicalEditRelationDialog.show(getChildFragmentManager(), "LogicalEditRelationDialog");
    }

    /**
     * Sets both the visibility and `show`/`hide` so the view state and the button's animation
     * agree.
     */
    public void updateFabVisibility(boolean visible) {
        if (visible) {
            mFab.setVisibility(View.VISIBLE);
            mFab.show();
        } else {
            mFab.setVisibility(View.GONE);
            mFab.hide();
        }
    }

    @Override
    public void showButtons() {
        // Only turns on what is hidden, so repeated calls cause no extra animation.
        if (!mFab.isShown()) {
            mFab.setVisibility(View.VISIBLE);
            mFab.show();
        }
        if (mSaveButton.getVisibility() == View.GONE) {
            mSaveButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showReceiversStateDialog(List receivers) {
        // Skips the dialog when the fragment is detached or its activity is closing, where showing
        // it could fail.
        if (getActivity() != null && !getActivity().isFinishing()) {
            AssignReceiversStateDialog dialog = AssignReceiversStateDialog.newReceiversDialogWithText(receivers, getActivity().getResources().getString(R.string.logic_assign_receiver_state));
            dialog.show(getChildFragmentManager(), dialog.getTag());
        }
    }

    @Override
    public void setSaveEnabled(boolean enable) {
        // `SaveStateEvent2` is posted only on the change from unselected to selected; repeated
        // enables and any disable post nothing.
        if (enable) {
            if (!mSaveButton.isSelected()) {
                mSaveButton.setSelected(true);
                EventBus.getDefault().post(new SaveStateEvent2(true));
            }
        } else {
            if (mSaveButton.isSelected()) {
                mSaveButton.setSelected(false);
            }
        }
    }

    @Override
    public void setElements(List list) {

    }

    @Override
    public void onConfigurationLoaded(int position, LogicalFunctionConfiguration config) {
        // `results` stays null when there is no element. For example, with one scene in the list,
        // results carry it, the configuration is saved and the activity finishes. With an empty
        // list, null is saved and the screen stays open.
        Results results = null;
        if (elements != null) {
            if (!elements.isEmpty()) {
                results = new Results();
                results.setSceneObject(((SceneObject) elements.get(0)));
            }
        }
        presenter.saveConfiguration(position, results, config.getConditions());
        if (getActivity() != null && results != null) {
            if (results.getAlarmObject() != null || results.getSceneObject() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void addElement(SceneObject sceneObject) {
        // Clears first, so the list holds at most one scene. A null argument is logged and leaves
        // the list unchanged.
        if (sceneObject != null) {
            elements.clear();
            elements.add(sceneObject);
            refreshList();
        } else {
            Log.e("", "addElement: scene object is null");
        }
    }

    @Override
    public void showDeleteDialog(EfObject object) {
        EditObjectDeleteDialog dialog = EditObjectDeleteDialog.newLogicalInstance(logicalFunction, object);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void refreshList() {
        adapter.notifyDataSetChanged();
        // Hiding the button once a scene is present means the UI offers adding only to an empty
        // list.
        if (!elements.isEmpty()) {
            mFab.setVisibility(View.GONE);
            mFab.hide();
        } else {
            mFab.setVisibility(View.VISIBLE);
            mFab.show();
        }
    }

    @Override
    public void onResultsChanged() {
        // Posts true whenever the list exists, even when it is empty; false only if the field has
        // been set to null.
        if (elements != null) {
            EventBus.getDefault().post(new SaveStateEvent(true));
        } else {
            EventBus.getDefault().post(new SaveStateEvent(false));
        }
        // Same visibility choice that `refreshList` makes again just below.
        if (elements != null && !elements.isEmpty()) {
            updateFabVisibility(false);
        } else {
            updateFabVisibility(true);
        }
        refreshList();
    }

    @Override
    public void showLoading(final boolean show) {
        if (mSwipeRefreshLayout != null) {
            // Posting to the layout's queue runs the change on the UI thread after any pending
            // layout, whatever thread called.
            mSwipeRefreshLayout.post(() -> setSwipeRefreshing(show));
        }
    }

    @Override
    public void dismissDialog(String tag) {
        // The tagged fragment must be an `AppCompatDialogFragment`, or the cast throws.
        DialogFragment fragmentByTag = (AppCompatDialogFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (fragmentByTag != null) {
            fragmentByTag.dismiss();
        }
    }

    @Override
    public void showDelayDialog(int position) {
        SceneAddDelayDialog sceneAddDelayDialog = SceneAddDelayDialog.newInstance(position);
        sceneAddDelayDialog.show(getChildFragmentManager(), "SceneAddDelayDialogTag");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {

    }

    @Override
    public boolean isVisibleForUser() {
        return getUserVisibleHint();
    }

    public final void setSwipeRefreshing(boolean swipeRefresh) {
        mSwipeRefreshLayout.setRefreshing(swipeRefresh);
    }

    /**
     * Sends the first element, or null when the list is empty, then finishes. If the list is null,
     * nothing is saved and the screen stays open.
     */
    @Override
    public void saveResultAndFinish() {
        if (elements != null) {
            if (elements.size() > 0) {
                presenter.saveResult(logicalFunction.getId(), (SceneObject) elements.get(0));
            } else {
                presenter.saveResult(logicalFunction.getId(), null);
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Offers two result types, notification and email, each carrying the function and its own
     * `UiAction`.
     */
    public final void showAlarmDialog() {
        ActionDialog dialog = new ActionDialog(getActivity());
        dialog.setItems(
                new ActionDialog.ActionItem(getResources().getString(R.string.logic_alarm_notification), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_ALARM_NOTIFICATION)),
                new ActionDialog.ActionItem(getResources().getString(R.string.logic_alarm_email), new DeviceDialogAction(logicalFunction, UiAction.LOGICAL_ALARM_EMAIL))
        );
        dialog.create(getResources().getString(R.string.logic_select_result)).show(getChildFragmentManager(), dialog.getDialogTag());
    }
}
