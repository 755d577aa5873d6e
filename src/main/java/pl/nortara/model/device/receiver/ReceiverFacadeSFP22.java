/*
 * Holds the state of one facade blind channel and sends its commands. The constructor copies
 * shutter position, slat readings and the wind flags from the state entry, then pads the favourite
 * list. Matching device pushes refresh the same fields after Receiver has updated power, value and
 * mode. Movement and favourite recall go through the inherited changeState, whose success callback
 * runs before the local updates here. Calibration bypasses changeState and sends its own request.
 */
package pl.nortara.model.device.receiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.nortara.RequestCenter;
import pl.nortara.command.Command;
import pl.nortara.command.Error;
import pl.nortara.command.Request;
import pl.nortara.command.Status;
import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.jsonpojo.FavouriteObj;
import pl.nortara.model.notifications.DeviceNotification;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

/**
 * Facade blind controller SFP-22: shutter position in percent plus slat angle (0..slat maximum).
 * Up, down and stop send states 2, 3 and 4; a stored favourite is recalled with state 5 and its
 * index as value.
 */
public class ReceiverFacadeSFP22 extends Receiver {

    private int shutterPosition;
    private int slatPosition;
    /**
     * Top of the slat range. getAngleString scales slatPosition against it and reports 0° when it
     * is zero or below.
     */
    private int slatMaximum;
    private int shutterType;
    private boolean windSensor;
    private boolean windSensorActivate;
    private boolean windSensorBlock;
    private List<FavouriteObj> favorite;

    public ReceiverFacadeSFP22(DeviceJSON json, StateReceiverJSON state, DeviceModel model) {
        this(json, state, model, model);
    }

    public ReceiverFacadeSFP22(DeviceJSON json, StateReceiverJSON state, DeviceModel logicalType, DeviceModel physicalType) {
        super(FuncType.RECEIVER, json, state, logicalType, physicalType);
        shutterPosition = state.getShutter_position();
        slatPosition = state.getShutter_slat_position();
        slatMaximum = state.getShutter_slat_maximum();
        shutterType = state.getShutter_type();
        // Boolean.TRUE.equals turns a missing (null) flag into false instead of failing on
        // unboxing.
        windSensor = Boolean.TRUE.equals(state.getWind_sensor());
        windSensorActivate = Boolean.TRUE.equals(state.getWind_sensor_activate());
        windSensorBlock = Boolean.TRUE.equals(state.getWind_sensor_block());
        // The copy is padded with (-1, -1) placeholders until it has four entries, so setFavValue
        // can read indexes 0..3 even when the state sent fewer. A longer list is kept whole.
        favorite = state.getFavorite() == null ? new ArrayList<FavouriteObj>() : new ArrayList<>(state.getFavorite());
        while (favorite.size() < 4) {
            favorite.add(new FavouriteObj(-1, -1));
        }
    }

    public List<FavouriteObj> getFavorite() {
        return favorite;
    }

    public int getShutter_position() {
        return shutterPosition;
    }

    public void setShutter_position(int shutterPosition) {
        this.shutterPosition = shutterPosition;
    }

    public int getShutter_slat_position() {
        return slatPosition;
    }

    public void setShutter_slat_position(int slatPosition) {
        this.slatPosition = slatPosition;
    }

    public int getShutter_slat_maximum() {
        return slatMaximum;
    }

    public int getShutter_type() {
        return shutterType;
    }

    public boolean getWind_sensor() {
        return windSensor;
    }

    public boolean getWind_sensor_activate() {
        return windSensorActivate;
    }

    public boolean getWind_sensor_block() {
        return windSensorBlock;
    }

    /**
     * A shutter type of -1 means the slats were never calibrated.
     */
    public boolean isCalibrated() {
        return shutterType != -1;
    }

    public String getShutterPositionString() {
        return " " + shutterPosition + "%";
    }

    /**
     * Slat angle in degrees: type 0 spans 0..65, the other types -65..65 around the middle.
     */
    public String getAngleString() {
        if (slatMaximum <= 0) {
            return " 0°";
        }
        // Example with slatMaximum 100: type 0 at slatPosition 50 gives 65/100*50 = 32.5, shown as
        // " 33°". Another type at 75 gives 130/100*(75-50) = 32.5, and at 0 gives -65. Dividing by
        // 2.0f keeps the half step when the maximum is odd.
        float angle = shutterType == 0 ? 65.0f / slatMaximum * slatPosition
                : 130.0f / slatMaximum * (slatPosition - slatMaximum / 2.0f);
        return " " + Math.round(angle) + "°";
    }

    public void up(OnSuccessResponseListener listener) {
        // lastDir is set before the request and kept even if it fails, so getDirection shows the
        // last command sent.
        lastDir = "up";
        changeState(2, value, listener);
    }

    public void down(OnSuccessResponseListener listener) {
        lastDir = "down";
        changeState(3, value, listener);
    }

    public void stop(OnSuccessResponseListener listener) {
        lastDir = null;
        changeState(4, value, listener);
    }

    public void setFavValue(final int index, final OnSuccessResponseListener listener) {
        // Here the value is the favourite index, not a position. changeStateAdditional first
        // stores the index as value, then calls this callback. The callback replaces value with
        // the favourite's position. Power is left alone because state 5 is neither 0 nor 1.
        changeState(5, index, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                // index must be a valid position in favorite. Padding guarantees 0..3.
                shutterPosition = favorite.get(index).getPosition();
                slatPosition = favorite.get(index).getSlat();
                value = shutterPosition;
                // The listener is called without a null check, unlike in Receiver.send, so callers
                // must pass one.
                listener.onSuccess();
            }

            @Override
            public void onFailure(Error error) {
                listener.onFailure(error);
            }
        });
    }

    /**
     * Starts the slat angle calibration (TIME_CONFIGURATION state 2, as CalibrationSFP numbers its
     * steps).
     */
    public void setCalibration(final OnSuccessResponseListener listener) {
        // This goes out as its own TIME_CONFIGURATION request because send always uses
        // CONTROL_DEVICE. No local field changes here.
        Map<String, Object> data = new HashMap<>();
        data.put("state", 2);
        data.put("id", id);
        data.put("channel", channel);
        RequestCenter.getInstance().send(new Request(Command.TIME_CONFIGURATION, data, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String body) {
                listener.onSuccess();
            }

            @Override
            public void onRequestError(Error error) {
                listener.onFailure(error);
            }
        }));
    }

    @Override
    public void onNotificationReceived(DeviceNotification notification) {
        // super ignores pushes for other channels but cannot stop this override, so the match is
        // tested again.
        super.onNotificationReceived(notification);
        if (!matches(notification)) {
            return;
        }
        // A negative number marks a key the push did not carry, so the stored reading stays.
        if (notification.getShutter_position() >= 0) {
            shutterPosition = notification.getShutter_position();
        }
        if (notification.getShutter_slat_position() >= 0) {
            slatPosition = notification.getShutter_slat_position();
        }
        if (notification.getShutter_slat_maximum() >= 0) {
            slatMaximum = notification.getShutter_slat_maximum();
        }
        if (notification.getShutter_type() >= 0) {
            shutterType = notification.getShutter_type();
        }
        // The wind flags get no such check: every matching push overwrites them.
        windSensor = notification.isWind_sensor();
        windSensorActivate = notification.isWind_sensor_activate();
        windSensorBlock = notification.isWind_sensor_block();
    }
}
