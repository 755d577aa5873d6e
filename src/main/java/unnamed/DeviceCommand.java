/*
 * Lists the kinds of command a device can be sent, each with an integer code, and maps device
 * models to the commands they support. commandsForModel picks a command list by model family.
 * titlesForModel and valueAt walk that same list, so a list position links a localized title to
 * its command code. titleOf resolves a code through fromValue and reads the label from the
 * application's resources.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;

import pl.nortara.model.device.DeviceModel;
import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

public enum DeviceCommand {
    NONE(-1), DOWNLOAD_STATE(0), TURN_ON(1), TURN_OFF(2), SET_VALUE(3), UP(4), DOWN(5), STOP(6), FAVOURITE(7), SET_COLOR(8),
    OPEN(9), CLOSE(10), SLIGHTLY_OPEN(11), GENERATE_IMPULSE(12), START(13);

    /**
     * Integer code for the command: NONE uses -1 and the rest run from 0 to 14 in declaration
     * order. fromValue searches by this code.
     */
    public int value;

    DeviceCommand(int value) {
        this.value = value;
    }

    /**
     * Builds a new array on each call, holding every constant in declaration order, so callers may
     * modify it freely.
     */
    public static DeviceCommand[] allCommands() {
        DeviceCommand[] commands = {NONE, DOWNLOAD_STATE, TURN_ON, TURN_OFF, SET_VALUE, UP, DOWN, STOP, FAVOURITE, SET_COLOR, OPEN, CLOSE, SLIGHTLY_OPEN, GENERATE_IMPULSE, START};
        return commands;
    }

    /**
     * Linear scan over values(). A code with no match, such as 99, yields NONE, and so does -1
     * itself.
     */
    public static DeviceCommand fromValue(int val) {
        for (DeviceCommand deviceCommand : DeviceCommand.values()) {
            if (deviceCommand.value == val) {
                return deviceCommand;
            }
        }

        return NONE;
    }

    /**
     * The order in which each case adds commands is the order titlesForModel and valueAt expose,
     * so reordering changes which command a list position means.
     */
    public static ArrayList commandsForModel(Integer modelValue) {
        DeviceModel model = DeviceModel.findModel(modelValue);
        ArrayList<DeviceCommand> commands = new ArrayList<>();
        switch (model) {
            case ROG21:
            case ROP21:
            case ROP22:
            case ROM22:
            case ROM24:
            case TOM24:
            case TOP21:
            case TOP22:
                commands.add(DeviceCommand.DOWNLOAD_STATE);
                commands.add(DeviceCommand.TURN_ON);
                commands.add(DeviceCommand.TURN_OFF);
                break;
            case RDP21:
            case TDP21:
            case SLN21:
            case SLR21:
                commands.add(DeviceCommand.DOWNLOAD_STATE);
                commands.add(DeviceCommand.TURN_ON);
                commands.add(DeviceCommand.TURN_OFF);
                commands.add(DeviceCommand.SET_VALUE);
                commands.add(DeviceCommand.FAVOURITE);
                break;
            case SLN22:
            case SLR22:
                commands.add(DeviceCommand.DOWNLOAD_STATE);
                commands.add(DeviceCommand.TURN_ON);
                commands.add(DeviceCommand.TURN_OFF);
                commands.add(DeviceCommand.SET_VALUE);
                commands.add(DeviceCommand.FAVOURITE);
                commands.add(DeviceCommand.SET_COLOR);
                break;
            case SRM22:
            case SRP22:
            case TRP22:
            case TRM22:
            case SFP22:
            case TFP22:
                commands.add(DeviceCommand.DOWNLOAD_STATE);
                commands.add(DeviceCommand.SET_VALUE);
                commands.add(DeviceCommand.UP);
                commands.add(DeviceCommand.DOWN);
                commands.add(DeviceCommand.STOP);
                commands.add(DeviceCommand.FAVOURITE);
                break;
            case ROB21:
            case TOB21:
                commands.add(DeviceCommand.DOWNLOAD_STATE);
                commands.add(DeviceCommand.OPEN);
                commands.add(DeviceCommand.CLOSE);
                commands.add(DeviceCommand.SLIGHTLY_OPEN);
                commands.add(DeviceCommand.GENERATE_IMPULSE);
                break;
            case SCENE:
                commands.add(DeviceCommand.START);
                break;
            // Any model outside the groups above, as resolved by findModel, offers only
            // DOWNLOAD_STATE.
            default:
                commands.add(DeviceCommand.DOWNLOAD_STATE);
        }

        return commands;
    }

    /**
     * Titles come out in the same order as commandsForModel, so index k of this list labels
     * command k.
     */
    public static ArrayList titlesForModel(Integer modelValue) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<DeviceCommand> commands = commandsForModel(modelValue);
        for (DeviceCommand deviceCommand : commands) {
            String title = titleOf(deviceCommand.value);
            titles.add(title);
        }
        return titles;
    }

    public static String titleOf(int val) {
        // Depends on the application context being available through ExtaFreeApp.
        Resources res = ExtaFreeApp.getAppContext().getResources();
        DeviceCommand command = fromValue(val);
        switch (command) {
            case DOWNLOAD_STATE:
                return res.getString(R.string.lang_deviceAction_downloadState);
            case TURN_ON:
                return res.getString(R.string.lang_switch_on);
            case TURN_OFF:
                return res.getString(R.string.lang_switch_off);
            case SET_VALUE:
                return res.getString(R.string.lang_deviceAction_setValue);
            case UP:
                return res.getString(R.string.lang_up);
            case DOWN:
                return res.getString(R.string.lang_down);
            case STOP:
                return res.getString(R.string.lang_stop);
            case FAVOURITE:
                return res.getString(R.string.lang_favourite_name);
            case SET_COLOR:
                return res.getString(R.string.lang_deviceAction_setColor);
            case OPEN:
                return res.getString(R.string.lang_open);
            case CLOSE:
                return res.getString(R.string.lang_close);
            case SLIGHTLY_OPEN:
                return res.getString(R.string.lang_slightly_open);
            case GENERATE_IMPULSE:
                return res.getString(R.string.lang_deviceAction_generateImpulse);
            case START:
                return res.getString(R.string.lang_scene_start);
            case NONE:
                return res.getString(R.string.lang_none);
            // All fifteen constants have a case, so this fallback is reached only if a constant is
            // added without one.
            default:
                return "Title";
        }
    }

    /**
     * Position is 1-based. For a ROB21 model, position 2 gives OPEN's code 9, while position 0 or
     * a position past the end of the list gives -1.
     */
    public static Integer valueAt(Integer modelValue, int position) {
        ArrayList<DeviceCommand> commands = commandsForModel(modelValue);
        int i = 1;
        for (DeviceCommand command : commands) {
            if (i == position)
                return command.value;
            ++i;
        }
        return -1;
    }
}
