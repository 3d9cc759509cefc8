/*
 * Holds a list of MusicEntity records in a public field set at construction.
 */
package app.model;

import com.tw.mp3.bean.greendao.MusicEntity;

import java.util.List;

public class MusicListHolder {
    public List<MusicEntity> musicList;

    public MusicListHolder(List<MusicEntity> musicList) {
        this.musicList = musicList;
    }
}
