package pl.nortara.model.device.receiver;

import java.util.ArrayList;
import java.util.List;

import pl.nortara.command.response.OnSuccessResponseListener;
import pl.nortara.managers.device.jsonpojo.DeviceJSON;
import pl.nortara.managers.device.jsonpojo.StateReceiverJSON;
import pl.nortara.model.FuncType;
import pl.nortara.model.device.DeviceModel;

/**
 * LED controller (SLR-21/SLN-21 dimmer, SLR-22/SLN-22 colour). The value is the brightness in
 * percent. For the colour models the mode is 1 for a colour, whose RGB is the mode value and whose
 * white level is the alpha value, and 2 for a program or timer number. Colour and white travel
 * packed as RRGGBBWW. Favourites come from fav_ex.
 */
public class SLRReceiver extends Receiver {

    private long modeVal;
    private int alphaValue;
    private boolean state;
    private String stringValue;
    private boolean stateScene;
    private int selectedFavourite = -1;
    private int functionButton;
    private boolean favouriteModes;
    private List<Integer> valueFav = new ArrayList<>();
    private List<Integer> modeFav = new ArrayList<>();
    private List<Integer> modeValFav = new ArrayList<>();
    private List<String> modeValFavString = new ArrayList<>();

    public SLRReceiver(DeviceJSON json, StateReceiverJSON state, DeviceModel model) {
        super(FuncType.RECEIVER, json, state, model, model);
        this.state = power == 1;
        String mv = state.getModeValueString();
        if (mv != null && !mv.isEmpty()) {
            try {
                if (getSLR22mode() == 1) {
                    long packed = Long.parseLong(mv, 16);
                    modeVal = mv.length() > 6 ? packed >> 8 : packed;
                    alphaValue = mv.length() > 6 ? (int) (packed & 0xFF) : 0;
                } else {
                    modeVal = Long.parseLong(mv);
                }
            } catch (NumberFormatException e) {
                modeVal = 0;
            }
        }
        favouriteModes = state.getFav_exBol();
        if (favouriteModes) {
            valueFav = state.getValueFavList();
            modeFav = state.getModeFavList();
            modeValFav = state.getModeValFavList();
            modeValFavString = state.getModeValFavStringList();
        }
    }

    /**
     * A colour holder for the colour picker outside the device list: channel -1, value RRGGBBWW.
     */
    public SLRReceiver(String stringValue) {
        super("", FuncType.RECEIVER, DeviceModel.SLR22);
        channel = -1;
        this.stringValue = stringValue;
    }

    public static String getStringFromHexValue(long value) {
        return String.format("%08X", value);
    }

    /**
     * The RGB part of a packed RRGGBBWW value.
     */
    public static String getHexValue(long value) {
        return getStringFromHexValue(value).substring(0, 6);
    }

    public String getHexValue() {
        return String.format("%06X", modeVal & 0xFFFFFF);
    }

    /**
     * Colour and white level packed as RRGGBBWW.
     */
    public long getColorHexValue() {
        if (stringValue != null) {
            return Long.parseLong(stringValue, 16);
        }
        return ((modeVal & 0xFFFFFF) << 8) | (alphaValue & 0xFF);
    }

    public int getSLR22mode() {
        return mode == null ? 0 : mode;
    }

    public void setSLR22mode(int mode) {
        this.mode = mode;
    }

    public long getMode_val() {
        return modeVal;
    }

    public void setMode_val(long modeVal) {
        this.modeVal = modeVal;
    }

    public int getAlphaValue() {
        return alphaValue;
    }

    public void setAlphaValue(int alphaValue) {
        this.alphaValue = alphaValue;
    }

    public int getState() {
        return state ? 1 : 0;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    /**
     * Set when a colour was picked for a scene and not yet taken over.
     */
    public boolean getStateScene() {
        return stateScene;
    }

    public void setStateScene(boolean stateScene) {
        this.stateScene = stateScene;
    }

    public int getSelectedFavourite() {
        return selectedFavourite;
    }

    public void setSelectedFavourite(int selectedFavourite) {
        this.selectedFavourite = selectedFavourite;
    }

    /**
     * Work type chosen for a transmitter binding (1 switch, 3 time, 4 impulse, 5 twilight).
     */
    public int getFunctionButton() {
        return functionButton;
    }

    public void setFunctionButton(int functionButton) {
        this.functionButton = functionButton;
    }

    /**
     * True when the favourites carry modes (fav_ex).
     */
    public boolean getFavouriteModes() {
        return favouriteModes;
    }

    public int getValueFav(int i) {
        return i < valueFav.size() ? valueFav.get(i) : 0;
    }

    public int getModeFav(int i) {
        return i < modeFav.size() ? modeFav.get(i) : 0;
    }

    public int getMode_valFav(int i) {
        return i < modeValFav.size() ? modeValFav.get(i) : 0;
    }

    public String getMode_valFavString(int i) {
        return i < modeValFavString.size() && modeValFavString.get(i) != null ? modeValFavString.get(i) : "0";
    }

    public long getColorHexValueFav(int i) {
        try {
            return Long.parseLong(getMode_valFavString(i), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Updates the local colour state; sends it too when send is true.
     */
    public void changeStateSLR(int state, Integer value, int mode, long modeVal, boolean send) {
        this.mode = mode;
        this.state = state == 1;
        if (value != null) {
            this.value = value;
        }
        if (mode == 1) {
            this.modeVal = modeVal >> 8;
            this.alphaValue = (int) (modeVal & 0xFF);
        } else {
            this.modeVal = modeVal;
        }
        if (send) {
            changeState(state, value, mode, modeVal, null);
        }
    }

    /**
     * Sent after a short pause (see stopTimer); the colour models send their mode along.
     */
    @Override
    public void setValue(final int value, final OnSuccessResponseListener listener) {
        this.value = value;
        sendLater(new Runnable() {
            @Override
            public void run() {
                if (type == DeviceModel.SLR22 || type == DeviceModel.SLN22) {
                    changeState(1, value, getSLR22mode(), getSLR22mode() == 1 ? getColorHexValue() : modeVal, listener);
                } else {
                    changeState(1, value, listener);
                }
            }
        });
    }
}
