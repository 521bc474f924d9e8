/*
 * Offers location services through one shared instance: a one-shot position request through an
 * AMapLocationClient, an upload of the current user's id to the server, an installed-package
 * check, a coordinate conversion, and the launch of two external navigation apps by URI. Each
 * navigation method first checks that its target package is installed and shows a toast otherwise.
 * The second one also converts the destination with transformCoordinate before building its URI.
 * Results of the asynchronous calls arrive through LocationCallback and UploadCallback, with null
 * signalling failure.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.ralteno.ddc.base.Baseapplicton;
import com.ralteno.ddc.bean.BaseObjectBean;
import com.ralteno.ddc.bean.LocationInfo;
import com.ralteno.ddc.bean.LoginBean;

import java.util.List;

public class LocationHelper {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile LocationHelper instance = null;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 定位结果，若定位成功则返回AMapLocation实例，若定位失败返回null
     */
    public interface LocationCallback {
        void onLocationResult(AMapLocation locationInfo);
    }


    /**
     * 上传位置信息结果，若上传成功则返回LocationInfo实例，若上传失败返回null
     */
    public interface UploadCallback {
        void onUploadResult(LocationInfo locationInfo);
    }


    /**
     * 判断应用是否安装
     *
     * @param packageName 应用包名
     */
    public boolean isPackageInstalled(String packageName) {
        // Scans every installed package and stops at the first exact name match; a null list
        // yields false.
        boolean flag = false;
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfoList = Baseapplicton.getContext().getPackageManager().getInstalledPackages(0);
        if (packageInfoList != null) {
            for (PackageInfo packageInfo : packageInfoList) {
                if (packageInfo.packageName.equals(packageName)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }


    /**
     * 上传位置信息
     */
    public void uploadLocation(final int locationType, final UploadCallback callback) throws Exception {
        // Without a logged-in user the LocationInfo is sent with no user id set.
        final LoginBean loginBean = UserActionManager.getInstance().getLoginBean();
        // Only the user id is set on info here, and this same object is passed to the callback on
        // success.
        final LocationInfo info = new LocationInfo();
        if (loginBean != null) {
            info.setUserId(loginBean.getAppUser().getId());
        }
        ApiClient.getInstance().getService().addLocation(info)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean response) {
                        // Only a non-null response with status 200 counts as success; any other
                        // response, and any error, reports null.
                        if (response != null && response.getStatus() == 200) {
                            if (null != callback) {
                                callback.onUploadResult(info);
                            }
                        } else {
                            if (null != callback) {
                                callback.onUploadResult(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != callback) {
                            callback.onUploadResult(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * 请求单次定位
     */
    public void requestLocation(final int locationType, final LocationCallback callback) throws Exception {
        AMapLocationMode aMapLocationMode = null;
        // Types 1, 2 and 3 select high accuracy, battery saving and device sensors; any other
        // value leaves the mode null, and it is passed to setLocationMode as is.
        switch (locationType) {
            case 1:
                aMapLocationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                break;
            case 2:
                aMapLocationMode = AMapLocationMode.Battery_Saving;
                break;
            case 3:
                aMapLocationMode = AMapLocationMode.Device_Sensors;
                break;
        }

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // A new client is built for each request and destroyed by its own listener, so each call
        // owns its client.
        final AMapLocationClient mlocationClient = new AMapLocationClient(Baseapplicton.getContext());

        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The callback gets the location only when the error code is 0. A null location
                // gives null, and a non-zero code gives null after the code and info are logged.
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        callback.onLocationResult(aMapLocation);
                    } else {
                        //定位失败
                        CommonUtils.log("location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        callback.onLocationResult(null);
                    }
                } else {
                    callback.onLocationResult(null);
                }
                // Stopping and destroying the client after the first result ends the one-shot
                // request and releases the client.
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
            }
        });

        //设置定位模式
        mLocationOption.setLocationMode(aMapLocationMode);

        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mlocationClient.setLocationOption(mLocationOption);

        //启动定位
        mlocationClient.startLocation();
    }


    /**
     * 转换经纬度坐标
     *
     * @param lat 纬度
     * @param lon 经度
     */
    public final LatLng transformCoordinate(double lat, double lon) {
        // Shifts the point by fixed offsets, then moves to polar form, applies small sine and
        // cosine corrections to radius and angle, and converts back; openAmapNavigation is the
        // only shown caller.
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - (2.0E-5D * Math.sin(y * 52.35987755982988D));
        double abs = Math.atan2(y, x) - (3.0E-6D * Math.cos(x * 52.35987755982988D));
        // result[0] is the longitude, result[1] the latitude
        double[] result = {z * Math.cos(abs), z * Math.sin(abs)};
        // LatLng takes latitude first, hence result[1] before result[0].
        LatLng latLng = new LatLng(result[1], result[0]);
        return latLng;
    }


    /**
     * 打开百度导航
     */
    public void openBaiduNavigation(Context context, String destLat, String destLng, String destName) {
        if (!isPackageInstalled("com.baidu.BaiduMap")) {
            CommonUtils.showToast("请先安装百度地图客户端");
            return;
        }
        Intent intent = new Intent();
        // The URI carries the raw destination coordinates and name, driving mode, and this app's
        // package name as src; the name is inserted without encoding.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:"
                + destLat + "," + destLng
                + "|name:" + destName
                + "&mode=driving"
                + "&src=" + context.getPackageName()));
        context.startActivity(intent);
    }


    /**
     * 打开高德地图
     *
     * @param context
     * @param destLat  目的纬度
     * @param destLng  目的经度
     * @param destName 目的名称 如:东长安街
     */
    public void openAmapNavigation(Context context, String destLat, String destLng, String destName) {
        if (!isPackageInstalled("com.autonavi.minimap")) {
            CommonUtils.showToast("请先安装高德地图客户端");
            return;
        }
        // parseDouble throws NumberFormatException for destination strings that are not numbers,
        // before any intent is built.
        LatLng latLng = transformCoordinate(Double.parseDouble(destLat), Double.parseDouble(destLng));
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap").append("&lat=")
                .append(latLng.latitude).append("&lon=")
                .append(latLng.longitude)
                .append("&keywords=" + destName)
                .append("&dev=").append(0)
                .append("&style=").append(2);

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.addCategory("android.intent.category.DEFAULT");
        // setPackage restricts the view intent to that one installed package, so only that app can
        // handle it.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

}
