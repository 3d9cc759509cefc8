/*
 * Holds one home-page item: an int type, a name, a SongListEntity, an AudioCoverLoader and a list
 * of picture strings, with only getters and setters and no checks, so any field may be null until
 * it is set.
 */
package com.tw.mp3.bean;

import com.tw.mp3.bean.greendao.SongListEntity;

import app.util.cover.AudioCoverLoader;

import java.util.List;

/**
 * 首页ai bean
 */
public class AiEntity {

    private int type;
    private String name;
    private SongListEntity songListEntity;
    private AudioCoverLoader audioCover;
    private List<String> pics;

    public AudioCoverLoader getAudioCover() {
        return audioCover;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made by callers show up here.
     */
    public List<String> getPics() {
        return pics;
    }

    public SongListEntity getSongListEntity() {
        return songListEntity;
    }

    public int getType() {
        return type;
    }

    public void setAudioCover(AudioCoverLoader audioCover) {
        this.audioCover = audioCover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setSongListEntity(SongListEntity songListEntity) {
        this.songListEntity = songListEntity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
