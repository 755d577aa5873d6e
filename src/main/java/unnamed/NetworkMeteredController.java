/*
 * A constraint controller reporting flag 7. A d53 state counts as constrained when its a() is
 * false or its b() is true. c accepts work specs whose network type is UNMETERED, or
 * TEMPORARILY_UNMETERED on API 30 and above.
 */
package unnamed;

import android.os.Build;

public final class NetworkMeteredController extends ij {
    
    public final int constraintFlag = 7;

    public NetworkMeteredController(b90 tracker) {
        super(tracker);
    }

    @Override
    public int e() {
        return this.constraintFlag;
    }

    @Override
    public boolean f(Object value) {
        return isConstrained((d53) value);
    }

    public boolean isConstrained(d53 value) {
        return !value.a() || value.b();
    }

    @Override
    public boolean c(wb5 workSpec) {
        h53 type = workSpec.j.f();
        return type == h53.UNMETERED || (Build.VERSION.SDK_INT >= 30 && type == h53.TEMPORARILY_UNMETERED);
    }

}
