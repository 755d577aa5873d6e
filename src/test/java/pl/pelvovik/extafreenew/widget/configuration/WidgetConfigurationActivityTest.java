package pl.pelvovik.extafreenew.widget.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.nortara.managers.directs.DirectsManager;
import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.V6Steps;
import pl.pelvovik.extafreenew.widget.ExtaWidget;
import unnamed.JsonMapper;
import unnamed.PreferencesHelper;

/**
 * Job 58: the configuration logs in to the saved cloud account's default controller through the
 * stand-in's relay, lists the links and the picked one configures the new widget.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetConfigurationActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void pickedLinkConfiguresTheWidget() throws Exception {
        AppTestSupport.startRelay();
        PreferencesHelper.getPreferences(AppTestSupport.app()).edit().putString("shared_email", "user@mail.example")
                .putString("shared_cloud_password", "Secret123!").putInt("default_controller_cloud", 1).commit();
        int widgetId = shadowOf(AppWidgetManager.getInstance(AppTestSupport.app())).createWidget(ExtaWidget.class, R.layout.exta_widget);
        WidgetConfigurationActivity activity = Robolectric.buildActivity(WidgetConfigurationActivity.class,
                new Intent(AppTestSupport.app(), WidgetConfigurationActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
        AppTestSupport.await("controller login through the relay", () -> AppTestSupport.controller.requestCount(Command.DOWNLOAD_FULL_DIRECT_LIST) == 1, 30000);

        // a link made over the same session, then listed again
        DirectsLogObject[] link = new DirectsLogObject[1];
        DirectsManager.createNewLink("Blind up", V6Steps.receiver(d -> "Blind".equals(d.getName())), new DirectsManager.OnSuccesCreateResponse() {
            @Override
            public void onSuccess(DirectsLogObject log) {
                link[0] = log;
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
            }
        });
        AppTestSupport.await("link", () -> link[0] != null);
        activity.viewModel.getDirectLinks();
        V6Steps.clickText(activity, "Blind up");

        AppTestSupport.await("configured", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        String stored = AppTestSupport.app().getSharedPreferences(String.valueOf(widgetId), Context.MODE_PRIVATE).getString("DIR_LINK", null);
        assertEquals(link[0].getLink(), new JsonMapper().fromJson(stored, DirectsLogObject.class).getLink());
        TextView label = shadowOf(AppWidgetManager.getInstance(AppTestSupport.app())).getViewFor(widgetId).findViewById(R.id.widget_name);
        assertTrue(label.getText().toString().contains("Blind up"));
    }
}
