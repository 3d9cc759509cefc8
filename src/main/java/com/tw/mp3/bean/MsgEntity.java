/*
 * Holds one message record made of identity fields (id, userid, name, logo, sex, signature), a
 * time string, content text, a linked dynamic text and picture, and three boxed integers. It only
 * stores values through getters and setters, with no checks or derived values.
 */
package com.tw.mp3.bean;

public class MsgEntity {
    private String id;
    private String userid;
    private String time;
    private String content;
    private String dynamic_content;
    private String dynamic_pic;
    /**
     * jump, jump_home and type are boxed Integer, so they are null when never set; assigning one
     * of them to an int unboxes it and throws NullPointerException in that case.
     */
    private Integer jump;
    private Integer jump_home;
    private String logo;
    private String name;
    /**
     * Unlike the boxed fields, sex is a primitive int and reads 0 when never set, so an unset
     * value cannot be told apart from a real 0.
     */
    private int sex;
    private String signature;
    private Integer type;

    public String getContent() {
        return content;
    }

    public String getDynamic_content() {
        return dynamic_content;
    }

    public String getDynamic_pic() {
        return dynamic_pic;
    }

    public String getId() {
        return id;
    }

    public Integer getJump() {
        return jump;
    }

    public Integer getJump_home() {
        return jump_home;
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

    public Integer getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamic_content(String dynamic_content) {
        this.dynamic_content = dynamic_content;
    }

    public void setDynamic_pic(String dynamic_pic) {
        this.dynamic_pic = dynamic_pic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJump(Integer jump) {
        this.jump = jump;
    }

    public void setJump_home(Integer jump_home) {
        this.jump_home = jump_home;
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

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
