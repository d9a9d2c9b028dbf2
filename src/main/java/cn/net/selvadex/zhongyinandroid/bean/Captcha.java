/*
 * Holds a numeric ret code and a captcha holder. CaptchaInfoBean is a non-static inner class, so
 * each instance belongs to an enclosing Captcha.
 */
package cn.net.selvadex.zhongyinandroid.bean;

/**
 * 验证码的信息
 */

public class Captcha implements IResponse {
    public int ret;
    public CaptchaInfoBean captchaInfoBean;

    public class CaptchaInfoBean{
        public String captcha;

        public String getCaptcha() {
            return captcha;
        }

        public void setCaptcha(String captcha) {
            this.captcha = captcha;
        }
    }
}
