/*
 * Shows EfObject items in a BaseAdapter list with one fixed layout for every position, matching
 * two items when their getId() values are ==.
 */
package pl.pelvovik.extafreenew.widget.configuration;

import pl.nortara.model.EfObject;
import pl.pelvovik.extafreenew.widget.base.recycler_view.BaseAdapter;

public final class SceneAdapter extends BaseAdapter<EfObject> {

    @Override
    public int getLayoutId(int position) {
        return 2131558435;
    }

    @Override
    public boolean areItemsTheSame(EfObject obj1, EfObject obj2) {
        return obj1.getId() == obj2.getId();
    }
}
