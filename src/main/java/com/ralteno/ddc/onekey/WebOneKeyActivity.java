/*
 * Shows the page at webUrl in a WebView and adds a back button that finishes the activity.
 * initView picks the title and URL, sets up the WebView, and installs two clients. The view client
 * shows a loading indicator while each page loads and cancels every SSL error. The chrome client
 * sends each file-chooser request to openImageChooser. The page's callback waits in
 * filePathCallback until onActivityResult answers it for request code 30.
 */
package com.ralteno.ddc.onekey;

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

import net.ibhkfvu.cxlv.R;

import unnamed.CommonUtils;
import unnamed.CueModelPresenter;
import unnamed.ListCallback;

/**
 * Hosts a WebView created at runtime inside fl_web_container and hands page file-chooser requests
 * to a system image picker. The title and webUrl fields come from the route injector.
 * Its route was lost: the path is the package's (its caller, the carrier one-key login page, is not
 * in the tree).
 */
@Route(path = "/onekey/WebOneKeyActivity")
public class WebOneKeyActivity extends BaseMvpActivity<CueModelPresenter> implements ListCallback {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;

    @BindView(R.id.fl_web_container)
    public FrameLayout fl_web_container;


    public WebView webView;
    /**
     * Holds the page's pending file-chooser callback between openImageChooser and
     * onActivityResult; it is set to null once answered.
     */
    public ValueCallback<Uri[]> filePathCallback;
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "web_url")
    public String webUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_one_key;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 30 matches the code openImageChooser passes to startActivityForResult;
        // other codes are ignored here.
        if (requestCode == 30) {
            if (filePathCallback == null) {
                return;
            }
            Uri[] results = null;
            Uri result = null;
            // A cancelled picker or a null intent leaves result null, so the branch below also
            // yields an empty array; RESULT_OK with a non-null data Uri yields a one-element
            // array.
            if (null == intent || resultCode != RESULT_OK) {

                results = new Uri[]{};
            } else {
                result = intent.getData();
            }
            if (result != null) {

                results = new Uri[]{result};
            } else {
                results = new Uri[]{};
            }
            // An empty array tells the page nothing was chosen; clearing the field afterwards
            // keeps this callback from being answered twice.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

    @Override
    public void onData(BaseObjectBean<BaseBean> result) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String result) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        // When no "title" was injected, both title and webUrl are replaced by the "name" and "url"
        // extras, so webUrl is overwritten even if "web_url" was given.
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("name");
            webUrl = getIntent().getStringExtra("url");
        }
        tvTopTitle.setText(title);

        // The WebView takes this activity as its context and fills the container at full width and
        // height.
        webView = new WebView(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        fl_web_container.addView(webView);

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);

        settings.setLoadsImagesAutomatically(true);
        // File URLs may not read other file URLs or other origins, while plain file access stays
        // enabled.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);//适应分辨率
        settings.setLoadWithOverviewMode(true);


        // Mixed-content mode exists from API 21; NEVER_ALLOW blocks HTTP subresources on HTTPS
        // pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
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

                // tvTopRight is set to null by unbind, so a null value means the views are
                // released and no loading indicator is shown.
                if (tvTopRight == null) {

                    return;
                }
                CommonUtils.showLoading(WebOneKeyActivity.this);

            }

            // This overload only logs the error code; the WebView still shows its own error
            // content.
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                CommonUtils.log("errr===>" + error.getErrorCode());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Navigations are logged here. Returning false lets the WebView load the
                // requested URL itself.
                if (tvTopRight == null) {

                    // Once the views are unbound, returning true stops the WebView from loading
                    // any further navigation.
                    return true;
                }

                CommonUtils.log("urll==>" + request.getUrl());
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                CommonUtils.log("error==>" + error.getUrl());
                // Cancelling the handler stops the load on any certificate error rather than
                // proceeding.
                handler.cancel();
            }
        });
        //android 长按超链接文件功能监听
        webView.setLongClickable(false);
        // Consuming every long press keeps the WebView from acting on long-presses of links or
        // images.
        webView.setOnLongClickListener(v -> true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                forwardFileChooser(WebOneKeyActivity.this, filePathCallback);
                // Returning true tells the WebView that this activity will answer
                // filePathCallback; fileChooserParams are ignored, so the picker always asks for
                // images.
                return true;
            }

        });
        webView.loadUrl(webUrl);

    }

    /**
     * Static bridge from the chrome client's callback to the activity instance.
     */
    public static void forwardFileChooser(WebOneKeyActivity activity, ValueCallback<Uri[]> filePathCallback) {
        activity.openImageChooser(filePathCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses WebOneKeyActivity_ViewBinding to fill the @BindView fields and wire the back-button
        // click.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_top_back})
    public void onViewClicked() {

        finish();
    }

    /**
     * Opens a chooser for an image; the result is delivered in onActivityResult.
     */
    public final void openImageChooser(ValueCallback<Uri[]> filePathCallback) {
        // Only one request is tracked; a new call replaces any stored callback.
        this.filePathCallback = filePathCallback;
        Intent intentn = new Intent(Intent.ACTION_GET_CONTENT);
        intentn.addCategory(Intent.CATEGORY_OPENABLE);
        intentn.setType("image/*");
        // Wraps a GET_CONTENT request for openable images in a system chooser titled "Image
        // Chooser"; code 30 sends the result back to onActivityResult.
        Intent intent = new Intent(Intent.ACTION_CHOOSER);
        intent.putExtra(Intent.EXTRA_INTENT, intentn);
        intent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(intent, 30);
    }
}
