package com.my.navm8.Model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One address found for a postcode search; passed to PostCodeListActivity as a Serializable extra
 * and stored by DAO.addPostCode, keyed by its UPRN.
 */
@Entity
public class Raw_Post_Code implements Serializable {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("uprn")
    private String uprn = "";

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("post_code")
    private String postCode;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @NonNull
    public String getUprn() {
        return uprn;
    }

    public String getAddress() {
        return address;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setUprn(@NonNull String uprn) {
        this.uprn = uprn;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
