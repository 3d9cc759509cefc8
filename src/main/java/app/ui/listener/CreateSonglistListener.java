/*
 * Supplies the songlist-creation popup's callback as one shared static instance that declares no
 * fields of its own.
 */
package app.ui.listener;

import com.tw.mp3.activity.popupdialog.SonglistCreatePopup;

public final class CreateSonglistListener implements SonglistCreatePopup.SonglistCallback {
    public static final CreateSonglistListener instance = new CreateSonglistListener();
}
