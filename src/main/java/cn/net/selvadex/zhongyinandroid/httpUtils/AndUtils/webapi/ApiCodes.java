/*
 * Holds the integer result codes the web API reports in a reply's ret field;
 * WebApiResponse.isSuccess compares that field against SUCCESS.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.webapi;

public class ApiCodes {
    public static final int SUCCESS = 0;
    public static final int INVALID_PARAM = -5;
    public static final int INVALID_TOKEN = -16;
}
