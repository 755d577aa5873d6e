/*
 * Backs a RecyclerView of home cards kept in a shared list. Each row shows a card's name, icon and
 * bookmark state. Taps on the row or on its three-dot icon are posted on the default EventBus as
 * CardClickEvent or CardMenuEvent. Rows can be reordered by drag: onMove shifts the items and
 * records where the drag started and where it currently is, and commitMove must be called after
 * the drag to post a single ListChangedEvent with the new order. The adapter stores the list it is
 * given, so moves and removals change the caller's list as well.
 */
package pl.pelvovik.extafreenew.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.home.Card;
import pl.pelvovik.extafreenew.R;

import unnamed.CardClickEvent;
import unnamed.CardMenuEvent;
import unnamed.DragSwipeCallback;
import unnamed.IconResolver;
import unnamed.ItemTouchAdapter;
import unnamed.ListChangedEvent;
import de.greenrobot.event.EventBus;
import androidx.core.content.res.ResourcesCompat;

public class HouseCategoryListAdapter extends RecyclerView.Adapter<HouseCategoryListAdapter.ViewHolder> implements ItemTouchAdapter {

    public Fragment fragment;
    public List<Card> items;
    /**
     * True from the first onMove of a drag until the next commitMove. fromPosition and toPosition
     * only describe the current drag while this flag is set.
     */
    public boolean changed = false;
    public int fromPosition;
    public int toPosition;

    public HouseCategoryListAdapter(Fragment fragment, List<Card> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public EfObject getItemAt(int position) {
        return items.get(position);
    }

    // Posts the new order once a drag has ended on a position other than its start.
    public void commitMove() {
        if (changed) {
            changed = false;
            // A drag that returns to its start posts nothing. For example, moving from 2 to 4 and
            // then back to 2 leaves fromPosition 2 and toPosition 2.
            if (fromPosition != toPosition) {
                EventBus.getDefault().post(new ListChangedEvent(items));
            }
        }
    }

    public void bindCard(HouseCategoryListAdapter.ViewHolder holder, int position) {
        Card card = items.get(position);
        // The description is hidden on every bind because recycled holders keep whatever state
        // they had before.
        holder.mDescription.setVisibility(View.GONE);
        holder.mName.setText(card.getName());
        // The drawable resource id comes from IconResolver.getIconRes for the card's icon value.
        // Resources are read through the fragment, so the fragment must be attached when a row is
        // bound.
        holder.mIcon.setImageDrawable(ResourcesCompat.getDrawable(fragment.getResources(), IconResolver.getIconRes(card.getIcon()), null));
        // Main cards get the filled favourite icon and all other cards get the transparent one.
        // The next line then hides the view unless the card is a bookmark card or a main card.
        holder.mBookmark.setImageDrawable(card.isMainCard() ?
                ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_favourite_on, null) :
                ResourcesCompat.getDrawable(fragment.getResources(), R.drawable.ic_transparent_fav, null));
        holder.mBookmark.setVisibility(card.isBookmarkCard() || card.isMainCard() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemSwapped(int firstPosition, int secondPosition) {

    }

    @Override
    public HouseCategoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the fragment's activity as the inflater context, so the fragment must be attached.
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_card, parent, false);
        return new HouseCategoryListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HouseCategoryListAdapter.ViewHolder holder, int position) {
        bindCard(holder, position);

    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        // The backing list is updated before RecyclerView is notified, so any rebind triggered by
        // the notification reads items in their new order.
        DragSwipeCallback.moveItem(fromPosition, toPosition, items);
        notifyItemMoved(fromPosition, toPosition);
        // Remember where the drag started; the end position follows every step.
        if (!changed) {
            changed = true;
            this.fromPosition = fromPosition;
        }
        this.toPosition = toPosition;
        return false;
    }

    /**
     * Removes the item from the shared list and animates the row out. No ListChangedEvent is
     * posted. An out-of-range position throws from List.remove.
     */
    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class, so the click listeners can read the adapter's current items list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardRelativeLayout)
        PercentRelativeLayout mRootLayout;

        @BindView(R.id.cardName)
        TextView mName;

        @BindView(R.id.cardIcon)
        ImageView mIcon;

        @BindView(R.id.cardDescription)
        TextView mDescription;

        @BindView(R.id.cardBookmark)
        ImageView mBookmark;

        @BindView(R.id.cardThreeDots)
        ImageView mThreeDots;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come before the listeners are set, because the view fields are null
            // until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            mRootLayout.setOnClickListener(getRootClickListener());
            mThreeDots.setOnClickListener(getThreeDotsClickListener());
        }

        public View.OnClickListener getRootClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // The adapter position is NO_POSITION, for example while the row is being
                    // removed. In that case the tap is dropped instead of indexing items with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EventBus.getDefault().post(new CardClickEvent(items.get(position)));
                }
            };
        }

        public View.OnClickListener getThreeDotsClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same guard as the row click, then posts the card that is at this
                    // position at the moment of the click.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EventBus.getDefault().post(new CardMenuEvent(items.get(position)));
                }
            };
        }
    }
}
