package cn.net.selvadex.zhongyinandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MyInfo_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Select_City_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ProfileTest extends AppTestBase {

    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    private static void pick(ListView list, int position) {
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(position), position, position);
        settle();
    }

    @Test
    public void editProfileIsStoredAtServer() throws Exception {
        login("13700000061", "abc123");
        start(MainActivity.class);
        ActivityController<MyInfo_Activity> controller = Robolectric.buildActivity(MyInfo_Activity.class).setup();
        settle();
        MyInfo_Activity info = controller.get();

        click(info, R.id.user_nickname);
        Dialog edit = Ui.dialog();
        ((EditText) edit.findViewById(R.id.edittext)).setText("小明");
        click(edit.findViewById(R.id.sure));
        assertEquals("小明", ((TextView) info.findViewById(R.id.nickname)).getText().toString());
        click(info, R.id.sex); // male → female
        click(info, R.id.user_birthday);
        click(withText(Ui.dialog().getWindow().getDecorView(), "确定"));
        assertEquals("2019年01月01日", ((TextView) info.findViewById(R.id.birthday)).getText().toString());
        type(info, R.id.person_info, "爱弹钢琴");
        click(info, R.id.teacher);

        click(info, R.id.user_address);
        Select_City_Activity city = follow(info, Select_City_Activity.class);
        pick((ListView) city.findViewById(R.id.province_view), 1);
        pick((ListView) city.findViewById(R.id.city_view), 1);
        click(city, R.id.header_right);
        assertTrue(city.isFinishing());
        controller.pause().resume();
        assertEquals("广东深圳", ((TextView) info.findViewById(R.id.address)).getText().toString());

        click(info, R.id.header_right);
        assertEquals("修改成功!", Ui.toast());
        assertTrue(info.isFinishing());

        SPMyProfileUtils.clearUserInfo();
        start(MainActivity.class); // reloads the profile from the server
        assertEquals("小明", SPMyProfileUtils.getNickname());
        assertEquals("2", SPMyProfileUtils.getSex());
        assertEquals("2019-01-01", SPMyProfileUtils.getYear() + "-" + SPMyProfileUtils.getMonth() + "-" + SPMyProfileUtils.getDay());
        assertEquals("爱弹钢琴", SPMyProfileUtils.getIntro());
        assertEquals("2", SPMyProfileUtils.getType());
    }
}
