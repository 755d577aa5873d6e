/*
 * Mutable box for one int; value can be read or replaced directly.
 */
package unnamed;

public class IntHolder2 {
  public int value;

  public IntHolder2(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
