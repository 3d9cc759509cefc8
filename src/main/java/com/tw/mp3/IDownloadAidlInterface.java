/*
 * Defines the Binder interface that controls music downloads across processes: queueing, pausing
 * and cancelling entries, asking whether one entry is downloading, and registering download
 * listeners. RemoteProxy turns each call into a Parcel holding the interface token and the
 * arguments, then sends it with transact. Stub.onTransact checks the token, reads the arguments
 * back in the same order, and calls the matching method on itself cast to
 * XiaZaiService.DownloadBinder. Proxy and Stub must agree on both the transaction codes and the
 * field order.
 */
package com.tw.mp3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.fuwu.XiaZaiService;

import java.util.List;

//下载
public interface IDownloadAidlInterface extends IInterface {
    /**
     * Implementation that does nothing: every void call returns at once, isDownloading reports
     * false, and asBinder returns null, so there is no Binder to send.
     */
    class Default implements IDownloadAidlInterface {
        @Override
        public void pauseDownload(MusicEntity entity) throws RemoteException {
        }

        @Override
        public void cancelDownload(MusicEntity entity) throws RemoteException {
        }

        @Override
        public void downloadAll(List<MusicEntity> list) throws RemoteException {
        }

        @Override
        public void cancelAll() throws RemoteException {
        }

        @Override
        public void download(MusicEntity entity) throws RemoteException {
        }

        @Override
        public boolean isDownloading(MusicEntity entity) throws RemoteException {
            return false;
        }

        @Override
        public void registerListener(IDownloadListener listener) throws RemoteException {
        }

        @Override
        public void unregisterListener(IDownloadListener listener) throws RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    void pauseDownload(MusicEntity entity) throws RemoteException;

    void cancelDownload(MusicEntity entity) throws RemoteException;

    void downloadAll(List<MusicEntity> list) throws RemoteException;

    void cancelAll() throws RemoteException;

    void download(MusicEntity entity) throws RemoteException;

    boolean isDownloading(MusicEntity entity) throws RemoteException;

    void registerListener(IDownloadListener listener) throws RemoteException;

