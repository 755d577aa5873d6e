/*
 * Shows and edits the ordered list of elements of one scene, each pairing a receiver with a scene
 * config, in a RecyclerView. The presenter loads elements and receivers and calls back through the
 * SceneElementsView methods. Those methods change the shared elements list in place and then
 * notify the adapter, which holds that same list. Every edit marks the save button selected and
 * posts a SaveStateEvent when that state changes; a save reaches the presenter only while the
 * button is selected and no element has a NoConfig. The floating button asks the presenter for
 * receivers to add, is hidden once the list reaches MAX_ELEMENTS and comes back when it drops
 * below; swipes are not applied here but posted as SceneElementSwipedEvent on the EventBus.
 */
package pl.pelvovik.extafreenew.fragments.scenes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.nortara.managers.device.jsonpojo.ConfigRBW23;
import pl.nortara.model.EfObject;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.GCK01Receiver;
import pl.nortara.model.device.receiver.RGT01Receiver;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.scene.NoConfig;
import pl.nortara.model.scene.OnOffSceneConfig;
import pl.nortara.model.scene.Scene;
import pl.nortara.model.scene.SceneConfig;
import pl.nortara.model.scene.SceneElement;
import pl.nortara.model.scene.ValueSceneConfig;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.adapters.SceneElementsAdapter;
import pl.pelvovik.extafreenew.dialogs.AssignReceiversStateDialog;
import pl.pelvovik.extafreenew.dialogs.EditObjectDeleteDialog;
import pl.pelvovik.extafreenew.dialogs.SceneAddDelayDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;
import pl.pelvovik.extafreenew.utils.ScrollAwareFabBehavior;

import de.greenrobot.event.EventBus;
import unnamed.ItemSpacingDecoration;
import unnamed.ItemTouchAdapter;
import unnamed.SaveStateEvent;
import unnamed.SceneElementSwipedEvent;
import unnamed.SceneElementsPresenter;
import unnamed.SceneElementsPresenterImpl;
import unnamed.SceneElementsView;
import unnamed.SwipeDragCallback;

public class SceneElementsFragment extends BaseFragment implements SceneElementsView  {

    /**
     * Upper bound on elements in a scene; addReceivers stops adding at this count, and
     * addReceivers, removeElement and setElements hide or show the floating button against it.
     */
    public static int MAX_ELEMENTS = 30;
    @BindView(R.id.list)
    RecyclerView mListView;

    @BindView(R.id.list_swipe_refresh_layout)
    SwipeRefreshLayout mListSwipeRefreshLayout;

    @BindView(R.id.scene_save_button)
    Button mSaveButton;
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    public Scene scene;
    /**
     * Shared with the adapter by reference (see setupList), so in-place edits here are what the
     * list shows once the adapter is notified; a new list is created in each onCreateView.
     */
    public List elements;
    public SceneElementsAdapter adapter;
    public SceneElementsPresenter presenter;
    /**
     *         Swipe Callback.
     */
    public SwipeDragCallback swipeCallback;
    private Unbinder unbinder;

