/*
 * Defines a Binder callback contract through which one side pushes playback events (play state,
 * mode, current track, progress and time) to another, possibly in a different process. Stub is the
 * receiving side: onTransact reads each numbered request and calls the matching method. Proxy is
 * the sending side: it writes the same fields in the same order under codes 1 to 5. asInterface
 * chooses between them, returning a same-process Stub directly and otherwise wrapping the binder
 * in a Proxy. Default does nothing and has no binder, and both sides must agree on the descriptor
 * string, codes and field order.
 */
package com.tw.mp3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tw.mp3.bean.greendao.MusicEntity;

/**
 * Remote listener
 */

public interface IMusicListener extends IInterface {

    /**
     * Sent as transaction code 1, with the flag carried as an int where any non-zero value reads
     * back as true.
     */
    void onPlayStateChanged(boolean isPlay) throws RemoteException;

    void onModeChanged(int mode) throws RemoteException;

    void onMusicChanged(MusicEntity musicEntity) throws RemoteException;

    /**
     * Sent as code 4, and both sides keep the argument order progress, current, total, so
     * reordering either side silently swaps the values.
     */
    void onProgressUpdate(long progress, long current, long total) throws RemoteException;

    void onTimeChanged(long time) throws RemoteException;

    abstract class Stub extends Binder implements IMusicListener {

        public static final int FLAG_NONE = 0;

        public Stub() {
            // Registering the descriptor with this object lets queryLocalInterface in asInterface
            // find it when caller and listener share a process.
            attachInterface(this, "com.tw.mp3.IMusicListener");
        }

        /**
         * A null binder gives null; a local Stub is returned as is so calls skip marshalling; any
         * other binder is wrapped in a new Proxy on each call.
         */
        public static IMusicListener asInterface(final IBinder iBinder) {
            if (null == iBinder) {
                return null;
            }
            final IInterface iInterface = iBinder.queryLocalInterface("com.tw.mp3.IMusicListener");
            if (null != iInterface && iInterface instanceof IMusicListener) {
                return (IMusicListener) iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            // n is the transaction code, parcel holds the request, parcel2 receives the reply, and
            // n2 (the flags) is only passed on to the superclass.
            switch (n) {
                case 1: {

                    // The token check rejects a request whose leading descriptor differs from the
                    // one Proxy writes with writeInterfaceToken, before any field is read.
                    parcel.enforceInterface("com.tw.mp3.IMusicListener");
                    final boolean b = parcel.readInt() != 0;
                    this.onPlayStateChanged(b);
                    parcel2.writeNoException();
                    return true;
                }
                case 2: {

                    parcel.enforceInterface("com.tw.mp3.IMusicListener");
                    final int int1 = parcel.readInt();
                    this.onModeChanged(int1);
                    parcel2.writeNoException();
                    return true;
                }
                case 3: {

                    parcel.enforceInterface("com.tw.mp3.IMusicListener");
                    MusicEntity default2;
                    // A leading int acts as a presence marker: 0 means the sender passed null, and
                    // anything else means an entity follows in the parcel.
                    if (0 != parcel.readInt()) {
                        default2 = MusicEntity.CREATOR.createFromParcel(parcel);
                    } else {
                        default2 = null;
                    }
                    this.onMusicChanged(default2);
                    parcel2.writeNoException();
                    return true;
                }
                case 4: {
                    parcel.enforceInterface("com.tw.mp3.IMusicListener");
                    // Java evaluates arguments left to right, so the three reads map to progress,
                    // current and total in the order Proxy wrote them.
                    this.onProgressUpdate(parcel.readLong(), parcel.readLong(), parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                }
                case 5: {
                    parcel.enforceInterface("com.tw.mp3.IMusicListener");
                    this.onTimeChanged(parcel.readLong());
                    parcel2.writeNoException();
                    return true;
                }
                // This is IBinder.INTERFACE_TRANSACTION, and replying with the descriptor lets a
                // caller ask which interface the binder implements.
                case 1598968902: {

                    parcel2.writeString("com.tw.mp3.IMusicListener");
                    return true;
                }

                default:
                    // Unknown codes fall through to Binder's own handling.
                    return super.onTransact(n, parcel, parcel2, n2);
            }
        }

        public static class Proxy implements IMusicListener {
            /**
             * Every Proxy call is marshalled through this binder.
             */
            public IBinder remote;

            public Proxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onProgressUpdate(final long n, final long n2, final long n3) throws RemoteException {

                // Request and reply parcels come from a pool and are returned in finally, so they
                // are released even when transact or readException throws.
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken("com.tw.mp3.IMusicListener");
                    obtain.writeLong(n);
                    obtain.writeLong(n2);
                    obtain.writeLong(n3);
                    // Flags of 0 make the call synchronous, so the caller waits until the
                    // listener's method returns.
                    if (!this.remote.transact(4, obtain, obtain2, 0)) {

                    }
                    // Rethrows any exception the receiving side wrote into the reply; a normal
                    // return there wrote writeNoException, so nothing is thrown.
                    obtain2.readException();

                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }

            }

            @Override
            public void onMusicChanged(MusicEntity musicEntity) throws RemoteException {

                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken("com.tw.mp3.IMusicListener");
                    // Writes the presence marker that case 3 in onTransact checks: 1 and then the
                    // entity's fields, or just 0 for null.
                    if (musicEntity != null) {
                        obtain.writeInt(1);
                        musicEntity.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (!this.remote.transact(3, obtain, obtain2, 0)) {

                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void onTimeChanged(long l) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken("com.tw.mp3.IMusicListener");
                    obtain.writeLong(l);

                    // Code 5 must match case 5 in onTransact, which reads a single long.
                    if (!this.remote.transact(5, obtain, obtain2, 0)) {

                    }

                    obtain2.readException();

                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void onModeChanged(int n) throws RemoteException {

                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();

                try {
                    obtain.writeInterfaceToken("com.tw.mp3.IMusicListener");
                    obtain.writeInt(n);

                    // Code 2 carries the mode as one int, read back by case 2.
                    if (!this.remote.transact(2, obtain, obtain2, 0)) {

                    }

                    obtain2.readException();

                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }

            }

            @Override
            public void onPlayStateChanged(boolean b) throws RemoteException {

                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.tw.mp3.IMusicListener");

                    //writeInt(1) true
                    //writeInt(0) false
                    obtain.writeInt(b ? 1 : 0);

                    if (!this.remote.transact(1, obtain, obtain2, 0)) {

                    }

                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

        }
    }

    /**
     * A no-op listener whose asBinder returns null, usable where a listener is required but no
     * events need handling.
     */
    class Default implements IMusicListener {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onPlayStateChanged(boolean isPlay) throws RemoteException {

        }

        @Override
        public void onModeChanged(int n) throws RemoteException {

        }

        @Override
        public void onMusicChanged(MusicEntity musicEntity) throws RemoteException {

        }

        @Override
        public void onTimeChanged(long l) throws RemoteException {

        }

        @Override
        public void onProgressUpdate(long progress, long current, long total) throws RemoteException {

        }
    }
}
