package standin;

/**
 * Stand-in for the controller: the numbers it puts on the wire besides the command numbers
 * (error codes from decisions.md, FuncType "device" codes and DeviceModel "type" codes of the
 * app's model). Kept here so the stand-in depends on no app class but Command.
 */
final class Codes {
    // ErrorCode values
    static final int USERS_LIMIT = 2, SESSION_INVALID = 7, INVALID_LOG_PASS = 8, USER_ALREADY_EXISTS = 9,
            NO_SUCH_USER = 11, INVALID_PERMISSIONS = 13, INVALID_OLD_PASSWORD = 14, NO_SUCH_DEVICE = 15,
            INVALID_DATA = 16, NO_SUCH_CHANNEL = 17, NO_SUCH_DATA = 20, DEVICE_ALREADY_ADDED = 21,
            CONFIG_EXISTS = 23, SERVER_CLOSE_CONNECTION = 400;

    // FuncType values ("device" / "func_type")
    static final int RECEIVER = 1, TRANSMITTER = 2, SENSOR = 3, SCENE = 4, TIME_EVENT = 5, LOGIC_EVENT = 6,
            EXTAFREE = 9, LOGIC_SIMPLE_TEMP = 11, LOGIC_DAILY_TEMP = 12, LOGIC_WEEKLY_TEMP = 13;

    // DeviceModel values ("type"); 80 = older radio family (model 300 + exta_free_type)
    static final int ROP21 = 1, ROP22 = 2, SRP22 = 3, RDP21 = 4, SRM22 = 7, RGT01 = 18, SFP22 = 24, RCT21 = 60,
            RCK21 = 62, P457_4 = 93, P520 = 95, EXTA_FREE_FAMILY = 80, SCENE_MODEL = 250;

    private Codes() {
    }

    static boolean isShutter(int model) {
        return model == SRP22 || model == SRM22 || model == SFP22 || (model >= 33 && model <= 34) || model == 42
                || model == 43 || model == 44;
    }
}
