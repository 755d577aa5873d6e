package unnamed;

import de.greenrobot.event.EventBus;
import android.os.Bundle;
import android.view.View;

import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.activities.SingleFragmentActivity;
import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.fragments.scenes.SceneAssignedTransmittersFragment;
import pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragment;

/**
 * Scenes tab of the devices screen: the scenes list (scene type 1, not started as a picker) as a
 * page of the tab pager, which gives its pages no list arguments, under the devices screen's own
 * header. While shown it opens a scene's physical buttons (SceneEvent2 of the scene menu) the way
 * SceneActivity does.
 */
public class ScenesFragment extends ScenesListFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        if (!args.containsKey(SceneActivity.SCENE_CAT_TYPE_ID)) {
            args.putAll(newInstance(false, 1, 0).getArguments());
        }
        setArguments(args);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.scenes_header).setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void onEvent(SceneEvent2 event) {
        ((SingleFragmentActivity) requireActivity()).showFragment(SceneAssignedTransmittersFragment.newInstance(event.getScene()));
    }
}
