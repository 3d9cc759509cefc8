/*
 * Holds one comment record: its content, time and id, an author id plus name, signature, logo and
 * sex, and boxed like, liked and jump_home values. It only stores and returns these through
 * getters and setters, with no checks or derived values.
 */
package com.tw.mp3.bean;

public class PingLunEntity {
    private String content;
    private String time;
    private String id;
    private String name;
    private String signature;
    private String authorid;
    private String logo;
    /**
     * A primitive, so it reads 0 when never set, while like, liked and jump_home below are Integer
     * and read null instead.
     */
    private int sex;
    /**
     * Unboxing a null like, liked or jump_home into an int throws NullPointerException, so callers
     * need a null check first.
     */
    private Integer like;
    private Integer liked;
    private Integer jump_home;

    public String getAuthorid() {
        return authorid;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public Integer getJump_home() {
        return jump_home;
    }

    public Integer getLike() {
        return like;
    }

    public Integer getLiked() {
        return liked;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getTime() {
        return time;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJump_home(Integer jump_home) {
        this.jump_home = jump_home;
    }

    public void setLike(Integer like) {
        this.like = like;
    }

    public void setLiked(Integer liked) {
        this.liked = liked;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
