/*
 * Read-only record of one connection: its numeric id, name, type code and a connection status
 * flag. It implements Serializable, so instances can go through standard Java object
 * serialization.
 */
package pl.nortara.managers.cloud.json;

import java.io.Serializable;

public class ObjectEFC implements Serializable {
    private int connection_id;
    private String name;
    private boolean status_connection;
    private int type_connection;

    public int getConnection_id() {
        return connection_id;
    }

    public String getName() {
        return name;
    }

    public int getType_connection() {
        return type_connection;
    }

    public boolean isStatus_connection() {
        return status_connection;
    }
}
