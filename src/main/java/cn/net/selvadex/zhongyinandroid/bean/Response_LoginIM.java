/*
 * Turns a JSON string into an object that holds an IM id and password plus ret, response_uuid and
 * timestamp, read through getters and setters. objectFromData builds a new Gson on each call and
 * fills the private fields by reflection, so the field names, not the accessors, must match the
 * JSON keys.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import com.google.gson.Gson;

public class Response_LoginIM implements IResponse {

    private String im_id;
    private String im_pwd;
    private int ret;
    private String response_uuid;
    private int timestamp;

    /**
     * Returns null for null input, and malformed JSON makes Gson throw a JsonSyntaxException. Keys
     * missing from the text leave their fields at null or 0.
     */
    public static Response_LoginIM objectFromData(String str) {

        return new Gson().fromJson(str, Response_LoginIM.class);
    }

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }

    public String getIm_pwd() {
        return im_pwd;
    }

    public void setIm_pwd(String im_pwd) {
        this.im_pwd = im_pwd;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getResponse_uuid() {
        return response_uuid;
    }

    public void setResponse_uuid(String response_uuid) {
        this.response_uuid = response_uuid;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
