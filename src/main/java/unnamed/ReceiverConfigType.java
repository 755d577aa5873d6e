package unnamed;

/**
 * Which inputs of a receiver are used, as the bit mask the receiver stores (bit 0 input 1, bit 1
 * input 2).
 */
public enum ReceiverConfigType {
    NONE(0), IN1(1), IN2(2), IN1_IN2(3);

    private final int code;

    ReceiverConfigType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
