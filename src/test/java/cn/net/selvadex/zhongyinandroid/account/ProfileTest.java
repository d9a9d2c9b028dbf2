/*
 * Checks that the profile editor's changes reach the server and that an avatar chosen from the
 * gallery is uploaded. The first test edits nickname, sex, birthday, intro, type and address,
 * saves, wipes the locally stored profile and lets Main reload it, so every value checked comes
 * back from the server. The second writes a PNG to external storage, picks it through the picture
 * selector and fetches the stored avatar over HTTP to compare the bytes.
 */
package cn.net.selvadex.zhongyinandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertArrayEquals;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MyInfo_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Select_City_Activity;

import com.luck.picture.lib.PictureSelectorActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

public class ProfileTest extends AppTestBase {

    /**
     * Rows must be populated before getChildAt can return one; position is passed as both the row
     * position and the id.
     */
    private static void pick(ListView list, int position) {
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, position);
        settle();
    }

    @Test
    public void editProfileIsStoredAtServer() throws Exception {
        login("13710100061", "abc123");
        start(MainActivity.class);
        // A controller is kept so the screen can be paused and resumed after the city screen
        // closes, which is when the shown address is refreshed.
        ActivityController<MyInfo_Activity> controller = Robolectric.buildActivity(MyInfo_Activity.class).setup();
        settle();
        MyInfo_Activity info = controller.get();

        click(info, R.id.user_nickname);
        // The nickname editor is a dialog with its own edit text and confirm button.
        Dialog edit = Ui.dialog();
        ((EditText) edit.findViewById(R.id.edittext)).setText("小明");
        click(edit.findViewById(R.id.sure));
        assertEquals("小明", ((TextView) info.findViewById(R.id.nickname)).getText().toString());
        click(info, R.id.sex); // male → female
        click(info, R.id.user_birthday);
        // The date picker is confirmed with its default, which the next line expects to be 1
        // January 2019.
        click(find(Ui.dialog().getWindow().getDecorView(), TextView.class, "确定"));
        assertEquals("2019年01月01日", ((TextView) info.findViewById(R.id.birthday)).getText().toString());
        type(info, R.id.person_info, "爱弹钢琴");
        // This choice is what later reads back from the server as type 2.
        click(info, R.id.teacher);

        click(info, R.id.user_address);
        Select_City_Activity city = follow(info, Select_City_Activity.class);
        // Picks the first province and its first city, then switches province, so the earlier city
        // no longer counts and confirming fails until a city of the new province is picked.
        pick((ListView) city.findViewById(R.id.province_view), 0);
        pick((ListView) city.findViewById(R.id.city_view), 0);
        pick((ListView) city.findViewById(R.id.province_view), 1); // another province: 北京市 is no longer a choice
        click(city, R.id.header_right);
        assertEquals("请选择城市!", Ui.toast());
        assertFalse(city.isFinishing());
        // The second row of the new province's cities; together they give the address checked
        // below.
        pick((ListView) city.findViewById(R.id.city_view), 1);
        click(city, R.id.header_right);
        assertTrue(city.isFinishing());
        // Pausing then resuming lets the info screen pick up the city chosen while it was in the
        // background.
        controller.pause().resume();
        assertEquals("广东深圳", ((TextView) info.findViewById(R.id.address)).getText().toString());

        click(info, R.id.header_right);
        assertEquals("修改成功!", Ui.toast());
        assertTrue(info.isFinishing());

        // Clearing the stored profile first means every value checked next can only come from the
        // server's reply.
        SPMyProfileUtils.clearUserInfo();
        start(MainActivity.class); // reloads the profile from the server
        assertEquals("小明", SPMyProfileUtils.getNickname());
        // Sex is stored as a code; after the single toggle from male it reads 2.
        assertEquals("2", SPMyProfileUtils.getSex());
        assertEquals("2019-01-01", SPMyProfileUtils.getYear() + "-" + SPMyProfileUtils.getMonth() + "-" + SPMyProfileUtils.getDay());
        assertEquals("爱弹钢琴", SPMyProfileUtils.getIntro());
        assertEquals("2", SPMyProfileUtils.getType());
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploaded() throws Exception {
        login("13710100062", "abc123");
        // The file is written under DCIM on external storage before the picker opens.
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/me.png");
        picture.getParentFile().mkdirs();
        // Inline PNG bytes, kept so the upload can be compared byte for byte with what the server
        // returns.
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAYAAABytg0kAAAAEklEQVR42mP8z8DwnwEIGGEMACn+A/3R0zcUAAAAAElFTkSuQmCC");
        Files.write(picture.toPath(), png);
        // Maps the png extension to image/png in Robolectric, so lookups by extension return that
        // type for the file.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");

        MyInfo_Activity info = start(MyInfo_Activity.class);
        click(info, R.id.user_touxiang);
        // The avatar click opens a popup window; tv_file is the entry that leads to the gallery
        // picker.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_file));
        Intent asked = shadowOf(info).getNextStartedActivityForResult().intent;
        // The selector is built from the very intent the info screen asked with, so it runs with
        // the same options.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, asked).setup().get();
        pick(firstList(picker.getWindow().getDecorView()), 0);
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities, so the picker's result code and
        // data are delivered to the info screen by hand.
        shadowOf(info).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();

        assertEquals("头像上传成功!", Ui.toast());
        // The avatar path comes from GetHeadImgUtils applied to the stored uid; the bytes served
        // there must equal the file written above.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url("http://203.0.113.10/app/data/avatar/"
                + GetHeadImgUtils.getimagPath(SPUserInfoUtils.getUid())).build()).execute()) {
            assertArrayEquals(png, r.body().bytes());
        }
    }

    /**
     * Depth-first search for the first ListView under v; returns null when the tree holds none,
     * which would make pick throw.
     */
    private static ListView firstList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = firstList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }
}
