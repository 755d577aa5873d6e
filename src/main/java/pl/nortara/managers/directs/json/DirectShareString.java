/*
 * Read-only holder pairing an element id with a URL; el_type is stored but has no getter.
 */
package pl.nortara.managers.directs.json;

public class DirectShareString {
    private Integer el_id;
    private Integer el_type;
    private String url;

    public Integer getEl_id() {
        return el_id;
    }

    public String getUrl() {
        return url;
    }
}
