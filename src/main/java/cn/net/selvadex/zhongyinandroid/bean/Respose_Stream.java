/*
 * Turns a JSON string into a stream reply with a chat room name, ret, response_uuid, timestamp and
 * a nested stream_name block that holds push and pull lists of Strings. The objectFromData method
 * on each class makes a new Gson and fills private fields by reflection, so JSON keys must match
 * field names. The nested block is filled in the same pass when the whole reply is parsed.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import com.google.gson.Gson;

import java.util.List;

public class Respose_Stream implements IResponse {

    private StreamNameBean stream_name;
    private String chat_room;
    private int ret;
    private String response_uuid;
    private int timestamp;

    public static Respose_Stream objectFromData(String str) {

        return new Gson().fromJson(str, Respose_Stream.class);
    }

    public StreamNameBean getStream_name() {
        return stream_name;
    }

    public void setStream_name(StreamNameBean stream_name) {
        this.stream_name = stream_name;
    }

    public String getChat_room() {
        return chat_room;
    }

    public void setChat_room(String chat_room) {
        this.chat_room = chat_room;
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

    public static class StreamNameBean {

        private List<String> push;
        private List<String> pull;

        /**
         * Parses a stream_name block on its own, for text that holds only that object rather than
         * the whole reply. Null input gives null.
         */
        public static StreamNameBean objectFromData(String str) {

            return new Gson().fromJson(str, StreamNameBean.class);
        }

        public List<String> getPush() {
            return push;
        }

        public void setPush(List<String> push) {
            this.push = push;
        }

        public List<String> getPull() {
            return pull;
        }

        public void setPull(List<String> pull) {
            this.pull = pull;
        }
    }
}
