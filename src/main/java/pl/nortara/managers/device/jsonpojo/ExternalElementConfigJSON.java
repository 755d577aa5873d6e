/*
 * Pairs a parsed ElementJSON with its configuration, which stays a raw JsonElement for callers to
 * interpret.
 */
package pl.nortara.managers.device.jsonpojo;

import com.google.gson.JsonElement;

public class ExternalElementConfigJSON {
    private ElementJSON element;
    private JsonElement conf;

    public JsonElement getConf() {
        return conf;
    }

    public ElementJSON getElement() {
        return element;
    }

}
