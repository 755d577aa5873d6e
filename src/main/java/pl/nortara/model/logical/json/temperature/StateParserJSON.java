package pl.nortara.model.logical.json.temperature;

/**
 * Reply of FETCH_LOGIC_TEMP_CONTROLLER: {id, func_type, state}, the state being the settings.
 */
public class StateParserJSON {

    private TemperatureJson state;

    public TemperatureJson getTemperatureJson() {
        return state;
    }
}
