/*
 * Holds a list of question records as public fields. Each record has text fields, a details list
 * of Strings, and a second image and audio pair (img1, mp31) kept apart from the first.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class Response_Answer_SoundBase implements IResponse {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String img;
            public String mp3;
            public String title;
            public String time;
            public String answer;
            public String analysis;
            public String type;
            public String cid;
            public List<String> details;
            public String img1;
            public String mp31;
        }
    }
}
