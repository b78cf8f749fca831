/*
 * Stores the user's id, level flag and phone in a private SharedPreferences file, reached through
 * one lazily created shared instance. init must run with a Context before any save or get call,
 * because sp stays null until then. Writes use apply, so later reads see the new value at once
 * while the disk write happens in the background.
 */
package com.belmeno.cloud.chaoyinjia.pub;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {
    private static AppConfig instance;
    private Context context;
    private SharedPreferences sp;
    private final String APP_CONFIG = "APP_CONFIG";     //SP文件名

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        sp = context.getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
    }

    /**
     * 保存用户ID
     */
    public void saveUserId(String userId) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("userId", userId);
        editor.apply();
    }

    public String getUserId() {
        // Returns null when no user id has been saved yet.
        return sp.getString("userId", null);
    }

    /**
     * 保存用户等级
     */
    public void saveLevelFlag(int levelFlag) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("levelFlag", levelFlag);
        editor.apply();
    }

    public int getLevelFlag() {
        // A level flag that was never saved reads as 1, not 0.
        return sp.getInt("levelFlag", 1);
    }


    /**
     * 保存电话
     */
    public void savePhone(String phone) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("phone", phone);
        editor.apply();
    }

    public String getPhone() {
        // Returns null when no phone has been saved yet.
        return sp.getString("phone", null);
    }
}
