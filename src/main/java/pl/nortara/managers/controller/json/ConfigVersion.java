/*
 * Version section holding one string, efc01, which toString shows in quotes.
 */
package pl.nortara.managers.controller.json;

public class ConfigVersion {
    private String efc01;

    public String getEfc01() {
        return efc01;
    }

    @Override
    public String toString() {
        return "ConfigVersion{" +
                "efc01='" + efc01 + '\'' +
                '}';
    }
}
