package cn.net.selvadex.zhongyinandroid.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.net.selvadex.zhongyinandroid.AppTestBase;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        LoginActivity login = login("13700000001", "abc123");
        assertEquals("13700000001", SPUserInfoUtils.getTelephone());
        assertTrue(SPUserInfoUtils.getToken().length() > 0);
        assertTrue(login.isFinishing());
    }
}
