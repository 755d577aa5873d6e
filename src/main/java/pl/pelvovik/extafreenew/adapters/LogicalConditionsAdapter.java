/*
 * Shows an editable list of logic elements as rows of four kinds. The content type of each element
 * picks a view type, the view type picks a layout and holder class, and bind fills the holder from
 * the element at that position. Dragging reorders the shared items list and the set of expanded
 * positions together. When the drag ends, an order that LogicalConditionUtils rejects is reversed
 * and a toast is shown. Numbers typed in a sensor row are parsed on every change and posted as a
 * LogicElementEvent for the element recorded in the field's tag.
 */
package pl.pelvovik.extafreenew.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.nortara.model.EfObject;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.device.sensor.Sensor;
import pl.nortara.model.device.transmitter.Transmitter;
import pl.nortara.model.logical.condition.BaseLogicElement;
import pl.nortara.model.logical.condition.DeviceLogicElement;
import pl.nortara.model.logical.condition.SensorLogicElement;
import pl.nortara.model.logical.condition.TransmitterLogicElement;
import pl.nortara.model.logical.json.Content;
import pl.pelvovik.extafreenew.R;

import de.greenrobot.event.EventBus;
import unnamed.ButtonIndexUtils;
import unnamed.DeviceLogicEvent;
import unnamed.DecimalInputFilter;
import unnamed.DrawableResolver;
import unnamed.ItemTouchAdapter;
import unnamed.LogicalConditionEditDialog;
import unnamed.LogicalConditionUtils;
import unnamed.SaveStateEvent;
import unnamed.SwipeDragCallback;
import unnamed.TimeConditionEvent;
import unnamed.ToastHelper;
import unnamed.LogicElementEvent;

/**
 * Adapter for the list of logic condition elements. Rows never call back directly: every
 * interaction is posted on EventBus with the row's current position and element. Which rows are
 * expanded is kept here, by adapter position, so a recycled view can be given its new row's state.
 */
