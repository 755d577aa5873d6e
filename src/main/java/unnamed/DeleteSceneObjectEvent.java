package unnamed;

import pl.nortara.model.EfObject;

/** Asks to remove an object from a scene. */
public class DeleteSceneObjectEvent {

    public final EfObject object;
    public final int position;

    public DeleteSceneObjectEvent(EfObject object, int position) {
        this.object = object;
        this.position = position;
    }
}
