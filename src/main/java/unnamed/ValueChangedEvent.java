package unnamed;

import pl.nortara.model.logical.condition.BaseLogicElement;

/** A value entered for a condition of a logical function. */
public class ValueChangedEvent {

    public final int position;
    public final BaseLogicElement element;
    public final float value;

    public ValueChangedEvent(int position, BaseLogicElement element, float value) {
        this.position = position;
        this.element = element;
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
