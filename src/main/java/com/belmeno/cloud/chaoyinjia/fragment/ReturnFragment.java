/*
 * Displays a static image under a title and hands taps on its post button to whatever listener the
 * host has registered.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.PictureUtil;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.pub.base.MyFragmentBase;

public class ReturnFragment extends MyFragmentBase{

    private View view;
    private PostClickListener postClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_return,null);
        setMyTitle(view,"返现攻略");

        // The image is decoded from a mipmap resource into the iv_return view each time the view
        // is created.
        ViewTools.setImageViewBitmap(view,R.id.iv_return, PictureUtil.readBitMap(getContext(),R.mipmap.return_activity2));
        return view;
    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.post_btn)
    public void onViewClicked() {
        // With no listener set, a tap does nothing.
        if(postClickListener!=null){
            postClickListener.onPostClick();
        }
    }

    /**
     * Holds one listener; a later call replaces the earlier one, and null turns taps off.
     */
    public void setPostClickListener(PostClickListener postClickListener)
    {
        this.postClickListener = postClickListener;
    }

    public interface PostClickListener{
        void onPostClick();
    }
}
