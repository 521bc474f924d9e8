/*
 * Base for the app's screens. onCreate marks the window secure, sets the subclass layout, styles
 * the system bars, injects ARouter extras, binds ButterKnife views, runs initView and records
 * itself in AppActivityTracker, in that order. A touch-down outside a focused EditText hides the
 * keyboard, and one Toast per activity is reused for messages.
 */
package com.ralteno.ddc.base;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

import net.ibhkfvu.cxlv.R;

import unnamed.AppActivityTracker;
import unnamed.DialogManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.StatusBarUtils;
import unnamed.SystemUtils;

public abstract class BaseActivity extends AppCompatActivity {

    public    Toast toast;
    public    Activity currentActivity;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is checked. getCurrentFocus may return null, which
        // isTouchOutsideEditText answers with false before view is dereferenced.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View view = getCurrentFocus();

            if (isTouchOutsideEditText(view, ev)) {

                hideKeyboard(view.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public void showToast(String msg) {

        // The Toast is built once from the application context and centred. Later calls only swap
        // its text and show it again, so quick messages replace each other instead of queueing.
        if (toast == null) {

            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);

            toast.setGravity(Gravity.CENTER, 0, 0);

        } else {

            toast.setText(msg);
        }
        toast.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 禁止截屏和录屏
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_SECURE);

        currentActivity = this;

        // A layout id of 0 skips setContentView. The layout has to be set before ButterKnife.bind
        // below, or there are no views to bind.
        if (getLayoutId() != 0) {

            setContentView(getLayoutId());
        }

        // 导航栏颜色、状态栏字体
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_gray_5)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();

        ARouter.getInstance().inject(currentActivity);

        ButterKnife.bind(this);

        // An exception from initView is printed and dropped, so onCreate still finishes and the
        // activity is registered with the tracker even when its setup failed.
        try {

            initView();

        } catch (Exception e) {

            e.printStackTrace();
        }

        AppActivityTracker.getInstance().setActivity(this);
    }


    @Override
    public void onDestroy() {

        // Each destroyed activity resets the shared popup counter to 0, whichever screen showed
        // the popup.
        DialogManager.popupShowing = 0;

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }


    @Override
    public void onResume() {

        super.onResume();

        AppActivityTracker.getInstance().setActivity(this);

        SystemUtils.INSTANCE.isAppInForeground(this);
    }



    @Override
    public void onStop() {

        super.onStop();

        SystemUtils.INSTANCE.isAppInForeground(this);
    }


    public abstract int getLayoutId();
    public abstract void initView() throws Exception;


    /**
     * 隐藏软键盘
     */
    public final void hideKeyboard(IBinder token) {

        // A null token is ignored. HIDE_NOT_ALWAYS leaves a keyboard that was shown with
        // SHOW_FORCED.
        if (token != null) {

            InputMethodManager methodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            methodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }



    /**
     * Returns true only for a focused EditText touched outside its window rectangle. The
     * comparisons are strict, so the border counts as outside. Example: an EditText at (100, 200)
     * sized 300 by 50 spans x 100..400 and y 200..250, so a touch at (150, 260) returns true.
     */
    public final boolean isTouchOutsideEditText(View rootView, MotionEvent ev) {

        if (!(rootView != null && rootView instanceof EditText)) {

            return false;

        } else {

            int[] outLocation = new int[]{0, 0};

            rootView.getLocationInWindow(outLocation);

            // 获取 edittext 的边界
            int left = outLocation[0];
            int top = outLocation[1];
            int bottom = top + rootView.getHeight();
            int right = left + rootView.getWidth();

            if (ev.getX() > (float) left && ev.getX() < (float) right && ev.getY() > (float) top && ev.getY() < (float) bottom) {

                return false;

            } else {

                return true;
            }
        }
    }


    /**
     * 调整 Padding，顶部留出状态栏高度
     *
     * @param view RelativeLayout
     */
    public void adjustLayoutPaddingForStatusBar(RelativeLayout view) {

        view.getLayoutParams();

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);

        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }



}
