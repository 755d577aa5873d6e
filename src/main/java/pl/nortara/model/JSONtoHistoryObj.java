/*
 * Converts a DataJSON history payload into History objects, one per element of its data_object
 * array. adaptJSONHistory is the entry point and always returns a list. adaptHistory does the
 * mapping and picks the record class from the device model: ROG21 and MEM21 variants become energy
 * histories, and every other model becomes a SensorHistory.
 */
package pl.nortara.model;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.managers.history.json.DataJSON;
import pl.nortara.managers.history.json.DataObjectJSON;
import pl.nortara.managers.history.json.LineChartObjectJSON;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.history.History;
import pl.nortara.model.history.energy.MEM21History;
import pl.nortara.model.history.energy.ROG21History;
import pl.nortara.model.history.sensor.SensorHistory;

import unnamed.JsonMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonArray;

public class JSONtoHistoryObj {


    /**
     * Returns null when data_object is not a JsonArray. The public caller turns that into an empty
     * list.
     */
    private static List<History> adaptHistory(DataJSON json){
        JsonArray stateList = null;
        try {
            stateList = (JsonArray)json.getData_object();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Casting a null data_object succeeds and gives null, so this test handles that case apart
        // from the catch above.
        if(stateList == null)
            return null;

        List<History> history = new ArrayList<>();
        for(JsonElement s : stateList){
            // Only these four models take the DataObjectJSON path. The inner switch covers all
            // four, so each element adds exactly one record.
            if(json.getDevice_model() == DeviceModel.ROG21 || json.getDevice_model() == DeviceModel.MEM21 || json.getDevice_model() == DeviceModel.ROG_21_Z_E || json.getDevice_model() == DeviceModel.MEM21_Z_E) {
                DataObjectJSON stateItems = new JsonMapper().fromJson(s, DataObjectJSON.class);
                switch (json.getDevice_model()) {
                    case ROG21:
                    case ROG_21_Z_E:
                        ROG21History rog21History = new ROG21History(json, stateItems);
                        history.add(rog21History);
                        break;
                    case MEM21:
                    case MEM21_Z_E:
                        MEM21History mem21History = new MEM21History(json, stateItems);
                        history.add(mem21History);
                        break;
                }
            }else {
                // Every other model, including a null device_model, is read as a line chart.
                LineChartObjectJSON lineChartObjectJSON = new JsonMapper().fromJson(s, LineChartObjectJSON.class);
                SensorHistory sensorHistory = new SensorHistory(json,lineChartObjectJSON);
                history.add(sensorHistory);
            }
        }
        return history;
    }

    /**
     * Returns a raw List of History. A null json, or null from adaptHistory, gives an empty list,
     * but mapper exceptions inside the loop are not caught.
     */
    public static List adaptJSONHistory(DataJSON json){
        List<History> historyObject = new ArrayList<>();

        if(json != null){
            List<History> newHistoryObject = adaptHistory(json);
            if(newHistoryObject != null)
                historyObject.addAll(newHistoryObject);
        }

        return historyObject;
    }
}
