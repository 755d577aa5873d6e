package unnamed;

import java.util.EnumSet;
import java.util.Set;

import pl.nortara.model.FuncType;

/**
 * Remembers, for the life of the app process, which object types have had their extra refresh
 * after the first ordered load.
 */
public class FuncHistory {
    private static final Set<FuncType> refreshed = EnumSet.noneOf(FuncType.class);

    public boolean needsRefresh(FuncType type) {
        synchronized (refreshed) {
            return !refreshed.contains(type);
        }
    }

    public void markRefreshed(FuncType type) {
        synchronized (refreshed) {
            refreshed.add(type);
        }
    }
}
