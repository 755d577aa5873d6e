/*
 * Contract for a registry that lists entries and builds an instance from a Context, which may fail
 * reflectively.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract interface PluginRegistry
{
  public abstract List getEntries();
  
  public abstract Object createInstance(Context context)
    throws NoSuchMethodException, InvocationTargetException;
}
