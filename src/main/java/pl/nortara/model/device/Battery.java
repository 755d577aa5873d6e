package pl.nortara.model.device;

/**
 * Battery state of a battery powered device, from its battery_status (0 good, 1 low, 2 dead).
 */
public enum Battery {
    CHARGED, UNCHARGED;

    public static Battery fromStatus(Integer status) {
        return status == null || status == 0 ? CHARGED : UNCHARGED;
    }
}
