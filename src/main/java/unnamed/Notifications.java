package unnamed;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat's builder and big-text style under the names the push service uses.
 */
public final class Notifications {

    public static class Builder extends NotificationCompat.Builder {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }
    }

    public static class TextStyle extends NotificationCompat.BigTextStyle {
    }
}
