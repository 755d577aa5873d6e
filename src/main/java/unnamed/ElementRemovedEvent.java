/*
 * Carries the removed scene element to subscribers; the reference is final once the event is
 * built.
 */
package unnamed;

import pl.nortara.model.scene.SceneElement;

/** A scene element that was removed. */
public class ElementRemovedEvent {

    public final SceneElement element;

    public ElementRemovedEvent(SceneElement element) {
        this.element = element;
    }

    public SceneElement getElement() {
        return element;
    }
}
