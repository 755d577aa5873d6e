/*
 * Holds one zone's settings and works out which button mode a tap should move to next. The active
 * and output flags combine into isHeating when both are set, and into isEnabled when output is set
 * without active. A separate heating flag is set only from outside.
 */
package pl.nortara.managers.device.jsonpojo;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ZoneJSON implements Serializable {

    private boolean active;
    private String alias;
    private int channel;
    private int icon;
    private Integer mode;
    private boolean output;

    private boolean isHeating = false;
    public String getAlias() {
        return alias;
    }

    public ButtonEnum getButtonMode() {
        // A null mode gives null here, while getNext treats null as NONE. An unrecognised code
        // gives NONE.
        return mode == null ? null : ButtonEnum.findModel(mode);
    }

    public int getChannel() {
        return channel;
    }

    public int getIcon() {
        return icon;
    }

    public ButtonEnum getNext() {
        // The cycle runs NONE or DISABLE to MANUAL_OFF, then MANUAL_ON, then AUTO, then back to
        // MANUAL_OFF. AUTO goes to DISABLE instead when the zone is inactive or its channel is
        // above 8. MANUAL_ON goes to DISABLE instead when the zone is inactive on channel 8 or
        // below. For example, mode 1 with active false gives DISABLE on channel 3 but AUTO on
        // channel 9.
        switch (mode == null ? ButtonEnum.NONE : ButtonEnum.findModel(mode)) {
            case AUTO:
                return !isActive() || getChannel() > 8 ? ButtonEnum.DISABLE : ButtonEnum.MANUAL_OFF;
            case DISABLE:
                return ButtonEnum.MANUAL_OFF;
            case MANUAL_OFF:
                return ButtonEnum.MANUAL_ON;
            case MANUAL_ON:
                return !isActive() && getChannel() <= 8 ? ButtonEnum.DISABLE : ButtonEnum.AUTO;
            case NONE:
                return ButtonEnum.MANUAL_OFF;
            default:
                // All five constants have a case, so this branch runs only if the enum gains a
                // constant without a case here.
                throw new IncompatibleClassChangeError();
        }
    }

    public boolean isActive() {
        return active;
    }

    // Returns the flag set through setHeating, not the state of this zone's own output
    public boolean isAnyChannelHeating() {
        return isHeating;
    }

    public boolean isEnabled() {
        return !active && output;
    }

    public boolean isHeating() {
        return active && output;
    }

    public boolean isOutput() {
        return output;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setHeating(boolean isHeating) {
        this.isHeating = isHeating;
    }

    public enum ButtonEnum {

        NONE(-1),
        MANUAL_OFF(0),
        MANUAL_ON(1),
        AUTO(2),
        DISABLE(3);
        int count;

        ButtonEnum(int v) {
            this.count = v;
        }

        public static ButtonEnum findModel(Integer mode) {
            for (ButtonEnum v : values()) {
                // mode is unboxed for this comparison, so it must not be null; both callers in
                // ZoneJSON check for null before calling.
                if (v.getValue() == mode) {
                    return v;
                }
            }
            // Any code outside -1 to 3 falls back to NONE.
            return NONE;
        }

        public int getValue() {
            return count;
        }
    }
}
