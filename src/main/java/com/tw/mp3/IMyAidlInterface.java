/*
 * Defines the Binder contract through which clients drive a music player living behind an IBinder:
 * playback control, position and duration queries, playlist editing, a sleep timer and listener
 * registration. Stub is the receiving side: it reads a transaction code and its arguments from a
 * Parcel, calls the matching method on its concrete subclass and writes the result into the reply.
 * Proxy is the calling side: each method writes the interface token and arguments, makes a
 * blocking transact call with a fixed code, rethrows any remote exception and then reads the
 * result. Both sides must agree on every code number and on the exact order and encoding of each
 * field, including the 1/0 presence marker placed before a nullable MusicEntity. Default does
 * nothing, returning false, zero or null where a value is due.
 */
package com.tw.mp3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.tw.mp3.bean.greendao.MusicEntity;
import com.tw.mp3.fuwu.PlayerService.PlayerServiceBinder;

import java.util.List;

/**
 * Each method is tied to one fixed transaction code that appears both in Stub.onTransact and in
 * the matching Proxy method; changing a number on one side alone routes calls to the wrong method.
 */
public interface IMyAidlInterface extends IInterface {
    /**
     * Transaction 21; only the listener's binder crosses the process boundary, and the stub wraps
     * it back into an IMusicListener.
     */
    void addMusicListener(IMusicListener listener) throws RemoteException;

    /**
     * Transaction 14; the value travels as a raw long with no unit conversion on either side.
     */
    void setSleepTimer(long seconds) throws RemoteException;

    /**
     * Transaction 6; the boolean crosses as an int.
     */
    boolean isPaused() throws RemoteException;

    /**
     * Transaction 2.
     */
    void pause() throws RemoteException;

    /**
     * Transaction 20; sent the same way as addMusicListener.
     */
    void removeMusicListener(IMusicListener listener) throws RemoteException;

    /**
     * Transaction 9; the long is returned exactly as the service produced it.
     */
    long getBufferedPosition() throws RemoteException;

    /**
     * Transaction 7.
     */
    long getCurrentPosition() throws RemoteException;

    /**
     * Transaction 8.
     */
    long getDuration() throws RemoteException;

    /**
     * Transaction 12; the int is passed through with no mapping.
     */
    int getPlayMode() throws RemoteException;

    /**
     * Transaction 18; a null entity can be sent, encoded as a 0 marker.
     */
    void enqueue(MusicEntity music) throws RemoteException;

    /**
     * Transaction 16; uses the same null marker as enqueue.
     */
    void playNext(MusicEntity musicEntity) throws RemoteException;

    /**
     * Transaction 11.
     */
    int getCurrentIndex() throws RemoteException;

    /**
     * Transaction 5; returns null when the service reports no current entity.
     */
    MusicEntity getCurrentMusic() throws RemoteException;

    /**
     * Transaction 13; the list is rebuilt from the reply on the calling side.
     */
    List<MusicEntity> getPlaylist() throws RemoteException;

    /**
     * Transaction 10.
     */
    void seekTo(long position) throws RemoteException;

    /**
     * Transaction 19; the first argument is the source index and the second the target.
     */
    void moveMediaItem(int currentIndex, int toIndex) throws RemoteException;

    /**
     * Transaction 3.
     */
    void stop() throws RemoteException;

    /**
     * Transaction 1.
     */
    boolean isPlaying() throws RemoteException;

    /**
     * Transaction 4; sends the whole list and a start index, and returns the entity the service
     * reports, or null.
     */
    MusicEntity playList(List<MusicEntity> playlist, int index) throws RemoteException;

    /**
     * Server-side base class: a subclass supplies the methods, and each incoming call reaches them
     * through onTransact. Codes 15 and 17 cast this object to PlayerServiceBinder, so any other
     * subclass throws ClassCastException on those two codes.
     */
    abstract class Stub extends Binder implements IMyAidlInterface {
        /**
         * Used both as the transact flag, where 0 means a two-way call that waits for the reply,
         * and as the writeToParcel flag for arguments.
         */
        public static final int FLAG_NONE = 0;

