/*
 * Immutable value holder: every field is final and set once by the single constructor, so a
 * receiver reads the picked relation, its object and both indexes exactly as posted.
 */
package unnamed;

import pl.nortara.model.EfObject;

/** A relation picked for a condition of a logical function. */
public class ConditionRelationSelectedEvent {

    public final int conditionId;
    public final EfObject object;
    public final String relation;
    public final int position;
    public final int selectedIndex;

    public ConditionRelationSelectedEvent(int conditionId, EfObject object, String relation, int position, int selectedIndex) {
        this.conditionId = conditionId;
        this.object = object;
        this.relation = relation;
        this.position = position;
        this.selectedIndex = selectedIndex;
    }
}
