// Stand-in for com.aplus.kira.kiralibrary.tools.PictureUtil (kiralibrary's picture helpers): only readBitMap and getByteFromResource, which the app calls.
package com.aplus.kira.kiralibrary.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PictureUtil {

    /**
     * 读取图片资源成 Bitmap（读资源流，不按屏幕密度缩放）
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 图片资源的 PNG 字节；读不出图片时为 null
     */
    public static byte[] getByteFromResource(Context context, int resId) {
        Bitmap bitmap = readBitMap(context, resId);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
