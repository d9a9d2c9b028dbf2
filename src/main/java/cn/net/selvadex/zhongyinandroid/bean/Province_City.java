/*
 * One shared instance, reached statically, holds province and city names and ids. Its fields are
 * public and mutable, so a write anywhere is seen by every reader.
 */
package cn.net.selvadex.zhongyinandroid.bean;

public class Province_City {
    public static Province_City province_city = new Province_City();

    private Province_City() {
    }

    public static Province_City getProvinceCity() {
        return province_city;
    }

    public  String Province_name;
    public  String Province_id;
    public  String City_name;
    public  String City_id;

}
