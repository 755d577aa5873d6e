package unnamed;

/**
 * A scene element row that takes its temperature control's callbacks (the ones of
 * ElementCallbacks and RefreshListener).
 */
public interface ItemTouchViewHolder extends SceneElementViewListener, ElementCallbacks, RefreshListener {
}
