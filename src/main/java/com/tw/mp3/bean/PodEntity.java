/*
 * Pairs two integers, position and pos, set together by the constructor; nothing here links or
 * bounds them, so callers define their meaning.
 */
package com.tw.mp3.bean;

public class PodEntity {
    private int position;
    private int pos;

    public PodEntity(int position, int pos) {
        this.position = position;
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public int getPosition() {
        return position;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
