package cn.net.selvadex.zhongyinandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.UpdateActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;
import com.lzy.okgo.OkGo;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.nio.file.Files;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the app's tests: the backend stand-in runs (the JVM's proxy setting sends the app's requests to it),
 * screens are started as the app starts them, and settle() lets the requests answer and their callbacks run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = TestBackend.get();
    }

    /** Runs the main looper until no request of the app is in flight and nothing more is posted. */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = busy(OkHttpUtils.getInstance().getOkHttpClient().dispatcher())
                    || busy(OkGo.getInstance().getOkHttpClient().dispatcher());
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean busy(Dispatcher d) {
        return d.runningCallsCount() + d.queuedCallsCount() > 0;
    }

    /** Runs {@code steps} with the network down: the proxy port the app's requests go through is closed meanwhile. */
    protected static void offline(Runnable steps) {
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // nothing listens there
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll(); // no pooled connection to the backend stays open
        OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        try {
            steps.run();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that {@code from} asked for, as the host would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from.getClass().getSimpleName(), next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return start(expected, next);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A video file on the device's storage, with the length and first frame the media scanner would read. */
    protected static void videoOnStorage(String path, String durationMs) throws Exception {
        File mp4 = new File(Environment.getExternalStorageDirectory(), path);
        mp4.getParentFile().mkdirs();
        Files.write(mp4.toPath(), new byte[4096]);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        ShadowMediaMetadataRetriever.addMetadata(mp4.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        ShadowMediaMetadataRetriever.addFrame(mp4.getPath(), 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
    }

    /** On UpdateActivity: picks the first video on storage, waits for its upload, then describes and submits it. */
    protected static void uploadPickedVideo(UpdateActivity update, String description) {
        RecyclerView grid = update.findViewById(R.id.recycler_idea);
        grid.measure(700, 700);
        grid.layout(0, 0, 700, 700);
        click(grid.getChildAt(0));
        click(shadowOf(update.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_shipin));
        PictureSelectorActivity picker = follow(update, PictureSelectorActivity.class);
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) pickerRoot.getChildAt(0);
        shadowOf(files).populateItems();
        files.performItemClick(files.getChildAt(0), 0, 0);
        click(pickerRoot.getChildAt(1));
        shadowOf(update).receiveResult(shadowOf(update).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(picker).getResultIntent());
        for (int i = 0; i < 50 && !"上传成功".equals(ShadowToast.getTextOfLatestToast()); i++) settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        click(update, R.id.tv_right_title);
        assertEquals("请填写描述", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_description, description);
        click(update, R.id.tv_right_title);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());
    }

    /** A registered account to start from: registered at the server as RegisterActitity does. */
    protected void registerAtServer(String phone, String password) throws Exception {
        api("users", "getCode", null, "phone", phone);
        api("users", "register", null, "policy", "1", "phone", phone, "password", password,
                "code", backend.lastCode(phone), "isnew", "1");
    }

    /** Logs in through LoginActivity as a user does; USER_INFO then holds the account. */
    protected LoginActivity login(String phone, String password) throws Exception {
        registerAtServer(phone, password);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.username, phone);
        type(login, R.id.password, password);
        click(login, R.id.stu_login);
        return login;
    }

    /** What the server answers to an api.php call made as another client of it would (no token sent when null). */
    public static JsonObject api(String m, String a, String token, String... params) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        if (token != null) {
            body.add("accesstoken", token);
        }
        for (int i = 0; i + 1 < params.length; i += 2) {
            body.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url("http://203.0.113.10/gywl/api.php?m=" + m + "&a=" + a).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** What the server serves at this address (a page a web view loads), as text. */
    public static String served(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /** The first view below {@code v} of class {@code cls} (and, when given, with the text {@code text}), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View v, Class<T> cls, String text) {
        if (cls.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
