package unnamed;

import pl.nortara.model.home.Card;
import pl.nortara.model.scene.Scene;

/** Asks to copy a scene under a new name, then to assign the copy to a card. */
public class SceneCopyEvent {

    public final Scene scene;
    public final String name;
    public final Card categories;

    public SceneCopyEvent(Scene scene, String name, Card categories) {
        this.scene = scene;
        this.name = name;
        this.categories = categories;
    }

    public Scene getScene() {
        return scene;
    }

    public String getName() {
        return name;
    }

    public Card getCategories() {
        return categories;
    }
}
