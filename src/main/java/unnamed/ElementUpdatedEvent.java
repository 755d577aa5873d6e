/*
 * Pairs an updated scene element with the position it was updated at. Both fields are final and
 * are readable directly or through the getters.
 */
package unnamed;

import pl.nortara.model.scene.SceneElement;

/** A scene element that was updated at a position. */
public class ElementUpdatedEvent {

    public final SceneElement element;
    public final int position;

    public ElementUpdatedEvent(SceneElement element, int position) {
        this.element = element;
        this.position = position;
    }

    public SceneElement getElement() {
        return element;
    }

    public int getPosition() {
        return position;
    }
}
