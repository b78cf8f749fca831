package com.belmeno.cloud.chaoyinjia.pub.permission;

/**
 * Marker type for permission result listeners; a caller picks one of the two nested shapes below
 * depending on whether it wants one combined callback or separate success and denial callbacks.
 */
public interface PermissionCallback {
    //只有一个onPermissionCallback回调方法
    public interface OneMethodCallback extends  PermissionCallback {
        public void onPermissionCallback(String[] grantedPermission, String[] deniedPermission);
    }

    //onSuccessCallback和onDeniedCallback回调方法
    public interface TwoMethodCallback extends PermissionCallback {
        public void onSuccessCallback(String[] grantedPermission);
        public void onDeniedCallback(String[] deniedPermission);
    }

}
