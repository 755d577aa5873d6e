/*
 * Passes a list to hj, and each call to a() returns a new gh3 built over that stored list.
 */
package unnamed;

import java.util.List;

public class ListDataSource extends hj {

    public ListDataSource(List list) {
        super(list);
    }

    @Override
    public ak a() {
        return new gh3(this.a);
    }
}
