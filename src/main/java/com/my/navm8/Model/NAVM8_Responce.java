/*
 * Gson envelope for a server reply: status and message as strings, and the payload parsed into
 * BodyData under the "body" key. No Room annotations, so it is never stored locally.
 */
package com.my.navm8.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NAVM8_Responce {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("body")
    private BodyData body;
    @SerializedName("message")
    @Expose
    private String message;

    public BodyData getBody() {
        return body;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setBody(BodyData body) {
        this.body = body;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }



}
