/*
 * Wraps cloud-storage uploads of a file path or a byte array as RxJava Observables. Each one does
 * nothing until subscribed, then names the object by signing the bucket plus the current time and
 * calls put on the singleton's upload manager with that bucket's token. The completion callback
 * becomes one UploadFileInfo or an error, observed on the Android main thread. uploadImages
 * handles several files by having uploadImage call itself, so files go up one at a time, and the
 * shared success and error lists decide when the batch is reported.
 */
package utils.qiniu.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.ralteno.ddc.base.BaseActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.CommonUtils;
import unnamed.IconResolver;
import io.reactivex.functions.Consumer;
import unnamed.SignUtils;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;

/**
 * Uploads to cloud storage through the QinNiusYunUtils singleton. Each upload is an Observable that
 * starts when subscribed and emits one UploadFileInfo on the main thread.
 */
public class UpLoadUtils {
    /**
     * 获取压缩后的视频保存路径
     * @return 路径
     */
    private String getVideoOutCompressPath() {
        // Returns the first free name in the public Movies directory: if scale_video.mp4 and
        // scale_video1.mp4 already exist, the loop stops at scale_video2.mp4.
        File dcim = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // Creates the directory when absent, so the exists checks below look inside a real folder.
        dcim.mkdirs();
        File videoPath = new File(dcim, "scale_video" + ".mp4");
        int i = 0;
        while (videoPath.exists()) {
            i++;
            videoPath = new File(dcim, "scale_video" + i + ".mp4");
        }
        return videoPath.getAbsolutePath();
    }

