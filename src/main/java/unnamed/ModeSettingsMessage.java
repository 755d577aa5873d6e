/*
 * Defines a message with three enum-valued mode fields that the message runtime fills through
 * reflection. The getters convert each stored number into a mode value.
 */
package unnamed;

public final class ModeSettingsMessage extends ProtoMessage implements ProtoMessageView {
    private static final ModeSettingsMessage DEFAULT_INSTANCE = new ModeSettingsMessage();
    // Field names are resolved reflectively by the message schema.
    private int zzb;
    private int zzd;
    private int zze;
    private int zzf;

    static {
        ProtoMessage.registerDefaultInstance(ModeSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static ModeSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Dispatches on a runtime method code: the initialization marker 1, a schema with three
     * verifiers, a fresh instance, a builder, or the shared default. Any other code, including 2,
     * reaches throw null and fails with NullPointerException.
     */
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Each verifier follows the field it checks and is listed in the same order as the
                // first, second and third modes.
                Object[] objArr = {"", "", FirstModeVerifier.INSTANCE, "", SecondModeVerifier.INSTANCE, "", ThirdModeVerifier.INSTANCE};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ModeSettingsMessage();
            case 4:
                return new ModeSettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public final int getFirstMode() {
        int mode = FirstMode.fromNumber(this.zzd);
        // A zero from fromNumber is replaced with 1, so these getters never return 0. The same
        // rule applies to all three modes.
        if (mode == 0) {
            return 1;
        }
        return mode;
    }

    public final int getSecondMode() {
        int mode = SecondMode.fromNumber(this.zze);
        if (mode == 0) {
            return 1;
        }
        return mode;
    }

    public final int getThirdMode() {
        int mode = ThirdMode.fromNumber(this.zzf);
        if (mode == 0) {
            return 1;
        }
        return mode;
    }
}
