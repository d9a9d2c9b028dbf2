package cn.net.selvadex.zhongyinandroid.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.community.Steps;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MyAppoinment_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.My_Discount;
import cn.net.selvadex.zhongyinandroid.ui.fragment.MyFragment_New;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MeTest extends AppTestBase {

    static MainActivity meTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_content_fragment_my);
        return main;
    }

    static View me(MainActivity main, int id) {
        return Steps.fragment(main, MyFragment_New.class).getView().findViewById(id);
    }

    @Test
    public void profileHeaderOrGoToLogin() throws Exception {
        MainActivity guest = meTab();
        assertEquals(View.VISIBLE, me(guest, R.id.logout).getVisibility());
        click(me(guest, R.id.login));
        follow(guest, LoginActivity.class);

        login("13700001411", "abc123");
        MainActivity main = meTab();
        assertEquals(View.GONE, me(main, R.id.logout).getVisibility());
        assertEquals(View.VISIBLE, me(main, R.id.online).getVisibility());
        assertEquals(Steps.api("users&gitinfo", "accesstoken", SPUserInfoUtils.getToken()).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("nickname").getAsString(), ((TextView) me(main, R.id.name)).getText().toString());
    }

    @Test
    public void reviewAndDeleteMyTrialBooking() throws Exception {
        login("13700001412", "abc123");
        Steps.api("experience&add", "cid", "501", "title", "钢琴体验课", "accesstoken", SPUserInfoUtils.getToken());
        MainActivity main = meTab();
        click(me(main, R.id.appoinment));
        MyAppoinment_Activity bookings = follow(main, MyAppoinment_Activity.class);
        ListView list = bookings.refreshListView.getRefreshableView();
        shadowOf(list).populateItems();
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertEquals("钢琴体验课", ((TextView) row.findViewById(R.id.class_name)).getText().toString());
        click(row.findViewById(R.id.tv_submit));
        assertEquals(0, bookings.list.size());
        assertEquals(0, Steps.api("experience&showList", "accesstoken", SPUserInfoUtils.getToken()).getAsJsonObject("data")
                .getAsJsonArray("list").size());
    }

    @Test
    public void viewAndRedeemCoupons() throws Exception {
        login("13700001413", "abc123");
        MainActivity main = meTab();
        click(me(main, R.id.discounts));
        My_Discount coupons = follow(main, My_Discount.class);
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.textview).getVisibility());

        click(coupons, R.id.header_right);
        Dialog box = ShadowDialog.getLatestDialog();
        click(box.findViewById(R.id.sure));
        assertEquals("请输入优惠券码", ShadowToast.getTextOfLatestToast());
        ((EditText) box.findViewById(R.id.edittext)).setText("NOPE");
        click(box.findViewById(R.id.sure));
        assertEquals("优惠码无效", ShadowToast.getTextOfLatestToast());

        click(coupons, R.id.header_right);
        box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.edittext)).setText("NEW10");
        click(box.findViewById(R.id.sure));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        ListView list = coupons.findViewById(R.id.discounts_listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, coupons.findViewById(R.id.textview).getVisibility());
    }
}
