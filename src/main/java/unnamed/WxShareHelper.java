/*
 * Shares web pages to WeChat chats or timeline and to QQ or Qzone through their SDKs. getInstance
 * lazily creates the singleton under double-checked locking. In the same step it creates the
 * Tencent instance and the WeChat API object and registers the app id. The static API fields stay
 * null until then, so getInstance must run before getWxApi or any share call. The WeChat path
 * loads the thumbnail off the main thread, falls back to a bundled image, and builds and sends the
 * request on the main thread. The QQ paths hand a Bundle of parameters straight to the SDK.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralteno.ddc.base.Baseapplicton;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import net.app.client.R;

/**
 * @ClassName WxShareHelper
 * @Description 分享到微信或qq
 **/
public class WxShareHelper {

    public static volatile IWXAPI wxApi;
    public static volatile Tencent qqApi;

    public static String appId = "";

    public static String qqAppId = "";

    /**
     * Volatile, as double-checked locking requires, so a thread that sees instance non-null
     * outside the lock also sees a fully constructed object.
     */
    public static volatile WxShareHelper instance;


    public static String imageBaseUrl = "http://images.example/";

    public static String userCardUrl = "http://cards.example/nuxttest/details/userCardH5?userCardId=";

    public static WxShareHelper getInstance() {
        if (instance == null) {
            synchronized (WxShareHelper.class) {
                if (instance == null) {
                    instance = new WxShareHelper();
                    // A failure creating the QQ instance only shows a toast; qqApi then stays null
                    // while WeChat setup continues.
                    try {
                        qqApi = Tencent.createInstance(qqAppId, Baseapplicton.getContext());
                    }catch (Exception ex){
                        CommonUtils.showToast("qq初始化失败"+ex.getMessage());
                    }
                    // Created and registered once, inside the lock, so later calls reuse the same
                    // API object.
                    wxApi = WXAPIFactory.createWXAPI(Baseapplicton.getContext(), appId, true);
                    wxApi.registerApp(appId);
                }
            }
        }
        return instance;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }


    public static String dynsPageUrl = "http://images.example/h5/dynsPage?id=";

    /**
     * A scene of 0 sends to a chat session; any other value posts to the timeline.
     */
    @SuppressLint("CheckResult")
    public void shareWxWebpage(final Activity activity, final int scene, final String title, final String description, final String url, final String imageUrl) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // Runs on an io thread because image loading may block; an interrupted or failed
                // load leaves bitmap null.
                Bitmap bitmap = null;
                try {
                    bitmap = ImageLoader.getInstance().loadBitmap(activity, imageUrl);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                // 如果图片解析失败，请使用默认图标
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.zhanweitu_fang);
                }
                // Emits a single bitmap and never calls onComplete; the subscriber acts on just
                // this value.
                emitter.onNext(bitmap);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(final Bitmap bitmap) throws Exception {
                        WXWebpageObject wxWebpageObject = new WXWebpageObject();
                        wxWebpageObject.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
                        msg.title = title;
                        msg.description = description;
                        msg.setThumbImage(bitmap);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction string is taken from the current time in milliseconds.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        // Reads the static field, so it relies on getInstance having already run.
                        WxShareHelper.getWxApi().sendReq(req);
                    }
                });
    }

    public void shareToQq(Activity activity, String title, String summary, String targetUrl, String imageUrl) {

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary",summary);
        // A null or empty targetUrl falls back to imageBaseUrl.
        params.putString("targetUrl", TextUtils.isEmpty(targetUrl)? imageBaseUrl :targetUrl);
        params.putString("imageUrl", imageUrl);
        // The app name comes from a string resource in the io.rong.imkit library's R class.
        params.putString("appName", activity.getResources().getString(io.rong.imkit.R.string.app_name));

        // The listener callbacks are empty, so completion, cancellation and errors have no effect
        // here.
        qqApi.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(UiError failure) {

            }

        });

    }

    public void shareToQzone(Activity activity, String title, String summary, String targetUrl, String imageUrl){
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary",summary);
        params.putString("targetUrl", TextUtils.isEmpty(targetUrl)?imageBaseUrl :targetUrl);
        ArrayList<String> images = new ArrayList<String>();
        images.add(imageUrl);
        // Qzone takes the image as a one-element list under imageUrl, whereas shareToQq passes a
        // single string.
        params.putStringArrayList("imageUrl", images);
        qqApi.shareToQzone(activity, params, new IUiListener() {

            @Override
            public void onComplete(Object result) {

            }
            @Override
            public void onCancel() {

            }
            @Override
            public void onError(UiError failure) {
            }

        });

    }


}
