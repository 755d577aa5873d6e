package pl.nortara.managers.device.jsonpojo;

import java.io.Serializable;

/**
 * A device's "additional_settings": which extra features (history charts, direct links) it has.
 * A missing entry is null.
 */
public class AdditionalSettings implements Serializable {
    private ChartsJSON charts;
    private DirectLinksJSON direct_links;

    public ChartsJSON getCharts() {
        return charts;
    }

    public DirectLinksJSON getDirectLinks() {
        return direct_links;
    }
}