public class LogicalConditionsAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    public static final String LOG_TAG = "LogicalConditionsAdapter";
    /**
     * Used to inflate rows, read strings and colours, and resolve icons, so it must stay valid
     * while the adapter is attached.
     */
    public Activity activity;
    /**
     * The caller's list is kept, not copied. Drags reorder it in place, and every listener reads
     * it by adapter position at click time, so changes made elsewhere must be reported through the
     * notify methods.
     */
    public List<BaseLogicElement> items;
    /**
     * Holds the positions of expanded rows, not the elements themselves, so every move has to
     * remap it through moveSelection or the wrong rows would open after a drag.
     */
    public Set<Integer> selectedPositions;
    public FragmentManager fragmentManager;

    public LogicalConditionsAdapter(Activity activity, FragmentManager fragmentManager, List<BaseLogicElement> items) {
        this.activity = activity;
        this.items = items;
        selectedPositions = new HashSet<>();
        this.fragmentManager = fragmentManager;
    }

    /**
     * The viewType comes from getItemViewType; inflateViewHolder maps it to a layout and holder
     * class.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The holder is cast to BaseViewHolder because every holder this adapter creates extends it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    /**
     * Maps content type to view type: REMOTE gives 2, SENSOR gives 1, BLOCK_OPERATOR gives 5, and
     * any other type falls through to 0. inflateViewHolder gives both 0 and 1 a receiver row.
     */
    @Override
    public int getItemViewType(int position) {
        switch (items.get(position).getContentType()) {
            case REMOTE:
                return 2;
            case SENSOR:
                return 1;
            case BLOCK_OPERATOR:
                return 5;
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called for each step of a drag. The list, the expanded set and the RecyclerView are updated
     * in that order, so all three agree before the next step; returning true accepts the move.
     */
    @Override
    public boolean onMove(int startPosition, int target) {
        SwipeDragCallback.moveItem(startPosition, target, items);
        moveSelection(startPosition, target);
        notifyItemMoved(startPosition, target);
        return true;
    }

    /**
     * Shifts every stored position the way a single list move shifts rows. For example, moving 1
     * to 3 with {1,2,4} expanded gives {3,1,4}: 1 goes to 3, 2 slides up to 1, and 4 is outside
     * the range. Moving 3 to 1 with {1,2,3} gives {2,3,1}.
     */
    private void moveSelection(int from, int to) {
        // The result goes into a new set because changing selectedPositions while iterating over
        // it is not allowed.
        Set<Integer> moved = new HashSet<>();
        for (int p : selectedPositions) {
            if (p == from) {
                moved.add(to);
            } else if (from < to && p > from && p <= to) {
                moved.add(p - 1);
            } else if (from > to && p >= to && p < from) {
                moved.add(p + 1);
            } else {
                moved.add(p);
            }
        }
        selectedPositions.clear();
        selectedPositions.addAll(moved);
    }

    /**
     * Part of ItemTouchAdapter; this adapter returns no object for any position.
     */
    @Override
    public EfObject getItemObject(int position) {
        return null;
    }

    /**
     * Row for sensor elements, and for the other content types that map to view type 0. It can
     * show either a typed numeric threshold with a relational operator or a boolean value, chosen
     * per model in updateVisibility.
     */
    public class ReceiverViewHolder extends BaseViewHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(R.id.root_layout)
        PercentRelativeLayout mRootLayout;
        @BindView(R.id.condition_menu)
        ImageView mThreeDots;
        @BindView(R.id.condition_preview_icon)
        ImageView mIcon;
        @BindView(R.id.condition_switch)
        SwitchCompat mSwitch;
        @BindView(R.id.condition_name)
        TextView mName;
        @BindView(R.id.condition_desc)
        TextView mDesc;
        @BindView(R.id.condition_unit)
        TextView unit;
        @BindView(R.id.condition_expand_arrow)
        ImageView mConditionExpandIcon;
        @BindView(R.id.expand_layout)
        LinearLayout mExpandLayout;
        @BindView(R.id.relation_container)
        LinearLayout mRelationContainer;
        @BindView(R.id.value_container)
        LinearLayout mValueContainer;
        @BindView(R.id.value_container_boolean)
        LinearLayout mValueContainerBoolean;
        @BindView(R.id.operator_container)
        LinearLayout mOperatorContainer;
        @BindView(R.id.value_line)
        View mValueLine;
        @BindView(R.id.relation_line)
        View mRelationLine;
        @BindView(R.id.condition_relation)
        TextView mRelation;
        @BindView(R.id.condition_value_boolean)
        TextView mValueBoolean;
        @BindView(R.id.condition_value)
        EditText mValue;
        @BindView(R.id.operator)
        TextView mOperator;
        /**
         * The watcher now attached to mValue. It is kept so that binding can detach it before
         * setting new text and then attach a new one for the new position.
         */
        TextWatcher mValueWatcher;

        /**
         * Listeners are attached once per holder, not on every bind. They read getAdapterPosition
         * when clicked, so a recycled holder still reports the row it currently shows.
         */
        public ReceiverViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupSwitch();
            setupThreeDotsClick();
            setupRootClick();
            setupRelationClick();
            setupOperatorClick();
            setupValueBooleanClick();
        }

        /**
         * The arrow turns to 270 degrees when expanded and to 90 degrees when collapsed, together
         * with showing or hiding the expand layout.
         */
        private void applyExpanded(boolean expanded) {
            mExpandLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
            mConditionExpandIcon.setRotation(expanded ? 270.0f : 90.0f);
        }

        /**
         * The chosen colour is multiplied into the switch track drawable, so the track tint
         * follows the checked state.
         */
        private void applyTrackColor(boolean checked) {
            if (checked) {
                mSwitch.getTrackDrawable().setColorFilter(activity.getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
            } else {
                mSwitch.getTrackDrawable().setColorFilter(activity.getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
            }
        }

        /**
         * Changes visibility only for SENSOR elements. For models RCR21, RCK21 and RCZ21 it shows
         * only the boolean value container. For every other sensor model it shows the relation and
         * value containers and their lines and hides the boolean container.
         */
        public final void updateVisibility(int position) {
            if (items.get(position).getContentType() == Content.ContentType.SENSOR) {
                if (items.get(position).getModel() == DeviceModel.RCR21.getValue() || items.get(position).getModel() == DeviceModel.RCK21.getValue() || items.get(position).getModel() == DeviceModel.RCZ21.getValue()) {
                    mRelationContainer.setVisibility(View.GONE);
                    mValueContainer.setVisibility(View.GONE);
                    mRelationLine.setVisibility(View.GONE);
                    mValueContainerBoolean.setVisibility(View.VISIBLE);
                } else {
                    mValueContainerBoolean.setVisibility(View.GONE);
                    mRelationContainer.setVisibility(View.VISIBLE);
                    mValueContainer.setVisibility(View.VISIBLE);
                    mValueLine.setVisibility(View.VISIBLE);
                    mRelationLine.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * The switch is checked before the listener is attached, so that first change raises no
         * callback, and the track colour is applied explicitly.
         */
        private void setupSwitch() {
            mSwitch.setChecked(true);
            applyTrackColor(mSwitch.isChecked());
            mSwitch.setOnCheckedChangeListener(this);
        }

        private void setupThreeDotsClick() {
            mThreeDots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Code 18 is also what the menu icon posts in the transmitter and
                    // connect-block rows.
                    EventBus.getDefault().post(new DeviceLogicEvent(getAdapterPosition(), items.get(getAdapterPosition()), 18));
                }
            });
        }

        private void setupOperatorClick() {
            mOperatorContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DeviceLogicEvent(getAdapterPosition(), items.get(getAdapterPosition()), 11));
                }
            });
        }

        public final void setupRelationClick() {
            mRelationContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Code 10 is posted here, while the transmitter row posts 14 for its relation
                    // container.
                    EventBus.getDefault().post(new DeviceLogicEvent(getAdapterPosition(), items.get(getAdapterPosition()), 10));
                }
            });
        }

        public final void setupValueBooleanClick() {
            mValueContainerBoolean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DeviceLogicEvent(getAdapterPosition(), items.get(getAdapterPosition()), 19));
                }
            });
        }

        public final void setupRootClick() {
            mRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles this row's adapter position in the shared set of expanded rows.
                    if (selectedPositions.contains(getAdapterPosition())) {
                        selectedPositions.remove(getAdapterPosition());
                    } else {
                        selectedPositions.add(getAdapterPosition());
                    }
                    // Only this holder is redrawn, with no notify call. bindReceiverViewHolder
                    // applies the same state again from the set when the row is rebound.
                    applyExpanded(selectedPositions.contains(getAdapterPosition()));
                }
            });
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            applyTrackColor(b);
        }
    }

    /**
     * Row for REMOTE elements. The value field shows a boolean text, the relation field shows a
     * button number, and a bank field appears for multi-bank models.
     */
    public class TransmitterViewHolder extends BaseViewHolder implements CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.root_layout)
        PercentRelativeLayout mRootLayout;
        @BindView(R.id.condition_menu)
        ImageView mThreeDots;
        @BindView(R.id.condition_preview_icon)
        ImageView mIcon;
        @BindView(R.id.condition_switch)
        SwitchCompat mSwitch;
        @BindView(R.id.condition_name)
        TextView mName;
        @BindView(R.id.condition_expand_arrow)
        ImageView mConditionExpandIcon;
        @BindView(R.id.expand_layout)
        LinearLayout mExpandLayout;
        @BindView(R.id.relation_container)
        LinearLayout mRelationContainer;
        @BindView(R.id.operator_container)
        LinearLayout mOperatorContainer;
        @BindView(R.id.value_container)
        LinearLayout mValueContainer;
        @BindView(R.id.value_line)
        View mValueLine;
        @BindView(R.id.relation_line)
        View mRelationLine;
        @BindView(R.id.condition_relation)
        TextView mRelation;
        @BindView(R.id.condition_value)
        TextView mValue;
        @BindView(R.id.operator)
        TextView mOperator;
        @BindView(R.id.bank_container)
        LinearLayout mBankContainer;
        @BindView(R.id.condition_bank)
        TextView mBankValue;

        /**
         * Same setup order as the receiver row: switch first, then the click listeners, which read
         * the adapter position when clicked.
         */
        public TransmitterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupSwitch();
            setupThreeDotsClick();
            setupRootClick();
            setupOperatorClick();
            setupRelationClick();
            setupValueClick();
            setupBankClick();
        }

        private void applyExpanded(boolean expanded) {
            mExpandLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
            mConditionExpandIcon.setRotation(expanded ? 270.0f : 90.0f);
        }

        private void applyTrackColor(boolean b) {
            if (b) {
                mSwitch.getTrackDrawable().setColorFilter(activity.getResources().getColor(2131099717), PorterDuff.Mode.MULTIPLY);
            } else {
                mSwitch.getTrackDrawable().setColorFilter(activity.getResources().getColor(2131099682), PorterDuff.Mode.MULTIPLY);
            }
        }

        /**
         * Changes visibility only for SENSOR content; for any other content type the layout's own
         * visibility is left as it is.
         */
        private void updateRelationVisibility(int position) {
            if (items.get(position).getContentType() == Content.ContentType.SENSOR) {
                mRelationContainer.setVisibility(View.VISIBLE);
                mValueContainer.setVisibility(View.VISIBLE);
                mValueLine.setVisibility(View.VISIBLE);
                mRelationLine.setVisibility(View.VISIBLE);
            }
        }

        private void setupSwitch() {
            mSwitch.setChecked(true);
            applyTrackColor(mSwitch.isChecked());
            mSwitch.setOnCheckedChangeListener(this);
        }

        private void setupOperatorClick() {
            mOperatorContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DeviceLogicEvent(getAdapterPosition(), items.get(getAdapterPosition()), 11));
                }
            });
        }

        public final void setupRelationClick() {
            mRelationContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The transmitter posts code 14 for its relation container, where the receiver
                    // posts 10.
                    EventBus.getDefault().post(new DeviceLogicEvent(getAdapterPosition(), items.get(getAdapterPosition()), 14));
                }
            });
        }

        private void setupThreeDotsClick() {
            mThreeDots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DeviceLogicEvent(getAdapterPosition(), items.get(getAdapterPosition()), 18));
                }
            });
        }

        private void setupRootClick() {
            mRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedPositions.contains(getAdapterPosition())) {
                        selectedPositions.remove(getAdapterPosition());
                    } else {
                        selectedPositions.add(getAdapterPosition());
                    }
                    applyExpanded(selectedPositions.contains(getAdapterPosition()));
                }
            });
        }

        public final void setupValueClick() {
            mValueContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Code 16 for the value container, and code 15 below for the bank container;
                    // neither appears in the receiver row.
                    EventBus.getDefault().post(new DeviceLogicEvent(getAdapterPosition(), items.get(getAdapterPosition()), 16));
                }
            });
        }

        public final void setupBankClick() {
            mBankContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DeviceLogicEvent(getAdapterPosition(), items.get(getAdapterPosition()), 15));
                }
            });
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            applyTrackColor(b);
        }
    }

    /**
     * Row for time-range conditions, with start and end time fields and an operator. Expansion
     * uses the same shared position set as the other rows.
     */
    public class TimeConditionViewHolder extends BaseViewHolder {
        @BindView(R.id.root_layout)
        PercentRelativeLayout mRootLayout;
        @BindView(R.id.condition_menu)
        ImageView mThreeDots;
        @BindView(R.id.condition_preview_icon)
        ImageView mIcon;
        @BindView(R.id.condition_name)
        TextView mName;
        @BindView(R.id.condition_expand_arrow)
        ImageView mConditionExpandIcon;
        @BindView(R.id.expand_layout)
        LinearLayout mExpandLayout;
        @BindView(R.id.operator)
        TextView mOperator;
        @BindView(R.id.operator_container)
        LinearLayout mOperatorContainer;
        @BindView(R.id.time_start_container)
        LinearLayout mTimeStartContainer;
        @BindView(R.id.time_start)
        TextView mTimeStart;
        @BindView(R.id.time_end_container)
        LinearLayout mTimeEndContainer;
        @BindView(R.id.time_end)
        TextView mTimeEnd;

        public TimeConditionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupRootClick();
            setupPlaceholder();
            setupOperatorClick();
            setupTimeStartClick();
            setupTimeEndClick();
        }

        private void applyExpanded(boolean expanded) {
            mExpandLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
            mConditionExpandIcon.setRotation(expanded ? 270.0f : 90.0f);
        }

        private void setupPlaceholder() {

        }

        private void setupOperatorClick() {
            mOperatorContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DeviceLogicEvent(getAdapterPosition(), items.get(getAdapterPosition()), 11));
                }
            });
        }

        public final void setupTimeStartClick() {
            mTimeStartContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // TimeConditionEvent carries the element and a code, 12 for start and 13 for
                    // end, but no position, unlike DeviceLogicEvent.
                    EventBus.getDefault().post(new TimeConditionEvent(items.get(getAdapterPosition()), 12));
                }
            });
        }

        public final void setupTimeEndClick() {
            mTimeEndContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new TimeConditionEvent(items.get(getAdapterPosition()), 13));
                }
            });
        }

        private void setupRootClick() {
            mRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedPositions.contains(getAdapterPosition())) {
                        selectedPositions.remove(getAdapterPosition());
                    } else {
                        selectedPositions.add(getAdapterPosition());
                    }
                    applyExpanded(selectedPositions.contains(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Row for a block connector. It shows the operator that joins blocks, has no expand state, and
     * its operator click posts code 17 rather than 11.
     */
    public class ConnectBlocksViewHolder extends BaseViewHolder {
        @BindView(2131363243)
        LinearLayout mRootLayout;
        @BindView(R.id.operator)
        TextView mCondition;
        @BindView(R.id.operator_container)
        LinearLayout mOperatorContainer;
        @BindView(R.id.condition_menu)
        ImageView mThreeDots;

        public ConnectBlocksViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupOperatorClick();
            setupThreeDotsClick();
        }

        public final void setupOperatorClick() {
            mOperatorContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DeviceLogicEvent(getAdapterPosition(), items.get(getAdapterPosition()), 17));
                }
            });
        }

        private void setupThreeDotsClick() {
            mThreeDots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DeviceLogicEvent(getAdapterPosition(), items.get(getAdapterPosition()), 18));
                }
            });
        }
    }

    /**
     * Common base class, so onCreateViewHolder can return any of the four row types and
     * bindViewHolder can pick the one it needs.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Matches exact, case-sensitive names: "AND", "OR" and "END" each give a string resource. Any
     * other value, including null, gives an empty string.
     */
    public static String getLogicOperatorText(Context context, String operator) {
        if ("AND".equals(operator))
            return context.getResources().getString(2132018310);
        if ("OR".equals(operator))
            return context.getResources().getString(2132018312);
        if ("END".equals(operator))
            return context.getResources().getString(2132018311);
        return "";
    }

    /**
     * Runs once when the drag is released. If LogicalConditionUtils rejects the new order, the
     * single move is reversed in the list, the selection set and the RecyclerView.
     */
    @Override
    public void onMoveFinished(int fromPosition, int toPosition) {
        if (!LogicalConditionUtils.isValidOrder(items)) {
            // The toast depends on whether the time order is also invalid, or whether only the
            // general order failed.
            if (!LogicalConditionUtils.isValidTimeOrder(items)) {
                ToastHelper.showToast(2132017826);
            } else {
                ToastHelper.showToast(2132017818);
            }
            // Arguments are swapped to undo the move, which works only because onMoveFinished
            // receives the overall start and end of the drag.
            SwipeDragCallback.moveItem(toPosition, fromPosition, items);
            moveSelection(toPosition, fromPosition);
            notifyItemMoved(toPosition, fromPosition);
        }
        // Posted after every drag, even when the move was reversed.
        EventBus.getDefault().post(new SaveStateEvent(true));
    }

    /**
     * Types 2, 4 and 5 have their own layouts, and every other type, including 0 and 1 from
     * getItemViewType, gets the receiver layout.
     */
    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case 2:
                return new TransmitterViewHolder(LayoutInflater.from(activity).inflate(2131558712, parent, false));
            case 4:
                return new TimeConditionViewHolder(LayoutInflater.from(activity).inflate(2131558711, parent, false));
            case 5:
                return new ConnectBlocksViewHolder(LayoutInflater.from(activity).inflate(2131558709, parent, false));
            default:
                return new ReceiverViewHolder(LayoutInflater.from(activity).inflate(2131558710, parent, false));
        }
    }

    /**
     * Reads the operator through getName, while bindOperator uses name(); both go through
     * getLogicOperatorText, so an unmatched name leaves the label empty.
     */
    public final void bindConnectBlocksViewHolder(ConnectBlocksViewHolder holder, int position) {
        BaseLogicElement condition = items.get(position);
        if (condition.getLogicOperator() != null) {
            String operator = getLogicOperatorText(activity, condition.getLogicOperator().getName());
            holder.mCondition.setText(operator);
        } else {
            // With no operator set, a fixed string resource is shown instead.
            holder.mCondition.setText(2132017223);
        }
    }

    /**
     * Starts from a default string and replaces it only when the element has an operator.
     */
    public final void bindOperator(BaseViewHolder holder, BaseLogicElement condition) {
        String operator = activity.getResources().getString(2132017533);
        if (condition.getLogicOperator() != null) {
            operator = getLogicOperatorText(activity, condition.getLogicOperator().name());
        }
        // Anything that is not a receiver or transmitter holder is cast to
        // TimeConditionViewHolder, so callers must pass one of those three types.
        if (holder instanceof ReceiverViewHolder)
            ((ReceiverViewHolder) holder).mOperator.setText(operator);
        else if (holder instanceof TransmitterViewHolder)
            ((TransmitterViewHolder) holder).mOperator.setText(operator);
        else
            ((TimeConditionViewHolder) holder).mOperator.setText(operator);
    }

    /**
     * Logs what it finds before binding: null, not a sensor, no relational operator, or the
     * operator text.
     */
    public final void bindRelation(ReceiverViewHolder holder, DeviceLogicElement condition) {
        Log.i("condition", condition == null ? "null" :
                !(condition instanceof SensorLogicElement) ? "!(condition instanceof SensorLogicElement)" :
                        ((SensorLogicElement) condition).getRelationalOperator() == null ? "null relational operator" :
                                ((SensorLogicElement) condition).getRelationalOperator().getOperator());
        // Elements that are not SensorLogicElement leave mRelation as it is.
        if (!(condition instanceof SensorLogicElement)) return;
        if (((SensorLogicElement) condition).getRelationalOperator() == null) {
            // With no relational operator chosen, all the choices are shown as a hint.
            holder.mRelation.setText("> / < / <= / = / >=");
        } else {
            holder.mRelation.setText(((SensorLogicElement) condition).getRelationalOperator().getOperator());
        }
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        // View types 1 and 3 share the receiver binding; other unknown types stay unbound
        switch (getItemViewType(position)) {
            case 1:
            case 3:
                Log.d(LOG_TAG, "onBindViewHolder: receiver type");
                bindReceiverViewHolder((ReceiverViewHolder) holder, position);
                break;
            case 2:
                Log.d(LOG_TAG, "onBindViewHolder: transmitter type");
                bindTransmitterViewHolder((TransmitterViewHolder) holder, position);
                break;
            case 5:
                Log.d(LOG_TAG, "onBindViewHolder: connect block type");
                bindConnectBlocksViewHolder((ConnectBlocksViewHolder) holder, position);
                break;
        }
    }

    /**
     * Fills a receiver row from a SensorLogicElement. The order is name, description and icon,
     * then unit and mode text by sensor type, then relation and operator, then visibility and
     * expand state, and last the value text with a new watcher.
     */
    public final void bindReceiverViewHolder(ReceiverViewHolder holder, int position) {
        // The watcher reads the position from this tag when text changes, so the tag must be
        // updated before any text is set.
        holder.mValue.setTag(Integer.valueOf(position));
        // The filter is reset on every bind because a recycled holder may still carry the humidity
        // or light filter from a previous row.
        holder.mValue.setFilters(new InputFilter[]{new DecimalInputFilter(4, 2)});
        // The cast assumes every element bound here is a SensorLogicElement.
        SensorLogicElement condition = (SensorLogicElement) items.get(position);
        if (condition.getAlias() != null) {
            holder.mName.setText(condition.getAlias());
        }
        // The default description is a string resource followed by the channel. Most sensor
        // branches below overwrite it.
        holder.mDesc.setText(activity.getResources().getString(2132017609) + condition.getChannel());
        holder.mIcon.setImageDrawable(DrawableResolver.getDeviceIcon(activity, DeviceModel.findModel(condition.getModel())));
        // RNK22_T and RNK24_T keep the icon from getDeviceIcon and hide the description. The
        // listed models get a named icon and type-specific texts. Any other model gets a named
        // icon and keeps the channel description.
        if (condition.getModel() != DeviceModel.RNK22_T.getValue() && condition.getModel() != DeviceModel.RNK24_T.getValue()) {
            if (condition.getModel() == DeviceModel.RCM21.getValue() ||
                    condition.getModel() == DeviceModel.RCR21.getValue() ||
                    condition.getModel() == DeviceModel.RCZ21.getValue() ||
                    condition.getModel() == DeviceModel.RCK21.getValue() ||
                    condition.getModel() == DeviceModel.RCT22.getValue() ||
                    condition.getModel() == DeviceModel.RCW21.getValue() ||
                    condition.getModel() == DeviceModel.RCT21.getValue() ||
                    condition.getModel() == DeviceModel.TEMPERATURE_SENSOR.getValue() ||
                    condition.getModel() == DeviceModel.RNK24_TEMPERATURE_SENSOR.getValue()) {
                holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(activity, condition.getIcon()));
                holder.mDesc.setVisibility(View.VISIBLE);
                String unitText = "";
                // Without a value, mode stays at -100 and modeForIcon stays at 0.
                int mode = -100;
                int modeForIcon = 0;
                if (condition.getValue() != null) {
                    // The stored value is a tenfold integer, so a value of 10 gives mode 1, and 14
                    // rounds to 1 as well.
                    mode = Math.round(condition.getValue().floatValue() / 10.0f);
                    modeForIcon = mode;
                }
                // Sets the unit, description and sometimes the input filter for each sensor type.
                // Detector types instead show a mode text from LogicalConditionEditDialog and pick
                // an icon variant.
                switch (Sensor.SensorType.fromInteger(condition.getSensor_type())) {
                    case SENS_TYPE_TEMPERATURE:
                        holder.unit.setText("℃");
                        holder.mDesc.setText(activity.getResources().getString(2132018512));
                        break;
                    case SENS_TYPE_HUMIDITY:
                        holder.mValue.setFilters(new InputFilter[]{new DecimalInputFilter(3, 1, 0, 100)});
                        holder.unit.setText("%");
                        holder.mDesc.setText(activity.getResources().getString(2132018509));
                        break;
                    case SENS_TYPE_PRESSURE:
                        holder.unit.setText("hPa");
                        holder.mDesc.setText(activity.getResources().getString(2132018511));
                        break;
                    case SENS_TYPE_LIGHT:
                        holder.mValue.setFilters(new InputFilter[]{new DecimalInputFilter(6, 1, 0, 100000)});
                        holder.unit.setText("lx");
                        holder.mDesc.setText(activity.getResources().getString(2132018510));
                        break;
                    case SENS_TYPE_MOVEMENT_DETECT:
                        unitText = LogicalConditionEditDialog.getModeText(activity, mode);
                        // The icon variant swaps "_0" in the icon name for the mode number, so a
                        // mode of 1 turns "_0" into "_1". A missing value leaves "_0" unchanged.
                        holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(activity, condition.getIcon().replace("_0", "_" + modeForIcon)));
                        holder.mDesc.setText(activity.getResources().getString(2132018513));
                        holder.mValueBoolean.setText(unitText);
                        break;
                    case SENS_TYPE_WATER_DETECT:
                        holder.mDesc.setText(activity.getResources().getString(2132018514));
                        holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(activity, condition.getIcon().replace("_0", "_" + modeForIcon)));
                        // Sensor mode 0 reads the mode text at offset 2; any other sensor mode
                        // uses offset 6 and another description. Reed switches, below, use offset
                        // 4.
                        if (condition.getSensor_mode() == 0) {
                            holder.mDesc.setText(activity.getResources().getString(2132018514));
                            unitText = LogicalConditionEditDialog.getModeText(activity, mode + 2);
                            holder.mValueBoolean.setText(unitText);
                        } else {
                            unitText = LogicalConditionEditDialog.getModeText(activity, mode + 6);
                            holder.mValueBoolean.setText(unitText);
                            holder.mDesc.setText(activity.getResources().getString(2132018515));
                            // In the non-zero sensor mode, a computed mode of 0 also shows a
                            // message.
                            if (mode == 0) {
                                ToastHelper.showMessage(2132017818);
                            }
                        }
                        break;
                    case SENS_TYPE_REED_SWITCH_DETECT:
                        holder.mDesc.setText(activity.getResources().getString(2132018507));
                        holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(activity, condition.getIcon().replace("_0", "_" + modeForIcon)));
                        unitText = LogicalConditionEditDialog.getModeText(activity, mode + 4);
                        holder.mValueBoolean.setText(unitText);
                        break;
                    case SENS_TYPE_WIND:
                        holder.unit.setText("km/h");
                        holder.mDesc.setText(activity.getResources().getString(2132018770));
                        break;

                    default:
                        holder.mDesc.setVisibility(View.GONE);
                        break;
                }

            } else {
                holder.mIcon.setImageDrawable(DrawableResolver.loadIconByName(activity, condition.getIcon()));
                holder.mDesc.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mDesc.setVisibility(View.GONE);
        }
        // Relation and operator are bound before updateVisibility decides which containers to
        // show, and the expand state comes from the shared set for this position.
        bindRelation(holder, condition);
        bindOperator(holder, condition);
        holder.updateVisibility(position);
        holder.applyExpanded(selectedPositions.contains(position));
        // The old watcher is detached before setText, so filling in the value neither posts a
        // LogicElementEvent nor runs the range check.
        holder.mValue.removeTextChangedListener(holder.mValueWatcher);
        if (condition.getValue() != null) {
            // Shows the tenfold integer as a decimal: 215 becomes "21.5", and a null value gives
            // an empty field.
            holder.mValue.setText(String.valueOf(((float) condition.getValue() / (float) 10)));
        } else {
            holder.mValue.setText("");
        }
        // A new watcher is created on every bind; its lastValue belongs to this bind only.
        holder.mValueWatcher = new TextWatcher() {

            // The text as it was just before the current edit, parsed as a float; used to restore
            // the field when a new value is out of range.
            public float lastValue;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // An empty field leaves lastValue unchanged, and unparseable text sets it to 0.
                if (s.toString().length() > 0) {
                    try {
                        lastValue = Float.parseFloat(s.toString());
                    } catch (NumberFormatException e) {
                        lastValue = 0.0f;
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The position comes from the tag set during bind, not from the holder, so it
                // matches the row this watcher was created for.
                int positio = (int) holder.mValue.getTag();
                try {
                    if (s.toString().length() > 0) {
                        // Text that cannot be parsed, such as a lone "-" or ".", is logged and
                        // posts no event.
                        Float value = Float.valueOf(s.toString());
                        // The position is checked against the current list size, so a row that has
                        // been removed since binding posts nothing.
                        if (positio < getItems(LogicalConditionsAdapter.this).size()) {
                            EventBus.getDefault().post(new LogicElementEvent(positio, getItems(LogicalConditionsAdapter.this).get(positio), value));
                        }
                    }
                } catch (NumberFormatException e) {
                    Log.e(getLogTag(), "afterTextChanged: ", e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged, so an out-of-range number has already been posted once
                // before it is replaced here.
                if (s.toString().length() > 0) {
                    try {
                        float value = Float.parseFloat(s.toString());
                        // Out-of-range input falls back to the previous value, clamped to the limit
                        if (!(value < 1000000.0f && value > -1000000.0f)) {
                            if (lastValue >= 1000000.0f) {
                                lastValue = 1000000.0f;
                            } else if (lastValue <= -1000000.0f) {
                                lastValue = -1000000.0f;
                            }
                            // Setting the text runs this watcher again. For example, typing
                            // 1234567 over 123456 first posts 1234567, then restores "123456.0",
                            // which posts that value.
                            holder.mValue.setText(String.valueOf(lastValue));
                        }
                    } catch (NumberFormatException e) {
                        // Text that cannot be parsed, such as a lone "-", is cleared.
                        holder.mValue.setText("");
                        e.printStackTrace();
                    }
                }
            }
        };
        holder.mValue.addTextChangedListener(holder.mValueWatcher);
    }

    /**
     * Fills a transmitter row. The value field shows the boolean text from getTouchActivates, and
     * the relation field shows either the raw value or a button number split by bank.
     */
    public final void bindTransmitterViewHolder(TransmitterViewHolder holder, int position) {
        TransmitterLogicElement condition = (TransmitterLogicElement) items.get(position);
        holder.mName.setText(condition.getAlias());
        holder.mIcon.setImageDrawable(DrawableResolver.getDeviceIconDetailed(activity, DeviceModel.findModel(condition.getModel())));
        bindOperator(holder, condition);
        // getValue must not be null, because intValue is called on it here and in the bank branch.
        String transmitterValue = String.valueOf(condition.getValue().intValue());
        String booleanValue = LogicalConditionEditDialog.getBooleanText(activity, condition.getTouchActivates());
        holder.mValue.setText(booleanValue);
        holder.updateRelationVisibility(position);
        holder.applyExpanded(selectedPositions.contains(position));
        int bankCount = 0;
        int buttonsCount = 0;
        // Counts come from the element when it can supply them. If either call throws, the button
        // count comes from the model and the bank count becomes 2 for multi-bank models, or 1
        // otherwise.
        try {
            bankCount = condition.getBanksCounts();
            buttonsCount = condition.getButtonsCounts();
        } catch (Exception e) {
            buttonsCount = Transmitter.getBuutonsCount(DeviceModel.findModel(condition.getModel()));
            if(ButtonIndexUtils.isMultiBank(condition.getModel())){
                bankCount = 2;
            }else {
                bankCount = 1;
            }
            e.printStackTrace();
        }
        // A bank count above 1, or a multi-bank model, shows the bank field and splits the value
        // into a button index and a bank index through ButtonIndexUtils, using buttonsCount.
        if (bankCount > 1 || ButtonIndexUtils.isMultiBank(condition.getModel())) {
            holder.mBankContainer.setVisibility(View.VISIBLE);
            holder.mRelation.setText(String.valueOf(ButtonIndexUtils.getButtonIndex(condition.getValue().intValue(), buttonsCount)));
            holder.mBankValue.setText(String.valueOf(ButtonIndexUtils.getBankIndex(condition.getValue().intValue(), buttonsCount)));
        } else {
            holder.mBankContainer.setVisibility(View.GONE);
            // A single-bank transmitter shows the stored value as it is.
            holder.mRelation.setText(transmitterValue);
        }
    }

    /**
     * Static accessors used by the inner listeners. They return the live fields, not copies.
     */
    public static List<BaseLogicElement> getItems(LogicalConditionsAdapter adapter) {
        return adapter.items;
    }

    public static Activity getActivity(LogicalConditionsAdapter adapter) {
        return adapter.activity;
    }

    public static Set<Integer> getSelectedPositions(LogicalConditionsAdapter adapter) {
        return adapter.selectedPositions;
    }

    public static String getLogTag() {
        return LOG_TAG;
    }
}
