/*
 * One address entry, used both as a Room row and as a Gson model, and Serializable so it can be
 * passed whole between components. The DAO filters and sorts these rows by status, online, checked
 * and view_order.
 */
package com.my.navm8.Model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.clustering.ClusterItem;

import java.io.Serializable;

@Entity
public class Manage_List implements Serializable, ClusterItem {


    @PrimaryKey(autoGenerate = false)
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("uprn")
    private String uprn;

    @Expose
    @SerializedName("post_code")
    private String postCode;

    /**
     * Coordinates are kept as text and must be parsed before any numeric use.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    /**
     * Field name doubles as the column name that the DAO's update queries write.
     */
    @Expose
    @SerializedName("date_time")
    public String date_time;

    /**
     * Compared as text in the DAO against '0', '2' (working list) and '1', '3' (history).
     */
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Boxed Boolean stored as INTEGER; a row with null here is not matched by online = 0.
     */
    @Expose
    @SerializedName("online")
    private Boolean online;

    /**
     * The JSON key is "position", but the Room column takes the field name, number.
     */
    @Expose
    @SerializedName("position")
    private Integer number;

    @Expose
    @SerializedName("note")
    public String note;

    @Expose
    @SerializedName("sched_date_time")
    public String sched_date_time;

    @Expose
    @SerializedName("images")
    public String images;

    /**
     * Sort key for the list queries; a primitive, so it is 0 unless set.
     */
    @Expose
    @SerializedName("view_order")
    public int view_order;

    /**
     * Written by DAO.setChecked and required to be true by get_Selected_History_List.
     */
    @Expose
    @SerializedName("checked")
    public Boolean checked;

    public String getAddress() {
        return address;
    }

    public Boolean getChecked() {
        return checked;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Integer getNumber() {
        return number;
    }

    public Boolean getOnline() {
        return online;
    }


    public String getPostCode() {
        return postCode;
    }

    public String getStatus() {
        return status;
    }

    public String getUprn() {
        return uprn;
    }

    public int getView_order() {
        return view_order;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUprn(String uprn) {
        this.uprn = uprn;
    }

    public void setView_order(int view_order) {
        this.view_order = view_order;
    }

    @Override
    public LatLng getPosition() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
