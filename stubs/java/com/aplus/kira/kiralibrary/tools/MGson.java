// Stand-in for com.aplus.kira.kiralibrary.tools.MGson (kiralibrary's Gson wrapper): only fromJson, which the app calls.
package com.aplus.kira.kiralibrary.tools;

import com.google.gson.Gson;

public class MGson {
    private static final Gson GSON = new Gson();

    /**
     * 把 JSON 文本解析成给定类的对象；文本不合法时抛出 Gson 的异常（调用者自己 catch），null 文本得到 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
