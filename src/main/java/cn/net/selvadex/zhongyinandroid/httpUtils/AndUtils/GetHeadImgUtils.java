/*
 * Turns a uid into a relative image path by left-padding it with zeros to nine characters and
 * splitting it into 3/2/2/2 character directory and file parts ending in .jpg.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

public class GetHeadImgUtils {
    public static String getimagPath(String uid)
    {
              StringBuilder str= new StringBuilder("");
              String portrait;
              // A null uid throws NullPointerException here.
              int lenthUid = uid.length();
              // Pads only uids shorter than nine characters. Longer ones are not padded, and the
              // substrings below keep only their first nine characters.
              for(int i = 0;i < 9-lenthUid;i++)
              {
                     str.append("0");

              }
              str.append(uid);
              portrait = str.toString();
              // Example: "123" pads to "000000123" and yields "000/00/01/23.jpg".
              String p1 = portrait.substring(0,3);
              String p2 = portrait.substring(3,5);
              String p3 = portrait.substring(5,7);
              String p4 = portrait.substring(7,9);
             str.delete(0,str.length());
             str.append(p1).append("/").append(p2).append("/").append(p3)
                               .append("/").append(p4).append(".jpg");
              portrait = str.toString();
        return portrait;
    }
}
