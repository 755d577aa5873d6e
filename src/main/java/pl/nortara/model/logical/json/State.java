package pl.nortara.model.logical.json;

import java.io.Serializable;

/**
 * Run state of a result scene: running flag and element count.
 */
public class State implements Serializable {

    private boolean running;
    private int elements;

    public boolean getRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public int getElements() {
        return elements;
    }

    public void setElements(int elements) {
        this.elements = elements;
    }
}
