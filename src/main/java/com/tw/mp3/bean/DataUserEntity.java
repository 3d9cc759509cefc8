/*
 * Parcelable user profile: string id, logo, name, signature and email plus int sex, jump_home and
 * resourcetype, with a no-argument constructor for building instances in code and a Parcel
 * constructor that mirrors writeToParcel.
 */
package com.tw.mp3.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DataUserEntity implements Parcelable {
    private String id;
    private String logo;
    private String name;
    private int sex;
    private String signature;
    private int jump_home;
    private String email;
    private int resourcetype;

    /**
     * Leaves every string null and every int 0; callers fill the fields through the setters.
     */
    public DataUserEntity() {

    }

    /**
     * Reads the eight fields in the order writeToParcel writes them, strings and ints interleaved;
     * a change in either order would read an int where a string is expected and garble every field
     * after it.
     */
    public DataUserEntity(Parcel in) {
        id = in.readString();
        logo = in.readString();
        name = in.readString();
        sex = in.readInt();
        signature = in.readString();
        jump_home = in.readInt();
        email = in.readString();
        resourcetype = in.readInt();
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public int getJump_home() {
        return jump_home;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getResourcetype() {
        return resourcetype;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJump_home(int jump_home) {
        this.jump_home = jump_home;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourcetype(int resourcetype) {
        this.resourcetype = resourcetype;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ints are written as plain values, so a field never set goes out as 0 and comes back as 0
     * rather than as absent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(logo);
        dest.writeString(name);
        dest.writeInt(sex);
        dest.writeString(signature);
        dest.writeInt(jump_home);
        dest.writeString(email);
        dest.writeInt(resourcetype);
    }

    /**
     * Framework hook that turns a Parcel back into a DataUserEntity through the Parcel
     * constructor.
     */
    public static final Creator<DataUserEntity> CREATOR = new Creator<DataUserEntity>() {
        @Override
        public DataUserEntity createFromParcel(Parcel in) {
            return new DataUserEntity(in);
        }

        @Override
        public DataUserEntity[] newArray(int size) {
            return new DataUserEntity[size];
        }
    };
}
