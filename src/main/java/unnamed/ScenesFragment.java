package unnamed;

import android.os.Bundle;

import pl.pelvovik.extafreenew.activities.scenes.SceneActivity;
import pl.pelvovik.extafreenew.fragments.scenes.ScenesListFragment;

/**
 * Scenes tab of the devices screen: the scenes list (scene type 1, not started as a picker) as a
 * page of the tab pager, which gives its pages no list arguments.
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
}
