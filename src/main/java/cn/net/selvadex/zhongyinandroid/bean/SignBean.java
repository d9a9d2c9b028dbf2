package cn.net.selvadex.zhongyinandroid.bean;

/**
 * Reply with the video upload signature; code "200" means success.
 */
public class SignBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String signature;

        public String getSignature() {
            return signature;
        }
    }
}
