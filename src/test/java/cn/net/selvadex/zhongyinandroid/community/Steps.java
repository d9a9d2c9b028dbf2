package cn.net.selvadex.zhongyinandroid.community;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;

import com.luck.picture.lib.PictureSelectorActivity;


import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Steps the community, Me and push tests share: finding fragments and rows, reading the server's answer. */
public final class Steps {
    private Steps() {
    }

    /** The first fragment of {@code cls} anywhere under the activity. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        T f = find(activity.getSupportFragmentManager().getFragments(), cls);
        if (f == null) throw new AssertionError("no " + cls.getSimpleName());
        return f;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(java.util.List<Fragment> list, Class<T> cls) {
        for (Fragment f : list) {
            if (cls.isInstance(f)) return (T) f;
            if (f.isAdded()) {
                T in = find(f.getChildFragmentManager().getFragments(), cls);
                if (in != null) return in;
            }
        }
        return null;
    }

    /** Row {@code i} of a RecyclerView, laid out as the screen shows it. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        if (h == null) throw new AssertionError("no row " + i);
        return h.itemView;
    }

    /** Taps {@code choice} in the picture popup the screen shows, ticks the first file in the picker stand-in and hands it back. */
    public static void pick(Activity from, int choice) {
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(choice).performClick();
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, req.intent).setup().get();
        ListView files = findList((ViewGroup) picker.getWindow().getDecorView());
        files.performItemClick(null, 0, 0);
        if (!picker.isFinishing()) ((ViewGroup) files.getParent()).getChildAt(1).performClick();
        shadowOf(from).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppTestBase.settle();
    }

    private static ListView findList(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof ListView) return (ListView) c;
            if (c instanceof ViewGroup && findList((ViewGroup) c) != null) return findList((ViewGroup) c);
        }
        return null;
    }

    /** The user allows the storage and camera permissions the upload screen asks for. */
    public static void grantStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** A file in the device's storage, where the picker finds it (the app's cache dir there exists, as on a device). */
    public static File deviceFile(String name, int bytes) throws Exception {
        new File(Environment.getExternalStorageDirectory(), "Android/data/cn.net.selvadex.zhongyinandroid/cache").mkdirs();
        File f = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    /** What the server answers to an api.php call (the server's stored state, as any client reads it). */
    public static JsonObject api(String ma, String... kv) throws Exception {
        String[] p = ma.split("&");
        return AppTestBase.api(p[0], p[1], null, kv);
    }

}
