/*
 * Builds read-only lists, choosing the cheapest form for the number of elements.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class Lists {
  public static List singletonOf(final Object element) {
    return Collections.singletonList(element);
  }

  public static List listOf(Object... objects) {
    return switch (objects.length) {
      case 0 -> Collections.emptyList();

      case 1 -> Collections.singletonList(objects[0]);

      // Arrays.asList is backed by the passed array, so if a caller passes an explicit array and
      // later changes it, the changes show through this read-only view.
      default -> Collections.unmodifiableList(Arrays.asList(objects));
    };
  }
}
