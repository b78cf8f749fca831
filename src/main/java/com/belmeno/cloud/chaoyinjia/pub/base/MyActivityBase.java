/*
 * Serves as the base for screens: onCreate builds shared helpers, then calls the subclass hooks in
 * a fixed order. That order is onCreateView, then view binding, then initModule, then initData,
 * then setSpecialListener. The class also answers HTTP callbacks: success does nothing unless
 * overridden, while fail closes the progress dialog, logs the failure and may show a network error
 * toast. Title-bar helpers wire the back and right buttons of a shared title layout.
 */
package com.belmeno.cloud.chaoyinjia.pub.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aplus.kira.kiralibrary.Mdialog;
import com.aplus.kira.kiralibrary.tools.PictureUtil;
import com.aplus.kira.kiralibrary.tools.UsualTools;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.jaeger.library.StatusBarUtil;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.connect.MConnect;
import com.belmeno.cloud.chaoyinjia.pub.permission.PermissionUtil;
import com.belmeno.cloud.chaoyinjia.pub.util.ActivityEntrance;
import com.belmeno.cloud.chaoyinjia.pub.util.http.KiraHttp;

import net.tsz.afinal.FinalBitmap;

public abstract class MyActivityBase extends AppCompatActivity implements View.OnClickListener, KiraHttp.HttpCallback {
    public MConnect connect;
    public Bundle bundle;
    public FinalBitmap fb;
    public ActivityEntrance entrance;
    private ProgressDialog dialog;
    private Unbinder knife;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decoded bitmaps are capped at 1080 wide by 1920 high to bound memory per image.
        fb = FinalBitmap.create(this);
        fb.configBitmapMaxHeight(1920);
        fb.configBitmapMaxWidth(1080);
        entrance = new ActivityEntrance(this);
        dialog = Mdialog.createProgressDialog(this);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        bundle = UsualTools.getIntentBundle(this);
        // A default message is set so that showDialog works before a subclass picks its own text.
        setDialogMessage("正在请求...");
        connect = new MConnect(getActivity());
        StatusBarUtil.setColor(this, getResources().getColor(R.color.theme_black303135));
        // onCreateView must set the content view here, because ButterKnife.bind on the next line
        // looks up views in the layout already attached.
        onCreateView(savedInstanceState);
        knife = ButterKnife.bind(this);
        // Running initModule after binding means bound view fields are already set when it runs.
        initModule();
        initData();
        setSpecialListener();
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view references before the activity is torn down.
        knife.unbind();
        super.onDestroy();
    }

    public abstract void initModule();

    public abstract void onCreateView(Bundle savedInstanceState);

    public abstract void setSpecialListener();

    public abstract void initData();

    /**
     * Needs a layout with title_left_btn; a layout without it makes findViewById return null, and
     * the listener call then fails.
     */
    public ImageView setBackBtn() {
        ImageView btnLeft = (ImageView) findViewById(R.id.title_left_btn);
        btnLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                System.gc();
                onBackPressed();
            }
        });
        btnLeft.setImageResource(R.mipmap.nav_icon_back);
        return btnLeft;
    }

    /**
     * Clicks go to this class's onClick, which is empty here, so a subclass must override onClick
     * to react.
     */
    public TextView setRightButton(String name) {
        TextView btnRight = (TextView) findViewById(R.id.title_right_text);
        btnRight.setText(name);
        btnRight.setOnClickListener(this);
        return btnRight;
    }

    /**
     * This overload only sets the image and attaches no listener, so the caller must wire clicks
     * itself.
     */
    public ImageView setRightButton(int res) {
        ImageView btnRight = (ImageView) findViewById(R.id.title_right_btn);
        btnRight.setImageBitmap(PictureUtil.readBitMap(this, res));
        return btnRight;
    }

    @Override
    public void onClick(View v) {

    }

    public void setMyTitle(String title) {
        ViewTools.setStringToTextView(this, R.id.title_text, title);
    }

    public void showPrintMsg(String msg) {
        UsualTools.showPrintMsg(msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results go to PermissionUtil first, so its pending requests are resolved before the
        // framework handling runs.
        PermissionUtil.getInstance(getApplicationContext()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showShortToast(String msg) {
        UsualTools.showShortToast(this, msg);
    }

    public void showDataErrorToast() {
        UsualTools.showDataErrorToast(this);
    }

    public void showNetErrorToast() {
        UsualTools.showNetErrorToast(this);
    }

    public void setDialogMessage(String msg) {
        dialog.setMessage(msg);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    public void success(int what, String result) {

    }

    @Override
    public void fail(int what, int error, String result) {
        dismissDialog();
        UsualTools.showPrintMsg("AYIT" + what + "  errorCode  " + error + " result   " + result);
        // The toast is skipped for error 500 or request code 30: fail(30, 404, r) and fail(5, 500,
        // r) show nothing, while fail(5, 404, r) shows it.
        if (500 != error && 30 != what) {
            showNetErrorToast();
        }
    }

    public Activity getActivity() {
        // Returns this activity, for passing as a Context, as the MConnect setup in onCreate does.
        return MyActivityBase.this;
    }
}
