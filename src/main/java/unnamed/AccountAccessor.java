/*
 * Binder interface with one remote call that returns an Account. Stub.asInterface maps an IBinder
 * to it: null stays null, and a binder with no local implementation of this interface is wrapped
 * in an AccountAccessorProxy.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
   Account getAccount() throws RemoteException;

   public abstract static class Stub extends InterfaceStub implements AccountAccessor {
      protected Stub() {
         super(null);
      }

      public static AccountAccessor asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            // Returns a non-null value only when the implementation is in this process, so the
            // call then needs no proxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            return (AccountAccessor)(localInterface instanceof AccountAccessor ? (AccountAccessor)localInterface : new AccountAccessorProxy(binder));
         }
      }
   }
}
