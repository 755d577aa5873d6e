/*
 * Abstract Serializable ModelBase, built from a ModelSource's values or by the superclass copy
 * constructor.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableBase2 extends ModelBase implements Serializable {

    public SerializableBase2(ModelSource data) {
        super(data.getValues());
    }

    public SerializableBase2(SerializableBase2 copy) {
        super(copy);
    }

}
