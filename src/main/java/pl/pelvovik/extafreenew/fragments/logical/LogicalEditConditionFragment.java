/*
 * Edits the condition half of a logical function: an ordered list of logic elements (transmitters,
 * sensors and operator blocks) shown in a RecyclerView with swipe handling. In onCreateView the
 * presenter is asked to load the stored configuration. The view callbacks that add, update or
 * remove elements all change the one elements list, notify the adapter and recompute save state.
 * Validity and save requests leave the fragment as events on the default EventBus rather than as
 * direct calls. onCreate must run before onCreateView, because the list and presenter it creates
 * are used there.
 */
package pl.pelvovik.extafreenew.fragments.logical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.nortara.managers.logical.LogicalManager;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.sensor.TemperatureSensor;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.logical.condition.BaseLogicElement;
import pl.nortara.model.logical.condition.LogicOperator;
import pl.nortara.model.logical.condition.SensorLogicElement;
import pl.nortara.model.logical.condition.TransmitterLogicElement;
import pl.nortara.model.logical.json.Content;
import pl.nortara.model.logical.json.LogicalFunctionConfiguration;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.LogicalConditionsAdapter;
import pl.pelvovik.extafreenew.dialogs.ConfigTimeDialog;
import pl.pelvovik.extafreenew.fragments.BaseFragment;

import unnamed.DeviceDialogAction;
import unnamed.UiAction;
import unnamed.LogicalConditionEditDialog;
import unnamed.LogicalConditionPresenter;
import unnamed.LogicalEditPresenter;
import unnamed.LogicalConditionUtils;
import unnamed.LogicalConditionView;
import de.greenrobot.event.EventBus;
import unnamed.AddPhysicalDeviceDialog;
import unnamed.ButtonIndexUtils;
import unnamed.AddDeviceDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import unnamed.LogicElementRemoveEvent;
import unnamed.SaveLogicalEvent;
import unnamed.ActionDialog;
import unnamed.SaveStateEvent;
import unnamed.ItemTouchAdapter;
import unnamed.ErrorToaster;
import unnamed.ItemSpacingDecoration;
import unnamed.SwipeDragCallback;
import unnamed.LogicalFunctionSaveEvent;
import unnamed.ToastHelper;
import unnamed.SaveEnabledEvent;

public class LogicalEditConditionFragment extends BaseFragment implements LogicalConditionView {

