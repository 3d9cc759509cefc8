package app.media;

import android.app.LoaderManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import app.cache.util.AppUtils;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.ArrayList;

/**
 * Loads the music on the device from MediaStore and hands it to the callback as an ArrayList of
 * MusicEntity, each marked as local music, with its content uri as url and its file as path.
 */
public class MusicLoaderCallback implements LoaderManager.LoaderCallbacks<Cursor> {
    private final Context context;
    /**
     * A raw ValueCallback: the receiver gets the ArrayList<MusicEntity> as an untyped value.
     */
    private final ValueCallback callback;

    public MusicLoaderCallback(Context context, ValueCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only these columns are read below. A column left out of this projection would make
        // getColumnIndexOrThrow throw.
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DURATION};
        // IS_MUSIC != 0 leaves out ringtones, alarms and other non-music audio. Rows come in
        // MediaStore's default audio order.
        return new CursorLoader(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        ArrayList<MusicEntity> musics = new ArrayList<>();
        // A null or empty cursor still reaches the callback, as an empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // The MediaStore id serves both as the entity id, stored as text, and as the key
                // of the content uri below.
                long mediaId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                MusicEntity music = new MusicEntity();
                music.setId(String.valueOf(mediaId));
                music.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
                music.setAuthor(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
                music.setAlbum(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)));
                // ALBUM_ID is a numeric column; getString returns its decimal text.
                music.setAlbumId(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)));
                music.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                music.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));
                music.setFileSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));
                // Duration arrives in milliseconds and is kept only as formatted text. The number
                // itself is not stored.
                music.setTime(AppUtils.formatDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))));
                // The content uri opens the same track as the path, without relying on DATA.
                music.setUrl(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaId).toString());
                music.setIsLocalMusic(true);
                musics.add(music);
            } while (cursor.moveToNext());
        }
        // Runs on every load, including the reloads CursorLoader does after MediaStore changes.
        // Each run delivers a fresh list.
        callback.onReceiveValue(musics);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
