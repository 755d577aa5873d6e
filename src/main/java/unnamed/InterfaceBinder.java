/*
 * Abstract base that is both an Android Binder and an IInterface, with no members of its own.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class InterfaceBinder extends Binder implements IInterface {
}
