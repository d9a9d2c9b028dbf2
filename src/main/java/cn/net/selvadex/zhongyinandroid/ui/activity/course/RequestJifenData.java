/*
 * Reports progress to the server with POSTs that return nothing to the caller. requestData sends a
 * task type and state along with the stored token and oa_id. requestXuexi marks one lesson id as
 * studied. Both use LogCallback, so any reply or error is only logged.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import cn.net.selvadex.zhongyinandroid.global.AppConstants;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 完成任务后上报,获得分贝
 */
public class RequestJifenData {

    /**
     * 上报完成的任务
     * @param type  任务类型 2:观看课程 8:上传练琴视频
     * @param state 任务状态
     */
    public static void requestData(String type, String state) {
        OkHttpUtils
                .post()
                .url(AppConstants.ADRESS_SCORE)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", type)
                .addParams("state", state)
                .build()
                .execute(new LogCallback());
    }

    /**
     * 课时学习完成,记为已学习
     */
    public static void requestXuexi(String id) {
        // This request posts to a fixed address written here instead of one from AppConstants. It
        // sends module "2" and type "3" as fixed values and the given id as pid.
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=add")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("module", "2")
                .addParams("type", "3")
                .addParams("pid", id)
                .build()
                .execute(new LogCallback());
    }

    private static class LogCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            Logger.e(e, "RequestJifenData");
        }

        @Override
        public void onResponse(String response, int id) {
            // The reply is logged as JSON and is not parsed or checked.
            Logger.json(response);
        }
    }
}
