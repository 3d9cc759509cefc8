/*
 * Groups three lists, Singer artists plus banner and recommended SongListEntity items; each stays
 * null until set, and the getters hand back the stored lists themselves.
 */
package com.tw.mp3.bean;

import com.jalretra.youtube.entity.Singer;
import com.tw.mp3.bean.greendao.SongListEntity;

import java.util.List;

public class FindEntity {


    /**
     * Artists use the Singer type from a separate package, unlike the other two lists.
     */
    private List<Singer> artists;
    private List<SongListEntity> banner;
    private List<SongListEntity> recommends;

    public List<Singer> getArtists() {
        return artists;
    }

    public List<SongListEntity> getBanner() {
        return banner;
    }

    public List<SongListEntity> getRecommends() {
        return recommends;
    }

    public void setArtists(List<Singer> artists) {
        this.artists = artists;
    }

    public void setBanner(List<SongListEntity> banner) {
        this.banner = banner;
    }

    public void setRecommends(List<SongListEntity> recommends) {
        this.recommends = recommends;
    }

}
