/*
 * Shows the user's logical functions in two RecyclerView lists, one for logic-event functions and
 * one for every other type, labelled temperature functions. It routes item actions to dialogs,
 * activities or the presenter. The fragment inflates and binds its views, builds both adapters
 * over the functions and tempFunction lists, and then creates a LogicalPresenter that reports back
 * through the LogicalView methods. Full data arrives through showFunctions, which replaces both
 * lists. Single-function notifications replace one item, unless the function is locked or changing
 * its value; in that case the newest notification waits in pendingNotification until setLoading
 * unlocks the function.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.notifications.LogicalNotification;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.logical.LogicalEditActivity;
import pl.pelvovik.extafreenew.activities.logical.LogicalTimeConditionActivity;
import pl.pelvovik.extafreenew.dialogs.AddLogicalDialog;
import pl.pelvovik.extafreenew.dialogs.EditConfigDialog;
import pl.pelvovik.extafreenew.dialogs.EditNameDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import pl.pelvovik.extafreenew.dialogs.EfObjectAssignCategoryDialog;
import pl.pelvovik.extafreenew.dialogs.LogicFunctionsInfoDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.utils.ViewUtils;

import unnamed.ActionDialog;
import unnamed.AlgorithmDialog;
import unnamed.AppSettings;
import unnamed.ConnectionState;
import unnamed.DeviceDialogAction;
import androidx.appcompat.app.AppCompatDialogFragment;
import unnamed.LogicalEventAdapter;
import unnamed.LogicalFunctionAction;
import unnamed.LogicalFunctionAdapter;
import unnamed.LogicalIconDialog;
import unnamed.LogicalPresenter;
import unnamed.LogicalView;
import unnamed.Presenter;
import unnamed.UiAction;

/**
 * Fragment used to display {@link RecyclerView} lists that consist of
 * user generated logical functions defined in EXTA FREE complex.
 */
public class LogicalFragment extends BaseFragment implements LogicalView {

    // populate list view
    @BindView(R.id.listView)
    RecyclerView mListView;

    @BindView(R.id.listTemp)
    RecyclerView mListTemp;

