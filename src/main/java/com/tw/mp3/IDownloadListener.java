/*
 * Defines the Binder callback that reports download events: start and finish by title, and errors
 * with a code and a message. The sending side uses RemoteProxy, which writes the title and, for
 * errors, the code and then the message. Stub.onTransact reads them in the same order and calls
 * itself cast to DownloadActivity.DownloadListenerImpl. Stub.asInterface turns a received Binder
 * into either the local object or a proxy.
 */
package com.tw.mp3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tw.mp3.activity.activity.DownloadActivity;

public interface IDownloadListener extends IInterface {
    /**
     * Implementation that ignores every event and has no Binder to send.
     */
    class Default implements IDownloadListener {
        @Override
        public void onStarted(String title) throws RemoteException {
        }

        @Override
        public void onFinished(String title) throws RemoteException {
        }

        @Override
        public void onError(String title, int errorCode, String message) throws RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    void onStarted(String title) throws RemoteException;

    void onFinished(String title) throws RemoteException;

    void onError(String title, int errorCode, String message) throws RemoteException;

    abstract class Stub extends Binder implements IDownloadListener {
        public static final int UNSET = 0;

        /**
         * Token written first by each proxy call and checked by enforceInterface before any field
         * is read.
         */
        private static final String DESCRIPTOR = "com.tw.mp3.IDownloadListener";
        /**
         * Codes shared by the proxy and onTransact; both sides must change together.
         */
        private static final int TRANSACTION_onStarted = 1;
        private static final int TRANSACTION_onFinished = 2;
        private static final int TRANSACTION_onError = 3;

        public static class RemoteProxy implements IDownloadListener {
            public IBinder remote;

            public RemoteProxy(IBinder obj) {
                this.remote = obj;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onStarted(String title) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Strings, null included, are written with writeString and read back with
                    // readString, so a null title arrives as null.
                    data.writeString(title);
                    // Flags 0 makes each callback a two-way call: the sender waits until the
                    // listener's onTransact returns, then rethrows any exception it reported.
                    if (!remote.transact(TRANSACTION_onStarted, data, reply, 0)) {
                        int unset = UNSET;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFinished(String title) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(title);
                    if (!remote.transact(TRANSACTION_onFinished, data, reply, 0)) {
                        int unset = UNSET;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(String title, int errorCode, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The field order title, errorCode, message must match the three reads in
                    // onTransact; reordering one side mixes up the values.
                    data.writeString(title);
                    data.writeInt(errorCode);
                    data.writeString(message);
                    if (!remote.transact(TRANSACTION_onError, data, reply, 0)) {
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
            // Registers this object under DESCRIPTOR, so asInterface finds it through
            // queryLocalInterface in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onStarted:
                    data.enforceInterface(DESCRIPTOR);
                    // The call below casts this to DownloadActivity.DownloadListenerImpl, so only
                    // that subclass can receive these callbacks; any other subclass throws
                    // ClassCastException.
                    String title = data.readString();
                    ((DownloadActivity.DownloadListenerImpl) this).onStarted(title);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFinished:
                    data.enforceInterface(DESCRIPTOR);
                    title = data.readString();
                    ((DownloadActivity.DownloadListenerImpl) this).onFinished(title);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface(DESCRIPTOR);
                    String title1 = data.readString();
                    int errorCode = data.readInt();
                    String message = data.readString();
                    ((DownloadActivity.DownloadListenerImpl) this).onError(title1, errorCode, message);
                    reply.writeNoException();
                    return true;
                // Answers the descriptor query with DESCRIPTOR, without an interface check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Returns null for a null Binder, and the local object when queryLocalInterface finds one
         * registered under DESCRIPTOR. Otherwise it returns a new RemoteProxy that forwards each
         * call through transact.
         */
        public static IDownloadListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IDownloadListener) {
                return (IDownloadListener) iin;
            }
            return new RemoteProxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
