/*
 * Holds a user profile with no status wrapper; sex is an int rather than a String.
 */
package cn.net.selvadex.zhongyinandroid.bean;

import java.util.List;

public class WX_User_Info {

    public String openid;
    public String nickname;
    public int sex;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headimgurl;
    public String unionid;
    /**
     * With List<?> the elements can be read only as Object, and nothing but null can be added.
     */
    public List<?> privilege;
}
