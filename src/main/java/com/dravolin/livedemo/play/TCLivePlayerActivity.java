package com.dravolin.livedemo.play;

/**
 * 直播间,与应用中的直播间是同一个页面(同样的参数)
 */
public class TCLivePlayerActivity extends cn.net.selvadex.zhongyinandroid.ui.activity.play.TCLivePlayerActivity {
}
