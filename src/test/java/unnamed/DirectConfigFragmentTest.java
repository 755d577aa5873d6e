package unnamed;

import static org.junit.Assert.assertEquals;
import static pl.pelvovik.extafreenew.V6Steps.dialog;
import static pl.pelvovik.extafreenew.V6Steps.enter;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.nortara.command.Command;
import pl.nortara.managers.directs.DirectsManager;
import pl.nortara.managers.directs.json.DirectsLogObject;
import pl.pelvovik.extafreenew.AppTestSupport;
import pl.pelvovik.extafreenew.R;
import pl.pelvovik.extafreenew.V6Steps;
import pl.pelvovik.extafreenew.activities.directs.DirectionConfigActivity;
import standin.ControllerStandIn;

/** Job 41: a link's action (and its value) configured and saved. */
@RunWith(RobolectricTestRunner.class)
public class DirectConfigFragmentTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void dimmerLinkGetsSetValueFortyPercent() throws Exception {
        ControllerStandIn controller = AppTestSupport.startController();
        AppTestSupport.loginLan();
        DirectsLogObject[] link = new DirectsLogObject[1];
        DirectsManager.createNewLink("Dimmer", V6Steps.receiver(d -> "Dimmer".equals(d.getName())), new DirectsManager.OnSuccesCreateResponse() {
            @Override
            public void onSuccess(DirectsLogObject log) {
                link[0] = log;
            }

            @Override
            public void onFailure(pl.nortara.command.Error error) {
            }
        });
        AppTestSupport.await("link", () -> link[0] != null);

        DirectionConfigActivity activity = (DirectionConfigActivity) AppTestSupport.launch(
                new Intent(AppTestSupport.app(), DirectionConfigActivity.class).putExtra("arg_el_directs", link[0]));
        DirectConfigFragment config = (DirectConfigFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppTestSupport.await("config", () -> config.config != null);

        config.binding.actionLayout.performClick();
        RecyclerView actions = dialog(activity, ConfigChooserDialog.class).contentView.findViewById(R.id.list_recycler_view);
        int setValue = DeviceCommand.commandsForModel(link[0].getEl_type()).indexOf(DeviceCommand.SET_VALUE);
        actions.scrollToPosition(setValue);
        actions.measure(1000, 2000);
        actions.layout(0, 0, 1000, 2000);
        actions.findViewHolderForAdapterPosition(setValue).itemView.findViewById(R.id.choose_option_root).performClick();
        AppTestSupport.idle(100);
        AppTestSupport.await("value row", () -> config.binding.value1Layout.getVisibility() == android.view.View.VISIBLE);
        config.binding.value1Layout.performClick();
        enter(dialog(activity, ValueLookupResult.class), R.id.value_input, "40", R.id.save);
        config.binding.saveButton.performClick();

        AppTestSupport.await("saved", () -> controller.requestCount(Command.SAVE_CONFIG_DIRECT) > 0);
        AppTestSupport.idle(300);
        JsonObject stored = controller.snapshot().getAsJsonArray("directs").get(0).getAsJsonObject();
        assertEquals(DeviceCommand.SET_VALUE.value, stored.get("action").getAsInt());
        assertEquals(40, stored.get("val_1").getAsInt());
    }
}
