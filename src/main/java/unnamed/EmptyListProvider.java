package unnamed;

import java.util.List;

/**
 * Stateless; every call returns ListFactory.emptyList(). Share INSTANCE.
 */
public final class EmptyListProvider implements ValueProvider {
   public static final EmptyListProvider INSTANCE = new EmptyListProvider();

   @Override
   public final Object getValue() {
      // Reading the field makes sure CollectionDefaults is initialised
      List defaults = CollectionDefaults.DEFAULT_LIST;
      return ListFactory.emptyList();
   }
}
