package pl.nortara.model.logical.json;

import java.io.Serializable;
import java.util.List;

/**
 * A block of a logic function's conditions: its contents and the operator ("and", "or", "end")
 * joining it to the next block.
 */
public class Condition implements Serializable {

    private List<Content> contents;
    private String blockLogicOperator;

    public List<Content> getContents() {
        return contents;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public String getBlockLogicOperator() {
        return blockLogicOperator;
    }

    public void setBlockLogicOperator(String blockLogicOperator) {
        this.blockLogicOperator = blockLogicOperator;
    }
}
