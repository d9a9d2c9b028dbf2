/*
 * Keeps one eagerly created instance reached through getInstance, with a private constructor and a
 * map from string keys to HomePageBaseFragment objects.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * fragment 管理Fragment实例
 */

public class FragmentInstanceManager {
    private FragmentInstanceManager() {
    }

    private static FragmentInstanceManager sInstance = new FragmentInstanceManager();

    private Map<String, HomePageBaseFragment> mFragments = new HashMap<>();

    public static FragmentInstanceManager getInstance() {
        return sInstance;
    }
}
