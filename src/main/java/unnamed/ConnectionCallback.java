/*
 * Handles a connection result for a yj client: when client.t() and yj.h0(client) both hold, it
 * calls yj.d0(client, 16) and stops; otherwise the result goes to client.p.b and then client.L.
 * g() reports j80.u and returns true.
 */
package unnamed;

import android.os.Bundle;

/**
 * Delivers a connection result to its {@link yj} client.
 */
public final class ConnectionCallback extends yj5 {
    public final yj client;

    public ConnectionCallback(yj client, int i, Bundle bundle) {
        super(client, i, bundle);
        this.client = client;
    }

    @Override
    public final void f(j80 result) {
        if (client.t() && yj.h0(client)) {
            yj.d0(client, 16);
            return;
        }
        client.p.b(result);
        client.L(result);
    }

    @Override
    public final boolean g() {
        client.p.b(j80.u);
        return true;
    }
}
