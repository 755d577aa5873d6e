/*
 * Wraps a direct link whose alias has already been changed, so the event carries no separate name.
 */
package unnamed;

import pl.nortara.managers.directs.json.DirectsLogObject;

/** Asks to rename a direct link. */
public class RenameDirectEvent {

    public final DirectsLogObject direct;

    public RenameDirectEvent(DirectsLogObject direct) {
        this.direct = direct;
    }

    public DirectsLogObject getDirect() {
        return direct;
    }
}
