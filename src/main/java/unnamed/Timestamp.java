/*
 * Wraps one long timestamp, exposed both as a public mutable field and through a getter.
 */
package unnamed;

public class Timestamp {
    public long timestamp;

    public Timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
