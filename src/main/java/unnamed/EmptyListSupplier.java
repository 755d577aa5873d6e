/*
 * Singleton ValueProvider whose getValue always returns the list from ListFactory.emptyList().
 */
package unnamed;

import java.util.List;

public final class EmptyListSupplier implements ValueProvider {
   public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

   @Override
   public final Object getValue() {
      List defaultList = ListDefaults.VALUES;
      return ListFactory.emptyList();
   }
}
