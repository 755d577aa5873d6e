/*
 * Abstract base for nodes tied to a d62 job: j() passes the node to its job through I0, and
 * toString prints Debug identities for both the node and its job.
 */
package unnamed;

public abstract class AbstractJobNode extends ci2 implements c51, b12 {
    public d62 job;

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public RootJobNode b() {
        return null;
    }

    @Override
    public void j() {
        this.getJob().I0(this);
    }

    @Override
    public String toString() {
        return Debug.a(this) + '@' + Debug.b(this) + "[job@" + Debug.b(this.getJob()) + ']';
    }

    public final void setJob(d62 job) {
        this.job = job;
    }

    /**
     * Reports a null field through j42.s before returning it, so setJob must run before getJob,
     * j() or toString.
     */
    public final d62 getJob() {
        d62 job = this.job;
        if (job == null) {
            j42.s("job");
        }

        return job;
    }

    public abstract boolean isFinishedInternal();

    public abstract void completeWithError(Throwable cause);
}
