/*
 * Callback that receives a ValueEntry together with the topic string it belongs to.
 */
package unnamed;

public interface ValueHandler {
    void handle(String topic, ValueEntry value);
}
