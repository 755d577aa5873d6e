/*
 * Maps the controller's numeric error codes to named constants and lets Gson read and write them
 * as plain numbers through the nested adapter. Lookups go through findError, which scans the
 * constants for a matching code and falls back to UNKNOWN. Any number the controller sends
 * therefore yields a constant, and only a JSON null yields null.
 */
package pl.nortara.command;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Error codes sent by the controller as "code". The declaration order is fixed: ErrorToaster
 * switches on ordinals. RESERVED_n only keep later constants at their ordinals. Serialized as the
 * code number.
 */
@JsonAdapter(ErrorCode.Adapter.class)
public enum ErrorCode {
    DEMO_UNAVAILABLE(0),
    UNKNOWN(1),
    USERS_LIMIT(2),
    NO_VALID_LIST(3),
    UNSUPPORTED_OPERATION(4),
    CAN_NOT_RESTORE_USER(5),
    /**
     * This constant has code 400 but ordinal 6, so its code and ordinal differ. findError(400)
     * gives this constant, while findError(6) matches nothing and gives UNKNOWN.
     */
    SERVER_CLOSE_CONNECTION(400),
    SESSION_INVALID(7),
    INVALID_LOG_PASS(8),
    USER_ALREADY_EXISTS(9),
    MAX_COUNT(10),
    NO_SUCH_USER(11),
    INVALID_USER(12),
    INVALID_PERMISSIONS(13),
    INVALID_OLD_PASSWORD(14),
    NO_SUCH_DEVICE(15),
    INVALID_DATA(16),
    NO_SUCH_CHANNEL(17),
    INVALID_CONFIG(18),
    DEVICE_NOT_RESPONDING(19),
    NO_SUCH_DATA(20),
    DEVICE_ALREADY_ADDED(21),
    DEVICE_REMOTE_EXISTS(22),
    CONFIG_EXISTS(23),
    UPDATE_IN_PROGRESS(24),
    SCENE_TURNED_OFF(25),
    UPLOAD_IN_PROGRESS(26),
    UPLOAD_INIT_FAIL(27),
    WEB_SERVER_FILE_NOT_EXIST(28),
    PASSWORD_EXIST(29),
    /**
     * This constant has code -1 at ordinal 30. findError(-1) gives this constant, and
     * findError(30) gives UNKNOWN.
     */
    NO_SERVER_CONNECTION(-1),
    WEB_DOWNLOAD_PROGRESS_FAIL(31),
    FILE_NO_FOUND(32),
    SD_CARD_BUSY(33),
    CONNECTION_INVALID(34),
    DEVICE_POSITION_INVALID(35),
    RESERVED_36(36),
    RESERVED_37(37),
    RESERVED_38(38),
    RESERVED_39(39),
    CLOUD_IS_DISABLED(40),
    RESERVED_41(41),
    RESERVED_42(42),
    RESERVED_43(43),
    RESERVED_44(44),
    RESERVED_45(45),
    ACTIVATE_INVALID_PARAMETERS(46),
    CLOUD_TOO_MUCH_REQUEST(47),
    RESULT_EXCEPTION_CLOUD_ERROR_FROM_SERVER(48),
    RESULT_EXCEPTION_CLOUD_OBJECT_UNDEFINED(49),
    UNDEFINED_PHONE_ID(50),
    EMAIL_ALREADY_SEND(51),
    ACCOUNT_ALREADY_EXISTS(52),
    EXCEEDED_LIMIT_PASSWORD_RESET(53),
    EMAIL_NOT_EXISTS(54),
    TIMEOUT_CONNECTION_CONTROLLER_CLOUD(55),
    RESERVED_56(56),
    RESERVED_57(57),
    OUT_OF_MEMORY(58);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with this code; an unknown code gives UNKNOWN.
     */
    public static ErrorCode findError(int value) {
        // The scan runs in declaration order, and all codes are distinct, so at most one constant
        // can match.
        for (ErrorCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return UNKNOWN;
    }

    /** Writes and reads an error code as its number. */
    public static class Adapter extends TypeAdapter<ErrorCode> {
        @Override
        public void write(JsonWriter out, ErrorCode code) throws IOException {
            // A null constant is written as JSON null, not a number, which matches what read
            // returns for a null token.
            if (code == null) out.nullValue();
            else out.value(code.value);
        }

        @Override
        public ErrorCode read(JsonReader in) throws IOException {
            // The null token is consumed with nextNull before returning null, so a null stays null
            // here instead of becoming UNKNOWN.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return findError(in.nextInt());
        }
    }
}
