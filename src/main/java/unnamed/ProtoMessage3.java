/*
 * A lite protobuf message with one registered default instance; the runtime drives it through
 * dynamicMethod, and getName returns zzd.
 */
package unnamed;

public final class ProtoMessage3 extends LiteMessage implements LiteMessageOrBuilder {
    private static final ProtoMessage3 defaultInstance = new ProtoMessage3();
    // These field names are looked up by name through the message info
    private int zzb;
    private String zzd = "";
    private String zze = "";

    static {
        // Registered in the static initializer so the runtime can find the default instance by
        // class before any message is built.
        LiteMessage.registerDefaultInstance(ProtoMessage3.class, defaultInstance);
    }

    public static ProtoMessage3 getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The operation code is shifted down by one: code 1 returns (byte) 1, code 3 returns the
        // message info, code 4 a new message, code 5 a builder, and code 6 the default instance;
        // any other code throws.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        return defaultInstance;
                    }
                    return new ProtoMessage3Builder(null);
                }
                return new ProtoMessage3();
            }
            Object[] objects = {"", "", ""};
            return LiteMessage.newMessageInfo(defaultInstance, "", objects);
        }
        return (byte) 1;
    }

    public final String getName() {
        return this.zzd;
    }
}
