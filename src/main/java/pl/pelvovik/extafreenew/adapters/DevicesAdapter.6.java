package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import java.io.Serializable;
import java.util.List;

import pl.nortara.command.ErrorCode;
import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.receiver.Receiver;
import pl.nortara.model.device.receiver.RpwRbwReceiver;
import pl.nortara.model.logical.LogicalFunction;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.devices.DataActivityEnergyMeter;

import unnamed.AngleSeekController;
import unnamed.AppSettings2;
import unnamed.ActivateFunctionEvent;
import unnamed.ErrorToaster;
import unnamed.FunctionTarget;
import unnamed.IndexedEfObject;
import unnamed.ItemTouchAdapter;
import unnamed.LogicalEventBinding;
import unnamed.LogicalGridBinding;
import unnamed.LogicalTempBinding;
import unnamed.ModeDialogFragment;
import unnamed.ProgramCatalog;
import unnamed.ReceiverActionListener;
import unnamed.ReceiverBinding;
import unnamed.ReceiverListFragment;
import unnamed.TemperatureFragment;
import unnamed.db0;
import unnamed.ep;

/**
 * DevicesAdapter
 * <p>
 * Adapter for RecyclerView wyświetlający listę urządzeń (EfObject).
 * Zawiera ViewHoldery dla funkcji logicznych z temperaturą, przekaźników RPW/RBW,
 * elementów w GridView oraz funkcji logicznych z przełącznikiem.
 */
