/*
 * Edits one day's temperature schedule. Each time slot is a button whose tint shows which global
 * temperature level it uses, and a second grid holds those levels. ClockPresenter delivers the day
 * through onDayDownloaded, and rebuildGrids builds both grids from scheduleDay. Tapping or
 * dragging over slots writes the selected level into them. onScheduleChanged compares
 * scheduleDay.toString() with the savedConfig snapshot to drive the save button and EventBus
 * notices. The fragment is registered on EventBus only between onStart and onStop, where it
 * handles copy, refresh, day-change and temperature-change events.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.clock.ClockScheduleDay;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.logical.LogicalFunction;
import pl.nortara.model.logical.json.temperature.TemperatureJson;
import pl.pelvovik.extafreenew.dialogs.ChooseDayDialog;

public class TemperatureScheduleFragment extends Fragment implements ClockScheduleListener {

    public ClockScheduleBinding binding;
    public GridLayout temperatureGrid;
    /**
     * One entry per time slot; each value is a level index into colorIds and the global
     * temperatures, and the same list is written back into the schedule.
     */
    public List temperatures;
    public EfObject device;
    public Integer dayNumber;
    public ClockPresenter controller;
    public TemperatureJson temperatureJson;

    public ClockScheduleDay scheduleDay;
    /**
     * Index of the global level being painted onto slots; null means no level is chosen and slot
     * taps only show a hint.
     */
    public Integer selectedIndex;
    /**
     * Color resource per level index, with 2 entries or 4 when the schedule has more than two
     * global temperatures.
     */
    public List colorIds;
    /**
     * toString of the day as last loaded, used as the baseline for the changed flag.
     */
    public String savedConfig;

    public boolean changed = false;
    /**
     * Set when the copy dialog opens, so only this fragment acts on the next DaysSelectedEvent.
     */
    public boolean pendingSelection = false;
    public boolean hasSelection = false;

    /**
     * These argument keys must match the ones read in onCreate and written in onSaveInstanceState.
     */
    public static TemperatureScheduleFragment newInstance(EfObject device, int day, TemperatureJson tempJson) {
        Bundle args = new Bundle();

        args.putInt("DayNumber", day);
        args.putSerializable("DeviceObj", device);
        args.putSerializable("TempObj", tempJson);

        TemperatureScheduleFragment fragment = new TemperatureScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setLoading(boolean state) {
        binding.refreshLayout.setRefreshing(state);
    }

    /**
     * x and y are in grid coordinates; during a drag, every slot button whose hit rectangle
     * contains the point gets painted.
     */
    public final void selectButtonAt(int x, int y) {
        for (int i = 0; i < temperatureGrid.getChildCount(); i++) {
            View child = temperatureGrid.getChildAt(i);
            if (child instanceof Button) {
                Rect hitRect = new Rect();
                temperatureGrid.getChildAt(i).getHitRect(hitRect);
                if (hitRect.contains(x, y)) {
                    setButtonTemperature(i);
                }
            }
        }
    }

    /**
     * Extended schedules use half-hour slots. For hour 3, min1 is 3, hora1 is 1, min2 is 0 and
     * hora2 is 2, which gives "01:30" over "02:00". Otherwise hour 5 gives "05:00" over "06:00".
     * isExtended must already be set by rebuildGrids.
     */
    public final String formatTimeRange(int hour) {
        if (isExtended) {
            int min1 = hour % 2 != 0 ? 3 : 0;
            int hora1 = hour / 2;
            int min2 = ((hour + 1) % 2 != 0) ? 3 : 0;
            int hora2 = (hour + 1) / 2;
            return String.format("%02d:%1d0\n%02d:%1d0", hora1, min1, hora2, min2);
        } else {
            return String.format("%02d:00\n%02d:00", hour, hour + 1);
        }
    }

    public final void scrollToTop() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    public final void onButtonClick(int index, View view) {
        setButtonTemperature(index);
    }

    /**
     * A long press paints the slot and turns on select mode in both containers, so that later
     * ACTION_MOVE events paint the slots under the finger.
     */
    public final boolean onButtonLongClick(int index, View view) {
        setButtonTemperature(index);
        vibrate();
        binding.scrollView.setSelectMode(true);
        binding.refreshLayout.setSelectMode(true);
        return false;
    }

    public final boolean onButtonTouch(Button finalButton, View view, MotionEvent event) {
        // Touch coordinates are relative to the button, so adding the button's position turns them
        // into grid coordinates for selectButtonAt.
        int x = (int) ((int) finalButton.getX() + event.getX());
        int y = (int) ((int) finalButton.getY() + event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (selectedIndex != null) {
                    if (binding.scrollView.isSelectMode()) {
                        selectButtonAt(x, y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger ends select mode so that scrolling and pull-to-refresh work
                // again.
                binding.scrollView.setSelectMode(false);
                binding.refreshLayout.setSelectMode(false);
                break;
        }
        return false;
    }

    public final void onHeaderClick(int index, View view) {
        toggleSelection(index);
    }

    public final boolean onGlobalLongClick(int index, boolean hiLo, View view) {
        showGlobalTempPicker(index, hiLo);
        return false;
    }

    /**
     * Only the child at index i is changed, and only when its level differs, so dragging back and
     * forth over one slot does not vibrate or re-check the change again.
     */
    public final void setButtonTemperature(int i) {
        if (selectedIndex != null) {
            for (int m = 0; m < temperatureGrid.getChildCount(); m++) {
                View child1 = temperatureGrid.getChildAt(m);
                if (child1 instanceof Button) {
                    if (m == i) {
                        if (!((Integer) temperatures.get(m)).equals(selectedIndex)) {
                            vibrate();
                            temperatures.set(m, selectedIndex);
                            // The whole slot list is pushed back into the schedule before the
                            // change check, because that check serializes scheduleDay.
                            scheduleDay.getSchedule().setTemperatures(temperatures);
                            temperatureGrid.getChildAt(m).setBackgroundTintList(requireContext().getResources().getColorStateList((Integer) colorIds.get((Integer) temperatures.get(m))));
                            onScheduleChanged();
                        }
                    }
                }
            }
        } else {

            Toast.makeText(requireContext(), getString(R.string.select_temp), Toast.LENGTH_SHORT).show();

            // With no level selected, the global buttons fade toward 0.4 alpha as a hint to pick
            // one first.
            AlphaAnimation anim = new AlphaAnimation(1f, 0.4f);

            for (int i2 = 0; i2 < binding.globalTemperaturesGrid.getChildCount(); i2++) {
                View child1 = binding.globalTemperaturesGrid.getChildAt(i2);
                child1.startAnimation(anim);
            }
        }
    }


    public boolean useHiLo;
    public Boolean isExtended;

    /**
     * Tapping the selected level again clears the selection, and any other tap selects that level.
     * Listeners get the current changed flag along with the new selection state.
     */
    public final void toggleSelection(int index) {
        vibrate();
        if (selectedIndex != null && index == selectedIndex) {
            selectedIndex = null;
            hasSelection = false;
        } else {
            selectedIndex = index;
            hasSelection = true;
        }
        EventBus.getDefault().post(new SelectionChangedEvent(changed, hasSelection));

        for (int i = 0; i < binding.globalTemperaturesGrid.getChildCount(); i++) {
            View child = binding.globalTemperaturesGrid.getChildAt(i);
            if (child instanceof Button) {

                // With nothing selected all levels are fully opaque; otherwise only the chosen one
                // stays opaque and the rest are dimmed.
                if (selectedIndex == null) {
                    child.setAlpha(1f);
                } else if (i == index) {
                    child.setAlpha(1f);
                } else {
                    child.setAlpha(0.4f);
                }

            }
        }
    }

    public final void showGlobalTempPicker(int index, boolean hiLo) {
        String temperatureLabel = requireContext().getString(R.string.temperature);
        // In HI/LO mode index 0 is titled high and any other index low; otherwise the title is the
        // temperature label plus "T" and the index.
        String title = hiLo ?
                index == 0 ? requireContext().getString(R.string.highTempCap) : requireContext().getString(R.string.lowTempCap) :
                temperatureLabel + " " + "T" + index;

        vibrate();
        showTempDialog((Integer) scheduleDay.getSchedule().getGlobalTemperatures().get(index), title, index);
    }

    public final void showTempDialog(int tempIn, String title, int index) {
        TimerTempDialogFragment dialog;
        if (device instanceof Receiver) {
            // RBW23 and RPW23 receivers get a picker limited to 5 to 95; every other device uses
            // newInstance without an explicit range.
            if (((Receiver) device).getModel().equals(DeviceModel.RBW23) || ((Receiver) device).getModel().equals(DeviceModel.RPW23)) {
                dialog = TimerTempDialogFragment.newInstanceWithRange(tempIn, title, index, 5f, 95f);
            } else {
                dialog = TimerTempDialogFragment.newInstance(tempIn, title, index);
            }
        } else {
            dialog = TimerTempDialogFragment.newInstance(tempIn, title, index);
        }
        dialog.show(getChildFragmentManager(), dialog
                .getTag());
    }

    public final void rebuildGrids() {
        // The selection is dropped on every rebuild because the level buttons are recreated at
        // full alpha.
        selectedIndex = null;

        temperatures = scheduleDay.getSchedule().getTemperatures();
        colorIds = new ArrayList<>();
        useHiLo = true;
        colorIds.add(R.color.colorTempHiLo);
        colorIds.add(R.color.colorTempLoLo);

        // More than 24 slots means half-hour resolution, for example 48 slots for a day.
        isExtended = temperatures.size() > 24;

        if (scheduleDay.getSchedule().getGlobalTemperatures().size() > 2) {
            colorIds.add(R.color.colorTemp1);
            colorIds.add(R.color.colorTempM2);
        }


        // HI/LO labels stay on except for temperature devices other than RPW22 and RBW22, and for
        // weekly logical temperature functions. For TEMPERATURE_DEVICE objects the code casts
        // device to RpwRbwReceiver.
        if ((device.getFuncType().equals(FuncType.TEMPERATURE_DEVICE) && !(((RpwRbwReceiver) device).getModel().equals(DeviceModel.RPW22)
                || ((RpwRbwReceiver) device).getModel().equals(DeviceModel.RBW22))) ||
                device.getFuncType().equals(FuncType.LOGIC_WEEKLY_TEMP)) {
            useHiLo = false;
        }

        //Generate temperature buttons grid
        int rowSize, columnSize = temperatures.size();

        int orientation = requireActivity().getResources().getConfiguration().orientation;

        if (orientation == 1) {
            rowSize = 4;
            columnSize = columnSize / 4;
        } else {
            rowSize = 8;
            columnSize = columnSize / 8;
        }

        temperatureGrid = binding.scheduleGrid;


        temperatureGrid.removeAllViews();
        temperatureGrid.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        temperatureGrid.setColumnCount(rowSize);
        temperatureGrid.setRowCount(columnSize);

        for (int i = 0; (temperatures != null) && (i < temperatures.size()); i++) {
            Button button = new Button(getContext());
            button.setText(formatTimeRange(i));

            // A slot's value indexes colorIds, so each value must be below colorIds.size().
            button.setBackgroundTintList(requireContext().getResources().getColorStateList((Integer) colorIds.get((Integer) temperatures.get(i))));

            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // Width 0 with column weight 1 makes the columns share the grid width evenly.
            layoutParams.width = 0;

            // Slots fill row by row, so with 4 columns slot 9 lands in column 1 of row 2.
            int col = i % rowSize;
            int row = i / rowSize;
            layoutParams.columnSpec = GridLayout.spec(col, 1, 1f);
            layoutParams.rowSpec = GridLayout.spec(row, 1, 1f);

            button.setLayoutParams(layoutParams);
            temperatureGrid.addView(button, i);

            final int finalIndex = i;
            final Button finalButton = button;

            button.setOnClickListener(view -> {
                onButtonClick(finalIndex, view);
            });

            button.setOnLongClickListener(view -> {
                return onButtonLongClick(finalIndex, view);
            });

            button.setOnTouchListener((view, event) -> {
                return onButtonTouch(finalButton, view, event);
            });
        }

        // Re-runs the change check once the rebuilt slots reflect scheduleDay, updating the save
        // button.
        onScheduleChanged();
        binding.globalTemperaturesGrid.removeAllViews();
        binding.globalTemperaturesGrid.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        binding.globalTemperaturesGrid.setColumnCount(rowSize);
        binding.globalTemperaturesGrid.setRowCount(columnSize);

        // One level button per colorIds entry, so 2 or 4 of the global temperatures are shown.
        for (int i = 0; i < colorIds.size(); i++) {

            // Global temperatures are stored in tenths of a degree, so 215 shows as 21.5.
            float temp = ((int) scheduleDay.getSchedule().getGlobalTemperatures().get(i)) / 10f;

            Button button = new Button(getContext());

            String title = useHiLo ? (i == 0 ? String.format("HI %.1f°C", temp) : String.format("LO %.1f°C", temp)) :
                    String.format("T%d %.1f°C", i, temp);


            button.setText(title);

            if (useHiLo) {
                // In HI/LO mode the copy button is hidden
                binding.copyButton.setVisibility(View.INVISIBLE);
                binding.copyButton.setClickable(false);
                binding.copyButton.setFocusable(false);
            }

            button.setBackgroundTintList(requireContext().getResources().getColorStateList((Integer) colorIds.get(i)));
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = 0;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            int col = i % rowSize;
            int row = i / rowSize;
            layoutParams.columnSpec = GridLayout.spec(col, 1, 1f);
            layoutParams.rowSpec = GridLayout.spec(row, 1, 1f);
            button.setLayoutParams(layoutParams);
            binding.globalTemperaturesGrid.addView(button, i);

            final int finalIndex = i;

            button.setOnClickListener(view -> {
                onHeaderClick(finalIndex, view);
            });

            final boolean finalHiLo = useHiLo;
            // Levels can be edited by long press only for device schedules; logical functions
            // (temperatureJson set) get no long-click handler.
            if (temperatureJson == null) {
                button.setOnLongClickListener(view -> {


                    return onGlobalLongClick(finalIndex, finalHiLo, view);
                });
            }

            binding.legendView.setVisibility(View.VISIBLE);
        }
    }


    private void onScheduleChanged() {
        boolean wasChanged = changed;
        // The day counts as changed whenever its serialized form differs from the snapshot, so
        // undoing an edit by hand clears the flag again.
        changed = !scheduleDay.toString().equals(savedConfig);
        updateSaveButton(changed);

        // The event is posted only when the flag flips, not on every edit.
        if (wasChanged != changed) {
            EventBus.getDefault().post(new SelectionChangedEvent(changed, hasSelection));
        }
    }

    public void updateSaveButton(boolean enabled) {
        if (enabled) {
            binding.saveButton.setSelected(true);
            binding.saveButton.setEnabled(true);
            // The save state is broadcast only while the fragment is visible, but the button
            // itself is always updated.
            if (isVisible()) {
                EventBus.getDefault().post(new SaveStateEvent2(true));
            }
        } else {
            binding.saveButton.setSelected(false);
            binding.saveButton.setEnabled(false);
            if (isVisible()) {
                EventBus.getDefault().post(new SaveStateEvent2(false));
            }
        }
    }

    public void vibrate() {
        Vibrator v = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Vibrates for 100 ms, using VibrationEffect from API 26 on and the older duration
            // call below that.
            v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(100);
        }
    }

    private void refreshDay() {
        // The presence of temperatureJson picks the logical-function path over the device path
        // here and in the other load, save and copy calls.
        if (temperatureJson != null) {
            controller.loadLogicalDay((LogicalFunction) device, temperatureJson, dayNumber);
        } else {
            controller.loadDay(device, dayNumber);
        }
    }

    private void saveDay(View view) {
        if (temperatureJson != null) {
            controller.saveLogicalDay(device.getId(), dayNumber, scheduleDay);
        } else {
            controller.saveDay(device, scheduleDay);
        }
    }

    private void showDayPicker(View view) {
        pendingSelection = true;

        ChooseDayDialog dialog = ChooseDayDialog.newInstance(Collections.emptyList(), dayNumber);
        dialog.showDialog(getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void onDayDownloaded(ClockScheduleDay scheduleDay) {
        // A response for a different day is logged and requested again. On a match, the snapshot
        // is taken before the rebuild so that changed comes out false.
        if (dayNumber.equals(scheduleDay.getDay())) {
            this.scheduleDay = scheduleDay;
            savedConfig = scheduleDay.toString();

            rebuildGrids();
            hasSelection = false;
            EventBus.getDefault().post(new SelectionChangedEvent(changed, hasSelection));
        } else {
            Log.e(TemperatureScheduleFragment.class.getSimpleName(), "Wrong day downloaded, request!: " + dayNumber + " response: " + scheduleDay.getDay());
            if (temperatureJson != null) {
                controller.loadLogicalDay((LogicalFunction) device, temperatureJson, dayNumber);
            } else {
                controller.loadDay(device, dayNumber);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state wins over the arguments and also restores the loaded day and its snapshot,
        // so onResume can rebuild without a reload.
        if (savedInstanceState != null) {
            device = (EfObject) savedInstanceState.getSerializable("DeviceObj");
            dayNumber = savedInstanceState.getInt("DayNumber");
            temperatureJson = (TemperatureJson) savedInstanceState.getSerializable("TempObj");

            scheduleDay = (ClockScheduleDay) savedInstanceState.getSerializable("ClockScheduleDay");
            savedConfig = savedInstanceState.getString("SavedConfig");
        } else if (getArguments() != null) {
            device = (EfObject) getArguments().getSerializable("DeviceObj");
            dayNumber = getArguments().getInt("DayNumber");
            temperatureJson = (TemperatureJson) getArguments().getSerializable("TempObj");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstaceState) {
        binding = ClockScheduleBinding.inflate(inflater, null, false);

        // A presenter is created per view with this fragment as its listener, and it is the target
        // of every load and save.
        controller = new ClockPresenter(getContext(), this);

        binding.refreshLayout.setOnRefreshListener(() -> {
            refreshDay();
        });

        binding.saveButton.setOnClickListener(this::saveDay);
        binding.copyButton.setOnClickListener(this::showDayPicker);

        return binding.getRoot();
    }

    public void onEvent(ScrollRequestEvent event) {
        // Only the fragment that is added and visible to the user scrolls. Posting the scroll
        // delays it until the scroll view processes its queue.
        if (isAdded() && isVisible() && getUserVisibleHint()) {
            binding.scrollView.post(() -> scrollToTop());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cached day, for example one restored from saved state, is drawn directly; otherwise
        // the day is fetched and drawn in onDayDownloaded.
        if (scheduleDay != null) {
            rebuildGrids();
        } else {
            if (temperatureJson != null) {
                controller.loadLogicalDay((LogicalFunction) device, temperatureJson, dayNumber);
            } else {
                controller.loadDay(device, dayNumber);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("TempObj", temperatureJson);
        outState.putInt("DayNumber", dayNumber);
        outState.putSerializable("DeviceObj", device);
        outState.putSerializable("ClockScheduleDay", scheduleDay);
        outState.putString("SavedConfig", savedConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Dropping the day makes the next onResume fetch it again.
        scheduleDay = null;
        onDestroy();
    }

    public void onEvent(DaysSelectedEvent event) {
        if (pendingSelection) {

            ArrayList<Integer> days = new ArrayList<>();

            // Picked indexes skip the current day, so shift those at or after it by one more
            for (int i = 0; i < event.getDays().size(); i++) {
                // With dayNumber 3, picked index 1 becomes day 2 (1+1 is below 3), while picked
                // index 2 becomes day 4.
                if (((Integer) event.getDays().get(i) + 1) >= dayNumber.intValue()) {
                    days.add((Integer) event.getDays().get(i) + 2);
                } else {
                    days.add((Integer) event.getDays().get(i) + 1);
                }
            }

            if (temperatureJson != null) {
                controller.copyLogicalDay((LogicalFunction) device, temperatureJson, days, scheduleDay.getSchedule());
            } else {
                controller.copyDay((Receiver) device, days, scheduleDay.getSchedule());
            }

            // The flag is cleared so later DaysSelectedEvents from other screens are ignored.
            pendingSelection = false;
        }
    }

    public void onEvent(DayChangedEvent event) {
        if (dayNumber.equals(event.getDay())) {
            // A change signal for this day reloads it only when there are unsaved local edits, and
            // that reload replaces them.
            if (changed) {
                if (temperatureJson != null) {
                    controller.loadLogicalDay((LogicalFunction) device, temperatureJson, dayNumber);
                } else {
                    controller.loadDay(device, dayNumber);
                }
            }
        }
    }

    public void onEvent(DayRefreshEvent event) {
        // A refresh request for this day always reloads it, whether or not there are local edits.
        if (dayNumber.equals(event.getDay())) {
            if (temperatureJson != null) {
                controller.loadLogicalDay((LogicalFunction) device, temperatureJson, dayNumber);
            } else {
                controller.loadDay(device, dayNumber);
            }
        }
    }

    public void onEvent(TemperatureChangedEvent event) {
        // The new value is in tenths of a degree and replaces the level in place before the change
        // check.
        scheduleDay.getSchedule().getGlobalTemperatures().set(event.getIndex(), event.getValue());
        onScheduleChanged();

        // The label uses the same format as rebuildGrids; in HI/LO mode, index 1 with value 180
        // becomes "LO 18.0°C", written to the level button at the same index.
        String title = useHiLo ? (event.getIndex() == 0 ? String.format("HI %.1f°C", event.getValue() / 10f) : String.format("LO %.1f°C", event.getValue() / 10f)) :
                String.format("T%d %.1f°C", event.getIndex(), event.getValue() / 10f);

        ((Button) binding.globalTemperaturesGrid.getChildAt(event.getIndex())).setText(title);
    }
}
