/*
 * Offers WeChat, WeChat Moments and copy-link actions for content set beforehand through one of
 * the two setShareData overloads. Each overload records a shareType, 0 for an image and 1 for a
 * link card. onClick uses that type to choose between image and URL sharing through MWeChatShare,
 * passing 0 for chat and 1 for Moments. Every action dismisses the dialog afterwards.
 */
package com.belmeno.cloud.chaoyinjia.pub.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import com.aplus.kira.kiralibrary.Mdialog;
import com.aplus.kira.kiralibrary.tools.PictureUtil;
import com.aplus.kira.kiralibrary.tools.UsualTools;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.util.MWeChatShare;

/**
 * 点击分享
 *
 */
public class ShareDialog implements View.OnClickListener {
    private Dialog dialog;
    private View view;
    private Activity activity;
    /**
     * These fields are filled by setShareData, and the fields the other overload sets keep their
     * old values, so the last call decides what gets sent.
     */
    private Bitmap bitmap;
    private int shareType;
    private String shareUrl;
    private String title;
    private String content;

    public ShareDialog(final Activity activity) {
        this.activity=activity;
        this.view=LayoutInflater.from(activity).inflate(R.layout.dialog_share,null);
        dialog= Mdialog.createMyViewAndStyleDialog(activity,R.style.my_style_dialog,view);
        ViewTools.setViewClickListener(view,R.id.ll_wx,this);
        ViewTools.setViewClickListener(view,R.id.ll_wx_circle,this);
        ViewTools.setViewClickListener(view,R.id.l_dialog,this);
        ViewTools.setViewClickListener(view,R.id.tv_copy,this);
    }

    /**
     * Image mode also keeps shareUrl, so the copy action still has a link when a picture is
     * shared.
     */
    public void setShareData(Bitmap bitmap,String shareUrl){
        this.bitmap=bitmap;
        this.shareUrl=shareUrl;
        shareType=0;
    }

    public void setShareData(String title,String shareUrl,String content){
        this.title=title;
        this.shareUrl=shareUrl;
        this.content=content;
        shareType=1;
    }

    private void shareToWeChat(int flag){
        new MWeChatShare(activity).shareImg("YOUR_WECHAT_APP_ID",bitmap,flag);
    }

    /**
     * The link card uses the app logo resource, converted to bytes, as its thumbnail, with title
     * and content taken from the three-argument overload.
     */
    private void shareUrlToWeChat(int flag){
        new MWeChatShare(activity).sendWxUrl("YOUR_WECHAT_APP_ID",shareUrl,title,content
                ,PictureUtil.getByteFromResource(activity, R.mipmap.logo),flag);
    }

    /**
     * 点击发送按钮监听事件
     * @param onClickListener
     */
    public void setPostClickListener(View.OnClickListener onClickListener) {
        ViewTools.setViewClickListener(view,R.id.post_btn,onClickListener);
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_wx:
                if(shareType==0){
                    shareToWeChat(0);
                }else {
                    shareUrlToWeChat(0);
                }
                dismiss();
                break;
            case R.id.l_dialog:
                dismiss();
                break;
            case R.id.tv_copy:
                // Copies shareUrl in both share modes, then confirms with a toast and closes the
                // dialog.
                ClipboardManager clipboardManager = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);

                clipboardManager.setText(shareUrl);
                UsualTools.showShortToast(activity,"已复制到粘贴板");
                dismiss();
                break;
            case R.id.ll_wx_circle:
                // Same branch as ll_wx, but with flag 1; that flag is the only difference between
                // chat and Moments sharing here.
                if(shareType==0){
                    shareToWeChat(1);
                }else {
                    shareUrlToWeChat(1);
                }
                dismiss();
                break;
        }
    }
}
