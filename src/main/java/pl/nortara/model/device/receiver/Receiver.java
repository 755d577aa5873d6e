package pl.nortara.model.device.receiver;

import android.os.Handler;
import android.os.Looper;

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
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.Device;
import pl.nortara.model.device.DeviceModel;
import pl.nortara.model.notifications.DeviceNotification;

/**
 * One output channel of a receiver. State comes from one entry of the DeviceJSON state array and
 * is kept up to date by device notifications; control goes out as CONTROL_DEVICE requests
 * {id, channel, state, value, ...}: state 0 switches off, 1 switches on or sets value (level,
 * position or temperature); models add their own states and keys.
 */
public class Receiver extends Device {

    public enum Direction {
        DOWN, UP, STOP
    }

    protected int channel;
    protected int icon;
    protected int power;
    protected Integer value;
    protected Integer mode;
    protected String lastDir;
    protected List<Integer> favoriteValues = new ArrayList<>();
    private transient Handler handler;
    private transient Runnable pending;

    public Receiver(FuncType funcType, DeviceJSON json, StateReceiverJSON state, DeviceModel model) {
        this(funcType, json, state, model, model);
    }

    public Receiver(FuncType funcType, DeviceJSON json, StateReceiverJSON state, DeviceModel logicalType, DeviceModel physicalType) {
        super(funcType, json, state.getAlias(), logicalType, physicalType);
        channel = state.getChannel();
        icon = state.getIcon();
        power = state.getPower();
        value = state.getValue();
        mode = state.getMode();
        lastDir = state.getLastDir();
        favoriteValues = state.getFavoriteSettings() == null ? new ArrayList<Integer>() : state.getFavoriteSettings();
        isTimeout = state.isTimeout() || json.isTimeout();
    }

    /**
     * A receiver not read from the controller.
     */
    protected Receiver(String name, FuncType funcType, DeviceModel model) {
        super(name, funcType, model);
    }

    /**
     * For receivers whose state entry is not a StateReceiverJSON.
     */
    protected Receiver(FuncType funcType, DeviceJSON json, String alias, int channel, int icon, DeviceModel logicalType, DeviceModel physicalType) {
        super(funcType, json, alias, logicalType, physicalType);
        this.channel = channel;
        this.icon = icon;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getIcon() {
        return icon;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    @Override
    public void setPower(boolean power) {
        this.power = power ? 1 : 0;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<Integer> getFavoriteValues() {
        return favoriteValues;
    }

    public Direction getDirection() {
        if ("up".equals(lastDir)) {
            return Direction.UP;
        }
        if ("down".equals(lastDir)) {
            return Direction.DOWN;
        }
        return Direction.STOP;
    }

    @Override
    public String getImage() {
        return icon + "_" + (power > 0 ? 1 : 0);
    }

    /**
     * Applies a device push when both id and channel match. Keys the push lacks keep their value.
     */
    public void onNotificationReceived(DeviceNotification notification) {
        if (!matches(notification)) {
            return;
        }
        isTimeout = notification.isTimeout();
        if (notification.getState() >= 0) {
            power = notification.getState();
        }
        if (notification.getValue() >= 0) {
            value = notification.getValue();
        }
        if (notification.getMode() >= 0) {
            mode = notification.getMode();
        }
    }

    protected boolean matches(DeviceNotification notification) {
        return notification.getDeviceId() == id && notification.getChannel() == channel;
    }

    public void enable(OnSuccessResponseListener listener) {
        changeState(1, value, listener);
    }

    public void disable(OnSuccessResponseListener listener) {
        changeState(0, value, listener);
    }

    /**
     * Sends the value with state 1.
     */
    public void setValue(int value, OnSuccessResponseListener listener) {
        changeState(1, value, listener);
    }

    public void changeState(Integer state, Integer value, Integer mode, long modeVal) {
        changeState(state, value, mode, modeVal, null);
    }

    /**
     * State, value and a mode with its mode value (SLR colour or program).
     */
    public void changeState(Integer state, Integer value, Integer mode, long modeVal, OnSuccessResponseListener listener) {
        Map<String, Object> additional = new HashMap<>();
        additional.put("mode", mode);
        additional.put("mode_val", modeVal);
        if (mode != null) {
            this.mode = mode;
        }
        changeStateAdditional(state, value, additional, listener);
    }

    public void changeState(int state, Integer value) {
        changeState(state, value, null);
    }

    public void changeState(int state, Integer value, OnSuccessResponseListener listener) {
        changeStateAdditional(state, value, null, listener);
    }

    /**
     * Sends CONTROL_DEVICE with the state and value plus any extra keys. On success power and value
     * are stored locally (state 0 switches off, any other state on).
     */
    public void changeStateAdditional(final int state, final Integer value, Map<String, Object> additional, final OnSuccessResponseListener listener) {
        Map<String, Object> params = new HashMap<>();
        if (additional != null) {
            params.putAll(additional);
        }
        params.put("id", id);
        params.put("channel", channel);
        params.put("state", state);
        params.put("value", value);
        send(params, new OnSuccessResponseListener() {
            @Override
            public void onSuccess() {
                if (state == 0 || state == 1) {
                    power = state;
                }
                if (value != null) {
                    Receiver.this.value = value;
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(Error error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    /**
     * Runs the action after a short pause, dropping one still waiting (slider drags send only the
     * last value).
     */
    protected void sendLater(Runnable action) {
        stopTimer();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        pending = action;
        handler.postDelayed(action, 300);
    }

    /**
     * Drops a send still waiting in sendLater.
     */
    public void stopTimer() {
        if (handler != null && pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = null;
    }

    /**
     * Sends a CONTROL_DEVICE request with the given data; listener may be null.
     */
    protected void send(Map<String, Object> params, final OnSuccessResponseListener listener) {
        Request request = new Request(Command.CONTROL_DEVICE, params, new Request.RequestCompleteListener() {
            @Override
            public void onRequestSuccess(Status status, String body) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onRequestError(Error error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
        RequestCenter.getInstance().send(request);
    }
}
