/*
 * Stand-in for an internal class of the closed JPush/JCore SDK (cn.jiguang), which is a remote push
 * service that cannot run here. Only the members that src/main/java/cn/jiguang uses; every method
 * returns a plain neutral value (null/empty/0/false) or does nothing.
 */
package cn.jiguang.e;

import android.content.ComponentName;
import android.content.Context;

import java.util.Collections;
import java.util.List;

public class l {
    public static List<ComponentName> access$7000(Context context) {
        return Collections.emptyList();
    }
}
