/*
 * Holds one favourite setting, made of a mode, a value and a colour, and derives hex colour forms
 * from modeValue with Android's Color channel helpers. getColorHexValue packs red, green, blue and
 * modeBrightness into one number. getHexValue and getModeHexValue both give six-digit RGB strings
 * and differ only in how black and short results are handled. The setters let the colour and
 * brightness change after deserialization, before these conversions run.
 */
package pl.nortara.managers.device.jsonpojo;

import android.graphics.Color;

import java.io.Serializable;

import unnamed.SerializedName;
import com.google.gson.JsonElement;

public class FavouriteModes implements Serializable {
    @SerializedName("mode")
    private int mode;
    @SerializedName("value")
    private int value = -1;
    @SerializedName("mode_val")
    private JsonElement mode_val;
    private long modeValue;
    private Integer modeBrightness = 0;

    private long convertHexColorToInt(String hexColor) {
        long rgbValueToColor = Long.parseLong(hexColor, 16);
        return rgbValueToColor;
    }

    private String convertRGBtoHex(int red, int green, int blue, int brightness) {
        return Integer.toHexString(((red & 0xFF) << 24) | ((green & 0xFF) << 16) | ((blue & 0xFF) << 8) | ((brightness & 0xFF)));
    }

    public long getColorHexValue() {
        // modeBrightness is unboxed here on every call, so it must be non-null even when mode is
        // 2. Example: modeValue 0xFF8000 with brightness 50 packs to ff800032, which parses back
        // to 4286578738.
        String getHexValue = convertRGBtoHex(Color.red((int) modeValue), Color.green((int) modeValue), Color.blue((int) modeValue), modeBrightness);
        if (mode == 2) {
            return modeValue;
        } else {
            return convertHexColorToInt(getHexValue);
        }
    }

    public String getHexValue() {
        // Example: red 0, green 0x12 and blue 0x34 give 1234, which is padded below to 001234. A
        // lone blue of 0x0A gives a, which ends up as 000000.
        String hexValue = Integer.toHexString(((Color.red((int) modeValue) & 0xff) << 16) | ((Color.green((int) modeValue) & 0xff) << 8) | ((Color.blue((int) modeValue) & 0xff)));

        if (hexValue.equals("0")) hexValue = "000000";
        if (hexValue.length() == 4) hexValue = "00" + hexValue;
        if (hexValue.length() == 2) hexValue = "0000" + hexValue;
        if (hexValue.length() == 5) hexValue = "0" + hexValue;
        // Only lengths 2, 4, 5 and 6 survive padding. Any other length yields 000000.
        if (hexValue.length() != 6) hexValue = "000000";

        return hexValue;
    }

    public int getMode() {
        return mode;
    }

    public Integer getModeBrightness() {
        return modeBrightness;
    }

    public String getModeHexValue() {
        String hexValue = Integer.toHexString(((Color.red((int) modeValue) & 0xff) << 16) | ((Color.green((int) modeValue) & 0xff) << 8) | ((Color.blue((int) modeValue) & 0xff)));

        // Here black maps to FFFFFF. There is also no final length check, so a one- or three-digit
        // result is returned unpadded.
        if (hexValue.equals("0")) hexValue = "FFFFFF";
        if (hexValue.length() == 4) hexValue = "00" + hexValue;
        if (hexValue.length() == 2) hexValue = "0000" + hexValue;
        if (hexValue.length() == 5) hexValue = "0" + hexValue;

        return hexValue;
    }

    public long getModeValue() {
        return modeValue;
    }

    public JsonElement getMode_val() {
        return mode_val;
    }

    public int getValue() {
        return value;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModeBrightness(Integer modeBrightness) {
        this.modeBrightness = modeBrightness;
    }

    public void setModeValue(int modeValue) {
        this.modeValue = modeValue;
    }

    public void setMode_val(JsonElement mode_val) {
        this.mode_val = mode_val;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
