package unnamed;

import java.util.List;

/**
 * Stateless; every call returns MapFactory.emptyMap(). Share INSTANCE.
 */
public final class EmptyMapProvider implements ValueProvider {
   public static final EmptyMapProvider INSTANCE = new EmptyMapProvider();

   @Override
   public final Object getValue() {
      // Reading the field makes sure CollectionDefaults is initialised
      List defaults = CollectionDefaults.DEFAULT_LIST;
      return MapFactory.emptyMap();
   }
}
