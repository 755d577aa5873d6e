/*
 * Receives results from WidgetConfigurationVM: the fetched direct-link log list, and one
 * downloaded share string paired with the log entry it was requested for.
 */
package pl.pelvovik.extafreenew.widget.configuration;

import java.util.List;

import pl.nortara.managers.directs.json.DirectShareString;
import pl.nortara.managers.directs.json.DirectsLogObject;

public interface WidgetConfigurationNavigator {

    void onDirectLinksCollected(List<? extends DirectsLogObject> directsLogs);

    void onSingleLinkDownload(DirectShareString directLink, DirectsLogObject object);
}
