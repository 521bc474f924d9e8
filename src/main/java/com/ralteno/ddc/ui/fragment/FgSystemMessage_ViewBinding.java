/*
 * Assigns the required content FrameLayout on FgSystemMessage; unbind releases nothing, so that
 * field stays set.
 */
package com.ralteno.ddc.ui.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import io.rong.imkit.R;


public class FgSystemMessage_ViewBinding implements Unbinder {
  public FgSystemMessage_ViewBinding(FgSystemMessage target, View source) {
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
