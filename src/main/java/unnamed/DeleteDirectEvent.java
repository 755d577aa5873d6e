/*
 * Carries one deletion target. Each constructor sets one of direct and client and leaves the other
 * null, so a handler checks which field is non-null to know what kind of item to remove.
 */
package unnamed;

import pl.nortara.managers.cloud.json.SingleClientAccount;
import pl.nortara.managers.directs.json.DirectsLogObject;

/** Asks to remove a direct link or a cloud client. */
public class DeleteDirectEvent {

    public final DirectsLogObject direct;
    public final SingleClientAccount client;

    public DeleteDirectEvent(DirectsLogObject direct) {
        this.direct = direct;
        this.client = null;
    }

    public DeleteDirectEvent(SingleClientAccount client) {
        this.client = client;
        this.direct = null;
    }

    public DirectsLogObject getDirect() {
        return direct;
    }

    public SingleClientAccount getClient() {
        return client;
    }
}
