/*
 * EfObjectWrapper that also carries a public int index; the one-argument constructor leaves the
 * index at 0.
 */
package unnamed;

import pl.nortara.model.EfObject;

public class IndexedEfObject extends EfObjectWrapper {
    public int index;

    public int getIndex() {
        return index;
    }

    public IndexedEfObject(EfObject efObject){
        super(efObject);
    }

    public IndexedEfObject(EfObject efObject, int index){
        super(efObject);
        this.index = index;
    }
}
