package pl.nortara.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Base of every object the controller holds: devices, scenes, timers and logic functions. The id
 * is the controller's id and the name its alias.
 */
public abstract class EfObject implements Serializable {

    protected int id;
    @SerializedName(value = "alias", alternate = {"name", "login"})
    protected String name;
    protected FuncType funcType;

    public EfObject(int id, String name, FuncType funcType) {
        this.id = id;
        this.name = name;
        this.funcType = funcType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FuncType getFuncType() {
        return funcType;
    }

    /**
     * Two objects are the same when their id and function type are.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof EfObject && ((EfObject) o).id == id && ((EfObject) o).funcType == funcType;
    }

    @Override
    public int hashCode() {
        return 31 * id + (funcType == null ? 0 : funcType.hashCode());
    }

    /**
     * Icon name for DrawableResolver.loadIconByName, or null for none.
     */
    public abstract String getImage();
}
