/*
 * Shows a web page in a WebView that is built in code and placed inside a container from the
 * layout, under a title bar whose back icon closes the screen. The page URL and title arrive as
 * intent extras, which ARouter injects into webUrl and title; initView reads the intent directly
 * as a fallback. Page-start and page-finish callbacks show and dismiss a shared loading indicator.
 * When the page asks for a file, a system image picker opens, and its result returns through
 * onActivityResult to the stored fileChooserCallback. onDestroy blanks, detaches and destroys the
 * WebView.
 */
package com.ralteno.ddc.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralteno.ddc.base.BaseMvpActivity;
import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.bean.BaseObjectBean;

import java.util.HashMap;
import java.util.Map;

import net.ibhkfvu.cxlv.R;

import unnamed.CommonUtils;
import unnamed.CueModelPresenter;
import unnamed.ListCallback;

@Route(path = "/ui/WebActivity")
public class WebActivity extends BaseMvpActivity<CueModelPresenter>implements ListCallback{
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.fl_web_container)
    public FrameLayout fl_web_container;
    /**
     * Created in initView rather than bound from the layout, and set back to null in onDestroy,
     * whose null check keeps teardown from running without a view.
     */
    public WebView webView;
    /**
     * Holds the page's pending file request from launchImageChooser until onActivityResult answers
     * it, then is cleared.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    @Autowired(name = "web_url")
    public String webUrl;
    @Autowired(name = "title")
    public String title;
    /**
     * Sent as the Referer header on the blank-page load in onDestroy, through buildRefererHeaders.
     */
    public String defaultUrl = "http://www.baidu.com";

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        tvTopTitle.setText(title);
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // Reads the extras directly when injection left title empty; webUrl is re-read only in
        // that case.
        if (TextUtils.isEmpty(title)){
            title = getIntent().getStringExtra("title");
            webUrl = getIntent().getStringExtra("web_url");
        }
        // Uses the activity as context and fills fl_web_container in both directions.
        webView = new WebView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        fl_web_container.addView(webView);
        WebSettings webSetting = webView.getSettings();
        // JavaScript and DOM storage are on; file access is allowed, but pages loaded from file
        // URLs may not reach other files or cross-origin content.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccess(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21; NEVER_ALLOW keeps HTTPS pages from loading
        // HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                CommonUtils.dismissLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // tvTopRight is null once the view bindings have been cleared, and then no loading
                // indicator is shown; every started page otherwise shows it until onPageFinished
                // dismisses it.
                if (tvTopRight == null) return;
                CommonUtils.showLoading(WebActivity.this);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only the numeric error code is logged; WebResourceError.getErrorCode needs API
                // 23, hence the TargetApi mark.
                CommonUtils.log("errr===>" + error.getErrorCode());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load.
                super.onReceivedSslError(view, handler, error);
                CommonUtils.log("error==>" + error.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true claims every navigation: with bindings cleared the navigation is
                // dropped, otherwise the requested URL is loaded again in this same WebView.
                if (tvTopRight == null) return true;
                // Loads the requested link in this WebView.
                view.loadUrl(request.getUrl().toString());
                CommonUtils.log("urll==>" + request.getUrl());
                return true;
            }
        });
        webView.setLongClickable(false);
        // Returning true consumes each long press, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener((v)->{
            return true;
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true promises the WebView an answer; the callback is kept until
                // onActivityResult delivers one.
                WebActivity.openFileChooser(WebActivity.this, filePathCallback);
                return true;
            }
        });
        webView.loadUrl(webUrl);
    }
    /**
     * Static bridge that lets the chrome client reach launchImageChooser on the given activity.
     */
    public static void openFileChooser(WebActivity activity, ValueCallback<Uri[]> uploadMsg) {
        activity.launchImageChooser(uploadMsg);
    }
    /**
     * Builds a fresh one-entry map on each call.
     */
    public final Map buildRefererHeaders() {
        Map headers = new HashMap();
        headers.put("Referer", defaultUrl);
        return headers;
    }
    /**
     * A new request replaces any callback still stored; request code 30 is the value
     * onActivityResult checks to match the result.
     */
    public final void launchImageChooser(ValueCallback<Uri[]> uploadMsg) {
        this.fileChooserCallback = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        // The chooser wraps a GET_CONTENT intent limited to openable image types.
        startActivityForResult(chooserIntent, 30);
    }
    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored, as is a result that arrives with no stored
        // callback.
        if (requestCode != 30) {
            return;
        }
        if (this.fileChooserCallback == null) {
            return;
        }
        Uri[] results = null;
        // A cancelled pick, missing data or a null URI all end in an empty array, so the page is
        // always answered; for example, RESULT_CANCELED sends new Uri[]{}.
        if (data != null && resultCode == RESULT_OK) {
            Uri result = data.getData();
            if (result != null) {
                results = new Uri[]{result};
            }
        }
        if (results != null) {
            this.fileChooserCallback.onReceiveValue(results);
        } else {
            this.fileChooserCallback.onReceiveValue(new Uri[]{});
        }
        // Cleared so that a later result cannot answer the same callback twice.
        this.fileChooserCallback = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-icon click through WebActivity_ViewBinding,
        // after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            Map extraHeaders = buildRefererHeaders();
            // Loads a blank page, clears history, removes the view from its parent and only then
            // destroys it.
            webView.loadUrl("about:blank", extraHeaders);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

    }
    @Override
    public void onData(BaseObjectBean<BaseBean>entity) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void showLoading() {

    }
}
