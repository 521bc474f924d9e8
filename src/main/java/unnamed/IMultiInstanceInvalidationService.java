/*
 * Defines a Binder interface for registering and unregistering IMultiInstanceInvalidationCallback
 * objects and for broadcasting invalidated names with an id across processes. Stub is the
 * receiving side: onTransact reads each call from a Parcel and dispatches it by code, 1 to
 * register, 2 to unregister and 3 to broadcast. Proxy is the calling side: it writes the interface
 * token and arguments in the order Stub reads them and sends them with transact. asInterface
 * chooses between the local object and a Proxy. A static default implementation is used when a
 * transaction is not handled.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import androidx.room.IMultiInstanceInvalidationCallback;

public interface IMultiInstanceInvalidationService extends IInterface
{
  void unregisterCallback(IMultiInstanceInvalidationCallback callback, int id) throws RemoteException;

  void broadcastInvalidation(int id, String[] names) throws RemoteException;

  int registerCallback(IMultiInstanceInvalidationCallback callback, String name) throws RemoteException;

  public static abstract class Stub extends Binder implements IMultiInstanceInvalidationService
  {
    public Stub()
    {
      // Registering under the descriptor lets queryLocalInterface return this object to callers in
      // the same process.
      attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    /**
     * Returns null for a null binder, the object itself when it lives in this process, and
     * otherwise a Proxy that marshals each call.
     */
    public static IMultiInstanceInvalidationService asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
      if ((localInterface != null) && ((localInterface instanceof IMultiInstanceInvalidationService)))
        return (IMultiInstanceInvalidationService)localInterface;
      return new Proxy(binder);
    }

    /**
     * Null unless something assigns Proxy.sDefaultImpl; Proxy falls back to it only when transact
     * returns false.
     */
    public static IMultiInstanceInvalidationService getDefaultImpl()
    {
      return Stub.Proxy.sDefaultImpl;
    }

    @Override
    public IBinder asBinder()
    {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // 1598968902 is the interface transaction that asks for the descriptor
      if (code != 1598968902)
        switch (code)
        {
        default:
          return super.onTransact(code, data, reply, flags);
        // Broadcast writes nothing to the reply, matching the Proxy, which sends it one-way with a
        // null reply parcel.
        case 3:
          data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
          broadcastInvalidation(data.readInt(), data.createStringArray());
          return true;
        case 2:
          data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
          // The callback binder is read before the int id, the same order unregisterCallback in
          // Proxy writes them.
          unregisterCallback(IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
          reply.writeNoException();
          return true;
        case 1:
          data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
          int result = registerCallback(IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      // Answers the descriptor query by writing the interface name into the reply.
      reply.writeString("androidx.room.IMultiInstanceInvalidationService");
      return true;
    }

    public static class Proxy implements IMultiInstanceInvalidationService
    {
      /**
       * Static and shared by every Proxy instance.
       */
      public static IMultiInstanceInvalidationService sDefaultImpl;
      public IBinder mRemote;

      public Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }

      @Override
      public IBinder asBinder()
      {
        return this.mRemote;
      }

      @Override
      public void broadcastInvalidation(int id, String[] names)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
          data.writeInt(id);
          data.writeStringArray(names);
          // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting for the remote side
          // and no exception can be read back.
          boolean handled = this.mRemote.transact(3, data, null, 1);
          if ((!handled) && (IMultiInstanceInvalidationService.Stub.getDefaultImpl() != null))
          {
            IMultiInstanceInvalidationService.Stub.getDefaultImpl().broadcastInvalidation(id, names);
            return;
          }
        }
        finally
        {
          data.recycle();
        }
      }

      @Override
      public int registerCallback(IMultiInstanceInvalidationCallback callback, String name)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
          // A null callback is sent as a null binder, which Stub turns back into a null callback
          // through asInterface.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          data.writeString(name);
          boolean handled = this.mRemote.transact(1, data, reply, 0);
          if ((!handled) && (IMultiInstanceInvalidationService.Stub.getDefaultImpl() != null))
            return IMultiInstanceInvalidationService.Stub.getDefaultImpl().registerCallback(callback, name);
          // Rethrows any exception the remote side recorded before the int result is read.
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          // Both parcels go back to the pool in finally, even when transact or readException
          // throws.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void unregisterCallback(IMultiInstanceInvalidationCallback callback, int id)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          data.writeInt(id);
          boolean handled = this.mRemote.transact(2, data, reply, 0);
          if ((!handled) && (IMultiInstanceInvalidationService.Stub.getDefaultImpl() != null))
          {
            IMultiInstanceInvalidationService.Stub.getDefaultImpl().unregisterCallback(callback, id);
            return;
          }
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
