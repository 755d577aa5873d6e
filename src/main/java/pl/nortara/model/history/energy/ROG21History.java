package pl.nortara.model.history.energy;

import java.util.List;

import pl.nortara.managers.history.json.DataJSON;
import pl.nortara.managers.history.json.DataObjectJSON;

/**
 * Energy history of a ROG-21, the same kind of series as a MEM-21 channel.
 */
public class ROG21History extends MEM21History {

    public ROG21History(DataJSON json, DataObjectJSON data) {
        super(json, data);
    }

    public List<Float> getPointsFloat() {
        return points;
    }
}
