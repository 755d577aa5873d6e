/*
 * Describes one phone for notifications: its name, its language, an optional token and phone id,
 * and its channel settings, all turned into a map by toMap. getConfig and getFullMap both return
 * toMap unchanged, so they give the same result. permissions has no setter and no constructor
 * argument, so getPermission returns null for instances built here.
 */
package pl.nortara.managers.notification.json;

import java.util.HashMap;
import java.util.Map;

import pl.nortara.model.MappingInterface;

public class NotificationPhoneObject implements MappingInterface{
    private String device_name;
    private String device_language;
    private String notification_token;

    private ChannelsPhoneConfig channels;

    private Integer permissions;
    private String phone_id;

    public NotificationPhoneObject(ChannelsPhoneConfig channels, String device_name, String language){
        this.channels = channels;
        this.device_name =device_name;
        this.device_language = language;
    }

    public ChannelsPhoneConfig getChannels() {
        return channels;
    }
    public Map<String, Object> getConfig(){
        return toMap();
    }
    public String getDevice_language() {
        return device_language;
    }
    public String getDevice_name() {
        return device_name;
    }
    public Map<String, Object> getFullMap(){
        return toMap();
    }
    public Integer getPermission() {
        return permissions;
    }

    public void setDevice_language(String device_language) {
        this.device_language = device_language;
    }
    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }
    public void setNotification_token(String notification_token) {
        this.notification_token = notification_token;
    }
    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> phone = new HashMap<>();
        phone.put("device_name",this.device_name);
        phone.put("device_language",this.device_language);
        // notification_token and phone_id are left out of the map while null, whereas device_name,
        // device_language and channels are always put, null or not.
        if(this.notification_token != null)
            phone.put("notification_token",this.notification_token);
        if(this.phone_id != null)
            phone.put("phone_id",this.phone_id);
        // channels goes in as the ChannelsPhoneConfig object itself, not as a nested map.
        phone.put("channels",this.channels);

        return phone;
    }
}
