/*
 * Holds one phone's push settings for one source: sound, source ids, message texts, event flags
 * and element state. NotificationManager fills it from a server reply and sets its phone id, and
 * callers change it through the setters. It then goes back to the server as the map built by
 * toMap.
 */
package pl.nortara.managers.notification;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.MappingInterface;

public class NotificationObjectPushSettings implements MappingInterface {
    private Integer sound;
    private Integer source;
    private Integer sourceID;
    private MessageJSON message;
    private EventJSON event;
    private boolean element_state;
    private String phone_id;

    /**
     * sound starts as null, element_state as false, and event as an EventJSON with all flags off;
     * message is stored exactly as passed.
     */
    public NotificationObjectPushSettings(String phone_id, int source, int sourceID, MessageJSON message) {
        this.phone_id = phone_id;
        this.source = source;
        this.sourceID = sourceID;
        this.element_state = false;
        this.message = message;
        this.event = new EventJSON();
    }

    /**
     * Returns the primitive field boxed, so it is never null.
     */
    public Boolean getElement_state() {
        return element_state;
    }

    public EventJSON getEvent() {
        return event;
    }

    public MessageJSON getMessage() {
        return message;
    }

    public Integer getSound() {
        return sound;
    }

    public Integer getSource() {
        return source;
    }

    public Integer getSourceID() {
        return sourceID;
    }

    /**
     * The field is a primitive boolean, so passing null throws NullPointerException when it is
     * unboxed.
     */
    public void setElement_state(Boolean element_state) {
        this.element_state = element_state;
    }

    public void setEvent(EventJSON event) {
        this.event = event;
    }

    public void setMessage(MessageJSON message) {
        this.message = message;
    }

    /**
     * phone_id has no getter; toMap is the only place it is read.
     */
    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public void setSound(Integer sound) {
        this.sound = sound;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setSourceID(Integer sourceID) {
        this.sourceID = sourceID;
    }

    /**
     * message and event go in as objects, not flattened, and sound is put even when still null.
     * The map always has all seven keys.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("source", this.source);
        map.put("sourceID", this.sourceID);
        map.put("sound", this.sound);
        map.put("message", this.message);
        map.put("event", this.event);
        map.put("phone_id", this.phone_id);
        map.put("element_state", this.element_state);
        return map;
    }
}