    /**
     * Passes the scene as a serializable argument under SceneActivity.sceneArg, which onCreateView
     * reads back.
     */
    public static SceneElementsFragment newInstance(Scene scene){
        SceneElementsFragment fragment = new SceneElementsFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(SceneActivity.sceneArg, scene);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Toggles the floating button's scroll-aware behavior; the cast throws ClassCastException if
     * the layout gives the button a behavior of another type.
     */
    private void setFabScrollEnabled(boolean b){
        ((ScrollAwareFabBehavior) ((CoordinatorLayout.LayoutParams) this.mFab.getLayoutParams()).getBehavior()).setEnabled(b);
    }

    /**
     * Writes the delay into the existing config object of element i in place, rather than
     * replacing the config, then redraws only that row.
     */
    @Override
    public void setElementDelay(int i, float f) {
        setSaveSelected(true);
        ((SceneElement) this.elements.get(i)).getConfig().setDelay(f);
        this.adapter.notifyItemChanged(i);
    }


    @Override
    public void showDeleteDialog(EfObject efObject, int i) {
        EditObjectDeleteDialog newInstance = EditObjectDeleteDialog.newSceneInstance(this.scene, efObject, i);
        newInstance.show(getChildFragmentManager(), newInstance.getTag());
    }
    @Override
    public void showAddReceiversDialog(List list) {
        AssignReceiversStateDialog.newReceiversDialog(list).show(getChildFragmentManager(), "AddReceivers");
    }

    @Override
    public void refreshList(final boolean z) {
        // Skipped when the view is unbound; the change is posted to the layout's message queue so
        // it runs on the UI thread after pending work.
        if (this.mListSwipeRefreshLayout != null) {
            this.mListSwipeRefreshLayout.post(new Runnable() {
                public void run() {
                    setListRefreshing(z);
                }
            });
        }
    }

    private void setListRefreshing(boolean z) {
        this.mListSwipeRefreshLayout.setRefreshing(z);
    }

    @Override
    public void notifyDataChanged() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void setElementConfig(int i, SceneConfig sceneConfig) {
        setSaveSelected(true);
        // For an RpwRbwReceiver other than the RBW23 and RPW23 models, when the new value is at
        // least 50, differs from the current one and keeps the same action, the config is replaced
        // without notifying the adapter, so that row is not redrawn; e.g. current value 40, new
        // value 60 and the same action take this branch, while a new value of 30 falls through to
        // the redraw.
        if ((((SceneElement) this.elements.get(i)).getDevice() instanceof RpwRbwReceiver) && !((SceneElement) this.elements.get(i)).getDevice().getModel().equals(DeviceModel.RBW23) && !((SceneElement) this.elements.get(i)).getDevice().getModel().equals(DeviceModel.RPW23) && sceneConfig.getValue() >= 50 && sceneConfig.getValue() != ((SceneElement) this.elements.get(i)).getConfig().getValue() && ((SceneElement) this.elements.get(i)).getConfig().getAction() == sceneConfig.getAction()) {
            ((SceneElement) this.elements.get(i)).setConfig(sceneConfig);
            return;
        }
        ((SceneElement) this.elements.get(i)).setConfig(sceneConfig);
        this.adapter.notifyItemChanged(i);
    }

    @Override
    public void showAddDelayDialog(int i) {
        SceneAddDelayDialog.newInstance(i).show(getChildFragmentManager(), "SceneAddDelayDialogTag");
    }

    @Override
    public void showFab() {
        if (!this.mFab.isShown()) {
            this.mFab.show();
        }
    }

    @Override
    public void setElementTime(int i, int i2, Receiver receiver) {
        setSaveSelected(true);
        ((SceneElement) this.elements.get(i)).getConfig().getConfigRBW23().setTime(i2);
        this.adapter.notifyItemChanged(i);
    }
    @Override
    public void onSaveSuccess() {
        // Clears the unsaved state before leaving, so a SaveStateEvent(false) is posted, then pops
        // this screen off the activity's back stack.
        Toast.makeText(getContext(), getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
        setSaveSelected(false);
        requireActivity().getSupportFragmentManager().popBackStack();
    }
    @Override
    public void setSaveSelected(boolean z) {
        // Posts a SaveStateEvent only when the selected state actually changes, so repeated calls
        // with the same value post nothing; this selected state is also what onSaveClick checks
        // before saving.
        if (z) {
            if (!this.mSaveButton.isSelected()) {
                this.mSaveButton.setSelected(true);
                EventBus.getDefault().post(new SaveStateEvent(true));
                return;
            }
            return;
        }
        if (this.mSaveButton.isSelected()) {
            this.mSaveButton.setSelected(false);
            EventBus.getDefault().post(new SaveStateEvent(false));
        }
    }

    @Override
    public void setSwipeEnabled(boolean z) {
        // Passes the inverse of z, so true disables swiping and false enables it.
        this.swipeCallback.setEnabled(!z);
    }



    @Override
    public void addReceivers(List list) {
        // Delay given to every new element; all configs built below start at zero.
        float f = 0.0f;
        setSaveSelected(true);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // The size check comes before it.next(), so once the scene holds MAX_ELEMENTS the
            // remaining receivers are never read; e.g. with 28 elements and 5 receivers only the
            // first 2 are added.
            if (this.elements.size() < MAX_ELEMENTS) {
                Receiver receiver = (Receiver) it.next();
                // The starting config is chosen by model from the receiver's current state: GCK01
                // and RGT01 take their work mode as an on/off config.
                if (receiver.getModel() == DeviceModel.GCK01) {
                    this.elements.add(new SceneElement(receiver, new OnOffSceneConfig(((GCK01Receiver) receiver).getTemp_work_mode().intValue(), Float.valueOf(f))));
                } else if (receiver.getModel() == DeviceModel.RGT01) {
                    this.elements.add(new SceneElement(receiver, new OnOffSceneConfig(((RGT01Receiver) receiver).getWorkModeInt(), Float.valueOf(f))));
                } else if (receiver.getModel() == DeviceModel.RPW21 || receiver.getModel() == DeviceModel.RPW22 || receiver.getModel() == DeviceModel.RBW21 || receiver.getModel() == DeviceModel.RBW22) {
                    RpwRbwReceiver rpwRbwReceiver = (RpwRbwReceiver) receiver;
                    // Maps the receiver's current mode to a config: Auto becomes a value config of
                    // 1, FullManual a value config of the set temperature, HalfManual an on/off
                    // config of the set temperature, and any other case a value config of 0.
                    switch (rpwRbwReceiver.translateActualToScene()) {
                        case Auto:
                            this.elements.add(new SceneElement(receiver, new ValueSceneConfig(1, Float.valueOf(f))));
                            break;
                        case FullManual:
                            this.elements.add(new SceneElement(receiver, new ValueSceneConfig(rpwRbwReceiver.getTemperature_set().intValue(), Float.valueOf(f))));
                            break;
                        case HalfManual:
                            this.elements.add(new SceneElement(receiver, new OnOffSceneConfig(rpwRbwReceiver.getTemperature_set().intValue(), Float.valueOf(f))));
                            break;
                        default:
                            this.elements.add(new SceneElement(receiver, new ValueSceneConfig(0, Float.valueOf(f))));
                            break;
                    }
                } else {
                    // RBW23 and RPW23 get a ConfigRBW23 built from the translated mode with a
                    // second argument of 10, RGT21 and LGT21 one without it, both with the set
                    // temperature; any other model gets NoConfig, which makes onSaveClick refuse
                    // to save while it remains.
                    if (receiver.getModel() != DeviceModel.RBW23 && receiver.getModel() != DeviceModel.RPW23) {
                        if (receiver.getModel() == DeviceModel.RGT21 || receiver.getModel() == DeviceModel.LGT21) {
                            RpwRbwReceiver rpwRbwReceiver2 = (RpwRbwReceiver) receiver;
                            this.elements.add(new SceneElement(receiver, new ValueSceneConfig(Float.valueOf(f), new ConfigRBW23(rpwRbwReceiver2.translateActualToScene().getValue().intValue()), rpwRbwReceiver2.getTemperature_set().intValue())));
                        } else {
                            this.elements.add(new SceneElement(receiver, new NoConfig()));
                        }
                    } else {
                        RpwRbwReceiver rpwRbwReceiver3 = (RpwRbwReceiver) receiver;
                        SceneConfig sceneConfig = new ValueSceneConfig(Float.valueOf(f), new ConfigRBW23(rpwRbwReceiver3.translateActualToScene().getValue().intValue(), 10), rpwRbwReceiver3.getTemperature_set().intValue());
                        this.elements.add(new SceneElement(receiver, sceneConfig));
                    }
                }
            } else {
                break;
            }
        }
        // Checked after the loop so the button is hidden even when the list filled part-way
        // through; the success toast shows whether or not receivers were skipped.
        if (this.elements.size() >= MAX_ELEMENTS) {
            setFabScrollEnabled(false);
            this.mFab.hide();
        }
        this.adapter.notifyDataSetChanged();
        Toast.makeText(getContext(), getResources().getString(R.string.add_receivers_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeElement(int i) {
        // Removes by index and animates just that row; dropping below the cap brings back the
        // floating button and its scroll behavior.
        this.elements.remove(i);
        this.adapter.notifyItemRemoved(i);
        if (this.elements.size() < MAX_ELEMENTS) {
            setFabScrollEnabled(true);
            this.mFab.show();
        }
        setSaveSelected(true);
    }
    @Override
    public void setElements(List list) {
        // Replaces the contents in place instead of assigning a new list, because the adapter
        // keeps a reference to this one.
        this.elements.clear();
        this.elements.addAll(list);
        if (this.elements.size() >= MAX_ELEMENTS) {
            setFabScrollEnabled(false);
            this.mFab.hide();
        } else {
            setFabScrollEnabled(true);
            this.mFab.show();
        }
        this.adapter.notifyDataSetChanged();
    }

    public void setupList() {
        // The adapter receives this.elements itself, so onCreateView must create the list before
        // calling this.
        this.adapter = new SceneElementsAdapter(getActivity(), this, this.elements);
        this.mListView.addItemDecoration(new ItemSpacingDecoration());
        this.mListView.setAdapter(this.adapter);
        this.mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i2) {
                super.onScrolled(recyclerView, i, i2);
                if (mSaveButton != null) {
                    // Scrolling down (positive dy) hides the save button; any other scroll,
                    // including upward, shows it again.
                    if (i2 > 0) {
                        mSaveButton.setVisibility(View.GONE);
                    } else {
                        mSaveButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        setupItemTouch(this.adapter);
    }
    public void setupItemTouch(ItemTouchAdapter itemTouchAdapter) {
        this.swipeCallback = new SwipeDragCallback(itemTouchAdapter,true) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // Reads the swiped row's element and position and posts them; the fragment's list
                // is left unchanged here.
                EventBus.getDefault().post(new SceneElementSwipedEvent(SceneElementsFragment.this.adapter.getElement(viewHolder.getAdapterPosition()), viewHolder.getAdapterPosition()));
            }
        };
        new ItemTouchHelper(this.swipeCallback).attachToRecyclerView(this.mListView);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created in onCreate rather than per view, so it outlives view re-creation and is
        // released in onDestroy.
        this.presenter = new SceneElementsPresenterImpl(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_scene_elements, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        // Without arguments scene stays null, the title is left as it is and null is passed to the
        // presenter.
        if (getArguments() != null) {
            this.scene = (Scene) getArguments().getSerializable(SceneActivity.sceneArg);
        }
        EfObject efObject = this.scene;
        if (!(efObject == null || efObject.getName() == null)) {
            this.toolbarTitle.setText(this.scene.getName());
        }
        // Order matters: the list must exist before setupList hands it to the adapter, and the
        // adapter must exist before the presenter is asked to fill it.
        this.elements = new ArrayList();
        setupList();
        this.presenter.loadSceneElements(this.scene);
        // Pull-to-refresh is turned off; the spinner is driven only through refreshList.
        this.mListSwipeRefreshLayout.setEnabled(false);
        return inflate;
    }

    @Override
    public void onDestroy() {
        this.presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Nulled after use because the binding's unbind throws IllegalStateException when called a
        // second time.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.fab})
    public void onFabClick() {
        this.presenter.loadReceivers();
    }



    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @OnClick({R.id.scene_save_button})
    public void onSaveClick() {
        // Does nothing unless there are unsaved changes; any element still holding NoConfig blocks
        // the whole save with an error toast.
        if (this.mSaveButton.isSelected()) {
            for (int i = 0; i < this.elements.size(); i++) {
                if (((SceneElement) this.elements.get(i)).getConfig() instanceof NoConfig) {
                    Toast.makeText(getContext(), requireContext().getResources().getString(R.string.save_error), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            this.presenter.saveSceneElements(this.scene, this.elements);
        }
    }


}
