/*
 * Holds the list of client accounts read from a cloud_client field.
 */
package pl.nortara.managers.cloud.json;

import java.util.List;

public class CloudClientListJSON {
    private List<SingleClientAccount> cloud_client;

    public List<SingleClientAccount> getCloud_client() {
        return cloud_client;
    }
}
