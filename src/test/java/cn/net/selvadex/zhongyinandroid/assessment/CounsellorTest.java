/*
 * Tests buying the counsellor package. The WeChat API object is replaced by a dynamic proxy that
 * records each request passed to sendReq. Buying must send one PayReq built from a server order
 * while the status stays "for sale". Only after the backend confirms that order as paid does a
 * fresh screen show it as bought, and a second tap sends nothing. The customer service dialog is
 * opened and dismissed at the end.
 */
package cn.net.selvadex.zhongyinandroid.assessment;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.ui.activity.ceping.CepingGuanjiaActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CounsellorTest extends AppTestBase {

    /** Buying the counsellor package orders it at the server and hands WeChat Pay the request; unpaid it stays on sale. */
    @Test
    public void buyTheCounsellorPackage() throws Exception {
        login("13700001331", "abc123");
        final List<Object> sent = new ArrayList<>(); // WeChat is not here: its API object only records what it is given
        // The proxy returns true for every method whose return type is boolean and null for the
        // rest, and keeps the argument of each sendReq call.
        MyApplication.iWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, m, args) -> {
                    if (m.getName().equals("sendReq")) sent.add(args[0]);
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        CepingGuanjiaActivity guanjia = start(CepingGuanjiaActivity.class);
        assertEquals("￥99", text(guanjia, R.id.tv_price1));
        assertEquals("原价￥199", text(guanjia, R.id.tv_price2));
        assertEquals("立即购买", text(guanjia, R.id.tv_mai));

        click(guanjia, R.id.ll_goumai);
        assertEquals(1, sent.size());
        PayReq pay = (PayReq) sent.get(0);
        assertEquals("guanjiaPay", pay.transaction);
        // The prepay id comes from the order the server created for this purchase.
        assertTrue(pay.prepayId.startsWith("wx"));
        // A newly started screen reads the status from the server again, so the label reflects the
        // unpaid order.
        assertEquals("立即购买", text(start(CepingGuanjiaActivity.class), R.id.tv_mai)); // not paid: still on sale

        // The backend marks the most recent order as paid, as a completed payment would.
        assertTrue(backend.confirmPayment(backend.lastOrderNumber())); // the payment, done by the test alone
        guanjia = start(CepingGuanjiaActivity.class);
        assertEquals("已购买", text(guanjia, R.id.tv_mai));
        click(guanjia, R.id.ll_goumai);
        assertEquals(1, sent.size()); // bought: no second payment

        click(guanjia, R.id.ll_kefu);
        Dialog service = ShadowDialog.getLatestDialog();
        assertTrue(service.isShowing());
        // The dialog's content holds one sheet, whose first child is the contact picture.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) service.findViewById(android.R.id.content)).getChildAt(0);
        ImageView contact = (ImageView) sheet.getChildAt(0);
        assertNotNull(contact.getDrawable()); // the contact picture's placeholder
        // The dialog closes on an outside touch or the back key; the back key is tried here.
        assertTrue(shadowOf(service).isCancelableOnTouchOutside());
        service.onBackPressed();
        assertFalse(service.isShowing());
    }

    /**
     * Reads a TextView's current text by id on the given screen.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
