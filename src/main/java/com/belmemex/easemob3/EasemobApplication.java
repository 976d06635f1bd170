/*
 * Application base that starts the Easemob SDK through DemoHelper during the slow-init phase, and
 * only in the app's main process.
 */
package com.belmemex.easemob3;

import android.content.Context;

import com.lovely3x.common.CommonApplication;
import com.lovely3x.common.utils.CommonUtils;

/**
 * 环信应用启动基础类
 */
public class EasemobApplication extends CommonApplication {

    /**
     * 初始化环信Api
     */
    public static void initEasemob(Context context) {
        DemoHelper.getInstance().init(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void initSlowEvent() {
        String processName = CommonUtils.getProcessName(this);
        // Android gives the main process the package name; every other process skips initEasemob.
        if (getPackageName().equals(processName)) {
            // 主进程初始化环信
            initEasemob(this);
        }
        super.initSlowEvent();
    }
}