	@BindView(R.id.list_view)
	RecyclerView mListView;
	@BindView(2131363257)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.add_save_button_frame)
	Button mSaveButton;
	@BindView(R.id.fab)
	FloatingActionButton mFab;

	/**
	 * Created in onCreate with this fragment as its view; every load, build and save of the
	 * configuration goes through it.
	 */
	public LogicalConditionPresenter presenter;
	public LogicalConditionsAdapter adapter;
	/**
	 * The condition list the adapter displays. setElements refills this same instance instead of
	 * assigning a new one, so the list handed to the adapter in setupList stays the one that every
	 * callback mutates.
	 */
	public List<BaseLogicElement> elements;
	/**
	 * Read from the arguments under "logical_event_arg" and set only when arguments exist; its id
	 * keys loading, saving and the event posted by saveAndFinish.
	 */
	public LogicalFunction function;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before onCreateView so that setupList can hand a non-null list to the adapter.
		elements = new ArrayList<>();
		presenter = new LogicalEditPresenter(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(2131558646, container, false);
		ButterKnife.bind(this, root);
		if (getArguments()!=null) {
			// This is the key LogicalEditFragment uses for the tab extras, so both tabs see the
			// same function.
			this.function = (LogicalFunction) getArguments().getSerializable("logical_event_arg");
			presenter.loadConfiguration(function.getId());
		}
		setupList();
		// The swipe gesture is turned off; the layout only serves as the spinner driven by
		// setRefreshing.
		mSwipeRefreshLayout.setEnabled(false);
		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.onDestroy();
	}

	private void setupList() {
		this.adapter = new LogicalConditionsAdapter(getActivity(),getActivity().getSupportFragmentManager(),elements);
		mListView.setAdapter(adapter);
		mListView.addItemDecoration(new ItemSpacingDecoration());
		attachItemTouch(adapter);
	}

	@Override
	public void removeElementsOf(EfObject object) {
		// An explicit iterator allows removal during the walk, and every element whose EfObject
		// equals the given object is dropped, not just the first.
		Iterator<BaseLogicElement> iterator = elements.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().getEfObject().equals(object)) {
				iterator.remove();
			}
		}
		refreshAdapter();
		updateSaveState();
	}

	@Override
	public boolean isUserVisible() {
		return getUserVisibleHint();
	}

	@OnClick(R.id.fab)
	public void onFabClick() {
		ActionDialog dialog = new ActionDialog(getActivity());
		ActionDialog.ActionItem addFromHouse    = new ActionDialog.ActionItem(getString(2132017584),new DeviceDialogAction(function,UiAction.LOGICAL_CONDITION_ADD_DEVICE));
		ActionDialog.ActionItem addPhysical     = new ActionDialog.ActionItem(getResources().getString(2132018019),new DeviceDialogAction(function,UiAction.LOGICAL_CONDITION_ADD_PHYSICAL));
		ActionDialog.ActionItem addLogicElement = new ActionDialog.ActionItem(getResources().getString(2132018018),new DeviceDialogAction(function,UiAction.LOGICAL_CONDITION_ADD_OPERATOR));
		dialog.setActions(addFromHouse,addPhysical,addLogicElement);
		dialog.createDialog(getResources().getString(2132018035))
				.show(getChildFragmentManager(),dialog.getDialogTag());
	}


	@Override
	public void onAddAction(UiAction action) {
		// PHYSICAL and PHYSICAL_PAIRED both load transmitters, PHYSICAL_NEW opens
		// AddPhysicalDeviceDialog, and DEVICE refreshes the presenter. Only OPERATOR changes the
		// list at once. Unlisted actions fall through to the check below.
		switch (action) {
			case LOGICAL_CONDITION_ADD_PHYSICAL_PAIRED:
				addPhysicalDevice();
				break;
			case LOGICAL_CONDITION_ADD_PHYSICAL_NEW:
				AddPhysicalDeviceDialog addPhysicalDeviceDialog = new AddPhysicalDeviceDialog();
				addPhysicalDeviceDialog.show(getChildFragmentManager(),addPhysicalDeviceDialog.getTag());
				break;
			case LOGICAL_CONDITION_ADD_OPERATOR:
				// An operator block has no real device, so it gets an anonymous Device with an
				// empty name, UNKNOWN type, NONE model and a null image, giving the element a
				// device object instead of null.
				BaseLogicElement element = new BaseLogicElement(null, Content.ContentType.BLOCK_OPERATOR, new Device("", FuncType.UNKNOWN, DeviceModel.NONE) {
					@Override
					public String getImage() {
						return null;
					}
				});
				element.setOnlyCondition(true);
				elements.add(element);
				adapter.notifyDataSetChanged();
				updateSaveState();
				break;
			case LOGICAL_CONDITION_ADD_DEVICE:
				addDevice();
				break;
			case LOGICAL_CONDITION_ADD_PHYSICAL:
				addPhysicalDevice();
				break;
		}
		// Runs after every action, including those whose device is added later, so the warning
		// reflects the list as it stands now.
		if (!LogicalConditionUtils.hasRequiredConditions(elements)) {
			ToastHelper.showToast(2132017826);
		}
	}

	public void attachItemTouch(ItemTouchAdapter adapter) {
		SwipeDragCallback callback = new SwipeDragCallback(adapter, true, false);
		ItemTouchHelper helper = new ItemTouchHelper(callback);
		helper.attachToRecyclerView(mListView);
	}

	public final void addPhysicalDevice() {
		presenter.loadTransmitters();
	}

	public final void addDevice() {
		presenter.refresh();
	}

	@Override
	public void pickDevices(List<EfObject> list) {
		// Collects the objects already in the list, so the picker receives both the candidates and
		// the current selection.
		List<EfObject> elementsEf = new ArrayList<>();
		for (BaseLogicElement element : elements) {
			elementsEf.add(element.getEfObject());
		}
		// No dialog is shown when the fragment is detached or its activity is finishing.
		if (getActivity() != null && !getActivity().isFinishing())
			AddDeviceDialog.newInstanceWithElements(list, elementsEf, true).show(getChildFragmentManager(), "HouseAddEfObjectTag");
	}


	@Override
	public void setSensorValue(int index, EfObject efObject, Float value) {
		// An empty list or an index past the end is ignored without touching save state.
		if (elements != null && !elements.isEmpty() && index < elements.size()) {
			BaseLogicElement baseLogicElement = elements.get(index);
			// Only sensor elements take a value, and it is stored times ten: 21.5 becomes 215.0.
			// Other element types are left unchanged, but save state is still refreshed.
			if (baseLogicElement instanceof SensorLogicElement) {
				((SensorLogicElement) baseLogicElement).setValue(value * 10f);
			}
			updateSaveState();
		}
	}

	@Override
	public void openRelationDialog(int buttonType, EfObject efObject, int position) {
		LogicalConditionEditDialog.newInstance(buttonType, efObject, position).show(getChildFragmentManager(), "LogicalEditRelationDialog");
	}

	@Override
	public void openRangeRelationDialog(int buttonId, EfObject element, int buttonType, int minOperator, int maxOperator) {
		LogicalConditionEditDialog dialog =
				LogicalConditionEditDialog.newInstanceWithCounts(buttonId, element, buttonType, minOperator, maxOperator);
		dialog.show(getChildFragmentManager(), "LogicalEditRelationDialog");
	}

	@Override
	public void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void updateElement(int buttonId, EfObject element, String imageUrl, int buttonPosition, int buttonType) {
		if (elements != null && !elements.isEmpty() && buttonId < elements.size()) {
			BaseLogicElement logicElement = elements.get(buttonId);
			// For removal (type 18) the element index itself is passed on as the position, so the
			// remove event names the row; other types pass the pressed button's position.
			if (buttonType == 18) {
				applyButtonOperation(buttonId, buttonType, logicElement);
			} else {
				applyButtonOperation(buttonPosition, buttonType, logicElement);
			}
			adapter.notifyDataSetChanged();
			updateSaveState();
		}

	}


	/**
	 * Dispatches on buttonType. Types other than 10, 11, 14, 15, 16, 17, 18 and 19 leave the
	 * element unchanged. The meaning of the position depends on the type: an operator index, a
	 * button or bank index, or a raw value.
	 */
	public final void applyButtonOperation(int buttonPosition, int buttonType, BaseLogicElement logicElement) {
		if (buttonType == 10) {
			if (logicElement instanceof SensorLogicElement) {
				((SensorLogicElement) logicElement).setRelationalOperator(SensorLogicElement.RelationalOperator.getRelationalOperator(buttonPosition));
			}
		} else if (buttonType == 11) {
			// Type 11 sets the logic operator on any element, while type 17 below does so only for
			// operator blocks.
			logicElement.setLogicOperator(LogicOperator.getOperator(buttonPosition));
		} else if (buttonType == 17) {
			if (logicElement.getContentType() == Content.ContentType.BLOCK_OPERATOR) {
				logicElement.setLogicOperator(LogicOperator.getOperator(buttonPosition));
			}
		} else if (buttonType == 18) {
			// The element is not removed here. The event carries the index, the object id and size
			// minus one, and removeElement compares these against the list when it runs. With four
			// elements and index 2 it posts (2, id, 3), and the removal happens only if the list
			// still has four entries and row 2 still holds that id.
			EventBus.getDefault().post(new LogicElementRemoveEvent(buttonPosition, logicElement.getEfObject().getId(), elements.size() - 1));
		} else if (buttonType == 16) {
			if (logicElement instanceof TransmitterLogicElement) {
				((TransmitterLogicElement) logicElement).setTouchActivates(LogicalConditionEditDialog.isZero(buttonPosition));
			}
		} else if (buttonType == 19) {
			// Type 19 casts without a check, so it applies only to sensor elements. Position 23
			// stores 230.0, the same times-ten scale as setSensorValue, and the relational
			// operator is set from index 2.
			SensorLogicElement element = (SensorLogicElement) logicElement;
			element.setValue(10 * (float) (buttonPosition));
			element.setRelationalOperator(SensorLogicElement.RelationalOperator.getRelationalOperator(2));
		} else if (buttonType == 14) {
			// The transmitter value combines the bank and the button into one number
			if (logicElement instanceof TransmitterLogicElement) {
				// Counts come from the element when possible. If that throws for any reason, the
				// button count falls back to the one derived from the model, and the bank check is
				// made on the model.
				int buttonCount;
				boolean onlyOneBank;
				try {
					buttonCount = ((TransmitterLogicElement) logicElement).getButtonsCounts();
					onlyOneBank = ((TransmitterLogicElement) logicElement).getBanksCounts() == 1;
				} catch (Exception e) {
					buttonCount = Transmitter.getBuutonsCount(
							DeviceModel.findModel(logicElement.getModel())
					);
					onlyOneBank = !ButtonIndexUtils.hasBanks(logicElement.getModel());
					e.printStackTrace();
				}
				// With a single bank the value is just the 1-based button: position 0 stores 1.0.
				// Otherwise the bank is taken from the current value and only the button part is
				// replaced.
				if (onlyOneBank)
					((TransmitterLogicElement) logicElement).setValue(buttonPosition + 1f);
				else
					((TransmitterLogicElement) logicElement).setValue((float) ButtonIndexUtils.toButtonValue(
							ButtonIndexUtils.getBankIndex(((TransmitterLogicElement) logicElement).getValue().intValue(), buttonCount),
							buttonPosition + 1,
							buttonCount
					)
					);
			}
		} else if (buttonType == 15) {
			// Type 15 mirrors type 14: the bank becomes position + 1, the button index is kept
			// from the current value, and the same count fallback applies.
			if (logicElement instanceof TransmitterLogicElement) {
				int buttonCount;
				try {
					buttonCount = ((TransmitterLogicElement) logicElement).getButtonsCounts();
				} catch (Exception e) {
					buttonCount = Transmitter.getBuutonsCount(
							DeviceModel.findModel(logicElement.getModel())
					);
					e.printStackTrace();
				}
				((TransmitterLogicElement) logicElement)
						.setValue((float) ButtonIndexUtils.toButtonValue(
								buttonPosition + 1,
								ButtonIndexUtils.getButtonIndex(((TransmitterLogicElement) logicElement).getValue().intValue(), buttonCount),
								buttonCount
						)
						);
			}
		}
	}

	@Override
	public void saveConfiguration(LogicalFunctionConfiguration build) {
		// A valid list saves the elements plus the results, and the activity finishes only when
		// the results point to a scene or an alarm. An invalid list sends the whole configuration
		// through updateConfiguration and finishes whenever the fragment is attached. In both
		// branches, finishing happens right after the request starts, not in its callbacks.
		if (LogicalConditionUtils.isValid(elements)) {
			presenter.saveLogicalFunction(function.getId(), elements
					, build.getResults(), new LogicalManager.OnLogicalFunctionResponseListener() {
						@Override
						public void onFailure(pl.nortara.command.Error e) {
							ErrorToaster.showErrorMessage(e);
						}

						@Override
						public void onSuccess() {
							Toast.makeText(getActivity(), getString(2132018450), Toast.LENGTH_SHORT).show();
						}
					});
			if (getActivity() != null)
				if (build.getResults().getSceneObject() != null
						|| build.getResults().getAlarmObject() != null) {
					getActivity().finish();
					// After finishing, the presenter is shut down here as well as in onDestroy.
					presenter.onDestroy();
				}
		} else {
			presenter.updateConfiguration(build, new LogicalManager.OnLogicalFunctionResponseListener() {
				@Override
				public void onFailure(pl.nortara.command.Error e) {
					ErrorToaster.showErrorMessage(e);
				}

				@Override
				public void onSuccess() {
					Toast.makeText(getActivity(), getString(2132018450), Toast.LENGTH_SHORT).show();
				}
			});
			if (getActivity() != null) {
				getActivity().finish();
				presenter.onDestroy();
			}
		}
	}

	@Override
	public void updateSaveState() {
		// Posts validity as a SaveStateEvent. Then setSaveEnabled(true) posts
		// SaveEnabledEvent(true) and makes the button's selected state mirror validity.
		if (LogicalConditionUtils.isValid(elements)) {
			EventBus.getDefault().post(new SaveStateEvent(true));
		} else {
			EventBus.getDefault().post(new SaveStateEvent(false));
		}
		setSaveEnabled(true);
	}

	@Override
	public void saveAndFinish() {
		if (LogicalConditionUtils.isValid(elements)) {
			// Builds the configuration from the current elements and stamps the function id on it
			// before posting it with 0. The activity finishes only for scene or alarm results, and
			// an invalid list gets just a toast.
			LogicalFunctionConfiguration build = presenter.buildConfiguration(elements);
			build.setId(function.getId());
			EventBus.getDefault().post(new LogicalFunctionSaveEvent(function.getId(), 0, build));
			if (getActivity() != null)
				if (build.getResults().getSceneObject() != null
						|| build.getResults().getAlarmObject() != null) {
					getActivity().finish();
				}
		} else {
			Toast.makeText(getActivity(), 2132017318, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void setSaveEnabled(boolean enabled) {
		EventBus.getDefault().post(new SaveEnabledEvent(enabled));
		// The selected flag is the gate checked in onSaveClick: it is true only when saving is
		// enabled and the list is valid.
		if (enabled)
			mSaveButton.setSelected(LogicalConditionUtils.isValid(elements));
		else
			mSaveButton.setSelected(false);

	}

	@Override
	public void setElements(List<BaseLogicElement> elements) {
		// The list is normally created in onCreate; a null field gets a fresh list before the
		// refill.
		if (this.elements==null) {
			this.elements = new ArrayList<>();
		}
		this.elements.clear();
		this.elements.addAll(elements);
		adapter.notifyDataSetChanged();
	}

	@OnClick(R.id.add_save_button_frame)
	public void onSaveClick() {
		// Saving starts only while the button is selected, that is, while the list is valid. The
		// spinner starts here and the request goes out as SaveLogicalEvent(0).
		if (mSaveButton.isSelected()) {
			setRefreshing(true);
			EventBus.getDefault().post(new SaveLogicalEvent(0));
		}
	}

	@Override
	public void setRefreshing(final boolean refreshing) {
		if (mSwipeRefreshLayout != null) {
			// The spinner change is posted to the layout's queue. The fab is toggled at once, so
			// no element can be added while a save is running.
			mSwipeRefreshLayout.post(new Runnable() {
				@Override
				public void run() {
					mSwipeRefreshLayout.setRefreshing(refreshing);
				}
			});
		}
		mFab.setEnabled(!refreshing);
	}

	@Override
	public void removeElement(int index, int typeId, int oldSize) {
		if (index >= elements.size()) return;
		// Removing an element whose logic operator is END shows a toast first, even if the removal
		// below is then skipped.
		if(elements.get(index).getLogicOperator()!=null&&elements.get(index).getLogicOperator().getName().matches(LogicOperator.END.getName())){
			Toast.makeText(getActivity(),getString(2132018457), Toast.LENGTH_SHORT).show();
		}
		// Removes the row only when it still holds the object id from the event and the size still
		// equals oldSize + 1, meaning nothing was added or removed since the event was posted.
		// Save state is refreshed either way.
		if (elements.get(index).getEfObject().getId() == typeId && oldSize == elements.size() - 1) {
			elements.remove(index);
			adapter.notifyItemRemoved(index);
		}
		updateSaveState();
	}


	@Override
	public void dismissDialog(String tag) {
		// Whatever sits under this tag must be an AppCompatDialogFragment, or nothing at all.
		AppCompatDialogFragment dialogFragment = (AppCompatDialogFragment) getChildFragmentManager().findFragmentByTag(tag);
				// A tag with no fragment behind it is ignored.
				if (dialogFragment != null) {
					dialogFragment.dismiss();
				}
	}

	@Override
	public void showConfigTimeDialog(EfObject element, int elementPosition) {
		ConfigTimeDialog dialog =
				ConfigTimeDialog.newInstanceWithObject(elementPosition, element);
		dialog.show(getChildFragmentManager(), dialog.getTag());
	}

	@Override
	public void addElement(EfObject efObject) {
		Content.ContentType contentType;
		// The content type follows the function type: transmitters become REMOTE, sensors become
		// SENSOR, and anything else becomes a plain operator block element.
		if (efObject.getFuncType() == FuncType.TRANSMITTER) {
			contentType = Content.ContentType.REMOTE;
		} else if (efObject.getFuncType() == FuncType.SENSOR) {
			contentType = Content.ContentType.SENSOR;
		} else {
			contentType = Content.ContentType.BLOCK_OPERATOR;
		}
		BaseLogicElement element = new BaseLogicElement(null, contentType, efObject);
		if (contentType == Content.ContentType.REMOTE) {
			// These casts assume every TRANSMITTER object is a Transmitter and every SENSOR object
			// is a TemperatureSensor.
			Transmitter transmitter = (Transmitter) efObject;
			// The value starts on the first button: four buttons give 1.0, while a button count of
			// zero leaves the value at 0.0.
			element = new TransmitterLogicElement(null, contentType
					, efObject, efObject.getId()
					, transmitter.getButtonsCount()
					, transmitter.getBanksCount(), efObject.getName()
					, transmitter.getImage()
					, (float) (transmitter.getButtonsCount() > 0 ? 1 : transmitter.getButtonsCount()), true
					, transmitter.getModel().getValue()
			);
			element.setModel(transmitter.getModel().getValue());
		} else if (contentType == Content.ContentType.SENSOR) {
			TemperatureSensor sensor = (TemperatureSensor) efObject;
			// Starts with zeros and two nulls. setSensorValue and the type 10 and 19 updates fill
			// in the value and the relational operator later.
			element = new SensorLogicElement(null, contentType
					, efObject, efObject.getId()
					, 0, 0
					, efObject.getName(), sensor.getImage()
					, null, null, sensor.getChannel()
					, sensor.getSensorType(), sensor.getSensorMode());
			element.setModel(sensor.getModel().getValue());
		}
		elements.add(element);
		adapter.notifyDataSetChanged();
		updateSaveState();
	}

}
