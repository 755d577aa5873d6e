/*
 * Generic RecyclerView adapter over a private list of items. Subclasses choose a layout per view
 * type and decide item identity, while the adapter inflates bindings, binds each item as a binding
 * variable and routes clicks to optional listeners. onCreateViewHolder stores the parent's
 * context, which bind later reads for log rows, so holders must be created before they are bound,
 * as RecyclerView does. updateItems replaces the data by either refreshing everything or
 * dispatching a DiffUtil result computed against the old list.
 */
package pl.pelvovik.extafreenew.widget.base.recycler_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.nortara.model.device.DeviceModel;

import unnamed.BaseBinding;
import unnamed.BindingInitializer;
import unnamed.CollectionsKt;
import unnamed.DeviceCommand;
import unnamed.Intrinsics;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter {
    /**
     * Every listener is optional; a null one makes its click callback do nothing.
     */
    private OnItemClickListener<? super T> clickListener;
    /**
     * Set from the parent on each onCreateViewHolder call and read only when a DirectsLogObject is
     * bound.
     */
    private Context context;
    private OnDirectClickListener<? super T> directClickListener;
    /**
     * Backing list owned by the adapter; updateItems replaces its contents in place and remove
     * shrinks it.
     */
    private final List<T> objectsList = new ArrayList();
    private OnLongItemClickListener<? super T> longClickListener;
    private OnSceneClickListener<? super T> sceneClickListener;

    public interface OnDirectClickListener<T> {
        void onDirectClick(int i, T t);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int i, T t);
    }

    public interface OnLongItemClickListener<T> {
        void onLongItemClick(int i, T t);
    }

    public interface OnSceneClickListener<T> {
        void onSceneClick(int i, T t);
    }

    /**
     * Holder wrapping one inflated binding; its root view receives the click handlers.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final BaseBinding binding;

        public ViewHolder(BaseBinding baseBinding) {
            super(baseBinding.getRoot());
            Intrinsics.checkNotNullParameter(baseBinding, "binding");
            this.binding = baseBinding;
        }

        /**
         * Each bind replaces both click handlers on the root, so a recycled view reports the
         * position it holds at click time.
         */
        public final void bind(final T t) {
            this.binding.getRoot().setOnClickListener(view -> {
                // A holder with no adapter position, such as one being removed, ignores the tap.
                if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // One tap triggers the item, scene and direct listeners in that order, each only
                // if it is set.
                BaseAdapter.this.onItemClick(this.getAdapterPosition());
                BaseAdapter.this.onSceneClick(this.getAdapterPosition());
                BaseAdapter.this.onDirectClick(this.getAdapterPosition());
            });
            this.binding.getRoot().setOnLongClickListener(view -> {
                if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    // The long click is consumed even when it is ignored, so no short click
                    // follows it.
                    return true;
                }
                BaseAdapter.this.onItemLongClick(this.getAdapterPosition());
                return true;
            });
            // Every item goes into binding variable 7; the extra variables below are set only for
            // log rows.
            this.binding.setVariable(7, t);
            if (t instanceof DirectsLogObject) {
                BaseBinding baseBinding = this.binding;
                DirectsLogObject directsLogObject = (DirectsLogObject) t;
                Number el_type = directsLogObject.getEl_type();
                Intrinsics.checkNotNullExpressionValue(el_type, "getEl_type(...)");
                // Variable 3 gets the device name of the model found from el_type.
                baseBinding.setVariable(3, DeviceModel.findModel(el_type.intValue()).getDeviceName());
                String channelText;
                // With a channel, the text is the resource string, a space and the channel;
                // without one it is empty.
                if (directsLogObject.getChannel() != null) {
                    Context context = BaseAdapter.this.context;
                    // context comes from onCreateViewHolder; if it was never set, the
                    // uninitialized-property path runs here.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        context = null;
                    }
                    channelText = context.getString(2132017609) + " " + directsLogObject.getChannel();
                } else {
                    channelText = "";
                }
                baseBinding.setVariable(2, channelText);
                BaseBinding baseBinding2 = this.binding;
                Number action = directsLogObject.getAction();
                Intrinsics.checkNotNullExpressionValue(action, "getAction(...)");
                // Variable 1 gets the command title for the action number, as text.
                baseBinding2.setVariable(1, String.valueOf(DeviceCommand.titleOf(action.intValue())));
            }
            // Applies the variables set above now, so the row is drawn with this item's values.
            this.binding.executePendingBindings();
        }

        public final BaseBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Identity test used by DiffUtil: true when two items are the same entry, even if their
     * contents differ.
     */
    public abstract boolean areItemsTheSame(T item1, T item2);

    public final void clear() {
        // An empty list takes the full-refresh branch whenever items are present.
        updateItems(CollectionsKt.emptyList());
    }

    public final OnItemClickListener<T> getClickListener() {
        return (OnItemClickListener<T>) clickListener;
    }

    public final OnDirectClickListener<T> getDirectClickListener() {
        return (OnDirectClickListener<T>) directClickListener;
    }

    /**
     * Receives the view type passed to onCreateViewHolder and returns the layout resource to
     * inflate.
     */
    public abstract int getLayoutId(int i);

    public final T getItem(int viewType) {
        // Indexes the backing list by position; an out-of-range index throws
        // IndexOutOfBoundsException.
        return (T) objectsList.get(viewType);
    }

    @Override
    public int getItemCount() {
        return objectsList.size();
    }

    public final OnLongItemClickListener<T> getLongClickListener() {
        return (OnLongItemClickListener<T>) longClickListener;
    }

    public final OnSceneClickListener<T> getSceneClickListener() {
        return (OnSceneClickListener<T>) sceneClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder below, so the cast holds.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(BaseAdapter<T>.ViewHolder baseAdapter, int position) {
        Intrinsics.checkNotNullParameter(baseAdapter, "holder");
        baseAdapter.bind(objectsList.get(position));
    }

    /**
     * Looks up the item at the clicked position and passes both to the listener; with no listener
     * it does nothing.
     */
    public void onDirectClick(int position) {
        OnDirectClickListener<? super T> directClickListener = this.directClickListener;
        if (directClickListener != null) {
            directClickListener.onDirectClick(position, getItem(position));
        }
    }

    public void onItemClick(int position) {
        OnItemClickListener<? super T> onItemClickListener = this.clickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, getItem(position));
        }
    }

    public void onItemLongClick(int position) {
        OnLongItemClickListener<? super T> onLongItemClickListener = this.longClickListener;
        if (onLongItemClickListener != null) {
            onLongItemClickListener.onLongItemClick(position, getItem(position));
        }
    }

    public void onSceneClick(int position) {
        OnSceneClickListener<? super T> onSceneClickListener = this.sceneClickListener;
        if (onSceneClickListener != null) {
            onSceneClickListener.onSceneClick(position, getItem(position));
        }
    }

    public final void remove(int position) {
        // The item is removed before notifying, so getItemCount already matches the removal
        // RecyclerView is told about. An invalid position throws before any notice is sent.
        objectsList.remove(position);
        notifyItemRemoved(position);
    }

    public final void setClickListener(OnItemClickListener<? super T> onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    public final void setDirectClickListener(OnDirectClickListener<? super T> onDirectClickListener) {
        this.directClickListener = onDirectClickListener;
    }

    public final void setLongClickListener(OnLongItemClickListener<? super T> onLongItemClickListener) {
        this.longClickListener = onLongItemClickListener;
    }

    public final void setSceneClickListener(OnSceneClickListener<? super T> onSceneClickListener) {
        this.sceneClickListener = onSceneClickListener;
    }

    public final void updateItems(final List<? extends T> newList) {
        Intrinsics.checkNotNullParameter(newList, "list");
        // A shorter list replaces everything with a full refresh and no diff, e.g. going from 5
        // items to 3. An equal or longer list, e.g. going from 3 items to 5, is diffed.
        if (newList.size() < objectsList.size()) {
            objectsList.clear();
            objectsList.addAll(newList);
            notifyDataSetChanged();
        } else {
            // calculateDiff runs at once and reads objectsList as the old list, so it must finish
            // before that list is cleared below.
            DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override // androidx.recyclerview.widget.DiffUtil.Callback
                public boolean areContentsTheSame(int int1, int int2) {
                    BaseAdapter baseAdapter = BaseAdapter.this;
                    Object obj1 = baseAdapter.objectsList.get(int1);
                    Object obj = newList.get(int2);
                    // Contents match by equals, and two nulls count as equal.
                    return Objects.equals(obj1, obj);
                }

                @Override // androidx.recyclerview.widget.DiffUtil.Callback
                public boolean areItemsTheSame(int int1, int int2) {
                    BaseAdapter baseAdapter = BaseAdapter.this;
                    Object obj1 = baseAdapter.objectsList.get(int1);
                    Object obj = newList.get(int2);
                    // Deciding whether two positions hold the same entry is left to the subclass's
                    // areItemsTheSame.
                    return baseAdapter.areItemsTheSame(obj1, obj);
                }

                @Override // androidx.recyclerview.widget.DiffUtil.Callback
                public int getNewListSize() {
                    return newList.size();
                }

                @Override // androidx.recyclerview.widget.DiffUtil.Callback
                public int getOldListSize() {
                    return objectsList.size();
                }
            });
            Intrinsics.checkNotNullExpressionValue(calculateDiff, "calculateDiff(...)");
            // The new items go in before dispatching, so the insert, remove and change notices
            // agree with getItemCount.
            objectsList.clear();
            objectsList.addAll(newList);
            calculateDiff.dispatchUpdatesTo(this);
        }
    }

    @Override
    public BaseAdapter<T>.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Keeps the parent's context for later bind calls.
        this.context = viewGroup.getContext();
        // Inflates the subclass's layout for this view type without attaching it, because
        // RecyclerView attaches the root itself.
        BaseBinding baseBinding = BindingInitializer.inflate(LayoutInflater.from(viewGroup.getContext()), getLayoutId(i), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(baseBinding, "inflate(...)");
        return new ViewHolder(baseBinding);
    }
}
