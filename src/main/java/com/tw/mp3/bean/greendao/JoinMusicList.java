package com.tw.mp3.bean.greendao;

/**
 * One row links one music (MId, a MusicEntity _id) to one song list (LId, a SongListEntity _id).
 * sort is the music's place within that list.
 */
public class JoinMusicList {
    /**
     * id stays null until the row is inserted, when JoinMusicListDao writes the generated row id
     * into it. LId and MId may be null because their columns allow NULL.
     */
    private Long id;
    private Long LId; //歌单id
    private Long MId; //音乐id
    private int sort;

    public JoinMusicList(Long id, Long LId, Long MId, int sort) {
        this.id = id;
        this.LId = LId;
        this.MId = MId;
        this.sort = sort;
    }

    /**
     * Used to build a link with setters before inserting it; id left null lets the database assign
     * it.
     */
    public JoinMusicList() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLId() {
        return LId;
    }

    public void setLId(Long LId) {
        this.LId = LId;
    }

    public Long getMId() {
        return MId;
    }

    public void setMId(Long MId) {
        this.MId = MId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
