/*
 * Groups a user record, an integer like count and a list of SongListEntity sheets; it only stores
 * and returns them, and unset values stay null or zero.
 */
package com.tw.mp3.bean;

import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

public class HomePageEntity {
    private int like;
    private DataUserEntity user;
    private List<SongListEntity> sheet;

    public int getLike() {
        return like;
    }

    public List<SongListEntity> getSheet() {
        return sheet;
    }

    public DataUserEntity getUser() {
        return user;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setSheet(List<SongListEntity> sheet) {
        this.sheet = sheet;
    }

    public void setUser(DataUserEntity user) {
        this.user = user;
    }


}