public class DevicesAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    public static final String TAG;

    // ========================================================================================
    // FIELDS
    // ========================================================================================

    public int displayMode;
    public int itemLayout;
    public boolean selectionMode = false;
    public boolean extendedView = false;
    public boolean editMode = false;
    public boolean favouriteView = false;
    public int selectedCount = 0;
    public int lastPosition = 0;
    public boolean refreshing = false;
    public boolean dragEnabled = true;

    /**
     * Lista urządzeń do wyświetlenia.
     */
    public List devices;

    // ========================================================================================
    // NESTED VIEW HOLDERS
    // ========================================================================================


    /**
     * LogicalFunctionHolder
     * ----------------------
     * ViewHolder dla funkcji logicznych z temperaturą:
     * - TemperatureFragment slider (5-35°C, krok 0.1)
     * - Switch toggle z dynamicznym color scheme
     * - Temperature display z weekly/daily program
     * <p>
     * Uses: LogicalTempBinding
     */
    public class LogicalFunctionHolder extends BaseViewHolder {

        // ===== FIELDS =====
        public SwitchCompat toggle;
        public TemperatureFragment slider;
        public boolean expanded = false;
        public LogicalTempBinding binding;


        public LogicalFunctionHolder(LogicalTempBinding lb) {
            super(lb.getRoot());
            binding = lb;

            this.toggle = lb.functionSwitch;
            bindSelectionListener();
            bindDetailsButton();
            // The slider is built in the constructor, so the fragment must already have a context
            // here; requireContext throws otherwise.
            slider = new TemperatureFragment(binding.sliderView,
                    DevicesAdapter.getFragment(DevicesAdapter.this).requireContext(), this);
            slider.setLimits(5.0F, 35.0F, 0.1F);
        }

        public static void updateSwitch(LogicalFunctionHolder holder) {
            holder.refreshSwitch();
        }

        public static void rebindDetailsButton(LogicalFunctionHolder holder) {
            holder.bindDetailsButton();
        }


        /**
         * MULTIPLY tints the switch track with the given color. requireActivity throws while the
         * fragment is detached, so call this only while it is attached.
         */
        private void applySwitchColors(boolean state) {
            if (state) {
                toggle.getTrackDrawable().setColorFilter(db0.c(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.bms_green), PorterDuff.Mode.MULTIPLY);
                binding.nameText.setTextColor(db0.c(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.white));
            } else {
                toggle.getTrackDrawable().setColorFilter(DevicesAdapter.getFragment(DevicesAdapter.this).getResources().getColor(R.color.dark_grayBMS), PorterDuff.Mode.MULTIPLY);
                binding.nameText.setTextColor(db0.c(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.bms_light_gray));
            }
        }

        private void refreshSwitch() {
            // -1 is RecyclerView.NO_POSITION: the holder has been removed or is not bound yet, so
            // there is no item to read.
            if (getAbsoluteAdapterPosition() == -1){
                return;
            }

            // The checked state is taken from the model's isActive, not from the last click.
            toggle.setChecked(((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this)
                    .get(getAbsoluteAdapterPosition())).isActive());
            applySwitchColors(toggle.isChecked());

            toggle.setVisibility(View.VISIBLE);
            toggle.setOnClickListener(this::onSwitchToggled);
        }

        private void onSwitchToggled(View view) {
            if (AppSettings2.getInstance().canEdit()) {
                // The switch has already flipped itself by the time the click listener runs.
                // Flipping it back keeps it showing the model state until the item is refreshed
                // after ActivateFunctionEvent.
                toggle.setChecked(!toggle.isChecked());
                ep.b().c(new ActivateFunctionEvent((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this)
                        .get(getAbsoluteAdapterPosition()), getAbsoluteAdapterPosition()));
            } else {
                // Without edit rights the automatic flip is undone as well, so a refused toggle
                // leaves the switch as it was.
                toggle.setChecked(!toggle.isChecked());
                ErrorToaster.showRoomError(new pl.nortara.command.Error(ErrorCode.INVALID_PERMISSIONS, ""));
            }
        }

        private void toggleSelection(View view) {
            if (getAbsoluteAdapterPosition() == -1) {
                return;
            }
            // The selection holds adapter positions. A tap adds this position if it is absent and
            // removes it otherwise.
            if(!DevicesAdapter.getSelectedItems(DevicesAdapter.this).contains(getAbsoluteAdapterPosition())) {
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).add(getAbsoluteAdapterPosition());
            }
            else{
                // Boxed so that, on a list, the position value is removed rather than the entry at
                // that index.
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).remove(Integer.valueOf(getAbsoluteAdapterPosition()));
            }
            // Passes the current flag. setExpanded stores its inverse, so repeated taps alternate
            // between open and closed.
            setExpanded(expanded);
            notifyItemChanged(getAbsoluteAdapterPosition());
        }

        private void onDetailsClicked(View view) {
            ep.b().c(new IndexedEfObject((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()),1));
        }

        /**
         * Rejestruje onClick dla selection toggle ikony.
         */
        private void bindSelectionListener() {
            binding.expandButton.setOnClickListener(this::toggleSelection);
        }

        /**
         * Rejestruje onClick dla details button.
         * Triggeruje posting IndexedEfObject event
         */
        private void bindDetailsButton() {
            binding.detailsButton.setOnClickListener(this::onDetailsClicked);
        }

        /**
         * onValueChanged(int sliderVal)
         * ------------------------------
         * Called when TemperatureFragment slider changes value.
         *
         * @param sliderVal Nowa wartość slidera
         */
        public void onValueChanged(int sliderVal) {
            // Clears the changing flag set in onDragStarted.
            if (getAbsoluteAdapterPosition() != -1) {
                ((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this)
                        .get(getAbsoluteAdapterPosition())).setChangingValue(false);
            }
            // Drag is turned back on before the position check, so a holder that lost its position
            // does not leave it off.
            DevicesAdapter.setDragEnabled(DevicesAdapter.this, true);
            if (getAbsoluteAdapterPosition() == -1) {
                return;
            }

            try {
                // LOGIC_SIMPLE_TEMP items get neither the changing indicator nor the temperature
                // text. All other types show both before the target is posted.
                if (!((EfObject) DevicesAdapter.getItems(DevicesAdapter.this)
                        .get(getAbsoluteAdapterPosition())).getFuncType().equals(FuncType.LOGIC_SIMPLE_TEMP)) {
                    binding.changingIndicator.setVisibility(View.VISIBLE);
                    showTemperatureText((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this)
                            .get(getAbsoluteAdapterPosition()));
                }

                System.out.println("change buss!!!");
                ep.b().c(new FunctionTarget(sliderVal,((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this)
                        .get(getAbsoluteAdapterPosition()))));
            } catch (Exception e) {
                // Any failure, such as a ClassCastException from an item of another type, is only
                // printed, and no FunctionTarget is posted.
                e.printStackTrace();
            }
        }

        /**
         * onDragStarted()
         * ----------------
         * Called when slider drag begins.
         */
        public void onDragStarted() {
            ((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this)
                    .get(getAbsoluteAdapterPosition())).setChangingValue(true);
            // The item is marked as changing and drag stays off for the slider gesture;
            // onValueChanged undoes both. The check keeps the log to one line per gesture.
            if (DevicesAdapter.isDragEnabled(DevicesAdapter.this)) {
                DevicesAdapter.setDragEnabled(DevicesAdapter.this, false);
                Log.i("Is drag possibility: ", "FALSE ");
            }
        }

        /**
         * setExpanded(boolean expanded)
         * ------------------------------
         * Jeśli expanded=true: pokazuje panel i obraca strzałkę o 270°
         * Jeśli expanded=false: ukrywa panel i obraca strzałkę o 90°
         *
         * @param expanded Boolean z previous state
         */
        public void setExpanded(boolean expanded) {
            binding.expandArrow.setRotation(expanded ? 270f : 90f);
            binding.expandedPanel.setVisibility(expanded ? View.VISIBLE : View.GONE);
            // The field keeps the argument for the next call, which is the opposite of what is now
            // shown. The first call with the default false hides the panel and stores true.
            this.expanded = !expanded;
        }

        /**
         * showTemperatureText(LogicalFunction model)
         * ------------------------------------------
         * Ustawia tekst temperatury dla programu dziennego/tygodniowego.
         *
         * @param model LogicalFunction z daily/weekly temperature program
         */
        public final void showTemperatureText(LogicalFunction model) {
            // The text is the resource prefix followed by the program's temperature string.
            String temp = DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.oznaczenie_temperatury);

            switch (model.getFuncType()) {
                case LOGIC_DAILY_TEMP:
                    // The icon value is set on the state object before its string is read, and
                    // both program types use the same value.
                    model.getDailyTempStateJson().setTemperature_icon(4);
                    temp += model.getDailyTempStateJson().getTempString();
                    break;
                case LOGIC_WEEKLY_TEMP:
                    model.getWeeklyTempStateJso().setTemperature_icon(4);
                    temp += model.getWeeklyTempStateJso().getTempString();
                    break;
                // Other function types return before setText, so the previous text stays in place.
                default:
                    return;
            }
            binding.temperatureText.setText(temp);
        }
    }

    /**
     * ReceiverHolder
     * --------------
     * ViewHolder dla przekaźników RPW/RBW:
     * - AngleSeekController slider (5-35)
     * - Switch enable/disable
     * - Wybór programu (long press) i przejście do następnego stanu (click)
     */
    public class ReceiverHolder extends BaseViewHolder implements ReceiverActionListener {

        public AngleSeekController slider;
        public SwitchCompat toggle;
        public boolean expanded = false;
        public ReceiverBinding binding;

        public ReceiverHolder(ReceiverBinding b) {
            super(b.getRoot());
            binding = b;
            toggle = b.receiverSwitch;
            bindPanelListener();
            bindEnergyButton();

            bindReceiverListeners();
            // This holder is the listener for onValueChanged, onDragStarted, onEnergyRequested and
            // onProgramRequested. The limits are 5 to 35 with no step argument.
            slider = new AngleSeekController(binding.sliderView,
                    DevicesAdapter.getFragment(DevicesAdapter.this).requireContext(), this, null);
            slider.setLimits(5.0F, 35.0F);
        }

        private void openProgramDialog() {
            if (getAdapterPosition() == -1) return;

            Object obj = DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
            // Only RpwRbwReceiver items open the mode dialog; other items are ignored.
            if (obj instanceof RpwRbwReceiver) {
                ModeDialogFragment r = ModeDialogFragment.newInstance((RpwRbwReceiver) obj);
                r.show(DevicesAdapter.getFragment(DevicesAdapter.this).getFragmentManager(), r.getTag());
                r.setCancelable(true);
            }
        }


        // =========================
        // REFRESH
        // =========================

        public static void refreshToggleState(ReceiverHolder holder) {
            holder.refreshToggle();
        }

        public static void applyDimState(ReceiverHolder holder, Boolean dim) {
            holder.setDimmed(dim);
        }

        public static void applyLayout(ReceiverHolder holder, Receiver r) {
            holder.applyThreeLineLayout(r);
        }

        public static void bindNextButton(ReceiverHolder holder) {
            holder.bindEnergyButton();
        }

        // =========================
        // LISTENERS
        // =========================

        public final void bindReceiverListeners() {
            binding.nextButton.setOnLongClickListener(this::onReceiverLongPress);
            binding.nextButton.setOnTouchListener(this::onReceiverTouch);
            binding.nextButton.setOnClickListener(this::onNextButtonClicked);
        }

        public final void bindPanelListener() {
            binding.mainPanel.setOnClickListener(this::onExpandClicked);
        }

        public final void bindEnergyButton() {
            binding.detailsButton.setOnClickListener(this::onEnergyClicked);
        }

        // =========================
        // UI
        // =========================

        public final void setDimmed(Boolean element3Acive) {
            if (element3Acive) {
                binding.nameText.setTextColor(db0.c(DevicesAdapter.getContext(DevicesAdapter.this), R.color.bms_light_gray));
                binding.mainPanel.setAlpha(0.5f);
                binding.expandedPanel.setAlpha(0.5f);
            } else {
                binding.nameText.setTextColor(db0.c(DevicesAdapter.getContext(DevicesAdapter.this), R.color.white));
                binding.mainPanel.setAlpha(1f);
                binding.expandedPanel.setAlpha(1f);
            }
        }

        public final void applyThreeLineLayout(Receiver receiver) {
            LinearLayout.LayoutParams params;

            // The receiver is cast to RpwRbwReceiver. The three-line variant takes
            // height_device_go and pad_top_bot_dev_g, the other takes height_device and
            // height_device_pad_tp_bt. getDimension gives pixels as a float, which is truncated to
            // int.
            if (((RpwRbwReceiver) receiver).isThreeLines()) {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) DevicesAdapter.getContext(DevicesAdapter.this).getResources().getDimension(R.dimen.height_device_go)
                );
                float dim = DevicesAdapter.getContext(DevicesAdapter.this).getResources().getDimension(R.dimen.pad_top_bot_dev_g);
                binding.firstRow.setPadding(0, (int) dim, 0, (int) dim);
                binding.secondRow.setPadding(0, (int) dim, 0, (int) dim);
                binding.thirdRow.setPadding(0, (int) dim, 0, (int) dim);
            } else {
                params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) DevicesAdapter.getContext(DevicesAdapter.this).getResources().getDimension(R.dimen.height_device)
                );
                float dim = DevicesAdapter.getContext(DevicesAdapter.this).getResources().getDimension(R.dimen.height_device_pad_tp_bt);
                binding.firstRow.setPadding(0, (int) dim, 0, (int) dim);
                binding.secondRow.setPadding(0, (int) dim, 0, (int) dim);
                binding.thirdRow.setPadding(0, (int) dim, 0, (int) dim);
            }

            binding.mainPanel.setLayoutParams(params);
        }

        // =========================
        // TOGGLE
        // =========================

        public final void refreshToggle() {
            if (getAbsoluteAdapterPosition() == -1) return;

            // Colors follow whatever the switch currently shows. Unlike the logical holders, the
            // checked state is not read from the item here.
            applyToggleColors(toggle.isChecked());
            toggle.setOnClickListener(this::onToggleClicked);
        }

        public final void applyToggleColors(boolean enabled) {
            Context ctx = DevicesAdapter.getContext(DevicesAdapter.this);
            // Falls back to the application context so the colors can still be resolved when the
            // adapter has no context.
            if (ctx == null) {
                ctx = ExtaFreeApp.getAppContext();
            }

            if (enabled) {
                toggle.getTrackDrawable().setColorFilter(ctx.getResources().getColor(R.color.bms_green), PorterDuff.Mode.MULTIPLY);
            } else {
                toggle.getTrackDrawable().setColorFilter(ctx.getResources().getColor(R.color.dark_grayBMS), PorterDuff.Mode.MULTIPLY);
            }
        }

        // =========================
        // ACTION LISTENER
        // =========================

        @Override
        public void onValueChanged(int value) {
            // Drag is re-enabled before the position check, so a lost position cannot leave it
            // off.
            DevicesAdapter.setDragEnabled(DevicesAdapter.this, true);
            if (getAbsoluteAdapterPosition() == -1) return;
            ((RpwRbwReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAbsoluteAdapterPosition())).setChangingValue(false);
            try {
                // TEMPERATURE_DEVICE items skip the changing indicator. The value is posted for
                // every type.
                if (!((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAbsoluteAdapterPosition()))
                        .getFuncType().equals(FuncType.TEMPERATURE_DEVICE)) {
                    binding.changingIndicator.setVisibility(View.VISIBLE);
                }

                ep.b().c(new FunctionTarget(value, (RpwRbwReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAbsoluteAdapterPosition())));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onEnergyRequested() {
            openEnergyMeter();
        }

        @Override
        public void onDragStarted() {
            if (getAbsoluteAdapterPosition() == -1) return;

            ((RpwRbwReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAbsoluteAdapterPosition())).setChangingValue(true);

            if (DevicesAdapter.isDragEnabled(DevicesAdapter.this)) {
                DevicesAdapter.setDragEnabled(DevicesAdapter.this, false);
                Log.i("Is drag possibility: ", "FALSE ");
            }
        }


        @Override
        public void onProgramRequested() {
            openProgramDialog();
        }


        //LISTENERS

        public final boolean onReceiverLongPress(View v) {
            // Returning true consumes the long press, so the button's click listener does not also
            // fire, even when nothing is opened.
            if (getAdapterPosition() == -1) return true;

            Object obj = DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());

            if (obj instanceof RpwRbwReceiver) {
                RpwRbwReceiver r = (RpwRbwReceiver) obj;
                // The program list depends on the model: RGT21 gets the RGT list, RBW23 and RPW23
                // get the RBW list. Other receiver models open nothing.
                if (r.getModel() == DeviceModel.RGT21) {
                    ReceiverListFragment fr = ReceiverListFragment.newInstance(
                            DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.choose_program),
                            ProgramCatalog.getRgtPrograms(),
                            r
                    );
                    fr.show(DevicesAdapter.getFragment(DevicesAdapter.this).getFragmentManager(), "Choose Program");
                } else if (r.getModel() == DeviceModel.RBW23 || r.getModel() == DeviceModel.RPW23) {
                    ReceiverListFragment fr = ReceiverListFragment.newInstance(
                            DevicesAdapter.getContext(DevicesAdapter.this).getString(R.string.choose_program),
                            ProgramCatalog.getRbwPrograms(),
                            r
                    );
                    fr.show(DevicesAdapter.getFragment(DevicesAdapter.this).getFragmentManager(), "Choose Program");
                }
            } else {
                // Items that are not RpwRbwReceiver fall back to the button's click handler.
                binding.nextButton.callOnClick();
            }
            return true;
        }

        public final boolean onReceiverTouch(View view, MotionEvent event) {
            // While drag is allowed, the first touch event only turns it off. Later events of the
            // gesture reach the UP/CANCEL check, which turns it back on.
            if (DevicesAdapter.isDragEnabled(DevicesAdapter.this)) {
                DevicesAdapter.setDragEnabled(DevicesAdapter.this, false);
                Log.i("Is drag possibility: ", "FALSE ");
                // Returning false leaves the event to the button, so click and long press still
                // work.
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                DevicesAdapter.setDragEnabled(DevicesAdapter.this, true);
                Log.i("Action UP ", " ^ ");
            }
            Log.i("Is drag possibility: ",  "TRUE");
            return false;
        }

        public final void onNextButtonClicked(View view) {
            RpwRbwReceiver receiver = ((RpwRbwReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()));
            // setNextButton runs before nextState. The row is redrawn right after the request
            // through notifyItemChanged.
            receiver.setNextButton();
            receiver.nextState(new DevicesAdapterItemListener(this));
            notifyItemChanged(getAdapterPosition());
        }

        public final void onToggleClicked(View view) {
            // This is read after the switch flipped itself on click, so it is the state the user
            // asked for: true enables, false disables. The next line reverts the visible flip in
            // both branches.
            boolean wasChecked = toggle.isChecked();
            toggle.setChecked(!toggle.isChecked());
            if (AppSettings2.getInstance().canEdit()) {
                RpwRbwReceiver receiver = (RpwRbwReceiver) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition());
                if (wasChecked) {
                    receiver.enable();
                } else {
                    receiver.disable();
                }
            } else {
                // Without edit rights the visible flip is still reverted, so the switch stays
                // unchanged.
                ErrorToaster.showRoomError(new pl.nortara.command.Error(ErrorCode.INVALID_PERMISSIONS, ""));
            }
        }

        public final void onExpandClicked(View v) {
            if (getAbsoluteAdapterPosition() == -1) {
                return;
            }

            // This uses the same position toggle as LogicalFunctionHolder, including removal of
            // the boxed value.
            if(!DevicesAdapter.getSelectedItems(DevicesAdapter.this).contains(getAbsoluteAdapterPosition())) {
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).add(getAbsoluteAdapterPosition());
            }
            else{
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).remove(Integer.valueOf(getAbsoluteAdapterPosition()));
            }
            setExpanded(expanded);
            notifyItemChanged(getAbsoluteAdapterPosition());
        }

        public final void onEnergyClicked(View v) {
            ep.b().c(new IndexedEfObject((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()),1));
        }

        public final void openEnergyMeter() {
            // The item must be Serializable or the cast fails. DataActivityEnergyMeter receives it
            // under sensorKey.
            Intent in = new Intent(DevicesAdapter.getFragment(DevicesAdapter.this).getActivity(), DataActivityEnergyMeter.class);
            Bundle args = new Bundle();
            args.putSerializable(DataActivityEnergyMeter.sensorKey,
                    (Serializable) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()));
            in.putExtras(args);
            DevicesAdapter.getFragment(DevicesAdapter.this).startActivity(in);
        }


        // =========================
        // EXPAND
        // =========================

        /**
         * setExpanded(boolean e)
         * ----------------------
         * Toggles extended view (panel visibility + arrow rotation).
         */
        public void setExpanded(boolean e) {
            binding.expandArrow.setRotation(e ? 270f : 90f);
            binding.expandedPanel.setVisibility(e ? View.VISIBLE : View.GONE);
            expanded = !e;
        }

    }

    /**
     * GridHolder
     * ----------
     * ViewHolder dla elementów wyświetlanych w GridView.
     * <p>
     * Używa LogicalGridBinding.
     * <p>
     * Zawiera:
     * - Selection panel (bindSelectionListener)
     * - Details button (bindDetailsListener)
     * - Height adjustment dla grid cells (48dp per row)
     */
    public class GridHolder extends BaseViewHolder {


        // ===== FIELDS =====
        public LogicalGridBinding binding;
        public boolean expanded = false;
        /**
         * This is the count that adjustGridHeight divides by the grid's column number. It defaults
         * to 2.
         */
        public int columns = 2;

        /**
         * Konstruktor inicjalizuje widoki i rejestruje listenery.
         */
        public GridHolder(LogicalGridBinding gb) {
            super(gb.getRoot());
            binding = gb;

            // The selection listener is not bound here; setPanelVisible(true) wires it.
            bindDetailsListener();
            observeGridLayout();
        }

        // =========================
        // UI REFRESH
        // =========================

        public static void refreshDimState(GridHolder holder, Boolean value) {
            holder.applyDimState(value);
        }

        public static void refreshVisibility(GridHolder holder, boolean peak) {
            holder.setPanelVisible(peak);
        }

        public static void rebindDetailsListener(GridHolder holder) {
            holder.bindDetailsListener();
        }

        // =========================
        // LISTENERS
        // =========================

        private void bindSelectionListener() {
            binding.mainPanel.setOnClickListener(this::onSelectionClicked);
        }

        private void bindDetailsListener() {
            binding.detailsButton.setOnClickListener(this::onDetailsClicked);
        }

        // =========================
        // CLICK HANDLERS
        // =========================

        private void onSelectionClicked(View view) {
            if (getAbsoluteAdapterPosition() == -1) {
                return;
            }

            if(!DevicesAdapter.getSelectedItems(DevicesAdapter.this).contains(getAbsoluteAdapterPosition())) {
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).add(getAbsoluteAdapterPosition());
            }
            else{
                DevicesAdapter.getSelectedItems(DevicesAdapter.this).remove(Integer.valueOf(getAbsoluteAdapterPosition()));
            }
            setExpanded(expanded);
            notifyItemChanged(getAbsoluteAdapterPosition());
        }

        public final void onDetailsClicked(View view) {
            if (getAdapterPosition() == -1) return;

            ep.b().c(
                    new IndexedEfObject((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()), 1)
            );
        }

        // =========================
        // UI LOGIC
        // =========================

        /**
         * Przełącza widoczność panelu i obrót strzałki.
         */
        public void setExpanded(boolean e) {
            binding.expandArrow.setRotation(e ? 270f : 90f);
            binding.expandedPanel.setVisibility(e ? View.VISIBLE : View.GONE);
            expanded = !e;
        }

        /**
         * Obserwuje layout GridView i dynamicznie ustawia jego wysokość.
         */
        public final void observeGridLayout() {
            GridView view = binding.gridView;

            // The listener is never removed, so it runs after every global layout pass, including
            // the pass its own requestLayout triggers.
            view.getViewTreeObserver()
                    .addOnGlobalLayoutListener(() -> adjustGridHeight(view));
        }

        /**
         * Dynamicznie ustawia wysokość GridView na podstawie liczby wierszy.
         * Każdy wiersz ma 48dp wysokości.
         */
        public final void adjustGridHeight(GridView view) {
            int num = view.getNumColumns();
            float density;
            int rows;

            try {
                // getResources throws when the fragment is detached. The height is then left
                // unchanged.
                density = DevicesAdapter.getFragment(DevicesAdapter.this).getResources().getDisplayMetrics().density;
            } catch (Exception e) {
                return;
            }

            // Oblicz liczbę wierszy
            rows = (int) Math.ceil((double) columns / num);
            // Row height is truncated to whole pixels before multiplying. With density 1.5 a row
            // is 72 px, so 2 rows are 144 px.
            int height = rows * (int) (48 * density);
            view.getLayoutParams().height = height;
            view.requestLayout();
        }

        // =========================
        // DIM / VISIBILITY
        // =========================

        public final void setPanelVisible(boolean peak) {
            // Selection clicks are only wired while the arrow is shown. Hiding it does not remove
            // a listener bound earlier.
            if (peak) {
                binding.expandArrow.setVisibility(View.VISIBLE);
                bindSelectionListener();
            } else {
                binding.expandArrow.setVisibility(View.GONE);
            }
        }


        private void applyDimState(Boolean element3Acive) {
            // A true value dims the row to half alpha with gray text, and false restores full
            // alpha and white text.
            if (element3Acive) {
                binding.nameText.setTextColor(db0.c(DevicesAdapter.getContext(DevicesAdapter.this), R.color.bms_light_gray));
                binding.mainPanel.setAlpha(0.5f);
                binding.expandedPanel.setAlpha(0.5f);
            } else {
                binding.nameText.setTextColor(db0.c(DevicesAdapter.getContext(DevicesAdapter.this), R.color.white));
                binding.mainPanel.setAlpha(1f);
                binding.expandedPanel.setAlpha(1f);
            }
        }


    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {
            super(view);
        }

        /**
         * onItemClick()
         * ------------
         * Base click handler dla all items.
         * Posts IndexedEfObject event z default linkType.
         */
        public void onItemClick() {
            // Check for valid position
            if (getAdapterPosition() == -1) {
                return;
            }
            // Post event z default link type
            IndexedEfObject ev = new IndexedEfObject((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()));
            ep.b().c(ev);
        }
    }

    /**
     * LogicalEventViewHolder
     * ----------------------
     * ViewHolder dla funkcji logicznych z przełącznikiem aktywności.
     */
    public class LogicalEventViewHolder extends BaseViewHolder implements View.OnClickListener {

        // ===== FIELDS =====
        public LogicalEventBinding binding;
        public ImageView iconView;
        public SwitchCompat toggle;
        public TextView titleView;
        public TextView subtitleView;
        public ImageView statusIcon;

        public LogicalEventViewHolder(LogicalEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            iconView = binding.icon;
            toggle = binding.eventSwitch;
            titleView = binding.nameText;
            subtitleView = binding.timeText;
            statusIcon = binding.statusIcon;
        }


        // =========================
        // UI REFRESH
        // =========================
        public static void refreshToggle(LogicalEventViewHolder holder) {
            holder.bindToggle();
        }

        public static void refreshListeners(LogicalEventViewHolder holder) {
            holder.bindIconListener();
        }

        // =========================
        // COLORS
        // =========================
        private void applyToggleColors(boolean state) {
            // Green with white text when active, dark gray with light gray text otherwise.
            if (state) {
                toggle.getTrackDrawable().setColorFilter(
                        db0.c(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.bms_green),
                        PorterDuff.Mode.MULTIPLY);
                titleView.setTextColor(
                        db0.c(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.white));
            } else {
                toggle.getTrackDrawable().setColorFilter(
                        DevicesAdapter.getFragment(DevicesAdapter.this).getResources().getColor(R.color.dark_grayBMS),
                        PorterDuff.Mode.MULTIPLY);
                titleView.setTextColor(
                        db0.c(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.bms_light_gray));
            }

            // A visible subtitle forces the title to light gray whatever the state. It must run
            // after the branch above so that it wins.
            if (subtitleView.getVisibility() == View.VISIBLE) {
                titleView.setTextColor(
                        db0.c(DevicesAdapter.getFragment(DevicesAdapter.this).requireActivity(), R.color.bms_light_gray));
            }
        }

        // =========================
        // TOGGLE
        // =========================
        private void bindToggle() {
            toggle.setEnabled(true);
            // The checked state comes from the item's isActive, not from the last click.
            toggle.setChecked(((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition())).isActive());
            applyToggleColors(toggle.isChecked());

            toggle.setVisibility(View.VISIBLE);
            toggle.setOnClickListener(this::onToggleClicked);
        }

        public final void onToggleClicked(View view) {
            if (AppSettings2.getInstance().canEdit()) {
                // The switch has already flipped itself on click. This flips it back until the
                // item is refreshed after ActivateFunctionEvent.
                toggle.setChecked(!toggle.isChecked());
                ep.b().c(new ActivateFunctionEvent(
                        (LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()),
                        getAdapterPosition()));
            } else {
                // Without edit rights the flip is reverted too, and only the permission error is
                // shown.
                toggle.setChecked(!toggle.isChecked());
                ErrorToaster.showRoomError(new pl.nortara.command.Error(ErrorCode.INVALID_PERMISSIONS, ""));
            }
        }

        // =========================
        // LISTENERS
        // =========================
        private void onIconClicked(View view) {
            ep.b().c(
                    new IndexedEfObject((LogicalFunction) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()),1)
            );
        }

        private void bindIconListener() {
            iconView.setOnClickListener(this::onIconClicked);
        }

        @Override
        public void onClick(View v) {
            ep.b().c(
                    new IndexedEfObject((EfObject) DevicesAdapter.getItems(DevicesAdapter.this).get(getAdapterPosition()),2)
            );
        }
    }

}
