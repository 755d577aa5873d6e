/*
 * Turns an Intent into a j23 by delegating to s13.a.
 */
package unnamed;

import android.content.Intent;

public abstract class IntentParser
{
  public static final j23 parseIntent(Intent intent)
  {
    return s13.a(intent);
  }
}
