/*
 * One stored picture per row, tied to a Manage_List entry by manage_id. The tie is only a matching
 * number: no foreign key is declared, so nothing cascades when a Manage_List row is deleted.
 */
package com.my.navm8.Model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class Image {

    public int manage_id;

    /**
     * Leave this at 0 on insert so Room assigns the next id. The field is public and has no
     * accessor methods.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("images")
    @Expose
    public String images;

    @SerializedName("server_image")
    @Expose
    public String server_image;

    @SerializedName("local_image")
    @Expose
    public String local_image;


    public String getImages() {
        return images;
    }

    public String getLocal_image() {
        return local_image;
    }

    public int getManage_id() {
        return manage_id;
    }

    public String getServer_image() {
        return server_image;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setLocal_image(String local_image) {
        this.local_image = local_image;
    }

    public void setManage_id(int manage_id) {
        this.manage_id = manage_id;
    }

    public void setServer_image(String server_image) {
        this.server_image = server_image;
    }

}
