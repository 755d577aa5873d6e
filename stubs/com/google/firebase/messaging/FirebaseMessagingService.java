package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (push is a Google service and is
 * not rebuilt). Whatever starts it delivers as the push transport would: an intent with action
 * com.google.firebase.messaging.NEW_TOKEN and extra "token" gives the app a registration token (which
 * FirebaseMessaging.getToken then returns); any other intent with extras is a message. Member names
 * are the ones the app overrides.
 */
public class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /**
     * The last token handed out; null until one is.
     */
    static volatile String token;

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * onNewToken.
     */
    public void r(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            token = intent.getStringExtra("token");
            r(token);
        } else if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
