/*
 * Holds either lyric text or a no-cache flag: each constructor sets just one, so an instance built
 * from text reports isNoCache false, and one built from the flag has null lyrics.
 */
package com.tw.mp3.bean;

import java.io.Serializable;

public class LrcEntity implements Serializable {
    private String lrc;
    /**
     * 是否无缓存
     */
    private boolean isNoCache;

    public LrcEntity(String lrc) {
        this.lrc = lrc;
    }

    public LrcEntity(boolean isNoCache) {
        this.isNoCache = isNoCache;
    }

    public String getLrc() {
        return lrc;
    }

    public void setLrc(String lrc) {
        this.lrc = lrc;
    }

    public boolean isNoCache() {
        return isNoCache;
    }

    public void setNoCache(boolean noCache) {
        isNoCache = noCache;
    }
}
