/*
 * Attaches a suppressed exception through Throwable.addSuppressed, found by reflection once when
 * the nested holder class is first loaded; when no such method is found the call does nothing. Any
 * failure, including the null checks, is rethrown unchecked via sneakyThrow.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressStrategy {
  public void addSuppressed(Throwable th, Throwable exception) {
    try {
      Intrinsics.checkNotNullParameter(th, "cause");
      Intrinsics.checkNotNullParameter(exception, "exception");

      Method method = SuppressedReflection.addSuppressedMethod;
      if (method != null) {
        // Reflective invoke wraps an exception thrown by addSuppressed in
        // InvocationTargetException, and that wrapper is what gets rethrown.
        method.invoke(th, new Object[]{exception});
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Strategy getStrategy() {
    return new DefaultStrategy();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the erased T is unchecked, and the return type lets callers write throw so the
    // compiler sees the path end.
    throw (T) thrown;
  }

  public static final class SuppressedReflection {
    public static final SuppressedReflection instance = new SuppressedReflection();

    public static final Method addSuppressedMethod = findAddSuppressed();

    public static final Method getSuppressedMethod = findGetSuppressed();

    private static Method findAddSuppressed() {
      Method[] methods = Throwable.class.getMethods();
      Intrinsics.checkNotNull(methods);
      int length = methods.length;

      for (int i = 0; i < length; i++) {
        Method method = methods[i];
        if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
          Class<?>[] parameterTypes = method.getParameterTypes();
          Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
          // Accepts only an addSuppressed taking exactly one Throwable parameter.
          if (Intrinsics.areEqual(ArrayExtensions.singleOrNull(parameterTypes), Throwable.class)) {
            return method;
          }
        }
      }

      return null;
    }

    private static Method findGetSuppressed() {
      for (Method method : Throwable.class.getMethods()) {
        // Takes the first method named getSuppressed, without checking its parameters.
        if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
          return method;
        }
      }
      return null;
    }
  }
}
