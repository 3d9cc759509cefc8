package com.tw.mp3.fuwu;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Process;

import androidx.core.content.FileProvider;

import java.io.File;

public class TestProvider extends ContentProvider {
    public static UriMatcher uriMatcher;

    static {
        UriMatcher matcher = new UriMatcher(-1);
        uriMatcher = matcher;
        matcher.addURI("tw.free.music.downloader.mp3.download.fileProvider2", "/db_1/*", 1);

        uriMatcher.addURI("tw.free.music.downloader.mp3.download.fileProvider2", "/db_2/*", 2);
        uriMatcher.addURI("tw.free.music.downloader.mp3.download.fileProvider2", "/db_3/*", 3);
        uriMatcher.addURI("tw.free.music.downloader.mp3.download.fileProvider2", "/db_4/*", 4);
    }


    @Override // android.content.ContentProvider
    public boolean onCreate() {
        return false;
    }

    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        if (getContext().getPackageManager().checkSignatures(Binder.getCallingUid(), Process.myUid()) != PackageManager.SIGNATURE_MATCH) {
            return null;
        }
        int match = uriMatcher.match(uri);
        String encodedAuthority = uri.getLastPathSegment();
        return match != 1 ? match != 2 ? match != 3 ? match != 4 ? grantFileUri(encodedAuthority, getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/.iMusic/" + uri.getPath().split("/")[1]).toString() : grantFileUri(encodedAuthority, "data/data/tw.free.music.downloader.mp3.download/databases/music.db-journal").toString() : grantFileUri(encodedAuthority, "data/data/tw.free.music.downloader.mp3.download/databases/music.db-wal").toString() : grantFileUri(encodedAuthority, "data/data/tw.free.music.downloader.mp3.download/databases/music.db-shm").toString() : grantFileUri(encodedAuthority, "data/data/tw.free.music.downloader.mp3.download/databases/music.db").toString();
    }

    public final Uri grantFileUri(String toPackage, String filePath) {
        Uri imageContentUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", new File(filePath));
        getContext().grantUriPermission(toPackage, imageContentUri, 3);
        return imageContentUri;
    }
}
