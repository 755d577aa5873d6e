/*
 * Defines a message holding a nested config, a nested info, an enabled flag and a label, with
 * presence tracked as bits in zzb. The getters fall back to defaults so callers never see null,
 * and the has-methods report whether a field was set.
 */
package unnamed;

public final class SettingsMessage extends ProtoMessage implements ProtoMessageView {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    // Field names are resolved reflectively by the message schema.
    private boolean zzf;
    /**
     * Presence bits: 1 for nested config, 2 for nested info, 4 for enabled and 8 for label.
     */
    private int zzb;
    private ConfigMessage zzd;
    private InfoMessage zze;
    private String zzg = "";

    static {
        ProtoMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Same dispatch as the other messages: 1 returns the initialization marker, then come the
        // schema, a new instance, a builder and the default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Code 2 and any unlisted code throw NullPointerException through throw null.
                throw null;
        }
    }

    public final boolean hasNestedConfig() {
        return (this.zzb & 1) != 0;
    }

    /**
     * Returns the shared default ConfigMessage when the field is unset, so the result is never
     * null. Use hasNestedConfig to tell the two cases apart.
     */
    public final ConfigMessage getNestedConfig() {
        ConfigMessage nestedConfig = this.zzd;
        return nestedConfig == null ? ConfigMessage.getDefaultInstance() : nestedConfig;
    }

    public final boolean hasNestedInfo() {
        return (this.zzb & 2) != 0;
    }

    public final InfoMessage getNestedInfo() {
        InfoMessage nestedInfo = this.zze;
        return nestedInfo == null ? InfoMessage.getDefaultInstance() : nestedInfo;
    }

    public final boolean hasEnabled() {
        return (this.zzb & 4) != 0;
    }

    /**
     * Returns the raw field whatever bit 4 says, so an unset flag reads false.
     */
    public final boolean isEnabled() {
        return this.zzf;
    }

    public final boolean hasLabel() {
        return (this.zzb & 8) != 0;
    }

    public final String getLabel() {
        return this.zzg;
    }

    /**
     * Sets bit 8 together with the value, so hasLabel becomes true even for an empty string.
     */
    public final void setLabel(String str) {
        this.zzb |= 8;
        this.zzg = str;
    }
}
