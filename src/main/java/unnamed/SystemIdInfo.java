/*
 * Immutable value holding a work spec id, a generation and a system id, compared on all three. The
 * constructor passes workSpecId to j42.e before storing it.
 */
package unnamed;

public final class SystemIdInfo {
    public final int systemId;
    public final int generation;
    public final String workSpecId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        j42.e(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    public final int getGeneration() {
        return generation;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SystemIdInfo)) return false;
        SystemIdInfo that = (SystemIdInfo) other;
        // The id is checked through j42.a, then generation, then systemId. Any difference gives
        // false.
        if (!j42.a(workSpecId, that.workSpecId)) return false;
        if (generation != that.generation) return false;
        return systemId == that.systemId;
    }

    @Override
    public int hashCode() {
        // The same three fields are folded with multiplier 31. An id hash h, generation 1 and
        // systemId 2 give 31*(31*h+1)+2 = 961h+33.
        int result = workSpecId.hashCode();
        result = 31 * result + generation;
        return 31 * result + systemId;
    }

    @Override
    public String toString() {
        return "SystemIdInfo(workSpecId=" + workSpecId +  ", generation=" + generation + ", systemId=" + systemId + ')';
    }
}
