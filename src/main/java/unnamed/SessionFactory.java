/*
 * Holds a session's name, input and output codecs, transport and secure flag, and creates each
 * SessionImpl with itself as the source those settings are read from.
 */
package unnamed;

public class SessionFactory implements SessionSource {
    public final String name;
    public final Fill inputCodec;
    public final Fill outputCodec;
    public final Transport transport;
    public final boolean secure;

    public SessionFactory(String name, Fill inputCodec, Fill outputCodec, Transport transport, boolean secure) {
        this.name = name;
        this.inputCodec = inputCodec;
        this.outputCodec = outputCodec;
        this.transport = transport;
        this.secure = secure;
    }

    @Override
    public Session createSession(SessionOwner owner, SessionConfig config, SessionLayer layer) {
        // Each call builds a new SessionImpl; the config argument is not passed on.
        return new SessionImpl(owner, layer, this);
    }

    public Fill getInputCodec() {
        return this.inputCodec;
    }

    public String getName() {
        return this.name;
    }

    public Fill getOutputCodec() {
        return this.outputCodec;
    }

    public Transport getTransport() {
        return this.transport;
    }

    public boolean isSecure() {
        return this.secure;
    }
}
