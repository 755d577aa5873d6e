package pl.nortara.model.logical.json;

import java.io.Serializable;

/**
 * The scene a logic function runs: {id, alias, func_type, type, running, elements}; the State is
 * filled from running and elements after reading.
 */
public class SceneObject implements Serializable {

    private int id;
    private String alias;
    private int func_type;
    private int type;
    private boolean running;
    private int elements;
    private State state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setFuncType(int funcType) {
        this.func_type = funcType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getRunning() {
        return running;
    }

    public int getElements() {
        return elements;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        running = state.getRunning();
        elements = state.getElements();
    }
}
