/*
 * Turns EventBus events from the scene editor's rows and dialogs into calls on the elements view,
 * on top of ScenePresenter's loading and saving. Each handler first checks the inherited view,
 * then works through elementsView, which is the same object under its narrower type. onDestroy
 * clears elementsView after the parent's cleanup.
 */
package unnamed;

import android.content.Context;

import pl.nortara.model.EfObject;
import pl.nortara.model.scene.SceneElement;

/**
 * Presenter of a scene's element editor: ScenePresenter loads and saves the elements, and this
 * adds the edits that the element rows and the editor's dialogs post.
 */
public class SceneElementsPresenterImpl extends ScenePresenter {

    public SceneElementsView elementsView;

    public SceneElementsPresenterImpl(Context context, SceneElementsView view) {
        super(context, view);
        // Kept with the SceneElementsView type so handlers can call its editor methods without
        // casting the inherited view.
        this.elementsView = view;
    }

    public void onEvent(ReceiversSelectedEvent event) {
        if (view != null) {
            elementsView.addReceivers(event.receivers);
        }
    }

    public void onEvent(SceneConfigChangedEvent event) {
        if (view != null) {
            elementsView.setElementConfig(event.position, event.config);
        }
    }

    public void onEvent(SceneConfigEvent event) {
        if (view != null) {
            elementsView.setElementConfig(event.position, event.config);
        }
    }

    public void onEvent(SceneDelayEvent event) {
        if (view != null) {
            elementsView.setElementDelay(event.position, event.delay);
        }
    }

    public void onEvent(DelayClearedEvent event) {
        if (view != null) {
            // A cleared delay, like a reorder below, turns on the save selection so the change can
            // be saved.
            elementsView.setSaveSelected(true);
        }
    }

    public void onEvent(SceneElementsMovedEvent event) {
        if (view != null) {
            elementsView.setSaveSelected(true);
        }
    }

    public void onEvent(LoadingEvent event) {
        if (view != null) {
            elementsView.setSwipeEnabled(event.loading);
        }
    }

    /** A swiped row asks for deletion; it comes back until the deletion is confirmed. */
    public void onEvent(SceneElementSwipedEvent event) {
        if (view == null) {
            return;
        }
        // getUser returns the element handed to BaseEvent; a SceneElement is reduced to its device
        // so the dialog receives an EfObject.
        Object element = event.getUser();
        if (element instanceof SceneElement) {
            element = ((SceneElement) element).getDevice();
        }
        // Anything that is still not an EfObject after that step gets no dialog.
        if (element instanceof EfObject) {
            elementsView.showDeleteDialog((EfObject) element, event.getPosition());
        }
        // Rebinds the rows so the swiped-away row is drawn again; removal happens only through
        // DeleteSceneObjectEvent.
        elementsView.notifyDataChanged();
    }

    public void onEvent(DeleteSceneObjectEvent event) {
        if (view != null) {
            elementsView.removeElement(event.position);
        }
    }

    public void onEvent(SceneAddDelayEvent event) {
        if (view != null) {
            elementsView.showAddDelayDialog(event.position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        elementsView = null;
    }
}
