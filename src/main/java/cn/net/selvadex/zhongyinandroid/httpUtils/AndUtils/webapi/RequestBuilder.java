/*
 * Static factories that each turn caller inputs into a WebApiRequest for one server endpoint.
 * Every factory except newCaptchaRequest first sets the shared client's type to STUDENT. Each then
 * calls createRequest, which stamps the device fields and user_type from that type, and chains put
 * calls for the endpoint's own parameters. The returned request is only built, not sent; the
 * caller runs execute on it. Because the type is read when the request is created, setType must
 * come before createRequest, and the change stays on the client for every later request.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.webapi;

import java.io.File;

public final class RequestBuilder {

    /**
     * 注册网络请求方式
     *
     * @return
     */
    public static WebApiRequest newRegisterRequest(WebApiClient client, String phone, String nick_name, String password, String code, String invite_code, String ad_id) {
        // setType has to run before createRequest because create copies the client's type into
        // user_type at that moment; the phone goes out as login_name, password as pwd, code as
        // captcha and nick_name as nickname.
        client.setType(WebApiClient.ClientType.STUDENT);
        return client.createRequest("/student/register_student")
                .put("login_name", phone)
                .put("pwd", password)
                .put("email", invite_code)
                .put("nickname", nick_name)
                .put("captcha", code)
                .put("phone", ad_id);
    }

    /**
     * Generic builder for endpoints that need only uid and token; create adds a leading slash if
     * endpoint lacks one, so "student/orders" and "/student/orders" build the same URL.
     */
    public static WebApiRequest newRequest(WebApiClient client, String endpoint, long uid, String token) {
        client.setType(WebApiClient.ClientType.STUDENT);
        return client.createRequest(endpoint)
                .put("uid", uid)
                .put("token", token);
    }

    /**
     * 登陆的网络请求方式
     *
     * @return
     */
    public static WebApiRequest newLoginRequest(WebApiClient client, String phone, String code) {
        // The second argument, code, is sent under the key pwd, and phone under login_name, the
        // same keys the register request uses.
        client.setType(WebApiClient.ClientType.STUDENT);
        return client.createRequest("/student/login").put("login_name", phone)
                .put("pwd", code);
    }

    public static WebApiRequest newRefreshTokenRequest(WebApiClient client, long uid, String token) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // Sends the caller's current uid and token unchanged; no new token is produced here, only
        // whatever the reply carries.
        return client.createRequest("/student/refresh_token").put("uid", uid).put("token", token);
    }

    public static WebApiRequest newLogoutRequest(WebApiClient client, long uid, String token) {
        client.setType(WebApiClient.ClientType.STUDENT);
        return client.createRequest("/student/logout").put("uid", uid).put("token", token);
    }


    /**
     * No setType call here, so user_type is whatever type the client holds right now. The type key
     * is added only for password reset: resetpassword true sends type=forget_pwd, false sends no
     * type key at all.
     */
    public static WebApiRequest newCaptchaRequest(WebApiClient client, String phone, boolean resetpassword) {
        WebApiRequest req = client.createRequest("/student/captcha").put("phone", phone);
        if (resetpassword) {
            req.put("type", "forget_pwd");
        }
        return req;
    }

    /**
     * @param client
     * @param uid
     * @param token
     * @param old_pwd
     * @param new_pwd 新密码
     * @return
     */
    public static WebApiRequest newResetPwdRequest(WebApiClient client, long uid, String token, String old_pwd, String new_pwd) {
        // Old and new passwords are put as plain strings; any encryption happens later in execute,
        // and only if the client has a key.
        client.setType(WebApiClient.ClientType.STUDENT);
        return client.createRequest("/student/reset_pwd").put("uid", uid).put("token", token).put("old_pwd", old_pwd).put("new_pwd", new_pwd);
    }

    public static WebApiRequest newForgotPwdRequest(WebApiClient client, String phone, String code, String newPassword) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // The captcha code goes under captcha and the new password under new_pwd; no uid or token
        // is needed because the user is identified by phone.
        return client.createRequest("/student/forget_pwd").put("phone", phone).put("captcha", code).put("new_pwd", newPassword);
    }

    /**
     * 更新用户信息
     *
     * @param sex
     * @param birthdate
     * @param addr
     * @param path
     * @param uid
     * @param token
     * @return
     */
    public static WebApiRequest changeUserInfo(WebApiClient client, int sex, int birthdate, String addr, File path, Long uid, String token) {
        // Posts to the same update_profile endpoint as changeUserInfoICon but adds the avatar as
        // icon, put as the File object itself; birthdate is an int sent under birthday and uid is
        // a boxed Long.
        client.setType(WebApiClient.ClientType.STUDENT);
        return client.createRequest("/student/update_profile").put("sex", sex).put("birthday", birthdate).put("addr", addr)
                .put("uid", uid).put("token", token).put("icon", path);
    }

    /**
     * 更新用户信息（不含头像文件）
     *
     * @param uid
     * @param token
     *
     * @return
     */
    public static WebApiRequest changeUserInfoICon(WebApiClient client, Long uid, int sex, int birthdate, String addr, String token) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // Same endpoint and fields as changeUserInfo minus icon, so the profile can be updated
        // without uploading an avatar.
        return client.createRequest("/student/update_profile").put("uid", uid).put("token", token).put("sex", sex).put("birthday", birthdate).put("addr", addr);
    }

    /**
     * @param client
     * @param uid
     * @param token
     * @param product_id
     * @param product_price
     * @param cashier_id
     *
     * @return
     */
    public static WebApiRequest newBuyCourseRequest(WebApiClient client, long uid, String token, String product_id, int product_price, int cashier_id) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // cashier_id is sent under third_pay_id; product_price is an int passed through as given,
        // with no check against the product.
        return client.createRequest("/order/create").put("uid", uid).put("token", token).put("product_price", product_price).put("product_id", product_id)
                .put("third_pay_id", cashier_id);
    }

    public static WebApiRequest newOrdersListRequest(WebApiClient client, long uid, String token) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // Lists the signed-in student's orders; only uid and token are sent.
        return client.createRequest("/student/orders").put("uid", uid).put("token", token);
    }

    /**
     * 获取直播的链接地址
     *
     * @param client
     * @param uid
     * @param token
     * @param pro_id
     * @return
     */
    public static WebApiRequest newFetchStreamNameRequest(WebApiClient client, long uid, String token, String pro_id) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // The pro_id argument is sent under the key cid.
        return client.createRequest("/course/fetch_stream_name").put("uid", uid).put("token", token).put("cid", pro_id);
    }

    /**
     * 获取IM登录信息
     *
     * @param client
     * @param uid
     * @param token
     * @return
     */
    public static WebApiRequest newFetchImInfoRequest(WebApiClient client, long uid, String token) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // Requests IM login details for the user identified by uid and token.
        return client.createRequest("/zyuser/fetch_im_info").put("uid", uid).put("token", token);
    }


    /**
     * 获取banner图
     *
     * @param client
     * @param uid
     * @param token
     * @return
     */
    public static WebApiRequest newGetHeaderImager(WebApiClient client, long uid, String token) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // Fetches the index header (banner) images; the endpoint path is spelled exactly as the
        // server expects, so it must not be corrected here.
        return client.createRequest("/resourse/fetch_index_header").put("uid", uid).put("token", token);
    }


    /**
     * 获取首页需要展示的信息
     *
     * @param client
     *
     * @return
     */
    public static WebApiRequest newMemeberIndexRequest(WebApiClient client) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // Sends only the common fields added by create, with no uid or token, so it can be called
        // before login.
        return client.createRequest("/member/index");
    }


    /**
     * 获取严选商品的参数设置
     *
     * @param client
     * @param uid
     * @param token
     *
     * @return
     */
    public static WebApiRequest newGetProductsRequest(WebApiClient client, long uid, String token) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // Fetches the product settings list for the signed-in user.
        return client.createRequest("/product/get_products").put("uid", uid).put("token", token);
    }

    /**
     * 获取严选大师
     *
     * @param client
     * @param uid
     * @param token
     *
     * @return
     */
    public static WebApiRequest newGetMasterLiveRequest(WebApiClient client, long uid, String token) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // Same shape as newGetProductsRequest but for the get_master_live endpoint.
        return client.createRequest("/product/get_master_live").put("uid", uid).put("token", token);
    }

    /**
     * 精品课程
     *
     * @param client
     * @param uid
     * @param token
     * @param offset 偏移量
     * @param orderby 排序字段
     * @param order  排序方向
     * @return
     */
    public static WebApiRequest newBigLiveRequest(WebApiClient client, long uid, String token, int offset,String orderby, String order) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // offset, orderby and order are forwarded unchanged; paging and sorting are done by the
        // server, and this method does not validate them.
        return client.createRequest("/product/big_course").put("uid", uid).put("token", token).put("offset", offset).put("orderby", orderby).put("order",order);
    }


    /**
     * @param client
     * @param uid
     * @param token
     * @return 专栏列表
     */
    public static WebApiRequest newGetArticleListRequest(WebApiClient client, long uid, String token) {

        client.setType(WebApiClient.ClientType.STUDENT);
        // Fetches the article list; uid and token are the only parameters.
        return client.createRequest("/resourse/article_lists").put("uid", uid).put("token", token);

    }


    public static WebApiRequest newGetImage(WebApiClient client, long uid, String token, String resourse_id) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // resourse_id selects which image resource to fetch.
        return client.createRequest("/resourse/fetch_image").put("uid", uid).put("token", token).put("resourse_id", resourse_id);
    }


    public static WebApiRequest newGetCourses(WebApiClient client, long uid, String token, String course_id) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // Builds a request identical to newGetClass: same endpoint and the same three keys.
        return client.createRequest("/course/index").put("uid", uid).put("token", token).put("course_id", course_id);
    }


    public static WebApiRequest newFaBuDiscuss(WebApiClient client, long uid, String token, String sid, String data, String title, String face_images, String excerpt) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // Publishes an article; every content field, including face_images, is a plain string put
        // under its own key.
        return client.createRequest("/resourse/article").put("uid", uid).put("token", token).put("sid", sid).put("data", data).put("title", title).put("face_images", face_images).put("excerpt", excerpt);
    }

    public static WebApiRequest newFaBuDiscussImage(WebApiClient client, long uid, String token, String sid, String image) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // Unlike changeUserInfo, the image is passed as a String rather than a File.
        return client.createRequest("/resourse/image").put("uid", uid).put("token", token).put("sid", sid).put("image", image);
    }

    public static WebApiRequest newGetArticle(WebApiClient client, long uid, String token, String sid, String resourse_id) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // sid and resourse_id together identify the article to fetch.
        return client.createRequest("/resourse/fetch_article").put("uid", uid).put("token", token).put("sid", sid).put("resourse_id", resourse_id);
    }

    public static WebApiRequest newGetClass(WebApiClient client, long uid, String token, String course_id) {
        client.setType(WebApiClient.ClientType.STUDENT);
        return client.createRequest("/course/index").put("uid", uid).put("token", token).put("course_id", course_id);
    }

    public static WebApiRequest newSearch(WebApiClient client, long uid, String token, String search) {
        client.setType(WebApiClient.ClientType.STUDENT);
        // The search text is sent under the key q.
        return client.createRequest("/zyuser/search").put("uid", uid).put("token", token).put("q", search);
    }

}
