/*
 * Carries the moved scene element to subscribers; it holds only the element, with no position.
 */
package unnamed;

import pl.nortara.model.scene.SceneElement;

/** A scene element that was moved. */
public class ElementMovedEvent {

    public final SceneElement element;

    public ElementMovedEvent(SceneElement element) {
        this.element = element;
    }

    public SceneElement getElement() {
        return element;
    }
}
