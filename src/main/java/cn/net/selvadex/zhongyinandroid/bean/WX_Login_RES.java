/*
 * Holds a token reply with no status or message wrapper: access token, int expires_in, refresh
 * token, openid, scope and unionid.
 */
package cn.net.selvadex.zhongyinandroid.bean;

public class WX_Login_RES {

    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
