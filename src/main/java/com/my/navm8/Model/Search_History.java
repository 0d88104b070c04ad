/*
 * Room table of postcode searches. The unique index on (post_code, date_time) keeps one row per
 * postcode per timestamp, so a repeat inserted through add_search_history replaces the earlier row
 * rather than adding a duplicate.
 */
package com.my.navm8.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(indices = {@Index(value = {"post_code", "date_time"},
        unique = true)})
public class Search_History {

    @PrimaryKey(autoGenerate =
            true)
    public int u_id;
    @Expose
    @SerializedName("post_code")
    @ColumnInfo(name =
            "post_code")
    private String postCode;
    @Expose
    @SerializedName("date_time")
    @ColumnInfo(name =
            "date_time")
    private String dateTime;

    public String getDateTime() {
        return dateTime;
    }

    public String getPostCode() {
        return postCode;
    }

    public int getU_id() {
        return u_id;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setU_id(int u_id) {
        this.u_id = u_id;
    }

}
