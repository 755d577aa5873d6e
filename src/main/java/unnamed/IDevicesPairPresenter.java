package unnamed;

import java.util.List;

/**
 * Presenter of the radio pairing screen.
 */
public interface IDevicesPairPresenter {

    void startSearch(PairMode mode);

    void stopSearch(PairMode mode);

    void pairDevices(List devices);

    void onResume();

    void onDestroy();
}
