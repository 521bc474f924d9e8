/*
 * Lets the helper ask a layout manager whether its layout is reversed, which sets the sign of each
 * scroll step.
 */
package com.ralteno.ddc.view.layoutmanager.widget;

/**
 * 使helper能管理LayoutManager的方向
 */
public interface IScrollInfo {
    boolean getReverseLayout();
}
