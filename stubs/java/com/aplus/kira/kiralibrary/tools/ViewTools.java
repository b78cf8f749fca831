// Stand-in for com.aplus.kira.kiralibrary.tools.ViewTools (kiralibrary's view helpers): only the overloads the app calls.
package com.aplus.kira.kiralibrary.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewTools {

    public static void setStringToTextView(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void setStringToTextView(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    public static void setStringToEditText(View view, int id, String text) {
        EditText editText = (EditText) view.findViewById(id);
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 输入框的文字，去掉首尾空白
     */
    public static String getStringFromEdittext(View view, int id) {
        return ((EditText) view.findViewById(id)).getText().toString().trim();
    }

    public static void setViewClickListener(View view, int id, View.OnClickListener listener) {
        view.findViewById(id).setOnClickListener(listener);
    }

    public static void setVisible(Activity activity, int id) {
        activity.findViewById(id).setVisibility(View.VISIBLE);
    }

    public static void setVisible(View view, int id) {
        view.findViewById(id).setVisibility(View.VISIBLE);
    }

    public static void setGone(View view, int id) {
        view.findViewById(id).setVisibility(View.GONE);
    }

    public static void setImageViewBitmap(Activity activity, int id, Bitmap bitmap) {
        ((ImageView) activity.findViewById(id)).setImageBitmap(bitmap);
    }

    public static void setImageViewBitmap(View view, int id, Bitmap bitmap) {
        ((ImageView) view.findViewById(id)).setImageBitmap(bitmap);
    }

    /**
     * 给文字加下划线
     */
    public static void setBelowLine(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 在该 WebView 里打开网页（开启 JS，页内链接也在本 WebView 打开）
     */
    public static void setWebView(WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }
}
