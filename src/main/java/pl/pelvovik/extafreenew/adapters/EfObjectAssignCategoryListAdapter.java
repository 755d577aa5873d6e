/*
 * Shows a list of cards as rows with a name, an icon and an optional bookmark mark. Tapping a row
 * posts a CategoryEvent on the default EventBus that pairs the tapped card with the EfObject given
 * at construction. onCreateViewHolder inflates a row, and onBindViewHolder casts the holder and
 * hands it to bindItem. bindItem fills the views and attaches the click listener that leads to
 * onCardClicked.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.nortara.model.EfObject;
import pl.nortara.model.home.Card;
import pl.pelvovik.extafreenew.R;

import de.greenrobot.event.EventBus;
import unnamed.ResourceDrawables;
import unnamed.IconResolver;
import unnamed.CategoryEvent;

public class EfObjectAssignCategoryListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Card> items;
    /**
     * Every click event carries this one object, whichever card row was tapped.
     */
    public EfObject efObject;

    public EfObjectAssignCategoryListAdapter(Context context, List<Card> items, EfObject efObjectToAssignCategory) {
        this.context = context;
        this.items = items;
        this.efObject = efObjectToAssignCategory;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_text_view)
        TextView mNameTextView;
        @BindView(R.id.item_category_row)
        View mRoot;
        @BindView(R.id.category_item_icon_imgV)
        ImageView mCategoryIconIV;
        @BindView(R.id.bookmark)
        ImageView mBookmark;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view, so the holder cannot be used before
            // this runs.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public EfObjectAssignCategoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_category_row, null, false);
        return new EfObjectAssignCategoryListAdapter.ViewHolder(convertView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        EfObjectAssignCategoryListAdapter.ViewHolder holder1 = (EfObjectAssignCategoryListAdapter.ViewHolder) holder;
        bindItem(holder1, position);
    }

    public void bindItem(EfObjectAssignCategoryListAdapter.ViewHolder holder, int position) {
        Card cardForX = items.get(position);
        holder.mNameTextView.setText(cardForX.getName());
        // IconResolver turns the card's icon value into a drawable resource id, which is then
        // loaded from the context's resources.
        holder.mCategoryIconIV.setImageDrawable(context.getResources().getDrawable(IconResolver.resolve(items.get(position).getIcon())));

        // Main cards get ic_category_mark_main and all other cards get ic_category_mark.
        holder.mBookmark.setImageDrawable(ResourceDrawables.getDrawable(cardForX.isMainCard() ?
                        context.getResources() : context.getResources(),
                cardForX.isMainCard() ? R.drawable.ic_category_mark_main : R.drawable.ic_category_mark,
                null));
        // The mark is shown only for bookmark or main cards. For example, a card that is neither
        // keeps the drawable set above but is GONE, and this must be set on each bind because
        // holders are reused.
        holder.mBookmark.setVisibility(cardForX.isBookmarkCard() || cardForX.isMainCard() ? View.VISIBLE : View.GONE);
        // A new listener is attached on every bind and captures this position's card, so a
        // recycled holder always reports the card it now shows.
        holder.mRoot.setOnClickListener(view -> onCardClicked(cardForX, view));
    }

    public final void onCardClicked(Card cardForX, View view) {
        EventBus.getDefault().post(new CategoryEvent(cardForX,efObject));
    }
}
