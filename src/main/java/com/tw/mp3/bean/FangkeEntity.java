package com.tw.mp3.bean;

/**
 * One visitor of the user's page: who came, when, and how many times.
 */
public class FangkeEntity {
    private String userid;
    private String logo;
    private String name;
    private int sex;
    private String signature;
    private String time;
    private int visits;
    /**
     * An Integer rather than an int, so it is null when the answer lacks it, while sex and visits
     * fall back to 0.
     */
    private Integer jump_home;

    public String getUserid() {
        return userid;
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

    public int getVisits() {
        return visits;
    }

    public Integer getJump_home() {
        return jump_home;
    }
}
