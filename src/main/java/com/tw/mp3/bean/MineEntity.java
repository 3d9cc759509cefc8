/*
 * Bundles a user record with four integer counters; the constructor requires all five values at
 * once, and setters replace them one by one without checks.
 */
package com.tw.mp3.bean;

public class MineEntity {
    private DataUserEntity user;
    /**
     * 动态
     */
    private int dynamic;
    /**
     * 访客
     */
    private int visitors;
    /**
     * 通知
     */
    private int notification;
    private int like;




    /**
     * Takes the counters in the order dynamic, visitors, notification, like; since all four are
     * ints, swapping two arguments compiles but stores the values under the wrong fields.
     */
    public MineEntity(DataUserEntity user, int dynamic, int visitors, int notification, int like) {
        this.user = user;
        this.dynamic = dynamic;
        this.visitors = visitors;
        this.notification = notification;
        this.like = like;
    }

    public int getDynamic() {
        return dynamic;
    }

    public int getLike() {
        return like;
    }

    public int getNotification() {
        return notification;
    }

    public DataUserEntity getUser() {
        return user;
    }

    public int getVisitors() {
        return visitors;
    }

    public void setDynamic(int dynamic) {
        this.dynamic = dynamic;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public void setUser(DataUserEntity user) {
        this.user = user;
    }

    public void setVisitors(int visitors) {
        this.visitors = visitors;
    }
}