        public Stub() {
            // Registers this object under the descriptor so a same-process queryLocalInterface
            // lookup finds it; the same string is checked by enforceInterface and written by the
            // proxy, so every copy must stay identical.
            this.attachInterface(this, "com.tw.mp3.IMyAidlInterface");
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, which is what a service hands out to clients.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // position, playlist and music are declared once and shared by several cases; position
            // carries the sleep timer value in cases 14 and 15.
            long position;
            List<MusicEntity> playlist;
            MusicEntity music;
            switch (code) {
                // Answers the framework's descriptor query without any token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.tw.mp3.IMyAidlInterface");
                    return true;
                case 1:
                    // enforceInterface throws SecurityException when the caller's leading token
                    // differs from this descriptor, so a mismatched client never reaches the
                    // method.
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    boolean result = this.isPlaying();
                    reply.writeNoException();
                    // Booleans travel as 1 for true and 0 for false; Proxy treats any non-zero int
                    // as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                case 2:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    this.pause();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    this.stop();
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    // The list is read first and the start index second, matching Proxy.playList;
                    // swapping the two reads would misread the bytes.
                    List<MusicEntity> entities = data.createTypedArrayList(MusicEntity.CREATOR);
                    int startIndex = data.readInt();
                    MusicEntity startedMusic = this.playList(entities, startIndex);
                    reply.writeNoException();
                    // Writes a 1 marker followed by the entity, or a lone 0 for null;
                    // Proxy.playList reads the marker to decide whether to unparcel.
                    if (startedMusic != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks this write as a return value rather
                        // than an argument.
                        startedMusic.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 5:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    music = this.getCurrentMusic();
                    reply.writeNoException();
                    // Same marker convention as case 4, read back by Proxy.getCurrentMusic.
                    if (music != null) {
                        reply.writeInt(1);
                        music.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 6:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    boolean paused = this.isPaused();
                    reply.writeNoException();
                    reply.writeInt(paused ? 1 : 0);
                    return true;
                case 7:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    long currentPosition = this.getCurrentPosition();
                    reply.writeNoException();
                    // Longs for position, duration and buffered position are written without
                    // conversion.
                    reply.writeLong(currentPosition);
                    return true;
                case 8:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    long duration = this.getDuration();
                    reply.writeNoException();
                    reply.writeLong(duration);
                    return true;
                case 9:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    long bufferedPosition = this.getBufferedPosition();
                    reply.writeNoException();
                    reply.writeLong(bufferedPosition);
                    return true;
                case 10:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    long seekPosition = data.readLong();
                    this.seekTo(seekPosition);
                    reply.writeNoException();
                    return true;
                case 11:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    int currentIndex = this.getCurrentIndex();
                    reply.writeNoException();
                    reply.writeInt(currentIndex);
                    return true;
                case 12:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    int playMode = this.getPlayMode();
                    reply.writeNoException();
                    reply.writeInt(playMode);
                    return true;
                case 13:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    playlist = this.getPlaylist();
                    reply.writeNoException();
                    // writeTypedList of null writes a -1 length, which createTypedArrayList on the
                    // proxy turns back into null, so a null playlist stays distinct from an empty
                    // one.
                    reply.writeTypedList(playlist);
                    return true;
                case 14:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    position = data.readLong();
                    // The long is forwarded unchanged, whatever unit the caller used.
                    this.setSleepTimer(position);
                    reply.writeNoException();
                    return true;
                case 15:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    // Code 15 has no counterpart in the interface; because of the cast only a
                    // PlayerServiceBinder can serve it, and the long it returns becomes the reply.
                    position = ((PlayerServiceBinder) this).getSleepTimer();
                    reply.writeNoException();
                    reply.writeLong(position);
                    return true;
                case 16:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    MusicEntity musicEntity;
                    // Mirrors Proxy.playNext: a 0 marker means the caller passed null, and
                    // playNext then receives null.
                    if (data.readInt() != 0) {
                        musicEntity = MusicEntity.CREATOR.createFromParcel(data);
                    } else {
                        musicEntity = null;
                    }
                    this.playNext(musicEntity);
                    reply.writeNoException();
                    return true;
                case 17:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    // Code 17 reads one index and hands it to PlayerServiceBinder.removeMediaItem
                    // through a cast, with the same subclass requirement as code 15.
                    int removeIndex = data.readInt();
                    ((PlayerServiceBinder) this).removeMediaItem(removeIndex);
                    reply.writeNoException();
                    return true;
                case 18:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    // Mirrors Proxy.enqueue; the marker must be read before createFromParcel,
                    // otherwise the entity's fields would be read from the wrong offset.
                    if (data.readInt() != 0) {
                        music = MusicEntity.CREATOR.createFromParcel(data);
                    } else {
                        music = null;
                    }
                    this.enqueue(music);
                    reply.writeNoException();
                    return true;
                case 19:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    // The source index is read before the target, matching Proxy.moveMediaItem; a
                    // call moveMediaItem(4, 1) arrives here as fromIndex 4 and toIndex 1.
                    int fromIndex = data.readInt();
                    int toIndex = data.readInt();
                    this.moveMediaItem(fromIndex, toIndex);
                    reply.writeNoException();
                    return true;
                case 20:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    // Unwraps the binder written by Proxy.removeMusicListener before passing it
                    // on.
                    IMusicListener removedListener = IMusicListener.Stub.asInterface(data.readStrongBinder());
                    this.removeMusicListener(removedListener);
                    reply.writeNoException();
                    return true;
                case 21:
                    data.enforceInterface("com.tw.mp3.IMyAidlInterface");
                    // Unwraps the binder written by Proxy.addMusicListener, so the implementation
                    // receives a callable listener rather than a raw IBinder.
                    IMusicListener addedListener = IMusicListener.Stub.asInterface(data.readStrongBinder());
                    this.addMusicListener(addedListener);
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not listed go to Binder.onTransact, which handles the framework's own
                    // codes and reports any other as unhandled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side wrapper around a remote IBinder; every method is synchronous, so the calling
         * thread waits until the service has replied.
         */
        public static class Proxy implements IMyAidlInterface {
            /**
             * The service's binder; every call is sent through it, and asBinder returns it.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void addMusicListener(IMusicListener listener) throws RemoteException {
                // Both parcels come from the Parcel pool and are returned in the finally block
                // even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must come before the arguments, because the stub's
                    // enforceInterface reads it first.
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    // A null listener is sent as a null binder instead of failing on this side.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // Blocks until the stub has run addMusicListener; a dead service surfaces here
                    // as a RemoteException.
                    this.remote.transact(21, _data, _reply, Stub.FLAG_NONE);
                    // Rethrows an exception recorded in the reply; after writeNoException it just
                    // consumes the header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void setSleepTimer(long seconds) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    // Sent as a raw long, and the stub forwards the same value to setSleepTimer.
                    _data.writeLong(seconds);
                    this.remote.transact(14, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public boolean isPaused() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    this.remote.transact(6, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                    // Decodes the stub's 1/0 int; any non-zero value counts as paused.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void pause() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    // Void calls read no result, but readException still runs so failures on the
                    // service side reach the caller.
                    this.remote.transact(2, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void removeMusicListener(IMusicListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    // Encoded the same way as in addMusicListener, so the stub can unwrap it with
                    // the same call.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.remote.transact(20, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public long getBufferedPosition() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    this.remote.transact(9, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                    // Must be read after readException, because the reply starts with the
                    // exception header.
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getCurrentPosition() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    this.remote.transact(7, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getDuration() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    this.remote.transact(8, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getPlayMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    this.remote.transact(12, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enqueue(MusicEntity music) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    // The 1/0 marker lets the stub tell null from an entity; it pairs with the
                    // readInt in case 18.
                    if (music != null) {
                        _data.writeInt(1);
                        // Flag 0 because this entity is an argument, not a return value.
                        music.writeToParcel(_data, Stub.FLAG_NONE);
                    } else {
                        _data.writeInt(0);
                    }
                    this.remote.transact(18, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void playNext(MusicEntity musicEntity) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    // Same marker encoding as enqueue, paired with the readInt in case 16.
                    if (musicEntity != null) {
                        _data.writeInt(1);
                        musicEntity.writeToParcel(_data, Stub.FLAG_NONE);
                    } else {
                        _data.writeInt(0);
                    }
                    this.remote.transact(16, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getCurrentIndex() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    this.remote.transact(11, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public MusicEntity getCurrentMusic() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                MusicEntity _result;
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    this.remote.transact(5, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                    // Reads the marker written by case 5; 0 means the service had no current
                    // entity, and null is returned.
                    if (_reply.readInt() != 0) {
                        _result = MusicEntity.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<MusicEntity> getPlaylist() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    this.remote.transact(13, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                    // Returns null when the stub wrote a null list, otherwise a new ArrayList of
                    // entities unparcelled from the reply.
                    return _reply.createTypedArrayList(MusicEntity.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void seekTo(long position) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    // The position is sent unchanged and read back by the stub's readLong in case
                    // 10.
                    _data.writeLong(position);
                    this.remote.transact(10, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void moveMediaItem(int currentIndex, int toIndex) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    // currentIndex is written first and read by the stub as fromIndex; the order
                    // of these two writes fixes the meaning of both indexes.
                    _data.writeInt(currentIndex);
                    _data.writeInt(toIndex);
                    this.remote.transact(19, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void stop() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    // Void call: only the exception header is read from the reply.
                    this.remote.transact(3, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public boolean isPlaying() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    this.remote.transact(1, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                    // Any non-zero int from the stub counts as playing.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public MusicEntity playList(List<MusicEntity> playlist, int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                MusicEntity _result;
                try {
                    _data.writeInterfaceToken("com.tw.mp3.IMyAidlInterface");
                    // The whole list is flattened into the parcel, so a very large playlist counts
                    // against the binder transaction size limit.
                    _data.writeTypedList(playlist);
                    // The index is written after the list, matching the stub's read order in case
                    // 4.
                    _data.writeInt(index);
                    this.remote.transact(4, _data, _reply, Stub.FLAG_NONE);
                    _reply.readException();
                    // Reads the marker written by case 4; 0 yields null, otherwise the entity
                    // follows in the reply.
                    if (_reply.readInt() != 0) {
                        _result = MusicEntity.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Fallback implementation that ignores all its arguments, does nothing in void methods and
     * returns false, 0 or null; its asBinder also returns null, so no binder backs it.
     */
    class Default implements IMyAidlInterface {
        @Override
        public void addMusicListener(IMusicListener listener) throws RemoteException {

        }

        @Override
        public void setSleepTimer(long seconds) throws RemoteException {

        }

        @Override
        public boolean isPaused() throws RemoteException {
            return false;
        }

        @Override
        public void pause() throws RemoteException {

        }

        @Override
        public void removeMusicListener(IMusicListener listener) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public long getBufferedPosition() throws RemoteException {
            return 0;
        }

        @Override
        public long getCurrentPosition() throws RemoteException {
            return 0;
        }

        @Override
        public long getDuration() throws RemoteException {
            return 0;
        }

        @Override
        public int getPlayMode() throws RemoteException {
            // 0 is returned as the play mode with no service behind it.
            return 0;
        }

        @Override
        public void enqueue(MusicEntity music) throws RemoteException {

        }

        @Override
        public void playNext(MusicEntity musicEntity) throws RemoteException {

        }

        @Override
        public int getCurrentIndex() throws RemoteException {
            return 0;
        }

        @Override
        public MusicEntity getCurrentMusic() throws RemoteException {
            // No entity is ever returned here, so callers must handle null.
            return null;
        }

        @Override
        public List<MusicEntity> getPlaylist() throws RemoteException {
            // Returns null rather than an empty list, so callers must check for null before
            // iterating.
            return null;
        }

        @Override
        public void seekTo(long position) throws RemoteException {

        }

        @Override
        public void moveMediaItem(int currentIndex, int toIndex) throws RemoteException {

        }

        @Override
        public void stop() throws RemoteException {

        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return false;
        }

        @Override
        public MusicEntity playList(List<MusicEntity> playlist, int index) throws RemoteException {
            // Nothing is played; null signals that no entity was started.
            return null;
        }
    }
}
