/*
 * Holds one phone's push settings for a single notification source and flattens them with toMap
 * into a string-keyed map. The constructor fills phone_id, source, sourceID, type and action and
 * starts element_state at false, while sound stays 0 until setSound is called. type is set only by
 * the constructor and read only by toMap, with no getter or setter.
 */
package pl.nortara.managers.notification;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.MappingInterface;

public class NotificationObjectPushSettingsList implements MappingInterface,Serializable {
    /**
     * sound and element_state are primitives, so setSound and setElement_state unbox their
     * arguments and throw NullPointerException when given null.
     */
    private int sound;
    private String phone_id;
    private Integer source,sourceID,type;
    private ArrayList<NotificationListAction> action;
    private boolean element_state;

    public NotificationObjectPushSettingsList(String phone_id,int source,int sourceID,int type,ArrayList<NotificationListAction> action){
        this.phone_id   = phone_id;
        this.source     = source;
        this.sourceID   = sourceID;
        this.element_state = false;
        this.action = action;
        this.type = type;
    }

    public ArrayList<NotificationListAction> getAction() {
        return action;
    }
    public Boolean getElement_state() {
        return element_state;
    }
    public String getPhone_id() {
        return phone_id;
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

    public void setAction(ArrayList<NotificationListAction> action) {
        this.action = action;
    }
    public void setElement_state(Boolean element_state) {
        this.element_state = element_state;
    }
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

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> settings = new HashMap<>();
        settings.put("source",source);
        settings.put("sourceID",sourceID);
        settings.put("sound",sound);
        settings.put("type",type);
        // The action list goes in by reference, so later changes to that list show through the
        // returned map.
        settings.put("action",action);
        settings.put("phone_id",phone_id);
        settings.put("element_state",element_state);
        return settings;
    }
}
