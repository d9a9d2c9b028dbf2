package cn.net.selvadex.zhongyinandroid.data;

/**
 * Payment state of the course being watched, shared between the detail screen and its lesson list:
 * "1" once the order was paid, "" while not paid.
 */
public class VideoOrderData {
    public static String payOrder = "";
}
