/*
 * Application class that fills the shared statics and starts the app's libraries. onCreate sets
 * instance and context first, then the toast helper, ARouter and the activity list, and then runs
 * initComponents. It then registers lifecycle callbacks that keep activityStack ordered newest
 * first and reload the area data when it is missing. The static helpers read these fields, so they
 * work only after onCreate has run.
 */
package com.ralteno.ddc.base;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import unnamed.UserManager;
import unnamed.DevShapeUtils;
import unnamed.AppContextHolder;
import unnamed.ToastUtil;
import unnamed.RongImManager;

public class Baseapplicton extends MultiDexApplication {

    /**
     * Live activities, most recently created first. Creation inserts at index 0 and destruction
     * removes the instance. The field is null until onCreate.
     */
    public static ArrayList<Activity> activityStack;
    public static Baseapplicton instance;
    public static Context context;

    /**
     * Finds this package's process among the running processes and reports background when its
     * importance is anything but foreground. If the process is not listed, it returns false.
     */
    public static boolean isAppInBackground() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Returns the newest activity still alive, which need not be the one on screen. Create A, then
     * B, then destroy B, and A is returned. Returns null when the list is empty.
     */
    public static Activity getTopActivity(){
        if(activityStack.isEmpty()){
            return null;
        }else{
            return activityStack.get(0);
        }
    }

    public static Context getContext() {
        return context;
    }


    public static void addActivity(Activity activity){

        activityStack.add(0, activity);
    }

    public static void removeActivity(Activity activity){

        // remove(Object) drops the first matching entry. An activity that is not in the list
        // leaves it unchanged.
        activityStack.remove(activity);

    }

    /**
     * 设置刷新控件默认的头部和尾部
     */
    public static void initSmartRefresh() {

        // 设置刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                new DefaultRefreshHeaderCreator() {
                    @Override
                    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                        ClassicsHeader classicsHeader = new ClassicsHeader(context);
                        return classicsHeader;

                    }
                });


        // 设置加载更多
        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                new DefaultRefreshFooterCreator() {
                    // Each refresh layout gets its own footer, with the title text size set to 20.
                    @Override
                    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                        ClassicsFooter classicsFooter = new ClassicsFooter(context);
                        classicsFooter.setTextSizeTitle(20.0F);
                        return classicsFooter;
                    }
                });

    }

    /**
     * 初始化组件
     */
    public void initComponents(){

        initPlaceholder();

        // SmartRefresh
        initSmartRefresh();

        // This has to run before initAreas, which reads UserManager.preferences.
        UserManager.init(context, "xb_app_sp");
        initAreas();

        AppContextHolder.init(this, false);
        DevShapeUtils.setApplication(this);

        // 图片加载
        initImageLoader(getApplicationContext());

        // instance is this same object, set in onCreate before initComponents, so this repeats the
        // earlier setApplication call.
        DevShapeUtils.setApplication(instance);
        RongImManager.getInstance().setApplication(this).initRongCloud();

        MMKV.initialize(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // These are set before anything else because initComponents and the static helpers read
        // context.
        instance = this;
        context  = getApplicationContext();

        // Toast
        ToastUtil.init(this);

        // 路由
        ARouter.init(this);

        // 栈
        activityStack = new ArrayList<>();

        // 初始化组件
        initComponents();

        // Registered after initComponents, so the callbacks see only activities created from then
        // on.
        registerActivityLifecycleCallbacks(
                new ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        addActivity(activity);
                        initAreas();
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {

                    }

                    @Override
                    public void onActivityResumed(Activity activity) {

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onActivityStopped(Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        // Removing the destroyed activity keeps getTopActivity from returning it.
                        removeActivity(activity);
                    }
                });

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }


    public final void initPlaceholder(){
    }

    /**
     * The provinces and cities that the area pickers read from "xbapp_adress_loacal": shipped in
     * assets/areas.json ({"list": [{"province", "real": [cities]}]}) and stored as a LoginBean at
     * start, and again on the next screen after a log-out has cleared the file.
     */
    public final void initAreas() {
        // A stored copy ends the method, so the asset is parsed only when the key is missing.
        if (UserManager.preferences.contains("xbapp_adress_loacal")) {
            return;
        }
        // The reader is closed even on failure. An IOException is printed and nothing is stored,
        // so the next call tries again.
        try (java.io.Reader in = new java.io.InputStreamReader(getAssets().open("areas.json"), "UTF-8")) {
            UserManager.saveLoginBean("xbapp_adress_loacal", new com.google.gson.Gson().fromJson(in, com.ralteno.ddc.bean.LoginBean.class));
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * 加载图片配置
     * @param context 上下文
     */
    public final void initImageLoader(Context context) {
        DisplayImageOptions.Builder config = new DisplayImageOptions.Builder();
        config.cacheInMemory(true);// 设置下载的图片是否缓存在内存中
        config.cacheOnDisk(true);// 设置下载的图片是否缓存在SD卡中(Disk)
        DisplayImageOptions defaultOptions = config.build();

        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
        configBuilder.defaultDisplayImageOptions(defaultOptions);
        // Priority 3 is below Thread.NORM_PRIORITY of 5, so loader threads yield to the UI thread.
        configBuilder.threadPriority(3);
        // Only one decoded size per image URI is kept in memory, and the weak cache lets the
        // garbage collector reclaim bitmaps.
        configBuilder.denyCacheImageMultipleSizesInMemory();
        configBuilder.memoryCache(new WeakMemoryCache());
        // LIFO serves the most recently requested image first, so newly shown items load before
        // older queued ones.
        configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoaderConfiguration configuration = configBuilder.build();
        ImageLoader.getInstance().init(configuration); // 用配置初始化图片加载器
    }

}
