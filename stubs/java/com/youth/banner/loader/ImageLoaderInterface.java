// Stand-in for com.youth.banner.loader.ImageLoaderInterface (the youth Banner's page loader), as the app implements it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Banner 每一页的视图：createImageView 造出页面视图（返回 null 时 Banner 用一个 ImageView），
 * displayImage 把该页的数据画进去。
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
