/*
 * Declares read-only getters on top of kz1 for layout numbers, a ready flag, names and a scale.
 */
package unnamed;

public interface MessageOrBuilder2 extends kz1 {

  int getWidth();

  int getOffset();

  int getLimit();

  boolean isReady();

  String[] getNames();

  float getScale();

  int getSize();
}
