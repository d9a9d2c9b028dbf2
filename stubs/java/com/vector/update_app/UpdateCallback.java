/*
 * Stand-in for update-app (com.qianwen:update-app 3.5.x): the version-check callback. By default it
 * reads the JSON fields update, new_version, apk_file_url, update_log and constraint, and shows the
 * update dialog when there is a new version.
 */
package com.vector.update_app;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCallback {

    protected UpdateAppBean parseJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new UpdateAppBean()
                    .setUpdate(o.optString("update"))
                    .setNewVersion(o.optString("new_version"))
                    .setApkFileUrl(o.optString("apk_file_url"))
                    .setUpdateLog(o.optString("update_log"))
                    .setConstraint(o.optBoolean("constraint"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    /** Before the check request is sent. */
    protected void onBefore() {
    }

    /** After the check request has answered or failed. */
    protected void onAfter() {
    }

    /** The check found no new version, or failed. */
    protected void noNewApp() {
    }
}
