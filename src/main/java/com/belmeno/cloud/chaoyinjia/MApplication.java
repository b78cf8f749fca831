/*
 * Initializes the AppConfig singleton with this application once at process start, before any
 * activity is created.
 */
package com.belmeno.cloud.chaoyinjia;

import android.app.Application;

import com.belmeno.cloud.chaoyinjia.pub.AppConfig;

/**
 * 应用入口：初始化全局配置，各页面都从 AppConfig 读取用户信息
 */
public class MApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.getInstance().init(this);
    }
}
