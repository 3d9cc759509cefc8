package com.tw.mp3.bean.greendao;

/**
 * One search history entry. The searched text is the key, so each text is stored once and time
 * records when it was last searched.
 */
public class HistoryEntity {
    /**
     * data is the primary key, so changing it makes this entity stand for a different row.
     */
    private String data; //搜索内容
    private long time;

    public HistoryEntity(String data, long time) {
        this.data = data;
        this.time = time;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
