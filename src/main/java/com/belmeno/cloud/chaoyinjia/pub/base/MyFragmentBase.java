/*
 * Serves as the base for fragments that may keep their root view across view recreations. When
 * reViewAble is false, the first onCreateView builds the image loader, progress dialog and view,
 * and later calls reuse that cached view. initData and the optional start listener run only once
 * per fragment instance, guarded by isInit. isVisiable follows setUserVisibleHint and gates toasts
 * and showing the dialog, so a hidden page stays silent.
 */
package com.belmeno.cloud.chaoyinjia.pub.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aplus.kira.kiralibrary.Mdialog;
import com.aplus.kira.kiralibrary.tools.UsualTools;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.connect.MConnect;
import com.belmeno.cloud.chaoyinjia.pub.util.ActivityEntrance;
import com.belmeno.cloud.chaoyinjia.pub.util.http.KiraHttp;

import net.tsz.afinal.FinalBitmap;

public abstract class MyFragmentBase extends Fragment implements View.OnClickListener, KiraHttp.HttpCallback {
    public MConnect connect;
    public FinalBitmap fb;
    public ActivityEntrance entrance;
    private Unbinder knife;
    private boolean isInit;
    private View view;
    private boolean reViewAble;
    private ProgressDialog dialog;
    private boolean isVisiable = true;
    private startListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These two helpers are rebuilt on every onCreateView call, unlike the cached view.
        entrance = new ActivityEntrance(getContext());
        connect = new MConnect(getContext());
        if (reViewAble) {
            view = onCreateView(inflater);
        } else {
            // A null view means this is the first creation for this instance.
            if (view == null) {
                fb = FinalBitmap.create(getActivity());
                dialog = Mdialog.createProgressDialog(getActivity());
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                view = onCreateView(inflater);
            } else {
                // reuse the cached view: detach it from its old parent first
                ViewGroup parent = (ViewGroup) view.getParent();
                // Without removal, the container would add a view that still has a parent, and
                // Android throws IllegalStateException for that.
                if (parent != null) {
                    parent.removeView(view);
                }
            }
        }
        // Binding repeats on every view creation, paired with the unbind in onDestroyView.
        knife = ButterKnife.bind(this, view);
        // isInit lives as long as the instance, so a reused or re-inflated view does not rerun
        // initData or the listener.
        if (!isInit) {
            isInit = true;
            initData();
            if (listener != null) {
                listener.start();
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        knife.unbind();
        super.onDestroyView();
    }


    @Override
    public void success(int what, String result) {

    }

    @Override
    public void fail(int what, int error, String result) {
        // Unlike the activity base, every failure code shows the network toast here, though the
        // toast is still gated by visibility.
        showNetErrorToast();
        dismissDialog();
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    public abstract View onCreateView(LayoutInflater inflater);

    public void onClick(View v) {

    }

    /**
     * 设置标题
     */
    public void setMyTitle(View view, String title) {
        ViewTools.setStringToTextView(view, R.id.title_text, title);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisiable starts as true, so a fragment that never receives this hint can still show
        // toasts and the dialog.
        isVisiable = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 吐丝
     */
    public void showShortToast(String msg) {
        if (isVisiable && getActivity() != null) {
            UsualTools.showShortToast(getActivity(), msg);
        }
    }

    public void showDataErrorToast() {
        if (isVisiable) {
            UsualTools.showDataErrorToast(getActivity());
        }
    }

    /**
     * 吐丝
     */
    public void showNetErrorToast() {
        if (isVisiable) {
            UsualTools.showNetErrorToast(getActivity());
        }
    }

    public void showDialog() {
        if (isVisiable) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        // Dismissing is not gated by visibility, so a dialog shown earlier still closes after the
        // page is hidden.
        dialog.dismiss();
    }

    public void showPrintMsg(String msg) {
        UsualTools.showPrintMsg(msg);
    }

    /**
     * Its start is called once, right after the first initData, when a listener is set.
     */
    public interface startListener {
        void start();
    }
}
