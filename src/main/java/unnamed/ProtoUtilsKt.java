/*
 * Returns a fragment's string form after checking that the receiver is not null.
 */
package unnamed;

public abstract class ProtoUtilsKt {
   public static final String toDisplayString(ReadableFragment readableFragment) {
      ParameterChecks.checkNotNullParameter(readableFragment, "<this>");
      return readableFragment.asString();
   }
}
