/*
 * Checks and requests one runtime permission at a time and delivers the outcome to the callback
 * passed with the request. A single process-wide instance holds at most one pending callback:
 * requestPermisson stores it before asking the system, and onRequestPermissionsResult takes it,
 * clears it and sorts the returned permissions into granted and denied lists. notifyCallback then
 * picks the callback form: the two-method form gets success or denial, and the one-method form
 * gets both lists. The result method must be forwarded from the activity with the same request
 * code, or the pending callback is never answered.
 */
package com.belmeno.cloud.chaoyinjia.pub.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * 运行时权限：检查、申请，并把申请结果交给申请时传入的回调。
 * 结果由 MyActivityBase.onRequestPermissionsResult 转交到 onRequestPermissionsResult。
 */
public class PermissionUtil {
    /**
     * 申请权限时使用的请求码
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PermissionUtil instance;
    private Context context;
    /**
     * 正在等待结果的回调；新的申请会替换它
     */
    private PermissionCallback pendingCallback;

    private PermissionUtil(Context context) {
        // Keeps the application context rather than the caller, so the singleton does not hold an
        // activity after it is destroyed.
        this.context = context.getApplicationContext();
    }

    /**
     * Later calls return the existing instance and ignore the context they pass.
     */
    public static synchronized PermissionUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionUtil(context);
        }
        return instance;
    }

    /**
     * 是否已获得该权限
     */
    public boolean checkPermissionGrant(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请权限；已获得时立即回调成功
     */
    public void requestPermisson(Activity activity, String permission, PermissionCallback callback) {
        // Already granted: answers at once without a system dialog, and drops any older pending
        // callback.
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            pendingCallback = null;
            notifyCallback(callback, new String[]{permission}, new String[0]);
            return;
        }
        // Only one request can wait at a time; a second request before the first result replaces
        // the first callback, and the first is never called.
        pendingCallback = callback;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }

    /**
     * 系统返回的申请结果；结果为空（申请被中断）按拒绝处理，被拒绝的权限列表为空
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or results arriving with nothing pending (such as a
        // repeated delivery), are ignored.
        if (requestCode != REQUEST_CODE || pendingCallback == null) {
            return;
        }
        PermissionCallback callback = pendingCallback;
        // Cleared before notifying, so a callback that starts a new request is not wiped out
        // afterwards.
        pendingCallback = null;
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        // Walks only as far as the shorter array; an interrupted request gives two empty arrays,
        // so both lists stay empty.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        notifyCallback(callback, granted.toArray(new String[granted.size()]), denied.toArray(new String[denied.size()]));
    }

    /**
     * 有被拒绝的权限、或一个也没获得时按拒绝回调
     */
    private void notifyCallback(PermissionCallback callback, String[] granted, String[] denied) {
        if (callback instanceof PermissionCallback.TwoMethodCallback) {
            PermissionCallback.TwoMethodCallback twoMethodCallback = (PermissionCallback.TwoMethodCallback) callback;
            // Example: granted [CAMERA], denied [] leads to success; granted [], denied []
            // (interrupted) leads to onDeniedCallback with an empty array.
            if (denied.length > 0 || granted.length == 0) {
                twoMethodCallback.onDeniedCallback(denied);
            } else {
                twoMethodCallback.onSuccessCallback(granted);
            }
        } else if (callback instanceof PermissionCallback.OneMethodCallback) {
            ((PermissionCallback.OneMethodCallback) callback).onPermissionCallback(granted, denied);
        }
    }

    /**
     * 权限被拒绝后提示用户到应用设置页开启
     */
    public void showToPermissionActivityDialog(final Activity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
