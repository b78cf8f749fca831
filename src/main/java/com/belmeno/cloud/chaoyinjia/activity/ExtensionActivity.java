/*
 * Shows a promotion poster and its link for the id passed in the launch bundle. initData requests
 * the poster; success stores the link, downloads the image, displays it and gives the bitmap and
 * link to the share dialog while keeping the raw bytes. The right title button opens the share
 * dialog, the post button copies the link, and a long press saves the bytes after a
 * storage-permission check and a confirmation. Each action checks link or picByte for null,
 * because it may be used before the request or the download finishes.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class ExtensionActivity extends MyActivityBase {

    @BindView(R.id.iv_poster)
    ImageView ivPoster;

    /**
     * link and picByte stay null until the poster request and then the image download succeed;
     * null means not loaded yet, or failed.
     */
    private String link;
    private byte[] picByte;
    private int id;
    private int type;

    private ShareDialog shareDialog;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_extension);
        id = bundle.getInt("id");
        type = bundle.getInt("type");
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("立即推广");
        setRightButton(R.mipmap.share);
        findViewById(R.id.iv_poster).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // If the storage permission is already granted, the save dialog opens at once;
                // otherwise it opens from the permission callback once the permission is granted.
                if (PermissionUtil.getInstance(getApplicationContext()).checkPermissionGrant(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    downLoad();
                } else {
                    PermissionUtil.getInstance(getApplicationContext()).requestPermisson(ExtensionActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback.TwoMethodCallback() {
                        @Override
                        public void onSuccessCallback(String[] permissions) {
                            downLoad();
                        }

                        @Override
                        public void onDeniedCallback(String[] permissions) {
                            // A denial that reports no permissions is ignored; otherwise the user
                            // is offered a dialog that points to the permission settings.
                            if (permissions == null || permissions.length <= 0)
                                return;
                            PermissionUtil.getInstance(getApplicationContext()).showToPermissionActivityDialog(ExtensionActivity.this, "下载需要开启文件读写权限");
                        }
                    });
                }
                // Returning false leaves the long press unconsumed, so the framework treats it as
                // not handled.
                return false;
            }
        });
    }

    private void downLoad() {
        Mdialog.showBooleanDialog(getActivity(), "您要保存该图片吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The bytes are set only after the image download succeeds, so confirming before
                // then, or after a failed download, shows an error toast instead of writing.
                if (picByte==null) {
                    showShortToast("图片获取失败！");
                    return;
                }
                FileUtil.createFileWithByte(ExtensionActivity.this, picByte, "extension.jpg");
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        shareDialog = new ShareDialog(this);
        // The share dialog must exist before the reply arrives, because the download callback in
        // success hands it the bitmap.
        connect.createPoster(id, 1, this);
    }

    @Override
    public void setSpecialListener() {

    }

    @OnClick({R.id.title_right_btn, R.id.b_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_btn:
                if (link == null) {
                    return;
                }
                if (picByte==null){
                    showShortToast("图片获取失败！");
                    return;
                }
                shareDialog.show();
                break;
            case R.id.b_post:
                if (link == null) {
                    showShortToast("地址获取失败！");
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(link);
                showShortToast("已复制到粘贴板");
                break;
        }
    }

    @Override
    public void success(int requestCode, String result) {
        if (requestCode == 34) {
            dismissDialog();
            try {
                Result r = MGson.fromJson(result, Result.class);
                if (r.getCode() == 200) {
                    PromotionAgentData promotionAgentData = MGson.fromJson(r.getDesData(), PromotionAgentData.class);
                    // link is set before the download starts so that the callback can pass it to
                    // the share dialog along with the bitmap.
                    link = promotionAgentData.getHref();
                    // The dialog closed above is shown again to cover the image download, and each
                    // download callback closes it.
                    showDialog();
                    KiraHttp.download(getApplicationContext(), promotionAgentData.getExtendPosterUrl(), new KiraHttp.DownloadCallback() {
                        @Override
                        public void doanloadSuccess(byte[] bytes) {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            ivPoster.setImageBitmap(bitmap);
                            shareDialog.setShareData(bitmap, link);
                            // picByte is assigned after the image and the share data are set, so
                            // share and save see the bytes only once the poster is displayed.
                            picByte = bytes;
                            dismissDialog();
                        }

                        @Override
                        public void onLoading(long current, long total, boolean isDone) {

                        }

                        @Override
                        public void doanloadFail(int what, String msg) {
                            showShortToast("图片获取失败！");
                            dismissDialog();
                        }
                    });
                } else {
                    // For a code other than 200, the server's message is shown and link stays
                    // null, so sharing, copying and saving stay blocked.
                    showShortToast(r.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
                showDataErrorToast();
            }
        }
        super.success(requestCode, result);
    }
}
