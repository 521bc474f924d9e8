/*
 * Gives subclass activities a helper that moves a RelativeLayout's content below the status bar.
 */
package com.ralteno.ddc.base

import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import unnamed.StatusBarUtils

/**
 * @description Activity基类，提供状态栏内边距功能
 */
abstract class BaseNewActivity : AppCompatActivity() {

    /**
     * 应用状态栏内边距到指定的RelativeLayout
     * @param rl 需要应用状态栏内边距的RelativeLayout
     */
    open fun applyStatusBarPadding(rl: RelativeLayout) {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        // Only the top padding changes, and it is replaced by the bar height rather than added to
        // it; left, right and bottom keep their current values.
        rl.setPadding(rl.paddingLeft, statusBarHeight, rl.paddingRight, rl.paddingBottom)
    }
}
