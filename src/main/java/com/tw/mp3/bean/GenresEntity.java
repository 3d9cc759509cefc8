/*
 * Wraps one row of a sectioned list, either a header carrying a YoutubeHeader or an item carrying
 * a SongListEntity, with the kind decided only by whether the song-list data is null.
 */
package com.tw.mp3.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.tw.mp3.bean.greendao.SongListEntity;
import com.jalretra.youtube.entity.YoutubeHeader;

/**
 * 流派
 */
public class GenresEntity extends JSectionEntity {
    private SongListEntity data;
    private YoutubeHeader youtubeHeader;

    /**
     * A null data field marks the row as a header, so setData(null) turns an item into a header.
     */
    @Override
    public boolean isHeader() {
        return data == null;
    }

    public GenresEntity(YoutubeHeader youtubeHeader, SongListEntity data) {
        this.youtubeHeader = youtubeHeader;
        this.data = data;
    }

    public SongListEntity getData() {
        return data;
    }

    public void setData(SongListEntity data) {
        this.data = data;
    }

    public YoutubeHeader getYoutubeHeader() {
        return youtubeHeader;
    }

    public void setYoutubeHeader(YoutubeHeader youtubeHeader) {
        this.youtubeHeader = youtubeHeader;
    }
}
