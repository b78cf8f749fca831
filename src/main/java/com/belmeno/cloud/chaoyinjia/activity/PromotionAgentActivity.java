/*
 * Shows a promotion poster and lets the user share it or save it to storage. initData asks the
 * server for the poster, and success parses the reply into a share link and an image URL, then
 * downloads the image, shows it and hands it to the share dialog. link and picByte are the shared
 * state: link is set as soon as the reply parses, picByte only once the download succeeds. Both
 * share buttons and the save dialog check these fields before acting, and a long press on the
 * poster obtains write permission before offering to save.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.Mdialog;
import com.aplus.kira.kiralibrary.tools.MGson;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.dialog.ShareDialog;
import com.belmeno.cloud.chaoyinjia.pub.permission.PermissionCallback;
import com.belmeno.cloud.chaoyinjia.pub.permission.PermissionUtil;
import com.belmeno.cloud.chaoyinjia.pub.result.PromotionAgentData;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.util.FileUtil;
import com.belmeno.cloud.chaoyinjia.pub.util.http.KiraHttp;

public class PromotionAgentActivity extends MyActivityBase {


    @BindView(R.id.iv_poster)
    ImageView ivPoster;
    private ShareDialog shareDialog;
    /**
     * Raw poster bytes from the download; null until the download succeeds, and these are the
     * bytes written to file.
     */
    private byte[] picByte;
    private String link;
    private int type;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_promotion_agent);
        // A type of 2 picks the second title and any other value picks the first, including the 0
        // that getInt returns when the key is absent; the value is also sent with the poster
        // request.
        type = bundle.getInt("type");
    }

    @Override
    public void initModule() {

        setBackBtn();
        if (type == 2) {
            setMyTitle("推荐办卡");
        } else {
            setMyTitle("推广代理");
        }

        setRightButton(R.mipmap.share);
        // With write permission already granted, a long press goes straight to the confirm dialog;
        // otherwise it requests the permission and continues only when it is granted.
        findViewById(R.id.iv_poster).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (PermissionUtil.getInstance(getApplicationContext()).checkPermissionGrant(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    downLoad();
                } else {
                    PermissionUtil.getInstance(getApplicationContext()).requestPermisson(PromotionAgentActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback.TwoMethodCallback() {
                        @Override
                        public void onSuccessCallback(String[] grantedPermission) {
                            downLoad();
                        }

                        @Override
                        public void onDeniedCallback(String[] deniedPermission) {
                            // The user is sent towards the permission settings only when the
                            // callback actually reports denied permissions.
                            if (deniedPermission != null && deniedPermission.length > 0) {
                                PermissionUtil.getInstance(getApplicationContext()).showToPermissionActivityDialog(PromotionAgentActivity.this, "下载需要开启文件读写权限");
                            }
                        }
                    });
                }

                return false;
            }
        });

    }

    @Override
    public void initData() {
        // The share dialog is created before the request so that the download callback in success
        // can fill it.
        shareDialog = new ShareDialog(this);
        showDialog();
        // No card (id 0) for these posters; the reply arrives in success as request 34.
        connect.createPoster(0, type, this);
    }

    @Override
    public void setSpecialListener() {

    }

    @OnClick({R.id.title_right_btn, R.id.bt_share})
    public void onViewClicked(View view) {
        // The title-bar share icon and the share button run the same checks before opening the
        // share dialog.
        switch (view.getId()) {
            case R.id.title_right_btn:
                // With no link yet, the poster reply is still pending or has failed, so the tap is
                // ignored without a message.
                if (link == null) {
                    return;
                }
                // A link without bytes means the image download has not finished or has failed,
                // and the user is told so.
                if (picByte == null) {
                    showShortToast("图片获取失败！");
                    return;
                }
                shareDialog.show();
                break;
            case R.id.bt_share:
                if (link == null) {
                    return;
                }
                if (picByte == null) {
                    showShortToast("图片获取失败！");
                    return;
                }
                shareDialog.show();
                break;
        }
    }

    private void downLoad() {

        // Asks for confirmation first; the bytes are checked again on confirm, because the
        // download may not have finished when the long press came.
        Mdialog.showBooleanDialog(PromotionAgentActivity.this.getActivity(),
                "您要保存该图片吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (picByte == null) {
                            PromotionAgentActivity.this.showShortToast("图片获取失败！");
                            return;
                        }

                        String name = "promotion.jpg";
                        FileUtil.createFileWithByte(PromotionAgentActivity.this, picByte, name);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    MediaScannerConnection mediaScannerConnection = null;

    private void updatePhoto(final String path) {
        MediaScannerConnection.MediaScannerConnectionClient client = new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                mediaScannerConnection.scanFile(path, null);
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                mediaScannerConnection.disconnect();
            }
        };
        mediaScannerConnection = new MediaScannerConnection(this, client);
        mediaScannerConnection.connect();
    }


    @Override
    public void success(int requestCode, String jsonStr) {
        switch (requestCode) {
            case 34:
                // This progress dialog closes on every outcome of the reply; a second one is shown
                // below only while the image downloads.
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonStr, Result.class);
                    if (result.getCode() == 200) {
                        // desData is parsed a second time as its own JSON to get the poster data.
                        PromotionAgentData data = MGson.fromJson(result.getDesData(), PromotionAgentData.class);
                        link = data.getHref();
                        showPrintMsg("link:" + link);
                        showDialog();
                        KiraHttp.download(getApplicationContext(), data.getExtendPosterUrl(), new KiraHttp.DownloadCallback() {
                            @Override
                            public void doanloadSuccess(byte[] bytes) {
                                // The bytes are decoded for the poster view and the share dialog
                                // and are also kept raw for saving; picByte is assigned last, so
                                // the share and save checks pass only after this callback has run.
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                ivPoster.setImageBitmap(bitmap);
                                shareDialog.setShareData(bitmap, link);

                                picByte = bytes;
                                dismissDialog();
                            }

                            @Override
                            public void doanloadFail(int what, String msg) {
                                // On failure picByte stays null, so later share and save attempts
                                // show the same failure toast.
                                PromotionAgentActivity.this.showShortToast("图片获取失败！");
                                dismissDialog();
                            }

                            @Override
                            public void onLoading(long current, long total, boolean isDone) {

                            }
                        });
                    } else {

                        // A non-200 code shows the server's message and leaves link and picByte
                        // null, so the share buttons do nothing.
                        showShortToast(result.getMsg());
                    }
                } catch (Exception e) {
                    // A parse error or a missing field ends here with a generic data-error toast.
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
        }
        // The base class receives every reply after the switch, including request codes that are
        // not handled here.
        super.success(requestCode, jsonStr);
    }
}
