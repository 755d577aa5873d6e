/*
 * Shows logical-result scenes in a RecyclerView, one row per SceneObject, with its alias and a
 * stop icon whose drawable depends on whether the scene is running. getItemViewType returns 2 for
 * every position, and createHolder builds a SceneViewHolder for any view type, so every row is a
 * scene row. bindHolder dispatches on the holder's class to bindScene. Tapping a row's three-dot
 * icon posts an ItemEvent with the row's adapter position on the default EventBus.
 */
package pl.pelvovik.extafreenew.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.nortara.model.logical.json.SceneObject;
import pl.pelvovik.extafreenew.R;

import unnamed.ColorHelper;
import unnamed.ItemEvent;
import de.greenrobot.event.EventBus;

public class LogicalResultAdapter extends RecyclerView.Adapter<LogicalResultAdapter.BaseViewHolder> {

    public Context context;
    public List<SceneObject> scenes;
    public Fragment fragment;
    public boolean loaded;

    public LogicalResultAdapter(Fragment fragment, List<SceneObject> items) {
        // The context is taken from the fragment when the adapter is constructed, so the fragment
        // must already be attached to an activity at that point.
        this.context = fragment.getActivity();
        this.fragment = fragment;
        this.scenes = items;
        this.loaded = false;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public final LogicalResultAdapter.BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
                return new SceneViewHolder(LayoutInflater.from(context).inflate(R.layout.item_manager_scene_row, parent, false));
        }
    }

    public final void bindScene(SceneViewHolder holder, int position) {
        holder.mName.setText(scenes.get(position).getAlias());
        // A scene with a null state counts as stopped. It therefore gets the disabled stop
        // drawable instead of failing on getRunning.
        boolean stopped = (scenes.get(position).getState()) == null || !(scenes.get(position).getState().getRunning());
        Drawable stopDisabledDrawable = ColorHelper.getDrawable(context, R.drawable.ic_stop_disabled);
        Drawable stopButtonDrawable = stopped ? stopDisabledDrawable : ColorHelper.getDrawable(context, R.drawable.ic_stop_enabled);
        holder.mStop.setImageDrawable(stopButtonDrawable);
    }

    public void bindHolder(BaseViewHolder holder, final int position) {
        // Only SceneViewHolder is handled here. A holder of any other BaseViewHolder subclass
        // would stay exactly as it was inflated.
        if (holder instanceof SceneViewHolder) {
            bindScene((SceneViewHolder) holder, position);
        }
    }

    @Override
    public void onBindViewHolder(LogicalResultAdapter.BaseViewHolder holder, final int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return scenes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public void postMenuEvent() {
            // Sends only the adapter position, so receivers must look up the scene themselves. The
            // value is NO_POSITION if the row is no longer laid out in the adapter.
            EventBus.getDefault().post(new ItemEvent(getAdapterPosition()));
        }
    }

    public class SceneViewHolder extends BaseViewHolder {

        @BindView(R.id.sceneName)
        TextView mName;

        @BindView(R.id.sceneStop)
        ImageView mStop;

        @BindView(R.id.sceneThreeDots)
        ImageView mThreeDots;

        public SceneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The stop icon is hidden once, at creation. bindScene only swaps its drawable and
            // never makes it visible again.
            mStop.setVisibility(View.GONE);

            bindMenuListener();
        }

        private void bindMenuListener() {
            mThreeDots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postMenuEvent();
                }
            });
        }
    }
}
