/*
 * A bottom sheet that, as soon as it is built, reuses the generic list layout, hides its save
 * button and separator, and requests this phone's notification logs. The reply is posted to the
 * main thread, where showLogs switches between the list and the empty message.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import pl.nortara.managers.notification.NotificationManager;
import pl.nortara.managers.notification.json.NotificationLogObject;
import pl.pelvovik.extafreenew.R;

/**
 * The header bell's sheet: the last push notifications the controller sent to this phone, newest
 * first. Without a registered phone id the sheet says there is nothing to show.
 */
public class DialogHelper extends BottomSheetDialog {
    public final RecyclerView list;
    public final TextView noData;

    public static DialogHelper create(Context context) {
        return new DialogHelper(context);
    }

    public DialogHelper(Context context) {
        super(context);
        setContentView(R.layout.bottom_sheet_list);
        ((TextView) findViewById(R.id.text_title)).setText(R.string.notifications);
        findViewById(R.id.save_button).setVisibility(View.GONE);
        findViewById(R.id.separator2).setVisibility(View.GONE);
        list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(context));
        noData = findViewById(R.id.no_data);
        // The id stored under phone_notification_id. With none stored, the sheet shows the empty
        // message at once and sends no request.
        String phoneId = PreferencesHelper.getPreferences(context).getString("phone_notification_id", null);
        if (phoneId == null) {
            showLogs(null);
            return;
        }
        NotificationManager.getListNotificationLogs(phoneId, new NotificationManager.OnLogsListResponse() {
            @Override
            public void onSuccess(List<NotificationLogObject> logs) {
                // Posting to the main looper keeps the view changes on the UI thread, whatever
                // thread the callback runs on.
                new Handler(Looper.getMainLooper()).post(() -> showLogs(logs));
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
                // On failure a toast shows and showLogs is never called.
                ErrorToaster.showErrorMessage(error);
            }
        });
    }

    public final void showLogs(List<NotificationLogObject> logs) {
        // Null and an empty list both count as nothing to show. A new adapter is set only when
        // there are entries.
        boolean empty = logs == null || logs.isEmpty();
        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            list.setAdapter(new NotificationLogAdapter(logs));
        }
    }
}
