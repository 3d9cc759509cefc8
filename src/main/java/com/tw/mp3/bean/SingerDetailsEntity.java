/*
 * Holds a list of elements of any type T together with a YoutubeHeader and a visitorData string,
 * so the same holder serves different kinds of list; all three fields start null and are set only
 * through setters.
 */
package com.tw.mp3.bean;

import com.jalretra.youtube.entity.YoutubeHeader;

import java.util.List;

public class SingerDetailsEntity<T> {

    private String visitorData;

    private YoutubeHeader youtubeHeader;

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public String getVisitorData() {
        return visitorData;
    }

    public YoutubeHeader getYoutubeHeader() {
        return youtubeHeader;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setVisitorData(String visitorData) {
        this.visitorData = visitorData;
    }

    public void setYoutubeHeader(YoutubeHeader youtubeHeader) {
        this.youtubeHeader = youtubeHeader;
    }
}
