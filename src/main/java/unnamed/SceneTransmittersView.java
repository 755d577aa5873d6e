package unnamed;

import java.util.List;

import pl.nortara.model.scene.SceneTransmitter;

/**
 * Transmitter buttons attached to a scene, as SceneViewPresenter drives the screen.
 */
public interface SceneTransmittersView {

    boolean isUserVisible();

    void setRefreshing(boolean refreshing);

    void showTransmitters(List transmitters);

    /** Offers the paired transmitters whose buttons can start the scene. */
    void showPhysicalButtons(List transmitters);

    void onTransmitterAdded(SceneTransmitter transmitter);

    void onTransmitterRemoved(int position);

    void showTransmitterMenu(SceneTransmitter transmitter);

    void showDeleteDialog(SceneTransmitter transmitter, int position);

    void notifyDataChanged();
}
