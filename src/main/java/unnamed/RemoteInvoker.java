/*
 * Binder interface with a single call, invoke, which sends a Bundle and an optional callback
 * binder under a fixed interface descriptor and gets a Bundle back. InvokerStub.asInterface
 * returns the local object when the binder is in this process, and otherwise wraps it in
 * InvokerProxy, which marshals the call as transaction code 1. When transact returns false and a
 * default implementation is set, the proxy calls that instead.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteInvoker extends IInterface {
    Bundle invoke(Bundle bundle, Callback callback) throws RemoteException;

    /**
     * The caller's binder interface that invoke passes on as a strong binder (null for none).
     */
    public interface Callback extends IInterface {
    }

    public static abstract class InvokerStub extends Binder implements RemoteInvoker {
        public static RemoteInvoker getDefaultImpl() {
            return InvokerProxy.sDefaultImpl;
        }

        public static RemoteInvoker asInterface(IBinder ibinder) {
            if (ibinder == null)
                return null;

            // queryLocalInterface is non-null only for a same-process binder registered with this
            // descriptor, and such calls skip marshalling.
            IInterface iin = ibinder.queryLocalInterface("com.vivo.vms.IPCInvoke");
            if (iin != null && (iin instanceof RemoteInvoker)) {
                 return ((RemoteInvoker)iin);
            }

            return new InvokerProxy(ibinder);
        }

        public static class InvokerProxy implements RemoteInvoker {
            public static RemoteInvoker sDefaultImpl;

            public IBinder remote;

            public InvokerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Bundle invoke(Bundle bundle, Callback callback) throws RemoteException {
                Parcel parcelIn = Parcel.obtain();
                Parcel parcelOut = Parcel.obtain();
                try {
                    parcelIn.writeInterfaceToken("com.vivo.vms.IPCInvoke");
                    // A 1 or 0 flag before the bundle lets the receiver tell a present bundle from
                    // null. The reply is read with the same convention.
                    if (bundle != null) {
                        parcelIn.writeInt(1);
                        bundle.writeToParcel(parcelIn, 0);
                    } else {
                        parcelIn.writeInt(0);
                    }
                    parcelIn.writeStrongBinder(callback != null? callback.asBinder(): null);

                    // The fallback applies only when transact reports false. The reply parcel is
                    // then left unread.
                    if (!remote.transact(1, parcelIn, parcelOut, 0) && getDefaultImpl() != null) {
                        return getDefaultImpl().invoke(bundle, callback);
                    }
                    // Rethrows any exception the remote side wrote into the reply before the
                    // result is read.
                    parcelOut.readException();
                    bundle = parcelOut.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcelOut) : null;
                    return bundle;
                } finally {
                    // Both parcels came from Parcel.obtain and return to the pool on every path,
                    // including the early return.
                    parcelOut.recycle();
                    parcelIn.recycle();
                }
            }
        }
    }

}
