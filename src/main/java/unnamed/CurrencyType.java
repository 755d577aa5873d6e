package unnamed;

import pl.pelvovik.extafreenew.ExtaFreeApp;
import pl.pelvovik.extafreenew.R;

/**
 * Currencies of an energy tariff; the position is the code the device stores (0 = none).
 */
public enum CurrencyType {
    BRAK, PLN, USD, EUR, GBP, RUB, CZK;

    public String getLabel() {
        return this == BRAK ? ExtaFreeApp.getAppContext().getString(R.string.none) : name();
    }
}