    void unregisterListener(IDownloadListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IDownloadAidlInterface {
        public static final int UNSET = 0;

        /**
         * Written as the interface token by every proxy call and checked by enforceInterface in
         * onTransact, so a Parcel carrying a different token is rejected. The same string answers
         * INTERFACE_TRANSACTION.
         */
        private static final String DESCRIPTOR = "com.tw.mp3.IDownloadAidlInterface";
        /**
         * Codes sent through transact. Each proxy method and its onTransact case must use the same
         * value; renumbering one side alone routes calls to the wrong method.
         */
        private static final int TRANSACTION_addDownloadTask = 1;
        private static final int TRANSACTION_pauseDownload = 2;
        private static final int TRANSACTION_cancelAll = 3;
        private static final int TRANSACTION_downloadAll = 4;
        private static final int TRANSACTION_getDownloadList = 5;
        private static final int TRANSACTION_cancelDownload = 6;
        private static final int TRANSACTION_download = 7;
        private static final int TRANSACTION_isDownloading = 8;
        private static final int TRANSACTION_registerListener = 9;
        private static final int TRANSACTION_unregisterListener = 10;

        /**
         * Client-side proxy around a remote IBinder. Each method marshals its arguments, waits on
         * a two-way transact (flags 0), and rethrows any exception the service reported.
         */
        public static class RemoteProxy implements IDownloadAidlInterface {
            public IBinder remote;

            public RemoteProxy(IBinder obj) {
                this.remote = obj;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void pauseDownload(MusicEntity entity) throws RemoteException {
                // Both Parcels are taken from the shared pool and recycled in finally, whether the
                // call succeeds or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes presence flag 1 and then the entity, the layout onTransact reads
                    // back. No null check precedes writeToParcel, so callers must pass a non-null
                    // entity.
                    data.writeInt(1);
                    entity.writeToParcel(data, 0);
                    if (!remote.transact(TRANSACTION_pauseDownload, data, reply, 0)) {
                        int unset = UNSET;
                    }
                    // Rethrows an exception the service wrote in place of writeNoException;
                    // otherwise it returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancelDownload(MusicEntity entity) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null entity is sent as flag 0 with no entity data, which onTransact turns
                    // back into null. A non-null entity is sent as flag 1 followed by its own
                    // fields.
                    if (entity != null) {
                        data.writeInt(1);
                        entity.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!remote.transact(TRANSACTION_cancelDownload, data, reply, 0)) {
                        int unset = UNSET;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void downloadAll(List<MusicEntity> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written as a typed list (a count, then each element behind its own presence
                    // flag). onTransact rebuilds it with createTypedArrayList, so a null list
                    // arrives as null.
                    data.writeTypedList(list);
                    if (!remote.transact(TRANSACTION_downloadAll, data, reply, 0)) {
                        int unset = UNSET;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void cancelAll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent, because cancelAll takes no argument.
                    if (!remote.transact(TRANSACTION_cancelAll, data, reply, 0)) {
                        int unset = UNSET;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void download(MusicEntity entity) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (entity != null) {
                        data.writeInt(1);
                        entity.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!remote.transact(TRANSACTION_download, data, reply, 0)) {
                        int unset = UNSET;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isDownloading(MusicEntity entity) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (entity != null) {
                        data.writeInt(1);
                        entity.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!remote.transact(TRANSACTION_isDownloading, data, reply, 0)) {
                        int unset = UNSET;
                    }
                    // readException must come before readInt, because the service writes the
                    // no-exception header ahead of the result. Any non-zero int means true;
                    // onTransact sends 1.
                    reply.readException();
                    return 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerListener(IDownloadListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the listener's Binder, or null, rather than the object. The service
                    // turns it back into an IDownloadListener with Stub.asInterface, which yields
                    // the local object in the same process or a RemoteProxy across processes.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!remote.transact(TRANSACTION_registerListener, data, reply, 0)) {
                        int unset = UNSET;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterListener(IDownloadListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Marshalled exactly as in registerListener, with only the transaction code
                    // changed.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!remote.transact(TRANSACTION_unregisterListener, data, reply, 0)) {
                        int unset = UNSET;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on this Binder
            // returns it directly to callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case checks the token, reads the arguments in the order the proxy wrote them,
            // calls the service, and writes the no-exception header before any result. Returning
            // true marks the code as handled.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_addDownloadTask:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the presence flag, and builds the entity with CREATOR only when the
                    // flag is non-zero. The call below goes to the service's addDownloadTask
                    // through the binder's service field. That call, like the others that follow,
                    // casts this to XiaZaiService.DownloadBinder, so any other Stub subclass
                    // throws ClassCastException.
                    MusicEntity entity = 0 != data.readInt() ? MusicEntity.CREATOR.createFromParcel(data) : null;
                    ((XiaZaiService.DownloadBinder) this).service.addDownloadTask(entity);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_pauseDownload:
                    data.enforceInterface(DESCRIPTOR);
                    entity = 0 != data.readInt() ? MusicEntity.CREATOR.createFromParcel(data) : null;
                    ((XiaZaiService.DownloadBinder) this).pauseDownload(entity);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_downloadAll:
                    data.enforceInterface(DESCRIPTOR);
                    // Rebuilds the list written by writeTypedList; a null list is passed on as
                    // null.
                    List<MusicEntity> entities = data.createTypedArrayList(MusicEntity.CREATOR);
                    ((XiaZaiService.DownloadBinder) this).downloadAll(entities);
                    reply.writeNoException();
                    return true;

                case TRANSACTION_cancelAll:
                    data.enforceInterface(DESCRIPTOR);
                    ((XiaZaiService.DownloadBinder) this).cancelAll();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getDownloadList:
                    data.enforceInterface(DESCRIPTOR);
                    // Sends no list contents. After the header it writes a null typed list, which
                    // createTypedArrayList on the reading side returns as null.
                    reply.writeNoException();
                    reply.writeTypedList(null);
                    return true;
                case TRANSACTION_cancelDownload:
                    data.enforceInterface(DESCRIPTOR);
                    entity = 0 != data.readInt() ? MusicEntity.CREATOR.createFromParcel(data) : null;
                    ((XiaZaiService.DownloadBinder) this).cancelDownload(entity);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_download:
                    data.enforceInterface(DESCRIPTOR);
                    entity = 0 != data.readInt() ? MusicEntity.CREATOR.createFromParcel(data) : null;
                    ((XiaZaiService.DownloadBinder) this).download(entity);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isDownloading:
                    data.enforceInterface(DESCRIPTOR);
                    entity = 0 != data.readInt() ? MusicEntity.CREATOR.createFromParcel(data) : null;
                    boolean result = ((XiaZaiService.DownloadBinder) this).isDownloading(entity);
                    reply.writeNoException();
                    // Encodes the boolean as 1 or 0 after the header, matching the proxy's
                    // non-zero test.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case TRANSACTION_registerListener:
                    data.enforceInterface(DESCRIPTOR);
                    // Turns the received Binder back into a listener; a null Binder gives null,
                    // which is passed on to the service unchanged.
                    IDownloadListener listener = IDownloadListener.Stub.asInterface(data.readStrongBinder());
                    ((XiaZaiService.DownloadBinder) this).registerListener(listener);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterListener:
                    data.enforceInterface(DESCRIPTOR);
                    listener = IDownloadListener.Stub.asInterface(data.readStrongBinder());
                    ((XiaZaiService.DownloadBinder) this).unregisterListener(listener);
                    reply.writeNoException();
                    return true;
                default:
                    // Other codes fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public android.os.IBinder asBinder() {
            // Returns this object, so the Stub is itself the Binder that other processes call
            // into.
            return this;
        }
    }
}
