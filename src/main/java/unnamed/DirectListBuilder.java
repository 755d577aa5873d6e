/*
 * Builder over a j46 message created by j46.U(). Each mutator calls l() before changing the r
 * field and returns the builder for chaining, while the getters read r directly. Items are
 * converted from p46 to r46 through q() before they are stored.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class DirectListBuilder extends
        ProtoBuilderBase
        implements gg6 {
  public DirectListBuilder(byte[] buf) {
    super(j46.U());
  }


  public final DirectListBuilder addItem(p46 value) {
    l();
    ((j46) r)
            .P((r46) value.q());
    return this;
  }

  public final DirectListBuilder addAllItems(
          Iterable values) {
    l();
    ((j46) r)
            .Q(values);
    return this;
  }

  public final DirectListBuilder clearItems() {
    l();
    ((j46) r)
            .R();
    return this;
  }

  public final String getAlias() {
    return ((j46) r).J();
  }

  public final DirectListBuilder setAlias(String value) {
    l();
    ((j46) r)
            .S(value);
    return this;
  }

  public final DirectListBuilder setGroup(String value) {
    l();
    ((j46) r)
            .T(value);
    return this;
  }

  /**
   * The list comes back wrapped as unmodifiable, so changes have to go through addItem, setItem,
   * addAllItems or clearItems.
   */
  public final List
  getItemsList() {
    return Collections.unmodifiableList(((
            j46) r).F());
  }

  public final int getItemsCount() {
    return ((j46) r).G();
  }

  public final r46 getItem(int index) {
    return ((j46) r).H(index);
  }

  public final DirectListBuilder setItem(int index, p46 value) {
    l();
    ((j46) r).O(index,
            (r46) value.q());
    return this;
  }
}
