/*
 * Singleton that reads device identity values from a Context and caches them as strings plus one
 * byte for later getters. e() creates the instance lazily. a(Context) calls the loader b(Context)
 * only while the atomic flag is unset, and b(Context) can also be called directly to reload.
 * Loading takes a settings entry, values from s and a, and a version string built from four
 * SdkType entries. It then joins several a values and the build serial into f. c(Context)
 * separately reads a byte flag from JPUSH configuration.
 */
package cn.jiguang.b.f;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jiguang.api.SdkType;
import cn.jiguang.b.d.s;
import cn.jiguang.e.a;
import cn.jiguang.e.h;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 类功能描述:设备信息记录类.<br>
 * 主要功能:初始化设备信息
 */
public final class b {
    /**
     * Seven strings restored by the static block. Below they serve as log tags and messages, a
     * settings key, a serial value to reject, a config key and the field separator used in f.
     */
    private final static String[] z = new String[7];

    static {
        // 按位置循环异或解密字符串
        String[] encoded = {"", "", "", "", "", "", ""};
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int length = chars.length;
            int charIndex = 0;
            do {
                // Each character is XORed with one of five keys chosen by its position modulo 5,
                // so the key cycle repeats every five characters.
                chars[charIndex] = (char) (chars[charIndex] ^ (charIndex % 5 == 0 ? '\n' : charIndex % 5 == 1 ? 'D' : charIndex % 5 == 2 ? 'K' : charIndex % 5 == 3 ? '\'' : '\u001d'));
                charIndex++;
            } while (charIndex < length);
            z[index] = new String(chars).intern();
        }
    }

    /**
     * Lazily created single instance; e() does not synchronize its creation.
     */
    private static b i;
    /**
     * Set after a load through a(Context) so later calls skip loading; transient keeps it out of
     * Java serialization.
     */
    private transient AtomicBoolean a_4 = new AtomicBoolean(false);
    private String c;
    private String b_3;
    private String d_3;
    private String g;
    private String e;
    private String f;

    /**
     * Last flag read by c(Context); it starts at 0 and keeps its previous value when the stored
     * value is missing or not a Byte.
     */
    private byte h_3 = 0;

    private b() {
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static b e() {
        if (i == null) {
            i = new b();
        }
        return i;
    }

    public final String a() {
        return d_3;
    }

    /**
     * 初始化，只执行一次
     *
     * @param context
     */
    public final void a(Context context) {
        // A null context returns without setting the flag, so a later call with a real context
        // still loads.
        if (a_4.get() || context == null) {
            return;
        }
        b(context);
        a_4.set(true);
    }

    public final String b() {
        return e;
    }

    /**
     * 加载设备信息
     *
     * @param context
     */
    public final void b(Context context) {
        if (context == null) {
            cn.jiguang.c.d.h(z[0], z[5]);
            return;
        }
        c = a.e(context, c);
        try {
            // Lookup failures are swallowed; a missing or empty result becomes "" just below, so
            // b_3 is never null after loading.
            b_3 = Settings.Secure.getString(context.getContentResolver(), z[3]);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(b_3)) {
            b_3 = "";
        }
        d_3 = s.a(context);
        g = s.b(context);
        cn.jiguang.b.d.b.a();
        // Appends the values for JPUSH, JANALYTICS, JSHARE and JCORE in that order, each looked up
        // with " " as its default, and passes the whole string through a.a to get e.
        String withPush = cn.jiguang.b.d.b.d(SdkType.JPUSH.name(), " ") + "";
        String withAnalytics = withPush + cn.jiguang.b.d.b.d(SdkType.JANALYTICS.name(), " ") + "";
        String withShare = withAnalytics + cn.jiguang.b.d.b.d(SdkType.JSHARE.name(), " ") + "";
        this.e = a.a(context, withShare + cn.jiguang.b.d.b.d(SdkType.JCORE.name(), " "));
        String firstPart = a.h(context);
        String thirdPart = a.g(context);
        String fourthPart = a.c(context, " ");
        String secondPart = a.e(context, " ");
        String serial = Build.SERIAL;
        // Each empty part becomes a single space so that f always keeps the same number of
        // separated fields.
        if (h.a(firstPart)) {
            firstPart = " ";
        }
        if (h.a(thirdPart)) {
            thirdPart = " ";
        }
        if (h.a(fourthPart)) {
            fourthPart = " ";
        }
        if (h.a(secondPart)) {
            secondPart = " ";
        }
        // A serial equal to z[4], ignoring case, is treated the same as an empty one.
        if (h.a(serial) || z[4].equalsIgnoreCase(serial)) {
            serial = " ";
        }
        // The second, third and fourth parts are also stored through cn.jiguang.b.a.a before f is
        // built.
        cn.jiguang.b.a.a.i(secondPart);
        cn.jiguang.b.a.a.j(thirdPart);
        cn.jiguang.b.a.a.k(fourthPart);
        // f holds six fields separated by z[6]: a.a_4, then the first, second, third and fourth
        // parts and the serial. If every part is empty, it is a.a_4 followed by five single-space
        // fields.
        f = a.a_4 + z[6] + firstPart + z[6] + secondPart + z[6] + thirdPart + z[6] + fourthPart + z[6] + serial;
    }

    /**
     * 从 JPUSH 配置中读取标志位
     *
     * @return
     */
    public final byte c(Context context) {
        Object flagObj = null;
        // Reads JPUSH config key z[1] with the arguments 17 and 1; only the first returned element
        // is used.
        ArrayList<Object> values = cn.jiguang.b.d.b.a().a(context, SdkType.JPUSH.name(), 17, z[1], 1);
        if (values.size() > 0) {
            flagObj = values.get(0);
        }

        // instanceof already rejects null, so only a stored Byte replaces h_3.
        if (flagObj != null && flagObj instanceof Byte) {
            h_3 = (Byte) flagObj;
        }
        cn.jiguang.c.d.a(z[0], z[2] + h_3);
        return h_3;
    }

    /**
     * 获取设备信息
     *
     * @return
     */
    public final String c() {
        return f;
    }

    public final String d() {
        return g;
    }

}
