package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import pl.nortara.model.device.receiver.RpwRbwReceiver.ButtonEnum;

/**
 * The work programs a heating receiver can be switched to. RGT-21 has no separate party program
 * (it reports party as holiday).
 */
public final class ProgramCatalog {

    public static ArrayList<ButtonEnum> getRgtPrograms() {
        return new ArrayList<>(Arrays.asList(ButtonEnum.Auto, ButtonEnum.FullManual, ButtonEnum.HalfManual,
                ButtonEnum.Holiday, ButtonEnum.Anti_frost));
    }

    public static ArrayList<ButtonEnum> getRbwPrograms() {
        return new ArrayList<>(Arrays.asList(ButtonEnum.Auto, ButtonEnum.FullManual, ButtonEnum.HalfManual,
                ButtonEnum.Holiday, ButtonEnum.Party, ButtonEnum.Anti_frost));
    }
}
