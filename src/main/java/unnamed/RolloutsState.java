/*
 * Immutable holder for a non-null set; it equals any RolloutsStateBase whose set is equal, and
 * hashes as the set's hash XOR 1000003.
 */
package unnamed;

import java.util.Set;

public final class RolloutsState extends RolloutsStateBase {
  public final Set rolloutAssignments;

  public RolloutsState(Set set) {
    if (set != null) {
      this.rolloutAssignments = set;
      return;
    }
    // A null set is rejected here, so the other methods use the field without a null check.
    throw new NullPointerException("Null rolloutAssignments");
  }

  @Override
  public Set getRolloutAssignments() {
    return this.rolloutAssignments;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof RolloutsStateBase) {
      return this.rolloutAssignments.equals(((RolloutsStateBase) obj).getRolloutAssignments());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.rolloutAssignments.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
  }
}
