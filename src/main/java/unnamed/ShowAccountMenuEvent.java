package unnamed;

import pl.nortara.managers.cloud.json.SingleClientAccount;

/** Asks for the menu of a cloud account. */
public class ShowAccountMenuEvent {

    public final SingleClientAccount item;

    public ShowAccountMenuEvent(SingleClientAccount item) {
        this.item = item;
    }

    public SingleClientAccount getItem() {
        return item;
    }
}
