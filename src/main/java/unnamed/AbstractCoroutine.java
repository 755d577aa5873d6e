/*
 * Base for a coroutine-like object that is also its own Continuation. The constructor may link it
 * to the o52 element found in the parent context, then builds its own context by combining the
 * parent context with itself. Results arrive through j: they are converted by q10.b and passed to
 * the inherited y0, and unless y0 returns the e62.b marker, U0 forwards the state to G. Completion
 * reaches E0, which sends p10 states to V0 and all other states to W0; both are empty hooks for
 * subclasses.
 */
package unnamed;

public abstract class AbstractCoroutine
    extends d62
    implements o52,
        Continuation,
        oc0 {

    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(active);
        if(initParentJob) {
            t0((o52)parentContext.c(o52.f));
        }
        this.context = parentContext.Z(this);
    }

    @Override  // unnamed.Continuation
    public final CoroutineContext b() {
        return this.context;
    }

    @Override  // unnamed.d62
    public String P() {
        return kj0.a(this) + " was cancelled";
    }

    @Override  // unnamed.oc0
    public CoroutineContext t() {
        return this.context;
    }

    @Override  // unnamed.d62
    public final void s0(Throwable exception) {
        mc0.a(this.context, exception);
    }

    @Override  // unnamed.d62
    public String z0() {
        String coroutineName = fc0.g(this.context);
        if(coroutineName == null) {
            return(super.z0());
        }
        // With a name found, the output is the quoted name and a colon followed by the base text,
        // e.g. "worker": plus the base text.
        return("\"" + coroutineName + "\":" + super.z0());
    }

    @Override  // unnamed.d62
    public final void E0(Object state) {
        if((state instanceof p10)) {
            p10 exceptional = (p10)state;
            this.V0(exceptional.a, exceptional.a());
            return;
        }
        this.W0(state);
    }

    public final void X0(sc0 start, Object receiver, dt1 block) {
        start.i(block, receiver, this);
    }

    @Override  // unnamed.Continuation
    public final void j(Object result) {
        Object state = this.y0(q10.b(result));
        if(state == e62.b) {
            return;
        }
        this.U0(state);
    }

    public void V0(Throwable exception, boolean handled) {

    }

    public void W0(Object value) {

    }

    public void U0(Object state) {
        this.G(state);
    }

    @Override  // unnamed.d62
    public boolean a() {
        return(super.a());
    }
}
