/*
 * Builds an export address from a host passed in and a stored path, using a fixed scheme, port and
 * prefix.
 */
package pl.nortara.managers.history.json;

import java.io.Serializable;

public class ExportObject implements Serializable {
    String url;
    String port = ":4043";
    String export = "/export/";
    String https = "https://";

    public String getFulDomain(String str) {
        return this.https + str + this.port + this.export + this.url;
    }
}