    // add new logical function
    @BindView(R.id.addLogicalFab)
    FloatingActionButton mLogicalFab;
    // update data on swipe action
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.title_base)
    TextView titleBase;

    @BindView(R.id.title_temp)
    TextView titleTemp;

    /**
     * Set only in onCreateView, after both adapters exist, so it is null before the view is
     * created; onDestroy checks for that.
     */
    public Presenter presenter;
    /**
     * Both adapters are created in setupAdapters; onFunctionCreated and refreshAfterDelete still
     * test for null before using them.
     */
    public LogicalEventAdapter logicalAdapter;
    public LogicalFunctionAdapter tempAdapter;
    // logical event functions, temperature functions and notifications held back
    // while a temperature function is locked or changing its value
    public List<LogicalFunction> functions = new ArrayList();
    /**
     * Holds every function whose type is not LOGIC_EVENT; onFunctionCreated and onFunctionDeleted
     * sort functions into the two lists by that single test.
     */
    public List<LogicalFunction> tempFunction = new ArrayList<>();
    /**
     * Holds at most one notification per function id: the latest one received while that
     * temperature function was locked or changing its value.
     */
    public List<LogicalNotification> pendingNotification = new ArrayList<>();

    /**
     * Triggered by the swipe gesture; it clears the spinner right after asking the presenter for
     * data, without waiting for a reply.
     */
    private void refreshData() {
        requestData();
        setSplashBusy(false);
    }

    @Override
    public void onTemperatureFunctionRemoved(LogicalFunction logicalFunction) {
        // Shows a summary dialog with the function's name and its counts of conditions, results
        // and transmitters.
        LogicFunctionsInfoDialog.newInstance(logicalFunction.getName(), logicalFunction.getConditionsCount(), logicalFunction.getResultsCount(), logicalFunction.getTransmittersCount())
                .show(getChildFragmentManager(), "LogicFunctionsInfoDialogTag");
    }

    @Override
    public void onObjectRemoved(EfObject efObject) {
        // Deletion only opens a confirmation dialog here; the lists change only in
        // onFunctionDeleted.
        EditObjectDeleteDialog dialog = EditObjectDeleteDialog.newObjectInstance(efObject);
        dialog.show(getChildFragmentManager(), dialog.getTag());
    }

    /**
     * Shows the dialog for adding a standard logical function.
     */
    @Override
    public void onStandardFunctionAction() {
        AddLogicalDialog addLogicalDialog = new AddLogicalDialog();
        // Uses the activity's fragment manager, unlike the other dialogs in this class, which use
        // the child fragment manager.
        addLogicalDialog.show(getActivity().getSupportFragmentManager(), addLogicalDialog.getTag());
    }

    /**
     * Shows the dialog for algorithm based functions.
     */
    @Override
    public void onAlgorithmFunctionAction() {
        AlgorithmDialog.create(requireContext()).show();
    }

    @Override
    public void setSplashBusy(final boolean busy) {
        // The layout is null before binding and after unbinding, so calls arriving then are
        // dropped; View.post runs the change on the UI thread.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.post(() -> setRefreshingState(busy));
        }
    }

    /**
     * Set refreshing state based on SwipeRefreshLayout
     */
    public final void setRefreshingState(boolean isBusy) {
        mSwipeRefreshLayout.setRefreshing(isBusy);
    }


    @Override
    public void onActiveChanged(int positionToUpdate, boolean isLogical) {
        // A negative position means no single row is known, so the whole logic-event list is
        // redrawn; the temperature list is not refreshed in that case.
        if (positionToUpdate >= 0) {
            if (isLogical == true) {
                logicalAdapter.notifyItemChanged(positionToUpdate);
            } else {
                tempAdapter.notifyItemChanged(positionToUpdate);
            }
        } else {
            logicalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFunctionUpdated(LogicalFunction functionToUpdate) {
        // Replaces the first logic-event entry with the same id in place, then asks the presenter
        // for a full reload anyway; tempFunction is not searched.
        for (int x = 0; x < functions.size(); x = x + 1) {
            if (functions.get(x).getId() == functionToUpdate.getId()) {
                functions.set(x, functionToUpdate);
                break;
            }
        }
        requestData();
    }

    /**
     * Invoked when logical function was successfully removed.
     */
    @Override
    public void onFunctionDeleted(LogicalFunction logical) {

        // The index is looked up while the function is still in the list; after removal, indexOf
        // would return -1.
        if (logical.getFuncType().equals(FuncType.LOGIC_EVENT)) {
            logicalAdapter.remove(functions.indexOf(logical));
            functions.remove(logical);

        } else {
            tempAdapter.remove(tempFunction.indexOf(logical));
            tempFunction.remove(logical);
        }
        updateTitles();
    }

    /**
     * Invoked when logical function was successfully created after pressing
     * new logical function button.
     */
    @Override
    public void onFunctionCreated(LogicalFunction function) {

        // Adds the function to the matching list and refreshes that adapter if it exists, then
        // opens the editor with the new function under the "logical_event_arg" extra.
        if (function.getFuncType().equals(FuncType.LOGIC_EVENT)) {
            functions.add(function);
            if (logicalAdapter != null) {
                logicalAdapter.setItems(functions);
                logicalAdapter.notifyDataSetChanged();
            }
        } else {
            tempFunction.add(function);
            if (tempAdapter != null) {
                tempAdapter.setItems(tempFunction);
                tempAdapter.notifyDataSetChanged();
            }
        }
        updateTitles();
        // create intent to run activity to edit the new logical function
        Bundle args = new Bundle();
        args.putSerializable("logical_event_arg", function);

        Intent intent = new Intent(getActivity(), LogicalEditActivity.class);
        intent.putExtras(args);
        startActivity(intent);

    }

    /**
     * Requests fresh data once the adapters are set up.
     */
    @Override
    public void refreshAfterDelete() {
        // logicalAdapter is set only in setupAdapters, so the request is skipped until the view
        // has been created; onResume calls this after its wait.
        if (logicalAdapter != null) {
            requestData();
        }
    }

    @Override
    public void showCategoryCards(List cardList, LogicalFunction iObjectWithCategory) {
        EfObjectAssignCategoryDialog.newInstance(iObjectWithCategory, cardList)
                .show(getChildFragmentManager(), "AssignCategory");
    }

    /**
     * Determines if {@link pl.pelvovik.extafreenew.fragments.logical.LogicalFragment} is actually visible to the user.
     */
    @Override
    public boolean isAlive() {
        // Returns the fragment's user-visible hint; no view state is checked.
        return getUserVisibleHint();
    }

    @Override
    public void hideLoading() {
        // if fab is not visible yet make it appear on screen, for users with edit rights only
        if (!mLogicalFab.isShown() && AppSettings.getInstance().hasEditRights()) {
            mLogicalFab.show();
        }
    }

    @Override
    public void onFunctionDeleteRequested(int functionId) {
        // Opens the time-condition activity for the given id under the "functionId" extra; nothing
        // is removed here.
        Intent intent = new Intent(getActivity(), LogicalTimeConditionActivity.class);
        intent.putExtra("functionId", functionId);
        startActivity(intent);
    }

    @Override
    public void onTemperatureFunctionChanged(LogicalFunction function, FuncType logicEvent) {
        // With edit rights, a logic-event function gets six items, and its picture entry uses a
        // LogicalFunctionAction. Other types get six items whose picture entry sends
        // LOGICAL_CHANGE_ICON. Without edit rights, only category assignment is offered.
        ActionDialog dialog = new ActionDialog(getActivity());
        if (AppSettings.getInstance().hasEditRights()) {
            if (logicEvent.equals(FuncType.LOGIC_EVENT)) {
                LogicalFunctionAction action = new LogicalFunctionAction(function);
                dialog.setActions(
                        new ActionDialog.ActionItem(getResources().getString(R.string.edit_logic), new DeviceDialogAction(function, UiAction.LOGICAL_DIALOG_EDIT_FUNCTION)),
                        new ActionDialog.ActionItem(getResources().getString(R.string.lbl_rename), new DeviceDialogAction(function, UiAction.LOGICAL_DIALOG_CHANGE_NAME)),
                        new ActionDialog.ActionItem(getString(R.string.change_picture), action),
                        new ActionDialog.ActionItem(getResources().getString(R.string.assign_category), new DeviceDialogAction(function, UiAction.LOGICAL_CATEGORY_ASSIGN)),
                        new ActionDialog.ActionItem(getResources().getString(R.string.assign_user), new DeviceDialogAction(function, UiAction.LOGICAL_ASSIGN_USER)),
                        new ActionDialog.ActionItem(getResources().getString(R.string.delete), new DeviceDialogAction(function, UiAction.LOGICAL_DIALOG_DELETE)));

            } else {
                dialog.setActions(
                        new ActionDialog.ActionItem(getResources().getString(R.string.edit_logic), new DeviceDialogAction(function, UiAction.LOGICAL_DIALOG_EDIT_FUNCTION)),
                        new ActionDialog.ActionItem(getResources().getString(R.string.lbl_rename), new DeviceDialogAction(function, UiAction.LOGICAL_DIALOG_CHANGE_NAME)),
                        new ActionDialog.ActionItem(getResources().getString(R.string.lbl_select_image), new DeviceDialogAction(function, UiAction.LOGICAL_CHANGE_ICON)),
                        new ActionDialog.ActionItem(getResources().getString(R.string.assign_category), new DeviceDialogAction(function, UiAction.LOGICAL_CATEGORY_ASSIGN)),
                        new ActionDialog.ActionItem(getResources().getString(R.string.assign_user), new DeviceDialogAction(function, UiAction.LOGICAL_ASSIGN_USER)),
                        new ActionDialog.ActionItem(getResources().getString(R.string.delete), new DeviceDialogAction(function, UiAction.LOGICAL_DIALOG_DELETE)));
            }

        } else {
            dialog.setActions(new ActionDialog.ActionItem(getResources().getString(R.string.assign_category), new DeviceDialogAction(function, UiAction.LOGICAL_CATEGORY_ASSIGN)));
        }
        // The dialog is titled with the function's name.
        dialog.build(function.getName()).show(getChildFragmentManager(), dialog.getDialogTag());
    }

    /**
     * Dismisses the dialog fragment with the given tag if it exists.
     */
    @Override
    public void navigateTo(String navigateForward) {
        // The tag must belong to an AppCompatDialogFragment. A fragment of another type under this tag
        // fails the cast.
        AppCompatDialogFragment dialog = (AppCompatDialogFragment) getChildFragmentManager().findFragmentByTag(navigateForward);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void updateTitles() {
        // Both section titles appear only when each list holds at least one function; if either
        // list is empty, both titles are hidden.
        if (functions.size() > 0 && tempFunction.size() > 0) {
            titleBase.setVisibility(View.VISIBLE);
            titleTemp.setVisibility(View.VISIBLE);
        } else {
            titleBase.setVisibility(View.GONE);
            titleTemp.setVisibility(View.GONE);
        }
    }

    /**
     * Initiates adapters for {@link LogicalEventAdapter} and {@link LogicalFunctionAdapter}.
     */
    public final void setupAdapters() {
        // logical
        logicalAdapter = new LogicalEventAdapter(this, functions);
        // Both adapters are bound to the current list objects; showFunctions later swaps the lists
        // and hands the new ones over through setItems.
        mListView.setAdapter(logicalAdapter);
        // Swipe gestures on rows are attached only for users with edit rights, once per list.
        if (AppSettings.getInstance().hasEditRights()) {
            ViewUtils.attachSwipeCallback(logicalAdapter, mListView, false);
        }
        tempAdapter = new LogicalFunctionAdapter(this, tempFunction);
        mListTemp.setAdapter(tempAdapter);
        if (AppSettings.getInstance().hasEditRights()) {
            ViewUtils.attachSwipeCallback(tempAdapter, mListTemp, false);
        }
    }

    /**
     * Initiates data request for user generated logical functions.
     */
    public void requestData() {
        presenter.loadFunctions();
    }

    @Override
    public void showUsers(List users, List list, LogicalFunction logicalFunction) {
        Log.i("logical", "showAssignUsersDialog");
        EditConfigDialog.newInstanceWithIds(logicalFunction, users, list, 2).show(getChildFragmentManager(), "EditConfigDialog");
    }

    @Override
    public void showFunctions(List logical, List temp) {
        // The incoming lists replace the fields, so later adds, updates and notifications work on
        // the lists passed in, not on the ones created with the fragment.
        this.functions = logical;
        this.tempFunction = temp;
        updateTitles();
        Log.i("logical",String.valueOf(logical.size()));
        Log.i("logical",String.valueOf(functions.size()));
        logicalAdapter.setItems(functions);
        logicalAdapter.notifyDataSetChanged();
        tempAdapter.setItems(tempFunction);
        tempAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading(LogicalFunction lfs, Boolean isLockShowLogicalNotification) {
        // Only tempFunction is searched. On unlock, the first queued notification for this id is
        // applied, if the function is not changing its value. Example: a notification for id 7 was
        // queued while 7 was locked; setLoading(f7, false) clears the lock, swaps in the queued
        // function, refreshes the row and drops the notification from the queue.
        for (LogicalFunction functionLogical : tempFunction) { if (functionLogical.getId() == lfs.getId()) { functionLogical.setLockLogicalNotification(isLockShowLogicalNotification);
                if (!isLockShowLogicalNotification) {
                    System.out.println("Unlock notyfiaction!");
                    if (pendingNotification.size() > 0) {
                        for (LogicalNotification ln : pendingNotification){
                            if (ln.getLogicalID() == lfs.getId() && functionLogical.isChangingValue() == false) {
                                tempFunction.set(tempFunction.indexOf(functionLogical), ln.getLogicalFunction());
                                tempAdapter.setItems(tempFunction);
                                tempAdapter.notifyItemChanged(tempFunction.indexOf(functionLogical));
                                // The break right after remove ends the iteration before the
                                // iterator is used again, which a for-each over an ArrayList
                                // requires.
                                pendingNotification.remove(ln);
                                break;
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    public void onLogicalNotification(LogicalNotification notification) {
        // x follows the row of the current item so that the matching adapter row can be refreshed.
        // Locked logic-event entries ignore the notification and nothing is queued for them.
        int x = 0;
        for (LogicalFunction functionLogical : functions) {
            if (functionLogical.isLockLogical() == false) {
                if (functionLogical.getId() == notification.getLogicalID()) {
                    System.out.println("is Lock logical: " + functionLogical.isLockLogical() + functionLogical.getId());
                    functions.set(x, notification.getLogicalFunction());
                    logicalAdapter.setItems(functions);
                    logicalAdapter.notifyItemChanged(x);
                }
            }
            x = x + 1;
        }

        // g is the row index in tempFunction and grows after every item, matched or not.
        int g = 0;
        for (LogicalFunction functionLogical : tempFunction) {
            if (functionLogical.getId() == notification.getLogicalID()) {
                System.out.println("is Lock logical: " + functionLogical.isLockLogical() + functionLogical.getId());
                // A temperature function is updated at once only when it is neither locked nor
                // changing its value; otherwise the notification is queued.
                if (functionLogical.isLockLogical() == false && (functionLogical.isChangingValue() == false)) {
                    tempFunction.set(g, notification.getLogicalFunction());
                    tempAdapter.setItems(tempFunction);
                    tempAdapter.notifyItemChanged(g);
                } else {
                    // keep only the latest notification per function until it is unlocked
                    if (pendingNotification.size() > 0) {
                        // Example: N1 and then N2 arrive for id 5 while it is locked. N1 is added,
                        // and N2 overwrites it in place, so the queue keeps one entry for id 5,
                        // which is N2. set does not change the list size, so it is allowed during
                        // the iteration.
                        boolean dontAdd = false;
                        for (LogicalNotification ln : pendingNotification){
                            if (ln.getLogicalID() == notification.getLogicalID()) {
                                pendingNotification.set(pendingNotification.indexOf(ln),notification);
                                dontAdd = true;
                            }
                        }
                        if (!dontAdd){
                            pendingNotification.add(notification);
                        }
                    } else {
                        pendingNotification.add(notification);
                    }

                }
            }

            g++;
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.logical_fragment, container, false);
        ButterKnife.bind(this, view);
        // Binding has to come first because setupAdapters uses the bound RecyclerViews; the
        // presenter is created only once both adapters exist.
        setupAdapters();
        presenter = new LogicalPresenter(this, requireContext());
        // The FAB is shown only with edit rights; hideLoading can also show it later for such
        // users.
        mLogicalFab.setVisibility(AppSettings.getInstance().hasEditRights() ? View.VISIBLE : View.GONE);
        mSwipeRefreshLayout.setOnRefreshListener(() -> refreshData());

        return view;
    }

    @Override
    public void onDestroy() {
        // presenter is assigned only in onCreateView, so it can still be null here.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }


    @OnClick(R.id.addLogicalFab)
    public void onLogicalFabClick() {
        ActionDialog dialog = new ActionDialog(getActivity());

        // Offers the standard and algorithm choices as UiAction values; onStandardFunctionAction
        // and onAlgorithmFunctionAction show the matching dialogs.
        dialog.setActions(new ActionDialog.ActionItem(getString(R.string.logic_standard), new DeviceDialogAction(UiAction.LOGICAL_STANDARD)),
                new ActionDialog.ActionItem(getString(R.string.algorithm_featuers), new DeviceDialogAction(UiAction.LOGICAL_TEMPERATURE_ALGORITHM)));

        dialog.build(getResources().getString(R.string.add_new_location)).show(getChildFragmentManager(), dialog.getDialogTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter is set here because onCreateView runs before onResume in the fragment
        // lifecycle.
        presenter.onResume();
        // wait up to about a second for the connection before requesting data
        new Thread(() -> {
            int c = 0;
            // The counter runs from 0 to 10 inclusive. That is at most 11 sleeps of 100 ms, about
            // 1.1 s, on a background thread; the request is then posted to the main thread, whether
            // or not the connection became ready.
            while (!ConnectionState.getInstance().isReady() && c <= 10) {
                ++c;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ignored) {
                }
            }
            // refreshAfterDelete runs on the main thread and requests data only if the adapters
            // exist by then.
            new Handler(Looper.getMainLooper()).post(this::refreshAfterDelete);
        }).start();
    }

    @Override
    public void onFunctionActionRequested(LogicalFunction device, UiAction augmentedAction, Bundle bundle) {

        // Actions not listed here are ignored; when the bundle is null, the edit activity starts
        // without extras.
        switch (augmentedAction) {
            case LOGICAL_DIALOG_EDIT_FUNCTION:
                // create intent to run activity to update logical function
                Intent intent = new Intent(getActivity(), LogicalEditActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                startActivity(intent);

                break;

            // Delete only opens the confirmation dialog, through onObjectRemoved.
            case LOGICAL_DIALOG_DELETE:
                onObjectRemoved(device);
                break;
            case LOGICAL_DIALOG_CHANGE_NAME:
                EditNameDialog editNameDialog = EditNameDialog.newInstance(device);
                editNameDialog.show(getChildFragmentManager(), editNameDialog.getTag());
                break;
            case LOGICAL_CATEGORY_ASSIGN:
                // Category and user assignment fetch their data through the presenter instead of
                // opening a dialog directly.
                presenter.fetchCategoryCards(device);
                break;
            case LOGICAL_CHANGE_ICON:
                LogicalIconDialog editIconDialog = LogicalIconDialog.newInstance(device);
                editIconDialog.show(getChildFragmentManager(), editIconDialog.getTag());
                break;
            case LOGICAL_ASSIGN_USER:
                presenter.fetchUsersForFunction(device);
                break;
        }

    }

}
