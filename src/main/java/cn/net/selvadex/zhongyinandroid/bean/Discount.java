/*
 * One discount rule as plain public strings: id, money, minimum, time, start, end, type and
 * status.
 */
package cn.net.selvadex.zhongyinandroid.bean;

/**
 * 满减
 */

public class Discount {

    public String id;
    public String money;
    public String minimum;
    public String time;
    public String start;
    public String end;
    public String type;
    public String status;
}
