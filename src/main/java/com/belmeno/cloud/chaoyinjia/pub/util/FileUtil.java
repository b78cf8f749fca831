/*
 * Writes a byte array to a named file in the app's own pictures folder and reports the saved path,
 * or a failure, in a short toast.
 */
package com.belmeno.cloud.chaoyinjia.pub.util;

import android.content.Context;
import android.os.Environment;

import com.aplus.kira.kiralibrary.tools.UsualTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件保存
 */
public class FileUtil {

    /**
     * 把图片字节写进本应用的图片目录（外部存储 Android/data/包名/files/Pictures，没有外部存储时用内部 files/Pictures），
     * 同名文件会被覆盖，并提示保存位置
     */
    public static void createFileWithByte(Context context, byte[] bytes, String name) {
        // Null when external storage is unavailable, which triggers the internal-storage fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // An existing folder skips mkdirs; a failed create stops before any write and shows the
        // failure toast.
        if (!dir.exists() && !dir.mkdirs()) {
            UsualTools.showShortToast(context, "图片保存失败！");
            return;
        }
        // The name is used as given, so an existing file with that name is overwritten.
        File file = new File(dir, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            // Shown only after write and flush both succeed, so the path in the toast points to a
            // complete file.
            UsualTools.showShortToast(context, "图片已保存至" + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            UsualTools.showShortToast(context, "图片保存失败！");
        } finally {
            // Null when opening the stream failed, so there is nothing to close; a failure to
            // close is only logged, since the success or failure toast was already shown.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
