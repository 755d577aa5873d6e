/*
 * Backs a pick-list dialog for editing one relation of a logical condition, choosing its entries
 * and title from an integer type code. A factory packs the device, type, list position and
 * optional bank and button counts into a Bundle. readArguments unpacks them into fields, and
 * createAdapter and getTitle then work from those fields, so the arguments have to be read first.
 * createAdapter turns the type and device model into label strings and passes them, with the list
 * position, device and type, to LogicalConditionEditRelationDialogAdapter.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.logical.condition.LogicOperator;
import pl.nortara.model.logical.condition.SensorLogicElement;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.adapters.LogicalConditionEditRelationDialogAdapter;
import pl.pelvovik.extafreenew.adapters.LogicalConditionsAdapter;
import pl.pelvovik.extafreenew.dialogs.GenericListDialog;

public class LogicalConditionEditDialog extends GenericListDialog {

	/**
	 * Type codes arrive as type_arg, and createAdapter and getTitle switch on them; any value not
	 * listed here falls to the logic-operator default.
	 */
	public static final int BUTTONS = 15;
	public static final int BUTTONS_LONG = 18;
	public static final int CLOCK = 10;

	public static final int IO = 16;
	public static final int LOCKER = 17;

	public static final int RELAY = 19;
	public static final int SWITCH = 14;

	public EfObject device;

	public int type;

	public int position;

	public int positionInList;

	/**
	 * A value of -1 means no count was given; createAdapter uses a count only when it is above
	 * zero, and otherwise derives it from the device model.
	 */
	public int buttonCount = -1;
	public int bankCount = -1;

	public static String getBooleanText(Context context, boolean value) {
		return value
				? context.getResources().getString(2132018688)
				: context.getResources().getString(2132017983);
	}

	/**
	 * Values 0 to 7 name a single mode, while paired negative codes name two modes at once. For
	 * example, -97 or -98 gives on_delay + "/" + off_delay, and any other value gets a fallback
	 * resource.
	 */
	public static String getModeText(Context context, int value) {
		switch (value) {
			case 0:
				return context.getResources().getString(R.string.off);
			case 1:
				return context.getResources().getString(R.string.ON);
			case 2:
				return context.getResources().getString(R.string.off_delay);
			case 3:
				return context.getResources().getString(R.string.on_delay);
			case 4:
				return context.getResources().getString(R.string.switch_impulse);
			case 5:
				return context.getResources().getString(R.string.impulse);
			case 6:
				return context.getString(R.string.impulse_time);
			case 7:
				return context.getResources().getString(R.string.activate_for_time);
			default:
				switch (value) {
					case -98:
					case -97:
						return context.getResources().getString(R.string.on_delay) + "/" + context.getResources().getString(R.string.off_delay);
					case -94:
					case -93:
						return context.getResources().getString(R.string.activate_for_time) + "/" + context.getString(R.string.impulse_time);
					case -96:
					case -95:
						return context.getResources().getString(R.string.impulse) + "/" + context.getResources().getString(R.string.switch_impulse);
					case -100:
					case -99:
						return context.getResources().getString(R.string.ON) + "/" + context.getResources().getString(R.string.off);
					default:
						return context.getResources().getString(2132017843);
				}
		}
	}

	/**
	 * Uses the same two resources as getBooleanText, with 0 matching true: getOnOffText(ctx, 0)
	 * equals getBooleanText(ctx, true), and any non-zero value matches false.
	 */
	public static String getOnOffText(Context context, int value) {
		return value == 0
				? context.getResources().getString(2132018688)
				: context.getResources().getString(2132017983);
	}

	public static boolean isZero(int value) {
		return value == 0;
	}

	public static LogicalConditionEditDialog newInstance(int positionInList, EfObject device, int type) {

		LogicalConditionEditDialog logicalConditionEditDialog = new LogicalConditionEditDialog();

		Bundle bundle = new Bundle();
		bundle.putSerializable("device_arg", device);
		bundle.putInt("type_arg", type);
		bundle.putInt("position_in_list_arg", positionInList);
		logicalConditionEditDialog.setArguments(bundle);
		return logicalConditionEditDialog;
	}

	/**
	 * Like newInstance, but also stores bank_count and button_count, which readArguments reads
	 * only for BUTTONS and SWITCH.
	 */
	public static LogicalConditionEditDialog newInstanceWithCounts(int positionInList, EfObject device, int type, int bankCount, int buttonsCount) {

		LogicalConditionEditDialog editDialog = new LogicalConditionEditDialog();

		Bundle bundle = new Bundle();
		bundle.putSerializable("device_arg", device);
		bundle.putInt("type_arg", type);
		bundle.putInt("position_in_list_arg", positionInList);
		bundle.putInt("bank_count", bankCount);
		bundle.putInt("button_count", buttonsCount);
		editDialog.setArguments(bundle);
		return editDialog;
	}

	@Override
	public RecyclerView.Adapter createAdapter() {

		List<String> list = new ArrayList<>();
		int i = 0;
		// Each type yields a list of labels in selection order; CLOCK lists the relational
		// operators for indexes 0 to 4.
		if (this.type == CLOCK) {
			while (i < 5) {
				list.add(SensorLogicElement.RelationalOperator.getRelationalOperator(i).getOperator());
				i++;
			}
		} else if (type == IO) {

			list.add(getOnOffText(getContext(), 0));
			list.add(getOnOffText(getContext(), 1));
		} else if (type == RELAY) {

			// Models other than the three below add nothing, leaving the list empty.
			switch (((Device) device).getModel()) {
				case RCK21:
					list.add(getModeText(getContext(), 4));
					list.add(getModeText(getContext(), 5));
					break;
				case RCR21:
					list.add(getModeText(getContext(), 0));
					list.add(getModeText(getContext(), 1));
					break;
				case RCZ21:
					// Sensor mode 1 offers "activate for time" instead of the delay timers
					boolean doAddTimers = false;
					// If device is not a Sensor, the cast throws and the flag comes from
					// Device.getSensor_mode() instead.
					try {
						Sensor sensor = (Sensor) device;
						if (sensor.getSensorMode() != 1) doAddTimers = true;
					} catch (Exception ignore) {
						doAddTimers = ((Device) device).getSensor_mode();
					}
					if (doAddTimers) {
						list.add(getModeText(getContext(), 2));
						list.add(getModeText(getContext(), 3));
					} else {
						// The blank entry keeps the list at two rows, so the activate-for-time
						// label sits at index 1, like the on-delay label in the other branch.
						list.add("");
						list.add(getModeText(getContext(), 7));
					}
					break;
			}
		} else if (type == SWITCH) {
			if (device instanceof Device) {
				int buttons = 0;
				// A buttonCount of 0 (no count in the arguments) falls back to
				// Transmitter.getBuutonsCount for the model; a count of 4 yields the labels "1" to
				// "4".
				if (buttonCount > 0) buttons = buttonCount;
				else
					buttons = Transmitter.getBuutonsCount(((Device) device).getModel());
				for (int i1 = 0; i1 < buttons; i1++) {
					list.add(String.valueOf(i1 + 1));
				}
			}
		} else if (type == BUTTONS) {
			// As with SWITCH, a device that is not a Device yields an empty list; when no bank
			// count is given, a P520 gets 21 entries.
			if (device instanceof Device) {
				int banksCount = 0;
				if (bankCount > 0) banksCount = bankCount;
				else {
					if (((Device) device).getModel() == DeviceModel.P520)
						banksCount = 21;
					else
						banksCount = Transmitter.getBuutonsCount(((Device) device).getModel());
				}
				for (int i1 = 0; i1 < banksCount; i1++) {
					list.add(String.valueOf(i1 + 1));
				}
			}
		} else if (type == LOCKER) {
			// LOCKER offers logic operators 0 and 1, while the default branch below offers 0 to 2.
			while (i < 2) {
				list.add(LogicalConditionsAdapter.getLogicOperatorText(getContext(), LogicOperator.getOperator(i).getName()));
				i++;
			}
		} else if (type == BUTTONS_LONG) {
			list.add(getString(R.string.long_text));
		} else {
			while (i < 3) {
				list.add(LogicalConditionsAdapter.getLogicOperatorText(getContext(), LogicOperator.getOperator(i).getName()));
				i++;
			}
		}
		return new LogicalConditionEditRelationDialogAdapter(positionInList, getContext(), list, device, type);
	}

	@Override
	public String getTitle() {

		switch (type) {
			case CLOCK:
				return getContext().getResources().getString(R.string.at);
			case SWITCH:
				return getString(R.string.switch_button);
			case IO:
			case RELAY:
				return getString(R.string.relay);
			case BUTTONS:
				return getString(R.string.button);
			// The device name becomes the title, with the generic condition title used when the
			// name is empty.
			case BUTTONS_LONG:
				return device.getName().isEmpty()
						? getContext().getResources().getString(R.string.condition)
						: device.getName();
			default:
				return getContext().getResources().getString(R.string.condition);
		}
	}

	@Override
	public boolean shouldShowSaveButton() {
		return false;
	}

	@Override
	public void readArguments() {

		device = (EfObject) getArguments().getSerializable("device_arg");
		type = getArguments().getInt("type_arg");

		if (type == BUTTONS_LONG) {
			position = getArguments().getInt("posittion_arg");
		} else if (type == BUTTONS || type == SWITCH) {
			// Bundle.getInt returns 0 for a missing key, so a dialog built with newInstance gets
			// counts of 0, which createAdapter treats the same as -1.
			try {
				bankCount = getArguments().getInt("bank_count");
				buttonCount = getArguments().getInt("button_count");
			} catch (Exception e) {
				buttonCount = -1;
				bankCount = -1;
				e.printStackTrace();
			}
		}

		positionInList = getArguments().getInt("position_in_list_arg");

		super.readArguments();
	}
}
