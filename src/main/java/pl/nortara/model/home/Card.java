package pl.nortara.model.home;

import com.google.gson.annotations.SerializedName;

import pl.nortara.model.EfObject;
import pl.nortara.model.FuncType;

/**
 * A house category (desktop card) grouping devices, scenes and logic functions. Read straight from
 * the controller's JSON: {id, alias, order, icon, home, bookmark}.
 */
public class Card extends EfObject {

    private int order;
    @SerializedName(value = "icon", alternate = {"icon_id"})
    private int icon;
    @SerializedName(value = "home", alternate = {"main"})
    private boolean main;
    private boolean bookmark;

    public Card() {
        super(0, null, FuncType.CARD);
    }

    public int getOrder() {
        return order;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isMainCard() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
    }

    public boolean isBookmarkCard() {
        return bookmark;
    }

    @Override
    public String getImage() {
        return "house_" + icon;
    }

    /** The desktop compares its card lists by this text to tell whether its pages must be rebuilt. */
    @Override
    public String toString() {
        return id + " " + name + " " + order + " " + icon + " " + main + " " + bookmark;
    }
}