    /**
     * 上传字节数据
     *
     * @param finalFilePath 　要上传的数据
     * @param bucket        空间
     */
    public static Observable<UploadFileInfo> upLoadFilebt(BaseActivity mActivity, byte[] finalFilePath, String bucket) {
        // create defers the work: nothing is signed or sent until a subscriber arrives, and each
        // subscription starts a new upload with a new key.
        return Observable.<UploadFileInfo>create(emitter -> {
            // The object key is the signature of the bucket name followed by the current time in
            // milliseconds.
            final String key = SignUtils.sign(bucket + System.currentTimeMillis() + "");
            // Because of subscribeOn below, this put call is made on an IO thread; whatever thread
            // runs the completion handler, observeOn delivers the result on the main thread.
            QinNiusYunUtils.getInstance()
                    .uploadManager()
                    .put(finalFilePath, key, QinNiusYunUtils.getInstance().getToken(bucket),
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String s, ResponseInfo responseInfo, JSONObject response) {
                                    // A null response, or one without a key field, throws inside
                                    // this try, and the catch turns that into onError, so
                                    // subscribers get an error rather than a partly filled result.
                                    try {
                                        CommonUtils.log("response==>" + response);
                                        String realKey = response
                                                .get("key")
                                                .toString();
                                        UploadFileInfo<byte[]> uploadFileInfo = new UploadFileInfo<>();
                                        // The URL is built from the key in the server response,
                                        // while setKey below stores the callback's first argument.
                                        uploadFileInfo.setUrl(QinNiusYunUtils.ALBUM_DNAME + realKey);
                                        uploadFileInfo.setBucket(bucket);
                                        uploadFileInfo.setKey(s);
                                        uploadFileInfo.setData(finalFilePath);
                                        // Emits exactly one value and then completes, so each
                                        // subscriber sees a single-item stream.
                                        emitter.onNext(uploadFileInfo);
                                        emitter.onComplete();
                                    } catch (Exception e) {
                                        CommonUtils.log("upload error==>" + e.getMessage());
                                        e.printStackTrace();
                                        emitter.onError(e);
                                        emitter.onComplete();
                                    }
                                }
                            }, null);
        })
                .subscribeOn(
                        Schedulers.io()
                )
                .observeOn(
                        AndroidSchedulers.mainThread()
                );
    }

    /**
     * Suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public static void uploadImage(ArrayList<String> mList, int index, String bucket, List<UploadFileInfo<String>> mFileInfoList, List<String> errorList, Consumer<List<UploadFileInfo<String>>> mObserver) {
        // Uploads the path at index and, from its callback, either finishes the batch or recurses
        // with index + 1. Uploads therefore run strictly one after another, and both lists are
        // only changed in main-thread callbacks.
        new UpLoadUtils()
                .upLoadFile(mList
                        .get(index), bucket)
                .subscribe(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Exception {
                        // The URL placed in the delivered list is whatever IconResolver.resolve
                        // returns, not the raw upload URL.
                        uploadFileInfo.setUrl(IconResolver.resolve(uploadFileInfo.getUrl()));
                        mFileInfoList.add(uploadFileInfo);
                        CommonUtils.log("upload==>" + uploadFileInfo);
                        // The batch is done when successes plus failures cover the whole list. For
                        // three paths with index 1 failing: after index 0 the check is 1 vs 3,
                        // after index 1 it is 1 vs 2, and after index 2 it is 2 vs 2, so the batch
                        // ends.
                        if (mFileInfoList.size() == mList.size() - errorList.size()) {
                            CommonUtils.dismissLoading();
                            // just(...).subscribe passes the list of successes, in upload order,
                            // to mObserver synchronously; failed paths are left out and only
                            // counted in the log.
                            Observable.just(mFileInfoList)
                                    .subscribe(mObserver);
                            if (mFileInfoList.size() != mList.size())
                                CommonUtils.log("有" + errorList.size() + "张图片上传失败");
                        } else {
                            uploadImage(mList, index + 1, bucket, mFileInfoList, errorList, mObserver);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CommonUtils.log("th=========" + throwable.getMessage());
                        // Only the message is stored, so errorList works as a failure count for
                        // the completion test.
                        errorList.add(throwable.getMessage());
                        // Same test as in the success branch, so a failure on the last path still
                        // ends the batch and reports the successes.
                        if (mFileInfoList.size() == mList.size() - errorList.size()) {
                            CommonUtils.dismissLoading();
                            Observable.just(mFileInfoList)
                                    .subscribe(mObserver);
                            if (mFileInfoList.size() != mList.size())
                                CommonUtils.log("有" + errorList.size() + "张图片上传失败");
                        } else {
                            uploadImage(mList, index + 1, bucket, mFileInfoList, errorList, mObserver);
                        }
                    }
                });
    }

    /**
     * 多文件上传，逐个上传，全部结束后把成功的结果交给 mObserver
     */
    @SuppressLint("CheckResult")
    public static void uploadImages(BaseActivity mActivity, String bucket, ArrayList<String> mList, Consumer<List<UploadFileInfo<String>>> mObserver) {
        // A null or empty list returns before the loading dialog is shown, and mObserver is never
        // called.
        if (mList == null || mList.size() <= 0) return;
        CommonUtils.showLoading(mActivity, "图片上传中...");
        // Fresh lists on each call give every batch its own counts; uploadImage dismisses the
        // loading dialog once the last upload settles.
        uploadImage(mList, 0, bucket, new ArrayList<>(), new ArrayList<>(), mObserver);
    }

    /**
     * 单文件上传
     *
     * @param filePath       文件路径
     * @param bucketManager  空间
     */
    public Observable<UploadFileInfo> upLoadFile(String filePath, String bucketManager) {
        // Same flow as upLoadFilebt, but uploads the file at filePath and stores that path as the
        // data.
        return Observable.<UploadFileInfo>create(emitter -> {
            final String key = SignUtils.sign(bucketManager + System.currentTimeMillis() + "");
            CommonUtils.log("path===>" + filePath);
            QinNiusYunUtils.getInstance()
                    .uploadManager()
                    .put(filePath, key, QinNiusYunUtils.getInstance()
                                    .getToken(bucketManager),
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String s, ResponseInfo responseInfo, JSONObject response) {
                                    try {
                                        // responseInfo.error is only logged; success or failure is
                                        // decided by whether the response yields a key.
                                        CommonUtils.log("111111111111111111 == >" + responseInfo.error);
                                        String realKey = response
                                                .get("key")
                                                .toString();
                                        CommonUtils.log("22222222222222222");
                                        CommonUtils.log("3333333333333333333");
                                        UploadFileInfo<String> uploadFileInfo = new UploadFileInfo<>();
                                        uploadFileInfo.setUrl(QinNiusYunUtils.ALBUM_DNAME + realKey);
                                        CommonUtils.log("444444444444444444444");
                                        uploadFileInfo.setBucket(bucketManager);
                                        uploadFileInfo.setKey(s);
                                        uploadFileInfo.setData(filePath);
                                        CommonUtils.log("上传的文件信息：" + uploadFileInfo.toString());
                                        emitter.onNext(uploadFileInfo);
                                        emitter.onComplete();
                                    } catch (Exception e) {
                                        CommonUtils.log("upload error==>" + e.getMessage());
                                        emitter.onError(e);
                                        e.printStackTrace();
                                        emitter.onComplete();
                                    }
                                }
                            }, null);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 单文件上传，视频空间的文件名加 .mp4 后缀
     *
     * @param filePath       文件路径
     * @param bucketManager  空间
     */
    public Observable<UploadFileInfo> upLoadVideo(BaseActivity mActivity, String filePath, String bucketManager) {
        return Observable.<UploadFileInfo>create(emitter -> {
            final String key = SignUtils.sign(bucketManager + System.currentTimeMillis() + "");
            String fileKey;
            // Only uploads to the VIDEO bucket get the .mp4 suffix. A null bucketManager throws
            // here inside create, and RxJava passes that to onError.
            if (bucketManager.equals(QinNiusYunUtils.VIDEO)) {
                fileKey = key + ".mp4";
            } else {
                fileKey = key;
            }
            QinNiusYunUtils.getInstance()
                    .uploadManager()
                    .put(filePath, fileKey, QinNiusYunUtils.getInstance()
                                    .getToken(bucketManager),
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String s, ResponseInfo responseInfo, JSONObject response) {
                                    try {
                                        CommonUtils.log("response==>" + response);
                                        String realKey = response
                                                .get("key")
                                                .toString();
                                        UploadFileInfo<String> uploadFileInfo = new UploadFileInfo<>();
                                        // realKey comes from the server response rather than from
                                        // the fileKey sent above.
                                        uploadFileInfo.setUrl(QinNiusYunUtils.ALBUM_DNAME + realKey);
                                        uploadFileInfo.setBucket(bucketManager);
                                        uploadFileInfo.setKey(s);
                                        uploadFileInfo.setData(filePath);
                                        CommonUtils.log("上传的文件信息：" + uploadFileInfo.toString());
                                        emitter.onNext(uploadFileInfo);
                                        emitter.onComplete();
                                    } catch (Exception e) {
                                        CommonUtils.log("upload error==>" + e.getMessage());
                                        e.printStackTrace();
                                        emitter.onError(e);
                                        emitter.onComplete();
                                    }
                                }
                            }, null);
        })
                .doOnNext((Consumer<UploadFileInfo>) uploadFileInfo -> {

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
