package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (push is a Google service and is not
 * rebuilt): a message read from the extras of the intent that delivered it. Member names are the ones
 * the app calls.
 */
public class RemoteMessage {
    public final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    /**
     * The data payload: every string extra except the transport's own keys.
     */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /**
     * The notification payload (keys gcm.n.*), or null when the message has none.
     */
    public Notification getNotification() {
        for (String key : extras.keySet()) {
            if (key.startsWith("gcm.n.")) return new Notification(extras);
        }
        return null;
    }

    /**
     * The notification payload of a message.
     */
    public static class Notification {
        public final String title;
        public final String body;

        Notification(Bundle extras) {
            title = extras.getString("gcm.n.title");
            body = extras.getString("gcm.n.body");
        }

        /**
         * getBody.
         */
        public String a() {
            return body;
        }

        /**
         * getTitle.
         */
        public String c() {
            return title;
        }
    }
}
