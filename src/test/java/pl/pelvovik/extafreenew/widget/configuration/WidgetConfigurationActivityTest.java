/*
 * Robolectric tests of the widget configuration activity, started as a launcher starts it.
 * configureIntent reads the configure activity from the widget provider's metadata XML and wraps
 * it in an ACTION_APPWIDGET_CONFIGURE intent carrying the widget id. Both tests start the relay
 * and save cloud credentials and a default controller in preferences before launching. One picks a
 * link and expects RESULT_OK and the stored link. The other expects a login error toast and no
 * link list download.
 */
package pl.pelvovik.extafreenew.widget.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.nortara.command.Command;
import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.V6Steps;
import pl.pelvovik.extafreenew.widget.ExtaWidget;
import unnamed.JsonMapper;
import unnamed.PreferencesHelper;

/**
 * Job 58: a new widget's configuration, started as a launcher starts it, logs in to the saved cloud
 * account's default controller through the stand-in's relay, lists the links and the picked one
 * configures the widget; with a wrong saved password it tells that the login failed.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetConfigurationActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    /** The activity a launcher starts for a new widget: the configure attribute of the provider's appwidget-provider XML. */
    private static Intent configureIntent(int widgetId) throws Exception {
        PackageManager pm = AppTestSupport.app().getPackageManager();
        // GET_META_DATA is needed so loadXmlMetaData can find the provider's appwidget-provider
        // resource.
        ActivityInfo provider = pm.getReceiverInfo(new ComponentName(AppTestSupport.app(), ExtaWidget.class), PackageManager.GET_META_DATA);
        XmlResourceParser xml = provider.loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        // The empty loop skips parser events up to the first start tag, the root element that
        // carries the configure attribute.
        while (xml.next() != XmlResourceParser.START_TAG) {
        }
        // The attribute lives in the Android namespace; its value is the activity class name used
        // as the intent's component.
        String configure = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "configure");
        return new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(new ComponentName(AppTestSupport.app(), configure))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
    }

    @Test
    public void pickedLinkConfiguresTheWidget() throws Exception {
        // After startRelay the tests work with the controller through AppTestSupport.controller.
        AppTestSupport.startRelay();
        String link = AppTestSupport.controller.addDirect("Blind up", AppTestSupport.controller.idOf("SRP-22 Bedroom"), 1, 1).get("link").getAsString();
        PreferencesHelper.getPreferences(AppTestSupport.app()).edit().putString("shared_email", "user@mail.example")
                .putString("shared_cloud_password", "Secret123!").putInt("default_controller_cloud", 1).commit();
        int widgetId = shadowOf(AppWidgetManager.getInstance(AppTestSupport.app())).createWidget(ExtaWidget.class, R.layout.exta_widget);
        WidgetConfigurationActivity activity = (WidgetConfigurationActivity) AppTestSupport.launch(configureIntent(widgetId));
        // One DOWNLOAD_FULL_DIRECT_LIST request shows that the login went through and the links
        // were fetched; the long timeout allows for the relayed login.
        AppTestSupport.await("controller login through the relay", () -> AppTestSupport.controller.requestCount(Command.DOWNLOAD_FULL_DIRECT_LIST) == 1, 30000);
        V6Steps.clickText(activity, "Blind up");

        AppTestSupport.await("configured", activity::isFinishing);
        // A launcher keeps a new widget only when the configure activity returns RESULT_OK with
        // the same widget id in its result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // The link is stored in preferences named after the widget id, as JSON read back into a
        // DirectsLogObject.
        String stored = AppTestSupport.app().getSharedPreferences(String.valueOf(widgetId), Context.MODE_PRIVATE).getString("DIR_LINK", null);
        assertEquals(link, new JsonMapper().fromJson(stored, DirectsLogObject.class).getLink());
        TextView label = shadowOf(AppWidgetManager.getInstance(AppTestSupport.app())).getViewFor(widgetId).findViewById(R.id.widget_name);
        // Only containment of the link name is checked, not the label's whole text.
        assertTrue(label.getText().toString().contains("Blind up"));
    }

    @Test
    public void wrongSavedPasswordShowsTheLoginError() throws Exception {
        AppTestSupport.startRelay();
        PreferencesHelper.getPreferences(AppTestSupport.app()).edit().putString("shared_email", "user@mail.example")
                .putString("shared_cloud_password", "Wrong1234!").putInt("default_controller_cloud", 1).commit();
        int widgetId = shadowOf(AppWidgetManager.getInstance(AppTestSupport.app())).createWidget(ExtaWidget.class, R.layout.exta_widget);
        AppTestSupport.launch(configureIntent(widgetId));
        // The exact toast text is compared, and the long timeout again allows for the relayed
        // login.
        AppTestSupport.await("login error", () -> "Unable to login, closing configuration screen".equals(ShadowToast.getTextOfLatestToast()), 30000);
        // No list download confirms that the failed login never reached the controller's links.
        assertEquals(0, AppTestSupport.controller.requestCount(Command.DOWNLOAD_FULL_DIRECT_LIST));
    }
}
