package standin;

/** Test setup: a GCK-01 thermostat receiver added to a running stand-in (the seed has none). */
public final class V6Devices {

    private static final int GCK01 = 19;

    private V6Devices() {
    }

    public static int addGck(ControllerStandIn controller) {
        synchronized (controller) {
            return State.id(controller.state.addDevice(Codes.RECEIVER, GCK01, "GCK-01 Garage",
                    controller.state.channel(1, "Heating", 5)));
        }
    }
}
