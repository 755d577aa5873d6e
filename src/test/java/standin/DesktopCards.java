package standin;

/** Test setup: puts every card of a running stand-in on the desktop (the seed has none there, so the desktop shows its grid home). */
public final class DesktopCards {

    private DesktopCards() {
    }

    public static void showAll(ControllerStandIn controller) {
        synchronized (controller) {
            for (com.google.gson.JsonObject card : controller.state.cards) {
                card.addProperty("bookmark", true);
            }
        }
    }
}
