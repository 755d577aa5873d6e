/*
 * Wraps the list of connection records held under the connection_table field.
 */
package pl.nortara.managers.cloud.json;

import java.util.List;

public class ObjectListEfcJSON {
    private List<ObjectEFC> connection_table;

    public List<ObjectEFC> getConnection_table() {
        return connection_table;
    }
}
