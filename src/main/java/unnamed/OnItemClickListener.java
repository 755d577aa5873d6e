package unnamed;

import pl.nortara.model.EfObject;

/** Told which object was tapped in a list. */
public interface OnItemClickListener {

    void onItemClick(EfObject object);
}
