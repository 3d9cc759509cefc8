/*
 * Describes one library entry by a name and a local drawable resource id, with an optional count
 * text, cover loader and background image link set later through setters; it is Serializable, so
 * it can be stored or passed as a serialized object.
 */
package com.tw.mp3.bean;

import app.util.cover.AudioCoverLoader;

import java.io.Serializable;

public class LibEntity  implements Serializable {
    /**
     * 名称
     */
    private String name;
    /**
     * 数量
     */
    private String num;

    /**
     * 封面对象
     */
    private AudioCoverLoader audioCover;

    /**
     * 背景图网址
     */
    private String bgurl;

    /**
     * 本地图片id
     */
    private int drawableId;

    /**
     * Sets only the name and drawable id; num, bgurl and audioCover start as null until their
     * setters run.
     */
    public LibEntity(String name, int drawableId) {
        this.name = name;
        this.drawableId = drawableId;
    }

    public AudioCoverLoader getAudioCover() {
        return audioCover;
    }

    public String getBgurl() {
        return bgurl;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public void setAudioCover(AudioCoverLoader audioCover) {
        this.audioCover = audioCover;
    }

    public void setBgurl(String bgurl) {
        this.bgurl = bgurl;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
