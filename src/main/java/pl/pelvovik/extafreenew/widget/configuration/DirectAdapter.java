/*
 * Lists DirectsLogObject entries with one layout for all positions, matching items by getEl_id()
 * through Objects.equals, so two null ids also count as the same item.
 */
package pl.pelvovik.extafreenew.widget.configuration;

import java.util.Objects;

import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.pelvovik.extafreenew.widget.base.recycler_view.BaseAdapter;

public final class DirectAdapter extends BaseAdapter<DirectsLogObject> {

    @Override
    public int getLayoutId(int position) {
        return 2131558631;
    }

    @Override
    public boolean areItemsTheSame(DirectsLogObject obj1, DirectsLogObject obj2) {
        return Objects.equals(obj1.getEl_id(), obj2.getEl_id());
    }
}
