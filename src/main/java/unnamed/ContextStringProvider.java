/*
 * Supplies a string on demand: each get() pulls a Context from the wrapped provider, reads the
 * value from it through ContextValues, and fails in ProviderChecks if that value is null.
 */
package unnamed;

import android.content.Context;

public final class ContextStringProvider implements ValueFactory {

  public final ValueProvider contextProvider;

  public ContextStringProvider(ValueProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextStringProvider create(ValueProvider contextProvider) {
    return new ContextStringProvider(contextProvider);
  }

  public static String getAppId(Context context) {
    return (String) ProviderChecks.checkNotNull(ContextValues.read(context));
  }

  @Override
  public String get() {
    return getAppId((Context) contextProvider.get());
  }
}
